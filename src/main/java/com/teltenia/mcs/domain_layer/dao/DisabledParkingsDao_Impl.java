/*
 * Stores and reads the ids kept in the disabled_parkings table of a Room database. The constructor
 * builds the SQL once, as a shared clear statement and entity adapters that bind the model's
 * single nullable id, and every method reuses them on the same database. Each write runs in its
 * own transaction, which is committed only after the statement succeeds. Reads map each row's id
 * column back into a DisabledParkingModel. Every method blocks the calling thread and first
 * asserts that it is not inside a suspending transaction.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.DisabledParkingModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DisabledParkingsDao_Impl implements DisabledParkingsDao {
  private final RoomDatabase __db;

  // Deletes every row and is reused across calls. The acquire and release calls in clear must stay
  // paired so the compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final EntityInsertionAdapter<DisabledParkingModel> __insertionAdapterOfDisabledParkingModel;

  private final EntityInsertionAdapter<DisabledParkingModel> __insertionAdapterOfDisabledParkingModel_1;

  private final EntityDeletionOrUpdateAdapter<DisabledParkingModel> __deletionAdapterOfDisabledParkingModel;

  public DisabledParkingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM disabled_parkings";
        return _query;
      }
    };
    this.__insertionAdapterOfDisabledParkingModel = new EntityInsertionAdapter<DisabledParkingModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `disabled_parkings` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DisabledParkingModel entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // Upsert adapter behind update and updateAll. With OR REPLACE, a new row that collides on a
    // unique key replaces the existing row instead of aborting the statement.
    this.__insertionAdapterOfDisabledParkingModel_1 = new EntityInsertionAdapter<DisabledParkingModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `disabled_parkings` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DisabledParkingModel entity) {
        // A null id is bound as SQL NULL instead of being unboxed, which would throw a
        // NullPointerException.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfDisabledParkingModel = new EntityDeletionOrUpdateAdapter<DisabledParkingModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `disabled_parkings` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DisabledParkingModel entity) {
        // Deletion matches on id only. A model with a null id binds NULL, and `id = NULL` matches
        // no row, so nothing is removed.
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
    // Room's guard that throws when this blocking call is made from a coroutine that holds a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      // The transaction begins after the statement is acquired, so the outer finally returns the
      // statement even if beginning or executing fails.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // If setTransactionSuccessful was not reached, endTransaction rolls the delete back and
        // leaves the table unchanged.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<DisabledParkingModel> getAll() {
    final String _sql = "SELECT * FROM disabled_parkings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no copy of the cursor, and the null argument means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws before any row is read if the result has no id column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list capacity comes from the row count, so an empty table gives an empty list, never
      // null.
      final List<DisabledParkingModel> _result = new ArrayList<DisabledParkingModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DisabledParkingModel _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item = new DisabledParkingModel(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final DisabledParkingModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDisabledParkingModel_1.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<DisabledParkingModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If any single insert throws, none of the
      // rows in the list remain.
      __insertionAdapterOfDisabledParkingModel_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DisabledParkingModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-matched delete. A model whose id matches no stored row leaves the table as it
      // was.
      __deletionAdapterOfDisabledParkingModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The table's only column is an integer, so no type converters are needed.
    return Collections.emptyList();
  }
}
