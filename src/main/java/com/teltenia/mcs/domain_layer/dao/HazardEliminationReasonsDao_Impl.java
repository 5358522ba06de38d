/*
 * Stores and loads hazard elimination reasons in the hazard_elimination_reasons table through
 * Room. The constructor prepares two reusable statements on the shared database handle: a
 * delete-everything statement for clear and an insert-or-replace statement for updateAll. getAll
 * runs a fresh query each time and rebuilds every row as a new model through its setters. Both
 * writes run inside their own transaction, so a failure part way through leaves the table as it
 * was once endTransaction rolls back.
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
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HazardEliminationReasonsDao_Impl implements HazardEliminationReasonsDao {
  // Database handle used by every method here; each method first asserts it is not being called
  // inside a suspending transaction.
  private final RoomDatabase __db;

  // Compiled once and handed out through acquire; every acquire must be matched by release so the
  // next caller can reuse the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Writes one model per row into three positional placeholders; a row that conflicts on a unique
  // or primary key is replaced instead of causing a failure.
  private final EntityInsertionAdapter<HazardEliminationReason> __insertionAdapterOfHazardEliminationReason;

  public HazardEliminationReasonsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM hazard_elimination_reasons";
        return _query;
      }
    };
    this.__insertionAdapterOfHazardEliminationReason = new EntityInsertionAdapter<HazardEliminationReason>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `hazard_elimination_reasons` (`id`,`xml_id`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HazardEliminationReason entity) {
        // Each nullable field gets an explicit NULL branch because passing a null Integer or
        // String to bindLong or bindString would fail, the Integer through unboxing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getXmlId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getXmlId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
  }

  @Override
  public void clear() {
    // Throws straight away when called from a thread that holds a suspending Room transaction,
    // before any statement is taken.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; the number of deleted rows that executeUpdateDelete returns is not
        // used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the shared statement goes back even if the
      // transaction or the delete throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<HazardEliminationReason> getAll() {
    final String _sql = "SELECT * FROM hazard_elimination_reasons";
    // Zero bind arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfXmlId = CursorUtil.getColumnIndexOrThrow(_cursor, "xml_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The cursor's row count sizes the list up front; an empty table gives an empty list, never
      // null.
      final List<HazardEliminationReason> _result = new ArrayList<HazardEliminationReason>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HazardEliminationReason _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpXmlId;
        if (_cursor.isNull(_cursorIndexOfXmlId)) {
          _tmpXmlId = null;
        } else {
          _tmpXmlId = _cursor.getString(_cursorIndexOfXmlId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // The model is built with its no-argument constructor and filled through setters, so all
        // three values can stay null.
        _item = new HazardEliminationReason();
        _item.setId(_tmpId);
        _item.setXmlId(_tmpXmlId);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query returns both to their pools, even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateAll(final List<HazardEliminationReason> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so either every item is written or none is;
      // an empty list commits without changes.
      __insertionAdapterOfHazardEliminationReason.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, so no converter classes are reported as needed by this class.
    return Collections.emptyList();
  }
}
