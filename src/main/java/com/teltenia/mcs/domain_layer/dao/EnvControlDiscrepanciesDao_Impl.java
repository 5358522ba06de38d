/*
 * Stores and reads a flat list of phone-number strings in the phone_numbers table through Room.
 * Inserts go through one prepared insertion adapter, the read builds one PhoneNumbersEntity per
 * row, and clearing reuses a single shared DELETE statement. Each write runs in its own
 * transaction, and the read closes its cursor and returns its pooled query object before
 * returning.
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
import com.teltenia.mcs.data_layer.model.environmental_control.entity.PhoneNumbersEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EnvControlDiscrepanciesDao_Impl implements EnvControlDiscrepanciesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PhoneNumbersEntity> __insertionAdapterOfPhoneNumbersEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearPhoneNumbers;

  public EnvControlDiscrepanciesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert statement is compiled once and reused for each row. OR ABORT makes a constraint
    // conflict fail the statement and raise, rather than replace an existing row.
    this.__insertionAdapterOfPhoneNumbersEntity = new EntityInsertionAdapter<PhoneNumbersEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `phone_numbers` (`number`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PhoneNumbersEntity entity) {
        statement.bindString(1, entity.getNumber());
      }
    };
    this.__preparedStmtOfClearPhoneNumbers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM phone_numbers";
        return _query;
      }
    };
  }

  @Override
  public void insertPhoneNumber(final List<PhoneNumbersEntity> list) {
    // The whole list is written in one transaction. If any row aborts, the exception skips
    // setTransactionSuccessful, and endTransaction rolls back every row already inserted from this
    // list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoneNumbersEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PhoneNumbersEntity> getPhoneNumbers() {
    final String _sql = "SELECT * FROM phone_numbers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The number column is located by name, so getColumnIndexOrThrow fails at once if the table
    // lacks it, before any row is mapped.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final List<PhoneNumbersEntity> _result = new ArrayList<PhoneNumbersEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PhoneNumbersEntity _item;
        final String _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        _item = new PhoneNumbersEntity(_tmpNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearPhoneNumbers() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is acquired before the transaction and handed back in the outer finally,
    // so it is returned even if begin or the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPhoneNumbers.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearPhoneNumbers.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
