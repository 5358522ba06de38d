/*
 * Stores WorkplaceModel objects in the workplace table of a caller-supplied RoomDatabase and reads
 * them back. The constructor prepares three reusable write statements: an INSERT OR REPLACE shared
 * by both update methods, a delete keyed on workplace_id, and a whole-table delete. Each full-row
 * read builds a pooled query and runs it. It then turns every cursor row into a new WorkplaceModel
 * by looking up all 26 columns by name, and finally closes the cursor and returns the query to its
 * pool. List and floor fields do not fit one column, so three converter fields turn them into
 * strings on write and back into objects on read. The same converter instances serve every method.
 */
package com.teltenia.mcs.domain_layer.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel;
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel;
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel;
import com.teltenia.mcs.domain_layer.converter.FloorConverter;
import com.teltenia.mcs.domain_layer.converter.IntListConverter;
import com.teltenia.mcs.domain_layer.converter.ListReservationConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the workplace table. Every method blocks and runs on the calling
 * thread. Each write runs in its own transaction. Reads open none, so two separate reads can see
 * different states if a write lands between them.
 */
public final class WorkplacesDao_Impl implements WorkplacesDao {
    /**
     * The database every method runs against. Each database method calls
     * assertNotSuspendingTransaction on it before doing any work, so the same thread rule applies
     * to reads and writes alike.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE statement and its bind logic, and is used by both update and
     * updateAll. Because of OR REPLACE, a row that breaks a uniqueness constraint of the table
     * replaces the existing row instead of failing. So "update" here also inserts rows that were
     * not present before.
     */
    private final EntityInsertionAdapter<WorkplaceModel> __insertionAdapterOfWorkplaceModel;

    /**
     * Holds the delete statement whose only parameter is workplace_id. Every other field of the
     * model passed to delete is ignored, so a stale or partly filled model still removes the row
     * with the same id.
     */
    private final EntityDeletionOrUpdateAdapter<WorkplaceModel> __deletionAdapterOfWorkplaceModel;

    /**
     * A single compiled "delete everything" statement that is reused across calls. Each use must
     * acquire it and then release it, as clear does in its finally block, or the shared statement
     * stays checked out.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Converts a List<Integer> to one string column and back. The same instance serves both
     * workplaceGroups and tags, so those two columns share one text format.
     */
    private final IntListConverter __intListConverter = new IntListConverter();

    /**
     * Turns the nested FloorModel into the text stored in the floor column and parses it back on
     * every read.
     */
    private final FloorConverter __floorConverter = new FloorConverter();

    /**
     * Turns the list of WorkplaceReservationModel into the text of the workplaceReservations
     * column and back. Reservations therefore live inside each workplace row, not in a table of
     * their own.
     */
    private final ListReservationConverter __listReservationConverter = new ListReservationConverter();

