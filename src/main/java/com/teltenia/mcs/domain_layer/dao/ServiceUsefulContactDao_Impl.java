/*
 * Stores and reads rows of the services_useful_contacts table through a Room database passed to
 * the constructor. The constructor builds two reusable write objects once: a shared DELETE that
 * clear uses and an insert-or-replace adapter that updateAll uses. getAll and getById take a
 * pooled query on each call and copy each cursor row, column by column, onto a new entity through
 * its setters. Both write methods run inside a database transaction, so either every change
 * commits or none does. Each of the four data methods refuses to run inside a suspending Room
 * transaction.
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
import com.teltenia.mcs.data_layer.model.services.entity.ServiceUsefulContactsEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceUsefulContactDao_Impl implements ServiceUsefulContactDao {
  // The database that every statement, query and transaction in this class runs against; the
  // insertion adapter and the shared statement are bound to it too.
  private final RoomDatabase __db;

  // Holds one compiled DELETE that clear borrows with acquire and returns with release, so
  // repeated clears reuse the statement instead of compiling it again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Writes entities with INSERT OR REPLACE: when a row with the same id already exists, SQLite
  // deletes it and inserts the new values, so updateAll never fails on a duplicate key.
  private final EntityInsertionAdapter<ServiceUsefulContactsEntity> __insertionAdapterOfServiceUsefulContactsEntity;

  public ServiceUsefulContactDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from services_useful_contacts";
        return _query;
      }
    };
    this.__insertionAdapterOfServiceUsefulContactsEntity = new EntityInsertionAdapter<ServiceUsefulContactsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here must match the bind indexes below: id is 1, sort 2, name 3,
        // phoneNumber 4, imgAndroid 5, imgAndroidDark 6 and isVisible 7. The entity's image and
        // imageDark getters feed the imgAndroid and imgAndroidDark columns.
        return "INSERT OR REPLACE INTO `services_useful_contacts` (`id`,`sort`,`name`,`phoneNumber`,`imgAndroid`,`imgAndroidDark`,`isVisible`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServiceUsefulContactsEntity entity) {
        // All seven placeholders are bound for every entity, null fields as SQL NULL, so no value
        // carries over from the entity the adapter bound before. Because id is an INTEGER column
        // that forms the primary key on its own, it aliases SQLite's rowid, and a null id makes
        // SQLite assign a new row id instead of storing NULL.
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
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhoneNumber());
        }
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
        // Booleans are stored as integers: true becomes 1, false becomes 0 and null stays NULL, so
        // a contact whose isVisible is unset reads back as null rather than false.
        final Integer _tmp = entity.isVisible() == null ? null : (entity.isVisible() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
      }
    };
  }

  @Override
  public void clear() {
    // Rejects this blocking call when the current thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      // The DELETE runs in its own transaction. If executeUpdateDelete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the delete back, which leaves
      // the table unchanged.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement goes back to the shared holder even when the transaction fails, so a later
      // clear can reuse it.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<ServiceUsefulContactsEntity> getAll() {
    // There is no ORDER BY, so rows come back in SQLite's scan order; a caller that needs the
    // order of the sort column has to sort the list itself.
    final String _sql = "select * from services_useful_contacts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, not once per row. A missing column
      // makes getColumnIndexOrThrow throw instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroid");
      final int _cursorIndexOfImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidDark");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      // The list is sized from the row count, and an empty table gives an empty list, never null.
      final List<ServiceUsefulContactsEntity> _result = new ArrayList<ServiceUsefulContactsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ServiceUsefulContactsEntity _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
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
        // Any nonzero integer reads back as true, so a stored 2 becomes true, 0 becomes false and
        // NULL stays null. This reverses the bind in the insertion adapter.
        _tmpIsVisible = _tmp == null ? null : _tmp != 0;
        _item = new ServiceUsefulContactsEntity();
        _item.setId(_tmpId);
        _item.setSort(_tmpSort);
        _item.setName(_tmpName);
        _item.setPhoneNumber(_tmpPhoneNumber);
        _item.setImage(_tmpImage);
        _item.setImageDark(_tmpImageDark);
        _item.setVisible(_tmpIsVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, so neither
      // one is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ServiceUsefulContactsEntity getById(final long id) {
    // id is the primary key, so at most one row can match.
    final String _sql = "select * from services_useful_contacts where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroid");
      final int _cursorIndexOfImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidDark");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final ServiceUsefulContactsEntity _result;
      // Only the first row is read. When no row matches, the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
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
        _tmpIsVisible = _tmp == null ? null : _tmp != 0;
        _result = new ServiceUsefulContactsEntity();
        _result.setId(_tmpId);
        _result.setSort(_tmpSort);
        _result.setName(_tmpName);
        _result.setPhoneNumber(_tmpPhoneNumber);
        _result.setImage(_tmpImage);
        _result.setImageDark(_tmpImageDark);
        _result.setVisible(_tmpIsVisible);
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
  public void updateAll(final List<ServiceUsefulContactsEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServiceUsefulContactsEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
