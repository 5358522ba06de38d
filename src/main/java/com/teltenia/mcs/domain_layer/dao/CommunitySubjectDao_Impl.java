/*
 * Stores and reads CommunitySubject rows in the community_subjects table through a RoomDatabase.
 * Writes go through a REPLACE insert adapter or a shared delete-all statement, each inside its own
 * transaction. Reads run a pooled query, map each cursor row onto a new CommunitySubject through
 * its setters, and close the cursor and release the query in finally. The id column is the only
 * field bound and read without a null check, so callers must supply an id for every entity they
 * write.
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
import com.teltenia.mcs.data_layer.entity.CommunitySubject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunitySubjectDao_Impl implements CommunitySubjectDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Insert adapter with REPLACE conflict handling, used by both update and updateAll, so writing
  // an entity whose key already exists overwrites the old row.
  private final EntityInsertionAdapter<CommunitySubject> __insertionAdapterOfCommunitySubject;

  public CommunitySubjectDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from community_subjects";
        return _query;
      }
    };
    this.__insertionAdapterOfCommunitySubject = new EntityInsertionAdapter<CommunitySubject>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `community_subjects` (`id`,`name`,`sort`,`file`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommunitySubject entity) {
        // The id is bound with bindString and no null check, so an entity with a null id makes the
        // bind throw and the surrounding transaction roll back.
        statement.bindString(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // sort is an Integer, so null is stored as SQL NULL and any value is bound as a 64-bit
        // integer.
        if (entity.getSort() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSort());
        }
        if (entity.getFile() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFile());
        }
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, even if the delete or transaction
    // fails, so the next clear can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this call, endTransaction would roll the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<CommunitySubject> getAll() {
    final String _sql = "select * from community_subjects";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final List<CommunitySubject> _result = new ArrayList<CommunitySubject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommunitySubject _item;
        // id is read directly without an isNull test, matching how it is always bound as a string
        // on write.
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpSort;
        // sort is checked for NULL before getInt so a missing sort stays null instead of becoming
        // a number.
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        // Each row yields a fresh object filled through setters; an empty table returns an empty
        // list rather than null.
        _item = new CommunitySubject();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setSort(_tmpSort);
        _item.setFile(_tmpFile);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null id binds NULL, and id = NULL never matches, so the method returns null; it also returns
  // null when no row has the id, and maps only the first row if several match.
  @Override
  public CommunitySubject getById(final String id) {
    final String _sql = "select * from community_subjects where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final CommunitySubject _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        final String _tmpFile;
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _tmpFile = null;
        } else {
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
        }
        _result = new CommunitySubject();
        _result.setId(_tmpId);
        _result.setName(_tmpName);
        _result.setSort(_tmpSort);
        _result.setFile(_tmpFile);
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
  public void update(final CommunitySubject item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds the entity and executes the REPLACE statement; an entity not yet stored is
      // added, so update also serves as insert.
      __insertionAdapterOfCommunitySubject.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<CommunitySubject> list) {
    __db.assertNotSuspendingTransaction();
    // All list items share one transaction, so an exception on any of them discards the whole
    // batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommunitySubject.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed since every column maps to a string or integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
