/*
 * Keeps saved search requests in feed_search_requests, each tagged with a tab value, and lets
 * callers upsert them, list them for one tab, and wipe them per tab or entirely. update and
 * updateAll share one INSERT OR REPLACE adapter, so both overwrite a row whose key already exists
 * instead of failing. The two delete statements are compiled once and reused through
 * acquire/release. Every write is wrapped in its own transaction, and reads map columns by name
 * into FeedSearchRequest objects through its setters.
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
import com.teltenia.mcs.data_layer.entity.FeedSearchRequest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedSearchRequestDao_Impl implements FeedSearchRequestDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final EntityInsertionAdapter<FeedSearchRequest> __insertionAdapterOfFeedSearchRequest;

  private final SharedSQLiteStatement __preparedStmtOfClearByType;

  public FeedSearchRequestDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from feed_search_requests";
        return _query;
      }
    };
    // With replace semantics, saving a request under an id that is already stored overwrites that
    // row rather than raising a conflict.
    this.__insertionAdapterOfFeedSearchRequest = new EntityInsertionAdapter<FeedSearchRequest>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `feed_search_requests` (`id`,`text`,`tab`,`dateCreated`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FeedSearchRequest entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getText());
        statement.bindString(3, entity.getTabType());
        // The column is dateCreated while the entity accessor is getDataCreated. The read side
        // pairs them the same way, so renaming either side means changing both the binding and the
        // mapping.
        statement.bindLong(4, entity.getDataCreated());
      }
    };
    this.__preparedStmtOfClearByType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from feed_search_requests where tab = ?";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally.
    // This keeps the compiled DELETE available for the next clear call even after a failure.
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

  @Override
  public void updateAll(final List<FeedSearchRequest> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items land in one transaction, so a failure part way through leaves none of this list
      // written.
      __insertionAdapterOfFeedSearchRequest.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FeedSearchRequest item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeedSearchRequest.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FeedSearchRequest> getAllByType(final String tabType) {
    final String _sql = "select * from feed_search_requests where tab = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tabType is bound as SQL NULL. Because tab = NULL is never true in SQL, the query then
    // returns an empty list rather than rows with a null tab.
    if (tabType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTabType = CursorUtil.getColumnIndexOrThrow(_cursor, "tab");
      final int _cursorIndexOfDataCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      // Capacity is sized from the row count so the list does not regrow while rows are copied.
      final List<FeedSearchRequest> _result = new ArrayList<FeedSearchRequest>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FeedSearchRequest _item;
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpTabType = _cursor.getString(_cursorIndexOfTabType);
        final long _tmpDataCreated = _cursor.getLong(_cursorIndexOfDataCreated);
        _item = new FeedSearchRequest();
        _item.setId(_tmpId);
        _item.setText(_tmpText);
        _item.setTabType(_tmpTabType);
        _item.setDataCreated(_tmpDataCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearByType(final String tabType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearByType.acquire();
    int _argIndex = 1;
    // The same NULL rule as in getAllByType applies: clearByType(null) deletes nothing, since tab
    // = NULL matches no row.
    if (tabType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tabType);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearByType.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
