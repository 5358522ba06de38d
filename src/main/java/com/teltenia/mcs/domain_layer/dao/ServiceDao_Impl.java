/*
 * Stores ServiceEntity records in the SQLite table `services` through Room and reads them back as
 * plain objects. On writes, a single insert-or-replace statement copies sixteen entity fields into
 * columns. Boolean flags become 1, 0 or NULL, and the transition and category list pass through
 * two converters that turn them into strings. On reads, every select re-resolves column indexes by
 * name and rebuilds each entity, reversing the same conversions. The converter instances are
 * shared by both directions, so whatever a converter writes must be accepted by its matching read
 * method. Each method checks it is not inside a suspending transaction and then blocks the calling
 * thread until it finishes.
 */
package com.teltenia.mcs.domain_layer.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenia.mcs.data_layer.model.services.entity.ServiceEntity;
import com.teltenia.mcs.domain_layer.converter.ServiceConverter;
import com.teltenia.mcs.domain_layer.converter.TransitionBodyConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the services table. Each write runs in its own transaction. Each read builds fresh
 * ServiceEntity objects from one cursor pass and closes the cursor before returning.
 */
public final class ServiceDao_Impl implements ServiceDao {
  /**
   * Database that owns every transaction and cursor opened here; supplied by the caller and never
   * replaced.
   */
  private final RoomDatabase __db;

  /**
   * Writes one entity or a batch using the insert-or-replace SQL built below. When a new row
   * collides with an existing row on a uniqueness constraint, SQLite deletes the old row and
   * inserts the new one instead of failing.
   */
  private final EntityInsertionAdapter<ServiceEntity> __insertionAdapterOfServiceEntity;

  /**
   * Pooled DELETE statement; callers must pair each acquire with a release so the single compiled
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Turns the entity's transition value into a column string on write (fromObject) and back on
   * read (toObject); both directions use this one instance.
   */
  private final TransitionBodyConverter __transitionBodyConverter = new TransitionBodyConverter();

  /**
   * Turns the entity's category id list into one column string on write (fromList) and back into a
   * list on read (toList).
   */
  private final ServiceConverter __serviceConverter = new ServiceConverter();


