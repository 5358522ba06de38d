/*
 * Saves news filters in news_filters and reads them all back, storing the rubric and vacancy lists
 * through FilterItemConverter and three flags as integers. Writes go through one INSERT OR REPLACE
 * adapter, and its bind step must agree with getAll's mapping loop on column order and encoding.
 * delete and clear reuse compiled DELETE statements. Each write runs in its own transaction, and
 * getAll returns a new list of FilterNews filled through setters.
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
import com.teltenia.mcs.data_layer.entity.FilterNews;
import com.teltenia.mcs.data_layer.model.feed.FilterItem;
import com.teltenia.mcs.domain_layer.converter.FilterItemConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterNewsDao_Impl implements FilterNewsDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // One converter instance serves both directions, for the rubrics and vacancies columns.
  private final FilterItemConverter __filterItemConverter = new FilterItemConverter();

  private final EntityInsertionAdapter<FilterNews> __insertionAdapterOfFilterNews;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FilterNewsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from news_filters";
        return _query;
      }
    };
    // Replace semantics mean update overwrites a filter stored under the same key rather than
    // failing.
    this.__insertionAdapterOfFilterNews = new EntityInsertionAdapter<FilterNews>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `news_filters` (`id`,`name`,`rubrics`,`vacancies`,`isCommunityRepost`,`isBlogRepost`,`isAppointmentInNews`,`dateFrom`,`dateTo`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FilterNews entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Both lists become strings through fromList, and a null result is stored as SQL NULL.
        final String _tmp = __filterItemConverter.fromList(entity.getRubrics());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __filterItemConverter.fromList(entity.getVacancies());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // Booleans have no SQLite type, so each flag is stored as 1 for true and 0 for false. The
        // flags are primitive, so they are never bound as NULL.
        final int _tmp_2 = entity.isCommunityRepost() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final int _tmp_3 = entity.isBlogRepost() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        final int _tmp_4 = entity.isAppointmentInNews() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        // Date bounds are nullable longs and keep NULL when absent, unlike the flags.
        if (entity.getDateFrom() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDateFrom());
        }
        if (entity.getDateTo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getDateTo());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from news_filters where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so the
    // compiled DELETE is handed back even if the delete throws.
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
  public long update(final FilterNews item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite reports for the written row, once the transaction has been
      // marked successful.
      final long _result = __insertionAdapterOfFilterNews.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Deleting an id that has no row changes nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<FilterNews> getAll() {
    final String _sql = "select * from news_filters";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Column indexes are resolved by name before the loop, so every row reuses them. A renamed
    // column makes this throw at once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRubrics = CursorUtil.getColumnIndexOrThrow(_cursor, "rubrics");
      final int _cursorIndexOfVacancies = CursorUtil.getColumnIndexOrThrow(_cursor, "vacancies");
      final int _cursorIndexOfIsCommunityRepost = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommunityRepost");
      final int _cursorIndexOfIsBlogRepost = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlogRepost");
      final int _cursorIndexOfIsAppointmentInNews = CursorUtil.getColumnIndexOrThrow(_cursor, "isAppointmentInNews");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final List<FilterNews> _result = new ArrayList<FilterNews>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterNews _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRubrics)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRubrics);
        }
        // toList receives the raw text, or null, and rebuilds the rubric list.
        final List<FilterItem> _tmpRubrics = __filterItemConverter.toList(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVacancies)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVacancies);
        }
        final List<FilterItem> _tmpVacancies = __filterItemConverter.toList(_tmp_1);
        // Flags are read as ints, and any non-zero value counts as true. A stored 1, or any other
        // non-zero number, reads back as true, and 0 reads back as false.
        final boolean _tmpIsCommunityRepost;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCommunityRepost);
        _tmpIsCommunityRepost = _tmp_2 != 0;
        final boolean _tmpIsBlogRepost;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlogRepost);
        _tmpIsBlogRepost = _tmp_3 != 0;
        final boolean _tmpIsAppointmentInNews;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAppointmentInNews);
        _tmpIsAppointmentInNews = _tmp_4 != 0;
        final Long _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = _cursor.getLong(_cursorIndexOfDateFrom);
        }
        final Long _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = _cursor.getLong(_cursorIndexOfDateTo);
        }
        // The flag setters drop the is prefix, for example setCommunityRepost for
        // isCommunityRepost, matching the accessors used on the write side.
        _item = new FilterNews();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setRubrics(_tmpRubrics);
        _item.setVacancies(_tmpVacancies);
        _item.setCommunityRepost(_tmpIsCommunityRepost);
        _item.setBlogRepost(_tmpIsBlogRepost);
        _item.setAppointmentInNews(_tmpIsAppointmentInNews);
        _item.setDateFrom(_tmpDateFrom);
        _item.setDateTo(_tmpDateTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releasing in finally closes the cursor and returns the pooled query, even if a converter
      // throws mid-loop.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
