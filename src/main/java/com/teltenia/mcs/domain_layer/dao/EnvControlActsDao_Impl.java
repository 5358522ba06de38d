/*
 * Holds inspection act data in three tables of a Room database: injunction texts in
 * act_injunction, violation texts in act_violation, and one or more inspector ids in
 * inspectors_id. The constructor prepares an insertion adapter per table plus a clear statement
 * for each of the two text tables, and the DAO methods reuse them. List inserts and clears each
 * run in a single transaction, so a batch is either written completely or not at all. The readers
 * rebuild the entities from the stored column, and getInspectorsId returns only the first stored
 * row. All calls block and check that they are not inside a suspending transaction.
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
import com.teltenia.mcs.data_layer.model.environmental_control.entity.InjunctionEntity;
import com.teltenia.mcs.data_layer.model.environmental_control.entity.InspectorsIdEntity;
import com.teltenia.mcs.data_layer.model.environmental_control.entity.ViolationEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EnvControlActsDao_Impl implements EnvControlActsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InjunctionEntity> __insertionAdapterOfInjunctionEntity;

  private final EntityInsertionAdapter<ViolationEntity> __insertionAdapterOfViolationEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearInjunctions;

  private final SharedSQLiteStatement __preparedStmtOfClearViolations;

  private final EntityInsertionAdapter<InspectorsIdEntity> __insertionAdapterOfInspectorsIdEntity;

  public EnvControlActsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT: a constraint violation aborts the statement and throws. The surrounding
    // transaction in insertInjunction is then not marked successful, so the rest of that list is
    // rolled back too.
    this.__insertionAdapterOfInjunctionEntity = new EntityInsertionAdapter<InjunctionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `act_injunction` (`text`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InjunctionEntity entity) {
        // Text is bound with no null branch, so every injunction must carry text.
        statement.bindString(1, entity.getText());
      }
    };
    this.__insertionAdapterOfViolationEntity = new EntityInsertionAdapter<ViolationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `act_violation` (`text`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ViolationEntity entity) {
        // As with injunctions, the violation text is bound without a null check.
        statement.bindString(1, entity.getText());
      }
    };
    // Shared statement that empties act_injunction. It is borrowed and returned inside
    // clearInjunctions.
    this.__preparedStmtOfClearInjunctions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM act_injunction";
        return _query;
      }
    };
    this.__preparedStmtOfClearViolations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM act_violation";
        return _query;
      }
    };
    // Inspector ids use OR REPLACE, so saving an id that clashes on a unique key overwrites the
    // row instead of failing.
    this.__insertionAdapterOfInspectorsIdEntity = new EntityInsertionAdapter<InspectorsIdEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `inspectors_id` (`inspectorsId`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InspectorsIdEntity entity) {
        // The id is bound as a primitive long, with no null case.
        statement.bindLong(1, entity.getInspectorsId());
      }
    };
  }

  @Override
  public void insertInjunction(final List<InjunctionEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. For example, if the fourth of five items
      // fails, the first three are undone as well.
      __insertionAdapterOfInjunctionEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertViolation(final List<ViolationEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch as insertInjunction, applied to act_violation.
      __insertionAdapterOfViolationEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InjunctionEntity> getInjunctions() {
    final String _sql = "SELECT * FROM act_injunction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing text column throws before any row is read.
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      // Capacity comes from the row count, so an empty table yields an empty list.
      final List<InjunctionEntity> _result = new ArrayList<InjunctionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InjunctionEntity _item;
        final String _tmpText = _cursor.getString(_cursorIndexOfText);
        _item = new InjunctionEntity(_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ViolationEntity> getViolations() {
    final String _sql = "SELECT * FROM act_violation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final List<ViolationEntity> _result = new ArrayList<ViolationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ViolationEntity _item;
        final String _tmpText = _cursor.getString(_cursorIndexOfText);
        _item = new ViolationEntity(_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The two clear methods are separate, so callers empty each table on its own, and each call runs
  // in its own transaction.
  @Override
  public void clearInjunctions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearInjunctions.acquire();
    // The outer try releases the borrowed statement even if the transaction cannot begin. The
    // inner try ends the transaction, rolling back if the success mark was not set.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearInjunctions.release(_stmt);
    }
  }

  @Override
  public void clearViolations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearViolations.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearViolations.release(_stmt);
    }
  }

  @Override
  public void saveInspectorsId(final InspectorsIdEntity curatorId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Upserts one inspector id inside a transaction, so a failed insert leaves the table as it
      // was.
      __insertionAdapterOfInspectorsIdEntity.insert(curatorId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InspectorsIdEntity getInspectorsId() {
    // Selects every row but reads only the first one. If the table holds several ids, which one is
    // returned follows the cursor order.
    final String _sql = "SELECT * FROM inspectors_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfInspectorsId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectorsId");
      final InspectorsIdEntity _result;
      // An empty table returns null instead of an entity.
      if (_cursor.moveToFirst()) {
        final long _tmpInspectorsId = _cursor.getLong(_cursorIndexOfInspectorsId);
        _result = new InspectorsIdEntity(_tmpInspectorsId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The tables hold only text and integer columns, so no converters are required.
    return Collections.emptyList();
  }
}
