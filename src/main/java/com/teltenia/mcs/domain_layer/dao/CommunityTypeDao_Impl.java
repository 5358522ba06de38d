/*
 * Keeps community_types rows, looked up by a code string, in step with CommunityType objects
 * through a RoomDatabase. A shared delete-all statement and a REPLACE insert adapter are built
 * once in the constructor and reused. Every write wraps its statement in its own transaction, and
 * each read acquires a pooled query, maps rows through setters, and frees the cursor and query in
 * finally. The code column is bound and read without a null check, so every CommunityType written
 * needs a non-null code.
 */
package com.teltenia.mcs.domain_layer.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.teltenia.mcs.data_layer.entity.CommunityType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityTypeDao_Impl implements CommunityTypeDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // REPLACE conflict handling means writing a type whose key already exists overwrites the stored
  // row, including its name.
  private final EntityInsertionAdapter<CommunityType> __insertionAdapterOfCommunityType;

  public CommunityTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from community_types";
        return _query;
      }
    };
    this.__insertionAdapterOfCommunityType = new EntityInsertionAdapter<CommunityType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `community_types` (`code`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommunityType entity) {
        // bindString has no null guard here, so a CommunityType with a null code makes the bind
        // throw and the surrounding transaction roll back.
        statement.bindString(1, entity.getCode());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the compiled statement
    // goes back to the shared slot even on failure.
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
  public List<CommunityType> getAll() {
    final String _sql = "select * from community_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<CommunityType> _result = new ArrayList<CommunityType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommunityType _item;
        // code is read without an isNull test, mirroring the write side, which can never bind it
        // as NULL.
        final String _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new CommunityType();
        _item.setCode(_tmpCode);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null both when no row has the code and when code is null, since code = NULL never
  // matches; with several matches only the first row is mapped.
  @Override
  public CommunityType getByCode(final String code) {
    final String _sql = "select * from community_types where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final CommunityType _result;
      if (_cursor.moveToFirst()) {
        final String _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new CommunityType();
        _result.setCode(_tmpCode);
        _result.setName(_tmpName);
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
  public void update(final CommunityType item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommunityType.insert(item);
      // Reached only if insert did not throw; endTransaction then commits the row.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<CommunityType> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // One transaction for the whole list: an exception on any item leaves none of them stored.
    try {
      __insertionAdapterOfCommunityType.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because code and name are plain strings that need no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
