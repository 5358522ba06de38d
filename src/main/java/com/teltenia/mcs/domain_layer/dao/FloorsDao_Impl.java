/*
 * Caches building floors in the floors table and serves them back whole, by id, as ids only, or
 * split by whether their map image loaded. A floor's isImageLoaded flag is stored inverted in the
 * imageFailed column, with 0 for loaded and 1 for failed. The full-row reads map it back with ==
 * 0, and the filters in getFirst, getImageFailed and getCount compare imageFailed against those
 * stored values. update, updateAll and delete go through entity adapters, clear and deleteByIds
 * through DELETE statements, and each write runs in its own transaction. The full-row reads build
 * FloorModel through its sixteen-argument constructor, in column order.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FloorsDao_Impl implements FloorsDao {
  private final RoomDatabase __db;

  // Compiled once and reused by clear, which removes every floor.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Insert adapter with OR ABORT: a constraint conflict makes the insert fail and raise instead of
  // touching the existing row.
  private final EntityInsertionAdapter<FloorModel> __insertionAdapterOfFloorModel;

  // Second insert adapter over the same columns but with OR REPLACE. update and updateAll use it,
  // so a floor saved again overwrites the stored row.
  private final EntityInsertionAdapter<FloorModel> __insertionAdapterOfFloorModel_1;

  // Deletes by the entity's id only; the other fields of the passed floor play no part.
  private final EntityDeletionOrUpdateAdapter<FloorModel> __deletionAdapterOfFloorModel;

  public FloorsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from floors";
        return _query;
      }
    };
    this.__insertionAdapterOfFloorModel = new EntityInsertionAdapter<FloorModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The sixteen placeholders follow the column order listed here, and bind must fill them in
        // exactly that order.
        return "INSERT OR ABORT INTO `floors` (`navigineLocationId`,`description`,`mapPixelsInMeter`,`navigineSublocationId`,`buildingId`,`mapHeight`,`sequence`,`mapImageUrl`,`dateTimeRecordChanged`,`name`,`floorNumber`,`id`,`mapWidth`,`createdAt`,`updatedAt`,`imageFailed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FloorModel entity) {
        // Each nullable Integer, Long or String is bound as NULL when absent, which keeps the
        // placeholder numbers fixed. Numeric fields use bindLong and text uses bindString.
        if (entity.getNavigineLocationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getNavigineLocationId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDescription());
        }
        if (entity.getMapPixelsInMeter() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getMapPixelsInMeter());
        }
        if (entity.getNavigineSublocationId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getNavigineSublocationId());
        }
        if (entity.getBuildingId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBuildingId());
        }
        if (entity.getMapHeight() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getMapHeight());
        }
        if (entity.getSequence() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSequence());
        }
        if (entity.getMapImageUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMapImageUrl());
        }
        if (entity.getDateTimeRecordChanged() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDateTimeRecordChanged());
        }
        if (entity.getName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getName());
        }
        if (entity.getFloorNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getFloorNumber());
        }
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getId());
        }
        if (entity.getMapWidth() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getMapWidth());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getUpdatedAt());
        }
        // The flag is stored inverted: a loaded image stores 0 and a failed one stores 1 in
        // imageFailed. For example, isImageLoaded true binds 0, which getFirst's imageFailed = 0
        // filter then selects.
        final int _tmp = entity.isImageLoaded() ? 0 : 1;
        statement.bindLong(16, _tmp);
      }
    };
    this.__insertionAdapterOfFloorModel_1 = new EntityInsertionAdapter<FloorModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The binding is identical to the ABORT adapter and only the conflict clause differs, so
        // any change to the column list must be made in both adapters.
        return "INSERT OR REPLACE INTO `floors` (`navigineLocationId`,`description`,`mapPixelsInMeter`,`navigineSublocationId`,`buildingId`,`mapHeight`,`sequence`,`mapImageUrl`,`dateTimeRecordChanged`,`name`,`floorNumber`,`id`,`mapWidth`,`createdAt`,`updatedAt`,`imageFailed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FloorModel entity) {
        if (entity.getNavigineLocationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getNavigineLocationId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDescription());
        }
        if (entity.getMapPixelsInMeter() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getMapPixelsInMeter());
        }
        if (entity.getNavigineSublocationId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getNavigineSublocationId());
        }
        if (entity.getBuildingId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBuildingId());
        }
        if (entity.getMapHeight() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getMapHeight());
        }
        if (entity.getSequence() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSequence());
        }
        if (entity.getMapImageUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMapImageUrl());
        }
        if (entity.getDateTimeRecordChanged() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDateTimeRecordChanged());
        }
        if (entity.getName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getName());
        }
        if (entity.getFloorNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getFloorNumber());
        }
        // Placeholder 12 carries id, which is also the only column that the deletion adapter and
        // getById match on.
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getId());
        }
        if (entity.getMapWidth() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getMapWidth());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getUpdatedAt());
        }
        // Uses the same inverted encoding as the other adapter. Keep both adapters consistent with
        // the == 0 check on the read side.
        final int _tmp = entity.isImageLoaded() ? 0 : 1;
        statement.bindLong(16, _tmp);
      }
    };
    this.__deletionAdapterOfFloorModel = new EntityDeletionOrUpdateAdapter<FloorModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `floors` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FloorModel entity) {
        // A floor with a null id binds NULL, and id = NULL matches no row, so deleting such a
        // floor removes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in the outer finally,
    // whichever way the delete ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<FloorModel> getAll() {
    final String _sql = "select * from floors";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard stops this blocking read from being issued from inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name once per call. The imageFailed index is kept under the
      // isImageLoaded name because it feeds that field after inversion.
      final int _cursorIndexOfNavigineLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "navigineLocationId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMapPixelsInMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "mapPixelsInMeter");
      final int _cursorIndexOfNavigineSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "navigineSublocationId");
      final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingId");
      final int _cursorIndexOfMapHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "mapHeight");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMapImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mapImageUrl");
      final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFloorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNumber");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMapWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "mapWidth");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFailed");
      // The list is sized to the row count up front, so it does not regrow while rows are copied.
      final List<FloorModel> _result = new ArrayList<FloorModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FloorModel _item;
        final Integer _tmpNavigineLocationId;
        // Integer fields are read with getInt, and the Long fields buildingId and id with getLong.
        // Each read happens only after an isNull check, so an absent value stays null rather than
        // becoming a number.
        if (_cursor.isNull(_cursorIndexOfNavigineLocationId)) {
          _tmpNavigineLocationId = null;
        } else {
          _tmpNavigineLocationId = _cursor.getInt(_cursorIndexOfNavigineLocationId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Integer _tmpMapPixelsInMeter;
        if (_cursor.isNull(_cursorIndexOfMapPixelsInMeter)) {
          _tmpMapPixelsInMeter = null;
        } else {
          _tmpMapPixelsInMeter = _cursor.getInt(_cursorIndexOfMapPixelsInMeter);
        }
        final Integer _tmpNavigineSublocationId;
        if (_cursor.isNull(_cursorIndexOfNavigineSublocationId)) {
          _tmpNavigineSublocationId = null;
        } else {
          _tmpNavigineSublocationId = _cursor.getInt(_cursorIndexOfNavigineSublocationId);
        }
        final Long _tmpBuildingId;
        if (_cursor.isNull(_cursorIndexOfBuildingId)) {
          _tmpBuildingId = null;
        } else {
          _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
        }
        final Integer _tmpMapHeight;
        if (_cursor.isNull(_cursorIndexOfMapHeight)) {
          _tmpMapHeight = null;
        } else {
          _tmpMapHeight = _cursor.getInt(_cursorIndexOfMapHeight);
        }
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        final String _tmpMapImageUrl;
        if (_cursor.isNull(_cursorIndexOfMapImageUrl)) {
          _tmpMapImageUrl = null;
        } else {
          _tmpMapImageUrl = _cursor.getString(_cursorIndexOfMapImageUrl);
        }
        final String _tmpDateTimeRecordChanged;
        if (_cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
          _tmpDateTimeRecordChanged = null;
        } else {
          _tmpDateTimeRecordChanged = _cursor.getString(_cursorIndexOfDateTimeRecordChanged);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpFloorNumber;
        if (_cursor.isNull(_cursorIndexOfFloorNumber)) {
          _tmpFloorNumber = null;
        } else {
          _tmpFloorNumber = _cursor.getInt(_cursorIndexOfFloorNumber);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpMapWidth;
        if (_cursor.isNull(_cursorIndexOfMapWidth)) {
          _tmpMapWidth = null;
        } else {
          _tmpMapWidth = _cursor.getInt(_cursorIndexOfMapWidth);
        }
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
        final int _tmp;
        // imageFailed 0 becomes isImageLoaded true, and any other value becomes false; for
        // example, a stored 1 yields false.
        _tmp = _cursor.getInt(_cursorIndexOfIsImageLoaded);
        _tmpIsImageLoaded = _tmp == 0;
        // The constructor takes the sixteen values in the column order of the insert statements.
        // Swapping two arguments of the same type here would still compile but would mix up
        // fields.
        _item = new FloorModel(_tmpNavigineLocationId,_tmpDescription,_tmpMapPixelsInMeter,_tmpNavigineSublocationId,_tmpBuildingId,_tmpMapHeight,_tmpSequence,_tmpMapImageUrl,_tmpDateTimeRecordChanged,_tmpName,_tmpFloorNumber,_tmpId,_tmpMapWidth,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned in finally, so neither leaks if a read
      // or the constructor throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FloorModel getFirst() {
    // Picks one floor whose image loaded. There is no ORDER BY, so which matching row SQLite
    // returns is not fixed, and callers get some loaded floor rather than a particular one.
    final String _sql = "select * from floors where imageFailed = 0 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved the same way as in getAll, even though at most one row is read.
      final int _cursorIndexOfNavigineLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "navigineLocationId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMapPixelsInMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "mapPixelsInMeter");
      final int _cursorIndexOfNavigineSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "navigineSublocationId");
      final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingId");
      final int _cursorIndexOfMapHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "mapHeight");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMapImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mapImageUrl");
      final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFloorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNumber");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMapWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "mapWidth");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFailed");
      final FloorModel _result;
      // moveToFirst is false when no floor has imageFailed = 0, and the method then returns null
      // instead of throwing.
      if (_cursor.moveToFirst()) {
        final Integer _tmpNavigineLocationId;
        if (_cursor.isNull(_cursorIndexOfNavigineLocationId)) {
          _tmpNavigineLocationId = null;
        } else {
          _tmpNavigineLocationId = _cursor.getInt(_cursorIndexOfNavigineLocationId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Integer _tmpMapPixelsInMeter;
        if (_cursor.isNull(_cursorIndexOfMapPixelsInMeter)) {
          _tmpMapPixelsInMeter = null;
        } else {
          _tmpMapPixelsInMeter = _cursor.getInt(_cursorIndexOfMapPixelsInMeter);
        }
        final Integer _tmpNavigineSublocationId;
        if (_cursor.isNull(_cursorIndexOfNavigineSublocationId)) {
          _tmpNavigineSublocationId = null;
        } else {
          _tmpNavigineSublocationId = _cursor.getInt(_cursorIndexOfNavigineSublocationId);
        }
        final Long _tmpBuildingId;
        if (_cursor.isNull(_cursorIndexOfBuildingId)) {
          _tmpBuildingId = null;
        } else {
          _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
        }
        final Integer _tmpMapHeight;
        if (_cursor.isNull(_cursorIndexOfMapHeight)) {
          _tmpMapHeight = null;
        } else {
          _tmpMapHeight = _cursor.getInt(_cursorIndexOfMapHeight);
        }
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        final String _tmpMapImageUrl;
        if (_cursor.isNull(_cursorIndexOfMapImageUrl)) {
          _tmpMapImageUrl = null;
        } else {
          _tmpMapImageUrl = _cursor.getString(_cursorIndexOfMapImageUrl);
        }
        final String _tmpDateTimeRecordChanged;
        if (_cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
          _tmpDateTimeRecordChanged = null;
        } else {
          _tmpDateTimeRecordChanged = _cursor.getString(_cursorIndexOfDateTimeRecordChanged);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpFloorNumber;
        if (_cursor.isNull(_cursorIndexOfFloorNumber)) {
          _tmpFloorNumber = null;
        } else {
          _tmpFloorNumber = _cursor.getInt(_cursorIndexOfFloorNumber);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpMapWidth;
        if (_cursor.isNull(_cursorIndexOfMapWidth)) {
          _tmpMapWidth = null;
        } else {
          _tmpMapWidth = _cursor.getInt(_cursorIndexOfMapWidth);
        }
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsImageLoaded);
        _tmpIsImageLoaded = _tmp == 0;
        _result = new FloorModel(_tmpNavigineLocationId,_tmpDescription,_tmpMapPixelsInMeter,_tmpNavigineSublocationId,_tmpBuildingId,_tmpMapHeight,_tmpSequence,_tmpMapImageUrl,_tmpDateTimeRecordChanged,_tmpName,_tmpFloorNumber,_tmpId,_tmpMapWidth,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final FloorModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, so saving a floor whose key already exists overwrites that row.
      __insertionAdapterOfFloorModel_1.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<FloorModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is one transaction, so an exception part way through rolls back the floors
      // already written from it.
      __insertionAdapterOfFloorModel_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FloorModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the id-based DELETE for this floor. The number of rows removed is not passed
      // back to the caller.
      __deletionAdapterOfFloorModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FloorModel getById(final long id) {
    // Looks up one floor by id with limit 1, binding the long to the single placeholder of the
    // pooled query.
    final String _sql = "select * from floors where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNavigineLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "navigineLocationId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMapPixelsInMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "mapPixelsInMeter");
      final int _cursorIndexOfNavigineSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "navigineSublocationId");
      final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingId");
      final int _cursorIndexOfMapHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "mapHeight");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMapImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mapImageUrl");
      final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFloorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNumber");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMapWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "mapWidth");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFailed");
      final FloorModel _result;
      // An id with no stored floor leaves the cursor empty, and the method then returns null.
      if (_cursor.moveToFirst()) {
        final Integer _tmpNavigineLocationId;
        if (_cursor.isNull(_cursorIndexOfNavigineLocationId)) {
          _tmpNavigineLocationId = null;
        } else {
          _tmpNavigineLocationId = _cursor.getInt(_cursorIndexOfNavigineLocationId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Integer _tmpMapPixelsInMeter;
        if (_cursor.isNull(_cursorIndexOfMapPixelsInMeter)) {
          _tmpMapPixelsInMeter = null;
        } else {
          _tmpMapPixelsInMeter = _cursor.getInt(_cursorIndexOfMapPixelsInMeter);
        }
        final Integer _tmpNavigineSublocationId;
        if (_cursor.isNull(_cursorIndexOfNavigineSublocationId)) {
          _tmpNavigineSublocationId = null;
        } else {
          _tmpNavigineSublocationId = _cursor.getInt(_cursorIndexOfNavigineSublocationId);
        }
        final Long _tmpBuildingId;
        if (_cursor.isNull(_cursorIndexOfBuildingId)) {
          _tmpBuildingId = null;
        } else {
          _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
        }
        final Integer _tmpMapHeight;
        if (_cursor.isNull(_cursorIndexOfMapHeight)) {
          _tmpMapHeight = null;
        } else {
          _tmpMapHeight = _cursor.getInt(_cursorIndexOfMapHeight);
        }
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        final String _tmpMapImageUrl;
        if (_cursor.isNull(_cursorIndexOfMapImageUrl)) {
          _tmpMapImageUrl = null;
        } else {
          _tmpMapImageUrl = _cursor.getString(_cursorIndexOfMapImageUrl);
        }
        final String _tmpDateTimeRecordChanged;
        if (_cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
          _tmpDateTimeRecordChanged = null;
        } else {
          _tmpDateTimeRecordChanged = _cursor.getString(_cursorIndexOfDateTimeRecordChanged);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpFloorNumber;
        if (_cursor.isNull(_cursorIndexOfFloorNumber)) {
          _tmpFloorNumber = null;
        } else {
          _tmpFloorNumber = _cursor.getInt(_cursorIndexOfFloorNumber);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpMapWidth;
        if (_cursor.isNull(_cursorIndexOfMapWidth)) {
          _tmpMapWidth = null;
        } else {
          _tmpMapWidth = _cursor.getInt(_cursorIndexOfMapWidth);
        }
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsImageLoaded);
        _tmpIsImageLoaded = _tmp == 0;
        _result = new FloorModel(_tmpNavigineLocationId,_tmpDescription,_tmpMapPixelsInMeter,_tmpNavigineSublocationId,_tmpBuildingId,_tmpMapHeight,_tmpSequence,_tmpMapImageUrl,_tmpDateTimeRecordChanged,_tmpName,_tmpFloorNumber,_tmpId,_tmpMapWidth,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getAllIds() {
    // Only the id column is selected, so it is read by position 0 rather than by name.
    final String _sql = "select id from floors";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL id yields a null element, so the result has one entry per row and may hold nulls.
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

  @Override
  public List<FloorModel> getImageFailed() {
    // Selects the floors whose image failed, the inverse of getFirst's filter. A row holding any
    // value other than 0 or 1 is matched by neither query.
    final String _sql = "select * from floors where imageFailed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNavigineLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "navigineLocationId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfMapPixelsInMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "mapPixelsInMeter");
      final int _cursorIndexOfNavigineSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "navigineSublocationId");
      final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingId");
      final int _cursorIndexOfMapHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "mapHeight");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfMapImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mapImageUrl");
      final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFloorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "floorNumber");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMapWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "mapWidth");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // The mapping below mirrors getAll, so every floor this query returns reports isImageLoaded
      // false.
      final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFailed");
      final List<FloorModel> _result = new ArrayList<FloorModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FloorModel _item;
        final Integer _tmpNavigineLocationId;
        if (_cursor.isNull(_cursorIndexOfNavigineLocationId)) {
          _tmpNavigineLocationId = null;
        } else {
          _tmpNavigineLocationId = _cursor.getInt(_cursorIndexOfNavigineLocationId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Integer _tmpMapPixelsInMeter;
        if (_cursor.isNull(_cursorIndexOfMapPixelsInMeter)) {
          _tmpMapPixelsInMeter = null;
        } else {
          _tmpMapPixelsInMeter = _cursor.getInt(_cursorIndexOfMapPixelsInMeter);
        }
        final Integer _tmpNavigineSublocationId;
        if (_cursor.isNull(_cursorIndexOfNavigineSublocationId)) {
          _tmpNavigineSublocationId = null;
        } else {
          _tmpNavigineSublocationId = _cursor.getInt(_cursorIndexOfNavigineSublocationId);
        }
        final Long _tmpBuildingId;
        if (_cursor.isNull(_cursorIndexOfBuildingId)) {
          _tmpBuildingId = null;
        } else {
          _tmpBuildingId = _cursor.getLong(_cursorIndexOfBuildingId);
        }
        final Integer _tmpMapHeight;
        if (_cursor.isNull(_cursorIndexOfMapHeight)) {
          _tmpMapHeight = null;
        } else {
          _tmpMapHeight = _cursor.getInt(_cursorIndexOfMapHeight);
        }
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        final String _tmpMapImageUrl;
        if (_cursor.isNull(_cursorIndexOfMapImageUrl)) {
          _tmpMapImageUrl = null;
        } else {
          _tmpMapImageUrl = _cursor.getString(_cursorIndexOfMapImageUrl);
        }
        final String _tmpDateTimeRecordChanged;
        if (_cursor.isNull(_cursorIndexOfDateTimeRecordChanged)) {
          _tmpDateTimeRecordChanged = null;
        } else {
          _tmpDateTimeRecordChanged = _cursor.getString(_cursorIndexOfDateTimeRecordChanged);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpFloorNumber;
        if (_cursor.isNull(_cursorIndexOfFloorNumber)) {
          _tmpFloorNumber = null;
        } else {
          _tmpFloorNumber = _cursor.getInt(_cursorIndexOfFloorNumber);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpMapWidth;
        if (_cursor.isNull(_cursorIndexOfMapWidth)) {
          _tmpMapWidth = null;
        } else {
          _tmpMapWidth = _cursor.getInt(_cursorIndexOfMapWidth);
        }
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsImageLoaded);
        _tmpIsImageLoaded = _tmp == 0;
        _item = new FloorModel(_tmpNavigineLocationId,_tmpDescription,_tmpMapPixelsInMeter,_tmpNavigineSublocationId,_tmpBuildingId,_tmpMapHeight,_tmpSequence,_tmpMapImageUrl,_tmpDateTimeRecordChanged,_tmpName,_tmpFloorNumber,_tmpId,_tmpMapWidth,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the IN list needs one placeholder per id. For example, ids
    // [3, 7] give "delete from floors where id in (?,?)", with 3 bound at position 1 and 7 at
    // position 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from floors where id in (");
    // A null list still gets one placeholder, which is bound to NULL below. The statement stays
    // valid and deletes nothing.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A fresh statement is compiled on each call rather than taken from a shared one, because the
    // SQL text changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (Long _item : ids) {
        // Null elements bind NULL and match no row. The index advances for every element, so later
        // ids keep their positions.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Binding happens before the transaction starts; only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getCount() {
    // Counts the floors whose image failed, using the same filter as getImageFailed. For example,
    // three failed and two loaded floors return 3.
    final String _sql = "select count(*) from floors where imageFailed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
