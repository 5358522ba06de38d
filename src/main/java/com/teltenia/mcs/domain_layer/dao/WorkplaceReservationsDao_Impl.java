/*
 * Maps WorkplaceReservationModel objects to and from the 18 columns of the workplaceReservations
 * SQLite table through Room. Writes use statement holders built once in the constructor: an INSERT
 * OR REPLACE for update and updateAll, a delete by workplaceReservationId, and a DELETE of the
 * whole table for clear. Each of these runs inside its own transaction. Reads run a SELECT, look
 * up column positions by name, and rebuild models row by row, turning the workplace and labelData
 * text columns back into objects through WorkplaceConverter and LabelModelConverter.
 * getReservations accepts a query built by the caller and reads its rows through a more lenient
 * mapper that turns missing columns into null fields.
 */
package com.teltenia.mcs.domain_layer.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel;
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel;
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel;
import com.teltenia.mcs.domain_layer.converter.LabelModelConverter;
import com.teltenia.mcs.domain_layer.converter.WorkplaceConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores WorkplaceReservationModel rows in the workplaceReservations table. Every method blocks the
 * calling thread until its database work is finished.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkplaceReservationsDao_Impl implements WorkplaceReservationsDao {
  // Database handle supplied by the caller. The three statement holders below are bound to it, and
  // each method uses it to check the transaction state and to open and close its transactions.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE holder shared by update and updateAll. Because of REPLACE, a model
  // whose values collide with an existing row on a key or unique constraint removes that row and
  // stores the new one instead of failing, so both methods work as upserts.
  private final EntityInsertionAdapter<WorkplaceReservationModel> __insertionAdapterOfWorkplaceReservationModel;

  // Turns the model's workplace object into one text value for the workplace column on write, and
  // back into a WorkplaceModel on read. The one instance is kept for the life of this object and
  // shared by the writer and the readers.
  private final WorkplaceConverter __workplaceConverter = new WorkplaceConverter();

  // Does the same job as the workplace converter for the label object stored in the labelData
  // column, on both the write path and the read paths.
  private final LabelModelConverter __labelModelConverter = new LabelModelConverter();

  // Delete holder keyed on workplaceReservationId. Only the model's id is bound, so the other
  // fields of the passed model have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<WorkplaceReservationModel> __deletionAdapterOfWorkplaceReservationModel;

  // Holds the parameterless statement that empties the table. clear acquires and releases it on
  // each call so the holder can hand out the same compiled statement again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Only creates the three holders with their SQL text and binding logic; no statement is executed
  // here.
  public WorkplaceReservationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkplaceReservationModel = new EntityInsertionAdapter<WorkplaceReservationModel>(__db) {
      @Override
      public String createQuery() {
        // Column names and placeholders are positional: the Nth name takes the value bound at
        // index N in bind below. Adding, removing or reordering a column means changing this
        // string and the bind indices together. Example: workplaceReservationId is the 13th name,
        // so bind writes the id at index 13.
        return "INSERT OR REPLACE INTO `workplaceReservations` (`dateTimeConfirmed`,`description`,`dateTimeFrom`,`dateTimeCreated`,`dateTimeRecordChanged`,`label_id`,`approvalComment`,`name`,`workplace_id`,`dateTimeApproved`,`labelIdApprovalManager`,`dateTimeCanceled`,`workplaceReservationId`,`dateTimeTo`,`dateTimeClosed`,`status`,`workplace`,`labelData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 18 placeholders from one model. Each nullable getter is tested first, because a
      // null must go through bindNull rather than bindString or bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, WorkplaceReservationModel value) {
        // The same pattern repeats for each column. A null field stores SQL NULL, and the readers
        // turn that NULL back into a null field, so null survives a write and read round trip.
        if (value.getDateTimeConfirmed() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDateTimeConfirmed());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getDateTimeFrom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateTimeFrom());
        }
        if (value.getDateTimeCreated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateTimeCreated());
        }
        if (value.getDateTimeRecordChanged() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateTimeRecordChanged());
        }
        // Numeric ids are written with bindLong. The readers fetch label_id with getLong into a
        // Long, so the value kept here is the one getAll and the filtered queries return.
        if (value.getLabelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLabelId());
        }
        if (value.getApprovalComment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getApprovalComment());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        // The workplace_id column (position 9) is filled from getLotId. All reads below put
        // workplace_id back into the lot id argument of the constructor, so both directions must
        // change together.
        if (value.getLotId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLotId());
        }
        if (value.getDateTimeApproved() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateTimeApproved());
        }
        // The readers fetch this column with getInt into an Integer, so values written here need
        // to stay within int range to read back unchanged.
        if (value.getLabelIdApprovalManager() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLabelIdApprovalManager());
        }
        if (value.getDateTimeCanceled() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateTimeCanceled());
        }
        // The reservation id, which delete and getById use to find the row, is bound at index 13
        // to match the 13th column name.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
        if (value.getDateTimeTo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDateTimeTo());
        }
        if (value.getDateTimeClosed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDateTimeClosed());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
        // The workplace object is not split into columns; the converter packs it into one text
        // value. A null result from the converter stores NULL, and the readers later pass that
        // NULL to toObject as null.
        final String _tmp = __workplaceConverter.fromObject(value.getLot());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        // The label object gets the same treatment in the labelData column, the last placeholder
        // at index 18.
        final String _tmp_1 = __labelModelConverter.fromObject(value.getLabelData());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfWorkplaceReservationModel = new EntityDeletionOrUpdateAdapter<WorkplaceReservationModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id is compared, so one call removes the rows carrying that id and leaves all
        // others in place.
        return "DELETE FROM `workplaceReservations` WHERE `workplaceReservationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkplaceReservationModel value) {
        // With a null id the WHERE clause compares against NULL, which SQL never treats as equal.
        // Such a model deletes no row, and the call still finishes without an error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed whatever its contents.
        final String _query = "DELETE FROM workplaceReservations";
        return _query;
      }
    };
  }

  @Override
  public void updateAll(final List<WorkplaceReservationModel> list) {
    // Room's check that this blocking call is not made from inside a suspending coroutine
    // transaction; it throws instead of running the write.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any element fails to insert, the exception skips
    // setTransactionSuccessful and endTransaction rolls back the rows already written, so the list
    // is stored entirely or not at all. An empty list commits with nothing changed.
    __db.beginTransaction();
    try {
      // Inserts the elements in list order through the shared statement. With INSERT OR REPLACE,
      // two entries that collide on a key leave the later one in the table. Example: entries A
      // then B that share a key leave B stored.
      __insertionAdapterOfWorkplaceReservationModel.insert(list);
      // Marks the work for commit. It is the last step inside try, so nothing that could fail runs
      // after it.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths: it commits if the work was marked successful and rolls back otherwise,
      // and in either case it ends the transaction this method began.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WorkplaceReservationModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-model form of updateAll with the same upsert behaviour. The transaction still
      // matters because REPLACE may delete a conflicting row before inserting, and both steps
      // commit or roll back together.
      __insertionAdapterOfWorkplaceReservationModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WorkplaceReservationModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here; deleting a model that is
      // no longer stored is not treated as an error.
      __deletionAdapterOfWorkplaceReservationModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is taken from the shared holder before the transaction opens. It is
    // given back in finally, after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed, and the count is ignored. Clearing
      // an empty table simply changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing it last lets a later clear call reuse the same compiled statement instead of
      // preparing a new one.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<WorkplaceReservationModel> getAll() {
    // Reads the whole table with no ORDER BY, so the row order is whatever SQLite returns and
    // callers should not depend on it.
    final String _sql = "SELECT * FROM workplaceReservations";
    // Takes a pooled query object sized for zero arguments. It has to go back to the pool through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null passes no cancellation
    // signal. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop rather than once per row.
      // getColumnIndexOrThrow throws if a name is missing, so a table lacking any of these 18
      // columns fails here before any model is built.
      final int _cursorIndexOfDateTimeConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeConfirmed");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDateTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeFrom");
      final int _cursorIndexOfDateTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeCreated");
      final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
      final int _cursorIndexOfApprovalComment = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalComment");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The workplace_id position feeds the lot id argument of the model, mirroring how bind
      // writes getLotId into that column.
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
      final int _cursorIndexOfDateTimeApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeApproved");
      final int _cursorIndexOfLabelIdApprovalManager = CursorUtil.getColumnIndexOrThrow(_cursor, "labelIdApprovalManager");
      final int _cursorIndexOfDateTimeCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeCanceled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceReservationId");
      final int _cursorIndexOfDateTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeTo");
      final int _cursorIndexOfDateTimeClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeClosed");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace");
      final int _cursorIndexOfLabelData = CursorUtil.getColumnIndexOrThrow(_cursor, "labelData");
      // The list is presized to the row count so adding rows needs no regrowth. Zero rows give an
      // empty list, not null.
      final List<WorkplaceReservationModel> _result = new ArrayList<WorkplaceReservationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkplaceReservationModel _item;
        final String _tmpDateTimeConfirmed;
        // Each column is tested with isNull before it is read, because the cursor's typed getters
        // do not hand back null for a NULL value. This test is what keeps an absent value null
        // instead of a default.
        if (_cursor.isNull(_cursorIndexOfDateTimeConfirmed)) {
          _tmpDateTimeConfirmed = null;
        } else {
          _tmpDateTimeConfirmed = _cursor.getString(_cursorIndexOfDateTimeConfirmed);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDateTimeFrom;
        if (_cursor.isNull(_cursorIndexOfDateTimeFrom)) {
          _tmpDateTimeFrom = null;
        } else {
          _tmpDateTimeFrom = _cursor.getString(_cursorIndexOfDateTimeFrom);
        }
        final String _tmpDateTimeCreated;
        if (_cursor.isNull(_cursorIndexOfDateTimeCreated)) {
          _tmpDateTimeCreated = null;
        } else {
          _tmpDateTimeCreated = _cursor.getString(_cursorIndexOfDateTimeCreated);
        }
        final String _tmpDateTimeRecordChanged;
        if (_cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
          _tmpDateTimeRecordChanged = null;
        } else {
          _tmpDateTimeRecordChanged = _cursor.getString(_cursorIndexOfDateTimeRecordChanged);
        }
        final Long _tmpLabelId;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmpLabelId = null;
        } else {
          // label_id comes back as a boxed Long, the same type bind wrote with bindLong.
          _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
        }
        final String _tmpApprovalComment;
        if (_cursor.isNull(_cursorIndexOfApprovalComment)) {
          _tmpApprovalComment = null;
        } else {
          _tmpApprovalComment = _cursor.getString(_cursorIndexOfApprovalComment);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Long _tmpLotId;
        if (_cursor.isNull(_cursorIndexOfLotId)) {
          _tmpLotId = null;
        } else {
          _tmpLotId = _cursor.getLong(_cursorIndexOfLotId);
        }
        final String _tmpDateTimeApproved;
        if (_cursor.isNull(_cursorIndexOfDateTimeApproved)) {
          _tmpDateTimeApproved = null;
        } else {
          _tmpDateTimeApproved = _cursor.getString(_cursorIndexOfDateTimeApproved);
        }
        final Integer _tmpLabelIdApprovalManager;
        if (_cursor.isNull(_cursorIndexOfLabelIdApprovalManager)) {
          _tmpLabelIdApprovalManager = null;
        } else {
          // This column is read as an int, so the model receives an Integer here even though bind
          // wrote it with bindLong.
          _tmpLabelIdApprovalManager = _cursor.getInt(_cursorIndexOfLabelIdApprovalManager);
        }
        final String _tmpDateTimeCanceled;
        if (_cursor.isNull(_cursorIndexOfDateTimeCanceled)) {
          _tmpDateTimeCanceled = null;
        } else {
          _tmpDateTimeCanceled = _cursor.getString(_cursorIndexOfDateTimeCanceled);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpDateTimeTo;
        if (_cursor.isNull(_cursorIndexOfDateTimeTo)) {
          _tmpDateTimeTo = null;
        } else {
          _tmpDateTimeTo = _cursor.getString(_cursorIndexOfDateTimeTo);
        }
        final String _tmpDateTimeClosed;
        if (_cursor.isNull(_cursorIndexOfDateTimeClosed)) {
          _tmpDateTimeClosed = null;
        } else {
          _tmpDateTimeClosed = _cursor.getString(_cursorIndexOfDateTimeClosed);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final WorkplaceModel _tmpLot;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLot);
        }
        // The converter receives null when the workplace column is NULL, so what the model holds
        // for a missing workplace depends on how toObject treats null.
        _tmpLot = __workplaceConverter.toObject(_tmp);
        final LabelModel _tmpLabelData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLabelData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLabelData);
        }
        _tmpLabelData = __labelModelConverter.toObject(_tmp_1);
        // The arguments follow the same order as the INSERT column list. Swapping two arguments of
        // the same type, such as dateTimeFrom and dateTimeTo, would still compile but put each
        // value in the other field.
        _item = new WorkplaceReservationModel(_tmpDateTimeConfirmed,_tmpDescription,_tmpDateTimeFrom,_tmpDateTimeCreated,_tmpDateTimeRecordChanged,_tmpLabelId,_tmpApprovalComment,_tmpName,_tmpLotId,_tmpDateTimeApproved,_tmpLabelIdApprovalManager,_tmpDateTimeCanceled,_tmpId,_tmpDateTimeTo,_tmpDateTimeClosed,_tmpStatus,_tmpLot,_tmpLabelData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, so the pooled query goes back only
      // after nothing reads through it. Both steps run even when a read or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WorkplaceReservationModel getById(final long id) {
    // The id is compared in SQL, and the pooled query was requested with one argument slot for it.
    final String _sql = "SELECT * FROM workplaceReservations WHERE workplaceReservationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as argument 1 instead of being placed in the SQL text.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateTimeConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeConfirmed");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDateTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeFrom");
      final int _cursorIndexOfDateTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeCreated");
      final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
      final int _cursorIndexOfApprovalComment = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalComment");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
      final int _cursorIndexOfDateTimeApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeApproved");
      final int _cursorIndexOfLabelIdApprovalManager = CursorUtil.getColumnIndexOrThrow(_cursor, "labelIdApprovalManager");
      final int _cursorIndexOfDateTimeCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeCanceled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceReservationId");
      final int _cursorIndexOfDateTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeTo");
      final int _cursorIndexOfDateTimeClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeClosed");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace");
      final int _cursorIndexOfLabelData = CursorUtil.getColumnIndexOrThrow(_cursor, "labelData");
      final WorkplaceReservationModel _result;
      // Only the first row is mapped. If more than one row carried the same id, the rest would be
      // skipped.
      if(_cursor.moveToFirst()) {
        final String _tmpDateTimeConfirmed;
        if (_cursor.isNull(_cursorIndexOfDateTimeConfirmed)) {
          _tmpDateTimeConfirmed = null;
        } else {
          _tmpDateTimeConfirmed = _cursor.getString(_cursorIndexOfDateTimeConfirmed);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDateTimeFrom;
        if (_cursor.isNull(_cursorIndexOfDateTimeFrom)) {
          _tmpDateTimeFrom = null;
        } else {
          _tmpDateTimeFrom = _cursor.getString(_cursorIndexOfDateTimeFrom);
        }
        final String _tmpDateTimeCreated;
        if (_cursor.isNull(_cursorIndexOfDateTimeCreated)) {
          _tmpDateTimeCreated = null;
        } else {
          _tmpDateTimeCreated = _cursor.getString(_cursorIndexOfDateTimeCreated);
        }
        final String _tmpDateTimeRecordChanged;
        if (_cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
          _tmpDateTimeRecordChanged = null;
        } else {
          _tmpDateTimeRecordChanged = _cursor.getString(_cursorIndexOfDateTimeRecordChanged);
        }
        final Long _tmpLabelId;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmpLabelId = null;
        } else {
          _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
        }
        final String _tmpApprovalComment;
        if (_cursor.isNull(_cursorIndexOfApprovalComment)) {
          _tmpApprovalComment = null;
        } else {
          _tmpApprovalComment = _cursor.getString(_cursorIndexOfApprovalComment);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Long _tmpLotId;
        if (_cursor.isNull(_cursorIndexOfLotId)) {
          _tmpLotId = null;
        } else {
          _tmpLotId = _cursor.getLong(_cursorIndexOfLotId);
        }
        final String _tmpDateTimeApproved;
        if (_cursor.isNull(_cursorIndexOfDateTimeApproved)) {
          _tmpDateTimeApproved = null;
        } else {
          _tmpDateTimeApproved = _cursor.getString(_cursorIndexOfDateTimeApproved);
        }
        final Integer _tmpLabelIdApprovalManager;
        if (_cursor.isNull(_cursorIndexOfLabelIdApprovalManager)) {
          _tmpLabelIdApprovalManager = null;
        } else {
          _tmpLabelIdApprovalManager = _cursor.getInt(_cursorIndexOfLabelIdApprovalManager);
        }
        final String _tmpDateTimeCanceled;
        if (_cursor.isNull(_cursorIndexOfDateTimeCanceled)) {
          _tmpDateTimeCanceled = null;
        } else {
          _tmpDateTimeCanceled = _cursor.getString(_cursorIndexOfDateTimeCanceled);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpDateTimeTo;
        if (_cursor.isNull(_cursorIndexOfDateTimeTo)) {
          _tmpDateTimeTo = null;
        } else {
          _tmpDateTimeTo = _cursor.getString(_cursorIndexOfDateTimeTo);
        }
        final String _tmpDateTimeClosed;
        if (_cursor.isNull(_cursorIndexOfDateTimeClosed)) {
          _tmpDateTimeClosed = null;
        } else {
          _tmpDateTimeClosed = _cursor.getString(_cursorIndexOfDateTimeClosed);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final WorkplaceModel _tmpLot;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLot);
        }
        _tmpLot = __workplaceConverter.toObject(_tmp);
        final LabelModel _tmpLabelData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLabelData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLabelData);
        }
        _tmpLabelData = __labelModelConverter.toObject(_tmp_1);
        // Built with the same argument order as in getAll, so the two methods must change together
        // with the model's constructor.
        _result = new WorkplaceReservationModel(_tmpDateTimeConfirmed,_tmpDescription,_tmpDateTimeFrom,_tmpDateTimeCreated,_tmpDateTimeRecordChanged,_tmpLabelId,_tmpApprovalComment,_tmpName,_tmpLotId,_tmpDateTimeApproved,_tmpLabelIdApprovalManager,_tmpDateTimeCanceled,_tmpId,_tmpDateTimeTo,_tmpDateTimeClosed,_tmpStatus,_tmpLot,_tmpLabelData);
      } else {
        // With no matching row the method returns null rather than throwing, so callers must check
        // the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on the workplace_id column, the same column that holds the model's lot id. Returns an
  // empty list when no reservation matches.
  @Override
  public List<WorkplaceReservationModel> getByWorkplacesId(final long id) {
    final String _sql = "SELECT * FROM workplaceReservations WHERE workplace_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id is bound as argument 1. Rows with a NULL workplace_id never equal it and are not
    // returned.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateTimeConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeConfirmed");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDateTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeFrom");
      final int _cursorIndexOfDateTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeCreated");
      final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
      final int _cursorIndexOfApprovalComment = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalComment");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
      final int _cursorIndexOfDateTimeApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeApproved");
      final int _cursorIndexOfLabelIdApprovalManager = CursorUtil.getColumnIndexOrThrow(_cursor, "labelIdApprovalManager");
      final int _cursorIndexOfDateTimeCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeCanceled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceReservationId");
      final int _cursorIndexOfDateTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeTo");
      final int _cursorIndexOfDateTimeClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeClosed");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace");
      final int _cursorIndexOfLabelData = CursorUtil.getColumnIndexOrThrow(_cursor, "labelData");
      final List<WorkplaceReservationModel> _result = new ArrayList<WorkplaceReservationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkplaceReservationModel _item;
        final String _tmpDateTimeConfirmed;
        if (_cursor.isNull(_cursorIndexOfDateTimeConfirmed)) {
          _tmpDateTimeConfirmed = null;
        } else {
          _tmpDateTimeConfirmed = _cursor.getString(_cursorIndexOfDateTimeConfirmed);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDateTimeFrom;
        if (_cursor.isNull(_cursorIndexOfDateTimeFrom)) {
          _tmpDateTimeFrom = null;
        } else {
          _tmpDateTimeFrom = _cursor.getString(_cursorIndexOfDateTimeFrom);
        }
        final String _tmpDateTimeCreated;
        if (_cursor.isNull(_cursorIndexOfDateTimeCreated)) {
          _tmpDateTimeCreated = null;
        } else {
          _tmpDateTimeCreated = _cursor.getString(_cursorIndexOfDateTimeCreated);
        }
        final String _tmpDateTimeRecordChanged;
        if (_cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
          _tmpDateTimeRecordChanged = null;
        } else {
          _tmpDateTimeRecordChanged = _cursor.getString(_cursorIndexOfDateTimeRecordChanged);
        }
        final Long _tmpLabelId;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmpLabelId = null;
        } else {
          _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
        }
        final String _tmpApprovalComment;
        if (_cursor.isNull(_cursorIndexOfApprovalComment)) {
          _tmpApprovalComment = null;
        } else {
          _tmpApprovalComment = _cursor.getString(_cursorIndexOfApprovalComment);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Long _tmpLotId;
        if (_cursor.isNull(_cursorIndexOfLotId)) {
          _tmpLotId = null;
        } else {
          // Because the query filters on this column, each returned model's lot id equals the
          // argument. Example: getByWorkplacesId(5) returns only models whose lot id is 5.
          _tmpLotId = _cursor.getLong(_cursorIndexOfLotId);
        }
        final String _tmpDateTimeApproved;
        if (_cursor.isNull(_cursorIndexOfDateTimeApproved)) {
          _tmpDateTimeApproved = null;
        } else {
          _tmpDateTimeApproved = _cursor.getString(_cursorIndexOfDateTimeApproved);
        }
        final Integer _tmpLabelIdApprovalManager;
        if (_cursor.isNull(_cursorIndexOfLabelIdApprovalManager)) {
          _tmpLabelIdApprovalManager = null;
        } else {
          _tmpLabelIdApprovalManager = _cursor.getInt(_cursorIndexOfLabelIdApprovalManager);
        }
        final String _tmpDateTimeCanceled;
        if (_cursor.isNull(_cursorIndexOfDateTimeCanceled)) {
          _tmpDateTimeCanceled = null;
        } else {
          _tmpDateTimeCanceled = _cursor.getString(_cursorIndexOfDateTimeCanceled);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpDateTimeTo;
        if (_cursor.isNull(_cursorIndexOfDateTimeTo)) {
          _tmpDateTimeTo = null;
        } else {
          _tmpDateTimeTo = _cursor.getString(_cursorIndexOfDateTimeTo);
        }
        final String _tmpDateTimeClosed;
        if (_cursor.isNull(_cursorIndexOfDateTimeClosed)) {
          _tmpDateTimeClosed = null;
        } else {
          _tmpDateTimeClosed = _cursor.getString(_cursorIndexOfDateTimeClosed);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final WorkplaceModel _tmpLot;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLot);
        }
        _tmpLot = __workplaceConverter.toObject(_tmp);
        final LabelModel _tmpLabelData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLabelData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLabelData);
        }
        _tmpLabelData = __labelModelConverter.toObject(_tmp_1);
        _item = new WorkplaceReservationModel(_tmpDateTimeConfirmed,_tmpDescription,_tmpDateTimeFrom,_tmpDateTimeCreated,_tmpDateTimeRecordChanged,_tmpLabelId,_tmpApprovalComment,_tmpName,_tmpLotId,_tmpDateTimeApproved,_tmpLabelIdApprovalManager,_tmpDateTimeCanceled,_tmpId,_tmpDateTimeTo,_tmpDateTimeClosed,_tmpStatus,_tmpLot,_tmpLabelData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on the label_id column and returns every matching reservation. The list is empty when
  // none match.
  @Override
  public List<WorkplaceReservationModel> getByLabelId(final long id) {
    final String _sql = "SELECT * FROM workplaceReservations WHERE label_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateTimeConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeConfirmed");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDateTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeFrom");
      final int _cursorIndexOfDateTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeCreated");
      final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
      final int _cursorIndexOfApprovalComment = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalComment");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace_id");
      final int _cursorIndexOfDateTimeApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeApproved");
      final int _cursorIndexOfLabelIdApprovalManager = CursorUtil.getColumnIndexOrThrow(_cursor, "labelIdApprovalManager");
      final int _cursorIndexOfDateTimeCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeCanceled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceReservationId");
      final int _cursorIndexOfDateTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeTo");
      final int _cursorIndexOfDateTimeClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeClosed");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "workplace");
      final int _cursorIndexOfLabelData = CursorUtil.getColumnIndexOrThrow(_cursor, "labelData");
      final List<WorkplaceReservationModel> _result = new ArrayList<WorkplaceReservationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkplaceReservationModel _item;
        final String _tmpDateTimeConfirmed;
        if (_cursor.isNull(_cursorIndexOfDateTimeConfirmed)) {
          _tmpDateTimeConfirmed = null;
        } else {
          _tmpDateTimeConfirmed = _cursor.getString(_cursorIndexOfDateTimeConfirmed);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDateTimeFrom;
        if (_cursor.isNull(_cursorIndexOfDateTimeFrom)) {
          _tmpDateTimeFrom = null;
        } else {
          _tmpDateTimeFrom = _cursor.getString(_cursorIndexOfDateTimeFrom);
        }
        final String _tmpDateTimeCreated;
        if (_cursor.isNull(_cursorIndexOfDateTimeCreated)) {
          _tmpDateTimeCreated = null;
        } else {
          _tmpDateTimeCreated = _cursor.getString(_cursorIndexOfDateTimeCreated);
        }
        final String _tmpDateTimeRecordChanged;
        if (_cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
          _tmpDateTimeRecordChanged = null;
        } else {
          _tmpDateTimeRecordChanged = _cursor.getString(_cursorIndexOfDateTimeRecordChanged);
        }
        final Long _tmpLabelId;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmpLabelId = null;
        } else {
          // The query filters on label_id, so this value equals the requested id for each row.
          // Rows with a NULL label_id never match and so never reach this point.
          _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
        }
        final String _tmpApprovalComment;
        if (_cursor.isNull(_cursorIndexOfApprovalComment)) {
          _tmpApprovalComment = null;
        } else {
          _tmpApprovalComment = _cursor.getString(_cursorIndexOfApprovalComment);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Long _tmpLotId;
        if (_cursor.isNull(_cursorIndexOfLotId)) {
          _tmpLotId = null;
        } else {
          _tmpLotId = _cursor.getLong(_cursorIndexOfLotId);
        }
        final String _tmpDateTimeApproved;
        if (_cursor.isNull(_cursorIndexOfDateTimeApproved)) {
          _tmpDateTimeApproved = null;
        } else {
          _tmpDateTimeApproved = _cursor.getString(_cursorIndexOfDateTimeApproved);
        }
        final Integer _tmpLabelIdApprovalManager;
        if (_cursor.isNull(_cursorIndexOfLabelIdApprovalManager)) {
          _tmpLabelIdApprovalManager = null;
        } else {
          _tmpLabelIdApprovalManager = _cursor.getInt(_cursorIndexOfLabelIdApprovalManager);
        }
        final String _tmpDateTimeCanceled;
        if (_cursor.isNull(_cursorIndexOfDateTimeCanceled)) {
          _tmpDateTimeCanceled = null;
        } else {
          _tmpDateTimeCanceled = _cursor.getString(_cursorIndexOfDateTimeCanceled);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpDateTimeTo;
        if (_cursor.isNull(_cursorIndexOfDateTimeTo)) {
          _tmpDateTimeTo = null;
        } else {
          _tmpDateTimeTo = _cursor.getString(_cursorIndexOfDateTimeTo);
        }
        final String _tmpDateTimeClosed;
        if (_cursor.isNull(_cursorIndexOfDateTimeClosed)) {
          _tmpDateTimeClosed = null;
        } else {
          _tmpDateTimeClosed = _cursor.getString(_cursorIndexOfDateTimeClosed);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final WorkplaceModel _tmpLot;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLot);
        }
        _tmpLot = __workplaceConverter.toObject(_tmp);
        final LabelModel _tmpLabelData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLabelData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLabelData);
        }
        _tmpLabelData = __labelModelConverter.toObject(_tmp_1);
        _item = new WorkplaceReservationModel(_tmpDateTimeConfirmed,_tmpDescription,_tmpDateTimeFrom,_tmpDateTimeCreated,_tmpDateTimeRecordChanged,_tmpLabelId,_tmpApprovalComment,_tmpName,_tmpLotId,_tmpDateTimeApproved,_tmpLabelIdApprovalManager,_tmpDateTimeCanceled,_tmpId,_tmpDateTimeTo,_tmpDateTimeClosed,_tmpStatus,_tmpLot,_tmpLabelData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WorkplaceReservationModel> getReservations(final SupportSQLiteQuery query) {
    // Runs a query built entirely by the caller, with its own SQL and arguments. Because the
    // mapper below accepts missing columns, the query may select only some of the 18 columns.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Column lookup is left to the mapper, which repeats the 18 name lookups for each row it is
      // given.
      final List<WorkplaceReservationModel> _result = new ArrayList<WorkplaceReservationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkplaceReservationModel _item;
        _item = __entityCursorConverter_comNlmkMcsDataLayerModelWorkplacesBookingStatusWorkplaceReservationModel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here. The query object belongs to the caller and is not
      // released.
      _cursor.close();
    }
  }

  // Reports no converters that must be supplied from outside; the two converters this class uses
  // are created directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one model from the cursor's current row without moving the cursor; getReservations runs
  // the moveToNext loop and calls this once per row.
  private WorkplaceReservationModel __entityCursorConverter_comNlmkMcsDataLayerModelWorkplacesBookingStatusWorkplaceReservationModel(
      final Cursor cursor) {
    final WorkplaceReservationModel _entity;
    // getColumnIndex returns -1 for a column the query did not select, instead of throwing as the
    // fixed queries do, so partial result sets can still be mapped.
    final int _cursorIndexOfDateTimeConfirmed = cursor.getColumnIndex("dateTimeConfirmed");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfDateTimeFrom = cursor.getColumnIndex("dateTimeFrom");
    final int _cursorIndexOfDateTimeCreated = cursor.getColumnIndex("dateTimeCreated");
    final int _cursorIndexOfDateTimeRecordChanged = cursor.getColumnIndex("dateTimeRecordChanged");
    final int _cursorIndexOfLabelId = cursor.getColumnIndex("label_id");
    final int _cursorIndexOfApprovalComment = cursor.getColumnIndex("approvalComment");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfLotId = cursor.getColumnIndex("workplace_id");
    final int _cursorIndexOfDateTimeApproved = cursor.getColumnIndex("dateTimeApproved");
    final int _cursorIndexOfLabelIdApprovalManager = cursor.getColumnIndex("labelIdApprovalManager");
    final int _cursorIndexOfDateTimeCanceled = cursor.getColumnIndex("dateTimeCanceled");
    final int _cursorIndexOfId = cursor.getColumnIndex("workplaceReservationId");
    final int _cursorIndexOfDateTimeTo = cursor.getColumnIndex("dateTimeTo");
    final int _cursorIndexOfDateTimeClosed = cursor.getColumnIndex("dateTimeClosed");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfLot = cursor.getColumnIndex("workplace");
    final int _cursorIndexOfLabelData = cursor.getColumnIndex("labelData");
    {
      final String _tmpDateTimeConfirmed;
      // A missing column and a NULL value both give null. Example: a query selecting only
      // workplaceReservationId and name yields models whose other 16 fields are null.
      if (_cursorIndexOfDateTimeConfirmed == -1 || cursor.isNull(_cursorIndexOfDateTimeConfirmed)) {
        _tmpDateTimeConfirmed = null;
      } else {
        _tmpDateTimeConfirmed = cursor.getString(_cursorIndexOfDateTimeConfirmed);
      }
      final String _tmpDescription;
      if (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
      final String _tmpDateTimeFrom;
      if (_cursorIndexOfDateTimeFrom == -1 || cursor.isNull(_cursorIndexOfDateTimeFrom)) {
        _tmpDateTimeFrom = null;
      } else {
        _tmpDateTimeFrom = cursor.getString(_cursorIndexOfDateTimeFrom);
      }
      final String _tmpDateTimeCreated;
      if (_cursorIndexOfDateTimeCreated == -1 || cursor.isNull(_cursorIndexOfDateTimeCreated)) {
        _tmpDateTimeCreated = null;
      } else {
        _tmpDateTimeCreated = cursor.getString(_cursorIndexOfDateTimeCreated);
      }
      final String _tmpDateTimeRecordChanged;
      if (_cursorIndexOfDateTimeRecordChanged == -1 || cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
        _tmpDateTimeRecordChanged = null;
      } else {
        _tmpDateTimeRecordChanged = cursor.getString(_cursorIndexOfDateTimeRecordChanged);
      }
      final Long _tmpLabelId;
      if (_cursorIndexOfLabelId == -1 || cursor.isNull(_cursorIndexOfLabelId)) {
        _tmpLabelId = null;
      } else {
        _tmpLabelId = cursor.getLong(_cursorIndexOfLabelId);
      }
      final String _tmpApprovalComment;
      if (_cursorIndexOfApprovalComment == -1 || cursor.isNull(_cursorIndexOfApprovalComment)) {
        _tmpApprovalComment = null;
      } else {
        _tmpApprovalComment = cursor.getString(_cursorIndexOfApprovalComment);
      }
      final String _tmpName;
      if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      final Long _tmpLotId;
      if (_cursorIndexOfLotId == -1 || cursor.isNull(_cursorIndexOfLotId)) {
        _tmpLotId = null;
      } else {
        _tmpLotId = cursor.getLong(_cursorIndexOfLotId);
      }
      final String _tmpDateTimeApproved;
      if (_cursorIndexOfDateTimeApproved == -1 || cursor.isNull(_cursorIndexOfDateTimeApproved)) {
        _tmpDateTimeApproved = null;
      } else {
        _tmpDateTimeApproved = cursor.getString(_cursorIndexOfDateTimeApproved);
      }
      final Integer _tmpLabelIdApprovalManager;
      if (_cursorIndexOfLabelIdApprovalManager == -1 || cursor.isNull(_cursorIndexOfLabelIdApprovalManager)) {
        _tmpLabelIdApprovalManager = null;
      } else {
        // Read as an int, as in the fixed queries, so the model receives an Integer for this
        // column.
        _tmpLabelIdApprovalManager = cursor.getInt(_cursorIndexOfLabelIdApprovalManager);
      }
      final String _tmpDateTimeCanceled;
      if (_cursorIndexOfDateTimeCanceled == -1 || cursor.isNull(_cursorIndexOfDateTimeCanceled)) {
        _tmpDateTimeCanceled = null;
      } else {
        _tmpDateTimeCanceled = cursor.getString(_cursorIndexOfDateTimeCanceled);
      }
      final Long _tmpId;
      if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      final String _tmpDateTimeTo;
      if (_cursorIndexOfDateTimeTo == -1 || cursor.isNull(_cursorIndexOfDateTimeTo)) {
        _tmpDateTimeTo = null;
      } else {
        _tmpDateTimeTo = cursor.getString(_cursorIndexOfDateTimeTo);
      }
      final String _tmpDateTimeClosed;
      if (_cursorIndexOfDateTimeClosed == -1 || cursor.isNull(_cursorIndexOfDateTimeClosed)) {
        _tmpDateTimeClosed = null;
      } else {
        _tmpDateTimeClosed = cursor.getString(_cursorIndexOfDateTimeClosed);
      }
      final String _tmpStatus;
      if (_cursorIndexOfStatus == -1 || cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
      final WorkplaceModel _tmpLot;
      // An absent workplace column skips the converter and sets null directly, whereas a present
      // but NULL column still passes null through toObject. The two cases can therefore differ if
      // toObject turns null into something else.
      if (_cursorIndexOfLot == -1) {
        _tmpLot = null;
      } else {
        final String _tmp;
        if (cursor.isNull(_cursorIndexOfLot)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(_cursorIndexOfLot);
        }
        _tmpLot = __workplaceConverter.toObject(_tmp);
      }
      final LabelModel _tmpLabelData;
      // The labelData column follows the same split between an absent column, which sets null
      // directly, and a NULL value, which goes through the converter.
      if (_cursorIndexOfLabelData == -1) {
        _tmpLabelData = null;
      } else {
        final String _tmp_1;
        if (cursor.isNull(_cursorIndexOfLabelData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = cursor.getString(_cursorIndexOfLabelData);
        }
        _tmpLabelData = __labelModelConverter.toObject(_tmp_1);
      }
      // Constructor argument order must match the model's constructor. The workplace_id value goes
      // into the lot id position and the workplace object into the lot position.
      _entity = new WorkplaceReservationModel(_tmpDateTimeConfirmed,_tmpDescription,_tmpDateTimeFrom,_tmpDateTimeCreated,_tmpDateTimeRecordChanged,_tmpLabelId,_tmpApprovalComment,_tmpName,_tmpLotId,_tmpDateTimeApproved,_tmpLabelIdApprovalManager,_tmpDateTimeCanceled,_tmpId,_tmpDateTimeTo,_tmpDateTimeClosed,_tmpStatus,_tmpLot,_tmpLabelData);
    }
    // The finished model goes back to getReservations, which appends it to its result list.
    return _entity;
  }
}
