/*
 * Persists saved idea filters in ideas_filters and reads them back, turning list and object fields
 * into strings on the way in and back on the way out. The two converter fields are shared by the
 * insertion adapter's bind step and the getAll mapping loop, so what bind writes with
 * fromList/fromObject is what getAll parses with toList/toObject. update upserts one filter and
 * returns its row id, delete removes one by id, and clear empties the table. Each of these three
 * runs inside its own transaction.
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
import com.teltenia.mcs.data_layer.entity.FilterIdeas;
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel;
import com.teltenia.mcs.data_layer.model.feed.FilterItem;
import com.teltenia.mcs.domain_layer.converter.FilterItemConverter;
import com.teltenia.mcs.domain_layer.converter.IdeaCompanyConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterIdeasDao_Impl implements FilterIdeasDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Shared by the bind step and by getAll, and used for the sources and effectTypes list columns.
  private final FilterItemConverter __filterItemConverter = new FilterItemConverter();

  // Used for the organization, department and division columns, each of which holds one
  // IdNameModel as a string.
  private final IdeaCompanyConverter __ideaCompanyConverter = new IdeaCompanyConverter();

  private final EntityInsertionAdapter<FilterIdeas> __insertionAdapterOfFilterIdeas;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FilterIdeasDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from ideas_filters";
        return _query;
      }
    };
    // Upserting adapter: INSERT OR REPLACE means that writing a filter whose key matches an
    // existing row replaces that row instead of failing.
    this.__insertionAdapterOfFilterIdeas = new EntityInsertionAdapter<FilterIdeas>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ideas_filters` (`id`,`name`,`filterIdeasTextSearchType`,`sources`,`effectTypes`,`organization`,`department`,`division`,`dateFrom`,`dateTo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FilterIdeas entity) {
        // Every nullable field is bound as SQL NULL when absent, so the ten placeholders stay
        // aligned with the column list. A null id therefore reaches SQLite as NULL, not as 0.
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
        if (entity.getFilterIdeasTextSearchType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilterIdeasTextSearchType());
        }
        // Each list is flattened to one string by the converter. If the converter returns null,
        // the column is stored as NULL, and getAll later reads that back as a null string before
        // calling toList.
        final String _tmp = __filterItemConverter.fromList(entity.getSources());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __filterItemConverter.fromList(entity.getEffectTypes());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // The three IdNameModel fields go through fromObject one at a time. They bind to
        // placeholders 6, 7 and 8, in the same order as organization, department and division
        // appear in the column list.
        final String _tmp_2 = __ideaCompanyConverter.fromObject(entity.getOrganization());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __ideaCompanyConverter.fromObject(entity.getDepartment());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __ideaCompanyConverter.fromObject(entity.getDivision());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        // Dates are stored as raw long values. A null is kept as SQL NULL, so a missing bound
        // stays distinct from 0.
        if (entity.getDateFrom() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getDateFrom());
        }
        if (entity.getDateTo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDateTo());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from ideas_filters where id = ?";
        return _query;
      }
    };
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

  @Override
  public long update(final FilterIdeas item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the rowid that SQLite reports for the written row. The value is
      // captured before setTransactionSuccessful, so it can be returned from inside the try while
      // endTransaction still runs in finally.
      final long _result = __insertionAdapterOfFilterIdeas.insertAndReturnId(item);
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
    // The id is bound to the shared statement once, before the transaction. Removing an id that is
    // not present changes no rows and raises nothing.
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
  public List<FilterIdeas> getAll() {
    final String _sql = "select * from ideas_filters";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Each column index is looked up by name once, before the loop. A missing column throws
    // straight away, and the per-row work uses the cached indexes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFilterIdeasTextSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "filterIdeasTextSearchType");
      final int _cursorIndexOfSources = CursorUtil.getColumnIndexOrThrow(_cursor, "sources");
      final int _cursorIndexOfEffectTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "effectTypes");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "division");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final List<FilterIdeas> _result = new ArrayList<FilterIdeas>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FilterIdeas _item;
        final Long _tmpId;
        // Nullable columns are checked with isNull before reading, so a NULL id comes back as a
        // null Long instead of a number.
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
        final String _tmpFilterIdeasTextSearchType;
        if (_cursor.isNull(_cursorIndexOfFilterIdeasTextSearchType)) {
          _tmpFilterIdeasTextSearchType = null;
        } else {
          _tmpFilterIdeasTextSearchType = _cursor.getString(_cursorIndexOfFilterIdeasTextSearchType);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSources)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSources);
        }
        // The raw string, which may be null, is handed to the converter to rebuild the list.
        final List<FilterItem> _tmpSources = __filterItemConverter.toList(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEffectTypes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEffectTypes);
        }
        final List<FilterItem> _tmpEffectTypes = __filterItemConverter.toList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOrganization);
        }
        final IdNameModel _tmpOrganization = __ideaCompanyConverter.toObject(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDepartment);
        }
        final IdNameModel _tmpDepartment = __ideaCompanyConverter.toObject(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDivision)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDivision);
        }
        final IdNameModel _tmpDivision = __ideaCompanyConverter.toObject(_tmp_4);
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
        // The entity is built with its no-argument constructor and filled through setters in
        // column order.
        _item = new FilterIdeas();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setFilterIdeasTextSearchType(_tmpFilterIdeasTextSearchType);
        _item.setSources(_tmpSources);
        _item.setEffectTypes(_tmpEffectTypes);
        _item.setOrganization(_tmpOrganization);
        _item.setDepartment(_tmpDepartment);
        _item.setDivision(_tmpDivision);
        _item.setDateFrom(_tmpDateFrom);
        _item.setDateTo(_tmpDateTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released in finally, whether mapping completes or a
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