    /**
     * Only wires the three write statements to __db and keeps the database reference; no SQL is
     * executed while the object is being built.
     */
    public WorkplacesDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorkplaceModel = new EntityInsertionAdapter<WorkplaceModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The order of the names in this column list fixes the parameter index that bind
                // must use for each value. For example, workplace_id is the 18th name, so bind
                // writes getId() at index 18, and image_failed is the 25th. Adding or moving a
                // column means changing this list, the count of ? marks, and the matching bindXxx
                // index together.
                return "INSERT OR REPLACE INTO `workplace` (`floor_id`,`imageFreeUrl`,`tableWidth`,`imageReservedByMeUrl`,`description`,`imageDisabledUrl`,`tableHeight`,`workplaceGroups`,`tags`,`imageReservedByUserUrl`,`dateTimeRecordChanged`,`uniqueCode`,`imageReservedByMeNotConfirmedUrl`,`name`,`width`,`x`,`y`,`workplace_id`,`tableY`,`tableX`,`height`,`floor`,`createdAt`,`updatedAt`,`image_failed`,`workplaceReservations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills all 26 parameters for one model. Each nullable field is tested and bound
            // either as NULL or as its value. Because every index is always bound, no value from a
            // previous row in a batch can leak into the next one.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    final WorkplaceModel value) {
                // The floor_id column is filled from getFloorMapId, so column name and getter name
                // differ. On read, floor_id goes back into the first constructor argument, which
                // is the same field.
                if (value.getFloorMapId() == null) {
                    stmt.bindNull(1);
                } else {
                    // Long ids are bound directly. Integer fields further down are widened to long
                    // for binding, and the read side narrows them back with getInt.
                    stmt.bindLong(1, value.getFloorMapId());
                }
                if (value.getImageFreeUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImageFreeUrl());
                }
                if (value.getTableWidth() == null) {
                    stmt.bindNull(3);
                } else {
                    // tableWidth and tableHeight go through the same Integer-to-long path as
                    // width, height, x, y, tableX and tableY. A null keeps its meaning as SQL NULL
                    // instead of turning into zero.
                    stmt.bindLong(3, value.getTableWidth());
                }
                if (value.getImageReservedByMeUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImageReservedByMeUrl());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDescription());
                }
                if (value.getImageDisabledUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageDisabledUrl());
                }
                if (value.getTableHeight() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getTableHeight());
                }
                // The null test applies to the converter's output string, not to the list. The
                // column becomes NULL only when fromList returns null, and what a null or empty
                // list turns into is up to IntListConverter.
                final String _tmp = __intListConverter.fromList(value.getWorkplaceGroups());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                // tags uses the same converter and text format as workplaceGroups, so the toList
                // call on read must also stay the same for both.
                final String _tmp_1 = __intListConverter.fromList(value.getTags());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
                if (value.getImageReservedByUserUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImageReservedByUserUrl());
                }
                if (value.getDateTimeRecordChanged() == null) {
                    stmt.bindNull(11);
                } else {
                    // dateTimeRecordChanged, like createdAt and updatedAt, is stored exactly as
                    // the string the model holds. No parsing or format check happens in this
                    // class.
                    stmt.bindString(11, value.getDateTimeRecordChanged());
                }
                if (value.getUniqueCode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUniqueCode());
                }
                if (value.getImageReservedByMeNotConfirmedUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImageReservedByMeNotConfirmedUrl());
                }
                if (value.getName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getName());
                }
                if (value.getWidth() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getWidth());
                }
                if (value.getX() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getX());
                }
                if (value.getY() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getY());
                }
                if (value.getId() == null) {
                    stmt.bindNull(18);
                } else {
                    // The id is written like any other column; a null id is bound as NULL and this
                    // class never assigns ids itself. The same getId value is what the delete
                    // adapter and getById later match on.
                    stmt.bindLong(18, value.getId());
                }
                if (value.getTableY() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getTableY());
                }
                if (value.getTableX() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getTableX());
                }
                if (value.getHeight() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.getHeight());
                }
                // The whole FloorModel is serialized into the floor column next to the numeric
                // floor_id at index 1. This class writes both exactly as given and does nothing to
                // keep them consistent with each other.
                final String _tmp_2 = __floorConverter.fromObject(value.getFloor());
                if (_tmp_2 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_2);
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getCreatedAt());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getUpdatedAt());
                }
                // isImageLoaded is a primitive boolean, so image_failed is always written as 0 or 1 and
                // never as NULL. getImageFailed depends on false being stored as 1.
                final int _tmp_3 = value.isImageLoaded() ? 0 : 1;
                // Index 25 is image_failed. It is written unconditionally, unlike every other
                // column, because the value comes from a primitive.
                stmt.bindLong(25, _tmp_3);
                // The reservations list is serialized last, at index 26. As with the other
                // converter columns, NULL is bound only when the converter itself returns null.
                final String _tmp_4 = __listReservationConverter.fromList(value.getWorkplaceReservations());
                if (_tmp_4 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_4);
                }
            }
        };
        // The delete statement needs only the id, so this adapter binds a single parameter.
        this.__deletionAdapterOfWorkplaceModel = new EntityDeletionOrUpdateAdapter<WorkplaceModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Rows are matched by workplace_id alone. If no row has that id, the statement
                // deletes nothing and raises no error.
                return "DELETE FROM `workplace` WHERE `workplace_id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    final WorkplaceModel value) {
                // A model with a null id binds NULL. "workplace_id = NULL" is never true in SQL,
                // so deleting such a model removes no row.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        // Shared statement that empties the table while keeping the table itself.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // There is no WHERE clause, so every workplace row is removed, including rows
                // whose images failed and rows with NULL ids.
                final String _query = "DELETE FROM workplace";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces every model in the list inside one transaction. If binding or inserting
     * any element throws, setTransactionSuccessful is skipped, and endTransaction then rolls back
     * the rows already written from the same list. An empty list still opens and commits an empty
     * transaction. A null list fails inside the adapter before anything is written.
     */
    @Override
    public void updateAll(final List<WorkplaceModel> workplaces) {
        // Throws instead of running if this thread is inside a suspending transaction of this
        // database. This keeps blocking calls out of coroutine transactions.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes the INSERT OR REPLACE once per element, in list
            // order. If the list holds two models that conflict with each other, the later one
            // replaces the earlier one.
            __insertionAdapterOfWorkplaceModel.insert(workplaces);
            // Marks the transaction for commit. It must stay the last call in the try block, so
            // that any earlier exception leaves the transaction unmarked and endTransaction rolls
            // it back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike. It commits only if setTransactionSuccessful
            // was reached; otherwise it rolls back.
            __db.endTransaction();
        }
    }

    /**
     * Single-model form of updateAll. It uses the same statement and the same replace-on-conflict
     * rule, inside its own transaction.
     */
    @Override
    public void update(final WorkplaceModel workplace) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWorkplaceModel.insert(workplace);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the row whose workplace_id equals the model's id. The number of rows deleted, which
     * handle returns, is dropped, so callers cannot tell whether a row existed.
     */
    @Override
    public void delete(final WorkplaceModel workplace) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the id and executes the delete inside the transaction opened just
            // above.
            __deletionAdapterOfWorkplaceModel.handle(workplace);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes all rows in one transaction. The shared statement is acquired before the transaction
     * and released after it ends, so it is returned even if the delete throws.
     */
    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, but the result is not used. Clearing an already
            // empty table succeeds and changes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release must follow endTransaction and sit in finally. Skipping it would leave the
            // shared statement held after an exception.
            __preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * Returns every row as a new WorkplaceModel. There is no ORDER BY, so the order is whatever
     * SQLite produces and may differ between calls. An empty table gives an empty list, never
     * null.
     */
    @Override
    public List<WorkplaceModel> getAll() {
        // SELECT * is used together with lookups by column name, so the physical column order of
        // the table does not matter here. Only the names do.
        final String _sql = "SELECT * FROM workplace";
        // Takes a pooled query object with zero parameters. It must be released after use, which
        // the finally block does after closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread. The false argument means the cursor is not copied,
        // and null means no cancellation signal is passed, so the query cannot be cancelled from
        // outside.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is resolved once before the loop, and a missing column throws right away.
            // A renamed column therefore fails before any row is mapped, not midway through the
            // list.
            final int _cursorIndexOfFloorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
            final int _cursorIndexOfImageFreeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFreeUrl");
            final int _cursorIndexOfTableWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "tableWidth");
            final int _cursorIndexOfImageReservedByMeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImageDisabledUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDisabledUrl");
            final int _cursorIndexOfTableHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tableHeight");
            final int _cursorIndexOfWorkplaceGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceGroups");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfImageReservedByUserUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByUserUrl");
            final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
            final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueCode");
            final int _cursorIndexOfImageReservedByMeNotConfirmedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeNotConfirmedUrl");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
            final int _cursorIndexOfTableY = CursorUtil.getColumnIndexOrThrow(_cursor, "tableY");
            final int _cursorIndexOfTableX = CursorUtil.getColumnIndexOrThrow(_cursor, "tableX");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // The image_failed column is read into the variable for isImageLoaded. The loop
            // inverts it, so 0 stored means loaded and 1 means failed.
            final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "image_failed");
            final int _cursorIndexOfWorkplaceReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceReservations");
            // The list is sized from the cursor's row count, so it does not grow while it is being
            // filled.
            final List<WorkplaceModel> _result = new ArrayList<WorkplaceModel>(_cursor.getCount());
            // moveToNext starts before the first row and returns false once the rows run out. An
            // empty result skips the loop entirely.
            while (_cursor.moveToNext()) {
                final WorkplaceModel _item;
                final Long _tmpFloorMapId;
                // Every nullable column is tested with isNull first. Without the test, getLong and
                // getInt would turn NULL into 0, and the boxed fields would come back as 0 instead
                // of null.
                if (_cursor.isNull(_cursorIndexOfFloorMapId)) {
                    _tmpFloorMapId = null;
                } else {
                    _tmpFloorMapId = _cursor.getLong(_cursorIndexOfFloorMapId);
                }
                final String _tmpImageFreeUrl;
                if (_cursor.isNull(_cursorIndexOfImageFreeUrl)) {
                    _tmpImageFreeUrl = null;
                } else {
                    _tmpImageFreeUrl = _cursor.getString(_cursorIndexOfImageFreeUrl);
                }
                final Integer _tmpTableWidth;
                if (_cursor.isNull(_cursorIndexOfTableWidth)) {
                    _tmpTableWidth = null;
                } else {
                    _tmpTableWidth = _cursor.getInt(_cursorIndexOfTableWidth);
                }
                final String _tmpImageReservedByMeUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByMeUrl)) {
                    _tmpImageReservedByMeUrl = null;
                } else {
                    _tmpImageReservedByMeUrl = _cursor.getString(_cursorIndexOfImageReservedByMeUrl);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImageDisabledUrl;
                if (_cursor.isNull(_cursorIndexOfImageDisabledUrl)) {
                    _tmpImageDisabledUrl = null;
                } else {
                    _tmpImageDisabledUrl = _cursor.getString(_cursorIndexOfImageDisabledUrl);
                }
                final Integer _tmpTableHeight;
                if (_cursor.isNull(_cursorIndexOfTableHeight)) {
                    _tmpTableHeight = null;
                } else {
                    _tmpTableHeight = _cursor.getInt(_cursorIndexOfTableHeight);
                }
                final List<Integer> _tmpWorkplaceGroups;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfWorkplaceGroups)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWorkplaceGroups);
                }
                // toList is called even when the column was NULL, so IntListConverter decides
                // whether a missing value becomes null or an empty list.
                _tmpWorkplaceGroups = __intListConverter.toList(_tmp);
                final List<Integer> _tmpTags;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                }
                _tmpTags = __intListConverter.toList(_tmp_1);
                final String _tmpImageReservedByUserUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByUserUrl)) {
                    _tmpImageReservedByUserUrl = null;
                } else {
                    _tmpImageReservedByUserUrl = _cursor.getString(_cursorIndexOfImageReservedByUserUrl);
                }
                final String _tmpDateTimeRecordChanged;
                if (_cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
                    _tmpDateTimeRecordChanged = null;
                } else {
                    _tmpDateTimeRecordChanged = _cursor.getString(_cursorIndexOfDateTimeRecordChanged);
                }
                final String _tmpUniqueCode;
                if (_cursor.isNull(_cursorIndexOfUniqueCode)) {
                    _tmpUniqueCode = null;
                } else {
                    _tmpUniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
                }
                final String _tmpImageReservedByMeNotConfirmedUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByMeNotConfirmedUrl)) {
                    _tmpImageReservedByMeNotConfirmedUrl = null;
                } else {
                    _tmpImageReservedByMeNotConfirmedUrl = _cursor.getString(_cursorIndexOfImageReservedByMeNotConfirmedUrl);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpWidth;
                if (_cursor.isNull(_cursorIndexOfWidth)) {
                    _tmpWidth = null;
                } else {
                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                }
                final Integer _tmpX;
                if (_cursor.isNull(_cursorIndexOfX)) {
                    _tmpX = null;
                } else {
                    _tmpX = _cursor.getInt(_cursorIndexOfX);
                }
                final Integer _tmpY;
                if (_cursor.isNull(_cursorIndexOfY)) {
                    _tmpY = null;
                } else {
                    _tmpY = _cursor.getInt(_cursorIndexOfY);
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Integer _tmpTableY;
                if (_cursor.isNull(_cursorIndexOfTableY)) {
                    _tmpTableY = null;
                } else {
                    _tmpTableY = _cursor.getInt(_cursorIndexOfTableY);
                }
                final Integer _tmpTableX;
                if (_cursor.isNull(_cursorIndexOfTableX)) {
                    _tmpTableX = null;
                } else {
                    _tmpTableX = _cursor.getInt(_cursorIndexOfTableX);
                }
                final Integer _tmpHeight;
                if (_cursor.isNull(_cursorIndexOfHeight)) {
                    _tmpHeight = null;
                } else {
                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                }
                final FloorModel _tmpFloor;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfFloor)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFloor);
                }
                // The floor text is parsed back into a FloorModel on every row, so a malformed
                // stored string fails or degrades here according to FloorConverter, not at write
                // time.
                _tmpFloor = __floorConverter.toObject(_tmp_2);
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final boolean _tmpIsImageLoaded;
                final int _tmp_3;
                // image_failed is read without an isNull test. A NULL in this column would come
                // back as 0 and so as loaded. Rows written by this class always hold 0 or 1 here.
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsImageLoaded);
                // Any nonzero value reads as failed, not just 1.
                _tmpIsImageLoaded = _tmp_3 == 0;
                final List<WorkplaceReservationModel> _tmpWorkplaceReservations;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfWorkplaceReservations)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfWorkplaceReservations);
                }
                // Reservations are parsed row by row from their text column. A row with NULL there
                // gets whatever ListReservationConverter returns for null.
                _tmpWorkplaceReservations = __listReservationConverter.toList(_tmp_4);
                // The 26 arguments are positional and in the same order as the INSERT column list.
                // Several neighbours share a type, such as x/y and tableY/tableX, so swapping two
                // of them would still compile and would silently move values between fields.
                _item = new WorkplaceModel(_tmpFloorMapId,_tmpImageFreeUrl,_tmpTableWidth,_tmpImageReservedByMeUrl,_tmpDescription,_tmpImageDisabledUrl,_tmpTableHeight,_tmpWorkplaceGroups,_tmpTags,_tmpImageReservedByUserUrl,_tmpDateTimeRecordChanged,_tmpUniqueCode,_tmpImageReservedByMeNotConfirmedUrl,_tmpName,_tmpWidth,_tmpX,_tmpY,_tmpId,_tmpTableY,_tmpTableX,_tmpHeight,_tmpFloor,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded,_tmpWorkplaceReservations);
                _result.add(_item);
            }
            // The returned list is a new ArrayList filled only by this call, so the caller may
            // change it without touching the database.
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on both normal return and
            // exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<WorkplaceModel> getImageFailed() {
        // Returns the rows whose isImageLoaded was written as false. Comparing with "= '1'" never
        // matches a NULL, but the insert adapter never writes NULL to this column. Rows are mapped
        // the same way as in getAll. The result is an empty list when nothing matches.
        final String _sql = "SELECT * FROM workplace WHERE image_failed = '1'";
        // No parameters are bound, because the filter value is part of the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The column lookups and row mapping here repeat getAll line for line. Any column
            // rename or new field must be changed in every full-row read and in the INSERT
            // statement.
            final int _cursorIndexOfFloorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
            final int _cursorIndexOfImageFreeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFreeUrl");
            final int _cursorIndexOfTableWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "tableWidth");
            final int _cursorIndexOfImageReservedByMeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImageDisabledUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDisabledUrl");
            final int _cursorIndexOfTableHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tableHeight");
            final int _cursorIndexOfWorkplaceGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceGroups");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfImageReservedByUserUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByUserUrl");
            final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
            final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueCode");
            final int _cursorIndexOfImageReservedByMeNotConfirmedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeNotConfirmedUrl");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
            final int _cursorIndexOfTableY = CursorUtil.getColumnIndexOrThrow(_cursor, "tableY");
            final int _cursorIndexOfTableX = CursorUtil.getColumnIndexOrThrow(_cursor, "tableX");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "image_failed");
            final int _cursorIndexOfWorkplaceReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceReservations");
            // A table with no failed rows gives an empty list with zero capacity, not null.
            final List<WorkplaceModel> _result = new ArrayList<WorkplaceModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WorkplaceModel _item;
                final Long _tmpFloorMapId;
                if (_cursor.isNull(_cursorIndexOfFloorMapId)) {
                    _tmpFloorMapId = null;
                } else {
                    _tmpFloorMapId = _cursor.getLong(_cursorIndexOfFloorMapId);
                }
                final String _tmpImageFreeUrl;
                if (_cursor.isNull(_cursorIndexOfImageFreeUrl)) {
                    _tmpImageFreeUrl = null;
                } else {
                    _tmpImageFreeUrl = _cursor.getString(_cursorIndexOfImageFreeUrl);
                }
                final Integer _tmpTableWidth;
                if (_cursor.isNull(_cursorIndexOfTableWidth)) {
                    _tmpTableWidth = null;
                } else {
                    _tmpTableWidth = _cursor.getInt(_cursorIndexOfTableWidth);
                }
                final String _tmpImageReservedByMeUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByMeUrl)) {
                    _tmpImageReservedByMeUrl = null;
                } else {
                    _tmpImageReservedByMeUrl = _cursor.getString(_cursorIndexOfImageReservedByMeUrl);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImageDisabledUrl;
                if (_cursor.isNull(_cursorIndexOfImageDisabledUrl)) {
                    _tmpImageDisabledUrl = null;
                } else {
                    _tmpImageDisabledUrl = _cursor.getString(_cursorIndexOfImageDisabledUrl);
                }
                final Integer _tmpTableHeight;
                if (_cursor.isNull(_cursorIndexOfTableHeight)) {
                    _tmpTableHeight = null;
                } else {
                    _tmpTableHeight = _cursor.getInt(_cursorIndexOfTableHeight);
                }
                final List<Integer> _tmpWorkplaceGroups;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfWorkplaceGroups)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWorkplaceGroups);
                }
                _tmpWorkplaceGroups = __intListConverter.toList(_tmp);
                final List<Integer> _tmpTags;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                }
                _tmpTags = __intListConverter.toList(_tmp_1);
                final String _tmpImageReservedByUserUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByUserUrl)) {
                    _tmpImageReservedByUserUrl = null;
                } else {
                    _tmpImageReservedByUserUrl = _cursor.getString(_cursorIndexOfImageReservedByUserUrl);
                }
                final String _tmpDateTimeRecordChanged;
                if (_cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
                    _tmpDateTimeRecordChanged = null;
                } else {
                    _tmpDateTimeRecordChanged = _cursor.getString(_cursorIndexOfDateTimeRecordChanged);
                }
                final String _tmpUniqueCode;
                if (_cursor.isNull(_cursorIndexOfUniqueCode)) {
                    _tmpUniqueCode = null;
                } else {
                    _tmpUniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
                }
                final String _tmpImageReservedByMeNotConfirmedUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByMeNotConfirmedUrl)) {
                    _tmpImageReservedByMeNotConfirmedUrl = null;
                } else {
                    _tmpImageReservedByMeNotConfirmedUrl = _cursor.getString(_cursorIndexOfImageReservedByMeNotConfirmedUrl);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpWidth;
                if (_cursor.isNull(_cursorIndexOfWidth)) {
                    _tmpWidth = null;
                } else {
                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                }
                final Integer _tmpX;
                if (_cursor.isNull(_cursorIndexOfX)) {
                    _tmpX = null;
                } else {
                    _tmpX = _cursor.getInt(_cursorIndexOfX);
                }
                final Integer _tmpY;
                if (_cursor.isNull(_cursorIndexOfY)) {
                    _tmpY = null;
                } else {
                    _tmpY = _cursor.getInt(_cursorIndexOfY);
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Integer _tmpTableY;
                if (_cursor.isNull(_cursorIndexOfTableY)) {
                    _tmpTableY = null;
                } else {
                    _tmpTableY = _cursor.getInt(_cursorIndexOfTableY);
                }
                final Integer _tmpTableX;
                if (_cursor.isNull(_cursorIndexOfTableX)) {
                    _tmpTableX = null;
                } else {
                    _tmpTableX = _cursor.getInt(_cursorIndexOfTableX);
                }
                final Integer _tmpHeight;
                if (_cursor.isNull(_cursorIndexOfHeight)) {
                    _tmpHeight = null;
                } else {
                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                }
                final FloorModel _tmpFloor;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfFloor)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFloor);
                }
                _tmpFloor = __floorConverter.toObject(_tmp_2);
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final boolean _tmpIsImageLoaded;
                final int _tmp_3;
                // A row that passed the filter holds a nonzero image_failed here, so every model
                // in this result comes back with isImageLoaded false.
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsImageLoaded);
                _tmpIsImageLoaded = _tmp_3 == 0;
                final List<WorkplaceReservationModel> _tmpWorkplaceReservations;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfWorkplaceReservations)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfWorkplaceReservations);
                }
                _tmpWorkplaceReservations = __listReservationConverter.toList(_tmp_4);
                // Built with the same positional constructor call as in getAll, so both methods
                // return models that look the same for the same row.
                _item = new WorkplaceModel(_tmpFloorMapId,_tmpImageFreeUrl,_tmpTableWidth,_tmpImageReservedByMeUrl,_tmpDescription,_tmpImageDisabledUrl,_tmpTableHeight,_tmpWorkplaceGroups,_tmpTags,_tmpImageReservedByUserUrl,_tmpDateTimeRecordChanged,_tmpUniqueCode,_tmpImageReservedByMeNotConfirmedUrl,_tmpName,_tmpWidth,_tmpX,_tmpY,_tmpId,_tmpTableY,_tmpTableX,_tmpHeight,_tmpFloor,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded,_tmpWorkplaceReservations);
                _result.add(_item);
            }
            // The list holds only rows whose images are marked as failed. After such a row is
            // written again with isImageLoaded true, it drops out of this result.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns only the workplace_id values, one per row, in unspecified order. Empty table gives
     * an empty list.
     */
    @Override
    public List<Long> getAllIds() {
        // Only one column is selected, so the loop reads it at cursor index 0 without a name
        // lookup.
        final String _sql = "SELECT workplace_id FROM workplace";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // A NULL id is kept as a null element instead of being skipped or turned into 0,
                // so the list size always equals the row count.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row whose workplace_id equals id, or null when there is none. For example,
     * getById(42) on a table without id 42 returns null, so callers must check the result. If
     * several rows shared the id, only the first one the cursor yields would be mapped.
     */
    @Override
    public WorkplaceModel getById(final long id) {
        final String _sql = "SELECT * FROM workplace WHERE workplace_id = ?";
        // One parameter slot is reserved. Bind indices are 1-based, so the id goes to index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The column indices are looked up even when no row will match, so a schema mismatch
            // throws here instead of quietly returning null.
            final int _cursorIndexOfFloorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
            final int _cursorIndexOfImageFreeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFreeUrl");
            final int _cursorIndexOfTableWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "tableWidth");
            final int _cursorIndexOfImageReservedByMeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImageDisabledUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDisabledUrl");
            final int _cursorIndexOfTableHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tableHeight");
            final int _cursorIndexOfWorkplaceGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceGroups");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfImageReservedByUserUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByUserUrl");
            final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
            final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueCode");
            final int _cursorIndexOfImageReservedByMeNotConfirmedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeNotConfirmedUrl");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
            final int _cursorIndexOfTableY = CursorUtil.getColumnIndexOrThrow(_cursor, "tableY");
            final int _cursorIndexOfTableX = CursorUtil.getColumnIndexOrThrow(_cursor, "tableX");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "image_failed");
            final int _cursorIndexOfWorkplaceReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceReservations");
            final WorkplaceModel _result;
            // moveToFirst returns false on an empty cursor, which leads to the null branch. Only a
            // single row is ever read.
            if (_cursor.moveToFirst()) {
                final Long _tmpFloorMapId;
                if (_cursor.isNull(_cursorIndexOfFloorMapId)) {
                    _tmpFloorMapId = null;
                } else {
                    _tmpFloorMapId = _cursor.getLong(_cursorIndexOfFloorMapId);
                }
                final String _tmpImageFreeUrl;
                if (_cursor.isNull(_cursorIndexOfImageFreeUrl)) {
                    _tmpImageFreeUrl = null;
                } else {
                    _tmpImageFreeUrl = _cursor.getString(_cursorIndexOfImageFreeUrl);
                }
                final Integer _tmpTableWidth;
                if (_cursor.isNull(_cursorIndexOfTableWidth)) {
                    _tmpTableWidth = null;
                } else {
                    _tmpTableWidth = _cursor.getInt(_cursorIndexOfTableWidth);
                }
                final String _tmpImageReservedByMeUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByMeUrl)) {
                    _tmpImageReservedByMeUrl = null;
                } else {
                    _tmpImageReservedByMeUrl = _cursor.getString(_cursorIndexOfImageReservedByMeUrl);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImageDisabledUrl;
                if (_cursor.isNull(_cursorIndexOfImageDisabledUrl)) {
                    _tmpImageDisabledUrl = null;
                } else {
                    _tmpImageDisabledUrl = _cursor.getString(_cursorIndexOfImageDisabledUrl);
                }
                final Integer _tmpTableHeight;
                if (_cursor.isNull(_cursorIndexOfTableHeight)) {
                    _tmpTableHeight = null;
                } else {
                    _tmpTableHeight = _cursor.getInt(_cursorIndexOfTableHeight);
                }
                final List<Integer> _tmpWorkplaceGroups;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfWorkplaceGroups)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWorkplaceGroups);
                }
                _tmpWorkplaceGroups = __intListConverter.toList(_tmp);
                final List<Integer> _tmpTags;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                }
                _tmpTags = __intListConverter.toList(_tmp_1);
                final String _tmpImageReservedByUserUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByUserUrl)) {
                    _tmpImageReservedByUserUrl = null;
                } else {
                    _tmpImageReservedByUserUrl = _cursor.getString(_cursorIndexOfImageReservedByUserUrl);
                }
                final String _tmpDateTimeRecordChanged;
                if (_cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
                    _tmpDateTimeRecordChanged = null;
                } else {
                    _tmpDateTimeRecordChanged = _cursor.getString(_cursorIndexOfDateTimeRecordChanged);
                }
                final String _tmpUniqueCode;
                if (_cursor.isNull(_cursorIndexOfUniqueCode)) {
                    _tmpUniqueCode = null;
                } else {
                    _tmpUniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
                }
                final String _tmpImageReservedByMeNotConfirmedUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByMeNotConfirmedUrl)) {
                    _tmpImageReservedByMeNotConfirmedUrl = null;
                } else {
                    _tmpImageReservedByMeNotConfirmedUrl = _cursor.getString(_cursorIndexOfImageReservedByMeNotConfirmedUrl);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpWidth;
                if (_cursor.isNull(_cursorIndexOfWidth)) {
                    _tmpWidth = null;
                } else {
                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                }
                final Integer _tmpX;
                if (_cursor.isNull(_cursorIndexOfX)) {
                    _tmpX = null;
                } else {
                    _tmpX = _cursor.getInt(_cursorIndexOfX);
                }
                final Integer _tmpY;
                if (_cursor.isNull(_cursorIndexOfY)) {
                    _tmpY = null;
                } else {
                    _tmpY = _cursor.getInt(_cursorIndexOfY);
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Integer _tmpTableY;
                if (_cursor.isNull(_cursorIndexOfTableY)) {
                    _tmpTableY = null;
                } else {
                    _tmpTableY = _cursor.getInt(_cursorIndexOfTableY);
                }
                final Integer _tmpTableX;
                if (_cursor.isNull(_cursorIndexOfTableX)) {
                    _tmpTableX = null;
                } else {
                    _tmpTableX = _cursor.getInt(_cursorIndexOfTableX);
                }
                final Integer _tmpHeight;
                if (_cursor.isNull(_cursorIndexOfHeight)) {
                    _tmpHeight = null;
                } else {
                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                }
                final FloorModel _tmpFloor;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfFloor)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFloor);
                }
                _tmpFloor = __floorConverter.toObject(_tmp_2);
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final boolean _tmpIsImageLoaded;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsImageLoaded);
                _tmpIsImageLoaded = _tmp_3 == 0;
                final List<WorkplaceReservationModel> _tmpWorkplaceReservations;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfWorkplaceReservations)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfWorkplaceReservations);
                }
                _tmpWorkplaceReservations = __listReservationConverter.toList(_tmp_4);
                // Same positional mapping as the list reads, assigned straight to _result instead
                // of being added to a list.
                _result = new WorkplaceModel(_tmpFloorMapId,_tmpImageFreeUrl,_tmpTableWidth,_tmpImageReservedByMeUrl,_tmpDescription,_tmpImageDisabledUrl,_tmpTableHeight,_tmpWorkplaceGroups,_tmpTags,_tmpImageReservedByUserUrl,_tmpDateTimeRecordChanged,_tmpUniqueCode,_tmpImageReservedByMeNotConfirmedUrl,_tmpName,_tmpWidth,_tmpX,_tmpY,_tmpId,_tmpTableY,_tmpTableX,_tmpHeight,_tmpFloor,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded,_tmpWorkplaceReservations);
            } else {
                // No matching row: null is returned, not an empty model.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows whose workplace_id is in ids. For example, ids [3, null, 7] builds "IN
     * (?,?,?)" and binds 3, NULL and 7. The NULL matches nothing, so at most the rows for 3 and 7
     * come back. Ids with no row are simply absent, repeated ids do not repeat rows, and rows come
     * back in database order, not input order.
     */
    @Override
    public List<WorkplaceModel> getByIds(final List<Long> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM workplace WHERE workplace_id IN (");
        // Calling size on a null list throws NullPointerException before any SQL is built. An
        // empty list appends no placeholders, so the text ends in "IN ()" and nothing is bound.
        final int _inputSize = ids.size();
        // Appends one "?" per id, separated by commas. The statement therefore needs exactly
        // _inputSize bound values.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There are no other parameters, so the argument count is just the number of ids.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The ids are bound in list order from index 1. Every slot is bound, with null elements as
        // NULL, so the count of bound values always matches the placeholders.
        for (Long _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFloorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
            final int _cursorIndexOfImageFreeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFreeUrl");
            final int _cursorIndexOfTableWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "tableWidth");
            final int _cursorIndexOfImageReservedByMeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImageDisabledUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDisabledUrl");
            final int _cursorIndexOfTableHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tableHeight");
            final int _cursorIndexOfWorkplaceGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceGroups");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfImageReservedByUserUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByUserUrl");
            final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
            final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueCode");
            final int _cursorIndexOfImageReservedByMeNotConfirmedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeNotConfirmedUrl");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
            final int _cursorIndexOfTableY = CursorUtil.getColumnIndexOrThrow(_cursor, "tableY");
            final int _cursorIndexOfTableX = CursorUtil.getColumnIndexOrThrow(_cursor, "tableX");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "image_failed");
            final int _cursorIndexOfWorkplaceReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceReservations");
            // Index lookup and row mapping from here on are the same as in getAll, applied to the
            // filtered cursor.
            final List<WorkplaceModel> _result = new ArrayList<WorkplaceModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Named _item_1 because _item is already the loop variable of the binding loop
                // above.
                final WorkplaceModel _item_1;
                final Long _tmpFloorMapId;
                if (_cursor.isNull(_cursorIndexOfFloorMapId)) {
                    _tmpFloorMapId = null;
                } else {
                    _tmpFloorMapId = _cursor.getLong(_cursorIndexOfFloorMapId);
                }
                final String _tmpImageFreeUrl;
                if (_cursor.isNull(_cursorIndexOfImageFreeUrl)) {
                    _tmpImageFreeUrl = null;
                } else {
                    _tmpImageFreeUrl = _cursor.getString(_cursorIndexOfImageFreeUrl);
                }
                final Integer _tmpTableWidth;
                if (_cursor.isNull(_cursorIndexOfTableWidth)) {
                    _tmpTableWidth = null;
                } else {
                    _tmpTableWidth = _cursor.getInt(_cursorIndexOfTableWidth);
                }
                final String _tmpImageReservedByMeUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByMeUrl)) {
                    _tmpImageReservedByMeUrl = null;
                } else {
                    _tmpImageReservedByMeUrl = _cursor.getString(_cursorIndexOfImageReservedByMeUrl);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImageDisabledUrl;
                if (_cursor.isNull(_cursorIndexOfImageDisabledUrl)) {
                    _tmpImageDisabledUrl = null;
                } else {
                    _tmpImageDisabledUrl = _cursor.getString(_cursorIndexOfImageDisabledUrl);
                }
                final Integer _tmpTableHeight;
                if (_cursor.isNull(_cursorIndexOfTableHeight)) {
                    _tmpTableHeight = null;
                } else {
                    _tmpTableHeight = _cursor.getInt(_cursorIndexOfTableHeight);
                }
                final List<Integer> _tmpWorkplaceGroups;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfWorkplaceGroups)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWorkplaceGroups);
                }
                _tmpWorkplaceGroups = __intListConverter.toList(_tmp);
                final List<Integer> _tmpTags;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                }
                _tmpTags = __intListConverter.toList(_tmp_1);
                final String _tmpImageReservedByUserUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByUserUrl)) {
                    _tmpImageReservedByUserUrl = null;
                } else {
                    _tmpImageReservedByUserUrl = _cursor.getString(_cursorIndexOfImageReservedByUserUrl);
                }
                final String _tmpDateTimeRecordChanged;
                if (_cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
                    _tmpDateTimeRecordChanged = null;
                } else {
                    _tmpDateTimeRecordChanged = _cursor.getString(_cursorIndexOfDateTimeRecordChanged);
                }
                final String _tmpUniqueCode;
                if (_cursor.isNull(_cursorIndexOfUniqueCode)) {
                    _tmpUniqueCode = null;
                } else {
                    _tmpUniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
                }
                final String _tmpImageReservedByMeNotConfirmedUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByMeNotConfirmedUrl)) {
                    _tmpImageReservedByMeNotConfirmedUrl = null;
                } else {
                    _tmpImageReservedByMeNotConfirmedUrl = _cursor.getString(_cursorIndexOfImageReservedByMeNotConfirmedUrl);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpWidth;
                if (_cursor.isNull(_cursorIndexOfWidth)) {
                    _tmpWidth = null;
                } else {
                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                }
                final Integer _tmpX;
                if (_cursor.isNull(_cursorIndexOfX)) {
                    _tmpX = null;
                } else {
                    _tmpX = _cursor.getInt(_cursorIndexOfX);
                }
                final Integer _tmpY;
                if (_cursor.isNull(_cursorIndexOfY)) {
                    _tmpY = null;
                } else {
                    _tmpY = _cursor.getInt(_cursorIndexOfY);
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Integer _tmpTableY;
                if (_cursor.isNull(_cursorIndexOfTableY)) {
                    _tmpTableY = null;
                } else {
                    _tmpTableY = _cursor.getInt(_cursorIndexOfTableY);
                }
                final Integer _tmpTableX;
                if (_cursor.isNull(_cursorIndexOfTableX)) {
                    _tmpTableX = null;
                } else {
                    _tmpTableX = _cursor.getInt(_cursorIndexOfTableX);
                }
                final Integer _tmpHeight;
                if (_cursor.isNull(_cursorIndexOfHeight)) {
                    _tmpHeight = null;
                } else {
                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                }
                final FloorModel _tmpFloor;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfFloor)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFloor);
                }
                _tmpFloor = __floorConverter.toObject(_tmp_2);
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final boolean _tmpIsImageLoaded;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsImageLoaded);
                _tmpIsImageLoaded = _tmp_3 == 0;
                final List<WorkplaceReservationModel> _tmpWorkplaceReservations;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfWorkplaceReservations)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfWorkplaceReservations);
                }
                _tmpWorkplaceReservations = __listReservationConverter.toList(_tmp_4);
                // Each matching row becomes a new model, and the result holds one entry per
                // matching row.
                _item_1 = new WorkplaceModel(_tmpFloorMapId,_tmpImageFreeUrl,_tmpTableWidth,_tmpImageReservedByMeUrl,_tmpDescription,_tmpImageDisabledUrl,_tmpTableHeight,_tmpWorkplaceGroups,_tmpTags,_tmpImageReservedByUserUrl,_tmpDateTimeRecordChanged,_tmpUniqueCode,_tmpImageReservedByMeNotConfirmedUrl,_tmpName,_tmpWidth,_tmpX,_tmpY,_tmpId,_tmpTableY,_tmpTableX,_tmpHeight,_tmpFloor,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded,_tmpWorkplaceReservations);
                _result.add(_item_1);
            }
            // May be shorter than ids, and is never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every workplace on the given floor map.
     * floorId is a primitive long, so a NULL floor cannot be requested, and rows with a NULL
     * floor_id never match.
     */
    @Override
    public List<WorkplaceModel> getByFloorId(final long floorId) {
        // The floor id is bound as a parameter, not put into the SQL text, so the same query
        // string is used for any floor.
        final String _sql = "SELECT * FROM workplace WHERE floor_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, floorId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same column-name lookup as the other full-row reads. A missing column throws before
            // any row is read.
            final int _cursorIndexOfFloorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
            final int _cursorIndexOfImageFreeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFreeUrl");
            final int _cursorIndexOfTableWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "tableWidth");
            final int _cursorIndexOfImageReservedByMeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImageDisabledUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDisabledUrl");
            final int _cursorIndexOfTableHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "tableHeight");
            final int _cursorIndexOfWorkplaceGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceGroups");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfImageReservedByUserUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByUserUrl");
            final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
            final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueCode");
            final int _cursorIndexOfImageReservedByMeNotConfirmedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeNotConfirmedUrl");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
            final int _cursorIndexOfTableY = CursorUtil.getColumnIndexOrThrow(_cursor, "tableY");
            final int _cursorIndexOfTableX = CursorUtil.getColumnIndexOrThrow(_cursor, "tableX");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "image_failed");
            final int _cursorIndexOfWorkplaceReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceReservations");
            // A floor with no workplaces gives an empty list, not null.
            final List<WorkplaceModel> _result = new ArrayList<WorkplaceModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WorkplaceModel _item;
                final Long _tmpFloorMapId;
                if (_cursor.isNull(_cursorIndexOfFloorMapId)) {
                    _tmpFloorMapId = null;
                } else {
                    _tmpFloorMapId = _cursor.getLong(_cursorIndexOfFloorMapId);
                }
                final String _tmpImageFreeUrl;
                if (_cursor.isNull(_cursorIndexOfImageFreeUrl)) {
                    _tmpImageFreeUrl = null;
                } else {
                    _tmpImageFreeUrl = _cursor.getString(_cursorIndexOfImageFreeUrl);
                }
                final Integer _tmpTableWidth;
                if (_cursor.isNull(_cursorIndexOfTableWidth)) {
                    _tmpTableWidth = null;
                } else {
                    _tmpTableWidth = _cursor.getInt(_cursorIndexOfTableWidth);
                }
                final String _tmpImageReservedByMeUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByMeUrl)) {
                    _tmpImageReservedByMeUrl = null;
                } else {
                    _tmpImageReservedByMeUrl = _cursor.getString(_cursorIndexOfImageReservedByMeUrl);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImageDisabledUrl;
                if (_cursor.isNull(_cursorIndexOfImageDisabledUrl)) {
                    _tmpImageDisabledUrl = null;
                } else {
                    _tmpImageDisabledUrl = _cursor.getString(_cursorIndexOfImageDisabledUrl);
                }
                final Integer _tmpTableHeight;
                if (_cursor.isNull(_cursorIndexOfTableHeight)) {
                    _tmpTableHeight = null;
                } else {
                    _tmpTableHeight = _cursor.getInt(_cursorIndexOfTableHeight);
                }
                final List<Integer> _tmpWorkplaceGroups;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfWorkplaceGroups)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfWorkplaceGroups);
                }
                _tmpWorkplaceGroups = __intListConverter.toList(_tmp);
                final List<Integer> _tmpTags;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                }
                _tmpTags = __intListConverter.toList(_tmp_1);
                final String _tmpImageReservedByUserUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByUserUrl)) {
                    _tmpImageReservedByUserUrl = null;
                } else {
                    _tmpImageReservedByUserUrl = _cursor.getString(_cursorIndexOfImageReservedByUserUrl);
                }
                final String _tmpDateTimeRecordChanged;
                if (_cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
                    _tmpDateTimeRecordChanged = null;
                } else {
                    _tmpDateTimeRecordChanged = _cursor.getString(_cursorIndexOfDateTimeRecordChanged);
                }
                final String _tmpUniqueCode;
                if (_cursor.isNull(_cursorIndexOfUniqueCode)) {
                    _tmpUniqueCode = null;
                } else {
                    _tmpUniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
                }
                final String _tmpImageReservedByMeNotConfirmedUrl;
                if (_cursor.isNull(_cursorIndexOfImageReservedByMeNotConfirmedUrl)) {
                    _tmpImageReservedByMeNotConfirmedUrl = null;
                } else {
                    _tmpImageReservedByMeNotConfirmedUrl = _cursor.getString(_cursorIndexOfImageReservedByMeNotConfirmedUrl);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpWidth;
                if (_cursor.isNull(_cursorIndexOfWidth)) {
                    _tmpWidth = null;
                } else {
                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                }
                final Integer _tmpX;
                if (_cursor.isNull(_cursorIndexOfX)) {
                    _tmpX = null;
                } else {
                    _tmpX = _cursor.getInt(_cursorIndexOfX);
                }
                final Integer _tmpY;
                if (_cursor.isNull(_cursorIndexOfY)) {
                    _tmpY = null;
                } else {
                    _tmpY = _cursor.getInt(_cursorIndexOfY);
                }
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Integer _tmpTableY;
                if (_cursor.isNull(_cursorIndexOfTableY)) {
                    _tmpTableY = null;
                } else {
                    _tmpTableY = _cursor.getInt(_cursorIndexOfTableY);
                }
                final Integer _tmpTableX;
                if (_cursor.isNull(_cursorIndexOfTableX)) {
                    _tmpTableX = null;
                } else {
                    _tmpTableX = _cursor.getInt(_cursorIndexOfTableX);
                }
                final Integer _tmpHeight;
                if (_cursor.isNull(_cursorIndexOfHeight)) {
                    _tmpHeight = null;
                } else {
                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                }
                final FloorModel _tmpFloor;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfFloor)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFloor);
                }
                _tmpFloor = __floorConverter.toObject(_tmp_2);
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final boolean _tmpIsImageLoaded;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsImageLoaded);
                _tmpIsImageLoaded = _tmp_3 == 0;
                final List<WorkplaceReservationModel> _tmpWorkplaceReservations;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfWorkplaceReservations)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfWorkplaceReservations);
                }
                _tmpWorkplaceReservations = __listReservationConverter.toList(_tmp_4);
                // Every returned model has floor_id equal to floorId. The separate floor object is
                // whatever was stored with that row.
                _item = new WorkplaceModel(_tmpFloorMapId,_tmpImageFreeUrl,_tmpTableWidth,_tmpImageReservedByMeUrl,_tmpDescription,_tmpImageDisabledUrl,_tmpTableHeight,_tmpWorkplaceGroups,_tmpTags,_tmpImageReservedByUserUrl,_tmpDateTimeRecordChanged,_tmpUniqueCode,_tmpImageReservedByMeNotConfirmedUrl,_tmpName,_tmpWidth,_tmpX,_tmpY,_tmpId,_tmpTableY,_tmpTableX,_tmpHeight,_tmpFloor,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded,_tmpWorkplaceReservations);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts all rows of the table, including rows with NULL ids or failed images.
     */
    @Override
    public int getCount() {
        final String _sql = "SELECT COUNT(*) FROM workplace";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always returns one row, even for an empty table, where the value is 0. The
            // else branch only covers a cursor with no rows at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes all rows whose workplace_id is in ids, in one transaction. The statement is compiled
     * on every call instead of being shared, because the number of placeholders depends on the
     * list size. Null elements bind NULL and match nothing. Repeated or unknown ids are harmless,
     * and the deleted count is not returned.
     */
    @Override
    public void deleteByIds(final List<Long> ids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM workplace WHERE workplace_id in (");
        // A null list throws here on size. An empty list yields "in ()" with nothing bound.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound outside the transaction; only its execution below
        // runs inside it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The ids are bound in list order from index 1, one per placeholder, so bound values and
        // "?" marks always agree in number.
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            // A single statement removes all listed rows at once. If it throws, the transaction
            // ends without being marked successful and no row is deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reports no converter classes that must be supplied from outside. The three converters this
     * class uses are created in its own fields, so nothing needs to be registered for them.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
