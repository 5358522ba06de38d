/*
 * Tracks, per entity name, three nullable text timestamps (created, updated, deleted) in the
 * entity_statuses table. The constructor prepares a clear statement, an upsert adapter that binds
 * all four columns, and a delete adapter that matches on name. The read methods (getAll,
 * getByRowId, getByRowIds, getByName) share one mapping: look up the four column indexes, then
 * build an EntityStatusModel from each row, turning SQL NULL timestamps into null. Writes wrap
 * their statement in a transaction, and the two update methods report the SQLite row ids of the
 * rows they wrote. Every call blocks and asserts that it is not inside a suspending transaction.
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
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.EntityStatusModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntityStatusesDao_Impl implements EntityStatusesDao {
  private final RoomDatabase __db;

  // Reused statement that empties entity_statuses. Every acquire in clear has a matching release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final EntityInsertionAdapter<EntityStatusModel> __insertionAdapterOfEntityStatusModel;

  private final EntityDeletionOrUpdateAdapter<EntityStatusModel> __deletionAdapterOfEntityStatusModel;

  public EntityStatusesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM entity_statuses";
        return _query;
      }
    };
    // The only insertion adapter here uses OR REPLACE, so both update methods upsert. A row that
    // clashes on a unique key is replaced with the new values.
    this.__insertionAdapterOfEntityStatusModel = new EntityInsertionAdapter<EntityStatusModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `entity_statuses` (`name`,`lastCreatedAt`,`lastUpdatedAt`,`lastDeletedAt`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EntityStatusModel entity) {
        // The name is bound with no null branch, unlike the three timestamps below, so callers
        // must supply a name.
        statement.bindString(1, entity.getEntityName());
        // Each timestamp is optional and is stored as SQL NULL when absent, so a later read gives
        // back null for it.
        if (entity.getLastCreatedAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLastCreatedAt());
        }
        if (entity.getLastUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastUpdatedAt());
        }
        if (entity.getLastDeletedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastDeletedAt());
        }
      }
    };
    this.__deletionAdapterOfEntityStatusModel = new EntityDeletionOrUpdateAdapter<EntityStatusModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletion identifies the row by name alone. The timestamps of the passed model play no
        // part.
        return "DELETE FROM `entity_statuses` WHERE `name` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EntityStatusModel entity) {
        statement.bindString(1, entity.getEntityName());
      }
    };
  }

  @Override
  public void clear() {
    // Room's check that this blocking method is not being called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      // The transaction opens after the statement is acquired, so the outer finally still releases
      // the statement if opening or running fails.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Without the success mark, endTransaction rolls the delete back.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<EntityStatusModel> getAll() {
    final String _sql = "SELECT * FROM entity_statuses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All four indexes are resolved before iterating. A missing column throws before any row is
      // mapped.
      final int _cursorIndexOfEntityName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCreatedAt");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
      final int _cursorIndexOfLastDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDeletedAt");
      // Sized from the row count. An empty table returns an empty list rather than null.
      final List<EntityStatusModel> _result = new ArrayList<EntityStatusModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EntityStatusModel _item;
        // The name is read directly with no null check, matching how it is always bound on insert.
        final String _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
        final String _tmpLastCreatedAt;
        if (_cursor.isNull(_cursorIndexOfLastCreatedAt)) {
          _tmpLastCreatedAt = null;
        } else {
          _tmpLastCreatedAt = _cursor.getString(_cursorIndexOfLastCreatedAt);
        }
        final String _tmpLastUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _tmpLastUpdatedAt = null;
        } else {
          _tmpLastUpdatedAt = _cursor.getString(_cursorIndexOfLastUpdatedAt);
        }
        final String _tmpLastDeletedAt;
        if (_cursor.isNull(_cursorIndexOfLastDeletedAt)) {
          _tmpLastDeletedAt = null;
        } else {
          _tmpLastDeletedAt = _cursor.getString(_cursorIndexOfLastDeletedAt);
        }
        _item = new EntityStatusModel(_tmpEntityName,_tmpLastCreatedAt,_tmpLastUpdatedAt,_tmpLastDeletedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on both the normal path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EntityStatusModel getByRowId(final long id) {
    // The row is selected through the _id column with the given id bound as the only argument.
    final String _sql = "SELECT * FROM entity_statuses WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntityName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCreatedAt");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
      final int _cursorIndexOfLastDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDeletedAt");
      final EntityStatusModel _result;
      // Only the first row is read. With no match, null is returned instead of a model.
      if (_cursor.moveToFirst()) {
        final String _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
        final String _tmpLastCreatedAt;
        if (_cursor.isNull(_cursorIndexOfLastCreatedAt)) {
          _tmpLastCreatedAt = null;
        } else {
          _tmpLastCreatedAt = _cursor.getString(_cursorIndexOfLastCreatedAt);
        }
        final String _tmpLastUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _tmpLastUpdatedAt = null;
        } else {
          _tmpLastUpdatedAt = _cursor.getString(_cursorIndexOfLastUpdatedAt);
        }
        final String _tmpLastDeletedAt;
        if (_cursor.isNull(_cursorIndexOfLastDeletedAt)) {
          _tmpLastDeletedAt = null;
        } else {
          _tmpLastDeletedAt = _cursor.getString(_cursorIndexOfLastDeletedAt);
        }
        _result = new EntityStatusModel(_tmpEntityName,_tmpLastCreatedAt,_tmpLastUpdatedAt,_tmpLastDeletedAt);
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
  public List<EntityStatusModel> getByRowIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM entity_statuses WHERE _id IN (");
    // The IN list needs at least one placeholder. A null list becomes a single placeholder bound
    // to NULL, and `_id IN (NULL)` matches no row, so the result is empty.
    final int _inputSize = ids == null ? 1 : ids.size();
    // For example, ids [3, 7] give "... WHERE _id IN (?,?)", with an argument count of 2 and
    // values bound at positions 1 and 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Long _item : ids) {
        // A null element binds NULL at its position. The position still advances, so later ids
        // stay aligned with their placeholders.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntityName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCreatedAt");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
      final int _cursorIndexOfLastDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDeletedAt");
      // Rows are mapped in cursor order, which need not follow the order of the given ids. Ids
      // with no row simply add nothing.
      final List<EntityStatusModel> _result = new ArrayList<EntityStatusModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EntityStatusModel _item;
        final String _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
        final String _tmpLastCreatedAt;
        if (_cursor.isNull(_cursorIndexOfLastCreatedAt)) {
          _tmpLastCreatedAt = null;
        } else {
          _tmpLastCreatedAt = _cursor.getString(_cursorIndexOfLastCreatedAt);
        }
        final String _tmpLastUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _tmpLastUpdatedAt = null;
        } else {
          _tmpLastUpdatedAt = _cursor.getString(_cursorIndexOfLastUpdatedAt);
        }
        final String _tmpLastDeletedAt;
        if (_cursor.isNull(_cursorIndexOfLastDeletedAt)) {
          _tmpLastDeletedAt = null;
        } else {
          _tmpLastDeletedAt = _cursor.getString(_cursorIndexOfLastDeletedAt);
        }
        _item = new EntityStatusModel(_tmpEntityName,_tmpLastCreatedAt,_tmpLastUpdatedAt,_tmpLastDeletedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EntityStatusModel getByName(final String name) {
    // LIMIT 1 returns at most one row even if several rows share the same name.
    final String _sql = "SELECT * FROM entity_statuses WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL. `name = NULL` is never true, so the method then returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntityName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCreatedAt");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
      final int _cursorIndexOfLastDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDeletedAt");
      final EntityStatusModel _result;
      // With no matching row, the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpEntityName = _cursor.getString(_cursorIndexOfEntityName);
        final String _tmpLastCreatedAt;
        if (_cursor.isNull(_cursorIndexOfLastCreatedAt)) {
          _tmpLastCreatedAt = null;
        } else {
          _tmpLastCreatedAt = _cursor.getString(_cursorIndexOfLastCreatedAt);
        }
        final String _tmpLastUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _tmpLastUpdatedAt = null;
        } else {
          _tmpLastUpdatedAt = _cursor.getString(_cursorIndexOfLastUpdatedAt);
        }
        final String _tmpLastDeletedAt;
        if (_cursor.isNull(_cursorIndexOfLastDeletedAt)) {
          _tmpLastDeletedAt = null;
        } else {
          _tmpLastDeletedAt = _cursor.getString(_cursorIndexOfLastDeletedAt);
        }
        _result = new EntityStatusModel(_tmpEntityName,_tmpLastCreatedAt,_tmpLastUpdatedAt,_tmpLastDeletedAt);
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
  public long update(final EntityStatusModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Upserts one row and returns the SQLite row id that the insert reports.
      final long _result = __insertionAdapterOfEntityStatusModel.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> updateAll(final List<EntityStatusModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in the same order as the list, one per item, and all are written in one
      // transaction. A failure part-way rolls back every row and throws, so no list is returned.
      final List<Long> _result = __insertionAdapterOfEntityStatusModel.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EntityStatusModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose name equals the model's name. No row is removed if none matches.
      __deletionAdapterOfEntityStatusModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is text, so no type converters are needed.
    return Collections.emptyList();
  }
}
