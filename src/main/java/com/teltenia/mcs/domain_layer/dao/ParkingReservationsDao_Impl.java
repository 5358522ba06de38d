/*
 * Stores and reads parking reservations in the parking_reservations table of a Room database,
 * mapping each ParkingReservationModel to twelve columns and back. Writes use three objects built
 * once in the constructor: an insert-or-replace adapter, a delete adapter keyed on id, and a
 * reusable DELETE that filters through marker_labels.isFavorite. Each write runs in its own
 * transaction on the RoomDatabase held in __db. Reads acquire a query, walk the cursor row by row
 * and rebuild models, turning the lot, vehicle and label text columns into objects through three
 * converters owned by the instance. Each read closes its cursor in a finally block and releases
 * any pooled query it acquired, so callers need no cleanup and no particular call order.
 */
package com.teltenia.mcs.domain_layer.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel;
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel;
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel;
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.VehicleModel;
import com.teltenia.mcs.domain_layer.converter.LabelModelConverter;
import com.teltenia.mcs.domain_layer.converter.ParkingLotConverter;
import com.teltenia.mcs.domain_layer.converter.VehicleConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ParkingReservationsDao against one RoomDatabase and keeps no per-call state beyond
 * the adapters, statement and converters set up by the constructor and field initialisers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkingReservationsDao_Impl implements ParkingReservationsDao {
  // Database that every statement here runs against; it also supplies the beginTransaction,
  // setTransactionSuccessful and endTransaction calls used by the write methods.
  private final RoomDatabase __db;

  // Shared by update and updateAll: createQuery supplies the INSERT OR REPLACE text and bind
  // copies one model's fields into its twelve placeholders.
  private final EntityInsertionAdapter<ParkingReservationModel> __insertionAdapterOfParkingReservationModel;

  // Deletes by id alone; no other field of the model is read when deleting.
  private final EntityDeletionOrUpdateAdapter<ParkingReservationModel> __deletionAdapterOfParkingReservationModel;

  // Reusable compiled DELETE used only by clear; each acquire must be matched by a release so
  // later calls can use it again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // The three converter fields are created once per DAO and shared by the insert bind and by every
  // read, so text written to a column and the object read back from it pass through the same
  // converter instance.
  private final ParkingLotConverter __parkingLotConverter = new ParkingLotConverter();

  private final VehicleConverter __vehicleConverter = new VehicleConverter();

  private final LabelModelConverter __labelModelConverter = new LabelModelConverter();

  // Builds the insertion adapter, the deletion adapter and the clear statement around the given
  // database; the converter fields are already set by their initialisers at this point.
  public ParkingReservationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParkingReservationModel = new EntityInsertionAdapter<ParkingReservationModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a clash on a unique or primary key overwrite the stored row instead of
        // failing, which is why update and updateAll can save a model that already exists. The
        // twelve placeholders are filled by position in bind, so this column order and the indexes
        // 1 to 12 used there must change together.
        return "INSERT OR REPLACE INTO `parking_reservations` (`dateTimeFrom`,`dateTimeCreated`,`markerId`,`dateTimeApproved`,`dateTimeTo`,`status`,`id`,`parkingLot`,`vehicle`,`labelId`,`labelData`,`RESULT_SUCCESS`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParkingReservationModel value) {
        // Each nullable field is checked first and bound as SQL NULL when absent; for the Long
        // fields this check is also what keeps a null from being unboxed for bindLong, which would
        // throw a NullPointerException.
        if (value.getDateTimeFrom() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDateTimeFrom());
        }
        if (value.getDateTimeCreated() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateTimeCreated());
        }
        // The lot id field is stored in the markerId column.
        if (value.getLotId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLotId());
        }
        if (value.getDateTimeApproved() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateTimeApproved());
        }
        if (value.getDateTimeTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateTimeTo());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
        // The lot is first turned into text by the converter; the null check applies to the
        // converter's result, not to the lot itself, so the converter's output for a missing lot
        // decides whether the column gets NULL or text.
        final String _tmp = __parkingLotConverter.fromObject(value.getLot());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __vehicleConverter.fromObject(value.getVehicle());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // labelId is the value that clear and getAll compare with marker_labels.id, so a
        // reservation saved with a null labelId is never listed by getAll and never removed by
        // clear.
        if (value.getLabelId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLabelId());
        }
        final String _tmp_2 = __labelModelConverter.fromObject(value.getLabelData());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        // RESULT_SUCCESS is stored as text, matching the String getter and the getString read used
        // in every query below.
        if (value.getResultSuccess() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResultSuccess());
        }
      }
    };
    // Delete adapter whose only bind argument is the model's id.
    this.__deletionAdapterOfParkingReservationModel = new EntityDeletionOrUpdateAdapter<ParkingReservationModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `parking_reservations` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParkingReservationModel value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting a model without
        // an id removes no row and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Takes no bind arguments, so clear executes it straight after acquiring it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery collects the ids of labels with isFavorite = 0. A reservation whose labelId
        // is NULL, or points at no marker_labels row, is not in that set and survives the delete.
        final String _query = "DELETE FROM parking_reservations WHERE labelId in (SELECT id FROM marker_labels where isFavorite = 0)";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction: if any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back every row of this call, so the table never holds only
  // part of the list. An empty list commits an empty transaction.
  @Override
  public void updateAll(final List<ParkingReservationModel> list) {
    // Room check that stops this blocking call from running inside a coroutine-based transaction;
    // the other methods make the same check before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfParkingReservationModel.insert(list);
      // Must stay the last step in the try block; anything that threw after it would still be
      // committed by endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same insert-or-replace as updateAll, for a single model in its own transaction; a failing
  // insert is rolled back by endTransaction.
  @Override
  public void update(final ParkingReservationModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfParkingReservationModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the model's id, inside a transaction so a failure leaves the
  // table unchanged.
  @Override
  public void delete(final ParkingReservationModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model through the deletion adapter's bind and runs the DELETE once.
      __deletionAdapterOfParkingReservationModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the reservations tied to non-favourite labels in one transaction; reservations
  // returned by getAll are never touched, since those have favourite labels.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released only in the finally block, after
    // endTransaction, so the statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes only the reservations whose label is a non-favourite row of marker_labels.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<ParkingReservationModel> getAll() {
    // Returns only reservations whose label has isFavorite = 1. Rows with a NULL labelId or an
    // unknown labelId are neither listed here nor deleted by clear, so they stay in the table yet
    // stay out of this list.
    final String _sql = "SELECT * FROM parking_reservations WHERE labelId in (SELECT id FROM marker_labels where isFavorite = 1)";
    // Pooled query with zero bind arguments; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as returned rather than a copied one, and null means
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once per query by name, so the column order of SELECT * does
      // not matter; a missing column throws here before any row is read. The markerId index feeds
      // the lotId field.
      final int _cursorIndexOfDateTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeFrom");
      final int _cursorIndexOfDateTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeCreated");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "markerId");
      final int _cursorIndexOfDateTimeApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeApproved");
      final int _cursorIndexOfDateTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeTo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLot");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfLabelData = CursorUtil.getColumnIndexOrThrow(_cursor, "labelData");
      final int _cursorIndexOfResultSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "RESULT_SUCCESS");
      // Capacity is the row count, so an empty result gives an empty list, never null.
      final List<ParkingReservationModel> _result = new ArrayList<ParkingReservationModel>(_cursor.getCount());
      // The cursor starts before the first row, so each pass reads exactly one row and the loop
      // ends after the last one.
      while(_cursor.moveToNext()) {
        final ParkingReservationModel _item;
        final String _tmpDateTimeFrom;
        if (_cursor.isNull(_cursorIndexOfDateTimeFrom)) {
          _tmpDateTimeFrom = null;
        } else {
          _tmpDateTimeFrom = _cursor.getString(_cursorIndexOfDateTimeFrom);
        }
        final String _tmpDateTimeCreated;
        if (_cursor.isNull(_cursorIndexOfDateTimeCreated)) {
          _tmpDateTimeCreated = null;
        } else {
          _tmpDateTimeCreated = _cursor.getString(_cursorIndexOfDateTimeCreated);
        }
        // isNull is checked before getLong because getLong cannot return null; with this check a
        // NULL markerId becomes a null Long instead of a number.
        final Long _tmpLotId;
        if (_cursor.isNull(_cursorIndexOfLotId)) {
          _tmpLotId = null;
        } else {
          _tmpLotId = _cursor.getLong(_cursorIndexOfLotId);
        }
        final String _tmpDateTimeApproved;
        if (_cursor.isNull(_cursorIndexOfDateTimeApproved)) {
          _tmpDateTimeApproved = null;
        } else {
          _tmpDateTimeApproved = _cursor.getString(_cursorIndexOfDateTimeApproved);
        }
        final String _tmpDateTimeTo;
        if (_cursor.isNull(_cursorIndexOfDateTimeTo)) {
          _tmpDateTimeTo = null;
        } else {
          _tmpDateTimeTo = _cursor.getString(_cursorIndexOfDateTimeTo);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // The stored text goes to the converter even when it is NULL, so toObject alone decides
        // what a reservation without a lot reads back as.
        final ParkingLotModel _tmpLot;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLot);
        }
        _tmpLot = __parkingLotConverter.toObject(_tmp);
        final VehicleModel _tmpVehicle;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVehicle);
        }
        _tmpVehicle = __vehicleConverter.toObject(_tmp_1);
        final Long _tmpLabelId;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmpLabelId = null;
        } else {
          _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
        }
        final LabelModel _tmpLabelData;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLabelData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLabelData);
        }
        _tmpLabelData = __labelModelConverter.toObject(_tmp_2);
        final String _tmpResultSuccess;
        if (_cursor.isNull(_cursorIndexOfResultSuccess)) {
          _tmpResultSuccess = null;
        } else {
          _tmpResultSuccess = _cursor.getString(_cursorIndexOfResultSuccess);
        }
        // Argument order must match the ParkingReservationModel constructor; the twelve values
        // follow the INSERT column order, with lotId in third place.
        _item = new ParkingReservationModel(_tmpDateTimeFrom,_tmpDateTimeCreated,_tmpLotId,_tmpDateTimeApproved,_tmpDateTimeTo,_tmpStatus,_tmpId,_tmpLot,_tmpVehicle,_tmpLabelId,_tmpLabelData,_tmpResultSuccess);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, on normal return and on
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the reservation with the given id, or null when no row matches; only the first row is
  // read if the query returns more than one.
  @Override
  public ParkingReservationModel getById(final long id) {
    final String _sql = "SELECT * FROM parking_reservations WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 is the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeFrom");
      final int _cursorIndexOfDateTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeCreated");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "markerId");
      final int _cursorIndexOfDateTimeApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeApproved");
      final int _cursorIndexOfDateTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeTo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLot");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfLabelData = CursorUtil.getColumnIndexOrThrow(_cursor, "labelData");
      final int _cursorIndexOfResultSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "RESULT_SUCCESS");
      final ParkingReservationModel _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        final String _tmpDateTimeFrom;
        if (_cursor.isNull(_cursorIndexOfDateTimeFrom)) {
          _tmpDateTimeFrom = null;
        } else {
          _tmpDateTimeFrom = _cursor.getString(_cursorIndexOfDateTimeFrom);
        }
        final String _tmpDateTimeCreated;
        if (_cursor.isNull(_cursorIndexOfDateTimeCreated)) {
          _tmpDateTimeCreated = null;
        } else {
          _tmpDateTimeCreated = _cursor.getString(_cursorIndexOfDateTimeCreated);
        }
        final Long _tmpLotId;
        if (_cursor.isNull(_cursorIndexOfLotId)) {
          _tmpLotId = null;
        } else {
          _tmpLotId = _cursor.getLong(_cursorIndexOfLotId);
        }
        final String _tmpDateTimeApproved;
        if (_cursor.isNull(_cursorIndexOfDateTimeApproved)) {
          _tmpDateTimeApproved = null;
        } else {
          _tmpDateTimeApproved = _cursor.getString(_cursorIndexOfDateTimeApproved);
        }
        final String _tmpDateTimeTo;
        if (_cursor.isNull(_cursorIndexOfDateTimeTo)) {
          _tmpDateTimeTo = null;
        } else {
          _tmpDateTimeTo = _cursor.getString(_cursorIndexOfDateTimeTo);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // Lot, vehicle and label data are decoded exactly as in getAll, so a change to a converter
        // affects every read the same way.
        final ParkingLotModel _tmpLot;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLot);
        }
        _tmpLot = __parkingLotConverter.toObject(_tmp);
        final VehicleModel _tmpVehicle;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVehicle);
        }
        _tmpVehicle = __vehicleConverter.toObject(_tmp_1);
        final Long _tmpLabelId;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmpLabelId = null;
        } else {
          _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
        }
        final LabelModel _tmpLabelData;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLabelData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLabelData);
        }
        _tmpLabelData = __labelModelConverter.toObject(_tmp_2);
        final String _tmpResultSuccess;
        if (_cursor.isNull(_cursorIndexOfResultSuccess)) {
          _tmpResultSuccess = null;
        } else {
          _tmpResultSuccess = _cursor.getString(_cursorIndexOfResultSuccess);
        }
        _result = new ParkingReservationModel(_tmpDateTimeFrom,_tmpDateTimeCreated,_tmpLotId,_tmpDateTimeApproved,_tmpDateTimeTo,_tmpStatus,_tmpId,_tmpLot,_tmpVehicle,_tmpLabelId,_tmpLabelData,_tmpResultSuccess);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Released in the finally block so the pooled query is returned even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the reservations whose markerId equals the given id, which is the column bind fills from
  // getLotId; returns an empty list when none match.
  @Override
  public List<ParkingReservationModel> getByParkingLotId(final long id) {
    // Rows whose markerId is NULL never match `= ?`, so they are never returned here.
    final String _sql = "SELECT * FROM parking_reservations WHERE markerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long, matching the bindLong used for markerId when rows are written.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeFrom");
      final int _cursorIndexOfDateTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeCreated");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "markerId");
      final int _cursorIndexOfDateTimeApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeApproved");
      final int _cursorIndexOfDateTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeTo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLot");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfLabelData = CursorUtil.getColumnIndexOrThrow(_cursor, "labelData");
      final int _cursorIndexOfResultSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "RESULT_SUCCESS");
      // An empty result gives an empty list rather than null.
      final List<ParkingReservationModel> _result = new ArrayList<ParkingReservationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParkingReservationModel _item;
        final String _tmpDateTimeFrom;
        if (_cursor.isNull(_cursorIndexOfDateTimeFrom)) {
          _tmpDateTimeFrom = null;
        } else {
          _tmpDateTimeFrom = _cursor.getString(_cursorIndexOfDateTimeFrom);
        }
        final String _tmpDateTimeCreated;
        if (_cursor.isNull(_cursorIndexOfDateTimeCreated)) {
          _tmpDateTimeCreated = null;
        } else {
          _tmpDateTimeCreated = _cursor.getString(_cursorIndexOfDateTimeCreated);
        }
        // markerId is read back into lotId; here it always equals the requested id, since NULL
        // rows cannot match the filter.
        final Long _tmpLotId;
        if (_cursor.isNull(_cursorIndexOfLotId)) {
          _tmpLotId = null;
        } else {
          _tmpLotId = _cursor.getLong(_cursorIndexOfLotId);
        }
        final String _tmpDateTimeApproved;
        if (_cursor.isNull(_cursorIndexOfDateTimeApproved)) {
          _tmpDateTimeApproved = null;
        } else {
          _tmpDateTimeApproved = _cursor.getString(_cursorIndexOfDateTimeApproved);
        }
        final String _tmpDateTimeTo;
        if (_cursor.isNull(_cursorIndexOfDateTimeTo)) {
          _tmpDateTimeTo = null;
        } else {
          _tmpDateTimeTo = _cursor.getString(_cursorIndexOfDateTimeTo);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final ParkingLotModel _tmpLot;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLot);
        }
        _tmpLot = __parkingLotConverter.toObject(_tmp);
        final VehicleModel _tmpVehicle;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVehicle);
        }
        _tmpVehicle = __vehicleConverter.toObject(_tmp_1);
        final Long _tmpLabelId;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmpLabelId = null;
        } else {
          _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
        }
        final LabelModel _tmpLabelData;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLabelData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLabelData);
        }
        _tmpLabelData = __labelModelConverter.toObject(_tmp_2);
        final String _tmpResultSuccess;
        if (_cursor.isNull(_cursorIndexOfResultSuccess)) {
          _tmpResultSuccess = null;
        } else {
          _tmpResultSuccess = _cursor.getString(_cursorIndexOfResultSuccess);
        }
        _item = new ParkingReservationModel(_tmpDateTimeFrom,_tmpDateTimeCreated,_tmpLotId,_tmpDateTimeApproved,_tmpDateTimeTo,_tmpStatus,_tmpId,_tmpLot,_tmpVehicle,_tmpLabelId,_tmpLabelData,_tmpResultSuccess);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release happen here for both normal return and exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every reservation with the given labelId whether or not the label is a favourite, unlike
  // getAll; returns an empty list when none match.
  @Override
  public List<ParkingReservationModel> getByLabelId(final long id) {
    final String _sql = "SELECT * FROM parking_reservations WHERE labelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument fills the labelId placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeFrom");
      final int _cursorIndexOfDateTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeCreated");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "markerId");
      final int _cursorIndexOfDateTimeApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeApproved");
      final int _cursorIndexOfDateTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeTo");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLot = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingLot");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfLabelData = CursorUtil.getColumnIndexOrThrow(_cursor, "labelData");
      final int _cursorIndexOfResultSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "RESULT_SUCCESS");
      final List<ParkingReservationModel> _result = new ArrayList<ParkingReservationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParkingReservationModel _item;
        final String _tmpDateTimeFrom;
        if (_cursor.isNull(_cursorIndexOfDateTimeFrom)) {
          _tmpDateTimeFrom = null;
        } else {
          _tmpDateTimeFrom = _cursor.getString(_cursorIndexOfDateTimeFrom);
        }
        final String _tmpDateTimeCreated;
        if (_cursor.isNull(_cursorIndexOfDateTimeCreated)) {
          _tmpDateTimeCreated = null;
        } else {
          _tmpDateTimeCreated = _cursor.getString(_cursorIndexOfDateTimeCreated);
        }
        // markerId may still be NULL for these rows, in which case lotId stays null.
        final Long _tmpLotId;
        if (_cursor.isNull(_cursorIndexOfLotId)) {
          _tmpLotId = null;
        } else {
          _tmpLotId = _cursor.getLong(_cursorIndexOfLotId);
        }
        final String _tmpDateTimeApproved;
        if (_cursor.isNull(_cursorIndexOfDateTimeApproved)) {
          _tmpDateTimeApproved = null;
        } else {
          _tmpDateTimeApproved = _cursor.getString(_cursorIndexOfDateTimeApproved);
        }
        final String _tmpDateTimeTo;
        if (_cursor.isNull(_cursorIndexOfDateTimeTo)) {
          _tmpDateTimeTo = null;
        } else {
          _tmpDateTimeTo = _cursor.getString(_cursorIndexOfDateTimeTo);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final ParkingLotModel _tmpLot;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLot)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLot);
        }
        // Converter results for lot, vehicle and label are built per row, so each model gets its
        // own decoded objects.
        _tmpLot = __parkingLotConverter.toObject(_tmp);
        final VehicleModel _tmpVehicle;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVehicle);
        }
        _tmpVehicle = __vehicleConverter.toObject(_tmp_1);
        final Long _tmpLabelId;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmpLabelId = null;
        } else {
          _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
        }
        final LabelModel _tmpLabelData;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLabelData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLabelData);
        }
        _tmpLabelData = __labelModelConverter.toObject(_tmp_2);
        final String _tmpResultSuccess;
        if (_cursor.isNull(_cursorIndexOfResultSuccess)) {
          _tmpResultSuccess = null;
        } else {
          _tmpResultSuccess = _cursor.getString(_cursorIndexOfResultSuccess);
        }
        _item = new ParkingReservationModel(_tmpDateTimeFrom,_tmpDateTimeCreated,_tmpLotId,_tmpDateTimeApproved,_tmpDateTimeTo,_tmpStatus,_tmpId,_tmpLot,_tmpVehicle,_tmpLabelId,_tmpLabelData,_tmpResultSuccess);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query built by the caller and maps each row through the lenient helper below, so the
  // query may select any subset of the twelve columns. The caller's query object is not released
  // here and remains the caller's to manage.
  @Override
  public List<ParkingReservationModel> getReservations(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Column lookup is left to the helper, which repeats its twelve name lookups for every row.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ParkingReservationModel> _result = new ArrayList<ParkingReservationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParkingReservationModel _item;
        _item = __entityCursorConverter_comNlmkMcsDataLayerModelWorkplacesBookingParkingParkingReservationModel(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list, so no converter classes are listed as needing to be supplied from
  // outside; the three converters used here come from the field initialisers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current cursor row to a model without moving the cursor. It uses getColumnIndex,
  // which returns -1 for an absent column, and treats an absent column like a NULL value. For
  // example, a caller's SELECT id, status FROM parking_reservations gives models with id and
  // status set and the other ten fields null.
  private ParkingReservationModel __entityCursorConverter_comNlmkMcsDataLayerModelWorkplacesBookingParkingParkingReservationModel(
      Cursor cursor) {
    final int _cursorIndexOfDateTimeFrom = cursor.getColumnIndex("dateTimeFrom");
    final int _cursorIndexOfDateTimeCreated = cursor.getColumnIndex("dateTimeCreated");
    final int _cursorIndexOfLotId = cursor.getColumnIndex("markerId");
    final int _cursorIndexOfDateTimeApproved = cursor.getColumnIndex("dateTimeApproved");
    final int _cursorIndexOfDateTimeTo = cursor.getColumnIndex("dateTimeTo");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfLot = cursor.getColumnIndex("parkingLot");
    final int _cursorIndexOfVehicle = cursor.getColumnIndex("vehicle");
    final int _cursorIndexOfLabelId = cursor.getColumnIndex("labelId");
    final int _cursorIndexOfLabelData = cursor.getColumnIndex("labelData");
    final int _cursorIndexOfResultSuccess = cursor.getColumnIndex("RESULT_SUCCESS");
    final ParkingReservationModel _item;
    final String _tmpDateTimeFrom;
    // The -1 test comes first, so isNull is never called with a missing index.
    if (_cursorIndexOfDateTimeFrom == -1 || cursor.isNull(_cursorIndexOfDateTimeFrom)) {
      _tmpDateTimeFrom = null;
    } else {
      _tmpDateTimeFrom = cursor.getString(_cursorIndexOfDateTimeFrom);
    }
    final String _tmpDateTimeCreated;
    if (_cursorIndexOfDateTimeCreated == -1 || cursor.isNull(_cursorIndexOfDateTimeCreated)) {
      _tmpDateTimeCreated = null;
    } else {
      _tmpDateTimeCreated = cursor.getString(_cursorIndexOfDateTimeCreated);
    }
    final Long _tmpLotId;
    if (_cursorIndexOfLotId == -1 || cursor.isNull(_cursorIndexOfLotId)) {
      _tmpLotId = null;
    } else {
      _tmpLotId = cursor.getLong(_cursorIndexOfLotId);
    }
    final String _tmpDateTimeApproved;
    if (_cursorIndexOfDateTimeApproved == -1 || cursor.isNull(_cursorIndexOfDateTimeApproved)) {
      _tmpDateTimeApproved = null;
    } else {
      _tmpDateTimeApproved = cursor.getString(_cursorIndexOfDateTimeApproved);
    }
    final String _tmpDateTimeTo;
    if (_cursorIndexOfDateTimeTo == -1 || cursor.isNull(_cursorIndexOfDateTimeTo)) {
      _tmpDateTimeTo = null;
    } else {
      _tmpDateTimeTo = cursor.getString(_cursorIndexOfDateTimeTo);
    }
    final String _tmpStatus;
    if (_cursorIndexOfStatus == -1 || cursor.isNull(_cursorIndexOfStatus)) {
      _tmpStatus = null;
    } else {
      _tmpStatus = cursor.getString(_cursorIndexOfStatus);
    }
    final Long _tmpId;
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    // For the converted columns, an absent column gives null without calling the converter, while
    // a present but NULL column still goes through toObject(null), so the two cases can yield
    // different results.
    final ParkingLotModel _tmpLot;
    if (_cursorIndexOfLot == -1) {
      _tmpLot = null;
    } else {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfLot)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfLot);
      }
      _tmpLot = __parkingLotConverter.toObject(_tmp);
    }
    final VehicleModel _tmpVehicle;
    if (_cursorIndexOfVehicle == -1) {
      _tmpVehicle = null;
    } else {
      final String _tmp_1;
      if (cursor.isNull(_cursorIndexOfVehicle)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getString(_cursorIndexOfVehicle);
      }
      _tmpVehicle = __vehicleConverter.toObject(_tmp_1);
    }
    final Long _tmpLabelId;
    // labelId follows the same absent-or-NULL rule as the other plain columns.
    if (_cursorIndexOfLabelId == -1 || cursor.isNull(_cursorIndexOfLabelId)) {
      _tmpLabelId = null;
    } else {
      _tmpLabelId = cursor.getLong(_cursorIndexOfLabelId);
    }
    final LabelModel _tmpLabelData;
    if (_cursorIndexOfLabelData == -1) {
      _tmpLabelData = null;
    } else {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfLabelData)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfLabelData);
      }
      _tmpLabelData = __labelModelConverter.toObject(_tmp_2);
    }
    final String _tmpResultSuccess;
    if (_cursorIndexOfResultSuccess == -1 || cursor.isNull(_cursorIndexOfResultSuccess)) {
      _tmpResultSuccess = null;
    } else {
      _tmpResultSuccess = cursor.getString(_cursorIndexOfResultSuccess);
    }
    // Same constructor order as the fixed queries; all twelve values are passed even when most are
    // null.
    _item = new ParkingReservationModel(_tmpDateTimeFrom,_tmpDateTimeCreated,_tmpLotId,_tmpDateTimeApproved,_tmpDateTimeTo,_tmpStatus,_tmpId,_tmpLot,_tmpVehicle,_tmpLabelId,_tmpLabelData,_tmpResultSuccess);
    return _item;
  }
}