  /**
   * Only wires both statement holders to the given database; nothing is read or written until a
   * DAO method runs.
   */
  public ServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceEntity = new EntityInsertionAdapter<ServiceEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns and sixteen placeholders; the bind method below fills them by position,
        // so column k here gets index k there, e.g. `transition` is the 9th column and is bound at
        // index 9. Adding or reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `services` (`id`,`code`,`sort`,`name`,`imgAndroid`,`imgAndroidPopular`,`imgAndroidDark`,`imgAndroidPopularDark`,`transition`,`isVisible`,`isPopular`,`isFavorite`,`categoriesIds`,`badgeCount`,`isSendNotifications`,`isAllowedNotifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceEntity value) {
        // A null id is stored as NULL rather than skipped; what SQLite then puts in that column
        // depends on how the table declares it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getSort() == null) {
          stmt.bindNull(3);
        } else {
          // Integer sort is widened to long for bindLong; reading it back with getInt gives the
          // same value for anything that began as an Integer.
          stmt.bindLong(3, value.getSort());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getImagePopular() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePopular());
        }
        if (value.getImageDark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageDark());
        }
        if (value.getImagePopularDark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImagePopularDark());
        }
        // The converter runs even when the transition is null, and whatever string it returns is
        // stored; a null return becomes NULL in column 9.
        final String _tmp = __transitionBodyConverter.fromObject(value.getTransition());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // Nullable Boolean keeps three states in the column: true becomes 1, false becomes 0, null
        // becomes NULL. For example, isVisible=false stores 0, which the readers map back to
        // false.
        final Integer _tmp_1;
        if (value.isVisible() == null) {
          _tmp_1 = null;
        } else {
          // isVisible() is called a second time here; it is unboxed only after the null check
          // above, so an unset flag never throws.
          _tmp_1 = value.isVisible() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        // Same three-state mapping for isPopular in column 11; getPopular later filters on this
        // stored 1 or 0.
        final Integer _tmp_2;
        if (value.isPopular() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isPopular() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        // Same three-state mapping for isFavorite in column 12; getFavorite later filters on this
        // stored 1 or 0.
        final Integer _tmp_3;
        if (value.isFavorite() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isFavorite() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        // The whole category id list is collapsed into one string in column 13; the readers can
        // only recover it through __serviceConverter.toList.
        final String _tmp_4 = __serviceConverter.fromList(value.getCategoriesIds());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        // Badge count is a nullable Integer stored as an integer column; null stays NULL and is
        // not turned into 0.
        if (value.getBadgeCount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBadgeCount());
        }
        // Same three-state mapping for isSendNotifications in column 15;
        // getSendNotificationsEnabled later filters on it.
        final Integer _tmp_5;
        if (value.isSendNotifications() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isSendNotifications() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        // Same three-state mapping for isAllowedNotifications in column 16, the last placeholder.
        final Integer _tmp_6;
        if (value.isAllowedNotifications() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isAllowedNotifications() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
      }
    };
    // DELETE without a WHERE clause, so one call removes every row in the table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from services";
        return _query;
      }
    };
  }

  /**
   * Despite its name, this inserts when no row matches, because the adapter issues INSERT OR
   * REPLACE; a row that conflicts is replaced in full, including any columns left null on the
   * entity.
   */
  @Override
  public void update(final ServiceEntity service) {
    // Room check that throws if the thread is inside a coroutine-based transaction, where a
    // blocking call like this one must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServiceEntity.insert(service);
      // Marking success before endTransaction is what commits the insert; if insert throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so a transaction is never left open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Every entity in the list is written inside one transaction, so either all of them are
   * committed or, if any insert throws, none are; an empty list writes nothing and commits an
   * empty transaction.
   */
  @Override
  public void updateAll(final List<ServiceEntity> services) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list and reuses one compiled statement, binding each entity in
      // turn.
      __insertionAdapterOfServiceEntity.insert(services);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table inside a transaction that commits only if the delete completes without an
   * exception.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the finally after endTransaction, so
    // the shared statement goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count that executeUpdateDelete returns is discarded; clear reports
      // nothing about how many rows it removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns every row as a new list. There is no ORDER BY, so the order is whatever SQLite returns
   * and not the `sort` column; callers that need ordering must sort the result themselves. An
   * empty table yields an empty list, not null.
   */
  @Override
  public List<ServiceEntity> getAll() {
    final String _sql = "select * from services";
    // Pooled query object with zero bind arguments; it is released in the finally so the pool can
    // reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for a plain cursor rather than one copied into memory, and the null
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before the loop, because `select *` gives no
      // fixed positions. getColumnIndexOrThrow fails right away if the table lacks any expected
      // column, rather than returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroid");
      final int _cursorIndexOfImagePopular = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidPopular");
      final int _cursorIndexOfImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidDark");
      final int _cursorIndexOfImagePopularDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidPopularDark");
      final int _cursorIndexOfTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "transition");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopular");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
      final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
      final int _cursorIndexOfIsSendNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "isSendNotifications");
      final int _cursorIndexOfIsAllowedNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowedNotifications");
      // Presized to the cursor's row count so the list does not grow while it fills.
      final List<ServiceEntity> _result = new ArrayList<ServiceEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and stops the loop
      // after the last row; with zero rows the body never runs.
      while(_cursor.moveToNext()) {
        final ServiceEntity _item;
        // A new entity is made for each row and filled through setters, so entity fields not
        // mapped below keep whatever ServiceEntity sets by default.
        _item = new ServiceEntity();
        final Long _tmpId;
        // isNull is checked before reading because getLong would turn a NULL into 0, which would
        // then be taken for a real id.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          // Same null guard for sort: without it, a NULL sort would come back as 0 and be mixed in
          // with real sort values.
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpImagePopular;
        if (_cursor.isNull(_cursorIndexOfImagePopular)) {
          _tmpImagePopular = null;
        } else {
          _tmpImagePopular = _cursor.getString(_cursorIndexOfImagePopular);
        }
        _item.setImagePopular(_tmpImagePopular);
        final String _tmpImageDark;
        if (_cursor.isNull(_cursorIndexOfImageDark)) {
          _tmpImageDark = null;
        } else {
          _tmpImageDark = _cursor.getString(_cursorIndexOfImageDark);
        }
        _item.setImageDark(_tmpImageDark);
        final String _tmpImagePopularDark;
        if (_cursor.isNull(_cursorIndexOfImagePopularDark)) {
          _tmpImagePopularDark = null;
        } else {
          _tmpImagePopularDark = _cursor.getString(_cursorIndexOfImagePopularDark);
        }
        _item.setImagePopularDark(_tmpImagePopularDark);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTransition)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTransition);
        }
        // The converter is called even when the column is NULL, so its toObject decides what a
        // missing transition becomes.
        _item.setTransition(__transitionBodyConverter.toObject(_tmp));
        final Integer _tmp_1;
        // Rebuilds the three-state flag written by bind: NULL stays null, 0 becomes false and any
        // other integer becomes true; a stored 2, for example, reads as true.
        if (_cursor.isNull(_cursorIndexOfIsVisible)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        }
        final Boolean _tmpIsVisible;
        if (_tmp_1 == null) {
          _tmpIsVisible = null;
        } else {
          _tmpIsVisible = _tmp_1 != 0;
        }
        _item.setVisible(_tmpIsVisible);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsPopular)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPopular);
        }
        final Boolean _tmpIsPopular;
        if (_tmp_2 == null) {
          _tmpIsPopular = null;
        } else {
          _tmpIsPopular = _tmp_2 != 0;
        }
        _item.setPopular(_tmpIsPopular);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Boolean _tmpIsFavorite;
        if (_tmp_3 == null) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _tmp_3 != 0;
        }
        _item.setFavorite(_tmpIsFavorite);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCategoriesIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCategoriesIds);
        }
        // The category string goes back through the same converter instance that built it in bind,
        // so the list comes back only if fromList and toList round-trip.
        _item.setCategoriesIds(__serviceConverter.toList(_tmp_4));
        final Integer _tmpBadgeCount;
        if (_cursor.isNull(_cursorIndexOfBadgeCount)) {
          _tmpBadgeCount = null;
        } else {
          // Badge count is read as an int; NULL stays null rather than turning into 0.
          _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
        }
        _item.setBadgeCount(_tmpBadgeCount);
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsSendNotifications)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsSendNotifications);
        }
        final Boolean _tmpIsSendNotifications;
        if (_tmp_5 == null) {
          _tmpIsSendNotifications = null;
        } else {
          _tmpIsSendNotifications = _tmp_5 != 0;
        }
        _item.setSendNotifications(_tmpIsSendNotifications);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsAllowedNotifications)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsAllowedNotifications);
        }
        final Boolean _tmpIsAllowedNotifications;
        if (_tmp_6 == null) {
          _tmpIsAllowedNotifications = null;
        } else {
          _tmpIsAllowedNotifications = _tmp_6 != 0;
        }
        _item.setAllowedNotifications(_tmpIsAllowedNotifications);
        _result.add(_item);
      }
      // Returned only after the loop has consumed every row; the finally block then closes the
      // cursor.
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled statement also happens when a conversion
      // throws mid-loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one service by id. Returns null when no row has that id, so callers must check for
   * null before using the result.
   */
  @Override
  public ServiceEntity getById(final long serviceId) {
    final String _sql = "select * from services where id = ?";
    // One placeholder, filled just below at index 1 with the requested id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Passing a primitive long means the lookup cannot be made for a null id; rows whose id is
    // NULL never match `id = ?`.
    _statement.bindLong(_argIndex, serviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroid");
      final int _cursorIndexOfImagePopular = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidPopular");
      final int _cursorIndexOfImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidDark");
      final int _cursorIndexOfImagePopularDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidPopularDark");
      final int _cursorIndexOfTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "transition");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopular");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
      final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
      final int _cursorIndexOfIsSendNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "isSendNotifications");
      final int _cursorIndexOfIsAllowedNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowedNotifications");
      final ServiceEntity _result;
      // Only the first row is read; if more than one row matched, the rest are ignored. The
      // column-to-field mapping inside matches getAll.
      if(_cursor.moveToFirst()) {
        _result = new ServiceEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _result.setSort(_tmpSort);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpImagePopular;
        if (_cursor.isNull(_cursorIndexOfImagePopular)) {
          _tmpImagePopular = null;
        } else {
          _tmpImagePopular = _cursor.getString(_cursorIndexOfImagePopular);
        }
        _result.setImagePopular(_tmpImagePopular);
        final String _tmpImageDark;
        if (_cursor.isNull(_cursorIndexOfImageDark)) {
          _tmpImageDark = null;
        } else {
          _tmpImageDark = _cursor.getString(_cursorIndexOfImageDark);
        }
        _result.setImageDark(_tmpImageDark);
        final String _tmpImagePopularDark;
        if (_cursor.isNull(_cursorIndexOfImagePopularDark)) {
          _tmpImagePopularDark = null;
        } else {
          _tmpImagePopularDark = _cursor.getString(_cursorIndexOfImagePopularDark);
        }
        _result.setImagePopularDark(_tmpImagePopularDark);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTransition)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTransition);
        }
        // The transition column goes through the same converter as in every other reader, so a
        // NULL column yields whatever toObject returns for null.
        _result.setTransition(__transitionBodyConverter.toObject(_tmp));
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVisible)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        }
        // Same NULL/0/nonzero mapping to null/false/true as the other readers.
        final Boolean _tmpIsVisible;
        if (_tmp_1 == null) {
          _tmpIsVisible = null;
        } else {
          _tmpIsVisible = _tmp_1 != 0;
        }
        _result.setVisible(_tmpIsVisible);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsPopular)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPopular);
        }
        final Boolean _tmpIsPopular;
        if (_tmp_2 == null) {
          _tmpIsPopular = null;
        } else {
          _tmpIsPopular = _tmp_2 != 0;
        }
        _result.setPopular(_tmpIsPopular);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Boolean _tmpIsFavorite;
        if (_tmp_3 == null) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _tmp_3 != 0;
        }
        _result.setFavorite(_tmpIsFavorite);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCategoriesIds)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCategoriesIds);
        }
        // Categories are rebuilt with the same toList call the list queries use.
        _result.setCategoriesIds(__serviceConverter.toList(_tmp_4));
        final Integer _tmpBadgeCount;
        if (_cursor.isNull(_cursorIndexOfBadgeCount)) {
          _tmpBadgeCount = null;
        } else {
          _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
        }
        _result.setBadgeCount(_tmpBadgeCount);
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsSendNotifications)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsSendNotifications);
        }
        final Boolean _tmpIsSendNotifications;
        if (_tmp_5 == null) {
          _tmpIsSendNotifications = null;
        } else {
          _tmpIsSendNotifications = _tmp_5 != 0;
        }
        _result.setSendNotifications(_tmpIsSendNotifications);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsAllowedNotifications)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsAllowedNotifications);
        }
        final Boolean _tmpIsAllowedNotifications;
        if (_tmp_6 == null) {
          _tmpIsAllowedNotifications = null;
        } else {
          _tmpIsAllowedNotifications = _tmp_6 != 0;
        }
        _result.setAllowedNotifications(_tmpIsAllowedNotifications);
      } else {
        // No row: the result stays null rather than an empty entity, so "not found" is distinct
        // from a row whose fields are all NULL.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose isFavorite column equals the bound 1 or 0. Rows with NULL there match
   * neither true nor false, because NULL = x is never true in SQL. A stored value other than 0 or
   * 1 does not match true either, even though the read mapping would show it as true.
   */
  @Override
  public List<ServiceEntity> getFavorite(final boolean isFavorite) {
    final String _sql = "select * from services where isFavorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Booleans are bound as 1 or 0 to match how bind stores the flag; SQLite has no separate
    // boolean type.
    final int _tmp = isFavorite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroid");
      final int _cursorIndexOfImagePopular = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidPopular");
      final int _cursorIndexOfImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidDark");
      final int _cursorIndexOfImagePopularDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidPopularDark");
      final int _cursorIndexOfTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "transition");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopular");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
      final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
      final int _cursorIndexOfIsSendNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "isSendNotifications");
      final int _cursorIndexOfIsAllowedNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowedNotifications");
      // Capacity is taken from the cursor's row count, so a filter with no matches produces an
      // empty list rather than null.
      final List<ServiceEntity> _result = new ArrayList<ServiceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServiceEntity _item;
        _item = new ServiceEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpImagePopular;
        if (_cursor.isNull(_cursorIndexOfImagePopular)) {
          _tmpImagePopular = null;
        } else {
          _tmpImagePopular = _cursor.getString(_cursorIndexOfImagePopular);
        }
        _item.setImagePopular(_tmpImagePopular);
        final String _tmpImageDark;
        if (_cursor.isNull(_cursorIndexOfImageDark)) {
          _tmpImageDark = null;
        } else {
          _tmpImageDark = _cursor.getString(_cursorIndexOfImageDark);
        }
        _item.setImageDark(_tmpImageDark);
        final String _tmpImagePopularDark;
        if (_cursor.isNull(_cursorIndexOfImagePopularDark)) {
          _tmpImagePopularDark = null;
        } else {
          _tmpImagePopularDark = _cursor.getString(_cursorIndexOfImagePopularDark);
        }
        _item.setImagePopularDark(_tmpImagePopularDark);
        // Temporaries here are numbered one higher than in getAll because _tmp already holds the
        // bound argument; _tmp_1 is the transition string, not the visibility flag.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTransition)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTransition);
        }
        _item.setTransition(__transitionBodyConverter.toObject(_tmp_1));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsVisible)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisible);
        }
        final Boolean _tmpIsVisible;
        if (_tmp_2 == null) {
          _tmpIsVisible = null;
        } else {
          _tmpIsVisible = _tmp_2 != 0;
        }
        _item.setVisible(_tmpIsVisible);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsPopular)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPopular);
        }
        final Boolean _tmpIsPopular;
        if (_tmp_3 == null) {
          _tmpIsPopular = null;
        } else {
          _tmpIsPopular = _tmp_3 != 0;
        }
        _item.setPopular(_tmpIsPopular);
        // isFavorite is decoded for every row even though the query already filtered on it; with
        // true passed in, each returned row shows true.
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Boolean _tmpIsFavorite;
        if (_tmp_4 == null) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _tmp_4 != 0;
        }
        _item.setFavorite(_tmpIsFavorite);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCategoriesIds)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCategoriesIds);
        }
        // Category ids come back through the same converter as in getAll.
        _item.setCategoriesIds(__serviceConverter.toList(_tmp_5));
        final Integer _tmpBadgeCount;
        if (_cursor.isNull(_cursorIndexOfBadgeCount)) {
          _tmpBadgeCount = null;
        } else {
          _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
        }
        _item.setBadgeCount(_tmpBadgeCount);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsSendNotifications)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsSendNotifications);
        }
        final Boolean _tmpIsSendNotifications;
        if (_tmp_6 == null) {
          _tmpIsSendNotifications = null;
        } else {
          _tmpIsSendNotifications = _tmp_6 != 0;
        }
        _item.setSendNotifications(_tmpIsSendNotifications);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsAllowedNotifications)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsAllowedNotifications);
        }
        final Boolean _tmpIsAllowedNotifications;
        if (_tmp_7 == null) {
          _tmpIsAllowedNotifications = null;
        } else {
          _tmpIsAllowedNotifications = _tmp_7 != 0;
        }
        _item.setAllowedNotifications(_tmpIsAllowedNotifications);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape as getFavorite but filters on isPopular; passing false returns rows stored as 0 and
   * excludes rows where isPopular is NULL.
   */
  @Override
  public List<ServiceEntity> getPopular(final boolean isPopular) {
    final String _sql = "select * from services where isPopular = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // True binds 1 and false binds 0, the same encoding bind writes into column 11.
    final int _tmp = isPopular ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroid");
      final int _cursorIndexOfImagePopular = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidPopular");
      final int _cursorIndexOfImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidDark");
      final int _cursorIndexOfImagePopularDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidPopularDark");
      final int _cursorIndexOfTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "transition");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopular");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
      final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
      final int _cursorIndexOfIsSendNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "isSendNotifications");
      final int _cursorIndexOfIsAllowedNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowedNotifications");
      // Capacity is sized from the matching row count; no matches give an empty list.
      final List<ServiceEntity> _result = new ArrayList<ServiceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServiceEntity _item;
        _item = new ServiceEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpImagePopular;
        if (_cursor.isNull(_cursorIndexOfImagePopular)) {
          _tmpImagePopular = null;
        } else {
          _tmpImagePopular = _cursor.getString(_cursorIndexOfImagePopular);
        }
        _item.setImagePopular(_tmpImagePopular);
        final String _tmpImageDark;
        if (_cursor.isNull(_cursorIndexOfImageDark)) {
          _tmpImageDark = null;
        } else {
          _tmpImageDark = _cursor.getString(_cursorIndexOfImageDark);
        }
        _item.setImageDark(_tmpImageDark);
        final String _tmpImagePopularDark;
        if (_cursor.isNull(_cursorIndexOfImagePopularDark)) {
          _tmpImagePopularDark = null;
        } else {
          _tmpImagePopularDark = _cursor.getString(_cursorIndexOfImagePopularDark);
        }
        _item.setImagePopularDark(_tmpImagePopularDark);
        // As in getFavorite, the temporaries are shifted by one: _tmp holds the bound argument and
        // _tmp_1 the transition text.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTransition)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTransition);
        }
        _item.setTransition(__transitionBodyConverter.toObject(_tmp_1));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsVisible)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisible);
        }
        final Boolean _tmpIsVisible;
        if (_tmp_2 == null) {
          _tmpIsVisible = null;
        } else {
          _tmpIsVisible = _tmp_2 != 0;
        }
        _item.setVisible(_tmpIsVisible);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsPopular)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPopular);
        }
        final Boolean _tmpIsPopular;
        if (_tmp_3 == null) {
          _tmpIsPopular = null;
        } else {
          _tmpIsPopular = _tmp_3 != 0;
        }
        // isPopular is decoded for every row even though the query already filtered on it, so a
        // call with true returns entities whose popular flag is true.
        _item.setPopular(_tmpIsPopular);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Boolean _tmpIsFavorite;
        if (_tmp_4 == null) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _tmp_4 != 0;
        }
        _item.setFavorite(_tmpIsFavorite);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCategoriesIds)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCategoriesIds);
        }
        // Category list rebuilt through the shared converter instance.
        _item.setCategoriesIds(__serviceConverter.toList(_tmp_5));
        final Integer _tmpBadgeCount;
        if (_cursor.isNull(_cursorIndexOfBadgeCount)) {
          _tmpBadgeCount = null;
        } else {
          _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
        }
        _item.setBadgeCount(_tmpBadgeCount);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsSendNotifications)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsSendNotifications);
        }
        final Boolean _tmpIsSendNotifications;
        if (_tmp_6 == null) {
          _tmpIsSendNotifications = null;
        } else {
          _tmpIsSendNotifications = _tmp_6 != 0;
        }
        _item.setSendNotifications(_tmpIsSendNotifications);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsAllowedNotifications)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsAllowedNotifications);
        }
        final Boolean _tmpIsAllowedNotifications;
        if (_tmp_7 == null) {
          _tmpIsAllowedNotifications = null;
        } else {
          _tmpIsAllowedNotifications = _tmp_7 != 0;
        }
        _item.setAllowedNotifications(_tmpIsAllowedNotifications);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on isSendNotifications stored as 1 or 0. Rows where the column is NULL are left out of
   * both the true and false results, so a service whose flag was never set appears in neither
   * list.
   */
  @Override
  public List<ServiceEntity> getSendNotificationsEnabled(final boolean sendNotificationsEnabled) {
    final String _sql = "select * from services where isSendNotifications = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is encoded as 1 or 0, the same way bind stores isSendNotifications in column
    // 15.
    final int _tmp = sendNotificationsEnabled ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroid");
      final int _cursorIndexOfImagePopular = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidPopular");
      final int _cursorIndexOfImageDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidDark");
      final int _cursorIndexOfImagePopularDark = CursorUtil.getColumnIndexOrThrow(_cursor, "imgAndroidPopularDark");
      final int _cursorIndexOfTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "transition");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
      final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopular");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
      final int _cursorIndexOfBadgeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeCount");
      final int _cursorIndexOfIsSendNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "isSendNotifications");
      final int _cursorIndexOfIsAllowedNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowedNotifications");
      // Presized to the number of matching rows; an empty match yields an empty list.
      final List<ServiceEntity> _result = new ArrayList<ServiceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServiceEntity _item;
        _item = new ServiceEntity();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpImagePopular;
        if (_cursor.isNull(_cursorIndexOfImagePopular)) {
          _tmpImagePopular = null;
        } else {
          _tmpImagePopular = _cursor.getString(_cursorIndexOfImagePopular);
        }
        _item.setImagePopular(_tmpImagePopular);
        final String _tmpImageDark;
        if (_cursor.isNull(_cursorIndexOfImageDark)) {
          _tmpImageDark = null;
        } else {
          _tmpImageDark = _cursor.getString(_cursorIndexOfImageDark);
        }
        _item.setImageDark(_tmpImageDark);
        final String _tmpImagePopularDark;
        if (_cursor.isNull(_cursorIndexOfImagePopularDark)) {
          _tmpImagePopularDark = null;
        } else {
          _tmpImagePopularDark = _cursor.getString(_cursorIndexOfImagePopularDark);
        }
        _item.setImagePopularDark(_tmpImagePopularDark);
        // Temporaries are shifted by one as in the other filtered queries; _tmp_1 is the
        // transition text read from column `transition`.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTransition)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTransition);
        }
        _item.setTransition(__transitionBodyConverter.toObject(_tmp_1));
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsVisible)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisible);
        }
        final Boolean _tmpIsVisible;
        if (_tmp_2 == null) {
          _tmpIsVisible = null;
        } else {
          _tmpIsVisible = _tmp_2 != 0;
        }
        _item.setVisible(_tmpIsVisible);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsPopular)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPopular);
        }
        final Boolean _tmpIsPopular;
        if (_tmp_3 == null) {
          _tmpIsPopular = null;
        } else {
          _tmpIsPopular = _tmp_3 != 0;
        }
        _item.setPopular(_tmpIsPopular);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Boolean _tmpIsFavorite;
        if (_tmp_4 == null) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _tmp_4 != 0;
        }
        _item.setFavorite(_tmpIsFavorite);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCategoriesIds)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCategoriesIds);
        }
        _item.setCategoriesIds(__serviceConverter.toList(_tmp_5));
        final Integer _tmpBadgeCount;
        if (_cursor.isNull(_cursorIndexOfBadgeCount)) {
          _tmpBadgeCount = null;
        } else {
          _tmpBadgeCount = _cursor.getInt(_cursorIndexOfBadgeCount);
        }
        _item.setBadgeCount(_tmpBadgeCount);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsSendNotifications)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsSendNotifications);
        }
        final Boolean _tmpIsSendNotifications;
        if (_tmp_6 == null) {
          _tmpIsSendNotifications = null;
        } else {
          _tmpIsSendNotifications = _tmp_6 != 0;
        }
        // Set from the stored column like every other flag, so rows returned for true carry true
        // here.
        _item.setSendNotifications(_tmpIsSendNotifications);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsAllowedNotifications)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsAllowedNotifications);
        }
        final Boolean _tmpIsAllowedNotifications;
        if (_tmp_7 == null) {
          _tmpIsAllowedNotifications = null;
        } else {
          _tmpIsAllowedNotifications = _tmp_7 != 0;
        }
        // isAllowedNotifications is decoded independently and is not part of this query's filter,
        // so it can be true, false or null on any returned row.
        _item.setAllowedNotifications(_tmpIsAllowedNotifications);
        _result.add(_item);
      }
      // Cursor and pooled statement are released in the finally below once the list is built.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: the two converters are created directly in the field initializers, so
   * the database has no converter instances to supply to this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
