/*
 * Keeps the ids in the disabled_workplaces table of a Room database, with the same flow used for
 * parkings. A shared DELETE statement and id-binding adapters are created once in the constructor
 * and reused by every call. Writes such as clear, update, updateAll and delete each wrap one
 * statement or batch in a transaction that commits only on success. getAll turns each row's
 * nullable id back into a DisabledWorkplaceModel. All calls block the thread and refuse to run
 * from within a suspending transaction.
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
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.DisabledWorkplaceModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DisabledWorkplacesDao_Impl implements DisabledWorkplacesDao {
  private final RoomDatabase __db;

  // A single compiled "delete everything" statement that clear borrows and must give back after
  // each use.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final EntityInsertionAdapter<DisabledWorkplaceModel> __insertionAdapterOfDisabledWorkplaceModel;

  private final EntityInsertionAdapter<DisabledWorkplaceModel> __insertionAdapterOfDisabledWorkplaceModel_1;

  private final EntityDeletionOrUpdateAdapter<DisabledWorkplaceModel> __deletionAdapterOfDisabledWorkplaceModel;

  public DisabledWorkplacesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM disabled_workplaces";
        return _query;
      }
    };
    this.__insertionAdapterOfDisabledWorkplaceModel = new EntityInsertionAdapter<DisabledWorkplaceModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `disabled_workplaces` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DisabledWorkplaceModel entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // Used by both update methods. OR REPLACE means a row clashing on a unique key is overwritten
    // instead of raising a constraint error.
    this.__insertionAdapterOfDisabledWorkplaceModel_1 = new EntityInsertionAdapter<DisabledWorkplaceModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `disabled_workplaces` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DisabledWorkplaceModel entity) {
        // The boxed id may be absent. Binding NULL avoids the NullPointerException that unboxing
        // it for bindLong would cause.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfDisabledWorkplaceModel = new EntityDeletionOrUpdateAdapter<DisabledWorkplaceModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `disabled_workplaces` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DisabledWorkplaceModel entity) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such a model deletes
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
    // Fails fast if called from a coroutine that is running a suspending Room transaction, since
    // this method blocks.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      // Nested try blocks: the inner one ends the transaction, and the outer one releases the
      // borrowed statement even if the transaction could not start.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Ending without the success mark rolls back any rows the delete removed.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<DisabledWorkplaceModel> getAll() {
    final String _sql = "SELECT * FROM disabled_workplaces";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the read with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column index is resolved once, before the loop. A result without an id column throws
      // here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<DisabledWorkplaceModel> _result = new ArrayList<DisabledWorkplaceModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DisabledWorkplaceModel _item;
        final Long _tmpId;
        // Stored NULL ids come back as null Longs, so a model may carry a null id.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item = new DisabledWorkplaceModel(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are always freed, whether mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final DisabledWorkplaceModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single upsert inside a transaction. An exception skips the success mark, so the write is
      // undone.
      __insertionAdapterOfDisabledWorkplaceModel_1.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<DisabledWorkplaceModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every item in one transaction. For example, with three items where the third
      // fails, the first two are rolled back as well.
      __insertionAdapterOfDisabledWorkplaceModel_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DisabledWorkplaceModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDisabledWorkplaceModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The only column is a plain integer, so no converters are required.
    return Collections.emptyList();
  }
}
