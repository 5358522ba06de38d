/*
 * Stores service categories in the services_categories table and maps them to and from
 * ServiceCategoryEntity. updateAll upserts a whole list in one transaction, clear deletes all rows
 * in another, and getAll and getById read rows through a cursor and copy each column into a new
 * entity with setters. Both write paths share the one RoomDatabase handle; the delete statement
 * and insertion adapter are created once in the constructor and reused. Nullable values survive
 * the trip in both directions: boxed numbers and strings are bound as NULL when absent, and the
 * three flag columns are held as 1, 0 or NULL.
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
import com.teltenia.mcs.data_layer.model.services.entity.ServiceCategoryEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceCategoryDao_Impl implements ServiceCategoryDao {
  private final RoomDatabase __db;

  // Pooled statement for clear, acquired and released around each call rather than compiled anew.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Binds one ServiceCategoryEntity per execution of the ten-column INSERT OR REPLACE.
  private final EntityInsertionAdapter<ServiceCategoryEntity> __insertionAdapterOfServiceCategoryEntity;

  public ServiceCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from services_categories";
        return _query;
      }
    };
    this.__insertionAdapterOfServiceCategoryEntity = new EntityInsertionAdapter<ServiceCategoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a key collision into an overwrite, so updateAll works as an upsert; the
        // ten placeholders map to bind indices 1 to 10 in the listed column order, and any added
        // column must be added to both.
        return "INSERT OR REPLACE INTO `services_categories` (`id`,`sort`,`sortExpandedList`,`name`,`imgAndroid`,`imgAndroidDark`,`isVisible`,`isExpandedList`,`isCard`,`totalBadgeCount`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServiceCategoryEntity entity) {
        // Each boxed getter is checked for null first so absent values are bound as NULL instead
        // of failing on unboxing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getSort() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSort());
        }
        if (entity.getSortExpandedList() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSortExpandedList());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        // The entity's image and imageDark fields go into columns named imgAndroid and
        // imgAndroidDark; the readers use the same names, so renaming one side alone breaks the
        // mapping.
        if (entity.getImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImage());
        }
        if (entity.getImageDark() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageDark());
        }
        // Three Boolean flags share one pattern: true becomes 1, false becomes 0, null stays NULL.
        // For example isVisible true, isExpandedList null and isCard false bind 1, NULL and 0 at
        // indices 7, 8 and 9.
        final Integer _tmp = entity.isVisible() == null ? null : (entity.isVisible() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        final Integer _tmp_1 = entity.isExpandedList() == null ? null : (entity.isExpandedList() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        final Integer _tmp_2 = entity.isCard() == null ? null : (entity.isCard() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        // The badge count is bound as a long; a null count is stored as NULL, not zero.
        if (entity.getTotalBadgeCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTotalBadgeCount());
        }
      }
    };
  }

  @Override
  public void clear() {
    // Checked before the statement is acquired, so a misuse fails before any resource is taken.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      // setTransactionSuccessful is reached only if the delete succeeds; otherwise endTransaction
      // rolls back and no rows are removed.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Outer finally returns the pooled statement even when the transaction cannot begin.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<ServiceCategoryEntity> getAll() {
    final String _sql = "select * from services_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and has no cancellation signal; it is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by column name before the loop, and a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfSortExpandedList = CursorUtil.getColumnIndexOrThrow(_cursor, "sortExpandedList");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The imgAndroid column feeds the entity's image field, matching the name the writer uses.
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroid");
      final int _cursorIndexOfImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidDark");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsExpandedList = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpandedList");
      final int _cursorIndexOfIsCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isCard");
      final int _cursorIndexOfTotalBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBadgeCount");
      // Capacity comes from the cursor's row count, so the list does not regrow while filling.
      final List<ServiceCategoryEntity> _result = new ArrayList<ServiceCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ServiceCategoryEntity _item;
        final Long _tmpId;
        // Each column is tested with isNull before reading, because getLong or getInt on NULL
        // would give 0 and lose the difference between absent and zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        final Integer _tmpSortExpandedList;
        if (_cursor.isNull(_cursorIndexOfSortExpandedList)) {
          _tmpSortExpandedList = null;
        } else {
          _tmpSortExpandedList = _cursor.getInt(_cursorIndexOfSortExpandedList);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpImageDark;
        if (_cursor.isNull(_cursorIndexOfImageDark)) {
          _tmpImageDark = null;
        } else {
          _tmpImageDark = _cursor.getString(_cursorIndexOfImageDark);
        }
        final Boolean _tmpIsVisible;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsVisible)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        }
        // Nonzero means true, so a stored 1 reads back as true, 0 as false and NULL as null; the
        // next two flags follow the same rule.
        _tmpIsVisible = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsExpandedList;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsExpandedList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsExpandedList);
        }
        _tmpIsExpandedList = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsCard;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsCard)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCard);
        }
        _tmpIsCard = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmpTotalBadgeCount;
        if (_cursor.isNull(_cursorIndexOfTotalBadgeCount)) {
          _tmpTotalBadgeCount = null;
        } else {
          _tmpTotalBadgeCount = _cursor.getInt(_cursorIndexOfTotalBadgeCount);
        }
        // Built with the no-argument constructor and setters, so the entity must keep a public
        // default constructor.
        _item = new ServiceCategoryEntity();
        _item.setId(_tmpId);
        _item.setSort(_tmpSort);
        _item.setSortExpandedList(_tmpSortExpandedList);
        _item.setName(_tmpName);
        _item.setImage(_tmpImage);
        _item.setImageDark(_tmpImageDark);
        _item.setVisible(_tmpIsVisible);
        _item.setExpandedList(_tmpIsExpandedList);
        _item.setCard(_tmpIsCard);
        _item.setTotalBadgeCount(_tmpTotalBadgeCount);
        _result.add(_item);
      }
      // No rows produce an empty list, never null.
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on every exit, including an exception
      // from a column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ServiceCategoryEntity getById(final long id) {
    final String _sql = "select * from services_categories where id = ?";
    // One argument slot is reserved for the id bound just below at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfSortExpandedList = CursorUtil.getColumnIndexOrThrow(_cursor, "sortExpandedList");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroid");
      final int _cursorIndexOfImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidDark");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsExpandedList = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpandedList");
      final int _cursorIndexOfIsCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isCard");
      final int _cursorIndexOfTotalBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBadgeCount");
      final ServiceCategoryEntity _result;
      // Reads only the first row; when no category has that id the method returns null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        final Integer _tmpSortExpandedList;
        if (_cursor.isNull(_cursorIndexOfSortExpandedList)) {
          _tmpSortExpandedList = null;
        } else {
          _tmpSortExpandedList = _cursor.getInt(_cursorIndexOfSortExpandedList);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpImageDark;
        if (_cursor.isNull(_cursorIndexOfImageDark)) {
          _tmpImageDark = null;
        } else {
          _tmpImageDark = _cursor.getString(_cursorIndexOfImageDark);
        }
        final Boolean _tmpIsVisible;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsVisible)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        }
        // Same integer-to-Boolean rule as getAll: nonzero is true and NULL stays null.
        _tmpIsVisible = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsExpandedList;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsExpandedList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsExpandedList);
        }
        _tmpIsExpandedList = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsCard;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsCard)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCard);
        }
        _tmpIsCard = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmpTotalBadgeCount;
        if (_cursor.isNull(_cursorIndexOfTotalBadgeCount)) {
          _tmpTotalBadgeCount = null;
        } else {
          _tmpTotalBadgeCount = _cursor.getInt(_cursorIndexOfTotalBadgeCount);
        }
        // Fields are copied in the same order and with the same column mapping as in getAll, so a
        // change to one reader needs the same change in the other.
        _result = new ServiceCategoryEntity();
        _result.setId(_tmpId);
        _result.setSort(_tmpSort);
        _result.setSortExpandedList(_tmpSortExpandedList);
        _result.setName(_tmpName);
        _result.setImage(_tmpImage);
        _result.setImageDark(_tmpImageDark);
        _result.setVisible(_tmpIsVisible);
        _result.setExpandedList(_tmpIsExpandedList);
        _result.setCard(_tmpIsCard);
        _result.setTotalBadgeCount(_tmpTotalBadgeCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateAll(final List<ServiceCategoryEntity> list) {
    // No transaction may be suspending here, because the blocking begin and end calls follow.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction; if any insert throws, none of them are kept.
      __insertionAdapterOfServiceCategoryEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This class needs no type converters from outside.
    return Collections.emptyList();
  }
}
