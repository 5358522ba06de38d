/*
 * Reads and writes LiveDataActiveLabelModel rows in the active_labels table through the
 * RoomDatabase passed to the constructor. The constructor prepares three statement holders: an
 * upsert, a delete by id and a delete of every row. Each write method wraps one of these in its
 * own transaction. The three query methods share one pattern: they resolve column indexes by name,
 * copy each row into a new model with SQL NULL becoming Java null, and close the cursor and
 * release the query in a finally block. The label column holds a string that one
 * LabelModelConverter, owned by this class, turns to and from a LabelModel.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel;
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.LiveDataActiveLabelModel;
import com.teltenia.mcs.domain_layer.converter.LabelModelConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveLabelsDao_Impl implements ActiveLabelsDao {
  // Database that every statement runs against; its transaction calls bracket each write below.
  private final RoomDatabase __db;

  // Upsert shared by updateAll and update, so both use one SQL text and one binding order.
  private final EntityInsertionAdapter<LiveDataActiveLabelModel> __insertionAdapterOfLiveDataActiveLabelModel;

  // Used only by delete; it matches rows by id alone, so the other fields of the passed model play
  // no part.
  private final EntityDeletionOrUpdateAdapter<LiveDataActiveLabelModel> __deletionAdapterOfLiveDataActiveLabelModel;

  // Reusable statement for clear, acquired and released on each call rather than built anew.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Converts the label between LabelModel and the string kept in the label column; the same
  // instance serves the insert binder and all three readers.
  private final LabelModelConverter __labelModelConverter = new LabelModelConverter();

  // Only builds the statement holders; no SQL runs here, as each query text comes from createQuery
  // when a statement is needed.
  public ActiveLabelsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveDataActiveLabelModel = new EntityInsertionAdapter<LiveDataActiveLabelModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key or unique value overwrite the
        // old row instead of failing. The eight placeholders line up with bind indexes 1 to 8
        // below.
        return "INSERT OR REPLACE INTO `active_labels` (`floor_id`,`pathfinderGraphVertexIdNearest`,`x`,`y`,`zoneId`,`processingDateTime`,`id`,`label`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveDataActiveLabelModel value) {
        // Each nullable getter is bound as SQL NULL when it returns null, because unboxing null
        // into bindLong would throw. Index 1 is floor_id, filled from getFloorMapId, so the Java
        // name and the column name differ here and in the readers.
        if (value.getFloorMapId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFloorMapId());
        }
        if (value.getPathfinderGraphVertexIdNearest() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPathfinderGraphVertexIdNearest());
        }
        if (value.getX() == null) {
          stmt.bindNull(3);
        } else {
          // x and y are Integers widened to long for binding; the readers get them back with
          // getInt.
          stmt.bindLong(3, value.getX());
        }
        if (value.getY() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getY());
        }
        if (value.getZoneId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getZoneId());
        }
        if (value.getProcessingDateTime() == null) {
          stmt.bindNull(6);
        } else {
          // processingDateTime is stored as the exact string the model holds; nothing here parses
          // or checks its format.
          stmt.bindString(6, value.getProcessingDateTime());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
        final String _tmp;
        // The label is serialized first and the result is tested, so a null from the converter
        // becomes a NULL label column.
        _tmp = __labelModelConverter.fromObject(value.getLabel());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
    // Builds the statement for delete; the bound value is the model's id, read when delete is
    // called.
    this.__deletionAdapterOfLiveDataActiveLabelModel = new EntityDeletionOrUpdateAdapter<LiveDataActiveLabelModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `active_labels` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveDataActiveLabelModel value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so deleting a model without an
        // id removes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Unconditional delete of the whole table, run by clear.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM active_labels";
        return _query;
      }
    };
  }

  @Override
  public void updateAll(final List<LiveDataActiveLabelModel> item) {
    // Room's guard that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any insert throws, endTransaction runs without
    // setTransactionSuccessful and none of the rows are kept. An empty list commits with no
    // change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveDataActiveLabelModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LiveDataActiveLabelModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same upsert as updateAll, applied to a single model.
      __insertionAdapterOfLiveDataActiveLabelModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LiveDataActiveLabelModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here, so callers get no sign
      // of whether a row matched.
      __deletionAdapterOfLiveDataActiveLabelModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and given back in the finally block
    // after endTransaction, so it is returned for the next clear even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<LiveDataActiveLabelModel> getAll() {
    // Reads every row with no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM active_labels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by column name before the loop; getColumnIndexOrThrow throws if
      // one of these columns is absent, rather than letting the loop read the wrong column.
      final int _cursorIndexOfFloorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfPathfinderGraphVertexIdNearest = CursorUtil.getColumnIndexOrThrow(_cursor, "pathfinderGraphVertexIdNearest");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final int _cursorIndexOfProcessingDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processingDateTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<LiveDataActiveLabelModel> _result = new ArrayList<LiveDataActiveLabelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveDataActiveLabelModel _item;
        final Long _tmpFloorMapId;
        // Every column is tested with isNull before reading, since getLong and getInt return 0 for
        // NULL and would make a missing value look like a real zero.
        if (_cursor.isNull(_cursorIndexOfFloorMapId)) {
          _tmpFloorMapId = null;
        } else {
          _tmpFloorMapId = _cursor.getLong(_cursorIndexOfFloorMapId);
        }
        final Long _tmpPathfinderGraphVertexIdNearest;
        if (_cursor.isNull(_cursorIndexOfPathfinderGraphVertexIdNearest)) {
          _tmpPathfinderGraphVertexIdNearest = null;
        } else {
          _tmpPathfinderGraphVertexIdNearest = _cursor.getLong(_cursorIndexOfPathfinderGraphVertexIdNearest);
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
        final Long _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getLong(_cursorIndexOfZoneId);
        }
        final String _tmpProcessingDateTime;
        if (_cursor.isNull(_cursorIndexOfProcessingDateTime)) {
          _tmpProcessingDateTime = null;
        } else {
          _tmpProcessingDateTime = _cursor.getString(_cursorIndexOfProcessingDateTime);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final LabelModel _tmpLabel;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLabel);
        }
        // The label string, possibly null, goes to the converter unchanged; what a null or
        // malformed string becomes is decided there.
        _tmpLabel = __labelModelConverter.toObject(_tmp);
        _item = new LiveDataActiveLabelModel(_tmpFloorMapId,_tmpPathfinderGraphVertexIdNearest,_tmpX,_tmpY,_tmpZoneId,_tmpProcessingDateTime,_tmpId,_tmpLabel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a read or the converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveDataActiveLabelModel getById(final long id) {
    // LIMIT 1 stops after the first match; the id is bound as a parameter, not joined into the SQL
    // text.
    final String _sql = "SELECT * FROM active_labels WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFloorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfPathfinderGraphVertexIdNearest = CursorUtil.getColumnIndexOrThrow(_cursor, "pathfinderGraphVertexIdNearest");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final int _cursorIndexOfProcessingDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processingDateTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final LiveDataActiveLabelModel _result;
      // moveToFirst is false when no row has this id; the method then returns null instead of
      // throwing, so callers must check the result.
      if(_cursor.moveToFirst()) {
        final Long _tmpFloorMapId;
        if (_cursor.isNull(_cursorIndexOfFloorMapId)) {
          _tmpFloorMapId = null;
        } else {
          _tmpFloorMapId = _cursor.getLong(_cursorIndexOfFloorMapId);
        }
        final Long _tmpPathfinderGraphVertexIdNearest;
        if (_cursor.isNull(_cursorIndexOfPathfinderGraphVertexIdNearest)) {
          _tmpPathfinderGraphVertexIdNearest = null;
        } else {
          _tmpPathfinderGraphVertexIdNearest = _cursor.getLong(_cursorIndexOfPathfinderGraphVertexIdNearest);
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
        final Long _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getLong(_cursorIndexOfZoneId);
        }
        final String _tmpProcessingDateTime;
        if (_cursor.isNull(_cursorIndexOfProcessingDateTime)) {
          _tmpProcessingDateTime = null;
        } else {
          _tmpProcessingDateTime = _cursor.getString(_cursorIndexOfProcessingDateTime);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final LabelModel _tmpLabel;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLabel);
        }
        _tmpLabel = __labelModelConverter.toObject(_tmp);
        _result = new LiveDataActiveLabelModel(_tmpFloorMapId,_tmpPathfinderGraphVertexIdNearest,_tmpX,_tmpY,_tmpZoneId,_tmpProcessingDateTime,_tmpId,_tmpLabel);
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
  public List<LiveDataActiveLabelModel> getByFloorId(final long floorId) {
    // Rows whose floor_id is NULL never equal the bound value, so they are not returned for any
    // floorId.
    final String _sql = "SELECT * FROM active_labels WHERE floor_id = ?";
    // Example: floorId 7 binds 7 to the one placeholder, and only rows stored with floor_id 7 come
    // back, in no set order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, floorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFloorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfPathfinderGraphVertexIdNearest = CursorUtil.getColumnIndexOrThrow(_cursor, "pathfinderGraphVertexIdNearest");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final int _cursorIndexOfProcessingDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processingDateTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      // Same row mapping as getAll; no match gives an empty list.
      final List<LiveDataActiveLabelModel> _result = new ArrayList<LiveDataActiveLabelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveDataActiveLabelModel _item;
        final Long _tmpFloorMapId;
        if (_cursor.isNull(_cursorIndexOfFloorMapId)) {
          _tmpFloorMapId = null;
        } else {
          _tmpFloorMapId = _cursor.getLong(_cursorIndexOfFloorMapId);
        }
        final Long _tmpPathfinderGraphVertexIdNearest;
        if (_cursor.isNull(_cursorIndexOfPathfinderGraphVertexIdNearest)) {
          _tmpPathfinderGraphVertexIdNearest = null;
        } else {
          _tmpPathfinderGraphVertexIdNearest = _cursor.getLong(_cursorIndexOfPathfinderGraphVertexIdNearest);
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
        final Long _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getLong(_cursorIndexOfZoneId);
        }
        final String _tmpProcessingDateTime;
        if (_cursor.isNull(_cursorIndexOfProcessingDateTime)) {
          _tmpProcessingDateTime = null;
        } else {
          _tmpProcessingDateTime = _cursor.getString(_cursorIndexOfProcessingDateTime);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final LabelModel _tmpLabel;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLabel);
        }
        _tmpLabel = __labelModelConverter.toObject(_tmp);
        _item = new LiveDataActiveLabelModel(_tmpFloorMapId,_tmpPathfinderGraphVertexIdNearest,_tmpX,_tmpY,_tmpZoneId,_tmpProcessingDateTime,_tmpId,_tmpLabel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the only converter used here, LabelModelConverter, is created by this class
  // itself rather than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
