/*
 * Keeps the vacationStatuses table in step with lists of VacationStatusInfo objects through a Room
 * database passed to the constructor. The constructor builds a plain INSERT adapter, which fails
 * on a duplicate id, and a shared DELETE statement. updateAll and clear run these inside
 * transactions, and getAll copies each row back onto a new object through its setters. Each data
 * method first refuses to run inside a suspending Room transaction.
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
import com.teltenia.mcs.data_layer.model.vacation.VacationStatusInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VacationStatusesDao_Impl implements VacationStatusesDao {
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT rather than replace: inserting an id that is already present raises a
  // constraint error, so updateAll over existing rows fails unless clear runs first.
  private final EntityInsertionAdapter<VacationStatusInfo> __insertionAdapterOfVacationStatusInfo;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public VacationStatusesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVacationStatusInfo = new EntityInsertionAdapter<VacationStatusInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // order is back-quoted because ORDER is an SQL keyword, and the statement would not parse
        // without the quotes.
        return "INSERT OR ABORT INTO `vacationStatuses` (`id`,`name`,`type`,`isDeleted`,`order`,`code`,`dateCreated`,`dateUpdated`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VacationStatusInfo entity) {
        // The id is bound with no null branch because the column is declared NOT NULL as the
        // primary key.
        statement.bindString(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        // Stored as an integer: true becomes 1, false becomes 0 and null stays NULL.
        final Integer _tmp = entity.isDeleted() == null ? null : (entity.isDeleted() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        if (entity.getOrder() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getOrder());
        }
        if (entity.getCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCode());
        }
        // Both dates are bound with bindLong and read back with getLong, so the full 64-bit value
        // is kept in both directions.
        if (entity.getDateCreated() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDateCreated());
        }
        if (entity.getDateUpdated() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDateUpdated());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM vacationStatuses";
        return _query;
      }
    };
  }

  @Override
  public void updateAll(final List<VacationStatusInfo> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVacationStatusInfo.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VacationStatusInfo> getAll() {
    // There is no ORDER BY, so the order column is not applied and rows arrive in SQLite's scan
    // order.
    final String _sql = "SELECT * FROM vacationStatuses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
      final List<VacationStatusInfo> _result = new ArrayList<VacationStatusInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VacationStatusInfo _item;
        // Read without an isNull check because the id column is declared NOT NULL.
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        // Nonzero reads as true, so 1 becomes true, 0 becomes false and NULL stays null.
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final Long _tmpDateCreated;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        }
        final Long _tmpDateUpdated;
        if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
          _tmpDateUpdated = null;
        } else {
          _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
        }
        _item = new VacationStatusInfo();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setType(_tmpType);
        _item.setDeleted(_tmpIsDeleted);
        _item.setOrder(_tmpOrder);
        _item.setCode(_tmpCode);
        _item.setDateCreated(_tmpDateCreated);
        _item.setDateUpdated(_tmpDateUpdated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
