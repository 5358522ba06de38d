/*
 * Reads and writes rows of the buildings table as BuildingModel objects on top of a RoomDatabase.
 * The constructor builds the reusable SQL pieces once: a shared delete-all statement, insert
 * adapters that bind the six columns in one fixed order, and a delete adapter keyed on id. Each
 * write runs inside its own database transaction that commits only after setTransactionSuccessful.
 * Each read acquires a pooled query, walks the cursor, and closes the cursor and releases the
 * query in a finally block. Each method that touches the database first asserts it is not inside a
 * suspending transaction, so these blocking calls must not run within one.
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
import com.teltenia.mcs.data_layer.model.workplaces_booking.BuildingModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BuildingsDao_Impl implements BuildingsDao {
  // Database that every statement is compiled against and whose begin, success and end calls wrap
  // each write.
  private final RoomDatabase __db;

  // Delete-all statement compiled once and reused by clear(); it must be acquired before use and
  // released afterwards so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final EntityInsertionAdapter<BuildingModel> __insertionAdapterOfBuildingModel;

  // Insert adapter with REPLACE conflict handling; update and updateAll both go through it, so
  // writing a building whose key already exists overwrites that row instead of failing.
  private final EntityInsertionAdapter<BuildingModel> __insertionAdapterOfBuildingModel_1;

  // Delete adapter that matches rows only by id; every other field of the passed model is ignored.
  private final EntityDeletionOrUpdateAdapter<BuildingModel> __deletionAdapterOfBuildingModel;

  public BuildingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from buildings";
        return _query;
      }
    };
    this.__insertionAdapterOfBuildingModel = new EntityInsertionAdapter<BuildingModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `buildings` (`dateTimeRecordChanged`,`name`,`description`,`id`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BuildingModel entity) {
        if (entity.getDateTimeRecordChanged() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDateTimeRecordChanged());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUpdatedAt());
        }
      }
    };
    this.__insertionAdapterOfBuildingModel_1 = new EntityInsertionAdapter<BuildingModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `buildings` (`dateTimeRecordChanged`,`name`,`description`,`id`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      // Binds parameters 1 to 6 in the same order as the column list in createQuery, checking each
      // nullable getter first so a null field is stored as SQL NULL. For example, a model with
      // name "A" and no description binds index 2 to "A" and index 3 to NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BuildingModel entity) {
        if (entity.getDateTimeRecordChanged() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDateTimeRecordChanged());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUpdatedAt());
        }
      }
    };
    this.__deletionAdapterOfBuildingModel = new EntityDeletionOrUpdateAdapter<BuildingModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `buildings` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BuildingModel entity) {
        // A null id binds NULL, and since id = NULL is never true in SQL, such a model deletes
        // nothing.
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
    // Fails fast if called from inside a suspending transaction on this thread, because this
    // method opens a blocking transaction of its own.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the outer finally returns it even when the delete or
    // the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marking success before endTransaction is what makes the delete commit; if
        // executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
        // back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<BuildingModel> getAll() {
    final String _sql = "select * from buildings";
    // Takes a pooled query object sized for zero bind arguments; it is handed back with release()
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument returns the cursor directly rather than a copy, and the null cancellation
    // signal means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, because select * returns
      // columns in table order; a missing column throws IllegalArgumentException here rather than
      // yielding wrong values.
      final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // The list is presized to the row count so adding rows never regrows it; an empty table
      // yields an empty list, not null.
      final List<BuildingModel> _result = new ArrayList<BuildingModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BuildingModel _item;
        final String _tmpDateTimeRecordChanged;
        // Each nullable column is tested with isNull before reading so a stored NULL becomes a
        // Java null instead of a number or string.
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        // The six values go to the constructor in the same order as the insert column list;
        // changing either order would put values into the wrong fields.
        _item = new BuildingModel(_tmpDateTimeRecordChanged,_tmpName,_tmpDescription,_tmpId,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BuildingModel getFirst() {
    // With limit 1 and no order by clause, the row returned is whichever SQLite yields first, so
    // it is not tied to any column value.
    final String _sql = "select * from buildings limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final BuildingModel _result;
      // moveToFirst is false on an empty table, which makes this method return null rather than
      // throw.
      if (_cursor.moveToFirst()) {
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        _result = new BuildingModel(_tmpDateTimeRecordChanged,_tmpName,_tmpDescription,_tmpId,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes one building through the REPLACE adapter inside its own transaction; a building that is
  // not stored yet is inserted, so this serves as insert as well as update.
  @Override
  public void update(final BuildingModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuildingModel_1.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction covers the whole list, so if any insert throws, none of the list's rows are
  // kept; an empty list commits with no changes.
  @Override
  public void updateAll(final List<BuildingModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuildingModel_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle binds the model's id and runs the delete inside a transaction; the number of rows
  // removed is not passed back to the caller.
  @Override
  public void delete(final BuildingModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBuildingModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes a primitive long, so only non-null ids can be looked up; returns null when no row has
  // that id, and maps only the first row if several do.
  @Override
  public BuildingModel getById(final long id) {
    final String _sql = "select * from buildings where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, matching the single ? in the query.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final BuildingModel _result;
      if (_cursor.moveToFirst()) {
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        _result = new BuildingModel(_tmpDateTimeRecordChanged,_tmpName,_tmpDescription,_tmpId,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects only the id column, which is why each value is read from column index 0 below.
  @Override
  public List<Long> getAllIds() {
    final String _sql = "select id from buildings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A row whose id is NULL contributes a null element, so the returned list can hold nulls.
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

  // Builds the IN list with one ? per id because the placeholder count varies by call, so the
  // statement is compiled here each time instead of being shared. For ids [3, 7, 9] the SQL is
  // delete from buildings where id in (?,?,?) with 3, 7 and 9 bound at indexes 1 to 3.
  @Override
  public void deleteByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from buildings where id in (");
    // A null list still gets one placeholder, which is bound to NULL below; id in (NULL) matches
    // no row, so nothing is deleted.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (Long _item : ids) {
        // A null element binds NULL, which never equals any id, so it removes nothing while the
        // other ids still apply.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The transaction starts only after all arguments are bound, so the delete commits or rolls
    // back as one step.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // count(*) returns exactly one row, so the result is the table's row count; the 0 branch applies
  // only if the cursor has no row at all.
  @Override
  public int getCount() {
    final String _sql = "select count(*) from buildings";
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

  // As in deleteByIds, the IN list is sized per call, and the pooled query is acquired with that
  // same count so every placeholder has a bind slot. A null list becomes in (NULL) and yields an
  // empty list; ids with no stored row are simply absent, a repeated id still returns its row
  // once, and row order is up to SQLite rather than the order of ids.
  @Override
  public List<BuildingModel> getByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from buildings where id in (");
    final int _inputSize = ids == null ? 1 : ids.size();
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
      final int _cursorIndexOfDateTimeRecordChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRecordChanged");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<BuildingModel> _result = new ArrayList<BuildingModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BuildingModel _item;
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        _item = new BuildingModel(_tmpDateTimeRecordChanged,_tmpName,_tmpDescription,_tmpId,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a string or long, so no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
