/*
 * Defines a Room database over 25 tables: it creates, drops, validates and empties them, tracks
 * them for change notifications and hands out one lazily built object per DAO type.
 * createOpenHelper wraps a delegate in RoomOpenHelper. The delegate creates every table in a new
 * file, checks each table's shape against the expected columns, and on open wires up the
 * invalidation tracker and the registered callbacks. Each DAO getter passes this same instance to
 * the DAO it builds, so all DAOs share its connections, transactions and tracker.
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

import com.teltenia.mcs.domain_layer.dao.BuildingsDao;
import com.teltenia.mcs.domain_layer.dao.BuildingsDao_Impl;
import com.teltenia.mcs.domain_layer.dao.CommunitySubjectDao;
import com.teltenia.mcs.domain_layer.dao.CommunitySubjectDao_Impl;
import com.teltenia.mcs.domain_layer.dao.CommunityTypeDao;
import com.teltenia.mcs.domain_layer.dao.CommunityTypeDao_Impl;
import com.teltenia.mcs.domain_layer.dao.EmployeeDao;
import com.teltenia.mcs.domain_layer.dao.EmployeeDao_Impl;
import com.teltenia.mcs.domain_layer.dao.EntityStatusesDao;
import com.teltenia.mcs.domain_layer.dao.EntityStatusesDao_Impl;
import com.teltenia.mcs.domain_layer.dao.EnvControlActsDao;
import com.teltenia.mcs.domain_layer.dao.EnvControlActsDao_Impl;
import com.teltenia.mcs.domain_layer.dao.EnvControlDiscrepanciesDao;
import com.teltenia.mcs.domain_layer.dao.EnvControlDiscrepanciesDao_Impl;
import com.teltenia.mcs.domain_layer.dao.FeedSearchRequestDao;
import com.teltenia.mcs.domain_layer.dao.FeedSearchRequestDao_Impl;
import com.teltenia.mcs.domain_layer.dao.FilterIdeasDao;
import com.teltenia.mcs.domain_layer.dao.FilterIdeasDao_Impl;
import com.teltenia.mcs.domain_layer.dao.FilterNewsDao;
import com.teltenia.mcs.domain_layer.dao.FilterNewsDao_Impl;
import com.teltenia.mcs.domain_layer.dao.FloorsDao;
import com.teltenia.mcs.domain_layer.dao.FloorsDao_Impl;
import com.teltenia.mcs.domain_layer.dao.HazardEliminationReasonsDao;
import com.teltenia.mcs.domain_layer.dao.HazardEliminationReasonsDao_Impl;
import com.teltenia.mcs.domain_layer.dao.HazardTypeDao;
import com.teltenia.mcs.domain_layer.dao.HazardTypeDao_Impl;
import com.teltenia.mcs.domain_layer.dao.ParkingLotsDao;
import com.teltenia.mcs.domain_layer.dao.ParkingLotsDao_Impl;
import com.teltenia.mcs.domain_layer.dao.ServiceBannerDao;
import com.teltenia.mcs.domain_layer.dao.ServiceBannerDao_Impl;
import com.teltenia.mcs.domain_layer.dao.ServiceCategoryDao;
import com.teltenia.mcs.domain_layer.dao.ServiceCategoryDao_Impl;
import com.teltenia.mcs.domain_layer.dao.ServiceDao;
import com.teltenia.mcs.domain_layer.dao.ServiceDao_Impl;
import com.teltenia.mcs.domain_layer.dao.ServiceSettingsDao;
import com.teltenia.mcs.domain_layer.dao.ServiceSettingsDao_Impl;
import com.teltenia.mcs.domain_layer.dao.ServiceUsefulContactDao;
import com.teltenia.mcs.domain_layer.dao.ServiceUsefulContactDao_Impl;
import com.teltenia.mcs.domain_layer.dao.UserDao;
import com.teltenia.mcs.domain_layer.dao.UserDao_Impl;
import com.teltenia.mcs.domain_layer.dao.VacationStatusesDao;
import com.teltenia.mcs.domain_layer.dao.VacationStatusesDao_Impl;
import com.teltenia.mcs.domain_layer.dao.WorkplacesDao;
import com.teltenia.mcs.domain_layer.dao.WorkplacesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills in the hooks that RoomDatabase calls: open-helper creation, the invalidation tracker,
 * clearing, lookup of type converters and auto-migrations, and one getter per DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile, so a DAO that one thread publishes is seen fully built by another
  // thread reading it outside the lock. null means that DAO has not been requested yet.
  private volatile BuildingsDao _buildingsDao;

  private volatile EntityStatusesDao _entityStatusesDao;

  private volatile FloorsDao _floorsDao;

  private volatile EmployeeDao _employeeDao;

  private volatile ServiceCategoryDao _serviceCategoryDao;

  private volatile ServiceBannerDao _serviceBannerDao;

  private volatile ServiceDao _serviceDao;

  private volatile ServiceSettingsDao _serviceSettingsDao;

  // Backs serviceUsefulContactsDao. The field name and the getter name differ by one letter, so
  // search for both spellings when changing it.
  private volatile ServiceUsefulContactDao _serviceUsefulContactDao;

  private volatile UserDao _userDao;

  private volatile EnvControlActsDao _envControlActsDao;

  private volatile CommunitySubjectDao _communitySubjectDao;

  private volatile HazardEliminationReasonsDao _hazardEliminationReasonsDao;

  private volatile EnvControlDiscrepanciesDao _envControlDiscrepanciesDao;

  private volatile CommunityTypeDao _communityTypeDao;

  private volatile HazardTypeDao _hazardTypeDao;

  private volatile FilterNewsDao _filterNewsDao;

  private volatile FilterIdeasDao _filterIdeasDao;

  private volatile FeedSearchRequestDao _feedSearchRequestDao;

  private volatile WorkplacesDao _workplacesDao;

  private volatile ParkingLotsDao _parkingLotsDao;

  private volatile VacationStatusesDao _vacationStatusesDao;

  // Builds the SQLite open helper behind every connection. The delegate below defines what happens
  // on create, destroy, validate and open; RoomOpenHelper wraps it as the framework callback; the
  // factory from the configuration combines that callback with the context and file name. The file
  // is not opened here but on the first request for a readable or writable database.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper decides which delegate methods run. For a new file it calls createAllTables
    // and then onCreate. For a version change it runs onPreMigrate, the registered migrations,
    // onValidateSchema and onPostMigrate, or dropAllTables followed by createAllTables when
    // destructive fallback applies. Every open ends in onOpen. The Delegate's integer is the
    // schema version compared with the version stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(72) {
      // Every statement uses IF NOT EXISTS, so running against a file that already has some of
      // these tables creates only the missing ones and leaves stored rows untouched. Column names,
      // types, NOT NULL flags and keys here must agree with onValidateSchema, or validation
      // reports a mismatch.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // A key column declared without NOT NULL, such as buildings.id, accepts NULL. For a single
        // INTEGER key SQLite then assigns a new rowid, while a TEXT key such as employees.id
        // stores the NULL as it is.
        db.execSQL("CREATE TABLE IF NOT EXISTS `buildings` (`dateTimeRecordChanged` TEXT, `name` TEXT, `description` TEXT, `id` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `entity_statuses` (`name` TEXT NOT NULL, `lastCreatedAt` TEXT, `lastUpdatedAt` TEXT, `lastDeletedAt` TEXT, PRIMARY KEY(`name`))");
        // imageFailed is the only NOT NULL column in floors, so every inserted floor needs a value
        // for it, while the other fifteen columns accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `floors` (`navigineLocationId` INTEGER, `description` TEXT, `mapPixelsInMeter` INTEGER, `navigineSublocationId` INTEGER, `buildingId` INTEGER, `mapHeight` INTEGER, `sequence` INTEGER, `mapImageUrl` TEXT, `dateTimeRecordChanged` TEXT, `name` TEXT, `floorNumber` INTEGER, `id` INTEGER, `mapWidth` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `imageFailed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // employees and person have the same thirty-column layout except for the third column,
        // which is ids here and personGuid in person. A change to one table's shape does not carry
        // over to the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `employees` (`id` TEXT, `bitrixUserId` TEXT, `ids` TEXT, `lastName` TEXT, `firstName` TEXT, `middleName` TEXT, `gender` TEXT, `positionCode` TEXT, `positionName` TEXT, `companyCode` TEXT, `companyName` TEXT, `departmentId` TEXT, `departmentName` TEXT, `chiefHuman` TEXT, `email` TEXT, `birthday` INTEGER, `phoneInternal` TEXT, `phoneMobile` TEXT, `userBankIdea` TEXT, `planData` TEXT, `vacationOptions` TEXT, `vacationAvailableDays` INTEGER, `loginAd` TEXT, `userCode` TEXT, `verificationLevel` INTEGER, `photo` TEXT, `city` TEXT, `chiefId` TEXT, `blackListType` TEXT, `blackListMessage` TEXT, PRIMARY KEY(`id`))");
        // services_categories keeps two sort columns, sort and sortExpandedList, and declares its
        // flags isVisible, isExpandedList and isCard as nullable INTEGER columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `services_categories` (`id` INTEGER, `sort` INTEGER, `sortExpandedList` INTEGER, `name` TEXT, `imgAndroid` TEXT, `imgAndroidDark` TEXT, `isVisible` INTEGER, `isExpandedList` INTEGER, `isCard` INTEGER, `totalBadgeCount` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `services_banners` (`id` INTEGER, `sort` INTEGER, `image` TEXT, `imageDark` TEXT, `transition` TEXT, `isVisible` INTEGER, PRIMARY KEY(`id`))");
        // services stores categoriesIds as a single TEXT column, so the link from a service to its
        // categories lives inside that value, not in a join table or a foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `services` (`id` INTEGER, `code` TEXT, `sort` INTEGER, `name` TEXT, `imgAndroid` TEXT, `imgAndroidPopular` TEXT, `imgAndroidDark` TEXT, `imgAndroidPopularDark` TEXT, `transition` TEXT, `isVisible` INTEGER, `isPopular` INTEGER, `isFavorite` INTEGER, `categoriesIds` TEXT, `badgeCount` INTEGER, `isSendNotifications` INTEGER, `isAllowedNotifications` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `services_settings` (`id` INTEGER, `sort` INTEGER, `name` TEXT, `key` TEXT, `isHidable` INTEGER, `isExpandedList` INTEGER, `isCard` INTEGER, `isVisible` INTEGER, PRIMARY KEY(`id`))");
        // This layout is the one ServiceUsefulContactDao_Impl writes and reads: seven columns, an
        // INTEGER id as primary key, and isVisible held as 0, 1 or NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `services_useful_contacts` (`id` INTEGER, `sort` INTEGER, `name` TEXT, `phoneNumber` TEXT, `imgAndroid` TEXT, `imgAndroidDark` TEXT, `isVisible` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `person` (`id` TEXT, `bitrixUserId` TEXT, `personGuid` TEXT, `lastName` TEXT, `firstName` TEXT, `middleName` TEXT, `gender` TEXT, `positionCode` TEXT, `positionName` TEXT, `companyCode` TEXT, `companyName` TEXT, `departmentId` TEXT, `departmentName` TEXT, `chiefHuman` TEXT, `email` TEXT, `birthday` INTEGER, `phoneInternal` TEXT, `phoneMobile` TEXT, `userBankIdea` TEXT, `planData` TEXT, `vacationOptions` TEXT, `vacationAvailableDays` INTEGER, `loginAd` TEXT, `userCode` TEXT, `verificationLevel` INTEGER, `photo` TEXT, `city` TEXT, `chiefId` TEXT, `blackListType` TEXT, `blackListMessage` TEXT, PRIMARY KEY(`id`))");
        // act_injunction, act_violation and phone_numbers each hold only one NOT NULL TEXT key, so
        // each table is a set of distinct strings and cannot hold the same text twice.
        // inspectors_id has the same shape with an INTEGER value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `act_injunction` (`text` TEXT NOT NULL, PRIMARY KEY(`text`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `act_violation` (`text` TEXT NOT NULL, PRIMARY KEY(`text`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `inspectors_id` (`inspectorsId` INTEGER NOT NULL, PRIMARY KEY(`inspectorsId`))");
        // community_subjects is keyed by a NOT NULL TEXT id. The next table keys on a nullable
        // INTEGER id, and its xml_id is an ordinary TEXT column outside the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `community_subjects` (`id` TEXT NOT NULL, `name` TEXT, `sort` INTEGER, `file` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `hazard_elimination_reasons` (`id` INTEGER, `xml_id` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `phone_numbers` (`number` TEXT NOT NULL, PRIMARY KEY(`number`))");
        // community_types is keyed by its code text, which is declared NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `community_types` (`code` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code`))");
        // hazard_types.id is declared NOT NULL, which matches the true notNull flag expected for
        // it in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hazard_types` (`id` INTEGER NOT NULL, `name` TEXT, `active` INTEGER, `code` TEXT, `description` TEXT, `picture` TEXT, PRIMARY KEY(`id`))");
        // news_filters and ideas_filters declare id INTEGER PRIMARY KEY AUTOINCREMENT inline.
        // SQLite then never reuses the id of a deleted row and keeps the counter in
        // sqlite_sequence, which a DELETE FROM does not reset, so after clearAllTables the next
        // filter still gets an id above every earlier one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `rubrics` TEXT, `vacancies` TEXT, `isCommunityRepost` INTEGER NOT NULL, `isBlogRepost` INTEGER NOT NULL, `isAppointmentInNews` INTEGER NOT NULL, `dateFrom` INTEGER, `dateTo` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ideas_filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `filterIdeasTextSearchType` TEXT, `sources` TEXT, `effectTypes` TEXT, `organization` TEXT, `department` TEXT, `division` TEXT, `dateFrom` INTEGER, `dateTo` INTEGER)");
        // Every column of feed_search_requests is NOT NULL, including the dateCreated integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feed_search_requests` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `tab` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // workplace is keyed by workplace_id, not by a column named id. It also has a TEXT column
        // named workplaceReservations, which is separate from the table of that name below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workplace` (`floor_id` INTEGER, `imageFreeUrl` TEXT, `tableWidth` INTEGER, `imageReservedByMeUrl` TEXT, `description` TEXT, `imageDisabledUrl` TEXT, `tableHeight` INTEGER, `workplaceGroups` TEXT, `tags` TEXT, `imageReservedByUserUrl` TEXT, `dateTimeRecordChanged` TEXT, `uniqueCode` TEXT, `imageReservedByMeNotConfirmedUrl` TEXT, `name` TEXT, `width` INTEGER, `x` INTEGER, `y` INTEGER, `workplace_id` INTEGER, `tableY` INTEGER, `tableX` INTEGER, `height` INTEGER, `floor` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `image_failed` INTEGER, `workplaceReservations` TEXT, PRIMARY KEY(`workplace_id`))");
        // Reservations are keyed by workplaceReservationId. workplace_id and label_id are plain
        // INTEGER columns with no foreign key, so deleting a workplace row leaves its reservation
        // rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workplaceReservations` (`dateTimeConfirmed` TEXT, `description` TEXT, `dateTimeFrom` TEXT, `dateTimeCreated` TEXT, `dateTimeRecordChanged` TEXT, `label_id` INTEGER, `approvalComment` TEXT, `name` TEXT, `workplace_id` INTEGER, `dateTimeApproved` TEXT, `labelIdApprovalManager` INTEGER, `dateTimeCanceled` TEXT, `workplaceReservationId` INTEGER, `dateTimeTo` TEXT, `dateTimeClosed` TEXT, `status` TEXT, `workplace` TEXT, `labelData` TEXT, PRIMARY KEY(`workplaceReservationId`))");
        // parking_lots keeps its reservations in the parkingLotsReservations TEXT column; no
        // separate table for parking reservations is created.
        db.execSQL("CREATE TABLE IF NOT EXISTS `parking_lots` (`id` INTEGER, `x` INTEGER, `y` INTEGER, `parkingLotGroups` TEXT, `floor_id` INTEGER, `imageFreeUrl` TEXT, `imageReservedByMeUrl` TEXT, `description` TEXT, `imageDisabledUrl` TEXT, `reservationConfirmationMethod` TEXT, `imageReservedByUserUrl` TEXT, `pathfinderGraphVertexId` INTEGER, `areaId` INTEGER, `uniqueCode` TEXT, `imageReservedByMeNotConfirmedUrl` TEXT, `name` TEXT, `width` INTEGER, `reservationApprovalType` TEXT, `height` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `imageFailed` INTEGER NOT NULL, `parkingLotsReservations` TEXT, PRIMARY KEY(`id`))");
        // Matches VacationStatusesDao_Impl: a NOT NULL TEXT id key and a column literally named
        // order, which stays back-quoted in SQL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vacationStatuses` (`id` TEXT NOT NULL, `name` TEXT, `type` TEXT, `isDeleted` INTEGER, `order` INTEGER, `code` TEXT, `dateCreated` INTEGER, `dateUpdated` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table sits outside the entity tables: none of dropAllTables, clearAllTables
        // or the invalidation tracker touches it. It holds the identity hash that RoomOpenHelper
        // checks on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as the first hash argument to
        // RoomOpenHelper below, so a file created by this code passes the identity check on later
        // opens. The two literals have to change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a9a8f54e30883424e74a8b1743348ce')");
      }

      // Runs on a destructive migration. It drops each of the 25 entity tables and all their data,
      // then reports the event to every registered callback through onDestructiveMigration. IF
      // EXISTS keeps it from failing when a table was never created.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `buildings`");
        db.execSQL("DROP TABLE IF EXISTS `entity_statuses`");
        db.execSQL("DROP TABLE IF EXISTS `floors`");
        db.execSQL("DROP TABLE IF EXISTS `employees`");
        db.execSQL("DROP TABLE IF EXISTS `services_categories`");
        db.execSQL("DROP TABLE IF EXISTS `services_banners`");
        db.execSQL("DROP TABLE IF EXISTS `services`");
        db.execSQL("DROP TABLE IF EXISTS `services_settings`");
        db.execSQL("DROP TABLE IF EXISTS `services_useful_contacts`");
        db.execSQL("DROP TABLE IF EXISTS `person`");
        db.execSQL("DROP TABLE IF EXISTS `act_injunction`");
        db.execSQL("DROP TABLE IF EXISTS `act_violation`");
        db.execSQL("DROP TABLE IF EXISTS `inspectors_id`");
        db.execSQL("DROP TABLE IF EXISTS `community_subjects`");
        db.execSQL("DROP TABLE IF EXISTS `hazard_elimination_reasons`");
        db.execSQL("DROP TABLE IF EXISTS `phone_numbers`");
        db.execSQL("DROP TABLE IF EXISTS `community_types`");
        db.execSQL("DROP TABLE IF EXISTS `hazard_types`");
        db.execSQL("DROP TABLE IF EXISTS `news_filters`");
        db.execSQL("DROP TABLE IF EXISTS `ideas_filters`");
        db.execSQL("DROP TABLE IF EXISTS `feed_search_requests`");
        db.execSQL("DROP TABLE IF EXISTS `workplace`");
        db.execSQL("DROP TABLE IF EXISTS `workplaceReservations`");
        db.execSQL("DROP TABLE IF EXISTS `parking_lots`");
        db.execSQL("DROP TABLE IF EXISTS `vacationStatuses`");
        // mCallbacks is the callback list held by RoomDatabase. It is checked for null because no
        // callbacks may have been added, and the loop walks it by index over a cached size.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables are first created and only forwards the event to each registered
      // callback, which therefore sees every table already in place.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Stores the open database in mDatabase and sets up the invalidation tracker on it before
      // any registered callback runs, so callbacks that query or observe tables find both in
      // place.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Drops Room's FTS content-sync triggers before migrations run. No table created above is an
      // FTS table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: no step runs after a migration beyond the check already done in
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the tables one at a time in a fixed order. For each it builds the expected
      // TableInfo, reads the actual one from the file with TableInfo.read, and on the first
      // mismatch returns a failed result naming the table, the entity class and both descriptions.
      // Tables after a failing one are not checked, so only the first problem is reported, and
      // success is returned only when all 25 match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The HashMap capacity is only a sizing hint equal to the column count, 6 for buildings;
        // it neither limits nor checks how many columns are put.
        final HashMap<String, TableInfo.Column> _columnsBuildings = new HashMap<String, TableInfo.Column>(6);
        // Each Column gives the name, declared type, whether it is NOT NULL, its position in the
        // primary key (0 when it is not part of it), its default value and its origin. Here
        // dateTimeRecordChanged is TEXT, nullable, not a key, and has no default.
        _columnsBuildings.put("dateTimeRecordChanged", new TableInfo.Column("dateTimeRecordChanged", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildings.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildings.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 marks id as the first and only key column. notNull is false to match the
        // CREATE TABLE above, which has no NOT NULL on id.
        _columnsBuildings.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildings.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildings.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty because none of these tables declares either.
        // TableInfo compares these sets too, so an index present in the file but not listed here
        // counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuildings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuildings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuildings = new TableInfo("buildings", _columnsBuildings, _foreignKeysBuildings, _indicesBuildings);
        // TableInfo.read describes the table as it exists in the opened file. For a table that is
        // missing entirely it yields no columns, which never equals the expected info.
        final TableInfo _existingBuildings = TableInfo.read(db, "buildings");
        // For example, if an installed file's buildings table lacked createdAt, the read info
        // would hold five columns against the six expected. equals would then be false and the
        // method would return at once with the message below, skipping the other 24 tables.
        if (!_infoBuildings.equals(_existingBuildings)) {
          // The message gives the table, then the entity class in parentheses, then the expected
          // and found descriptions. RoomOpenHelper treats a false result as a failure to open the
          // database.
          return new RoomOpenHelper.ValidationResult(false, "buildings(com.teltenia.mcs.data_layer.model.workplaces_booking.BuildingModel).\n"
                  + " Expected:\n" + _infoBuildings + "\n"
                  + " Found:\n" + _existingBuildings);
        }
        // entity_statuses is keyed by its name text, expected with notNull true and key position 1
        // to match the NOT NULL in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsEntityStatuses = new HashMap<String, TableInfo.Column>(4);
        _columnsEntityStatuses.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityStatuses.put("lastCreatedAt", new TableInfo.Column("lastCreatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityStatuses.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityStatuses.put("lastDeletedAt", new TableInfo.Column("lastDeletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityStatuses = new TableInfo("entity_statuses", _columnsEntityStatuses, _foreignKeysEntityStatuses, _indicesEntityStatuses);
        final TableInfo _existingEntityStatuses = TableInfo.read(db, "entity_statuses");
        if (!_infoEntityStatuses.equals(_existingEntityStatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "entity_statuses(com.teltenia.mcs.data_layer.model.workplaces_booking.status.EntityStatusModel).\n"
                  + " Expected:\n" + _infoEntityStatuses + "\n"
                  + " Found:\n" + _existingEntityStatuses);
        }
        // floors expects sixteen columns, with id as the nullable INTEGER key at position 1 and
        // imageFailed as the only notNull entry.
        final HashMap<String, TableInfo.Column> _columnsFloors = new HashMap<String, TableInfo.Column>(16);
        _columnsFloors.put("navigineLocationId", new TableInfo.Column("navigineLocationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("mapPixelsInMeter", new TableInfo.Column("mapPixelsInMeter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("navigineSublocationId", new TableInfo.Column("navigineSublocationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("buildingId", new TableInfo.Column("buildingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("mapHeight", new TableInfo.Column("mapHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("mapImageUrl", new TableInfo.Column("mapImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("dateTimeRecordChanged", new TableInfo.Column("dateTimeRecordChanged", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("floorNumber", new TableInfo.Column("floorNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("mapWidth", new TableInfo.Column("mapWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloors.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // imageFailed is expected with notNull true, so a file where this column was created
        // nullable fails here even if every stored value is present.
        _columnsFloors.put("imageFailed", new TableInfo.Column("imageFailed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFloors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFloors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFloors = new TableInfo("floors", _columnsFloors, _foreignKeysFloors, _indicesFloors);
        final TableInfo _existingFloors = TableInfo.read(db, "floors");
        if (!_infoFloors.equals(_existingFloors)) {
          return new RoomOpenHelper.ValidationResult(false, "floors(com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel).\n"
                  + " Expected:\n" + _infoFloors + "\n"
                  + " Found:\n" + _existingFloors);
        }
        // Thirty columns are expected, with id as the nullable TEXT key at position 1. person is
        // checked further down against the same layout, apart from one column name.
        final HashMap<String, TableInfo.Column> _columnsEmployees = new HashMap<String, TableInfo.Column>(30);
        _columnsEmployees.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("bitrixUserId", new TableInfo.Column("bitrixUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("ids", new TableInfo.Column("ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("positionCode", new TableInfo.Column("positionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("positionName", new TableInfo.Column("positionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("companyCode", new TableInfo.Column("companyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("departmentName", new TableInfo.Column("departmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("chiefHuman", new TableInfo.Column("chiefHuman", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("phoneInternal", new TableInfo.Column("phoneInternal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("phoneMobile", new TableInfo.Column("phoneMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("userBankIdea", new TableInfo.Column("userBankIdea", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("planData", new TableInfo.Column("planData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("vacationOptions", new TableInfo.Column("vacationOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("vacationAvailableDays", new TableInfo.Column("vacationAvailableDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("loginAd", new TableInfo.Column("loginAd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("userCode", new TableInfo.Column("userCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("verificationLevel", new TableInfo.Column("verificationLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("chiefId", new TableInfo.Column("chiefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("blackListType", new TableInfo.Column("blackListType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("blackListMessage", new TableInfo.Column("blackListMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployees = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmployees = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmployees = new TableInfo("employees", _columnsEmployees, _foreignKeysEmployees, _indicesEmployees);
        final TableInfo _existingEmployees = TableInfo.read(db, "employees");
        if (!_infoEmployees.equals(_existingEmployees)) {
          return new RoomOpenHelper.ValidationResult(false, "employees(com.teltenia.mcs.data_layer.entity.Employee).\n"
                  + " Expected:\n" + _infoEmployees + "\n"
                  + " Found:\n" + _existingEmployees);
        }
        final HashMap<String, TableInfo.Column> _columnsServicesCategories = new HashMap<String, TableInfo.Column>(10);
        _columnsServicesCategories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesCategories.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesCategories.put("sortExpandedList", new TableInfo.Column("sortExpandedList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesCategories.put("imgAndroid", new TableInfo.Column("imgAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesCategories.put("imgAndroidDark", new TableInfo.Column("imgAndroidDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesCategories.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesCategories.put("isExpandedList", new TableInfo.Column("isExpandedList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesCategories.put("isCard", new TableInfo.Column("isCard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesCategories.put("totalBadgeCount", new TableInfo.Column("totalBadgeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServicesCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServicesCategories = new TableInfo("services_categories", _columnsServicesCategories, _foreignKeysServicesCategories, _indicesServicesCategories);
        final TableInfo _existingServicesCategories = TableInfo.read(db, "services_categories");
        if (!_infoServicesCategories.equals(_existingServicesCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "services_categories(com.teltenia.mcs.data_layer.model.services.entity.ServiceCategoryEntity).\n"
                  + " Expected:\n" + _infoServicesCategories + "\n"
                  + " Found:\n" + _existingServicesCategories);
        }
        // services_banners expects six columns, all nullable, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsServicesBanners = new HashMap<String, TableInfo.Column>(6);
        _columnsServicesBanners.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesBanners.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesBanners.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesBanners.put("imageDark", new TableInfo.Column("imageDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesBanners.put("transition", new TableInfo.Column("transition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesBanners.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServicesBanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServicesBanners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServicesBanners = new TableInfo("services_banners", _columnsServicesBanners, _foreignKeysServicesBanners, _indicesServicesBanners);
        final TableInfo _existingServicesBanners = TableInfo.read(db, "services_banners");
        if (!_infoServicesBanners.equals(_existingServicesBanners)) {
          return new RoomOpenHelper.ValidationResult(false, "services_banners(com.teltenia.mcs.data_layer.model.services.entity.ServiceBannerEntity).\n"
                  + " Expected:\n" + _infoServicesBanners + "\n"
                  + " Found:\n" + _existingServicesBanners);
        }
        // services expects sixteen nullable columns. categoriesIds is checked only as TEXT, so
        // what it contains is not validated here.
        final HashMap<String, TableInfo.Column> _columnsServices = new HashMap<String, TableInfo.Column>(16);
        _columnsServices.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("imgAndroid", new TableInfo.Column("imgAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("imgAndroidPopular", new TableInfo.Column("imgAndroidPopular", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("imgAndroidDark", new TableInfo.Column("imgAndroidDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("imgAndroidPopularDark", new TableInfo.Column("imgAndroidPopularDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("transition", new TableInfo.Column("transition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("isPopular", new TableInfo.Column("isPopular", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("categoriesIds", new TableInfo.Column("categoriesIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("badgeCount", new TableInfo.Column("badgeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("isSendNotifications", new TableInfo.Column("isSendNotifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("isAllowedNotifications", new TableInfo.Column("isAllowedNotifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServices = new TableInfo("services", _columnsServices, _foreignKeysServices, _indicesServices);
        final TableInfo _existingServices = TableInfo.read(db, "services");
        if (!_infoServices.equals(_existingServices)) {
          return new RoomOpenHelper.ValidationResult(false, "services(com.teltenia.mcs.data_layer.model.services.entity.ServiceEntity).\n"
                  + " Expected:\n" + _infoServices + "\n"
                  + " Found:\n" + _existingServices);
        }
        // services_settings has a column named key, which is matched by name like any other
        // column.
        final HashMap<String, TableInfo.Column> _columnsServicesSettings = new HashMap<String, TableInfo.Column>(8);
        _columnsServicesSettings.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesSettings.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesSettings.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesSettings.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesSettings.put("isHidable", new TableInfo.Column("isHidable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesSettings.put("isExpandedList", new TableInfo.Column("isExpandedList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesSettings.put("isCard", new TableInfo.Column("isCard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesSettings.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServicesSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServicesSettings = new TableInfo("services_settings", _columnsServicesSettings, _foreignKeysServicesSettings, _indicesServicesSettings);
        final TableInfo _existingServicesSettings = TableInfo.read(db, "services_settings");
        if (!_infoServicesSettings.equals(_existingServicesSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "services_settings(com.teltenia.mcs.data_layer.model.services.ServiceSettings).\n"
                  + " Expected:\n" + _infoServicesSettings + "\n"
                  + " Found:\n" + _existingServicesSettings);
        }
        // These seven entries are the columns that ServiceUsefulContactDao_Impl binds and reads by
        // name. Renaming one here without the DAO, or the DAO without this, breaks either this
        // validation or the DAO's getColumnIndexOrThrow lookups.
        final HashMap<String, TableInfo.Column> _columnsServicesUsefulContacts = new HashMap<String, TableInfo.Column>(7);
        _columnsServicesUsefulContacts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesUsefulContacts.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesUsefulContacts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesUsefulContacts.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesUsefulContacts.put("imgAndroid", new TableInfo.Column("imgAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesUsefulContacts.put("imgAndroidDark", new TableInfo.Column("imgAndroidDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicesUsefulContacts.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServicesUsefulContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServicesUsefulContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServicesUsefulContacts = new TableInfo("services_useful_contacts", _columnsServicesUsefulContacts, _foreignKeysServicesUsefulContacts, _indicesServicesUsefulContacts);
        final TableInfo _existingServicesUsefulContacts = TableInfo.read(db, "services_useful_contacts");
        if (!_infoServicesUsefulContacts.equals(_existingServicesUsefulContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "services_useful_contacts(com.teltenia.mcs.data_layer.model.services.entity.ServiceUsefulContactsEntity).\n"
                  + " Expected:\n" + _infoServicesUsefulContacts + "\n"
                  + " Found:\n" + _existingServicesUsefulContacts);
        }
        // person is checked against the entity class named in its message and has the same shape
        // as employees, except for personGuid in third place.
        final HashMap<String, TableInfo.Column> _columnsPerson = new HashMap<String, TableInfo.Column>(30);
        _columnsPerson.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("bitrixUserId", new TableInfo.Column("bitrixUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("personGuid", new TableInfo.Column("personGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("positionCode", new TableInfo.Column("positionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("positionName", new TableInfo.Column("positionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("companyCode", new TableInfo.Column("companyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("departmentName", new TableInfo.Column("departmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("chiefHuman", new TableInfo.Column("chiefHuman", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("phoneInternal", new TableInfo.Column("phoneInternal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("phoneMobile", new TableInfo.Column("phoneMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("userBankIdea", new TableInfo.Column("userBankIdea", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("planData", new TableInfo.Column("planData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("vacationOptions", new TableInfo.Column("vacationOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("vacationAvailableDays", new TableInfo.Column("vacationAvailableDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("loginAd", new TableInfo.Column("loginAd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("userCode", new TableInfo.Column("userCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("verificationLevel", new TableInfo.Column("verificationLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("chiefId", new TableInfo.Column("chiefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("blackListType", new TableInfo.Column("blackListType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerson.put("blackListMessage", new TableInfo.Column("blackListMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPerson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPerson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPerson = new TableInfo("person", _columnsPerson, _foreignKeysPerson, _indicesPerson);
        final TableInfo _existingPerson = TableInfo.read(db, "person");
        if (!_infoPerson.equals(_existingPerson)) {
          return new RoomOpenHelper.ValidationResult(false, "person(com.teltenia.mcs.data_layer.entity.User).\n"
                  + " Expected:\n" + _infoPerson + "\n"
                  + " Found:\n" + _existingPerson);
        }
        // Single-column tables are checked the same way as the others: one TEXT column, notNull
        // true, key position 1.
        final HashMap<String, TableInfo.Column> _columnsActInjunction = new HashMap<String, TableInfo.Column>(1);
        _columnsActInjunction.put("text", new TableInfo.Column("text", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActInjunction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActInjunction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActInjunction = new TableInfo("act_injunction", _columnsActInjunction, _foreignKeysActInjunction, _indicesActInjunction);
        final TableInfo _existingActInjunction = TableInfo.read(db, "act_injunction");
        if (!_infoActInjunction.equals(_existingActInjunction)) {
          return new RoomOpenHelper.ValidationResult(false, "act_injunction(com.teltenia.mcs.data_layer.model.environmental_control.entity.InjunctionEntity).\n"
                  + " Expected:\n" + _infoActInjunction + "\n"
                  + " Found:\n" + _existingActInjunction);
        }
        // act_violation mirrors act_injunction exactly; only the table name and the entity class
        // differ.
        final HashMap<String, TableInfo.Column> _columnsActViolation = new HashMap<String, TableInfo.Column>(1);
        _columnsActViolation.put("text", new TableInfo.Column("text", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActViolation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActViolation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActViolation = new TableInfo("act_violation", _columnsActViolation, _foreignKeysActViolation, _indicesActViolation);
        final TableInfo _existingActViolation = TableInfo.read(db, "act_violation");
        if (!_infoActViolation.equals(_existingActViolation)) {
          return new RoomOpenHelper.ValidationResult(false, "act_violation(com.teltenia.mcs.data_layer.model.environmental_control.entity.ViolationEntity).\n"
                  + " Expected:\n" + _infoActViolation + "\n"
                  + " Found:\n" + _existingActViolation);
        }
        final HashMap<String, TableInfo.Column> _columnsInspectorsId = new HashMap<String, TableInfo.Column>(1);
        // inspectorsId is an INTEGER key expected with notNull true, so a file where it was
        // created nullable would not validate.
        _columnsInspectorsId.put("inspectorsId", new TableInfo.Column("inspectorsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspectorsId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspectorsId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspectorsId = new TableInfo("inspectors_id", _columnsInspectorsId, _foreignKeysInspectorsId, _indicesInspectorsId);
        final TableInfo _existingInspectorsId = TableInfo.read(db, "inspectors_id");
        if (!_infoInspectorsId.equals(_existingInspectorsId)) {
          return new RoomOpenHelper.ValidationResult(false, "inspectors_id(com.teltenia.mcs.data_layer.model.environmental_control.entity.InspectorsIdEntity).\n"
                  + " Expected:\n" + _infoInspectorsId + "\n"
                  + " Found:\n" + _existingInspectorsId);
        }
        // community_subjects expects id as a notNull TEXT key, with name, sort and file nullable.
        final HashMap<String, TableInfo.Column> _columnsCommunitySubjects = new HashMap<String, TableInfo.Column>(4);
        _columnsCommunitySubjects.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunitySubjects.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunitySubjects.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunitySubjects.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunitySubjects = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunitySubjects = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunitySubjects = new TableInfo("community_subjects", _columnsCommunitySubjects, _foreignKeysCommunitySubjects, _indicesCommunitySubjects);
        final TableInfo _existingCommunitySubjects = TableInfo.read(db, "community_subjects");
        if (!_infoCommunitySubjects.equals(_existingCommunitySubjects)) {
          return new RoomOpenHelper.ValidationResult(false, "community_subjects(com.teltenia.mcs.data_layer.entity.CommunitySubject).\n"
                  + " Expected:\n" + _infoCommunitySubjects + "\n"
                  + " Found:\n" + _existingCommunitySubjects);
        }
        // hazard_elimination_reasons expects three columns, with the nullable INTEGER id as key.
        final HashMap<String, TableInfo.Column> _columnsHazardEliminationReasons = new HashMap<String, TableInfo.Column>(3);
        _columnsHazardEliminationReasons.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardEliminationReasons.put("xml_id", new TableInfo.Column("xml_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardEliminationReasons.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHazardEliminationReasons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHazardEliminationReasons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHazardEliminationReasons = new TableInfo("hazard_elimination_reasons", _columnsHazardEliminationReasons, _foreignKeysHazardEliminationReasons, _indicesHazardEliminationReasons);
        final TableInfo _existingHazardEliminationReasons = TableInfo.read(db, "hazard_elimination_reasons");
        if (!_infoHazardEliminationReasons.equals(_existingHazardEliminationReasons)) {
          return new RoomOpenHelper.ValidationResult(false, "hazard_elimination_reasons(com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason).\n"
                  + " Expected:\n" + _infoHazardEliminationReasons + "\n"
                  + " Found:\n" + _existingHazardEliminationReasons);
        }
        final HashMap<String, TableInfo.Column> _columnsPhoneNumbers = new HashMap<String, TableInfo.Column>(1);
        _columnsPhoneNumbers.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNumbers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoneNumbers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneNumbers = new TableInfo("phone_numbers", _columnsPhoneNumbers, _foreignKeysPhoneNumbers, _indicesPhoneNumbers);
        final TableInfo _existingPhoneNumbers = TableInfo.read(db, "phone_numbers");
        if (!_infoPhoneNumbers.equals(_existingPhoneNumbers)) {
          return new RoomOpenHelper.ValidationResult(false, "phone_numbers(com.teltenia.mcs.data_layer.model.environmental_control.entity.PhoneNumbersEntity).\n"
                  + " Expected:\n" + _infoPhoneNumbers + "\n"
                  + " Found:\n" + _existingPhoneNumbers);
        }
        // community_types expects code as the notNull TEXT key and name as nullable.
        final HashMap<String, TableInfo.Column> _columnsCommunityTypes = new HashMap<String, TableInfo.Column>(2);
        _columnsCommunityTypes.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunityTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunityTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunityTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunityTypes = new TableInfo("community_types", _columnsCommunityTypes, _foreignKeysCommunityTypes, _indicesCommunityTypes);
        final TableInfo _existingCommunityTypes = TableInfo.read(db, "community_types");
        if (!_infoCommunityTypes.equals(_existingCommunityTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "community_types(com.teltenia.mcs.data_layer.entity.CommunityType).\n"
                  + " Expected:\n" + _infoCommunityTypes + "\n"
                  + " Found:\n" + _existingCommunityTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsHazardTypes = new HashMap<String, TableInfo.Column>(6);
        // hazard_types and inspectors_id are the two INTEGER keys expected with notNull true;
        // every other INTEGER id key here is expected nullable.
        _columnsHazardTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardTypes.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardTypes.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardTypes.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardTypes.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHazardTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHazardTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHazardTypes = new TableInfo("hazard_types", _columnsHazardTypes, _foreignKeysHazardTypes, _indicesHazardTypes);
        final TableInfo _existingHazardTypes = TableInfo.read(db, "hazard_types");
        if (!_infoHazardTypes.equals(_existingHazardTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "hazard_types(com.teltenia.mcs.data_layer.model.hazard_statement.HazardType).\n"
                  + " Expected:\n" + _infoHazardTypes + "\n"
                  + " Found:\n" + _existingHazardTypes);
        }
        // TableInfo does not compare the AUTOINCREMENT keyword, so id is expected simply as a
        // nullable INTEGER at key position 1. The three flags isCommunityRepost, isBlogRepost and
        // isAppointmentInNews are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNewsFilters = new HashMap<String, TableInfo.Column>(9);
        _columnsNewsFilters.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFilters.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFilters.put("rubrics", new TableInfo.Column("rubrics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFilters.put("vacancies", new TableInfo.Column("vacancies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFilters.put("isCommunityRepost", new TableInfo.Column("isCommunityRepost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFilters.put("isBlogRepost", new TableInfo.Column("isBlogRepost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFilters.put("isAppointmentInNews", new TableInfo.Column("isAppointmentInNews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFilters.put("dateFrom", new TableInfo.Column("dateFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFilters.put("dateTo", new TableInfo.Column("dateTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsFilters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsFilters = new TableInfo("news_filters", _columnsNewsFilters, _foreignKeysNewsFilters, _indicesNewsFilters);
        final TableInfo _existingNewsFilters = TableInfo.read(db, "news_filters");
        if (!_infoNewsFilters.equals(_existingNewsFilters)) {
          return new RoomOpenHelper.ValidationResult(false, "news_filters(com.teltenia.mcs.data_layer.entity.FilterNews).\n"
                  + " Expected:\n" + _infoNewsFilters + "\n"
                  + " Found:\n" + _existingNewsFilters);
        }
        // ideas_filters is checked like news_filters but has no NOT NULL column; its date range is
        // two nullable INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsIdeasFilters = new HashMap<String, TableInfo.Column>(10);
        _columnsIdeasFilters.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdeasFilters.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdeasFilters.put("filterIdeasTextSearchType", new TableInfo.Column("filterIdeasTextSearchType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdeasFilters.put("sources", new TableInfo.Column("sources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdeasFilters.put("effectTypes", new TableInfo.Column("effectTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdeasFilters.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdeasFilters.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdeasFilters.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdeasFilters.put("dateFrom", new TableInfo.Column("dateFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdeasFilters.put("dateTo", new TableInfo.Column("dateTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdeasFilters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdeasFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdeasFilters = new TableInfo("ideas_filters", _columnsIdeasFilters, _foreignKeysIdeasFilters, _indicesIdeasFilters);
        final TableInfo _existingIdeasFilters = TableInfo.read(db, "ideas_filters");
        if (!_infoIdeasFilters.equals(_existingIdeasFilters)) {
          return new RoomOpenHelper.ValidationResult(false, "ideas_filters(com.teltenia.mcs.data_layer.entity.FilterIdeas).\n"
                  + " Expected:\n" + _infoIdeasFilters + "\n"
                  + " Found:\n" + _existingIdeasFilters);
        }
        // All four columns of feed_search_requests are expected NOT NULL, with id as a TEXT key.
        final HashMap<String, TableInfo.Column> _columnsFeedSearchRequests = new HashMap<String, TableInfo.Column>(4);
        _columnsFeedSearchRequests.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedSearchRequests.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedSearchRequests.put("tab", new TableInfo.Column("tab", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedSearchRequests.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedSearchRequests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedSearchRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedSearchRequests = new TableInfo("feed_search_requests", _columnsFeedSearchRequests, _foreignKeysFeedSearchRequests, _indicesFeedSearchRequests);
        final TableInfo _existingFeedSearchRequests = TableInfo.read(db, "feed_search_requests");
        if (!_infoFeedSearchRequests.equals(_existingFeedSearchRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "feed_search_requests(com.teltenia.mcs.data_layer.entity.FeedSearchRequest).\n"
                  + " Expected:\n" + _infoFeedSearchRequests + "\n"
                  + " Found:\n" + _existingFeedSearchRequests);
        }
        // workplace has 26 columns. Its key is workplace_id, whose entry below has key position 1,
        // while floor_id and every other column have 0.
        final HashMap<String, TableInfo.Column> _columnsWorkplace = new HashMap<String, TableInfo.Column>(26);
        _columnsWorkplace.put("floor_id", new TableInfo.Column("floor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("imageFreeUrl", new TableInfo.Column("imageFreeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("tableWidth", new TableInfo.Column("tableWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("imageReservedByMeUrl", new TableInfo.Column("imageReservedByMeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("imageDisabledUrl", new TableInfo.Column("imageDisabledUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("tableHeight", new TableInfo.Column("tableHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("workplaceGroups", new TableInfo.Column("workplaceGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("imageReservedByUserUrl", new TableInfo.Column("imageReservedByUserUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("dateTimeRecordChanged", new TableInfo.Column("dateTimeRecordChanged", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("uniqueCode", new TableInfo.Column("uniqueCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("imageReservedByMeNotConfirmedUrl", new TableInfo.Column("imageReservedByMeNotConfirmedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("x", new TableInfo.Column("x", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("y", new TableInfo.Column("y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("workplace_id", new TableInfo.Column("workplace_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("tableY", new TableInfo.Column("tableY", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("tableX", new TableInfo.Column("tableX", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("floor", new TableInfo.Column("floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // image_failed here is nullable, unlike the imageFailed columns in floors and
        // parking_lots, which are expected NOT NULL.
        _columnsWorkplace.put("image_failed", new TableInfo.Column("image_failed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplace.put("workplaceReservations", new TableInfo.Column("workplaceReservations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkplace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkplace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkplace = new TableInfo("workplace", _columnsWorkplace, _foreignKeysWorkplace, _indicesWorkplace);
        final TableInfo _existingWorkplace = TableInfo.read(db, "workplace");
        if (!_infoWorkplace.equals(_existingWorkplace)) {
          return new RoomOpenHelper.ValidationResult(false, "workplace(com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel).\n"
                  + " Expected:\n" + _infoWorkplace + "\n"
                  + " Found:\n" + _existingWorkplace);
        }
        // workplaceReservations also has a workplace_id column, but here it is an ordinary column
        // with key position 0; the key is workplaceReservationId.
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
        _columnsWorkplaceReservations.put("workplaceReservationId", new TableInfo.Column("workplaceReservationId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("dateTimeTo", new TableInfo.Column("dateTimeTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("dateTimeClosed", new TableInfo.Column("dateTimeClosed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("workplace", new TableInfo.Column("workplace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceReservations.put("labelData", new TableInfo.Column("labelData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkplaceReservations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkplaceReservations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkplaceReservations = new TableInfo("workplaceReservations", _columnsWorkplaceReservations, _foreignKeysWorkplaceReservations, _indicesWorkplaceReservations);
        final TableInfo _existingWorkplaceReservations = TableInfo.read(db, "workplaceReservations");
        if (!_infoWorkplaceReservations.equals(_existingWorkplaceReservations)) {
          return new RoomOpenHelper.ValidationResult(false, "workplaceReservations(com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel).\n"
                  + " Expected:\n" + _infoWorkplaceReservations + "\n"
                  + " Found:\n" + _existingWorkplaceReservations);
        }
        // parking_lots is keyed by a nullable INTEGER id, and imageFailed is its only NOT NULL
        // column, as in floors.
        final HashMap<String, TableInfo.Column> _columnsParkingLots = new HashMap<String, TableInfo.Column>(23);
        _columnsParkingLots.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("x", new TableInfo.Column("x", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("y", new TableInfo.Column("y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("parkingLotGroups", new TableInfo.Column("parkingLotGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("floor_id", new TableInfo.Column("floor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("imageFreeUrl", new TableInfo.Column("imageFreeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("imageReservedByMeUrl", new TableInfo.Column("imageReservedByMeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("imageDisabledUrl", new TableInfo.Column("imageDisabledUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("reservationConfirmationMethod", new TableInfo.Column("reservationConfirmationMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("imageReservedByUserUrl", new TableInfo.Column("imageReservedByUserUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("pathfinderGraphVertexId", new TableInfo.Column("pathfinderGraphVertexId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("areaId", new TableInfo.Column("areaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("uniqueCode", new TableInfo.Column("uniqueCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("imageReservedByMeNotConfirmedUrl", new TableInfo.Column("imageReservedByMeNotConfirmedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("reservationApprovalType", new TableInfo.Column("reservationApprovalType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("imageFailed", new TableInfo.Column("imageFailed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("parkingLotsReservations", new TableInfo.Column("parkingLotsReservations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkingLots = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkingLots = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkingLots = new TableInfo("parking_lots", _columnsParkingLots, _foreignKeysParkingLots, _indicesParkingLots);
        final TableInfo _existingParkingLots = TableInfo.read(db, "parking_lots");
        if (!_infoParkingLots.equals(_existingParkingLots)) {
          return new RoomOpenHelper.ValidationResult(false, "parking_lots(com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel).\n"
                  + " Expected:\n" + _infoParkingLots + "\n"
                  + " Found:\n" + _existingParkingLots);
        }
        // These expectations mirror the vacationStatuses CREATE statement. The column named order
        // is matched by its bare name because TableInfo works from the table's metadata, not from
        // SQL text.
        final HashMap<String, TableInfo.Column> _columnsVacationStatuses = new HashMap<String, TableInfo.Column>(8);
        _columnsVacationStatuses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationStatuses.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationStatuses.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationStatuses.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationStatuses.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationStatuses.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationStatuses.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVacationStatuses.put("dateUpdated", new TableInfo.Column("dateUpdated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVacationStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVacationStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVacationStatuses = new TableInfo("vacationStatuses", _columnsVacationStatuses, _foreignKeysVacationStatuses, _indicesVacationStatuses);
        final TableInfo _existingVacationStatuses = TableInfo.read(db, "vacationStatuses");
        if (!_infoVacationStatuses.equals(_existingVacationStatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "vacationStatuses(com.teltenia.mcs.data_layer.model.vacation.VacationStatusInfo).\n"
                  + " Expected:\n" + _infoVacationStatuses + "\n"
                  + " Found:\n" + _existingVacationStatuses);
        }
        // Reached only after all 25 tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2a9a8f54e30883424e74a8b1743348ce", "2b1d5cd805a2b833ab155b5221d08e1c");
    // The helper configuration takes the context and file name from the DatabaseConfiguration and
    // the RoomOpenHelper callback from above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the SQLite implementation behind the helper is
    // chosen when the database is built, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the 25 entity tables. An observer registered for a table name hears about
  // writes to it only if the name is listed here exactly as created. The two empty maps mean there
  // are no FTS shadow tables and no views to map onto base tables.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "buildings","entity_statuses","floors","employees","services_categories","services_banners","services","services_settings","services_useful_contacts","person","act_injunction","act_violation","inspectors_id","community_subjects","hazard_elimination_reasons","phone_numbers","community_types","hazard_types","news_filters","ideas_filters","feed_search_requests","workplace","workplaceReservations","parking_lots","vacationStatuses");
  }

  // Empties every entity table but keeps the tables themselves and room_master_table. All deletes
  // run in one transaction, so a failure part way through rolls them all back. Afterwards it
  // checkpoints the write-ahead log and, if no transaction is still open, vacuums the file so
  // freed pages are given back.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below can take a
    // long time.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if no connection is open yet, so clearing can be the call
    // that first opens the database and, for a new install, creates it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's own beginTransaction rather than the raw connection's, so Room's
      // transaction handling, including invalidation tracking, covers the deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `buildings`");
      _db.execSQL("DELETE FROM `entity_statuses`");
      _db.execSQL("DELETE FROM `floors`");
      _db.execSQL("DELETE FROM `employees`");
      _db.execSQL("DELETE FROM `services_categories`");
      _db.execSQL("DELETE FROM `services_banners`");
      _db.execSQL("DELETE FROM `services`");
      _db.execSQL("DELETE FROM `services_settings`");
      _db.execSQL("DELETE FROM `services_useful_contacts`");
      _db.execSQL("DELETE FROM `person`");
      _db.execSQL("DELETE FROM `act_injunction`");
      _db.execSQL("DELETE FROM `act_violation`");
      _db.execSQL("DELETE FROM `inspectors_id`");
      _db.execSQL("DELETE FROM `community_subjects`");
      _db.execSQL("DELETE FROM `hazard_elimination_reasons`");
      _db.execSQL("DELETE FROM `phone_numbers`");
      _db.execSQL("DELETE FROM `community_types`");
      _db.execSQL("DELETE FROM `hazard_types`");
      _db.execSQL("DELETE FROM `news_filters`");
      _db.execSQL("DELETE FROM `ideas_filters`");
      _db.execSQL("DELETE FROM `feed_search_requests`");
      _db.execSQL("DELETE FROM `workplace`");
      _db.execSQL("DELETE FROM `workplaceReservations`");
      _db.execSQL("DELETE FROM `parking_lots`");
      _db.execSQL("DELETE FROM `vacationStatuses`");
      // Reached only when all 25 deletes succeed. An exception in any of them skips this line, and
      // endTransaction then rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed even when a delete throws.
      // Room's endTransaction also lets the invalidation tracker pick up the change.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If clearAllTables is called while an outer
      // transaction is open, endTransaction above closed only the inner level, inTransaction is
      // still true, and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports, which
  // RoomDatabase matches against the converters supplied when the database is built. The
  // useful-contacts and vacation-status implementations report none.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry calls the implementation's static getRequiredConverters, so a DAO left out of
    // this map has no converters checked for it.
    _typeConvertersMap.put(BuildingsDao.class, BuildingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EntityStatusesDao.class, EntityStatusesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FloorsDao.class, FloorsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmployeeDao.class, EmployeeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceCategoryDao.class, ServiceCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceBannerDao.class, ServiceBannerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceDao.class, ServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceSettingsDao.class, ServiceSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceUsefulContactDao.class, ServiceUsefulContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EnvControlActsDao.class, EnvControlActsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommunitySubjectDao.class, CommunitySubjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HazardEliminationReasonsDao.class, HazardEliminationReasonsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EnvControlDiscrepanciesDao.class, EnvControlDiscrepanciesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommunityTypeDao.class, CommunityTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HazardTypeDao.class, HazardTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilterNewsDao.class, FilterNewsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilterIdeasDao.class, FilterIdeasDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedSearchRequestDao.class, FeedSearchRequestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkplacesDao.class, WorkplacesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParkingLotsDao.class, ParkingLotsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VacationStatusesDao.class, VacationStatusesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the set is returned empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list because no auto-migrations are defined. Moving between versions
  // therefore depends on migrations added when the database is built, or on destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over a zero-length array gives a fixed-size list, so callers cannot add to it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Builds the buildings DAO lazily with double-checked locking. The unlocked volatile read
  // returns an existing instance; otherwise the thread locks this database, checks again and
  // builds the DAO once. Two threads racing here get the same object, bound to this database
  // instance, and every DAO getter below follows the same pattern.
  @Override
  public BuildingsDao buildingsDao() {
    // Once the DAO is built, it is returned without taking the lock.
    if (_buildingsDao != null) {
      return _buildingsDao;
    } else {
      // Locks on the database object itself, the same monitor used by all 22 getters, so two
      // threads building different DAOs at the same moment run one after the other.
      synchronized(this) {
        // Needed because another thread may have built the DAO between the unlocked read and
        // taking the lock; without this check a second instance would overwrite the first.
        if(_buildingsDao == null) {
          _buildingsDao = new BuildingsDao_Impl(this);
        }
        // Returns while still holding the lock, so the value returned is the one this thread saw
        // under the monitor.
        return _buildingsDao;
      }
    }
  }

  @Override
  public EntityStatusesDao entityStatusesDao() {
    if (_entityStatusesDao != null) {
      return _entityStatusesDao;
    } else {
      synchronized(this) {
        if(_entityStatusesDao == null) {
          _entityStatusesDao = new EntityStatusesDao_Impl(this);
        }
        return _entityStatusesDao;
      }
    }
  }

  @Override
  public FloorsDao floorsDao() {
    if (_floorsDao != null) {
      return _floorsDao;
    } else {
      synchronized(this) {
        if(_floorsDao == null) {
          _floorsDao = new FloorsDao_Impl(this);
        }
        return _floorsDao;
      }
    }
  }

  @Override
  public EmployeeDao employeeDao() {
    if (_employeeDao != null) {
      return _employeeDao;
    } else {
      synchronized(this) {
        if(_employeeDao == null) {
          _employeeDao = new EmployeeDao_Impl(this);
        }
        return _employeeDao;
      }
    }
  }

  @Override
  public ServiceCategoryDao serviceCategoryDao() {
    if (_serviceCategoryDao != null) {
      return _serviceCategoryDao;
    } else {
      synchronized(this) {
        if(_serviceCategoryDao == null) {
          _serviceCategoryDao = new ServiceCategoryDao_Impl(this);
        }
        return _serviceCategoryDao;
      }
    }
  }

  @Override
  public ServiceBannerDao serviceBannerDao() {
    if (_serviceBannerDao != null) {
      return _serviceBannerDao;
    } else {
      synchronized(this) {
        if(_serviceBannerDao == null) {
          _serviceBannerDao = new ServiceBannerDao_Impl(this);
        }
        return _serviceBannerDao;
      }
    }
  }

  @Override
  public ServiceDao serviceDao() {
    if (_serviceDao != null) {
      return _serviceDao;
    } else {
      synchronized(this) {
        if(_serviceDao == null) {
          _serviceDao = new ServiceDao_Impl(this);
        }
        return _serviceDao;
      }
    }
  }

  @Override
  public ServiceSettingsDao serviceSettingsDao() {
    if (_serviceSettingsDao != null) {
      return _serviceSettingsDao;
    } else {
      synchronized(this) {
        if(_serviceSettingsDao == null) {
          _serviceSettingsDao = new ServiceSettingsDao_Impl(this);
        }
        return _serviceSettingsDao;
      }
    }
  }

  // Returns the DAO whose insert, clear and read paths are in ServiceUsefulContactDao_Impl; it
  // shares this database's transactions and invalidation tracker with every other DAO.
  @Override
  public ServiceUsefulContactDao serviceUsefulContactsDao() {
    if (_serviceUsefulContactDao != null) {
      return _serviceUsefulContactDao;
    } else {
      synchronized(this) {
        if(_serviceUsefulContactDao == null) {
          _serviceUsefulContactDao = new ServiceUsefulContactDao_Impl(this);
        }
        return _serviceUsefulContactDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public EnvControlActsDao envControlActsDao() {
    if (_envControlActsDao != null) {
      return _envControlActsDao;
    } else {
      synchronized(this) {
        if(_envControlActsDao == null) {
          _envControlActsDao = new EnvControlActsDao_Impl(this);
        }
        return _envControlActsDao;
      }
    }
  }

  @Override
  public CommunitySubjectDao communitySubjectDao() {
    if (_communitySubjectDao != null) {
      return _communitySubjectDao;
    } else {
      synchronized(this) {
        if(_communitySubjectDao == null) {
          _communitySubjectDao = new CommunitySubjectDao_Impl(this);
        }
        return _communitySubjectDao;
      }
    }
  }

  @Override
  public HazardEliminationReasonsDao hazardEliminationReasonsDao() {
    if (_hazardEliminationReasonsDao != null) {
      return _hazardEliminationReasonsDao;
    } else {
      synchronized(this) {
        if(_hazardEliminationReasonsDao == null) {
          _hazardEliminationReasonsDao = new HazardEliminationReasonsDao_Impl(this);
        }
        return _hazardEliminationReasonsDao;
      }
    }
  }

  @Override
  public EnvControlDiscrepanciesDao envControlDiscrepanciesDao() {
    if (_envControlDiscrepanciesDao != null) {
      return _envControlDiscrepanciesDao;
    } else {
      synchronized(this) {
        if(_envControlDiscrepanciesDao == null) {
          _envControlDiscrepanciesDao = new EnvControlDiscrepanciesDao_Impl(this);
        }
        return _envControlDiscrepanciesDao;
      }
    }
  }

  @Override
  public CommunityTypeDao communityTypeDao() {
    if (_communityTypeDao != null) {
      return _communityTypeDao;
    } else {
      synchronized(this) {
        if(_communityTypeDao == null) {
          _communityTypeDao = new CommunityTypeDao_Impl(this);
        }
        return _communityTypeDao;
      }
    }
  }

  @Override
  public HazardTypeDao hazardTypeDao() {
    if (_hazardTypeDao != null) {
      return _hazardTypeDao;
    } else {
      synchronized(this) {
        if(_hazardTypeDao == null) {
          _hazardTypeDao = new HazardTypeDao_Impl(this);
        }
        return _hazardTypeDao;
      }
    }
  }

  @Override
  public FilterNewsDao filterNewsDao() {
    if (_filterNewsDao != null) {
      return _filterNewsDao;
    } else {
      synchronized(this) {
        if(_filterNewsDao == null) {
          _filterNewsDao = new FilterNewsDao_Impl(this);
        }
        return _filterNewsDao;
      }
    }
  }

  @Override
  public FilterIdeasDao filterIdeasDao() {
    if (_filterIdeasDao != null) {
      return _filterIdeasDao;
    } else {
      synchronized(this) {
        if(_filterIdeasDao == null) {
          _filterIdeasDao = new FilterIdeasDao_Impl(this);
        }
        return _filterIdeasDao;
      }
    }
  }

  @Override
  public FeedSearchRequestDao feedSearchRequestDao() {
    if (_feedSearchRequestDao != null) {
      return _feedSearchRequestDao;
    } else {
      synchronized(this) {
        if(_feedSearchRequestDao == null) {
          _feedSearchRequestDao = new FeedSearchRequestDao_Impl(this);
        }
        return _feedSearchRequestDao;
      }
    }
  }

  @Override
  public WorkplacesDao workplacesDao() {
    if (_workplacesDao != null) {
      return _workplacesDao;
    } else {
      synchronized(this) {
        if(_workplacesDao == null) {
          _workplacesDao = new WorkplacesDao_Impl(this);
        }
        return _workplacesDao;
      }
    }
  }

  @Override
  public ParkingLotsDao parkingLotsDao() {
    if (_parkingLotsDao != null) {
      return _parkingLotsDao;
    } else {
      synchronized(this) {
        if(_parkingLotsDao == null) {
          _parkingLotsDao = new ParkingLotsDao_Impl(this);
        }
        return _parkingLotsDao;
      }
    }
  }

  // The last lazy getter. The DAO it builds inserts with INSERT OR ABORT, so its updateAll fails
  // on ids that are already stored unless clear runs first.
  @Override
  public VacationStatusesDao vacationStatusesDao() {
    if (_vacationStatusesDao != null) {
      return _vacationStatusesDao;
    } else {
      synchronized(this) {
        if(_vacationStatusesDao == null) {
          _vacationStatusesDao = new VacationStatusesDao_Impl(this);
        }
        return _vacationStatusesDao;
      }
    }
  }
}
