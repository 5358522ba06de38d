/*
 * Keeps booking settings as rows of the booking_settings table. updateSettings writes one
 * BookingSettingsModel with an upsert, clear deletes every row, and getSettings reads the first
 * row back. Each write runs in its own transaction, and the constructor builds both write
 * statements once for reuse. Reading a row turns each SQL NULL into a Java null field, so any
 * setting can be absent.
 */
package com.teltenia.mcs.domain_layer.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingSettingsDao_Impl implements BookingSettingsDao {
  // Database that all three methods use; its transactions bracket the writes.
  private final RoomDatabase __db;

  // Upsert used by updateSettings; its insert list holds only the eight settings columns, bound in
  // the order below.
  private final EntityInsertionAdapter<BookingSettingsModel> __insertionAdapterOfBookingSettingsModel;

  // Reusable delete-all statement for clear.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public BookingSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookingSettingsModel = new EntityInsertionAdapter<BookingSettingsModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a clash on any key or unique constraint into an overwrite of the old
        // row instead of an error.
        return "INSERT OR REPLACE INTO `booking_settings` (`beginHourDefault`,`endHourDefault`,`workplaceDurationMinSeconds`,`beginParkingHourDefault`,`endParkingHourDefault`,`parkingDurationMinSeconds`,`parkingTimeStepMinutes`,`parkingDelayMaxMinutes`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookingSettingsModel value) {
        // Every setting is optional: a null getter becomes SQL NULL, since unboxing null for
        // bindLong would throw. Hour and minute fields are bound as long here and read back with
        // getInt, while the two seconds fields are long both ways.
        if (value.getBeginHourDefault() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getBeginHourDefault());
        }
        if (value.getEndHourDefault() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEndHourDefault());
        }
        if (value.getWorkplaceDurationMinSeconds() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getWorkplaceDurationMinSeconds());
        }
        if (value.getBeginParkingHourDefault() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getBeginParkingHourDefault());
        }
        if (value.getEndParkingHourDefault() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndParkingHourDefault());
        }
        if (value.getParkingDurationMinSeconds() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getParkingDurationMinSeconds());
        }
        if (value.getParkingTimeStepMinutes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getParkingTimeStepMinutes());
        }
        if (value.getParkingDelayMaxMinutes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getParkingDelayMaxMinutes());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM booking_settings";
        return _query;
      }
    };
  }

  @Override
  public void updateSettings(final BookingSettingsModel item) {
    // Guard that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, endTransaction runs without the success mark and the row is not
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookingSettingsModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the
    // statement goes back for reuse even when the delete fails.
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
  public BookingSettingsModel getSettings() {
    // There is no ORDER BY, so if more than one row is stored, SQLite decides which one comes
    // back.
    final String _sql = "SELECT * FROM booking_settings LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved by name once; a missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfBeginHourDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "beginHourDefault");
      final int _cursorIndexOfEndHourDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "endHourDefault");
      final int _cursorIndexOfWorkplaceDurationMinSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "workplaceDurationMinSeconds");
      final int _cursorIndexOfBeginParkingHourDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "beginParkingHourDefault");
      final int _cursorIndexOfEndParkingHourDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "endParkingHourDefault");
      final int _cursorIndexOfParkingDurationMinSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingDurationMinSeconds");
      final int _cursorIndexOfParkingTimeStepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingTimeStepMinutes");
      final int _cursorIndexOfParkingDelayMaxMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingDelayMaxMinutes");
      final BookingSettingsModel _result;
      // An empty table returns null rather than a model of null fields, so callers must handle a
      // null result before reading any setting.
      if(_cursor.moveToFirst()) {
        final Integer _tmpBeginHourDefault;
        // isNull is checked first because getInt and getLong return 0 for NULL. That would read as
        // a real setting of zero, for example a zero-minute parking time step.
        if (_cursor.isNull(_cursorIndexOfBeginHourDefault)) {
          _tmpBeginHourDefault = null;
        } else {
          _tmpBeginHourDefault = _cursor.getInt(_cursorIndexOfBeginHourDefault);
        }
        final Integer _tmpEndHourDefault;
        if (_cursor.isNull(_cursorIndexOfEndHourDefault)) {
          _tmpEndHourDefault = null;
        } else {
          _tmpEndHourDefault = _cursor.getInt(_cursorIndexOfEndHourDefault);
        }
        final Long _tmpWorkplaceDurationMinSeconds;
        if (_cursor.isNull(_cursorIndexOfWorkplaceDurationMinSeconds)) {
          _tmpWorkplaceDurationMinSeconds = null;
        } else {
          _tmpWorkplaceDurationMinSeconds = _cursor.getLong(_cursorIndexOfWorkplaceDurationMinSeconds);
        }
        final Integer _tmpBeginParkingHourDefault;
        if (_cursor.isNull(_cursorIndexOfBeginParkingHourDefault)) {
          _tmpBeginParkingHourDefault = null;
        } else {
          _tmpBeginParkingHourDefault = _cursor.getInt(_cursorIndexOfBeginParkingHourDefault);
        }
        final Integer _tmpEndParkingHourDefault;
        if (_cursor.isNull(_cursorIndexOfEndParkingHourDefault)) {
          _tmpEndParkingHourDefault = null;
        } else {
          _tmpEndParkingHourDefault = _cursor.getInt(_cursorIndexOfEndParkingHourDefault);
        }
        final Long _tmpParkingDurationMinSeconds;
        if (_cursor.isNull(_cursorIndexOfParkingDurationMinSeconds)) {
          _tmpParkingDurationMinSeconds = null;
        } else {
          _tmpParkingDurationMinSeconds = _cursor.getLong(_cursorIndexOfParkingDurationMinSeconds);
        }
        final Integer _tmpParkingTimeStepMinutes;
        if (_cursor.isNull(_cursorIndexOfParkingTimeStepMinutes)) {
          _tmpParkingTimeStepMinutes = null;
        } else {
          _tmpParkingTimeStepMinutes = _cursor.getInt(_cursorIndexOfParkingTimeStepMinutes);
        }
        final Integer _tmpParkingDelayMaxMinutes;
        if (_cursor.isNull(_cursorIndexOfParkingDelayMaxMinutes)) {
          _tmpParkingDelayMaxMinutes = null;
        } else {
          _tmpParkingDelayMaxMinutes = _cursor.getInt(_cursorIndexOfParkingDelayMaxMinutes);
        }
        // Constructor arguments follow the same order as the columns in the insert statement.
        _result = new BookingSettingsModel(_tmpBeginHourDefault,_tmpEndHourDefault,_tmpWorkplaceDurationMinSeconds,_tmpBeginParkingHourDefault,_tmpEndParkingHourDefault,_tmpParkingDurationMinSeconds,_tmpParkingTimeStepMinutes,_tmpParkingDelayMaxMinutes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query on every path, including a read that throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because this class uses no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
