/*
 * Builds the SQLite open helper behind a Room database and hands out its data-access objects. When
 * the helper first opens the file, RoomOpenHelper calls back into the delegate here:
 * createAllTables on a new file, dropAllTables on a destructive upgrade, and onValidateSchema to
 * compare each live table with the expected column list. onOpen stores the handle in mDatabase and
 * starts the invalidation tracker, which watches the table names given in
 * createInvalidationTracker. Six accessors each build one DAO on first use, locking on this
 * object, and clearAllTables empties the tables in one transaction before checkpointing and
 * vacuuming.
 */
package com.teltenia.mcs.domain_layer.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.teltenia.mcs.domain_layer.dao.ActiveLabelsDao;
import com.teltenia.mcs.domain_layer.dao.ActiveLabelsDao_Impl;
import com.teltenia.mcs.domain_layer.dao.BookingSettingsDao;
import com.teltenia.mcs.domain_layer.dao.BookingSettingsDao_Impl;
import com.teltenia.mcs.domain_layer.dao.DisabledParkingsDao;
import com.teltenia.mcs.domain_layer.dao.DisabledParkingsDao_Impl;
import com.teltenia.mcs.domain_layer.dao.DisabledWorkplacesDao;
import com.teltenia.mcs.domain_layer.dao.DisabledWorkplacesDao_Impl;
import com.teltenia.mcs.domain_layer.dao.ParkingReservationsDao;
import com.teltenia.mcs.domain_layer.dao.ParkingReservationsDao_Impl;
import com.teltenia.mcs.domain_layer.dao.WorkplaceReservationsDao;
import com.teltenia.mcs.domain_layer.dao.WorkplaceReservationsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over seven tables at schema version 6. Each table's DDL, drop, validation,
 * invalidation and clear step must list the same tables with the same columns, or opening the
 * database fails validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemoryAppDatabase_Impl extends MemoryAppDatabase {
  // Each DAO field starts null and is assigned once, under the lock on this object, by its
  // accessor. Being volatile lets the accessor's unlocked first read see a fully built instance
  // that another thread published.
  private volatile ActiveLabelsDao _activeLabelsDao;

  // Filled in by workplaceReservationsDao() with the same lazy, locked pattern.
  private volatile WorkplaceReservationsDao _workplaceReservationsDao;

  private volatile ParkingReservationsDao _parkingReservationsDao;

  private volatile DisabledWorkplacesDao _disabledWorkplacesDao;

  private volatile DisabledParkingsDao _disabledParkingsDao;

  // Filled in by bookingSettingsDao() with the same lazy, locked pattern.
  private volatile BookingSettingsDao _bookingSettingsDao;

  // Room calls this to get the helper. Nothing is opened here: the callback's methods run later,
  // when the helper first opens the file, for example from getWritableDatabase in clearAllTables.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(
      @NonNull final DatabaseConfiguration configuration) {
    // Delegate(6) sets the schema version that RoomOpenHelper compares with the file's version to
    // choose between create, migrate and destructive recreate. The first string after the delegate
    // must equal the hash that createAllTables writes to room_master_table, or opening an existing
    // file fails the identity check. Any change to a table's columns needs the version, the
    // hashes, the DDL and the validation maps changed together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each CREATE a no-op for a table that is already present. No column
        // declares NOT NULL, which is why every column in onValidateSchema has notNull set to
        // false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `active_labels` (`floor_id` INTEGER, `pathfinderGraphVertexIdNearest` INTEGER, `x` INTEGER, `y` INTEGER, `zoneId` INTEGER, `processingDateTime` TEXT, `id` INTEGER, `label` TEXT, PRIMARY KEY(`id`))");
        // This table name is camel case, unlike the others, so DAO queries, the drop, the delete
        // and the tracker list must all spell it exactly as workplaceReservations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workplaceReservations` (`dateTimeConfirmed` TEXT, `description` TEXT, `dateTimeFrom` TEXT, `dateTimeCreated` TEXT, `dateTimeRecordChanged` TEXT, `label_id` INTEGER, `approvalComment` TEXT, `name` TEXT, `workplace_id` INTEGER, `dateTimeApproved` TEXT, `labelIdApprovalManager` INTEGER, `dateTimeCanceled` TEXT, `workplaceReservationId` INTEGER, `dateTimeTo` TEXT, `dateTimeClosed` TEXT, `status` TEXT, `workplace` TEXT, `labelData` TEXT, PRIMARY KEY(`workplaceReservationId`))");
        // The key is id. RESULT_SUCCESS is an ordinary TEXT column and must appear under that
        // exact name in the validation map too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parking_reservations` (`dateTimeFrom` TEXT, `dateTimeCreated` TEXT, `markerId` INTEGER, `dateTimeApproved` TEXT, `dateTimeTo` TEXT, `status` TEXT, `id` INTEGER, `parkingLot` TEXT, `vehicle` TEXT, `labelId` INTEGER, `labelData` TEXT, `RESULT_SUCCESS` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `disabled_workplaces` (`id` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `disabled_parkings` (`id` INTEGER, PRIMARY KEY(`id`))");
        // Rows are keyed by workplaceDurationMinSeconds, so at most one row can exist per value of
        // it. For example, two inserts that both carry 3600 cannot leave two rows; what happens to
        // the second one depends on the DAO's conflict rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booking_settings` (`beginHourDefault` INTEGER, `endHourDefault` INTEGER, `workplaceDurationMinSeconds` INTEGER, `beginParkingHourDefault` INTEGER, `endParkingHourDefault` INTEGER, `parkingDurationMinSeconds` INTEGER, `parkingTimeStepMinutes` INTEGER, `parkingDelayMaxMinutes` INTEGER, PRIMARY KEY(`workplaceDurationMinSeconds`))");
        // marker_labels is the label table that ParkingReservationsDao's clear() and getAll() read in
        // their sub-selects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `marker_labels` (`id` INTEGER, `isFavorite` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table holds a single row under the fixed id 42. INSERT OR REPLACE overwrites
        // that row when create runs again rather than failing on the duplicate key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '816db45742d45d88a754056ea3822676')");
      }

      // RoomOpenHelper calls this when it has no migration path and destructive fallback is
      // allowed; it then calls createAllTables, so every table dropped here must also be created
      // there. IF EXISTS lets the drops run on a file where some tables are missing.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `active_labels`");
        _db.execSQL("DROP TABLE IF EXISTS `workplaceReservations`");
        _db.execSQL("DROP TABLE IF EXISTS `parking_reservations`");
        _db.execSQL("DROP TABLE IF EXISTS `disabled_workplaces`");
        _db.execSQL("DROP TABLE IF EXISTS `disabled_parkings`");
        _db.execSQL("DROP TABLE IF EXISTS `booking_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `marker_labels`");
        // mCallbacks holds the callbacks added on the database builder and is null when none were
        // added. The callbacks run after all drops, so they see an empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so the callbacks already see every table and the
      // identity row.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before callbacks run,
        // because both may issue statements through this database.
        mDatabase = _db;
        // Sets up Room's change tracking for the tables listed in createInvalidationTracker, so
        // observers are notified after writes to them.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migrations run. None of the CREATE
        // statements here declare an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be restored after a migration, so this is left empty.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read, which
      // reads the live table's structure from SQLite. It returns at the first mismatch, so a
      // failure message names one table only. Example: if active_labels lacked its label column,
      // the read info would hold 7 columns against 8 expected, equals would fail, and the result
      // would carry both versions in its Expected and Found text; RoomOpenHelper then throws
      // instead of opening.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // The capacity hint matches the 8 columns. Map keys must be the exact column names,
        // because comparison is by name.
        final HashMap<String, TableInfo.Column> _columnsActiveLabels = new HashMap<String, TableInfo.Column>(8);
        // The arguments are name, type affinity, notNull, primary-key position (0 means not part
        // of the key), default value, and where the definition came from.
        _columnsActiveLabels.put("floor_id", new TableInfo.Column("floor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveLabels.put("pathfinderGraphVertexIdNearest", new TableInfo.Column("pathfinderGraphVertexIdNearest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveLabels.put("x", new TableInfo.Column("x", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveLabels.put("y", new TableInfo.Column("y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveLabels.put("zoneId", new TableInfo.Column("zoneId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveLabels.put("processingDateTime", new TableInfo.Column("processingDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks id as the only key column, matching PRIMARY KEY(`id`) in the CREATE
        // statement.
        _columnsActiveLabels.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveLabels.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must have none either; an index
        // added only in SQL would make this comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveLabels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveLabels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveLabels = new TableInfo("active_labels", _columnsActiveLabels, _foreignKeysActiveLabels, _indicesActiveLabels);
        final TableInfo _existingActiveLabels = TableInfo.read(_db, "active_labels");
        // On failure the message names the table and the model class mapped to it, followed by the
        // expected and found structures.
        if (!_infoActiveLabels.equals(_existingActiveLabels)) {
          return new RoomOpenHelper.ValidationResult(false, "active_labels(com.teltenia.mcs.data_layer.model.workplaces_booking.status.LiveDataActiveLabelModel).\n"
                  + " Expected:\n" + _infoActiveLabels + "\n"
                  + " Found:\n" + _existingActiveLabels);
        }
        // 18 columns, the same set and types as the workplaceReservations CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsWorkplaceReservations = new HashMap<String, TableInfo.Column>(18);
        _columnsWorkplaceReservations.put("dateTimeConfirmed", new TableInfo.Column("dateTimeConfirmed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("dateTimeFrom", new TableInfo.Column("dateTimeFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("dateTimeCreated", new TableInfo.Column("dateTimeCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("dateTimeRecordChanged", new TableInfo.Column("dateTimeRecordChanged", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("label_id", new TableInfo.Column("label_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("approvalComment", new TableInfo.Column("approvalComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("workplace_id", new TableInfo.Column("workplace_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("dateTimeApproved", new TableInfo.Column("dateTimeApproved", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("labelIdApprovalManager", new TableInfo.Column("labelIdApprovalManager", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("dateTimeCanceled", new TableInfo.Column("dateTimeCanceled", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key position here must match PRIMARY KEY(`workplaceReservationId`) in the DDL.
        _columnsWorkplaceReservations.put("workplaceReservationId", new TableInfo.Column("workplaceReservationId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("dateTimeTo", new TableInfo.Column("dateTimeTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("dateTimeClosed", new TableInfo.Column("dateTimeClosed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("workplace", new TableInfo.Column("workplace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("labelData", new TableInfo.Column("labelData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkplaceReservations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkplaceReservations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkplaceReservations = new TableInfo("workplaceReservations", _columnsWorkplaceReservations, _foreignKeysWorkplaceReservations, _indicesWorkplaceReservations);
        final TableInfo _existingWorkplaceReservations = TableInfo.read(_db, "workplaceReservations");
        if (!_infoWorkplaceReservations.equals(_existingWorkplaceReservations)) {
          return new RoomOpenHelper.ValidationResult(false, "workplaceReservations(com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel).\n"
                  + " Expected:\n" + _infoWorkplaceReservations + "\n"
                  + " Found:\n" + _existingWorkplaceReservations);
        }
        // 12 columns, the same set and types as the parking_reservations CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsParkingReservations = new HashMap<String, TableInfo.Column>(12);
        _columnsParkingReservations.put("dateTimeFrom", new TableInfo.Column("dateTimeFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingReservations.put("dateTimeCreated", new TableInfo.Column("dateTimeCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingReservations.put("markerId", new TableInfo.Column("markerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingReservations.put("dateTimeApproved", new TableInfo.Column("dateTimeApproved", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingReservations.put("dateTimeTo", new TableInfo.Column("dateTimeTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingReservations.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the key column at position 1, matching the DDL.
        _columnsParkingReservations.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingReservations.put("parkingLot", new TableInfo.Column("parkingLot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingReservations.put("vehicle", new TableInfo.Column("vehicle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingReservations.put("labelId", new TableInfo.Column("labelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingReservations.put("labelData", new TableInfo.Column("labelData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingReservations.put("RESULT_SUCCESS", new TableInfo.Column("RESULT_SUCCESS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkingReservations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkingReservations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkingReservations = new TableInfo("parking_reservations", _columnsParkingReservations, _foreignKeysParkingReservations, _indicesParkingReservations);
        final TableInfo _existingParkingReservations = TableInfo.read(_db, "parking_reservations");
        if (!_infoParkingReservations.equals(_existingParkingReservations)) {
          return new RoomOpenHelper.ValidationResult(false, "parking_reservations(com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel).\n"
                  + " Expected:\n" + _infoParkingReservations + "\n"
                  + " Found:\n" + _existingParkingReservations);
        }
        // The disabled tables have a single key column, so each row records nothing beyond the
        // presence of an id.
        final HashMap<String, TableInfo.Column> _columnsDisabledWorkplaces = new HashMap<String, TableInfo.Column>(1);
        _columnsDisabledWorkplaces.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisabledWorkplaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDisabledWorkplaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDisabledWorkplaces = new TableInfo("disabled_workplaces", _columnsDisabledWorkplaces, _foreignKeysDisabledWorkplaces, _indicesDisabledWorkplaces);
        final TableInfo _existingDisabledWorkplaces = TableInfo.read(_db, "disabled_workplaces");
        if (!_infoDisabledWorkplaces.equals(_existingDisabledWorkplaces)) {
          return new RoomOpenHelper.ValidationResult(false, "disabled_workplaces(com.teltenia.mcs.data_layer.model.workplaces_booking.status.DisabledWorkplaceModel).\n"
                  + " Expected:\n" + _infoDisabledWorkplaces + "\n"
                  + " Found:\n" + _existingDisabledWorkplaces);
        }
        // Same single-column shape as disabled_workplaces; the two must stay in step with their
        // own CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsDisabledParkings = new HashMap<String, TableInfo.Column>(1);
        _columnsDisabledParkings.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisabledParkings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDisabledParkings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDisabledParkings = new TableInfo("disabled_parkings", _columnsDisabledParkings, _foreignKeysDisabledParkings, _indicesDisabledParkings);
        final TableInfo _existingDisabledParkings = TableInfo.read(_db, "disabled_parkings");
        if (!_infoDisabledParkings.equals(_existingDisabledParkings)) {
          return new RoomOpenHelper.ValidationResult(false, "disabled_parkings(com.teltenia.mcs.data_layer.model.workplaces_booking.status.DisabledParkingModel).\n"
                  + " Expected:\n" + _infoDisabledParkings + "\n"
                  + " Found:\n" + _existingDisabledParkings);
        }
        // The key position 1 on workplaceDurationMinSeconds must match the PRIMARY KEY in the
        // CREATE statement for booking_settings.
        final HashMap<String, TableInfo.Column> _columnsBookingSettings = new HashMap<String, TableInfo.Column>(8);
        _columnsBookingSettings.put("beginHourDefault", new TableInfo.Column("beginHourDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingSettings.put("endHourDefault", new TableInfo.Column("endHourDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingSettings.put("workplaceDurationMinSeconds", new TableInfo.Column("workplaceDurationMinSeconds", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingSettings.put("beginParkingHourDefault", new TableInfo.Column("beginParkingHourDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingSettings.put("endParkingHourDefault", new TableInfo.Column("endParkingHourDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingSettings.put("parkingDurationMinSeconds", new TableInfo.Column("parkingDurationMinSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingSettings.put("parkingTimeStepMinutes", new TableInfo.Column("parkingTimeStepMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingSettings.put("parkingDelayMaxMinutes", new TableInfo.Column("parkingDelayMaxMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookingSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookingSettings = new TableInfo("booking_settings", _columnsBookingSettings, _foreignKeysBookingSettings, _indicesBookingSettings);
        final TableInfo _existingBookingSettings = TableInfo.read(_db, "booking_settings");
        if (!_infoBookingSettings.equals(_existingBookingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "booking_settings(com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel).\n"
                  + " Expected:\n" + _infoBookingSettings + "\n"
                  + " Found:\n" + _existingBookingSettings);
        }
        // Two columns: id as key and isFavorite stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsMarkerLabels = new HashMap<String, TableInfo.Column>(2);
        _columnsMarkerLabels.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkerLabels.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarkerLabels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarkerLabels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarkerLabels = new TableInfo("marker_labels", _columnsMarkerLabels, _foreignKeysMarkerLabels, _indicesMarkerLabels);
        final TableInfo _existingMarkerLabels = TableInfo.read(_db, "marker_labels");
        if (!_infoMarkerLabels.equals(_existingMarkerLabels)) {
          // Unlike the other failure messages, this one names only the table, with no model class.
          return new RoomOpenHelper.ValidationResult(false, "marker_labels.\n"
                  + " Expected:\n" + _infoMarkerLabels + "\n"
                  + " Found:\n" + _existingMarkerLabels);
        }
        // Reached only when all seven tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "816db45742d45d88a754056ea3822676", "22319ff0348444a2fc0beeee3587e172");
    // The context and file name come from the builder's configuration. A null name gives an
    // in-memory database, in which case nothing persists once the helper closes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is whatever the configuration carries, so this method does not choose the SQLite
    // implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables and no views are registered, so only the seven named tables are tracked. A
  // table left out of this list would never notify observers, and queries observing it would not
  // refresh after writes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "active_labels","workplaceReservations","parking_reservations","disabled_workplaces","disabled_parkings","booking_settings","marker_labels");
  }

  // Deletes every row but keeps the tables and the identity row in room_master_table, so the next
  // open still validates.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may open the file first, which runs the create, migrate and
    // validate callbacks above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes run in one transaction, so either all seven tables are emptied or none are. No
      // foreign keys link the tables, so their order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `active_labels`");
      _db.execSQL("DELETE FROM `workplaceReservations`");
      _db.execSQL("DELETE FROM `parking_reservations`");
      _db.execSQL("DELETE FROM `disabled_workplaces`");
      _db.execSQL("DELETE FROM `disabled_parkings`");
      _db.execSQL("DELETE FROM `booking_settings`");
      _db.execSQL("DELETE FROM `marker_labels`");
      // Must come before endTransaction. If any DELETE throws, this line is skipped and
      // endTransaction rolls all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs after failure as well, so the checkpoint and VACUUM are tried
      // either way.
      super.endTransaction();
      // A full WAL checkpoint copies the logged changes into the main database file; the returned
      // cursor is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation reports. Room checks
  // this map against the converters supplied on the builder. The six DAOs appear here;
  // marker_labels has no entry.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActiveLabelsDao.class, ActiveLabelsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkplaceReservationsDao.class, WorkplaceReservationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParkingReservationsDao.class, ParkingReservationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisabledWorkplacesDao.class, DisabledWorkplacesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisabledParkingsDao.class, DisabledParkingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingSettingsDao.class, BookingSettingsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set: no auto-migration spec classes have to be supplied on the builder.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, so reaching version 6 from an older file relies on migrations added
  // to the builder or on destructive fallback through dropAllTables.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A zero-length array gives an empty, fixed-size list.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked locking: the first null test avoids the lock once the DAO exists, and the
  // second, under the lock, stops two threads from both constructing one. The DAO gets this
  // database, so its queries run on the connection and tracker set up here.
  @Override
  public ActiveLabelsDao activeLabelsDao() {
    if (_activeLabelsDao != null) {
      return _activeLabelsDao;
    } else {
      synchronized(this) {
        if(_activeLabelsDao == null) {
          _activeLabelsDao = new ActiveLabelsDao_Impl(this);
        }
        return _activeLabelsDao;
      }
    }
  }

  // Same lazy, locked construction as activeLabelsDao.
  @Override
  public WorkplaceReservationsDao workplaceReservationsDao() {
    if (_workplaceReservationsDao != null) {
      return _workplaceReservationsDao;
    } else {
      synchronized(this) {
        if(_workplaceReservationsDao == null) {
          _workplaceReservationsDao = new WorkplaceReservationsDao_Impl(this);
        }
        return _workplaceReservationsDao;
      }
    }
  }

  // Same lazy, locked construction as activeLabelsDao.
  @Override
  public ParkingReservationsDao parkingReservationsDao() {
    if (_parkingReservationsDao != null) {
      return _parkingReservationsDao;
    } else {
      synchronized(this) {
        if(_parkingReservationsDao == null) {
          _parkingReservationsDao = new ParkingReservationsDao_Impl(this);
        }
        return _parkingReservationsDao;
      }
    }
  }

  // Same lazy, locked construction as activeLabelsDao.
  @Override
  public DisabledWorkplacesDao disabledWorkplacesDao() {
    if (_disabledWorkplacesDao != null) {
      return _disabledWorkplacesDao;
    } else {
      synchronized(this) {
        if(_disabledWorkplacesDao == null) {
          _disabledWorkplacesDao = new DisabledWorkplacesDao_Impl(this);
        }
        return _disabledWorkplacesDao;
      }
    }
  }

  // Same lazy, locked construction as activeLabelsDao.
  @Override
  public DisabledParkingsDao disabledParkingsDao() {
    if (_disabledParkingsDao != null) {
      return _disabledParkingsDao;
    } else {
      synchronized(this) {
        if(_disabledParkingsDao == null) {
          _disabledParkingsDao = new DisabledParkingsDao_Impl(this);
        }
        return _disabledParkingsDao;
      }
    }
  }

  // Same lazy, locked construction as activeLabelsDao.
  @Override
  public BookingSettingsDao bookingSettingsDao() {
    if (_bookingSettingsDao != null) {
      return _bookingSettingsDao;
    } else {
      synchronized(this) {
        if(_bookingSettingsDao == null) {
          _bookingSettingsDao = new BookingSettingsDao_Impl(this);
        }
        return _bookingSettingsDao;
      }
    }
  }
}
