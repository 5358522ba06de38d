/*
 * Keeps service banners in the services_banners table of a Room database. updateAll upserts a
 * list, clear deletes every row, and getAll and getById read rows back into ServiceBannerEntity
 * objects. The delete statement and the insertion adapter are built once in the constructor and
 * reused by every call, while each read acquires and releases its own query object. The transition
 * column is stored as text through one TransitionBodyConverter instance, which both the write
 * binder and the two readers use, so any change to its text format affects both directions.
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
import com.teltenia.mcs.data_layer.model.services.body.TransitionBody;
import com.teltenia.mcs.data_layer.model.services.entity.ServiceBannerEntity;
import com.teltenia.mcs.domain_layer.converter.TransitionBodyConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceBannerDao_Impl implements ServiceBannerDao {
  private final RoomDatabase __db;

  // Pooled delete statement; every acquire in clear is matched by a release in a finally block so
  // the statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Shared by bind and by both readers, so written transitions are read back with the same rules.
  private final TransitionBodyConverter __transitionBodyConverter = new TransitionBodyConverter();

  // Turns each ServiceBannerEntity into one execution of the INSERT OR REPLACE statement below.
  private final EntityInsertionAdapter<ServiceBannerEntity> __insertionAdapterOfServiceBannerEntity;

  public ServiceBannerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from services_banners";
        return _query;
      }
    };
    this.__insertionAdapterOfServiceBannerEntity = new EntityInsertionAdapter<ServiceBannerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row with an existing key overwrite the old one instead of failing,
        // which lets updateAll act as an upsert; the six placeholders must stay in the same order
        // as the bind indices 1 to 6.
        return "INSERT OR REPLACE INTO `services_banners` (`id`,`sort`,`image`,`imageDark`,`transition`,`isVisible`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServiceBannerEntity entity) {
        // Boxed fields are checked for null and bound as SQL NULL, because unboxing a null id
        // would throw.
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
        if (entity.getImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImage());
        }
        if (entity.getImageDark() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageDark());
        }
        // The converter decides the stored text; a null result is bound as NULL rather than as a
        // string.
        final String _tmp = __transitionBodyConverter.fromObject(entity.getTransition());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays NULL.
        final Integer _tmp_1 = entity.isVisible() == null ? null : (entity.isVisible() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
      }
    };
  }

  @Override
  public void clear() {
    // Runs before any database work so a call made inside a suspending transaction fails early.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      // The delete runs in its own transaction; if it throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the pooled statement comes back even if beginTransaction
      // fails.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<ServiceBannerEntity> getAll() {
    final String _sql = "select * from services_banners";
    // Zero bind arguments, since the query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal; the cursor must be closed in the finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order returned by select * does not matter, but a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDark");
      final int _cursorIndexOfTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "transition");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      // Presized to the row count to avoid regrowing while rows are added.
      final List<ServiceBannerEntity> _result = new ArrayList<ServiceBannerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ServiceBannerEntity _item;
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTransition)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTransition);
        }
        // Called even when the column is NULL, so the converter receives null and decides what to
        // return.
        final TransitionBody _tmpTransition = __transitionBodyConverter.toObject(_tmp);
        final Boolean _tmpIsVisible;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVisible)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        }
        // Any nonzero integer reads as true (2 gives true, 0 gives false), and NULL stays null.
        _tmpIsVisible = _tmp_1 == null ? null : _tmp_1 != 0;
        _item = new ServiceBannerEntity();
        _item.setId(_tmpId);
        _item.setSort(_tmpSort);
        _item.setImage(_tmpImage);
        _item.setImageDark(_tmpImageDark);
        _item.setTransition(_tmpTransition);
        _item.setVisible(_tmpIsVisible);
        _result.add(_item);
      }
      // An empty table yields an empty list, not null.
      return _result;
    } finally {
      // Closes the cursor and returns the query object to its pool on both normal and exceptional
      // exit.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateAll(final List<ServiceBannerEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any entity rolls back the
      // earlier ones too.
      __insertionAdapterOfServiceBannerEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ServiceBannerEntity getById(final long id) {
    final String _sql = "select * from services_banners where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDark");
      final int _cursorIndexOfTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "transition");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final ServiceBannerEntity _result;
      // Only the first matching row is read; no match returns null instead of throwing.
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTransition)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTransition);
        }
        final TransitionBody _tmpTransition = __transitionBodyConverter.toObject(_tmp);
        final Boolean _tmpIsVisible;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVisible)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        }
        _tmpIsVisible = _tmp_1 == null ? null : _tmp_1 != 0;
        _result = new ServiceBannerEntity();
        _result.setId(_tmpId);
        _result.setSort(_tmpSort);
        _result.setImage(_tmpImage);
        _result.setImageDark(_tmpImageDark);
        _result.setTransition(_tmpTransition);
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

  // No extra type converters are needed beyond the converter field this class creates itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
