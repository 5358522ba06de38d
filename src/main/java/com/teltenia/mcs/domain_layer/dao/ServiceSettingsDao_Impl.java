/*
 * Persists ServiceSettings records in the services_settings table, with updateAll and update for
 * writing, clear for deleting every row, and getAll and getById for reading. Writes go through one
 * insertion adapter built in the constructor whose INSERT OR REPLACE makes every write an upsert,
 * each wrapped in a transaction on the shared RoomDatabase. Reads look up column indexes by name,
 * convert NULL-aware integers back to Boolean flags, and pass all eight values to the
 * ServiceSettings constructor, so the argument order there must match the entity's constructor.
 * Cursors and pooled statements are released in finally blocks on every path.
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
import com.teltenia.mcs.data_layer.model.services.ServiceSettings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceSettingsDao_Impl implements ServiceSettingsDao {
  private final RoomDatabase __db;

  // Pooled delete statement reused by every clear call through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Shared by updateAll and update; both therefore replace rows with matching keys rather than
  // failing.
  private final EntityInsertionAdapter<ServiceSettings> __insertionAdapterOfServiceSettings;

  public ServiceSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from services_settings";
        return _query;
      }
    };
    this.__insertionAdapterOfServiceSettings = new EntityInsertionAdapter<ServiceSettings>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eight placeholders in column order, matched one to one by the bind indices 1 to 8; the
        // key column is quoted with backticks in this statement.
        return "INSERT OR REPLACE INTO `services_settings` (`id`,`sort`,`name`,`key`,`isHidable`,`isExpandedList`,`isCard`,`isVisible`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServiceSettings entity) {
        // Nullable boxed values become SQL NULL instead of being unboxed, which would throw on
        // null.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getSort() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSort());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getKey());
        }
        // Four Boolean flags are each stored as 1 for true, 0 for false and NULL for null; for
        // example isHidable false and isVisible true bind 0 at index 5 and 1 at index 8.
        final Integer _tmp = entity.isHidable() == null ? null : (entity.isHidable() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Integer _tmp_1 = entity.isExpandedList() == null ? null : (entity.isExpandedList() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2 = entity.isCard() == null ? null : (entity.isCard() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        final Integer _tmp_3 = entity.isVisible() == null ? null : (entity.isVisible() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
      }
    };
  }

  @Override
  public void clear() {
    // Confirms the caller is not inside a suspending transaction before any blocking work.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      // The delete commits only when setTransactionSuccessful runs; an exception leaves the table
      // unchanged after endTransaction.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returned to the pool even if beginning the transaction throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public ServiceSettings getById(final long id) {
    final String _sql = "select * from services_settings where id = ?";
    // Acquired with one argument slot for the id bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Plain cursor without copy or cancellation; the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name keeps the reads independent of the column order select *
      // returns, and throws if one is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsHidable = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidable");
      final int _cursorIndexOfIsExpandedList = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpandedList");
      final int _cursorIndexOfIsCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isCard");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final ServiceSettings _result;
      // Only the first row is used; an unknown id gives null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // isNull is checked first because reading a NULL with getLong or getInt would yield 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final Boolean _tmpIsHidable;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsHidable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsHidable);
        }
        // Nonzero integers become true, 0 becomes false and NULL stays null; the three other flags
        // follow the same rule.
        _tmpIsHidable = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsExpandedList;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsExpandedList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsExpandedList);
        }
        _tmpIsExpandedList = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsCard;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsCard)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCard);
        }
        _tmpIsCard = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsVisible;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsVisible)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsVisible);
        }
        _tmpIsVisible = _tmp_3 == null ? null : _tmp_3 != 0;
        // The values are passed positionally to the eight-argument constructor, so they must stay
        // in the entity's parameter order: id, sort, name, key, then the four flags.
        _result = new ServiceSettings(_tmpId,_tmpSort,_tmpName,_tmpKey,_tmpIsHidable,_tmpIsExpandedList,_tmpIsCard,_tmpIsVisible);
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
  public List<ServiceSettings> getAll() {
    final String _sql = "select * from services_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfIsHidable = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidable");
      final int _cursorIndexOfIsExpandedList = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpandedList");
      final int _cursorIndexOfIsCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isCard");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      // Presized to the cursor's row count.
      final List<ServiceSettings> _result = new ArrayList<ServiceSettings>(_cursor.getCount());
      // Iterates every row; an empty table leaves the list empty and it is still returned, not
      // null.
      while (_cursor.moveToNext()) {
        final ServiceSettings _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final Boolean _tmpIsHidable;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsHidable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsHidable);
        }
        _tmpIsHidable = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsExpandedList;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsExpandedList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsExpandedList);
        }
        _tmpIsExpandedList = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsCard;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsCard)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCard);
        }
        _tmpIsCard = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsVisible;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsVisible)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsVisible);
        }
        _tmpIsVisible = _tmp_3 == null ? null : _tmp_3 != 0;
        // Built with the same positional constructor call as getById, so both readers must change
        // together.
        _item = new ServiceSettings(_tmpId,_tmpSort,_tmpName,_tmpKey,_tmpIsHidable,_tmpIsExpandedList,_tmpIsCard,_tmpIsVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateAll(final List<ServiceSettings> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failing entity rolls back the ones written
      // before it.
      __insertionAdapterOfServiceSettings.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes a single record with the same upsert semantics as updateAll.
  @Override
  public void update(final ServiceSettings item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A record whose key matches an existing row replaces that row instead of adding a second
      // one.
      __insertionAdapterOfServiceSettings.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports that no outside type converters are required.
    return Collections.emptyList();
  }
}
