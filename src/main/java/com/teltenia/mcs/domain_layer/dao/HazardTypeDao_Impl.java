/*
 * Keeps the hazard type catalogue in the hazard_types table: clear empties it, updateAll writes a
 * batch with insert-or-replace, and getAll reads every row back. The insert adapter and the delete
 * statement are built once in the constructor and reused on each call, while getAll compiles its
 * query per call. The nullable Boolean active is stored as an integer, written as 1 or 0 or NULL
 * and read back with any non-zero value meaning true. Each write runs in its own transaction, so a
 * failing batch leaves the earlier table contents untouched.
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
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HazardTypeDao_Impl implements HazardTypeDao {
  private final RoomDatabase __db;

  // Reusable compiled delete-all statement; callers must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Maps a HazardType onto six positional placeholders in the order of its column list; rows
  // conflicting on a unique key are replaced.
  private final EntityInsertionAdapter<HazardType> __insertionAdapterOfHazardType;

  public HazardTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM hazard_types";
        return _query;
      }
    };
    this.__insertionAdapterOfHazardType = new EntityInsertionAdapter<HazardType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `hazard_types` (`id`,`name`,`active`,`code`,`description`,`picture`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HazardType entity) {
        // The id is bound with no null branch, unlike the other five columns, and getAll reads it
        // back without a null check either.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Converts the Boolean to an integer before binding: true becomes 1, false becomes 0, and
        // null stays null so the next branch binds SQL NULL.
        final Integer _tmp = entity.getActive() == null ? null : (entity.getActive() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCode());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getPicture() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPicture());
        }
      }
    };
  }

  @Override
  public void clear() {
    // Fails fast if the caller holds a suspending Room transaction on this thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      // The nested try makes endTransaction run before the statement is released, and the release
      // still runs when the delete throws.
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
  public List<HazardType> getAll() {
    // Selects every column, so the lookups below depend on those column names existing in the
    // table.
    final String _sql = "SELECT * FROM hazard_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once before the loop; a missing column throws here before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      // Sized from the cursor's row count; an empty table returns an empty list.
      final List<HazardType> _result = new ArrayList<HazardType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HazardType _item;
        // Read as a plain int with no null branch, matching how it is bound.
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        // Any non-zero integer reads as true, so a stored 1 gives true, 0 gives false and NULL
        // gives null; a stored 2 would also come back true.
        _tmpActive = _tmp == null ? null : _tmp != 0;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        }
        // Values are passed positionally in the order of the constructor's parameters, which
        // follows the table's column order.
        _item = new HazardType(_tmpId,_tmpName,_tmpActive,_tmpCode,_tmpDescription,_tmpPicture);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are freed in finally so a throwing lookup or constructor does not leak
      // them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateAll(final List<HazardType> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure on any item rolls back the
      // items before it.
      __insertionAdapterOfHazardType.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, so no converter classes are reported as needed.
    return Collections.emptyList();
  }
}
