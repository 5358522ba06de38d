/*
 * Persists parking lot models in the parking_lots table through Room, mapping 23 columns to and
 * from ParkingLotModel. Writes go through an insert-or-replace adapter (update, updateAll), a
 * delete-by-id adapter (delete), a reusable delete-all statement (clear) and a statement compiled
 * per call (deleteByIds), each run in its own transaction. Reads build a query, bind any
 * arguments, walk the cursor and rebuild each model column by column. Two list properties pass
 * through StringListConverter and ParkingReservationConverter, and isImageLoaded is stored
 * inverted in the imageFailed column that getImageFailed and getCount filter on.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel;
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel;
import com.teltenia.mcs.domain_layer.converter.ParkingReservationConverter;
import com.teltenia.mcs.domain_layer.converter.StringListConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkingLotsDao_Impl implements ParkingLotsDao {
  // Shared database handle; every method asserts it is not inside a suspending transaction before
  // touching it.
  private final RoomDatabase __db;

  // Compiled once for clear and reused; each acquire must be matched by release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Encodes parkingLotGroups to text when binding and decodes it on every read, so both directions
  // go through this one instance.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Encodes parkingLotsReservations to text for the insert adapter and decodes it back into
  // reservation models on every read.
  private final ParkingReservationConverter __parkingReservationConverter = new ParkingReservationConverter();

  // Used by both update and updateAll; writes all 23 columns of a model in one statement.
  private final EntityInsertionAdapter<ParkingLotModel> __insertionAdapterOfParkingLotModel;

  // Used by delete; matches rows on the id column alone.
  private final EntityDeletionOrUpdateAdapter<ParkingLotModel> __deletionAdapterOfParkingLotModel;

  public ParkingLotsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Statement text is fixed, so one compiled copy can serve every clear call.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM parking_lots";
        return _query;
      }
    };
    this.__insertionAdapterOfParkingLotModel = new EntityInsertionAdapter<ParkingLotModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column list and placeholders are positional: bind fills indexes 1 to 23 in this same
        // order, so adding or moving a column means changing both together. A row conflicting on a
        // unique key is replaced.
        return "INSERT OR REPLACE INTO `parking_lots` (`id`,`x`,`y`,`parkingLotGroups`,`floor_id`,`imageFreeUrl`,`imageReservedByMeUrl`,`description`,`imageDisabledUrl`,`reservationConfirmationMethod`,`imageReservedByUserUrl`,`pathfinderGraphVertexId`,`areaId`,`uniqueCode`,`imageReservedByMeNotConfirmedUrl`,`name`,`width`,`reservationApprovalType`,`height`,`createdAt`,`updatedAt`,`imageFailed`,`parkingLotsReservations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ParkingLotModel entity) {
        // Every nullable property gets an explicit NULL branch, because unboxing a null Long or
        // Integer for bindLong would throw a NullPointerException.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getX() == null) {
          statement.bindNull(2);
        } else {
          // x and y are Integer values widened to long for binding; reads narrow them back with
          // getInt.
          statement.bindLong(2, entity.getX());
        }
        if (entity.getY() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getY());
        }
        // The converter turns the string list into a single text value; when it returns null the
        // column is bound to SQL NULL.
        final String _tmp = __stringListConverter.fromList(entity.getParkingLotGroups());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // floorMapId is stored in the floor_id column, which is also the column getByFloorId
        // filters on.
        if (entity.getFloorMapId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getFloorMapId());
        }
        if (entity.getImageFreeUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageFreeUrl());
        }
        if (entity.getImageReservedByMeUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageReservedByMeUrl());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDescription());
        }
        if (entity.getImageDisabledUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getImageDisabledUrl());
        }
        if (entity.getReservationConfirmationMethod() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getReservationConfirmationMethod());
        }
        if (entity.getImageReservedByUserUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImageReservedByUserUrl());
        }
        if (entity.getPathfinderGraphVertexId() == null) {
          statement.bindNull(12);
        } else {
          // Vertex and area ids are Long values bound directly, with NULL for a missing value.
          statement.bindLong(12, entity.getPathfinderGraphVertexId());
        }
        if (entity.getAreaId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getAreaId());
        }
        if (entity.getUniqueCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getUniqueCode());
        }
        if (entity.getImageReservedByMeNotConfirmedUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getImageReservedByMeNotConfirmedUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getName());
        }
        // width and height are bound as long but read back with getInt.
        if (entity.getWidth() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getWidth());
        }
        if (entity.getReservationApprovalType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getReservationApprovalType());
        }
        if (entity.getHeight() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getHeight());
        }
        // Creation and update times are stored as the same strings the model holds; no date
        // parsing happens here.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getUpdatedAt());
        }
        // The flag is stored inverted: isImageLoaded true is written as 0 and false as 1, so
        // imageFailed = 1 marks a lot whose image is not loaded. Reads undo this with a comparison
        // against 0.
        final int _tmp_1 = entity.isImageLoaded() ? 0 : 1;
        statement.bindLong(22, _tmp_1);
        // Reservations are serialized into one text column; a null result from the converter binds
        // SQL NULL.
        final String _tmp_2 = __parkingReservationConverter.fromList(entity.getParkingLotsReservations());
        if (_tmp_2 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_2);
        }
      }
    };
    // Builds the delete used by delete(item); it is compiled once for this DAO and reused.
    this.__deletionAdapterOfParkingLotModel = new EntityDeletionOrUpdateAdapter<ParkingLotModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id identifies the row; every other field of the passed model is ignored.
        return "DELETE FROM `parking_lots` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ParkingLotModel entity) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such a model deletes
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
    // Throws at once if called within a suspending Room transaction on this thread.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it goes back in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      // The transaction ends before the statement is released, and the release still happens when
      // the delete throws.
      __db.beginTransaction();
      try {
        // Deletes every row; the deleted-row count is not used.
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
  public List<ParkingLotModel> getAll() {
    // Reads the whole table with no ordering clause, so row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM parking_lots";
    // Zero bind arguments since the query has no placeholders; the query object comes from a pool
    // and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal and without copying the
    // cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once per query by column name, not once per row; a missing column
      // throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfParkingLotGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLotGroups");
      final int _cursorIndexOfFloorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfImageFreeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFreeUrl");
      final int _cursorIndexOfImageReservedByMeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImageDisabledUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDisabledUrl");
      final int _cursorIndexOfReservationConfirmationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationConfirmationMethod");
      final int _cursorIndexOfImageReservedByUserUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByUserUrl");
      final int _cursorIndexOfPathfinderGraphVertexId = CursorUtil.getColumnIndexOrThrow(_cursor, "pathfinderGraphVertexId");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueCode");
      final int _cursorIndexOfImageReservedByMeNotConfirmedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeNotConfirmedUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfReservationApprovalType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationApprovalType");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // The imageFailed column feeds the isImageLoaded property, hence the different names.
      final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFailed");
      final int _cursorIndexOfParkingLotsReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLotsReservations");
      // Preallocates from the row count; an empty table yields an empty list, never null.
      final List<ParkingLotModel> _result = new ArrayList<ParkingLotModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ParkingLotModel _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // NULL in any nullable column becomes a Java null instead of 0, which a plain getLong or
          // getInt would return.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getInt(_cursorIndexOfX);
        }
        final Integer _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getInt(_cursorIndexOfY);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParkingLotGroups)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParkingLotGroups);
        }
        // The raw text, or null when the column is NULL, is handed to the converter, which decides
        // what list comes back.
        final List<String> _tmpParkingLotGroups = __stringListConverter.toList(_tmp);
        final Long _tmpFloorMapId;
        if (_cursor.isNull(_cursorIndexOfFloorMapId)) {
          // A NULL floor_id stays null in the model, and such a lot is never returned by
          // getByFloorId.
          _tmpFloorMapId = null;
        } else {
          _tmpFloorMapId = _cursor.getLong(_cursorIndexOfFloorMapId);
        }
        final String _tmpImageFreeUrl;
        if (_cursor.isNull(_cursorIndexOfImageFreeUrl)) {
          _tmpImageFreeUrl = null;
        } else {
          _tmpImageFreeUrl = _cursor.getString(_cursorIndexOfImageFreeUrl);
        }
        final String _tmpImageReservedByMeUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByMeUrl)) {
          _tmpImageReservedByMeUrl = null;
        } else {
          _tmpImageReservedByMeUrl = _cursor.getString(_cursorIndexOfImageReservedByMeUrl);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpImageDisabledUrl;
        if (_cursor.isNull(_cursorIndexOfImageDisabledUrl)) {
          _tmpImageDisabledUrl = null;
        } else {
          _tmpImageDisabledUrl = _cursor.getString(_cursorIndexOfImageDisabledUrl);
        }
        final String _tmpReservationConfirmationMethod;
        if (_cursor.isNull(_cursorIndexOfReservationConfirmationMethod)) {
          _tmpReservationConfirmationMethod = null;
        } else {
          _tmpReservationConfirmationMethod = _cursor.getString(_cursorIndexOfReservationConfirmationMethod);
        }
        final String _tmpImageReservedByUserUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByUserUrl)) {
          _tmpImageReservedByUserUrl = null;
        } else {
          _tmpImageReservedByUserUrl = _cursor.getString(_cursorIndexOfImageReservedByUserUrl);
        }
        final Long _tmpPathfinderGraphVertexId;
        if (_cursor.isNull(_cursorIndexOfPathfinderGraphVertexId)) {
          _tmpPathfinderGraphVertexId = null;
        } else {
          _tmpPathfinderGraphVertexId = _cursor.getLong(_cursorIndexOfPathfinderGraphVertexId);
        }
        final Long _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
        }
        final String _tmpUniqueCode;
        if (_cursor.isNull(_cursorIndexOfUniqueCode)) {
          _tmpUniqueCode = null;
        } else {
          _tmpUniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
        }
        final String _tmpImageReservedByMeNotConfirmedUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByMeNotConfirmedUrl)) {
          _tmpImageReservedByMeNotConfirmedUrl = null;
        } else {
          _tmpImageReservedByMeNotConfirmedUrl = _cursor.getString(_cursorIndexOfImageReservedByMeNotConfirmedUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        final String _tmpReservationApprovalType;
        if (_cursor.isNull(_cursorIndexOfReservationApprovalType)) {
          _tmpReservationApprovalType = null;
        } else {
          _tmpReservationApprovalType = _cursor.getString(_cursorIndexOfReservationApprovalType);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final boolean _tmpIsImageLoaded;
        final int _tmp_1;
        // imageFailed is read with no NULL check because the property is a primitive boolean with
        // no null state.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsImageLoaded);
        // Undoes the inversion made on write: a stored 0 gives isImageLoaded true and a stored 1
        // gives false.
        _tmpIsImageLoaded = _tmp_1 == 0;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfParkingLotsReservations)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfParkingLotsReservations);
        }
        // Reservation text is decoded back into a list of reservation models by the same converter
        // used when writing.
        final List<ParkingReservationModel> _tmpParkingLotsReservations = __parkingReservationConverter.toList(_tmp_2);
        // The 23 values are passed positionally in the same order as the insert's column list; a
        // reordering here would silently put values into the wrong properties.
        _item = new ParkingLotModel(_tmpId,_tmpX,_tmpY,_tmpParkingLotGroups,_tmpFloorMapId,_tmpImageFreeUrl,_tmpImageReservedByMeUrl,_tmpDescription,_tmpImageDisabledUrl,_tmpReservationConfirmationMethod,_tmpImageReservedByUserUrl,_tmpPathfinderGraphVertexId,_tmpAreaId,_tmpUniqueCode,_tmpImageReservedByMeNotConfirmedUrl,_tmpName,_tmpWidth,_tmpReservationApprovalType,_tmpHeight,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded,_tmpParkingLotsReservations);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed even when a column lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ParkingLotModel getById(final long id) {
    // One placeholder for the id being looked up.
    final String _sql = "SELECT * FROM parking_lots WHERE id = ?";
    // The argument count passed to acquire must equal the number of placeholders, here 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, so the id goes into index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookups as getAll; each throws if its column is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfParkingLotGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLotGroups");
      final int _cursorIndexOfFloorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfImageFreeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFreeUrl");
      final int _cursorIndexOfImageReservedByMeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImageDisabledUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDisabledUrl");
      final int _cursorIndexOfReservationConfirmationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationConfirmationMethod");
      final int _cursorIndexOfImageReservedByUserUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByUserUrl");
      final int _cursorIndexOfPathfinderGraphVertexId = CursorUtil.getColumnIndexOrThrow(_cursor, "pathfinderGraphVertexId");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueCode");
      final int _cursorIndexOfImageReservedByMeNotConfirmedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeNotConfirmedUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfReservationApprovalType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationApprovalType");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFailed");
      final int _cursorIndexOfParkingLotsReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLotsReservations");
      final ParkingLotModel _result;
      // Only the first row is read; when nothing matches the id the method returns null instead of
      // throwing, so callers must handle null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getInt(_cursorIndexOfX);
        }
        final Integer _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getInt(_cursorIndexOfY);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParkingLotGroups)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParkingLotGroups);
        }
        // The groups column is decoded the same way as in getAll, through the shared converter
        // instance.
        final List<String> _tmpParkingLotGroups = __stringListConverter.toList(_tmp);
        final Long _tmpFloorMapId;
        if (_cursor.isNull(_cursorIndexOfFloorMapId)) {
          _tmpFloorMapId = null;
        } else {
          _tmpFloorMapId = _cursor.getLong(_cursorIndexOfFloorMapId);
        }
        final String _tmpImageFreeUrl;
        if (_cursor.isNull(_cursorIndexOfImageFreeUrl)) {
          _tmpImageFreeUrl = null;
        } else {
          _tmpImageFreeUrl = _cursor.getString(_cursorIndexOfImageFreeUrl);
        }
        final String _tmpImageReservedByMeUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByMeUrl)) {
          _tmpImageReservedByMeUrl = null;
        } else {
          _tmpImageReservedByMeUrl = _cursor.getString(_cursorIndexOfImageReservedByMeUrl);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpImageDisabledUrl;
        if (_cursor.isNull(_cursorIndexOfImageDisabledUrl)) {
          _tmpImageDisabledUrl = null;
        } else {
          _tmpImageDisabledUrl = _cursor.getString(_cursorIndexOfImageDisabledUrl);
        }
        final String _tmpReservationConfirmationMethod;
        if (_cursor.isNull(_cursorIndexOfReservationConfirmationMethod)) {
          _tmpReservationConfirmationMethod = null;
        } else {
          _tmpReservationConfirmationMethod = _cursor.getString(_cursorIndexOfReservationConfirmationMethod);
        }
        final String _tmpImageReservedByUserUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByUserUrl)) {
          _tmpImageReservedByUserUrl = null;
        } else {
          _tmpImageReservedByUserUrl = _cursor.getString(_cursorIndexOfImageReservedByUserUrl);
        }
        final Long _tmpPathfinderGraphVertexId;
        if (_cursor.isNull(_cursorIndexOfPathfinderGraphVertexId)) {
          _tmpPathfinderGraphVertexId = null;
        } else {
          _tmpPathfinderGraphVertexId = _cursor.getLong(_cursorIndexOfPathfinderGraphVertexId);
        }
        final Long _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
        }
        final String _tmpUniqueCode;
        if (_cursor.isNull(_cursorIndexOfUniqueCode)) {
          _tmpUniqueCode = null;
        } else {
          _tmpUniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
        }
        final String _tmpImageReservedByMeNotConfirmedUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByMeNotConfirmedUrl)) {
          _tmpImageReservedByMeNotConfirmedUrl = null;
        } else {
          _tmpImageReservedByMeNotConfirmedUrl = _cursor.getString(_cursorIndexOfImageReservedByMeNotConfirmedUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        final String _tmpReservationApprovalType;
        if (_cursor.isNull(_cursorIndexOfReservationApprovalType)) {
          _tmpReservationApprovalType = null;
        } else {
          _tmpReservationApprovalType = _cursor.getString(_cursorIndexOfReservationApprovalType);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final boolean _tmpIsImageLoaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsImageLoaded);
        // Same inverted read as in getAll: 0 means the image is loaded.
        _tmpIsImageLoaded = _tmp_1 == 0;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfParkingLotsReservations)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfParkingLotsReservations);
        }
        final List<ParkingReservationModel> _tmpParkingLotsReservations = __parkingReservationConverter.toList(_tmp_2);
        // Built with the same positional order as every other read in this class.
        _result = new ParkingLotModel(_tmpId,_tmpX,_tmpY,_tmpParkingLotGroups,_tmpFloorMapId,_tmpImageFreeUrl,_tmpImageReservedByMeUrl,_tmpDescription,_tmpImageDisabledUrl,_tmpReservationConfirmationMethod,_tmpImageReservedByUserUrl,_tmpPathfinderGraphVertexId,_tmpAreaId,_tmpUniqueCode,_tmpImageReservedByMeNotConfirmedUrl,_tmpName,_tmpWidth,_tmpReservationApprovalType,_tmpHeight,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded,_tmpParkingLotsReservations);
      } else {
        // Reached when no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs after close so the pooled query is reusable even when mapping fails.
      _statement.release();
    }
  }

  @Override
  public List<ParkingLotModel> getImageFailed() {
    // Selects rows stored with isImageLoaded false; only the exact value 1 matches, so every model
    // returned has isImageLoaded false once the flag is flipped back.
    final String _sql = "SELECT * FROM parking_lots WHERE imageFailed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread like the other reads; nothing here moves the work off it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfParkingLotGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLotGroups");
      final int _cursorIndexOfFloorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfImageFreeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFreeUrl");
      final int _cursorIndexOfImageReservedByMeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImageDisabledUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDisabledUrl");
      final int _cursorIndexOfReservationConfirmationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationConfirmationMethod");
      final int _cursorIndexOfImageReservedByUserUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByUserUrl");
      final int _cursorIndexOfPathfinderGraphVertexId = CursorUtil.getColumnIndexOrThrow(_cursor, "pathfinderGraphVertexId");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueCode");
      final int _cursorIndexOfImageReservedByMeNotConfirmedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeNotConfirmedUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfReservationApprovalType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationApprovalType");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // Same column and property pairing as above: imageFailed feeds isImageLoaded.
      final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFailed");
      final int _cursorIndexOfParkingLotsReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLotsReservations");
      // An empty list, not null, when every stored image is marked loaded.
      final List<ParkingLotModel> _result = new ArrayList<ParkingLotModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ParkingLotModel _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getInt(_cursorIndexOfX);
        }
        final Integer _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getInt(_cursorIndexOfY);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParkingLotGroups)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParkingLotGroups);
        }
        // Decoded with the shared converter, as in the other reads.
        final List<String> _tmpParkingLotGroups = __stringListConverter.toList(_tmp);
        final Long _tmpFloorMapId;
        if (_cursor.isNull(_cursorIndexOfFloorMapId)) {
          _tmpFloorMapId = null;
        } else {
          _tmpFloorMapId = _cursor.getLong(_cursorIndexOfFloorMapId);
        }
        final String _tmpImageFreeUrl;
        if (_cursor.isNull(_cursorIndexOfImageFreeUrl)) {
          _tmpImageFreeUrl = null;
        } else {
          _tmpImageFreeUrl = _cursor.getString(_cursorIndexOfImageFreeUrl);
        }
        final String _tmpImageReservedByMeUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByMeUrl)) {
          _tmpImageReservedByMeUrl = null;
        } else {
          _tmpImageReservedByMeUrl = _cursor.getString(_cursorIndexOfImageReservedByMeUrl);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpImageDisabledUrl;
        if (_cursor.isNull(_cursorIndexOfImageDisabledUrl)) {
          _tmpImageDisabledUrl = null;
        } else {
          _tmpImageDisabledUrl = _cursor.getString(_cursorIndexOfImageDisabledUrl);
        }
        final String _tmpReservationConfirmationMethod;
        if (_cursor.isNull(_cursorIndexOfReservationConfirmationMethod)) {
          _tmpReservationConfirmationMethod = null;
        } else {
          _tmpReservationConfirmationMethod = _cursor.getString(_cursorIndexOfReservationConfirmationMethod);
        }
        final String _tmpImageReservedByUserUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByUserUrl)) {
          _tmpImageReservedByUserUrl = null;
        } else {
          _tmpImageReservedByUserUrl = _cursor.getString(_cursorIndexOfImageReservedByUserUrl);
        }
        final Long _tmpPathfinderGraphVertexId;
        if (_cursor.isNull(_cursorIndexOfPathfinderGraphVertexId)) {
          _tmpPathfinderGraphVertexId = null;
        } else {
          _tmpPathfinderGraphVertexId = _cursor.getLong(_cursorIndexOfPathfinderGraphVertexId);
        }
        final Long _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
        }
        final String _tmpUniqueCode;
        if (_cursor.isNull(_cursorIndexOfUniqueCode)) {
          _tmpUniqueCode = null;
        } else {
          _tmpUniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
        }
        final String _tmpImageReservedByMeNotConfirmedUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByMeNotConfirmedUrl)) {
          _tmpImageReservedByMeNotConfirmedUrl = null;
        } else {
          _tmpImageReservedByMeNotConfirmedUrl = _cursor.getString(_cursorIndexOfImageReservedByMeNotConfirmedUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        final String _tmpReservationApprovalType;
        if (_cursor.isNull(_cursorIndexOfReservationApprovalType)) {
          _tmpReservationApprovalType = null;
        } else {
          _tmpReservationApprovalType = _cursor.getString(_cursorIndexOfReservationApprovalType);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final boolean _tmpIsImageLoaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsImageLoaded);
        // Every row here holds 1, so this comparison always yields false for this query.
        _tmpIsImageLoaded = _tmp_1 == 0;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfParkingLotsReservations)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfParkingLotsReservations);
        }
        final List<ParkingReservationModel> _tmpParkingLotsReservations = __parkingReservationConverter.toList(_tmp_2);
        // Same positional construction as the other reads.
        _item = new ParkingLotModel(_tmpId,_tmpX,_tmpY,_tmpParkingLotGroups,_tmpFloorMapId,_tmpImageFreeUrl,_tmpImageReservedByMeUrl,_tmpDescription,_tmpImageDisabledUrl,_tmpReservationConfirmationMethod,_tmpImageReservedByUserUrl,_tmpPathfinderGraphVertexId,_tmpAreaId,_tmpUniqueCode,_tmpImageReservedByMeNotConfirmedUrl,_tmpName,_tmpWidth,_tmpReservationApprovalType,_tmpHeight,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded,_tmpParkingLotsReservations);
        _result.add(_item);
      }
      // Row order is not defined because the query has no ordering clause.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getAllIds() {
    // Selects a single column, so it is read by position 0 instead of by name.
    final String _sql = "SELECT id FROM parking_lots";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL id is kept as a null entry, so the list always has one entry per row.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      // An empty table gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // Counts only rows with imageFailed = 1, the same set getImageFailed returns, not every lot.
    final String _sql = "SELECT count(*) FROM parking_lots WHERE imageFailed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields exactly one row; the else branch falls back to 0 if the cursor is
      // empty anyway.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      // Returns 0 when no lot is marked as having a failed image.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final ParkingLotModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Insert-or-replace means this also adds the lot when no conflicting row exists, so it never
      // fails because a row is missing.
      __insertionAdapterOfParkingLotModel.insert(item);
      // Without this call endTransaction would roll back the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<ParkingLotModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list, so a failure on any item undoes the items before it;
      // an empty list commits nothing.
      __insertionAdapterOfParkingLotModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ParkingLotModel> getByFloorId(final long id) {
    // Filters on floor_id; lots whose floor_id is NULL never match, because a comparison with NULL
    // is never true.
    final String _sql = "SELECT * FROM parking_lots WHERE floor_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The floor id goes into placeholder 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfParkingLotGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLotGroups");
      final int _cursorIndexOfFloorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfImageFreeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFreeUrl");
      final int _cursorIndexOfImageReservedByMeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImageDisabledUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDisabledUrl");
      final int _cursorIndexOfReservationConfirmationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationConfirmationMethod");
      final int _cursorIndexOfImageReservedByUserUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByUserUrl");
      final int _cursorIndexOfPathfinderGraphVertexId = CursorUtil.getColumnIndexOrThrow(_cursor, "pathfinderGraphVertexId");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueCode");
      final int _cursorIndexOfImageReservedByMeNotConfirmedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeNotConfirmedUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfReservationApprovalType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationApprovalType");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFailed");
      final int _cursorIndexOfParkingLotsReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLotsReservations");
      // An empty list when no lot is stored for the given floor.
      final List<ParkingLotModel> _result = new ArrayList<ParkingLotModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ParkingLotModel _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getInt(_cursorIndexOfX);
        }
        final Integer _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getInt(_cursorIndexOfY);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParkingLotGroups)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParkingLotGroups);
        }
        final List<String> _tmpParkingLotGroups = __stringListConverter.toList(_tmp);
        final Long _tmpFloorMapId;
        if (_cursor.isNull(_cursorIndexOfFloorMapId)) {
          _tmpFloorMapId = null;
        } else {
          // Every returned row carries the requested floor id here, since the query filters on
          // this column.
          _tmpFloorMapId = _cursor.getLong(_cursorIndexOfFloorMapId);
        }
        final String _tmpImageFreeUrl;
        if (_cursor.isNull(_cursorIndexOfImageFreeUrl)) {
          _tmpImageFreeUrl = null;
        } else {
          _tmpImageFreeUrl = _cursor.getString(_cursorIndexOfImageFreeUrl);
        }
        final String _tmpImageReservedByMeUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByMeUrl)) {
          _tmpImageReservedByMeUrl = null;
        } else {
          _tmpImageReservedByMeUrl = _cursor.getString(_cursorIndexOfImageReservedByMeUrl);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpImageDisabledUrl;
        if (_cursor.isNull(_cursorIndexOfImageDisabledUrl)) {
          _tmpImageDisabledUrl = null;
        } else {
          _tmpImageDisabledUrl = _cursor.getString(_cursorIndexOfImageDisabledUrl);
        }
        final String _tmpReservationConfirmationMethod;
        if (_cursor.isNull(_cursorIndexOfReservationConfirmationMethod)) {
          _tmpReservationConfirmationMethod = null;
        } else {
          _tmpReservationConfirmationMethod = _cursor.getString(_cursorIndexOfReservationConfirmationMethod);
        }
        final String _tmpImageReservedByUserUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByUserUrl)) {
          _tmpImageReservedByUserUrl = null;
        } else {
          _tmpImageReservedByUserUrl = _cursor.getString(_cursorIndexOfImageReservedByUserUrl);
        }
        final Long _tmpPathfinderGraphVertexId;
        if (_cursor.isNull(_cursorIndexOfPathfinderGraphVertexId)) {
          _tmpPathfinderGraphVertexId = null;
        } else {
          _tmpPathfinderGraphVertexId = _cursor.getLong(_cursorIndexOfPathfinderGraphVertexId);
        }
        final Long _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
        }
        final String _tmpUniqueCode;
        if (_cursor.isNull(_cursorIndexOfUniqueCode)) {
          _tmpUniqueCode = null;
        } else {
          _tmpUniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
        }
        final String _tmpImageReservedByMeNotConfirmedUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByMeNotConfirmedUrl)) {
          _tmpImageReservedByMeNotConfirmedUrl = null;
        } else {
          _tmpImageReservedByMeNotConfirmedUrl = _cursor.getString(_cursorIndexOfImageReservedByMeNotConfirmedUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        final String _tmpReservationApprovalType;
        if (_cursor.isNull(_cursorIndexOfReservationApprovalType)) {
          _tmpReservationApprovalType = null;
        } else {
          _tmpReservationApprovalType = _cursor.getString(_cursorIndexOfReservationApprovalType);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final boolean _tmpIsImageLoaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsImageLoaded);
        // Same inverted flag read as in the other queries.
        _tmpIsImageLoaded = _tmp_1 == 0;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfParkingLotsReservations)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfParkingLotsReservations);
        }
        final List<ParkingReservationModel> _tmpParkingLotsReservations = __parkingReservationConverter.toList(_tmp_2);
        // Same positional construction as the other reads.
        _item = new ParkingLotModel(_tmpId,_tmpX,_tmpY,_tmpParkingLotGroups,_tmpFloorMapId,_tmpImageFreeUrl,_tmpImageReservedByMeUrl,_tmpDescription,_tmpImageDisabledUrl,_tmpReservationConfirmationMethod,_tmpImageReservedByUserUrl,_tmpPathfinderGraphVertexId,_tmpAreaId,_tmpUniqueCode,_tmpImageReservedByMeNotConfirmedUrl,_tmpName,_tmpWidth,_tmpReservationApprovalType,_tmpHeight,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded,_tmpParkingLotsReservations);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built at call time because the number of placeholders depends on the size of the
    // list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM parking_lots WHERE id in (");
    // A null list still gets one placeholder, bound to NULL below, so it deletes nothing. For ids
    // [4, 9] the text becomes DELETE FROM parking_lots WHERE id in (?,?).
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the statement text varies with the input size, so it
    // cannot be a shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binds in list order starting at index 1; a null element binds NULL and matches no row,
      // while a duplicate id simply matches the same row twice.
      for (Long _item : ids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Binding happens before the transaction; only the execution is wrapped, so the delete is all
    // or nothing.
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ParkingLotModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model's id into the delete-by-id statement; the affected-row count it
      // returns is ignored here.
      __deletionAdapterOfParkingLotModel.handle(item);
      // Without this call endTransaction would roll the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ParkingLotModel> getByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM parking_lots WHERE id IN (");
    // For ids [3, 7, 9] the text becomes SELECT * FROM parking_lots WHERE id IN (?,?,?) with 3, 7
    // and 9 bound to indexes 1 to 3. A null list still gets one placeholder, bound to NULL, so
    // nothing matches.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query must be acquired with exactly as many arguments as placeholders, or binding
    // past the count would fail.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Each element is bound in list order; a null element binds NULL and matches nothing.
      for (Long _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Checked after binding and before the query runs on the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfParkingLotGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLotGroups");
      final int _cursorIndexOfFloorMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_id");
      final int _cursorIndexOfImageFreeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFreeUrl");
      final int _cursorIndexOfImageReservedByMeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImageDisabledUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageDisabledUrl");
      final int _cursorIndexOfReservationConfirmationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationConfirmationMethod");
      final int _cursorIndexOfImageReservedByUserUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByUserUrl");
      final int _cursorIndexOfPathfinderGraphVertexId = CursorUtil.getColumnIndexOrThrow(_cursor, "pathfinderGraphVertexId");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueCode");
      final int _cursorIndexOfImageReservedByMeNotConfirmedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageReservedByMeNotConfirmedUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfReservationApprovalType = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationApprovalType");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsImageLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFailed");
      final int _cursorIndexOfParkingLotsReservations = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLotsReservations");
      // Rows come back in the database's order, not the order of ids; ids with no row are simply
      // missing, and a repeated id yields its row only once.
      final List<ParkingLotModel> _result = new ArrayList<ParkingLotModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ParkingLotModel _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Integer _tmpX;
        if (_cursor.isNull(_cursorIndexOfX)) {
          _tmpX = null;
        } else {
          _tmpX = _cursor.getInt(_cursorIndexOfX);
        }
        final Integer _tmpY;
        if (_cursor.isNull(_cursorIndexOfY)) {
          _tmpY = null;
        } else {
          _tmpY = _cursor.getInt(_cursorIndexOfY);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfParkingLotGroups)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfParkingLotGroups);
        }
        // Decoded with the same shared converter instance as in the other reads.
        final List<String> _tmpParkingLotGroups = __stringListConverter.toList(_tmp);
        final Long _tmpFloorMapId;
        if (_cursor.isNull(_cursorIndexOfFloorMapId)) {
          _tmpFloorMapId = null;
        } else {
          _tmpFloorMapId = _cursor.getLong(_cursorIndexOfFloorMapId);
        }
        final String _tmpImageFreeUrl;
        if (_cursor.isNull(_cursorIndexOfImageFreeUrl)) {
          _tmpImageFreeUrl = null;
        } else {
          _tmpImageFreeUrl = _cursor.getString(_cursorIndexOfImageFreeUrl);
        }
        final String _tmpImageReservedByMeUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByMeUrl)) {
          _tmpImageReservedByMeUrl = null;
        } else {
          _tmpImageReservedByMeUrl = _cursor.getString(_cursorIndexOfImageReservedByMeUrl);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpImageDisabledUrl;
        if (_cursor.isNull(_cursorIndexOfImageDisabledUrl)) {
          _tmpImageDisabledUrl = null;
        } else {
          _tmpImageDisabledUrl = _cursor.getString(_cursorIndexOfImageDisabledUrl);
        }
        final String _tmpReservationConfirmationMethod;
        if (_cursor.isNull(_cursorIndexOfReservationConfirmationMethod)) {
          _tmpReservationConfirmationMethod = null;
        } else {
          _tmpReservationConfirmationMethod = _cursor.getString(_cursorIndexOfReservationConfirmationMethod);
        }
        final String _tmpImageReservedByUserUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByUserUrl)) {
          _tmpImageReservedByUserUrl = null;
        } else {
          _tmpImageReservedByUserUrl = _cursor.getString(_cursorIndexOfImageReservedByUserUrl);
        }
        final Long _tmpPathfinderGraphVertexId;
        if (_cursor.isNull(_cursorIndexOfPathfinderGraphVertexId)) {
          _tmpPathfinderGraphVertexId = null;
        } else {
          _tmpPathfinderGraphVertexId = _cursor.getLong(_cursorIndexOfPathfinderGraphVertexId);
        }
        final Long _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
        }
        final String _tmpUniqueCode;
        if (_cursor.isNull(_cursorIndexOfUniqueCode)) {
          _tmpUniqueCode = null;
        } else {
          _tmpUniqueCode = _cursor.getString(_cursorIndexOfUniqueCode);
        }
        final String _tmpImageReservedByMeNotConfirmedUrl;
        if (_cursor.isNull(_cursorIndexOfImageReservedByMeNotConfirmedUrl)) {
          _tmpImageReservedByMeNotConfirmedUrl = null;
        } else {
          _tmpImageReservedByMeNotConfirmedUrl = _cursor.getString(_cursorIndexOfImageReservedByMeNotConfirmedUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        }
        final String _tmpReservationApprovalType;
        if (_cursor.isNull(_cursorIndexOfReservationApprovalType)) {
          _tmpReservationApprovalType = null;
        } else {
          _tmpReservationApprovalType = _cursor.getString(_cursorIndexOfReservationApprovalType);
        }
        final Integer _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final boolean _tmpIsImageLoaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsImageLoaded);
        // Same inverted flag read: a stored 0 means the image is loaded.
        _tmpIsImageLoaded = _tmp_1 == 0;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfParkingLotsReservations)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfParkingLotsReservations);
        }
        final List<ParkingReservationModel> _tmpParkingLotsReservations = __parkingReservationConverter.toList(_tmp_2);
        // Same positional construction as the other reads.
        _item = new ParkingLotModel(_tmpId,_tmpX,_tmpY,_tmpParkingLotGroups,_tmpFloorMapId,_tmpImageFreeUrl,_tmpImageReservedByMeUrl,_tmpDescription,_tmpImageDisabledUrl,_tmpReservationConfirmationMethod,_tmpImageReservedByUserUrl,_tmpPathfinderGraphVertexId,_tmpAreaId,_tmpUniqueCode,_tmpImageReservedByMeNotConfirmedUrl,_tmpName,_tmpWidth,_tmpReservationApprovalType,_tmpHeight,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsImageLoaded,_tmpParkingLotsReservations);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, even when mapping throws.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list; the two converters this class uses are created directly as its own
    // fields.
    return Collections.emptyList();
  }
}
