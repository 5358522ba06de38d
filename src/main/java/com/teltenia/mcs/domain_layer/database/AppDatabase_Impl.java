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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile BuildingsDao _buildingsDao;

  private volatile EntityStatusesDao _entityStatusesDao;

  private volatile FloorsDao _floorsDao;

  private volatile EmployeeDao _employeeDao;

  private volatile ServiceCategoryDao _serviceCategoryDao;

  private volatile ServiceBannerDao _serviceBannerDao;

  private volatile ServiceDao _serviceDao;

  private volatile ServiceSettingsDao _serviceSettingsDao;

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

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(72) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `buildings` (`dateTimeRecordChanged` TEXT, `name` TEXT, `description` TEXT, `id` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `entityStatuses` (`entityName` TEXT NOT NULL, `lastCreatedAt` TEXT, `lastUpdatedAt` TEXT, `lastDeletedAt` TEXT, PRIMARY KEY(`entityName`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `floors` (`navigineLocationId` INTEGER, `description` TEXT, `mapPixelsInMeter` INTEGER, `navigineSublocationId` INTEGER, `buildingId` INTEGER, `mapHeight` INTEGER, `sequence` INTEGER, `mapImageUrl` TEXT, `dateTimeRecordChanged` TEXT, `name` TEXT, `floorNumber` INTEGER, `id` INTEGER, `mapWidth` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `isImageLoaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `employees` (`id` TEXT, `bitrixUserId` TEXT, `personnelNumber` TEXT, `lastName` TEXT, `firstName` TEXT, `middleName` TEXT, `gender` TEXT, `positionCode` TEXT, `positionName` TEXT, `companyCode` TEXT, `companyName` TEXT, `departmentId` TEXT, `departmentName` TEXT, `chiefHuman` TEXT, `email` TEXT, `birthday` INTEGER, `phoneInternal` TEXT, `phoneMobile` TEXT, `userBankIdea` TEXT, `planData` TEXT, `vacationOptions` TEXT, `vacationAvailableDays` INTEGER, `loginAd` TEXT, `userCode` TEXT, `verificationLevel` INTEGER, `photo` TEXT, `city` TEXT, `chiefId` TEXT, `blackListType` TEXT, `blackListMessage` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `serviceCategory` (`id` INTEGER, `sort` INTEGER, `sortExpandedList` INTEGER, `name` TEXT, `imgAndroid` TEXT, `imgAndroidDark` TEXT, `isVisible` INTEGER, `isExpandedList` INTEGER, `isCard` INTEGER, `totalBadgeCount` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `serviceBanner` (`id` INTEGER, `sort` INTEGER, `image` TEXT, `imageDark` TEXT, `transition` TEXT, `isVisible` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `service` (`id` INTEGER, `code` TEXT, `sort` INTEGER, `name` TEXT, `imgAndroid` TEXT, `imgAndroidPopular` TEXT, `imgAndroidDark` TEXT, `imgAndroidPopularDark` TEXT, `transition` TEXT, `isVisible` INTEGER, `isPopular` INTEGER, `isFavorite` INTEGER, `categoriesIds` TEXT, `badgeCount` INTEGER, `isSendNotifications` INTEGER, `isAllowedNotifications` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `serviceSettings` (`id` INTEGER, `sort` INTEGER, `name` TEXT, `key` TEXT, `isHidable` INTEGER, `isExpandedList` INTEGER, `isCard` INTEGER, `isVisible` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `services_useful_contacts` (`id` INTEGER, `sort` INTEGER, `name` TEXT, `phoneNumber` TEXT, `imgAndroid` TEXT, `imgAndroidDark` TEXT, `isVisible` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT, `bitrixUserId` TEXT, `personnelNumber` TEXT, `lastName` TEXT, `firstName` TEXT, `middleName` TEXT, `gender` TEXT, `positionCode` TEXT, `positionName` TEXT, `companyCode` TEXT, `companyName` TEXT, `departmentId` TEXT, `departmentName` TEXT, `chiefHuman` TEXT, `email` TEXT, `birthday` INTEGER, `phoneInternal` TEXT, `phoneMobile` TEXT, `userBankIdea` TEXT, `planData` TEXT, `vacationOptions` TEXT, `vacationAvailableDays` INTEGER, `loginAd` TEXT, `userCode` TEXT, `verificationLevel` INTEGER, `photo` TEXT, `city` TEXT, `chiefId` TEXT, `blackListType` TEXT, `blackListMessage` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `act_injunction` (`text` TEXT NOT NULL, PRIMARY KEY(`text`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `act_violation` (`text` TEXT NOT NULL, PRIMARY KEY(`text`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `inspectorsId` (`inspectorsId` INTEGER NOT NULL, PRIMARY KEY(`inspectorsId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `communitySubjects` (`id` TEXT NOT NULL, `name` TEXT, `sort` INTEGER, `file` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `hazardEliminationReasons` (`id` INTEGER, `xml_id` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PhoneNumbers` (`number` TEXT NOT NULL, PRIMARY KEY(`number`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `community_types` (`code` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `hazardTypes` (`id` INTEGER NOT NULL, `name` TEXT, `active` INTEGER, `code` TEXT, `description` TEXT, `picture` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `filterNews` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `rubrics` TEXT, `vacancies` TEXT, `isCommunityRepost` INTEGER NOT NULL, `isBlogRepost` INTEGER NOT NULL, `isAppointmentInNews` INTEGER NOT NULL, `dateFrom` INTEGER, `dateTo` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `filterIdeas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `filterIdeasTextSearchType` TEXT, `sources` TEXT, `effectTypes` TEXT, `organization` TEXT, `department` TEXT, `division` TEXT, `dateFrom` INTEGER, `dateTo` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `feedSearchRequests` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `tabType` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `workplaces` (`floorMapId` INTEGER, `imageFreeUrl` TEXT, `tableWidth` INTEGER, `imageReservedByMeUrl` TEXT, `description` TEXT, `imageDisabledUrl` TEXT, `tableHeight` INTEGER, `workplaceGroups` TEXT, `tags` TEXT, `imageReservedByUserUrl` TEXT, `dateTimeRecordChanged` TEXT, `uniqueCode` TEXT, `imageReservedByMeNotConfirmedUrl` TEXT, `name` TEXT, `width` INTEGER, `x` INTEGER, `y` INTEGER, `id` INTEGER, `tableY` INTEGER, `tableX` INTEGER, `height` INTEGER, `floor` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `isImageLoaded` INTEGER, `workplaceReservations` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `currentReservations` (`dateTimeConfirmed` TEXT, `description` TEXT, `dateTimeFrom` TEXT, `dateTimeCreated` TEXT, `dateTimeRecordChanged` TEXT, `labelId` INTEGER, `approvalComment` TEXT, `name` TEXT, `workplaceId` INTEGER, `dateTimeApproved` TEXT, `labelIdApprovalManager` INTEGER, `dateTimeCanceled` TEXT, `id` INTEGER, `dateTimeTo` TEXT, `dateTimeClosed` TEXT, `status` TEXT, `workplace` TEXT, `labelData` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `parkingLots` (`id` INTEGER, `x` INTEGER, `y` INTEGER, `parkingLotGroups` TEXT, `floorMapId` INTEGER, `imageFreeUrl` TEXT, `imageReservedByMeUrl` TEXT, `description` TEXT, `imageDisabledUrl` TEXT, `reservationConfirmationMethod` TEXT, `imageReservedByUserUrl` TEXT, `pathfinderGraphVertexId` INTEGER, `areaId` INTEGER, `uniqueCode` TEXT, `imageReservedByMeNotConfirmedUrl` TEXT, `name` TEXT, `width` INTEGER, `reservationApprovalType` TEXT, `height` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `isImageLoaded` INTEGER NOT NULL, `parkingLotsReservations` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vacationStatuses` (`id` TEXT NOT NULL, `name` TEXT, `type` TEXT, `isDeleted` INTEGER, `order` INTEGER, `code` TEXT, `dateCreated` INTEGER, `dateUpdated` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a9a8f54e30883424e74a8b1743348ce')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `buildings`");
        db.execSQL("DROP TABLE IF EXISTS `entityStatuses`");
        db.execSQL("DROP TABLE IF EXISTS `floors`");
        db.execSQL("DROP TABLE IF EXISTS `employees`");
        db.execSQL("DROP TABLE IF EXISTS `serviceCategory`");
        db.execSQL("DROP TABLE IF EXISTS `serviceBanner`");
        db.execSQL("DROP TABLE IF EXISTS `service`");
        db.execSQL("DROP TABLE IF EXISTS `serviceSettings`");
        db.execSQL("DROP TABLE IF EXISTS `services_useful_contacts`");
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `act_injunction`");
        db.execSQL("DROP TABLE IF EXISTS `act_violation`");
        db.execSQL("DROP TABLE IF EXISTS `inspectorsId`");
        db.execSQL("DROP TABLE IF EXISTS `communitySubjects`");
        db.execSQL("DROP TABLE IF EXISTS `hazardEliminationReasons`");
        db.execSQL("DROP TABLE IF EXISTS `PhoneNumbers`");
        db.execSQL("DROP TABLE IF EXISTS `community_types`");
        db.execSQL("DROP TABLE IF EXISTS `hazardTypes`");
        db.execSQL("DROP TABLE IF EXISTS `filterNews`");
        db.execSQL("DROP TABLE IF EXISTS `filterIdeas`");
        db.execSQL("DROP TABLE IF EXISTS `feedSearchRequests`");
        db.execSQL("DROP TABLE IF EXISTS `workplaces`");
        db.execSQL("DROP TABLE IF EXISTS `currentReservations`");
        db.execSQL("DROP TABLE IF EXISTS `parkingLots`");
        db.execSQL("DROP TABLE IF EXISTS `vacationStatuses`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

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

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsBuildings = new HashMap<String, TableInfo.Column>(6);
        _columnsBuildings.put("dateTimeRecordChanged", new TableInfo.Column("dateTimeRecordChanged", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildings.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildings.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildings.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildings.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildings.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuildings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuildings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuildings = new TableInfo("buildings", _columnsBuildings, _foreignKeysBuildings, _indicesBuildings);
        final TableInfo _existingBuildings = TableInfo.read(db, "buildings");
        if (!_infoBuildings.equals(_existingBuildings)) {
          return new RoomOpenHelper.ValidationResult(false, "buildings(com.teltenia.mcs.data_layer.model.workplaces_booking.BuildingModel).\n"
                  + " Expected:\n" + _infoBuildings + "\n"
                  + " Found:\n" + _existingBuildings);
        }
        final HashMap<String, TableInfo.Column> _columnsEntityStatuses = new HashMap<String, TableInfo.Column>(4);
        _columnsEntityStatuses.put("entityName", new TableInfo.Column("entityName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityStatuses.put("lastCreatedAt", new TableInfo.Column("lastCreatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityStatuses.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntityStatuses.put("lastDeletedAt", new TableInfo.Column("lastDeletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityStatuses = new TableInfo("entityStatuses", _columnsEntityStatuses, _foreignKeysEntityStatuses, _indicesEntityStatuses);
        final TableInfo _existingEntityStatuses = TableInfo.read(db, "entityStatuses");
        if (!_infoEntityStatuses.equals(_existingEntityStatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "entityStatuses(com.teltenia.mcs.data_layer.model.workplaces_booking.status.EntityStatusModel).\n"
                  + " Expected:\n" + _infoEntityStatuses + "\n"
                  + " Found:\n" + _existingEntityStatuses);
        }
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
        _columnsFloors.put("isImageLoaded", new TableInfo.Column("isImageLoaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFloors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFloors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFloors = new TableInfo("floors", _columnsFloors, _foreignKeysFloors, _indicesFloors);
        final TableInfo _existingFloors = TableInfo.read(db, "floors");
        if (!_infoFloors.equals(_existingFloors)) {
          return new RoomOpenHelper.ValidationResult(false, "floors(com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel).\n"
                  + " Expected:\n" + _infoFloors + "\n"
                  + " Found:\n" + _existingFloors);
        }
        final HashMap<String, TableInfo.Column> _columnsEmployees = new HashMap<String, TableInfo.Column>(30);
        _columnsEmployees.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("bitrixUserId", new TableInfo.Column("bitrixUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("personnelNumber", new TableInfo.Column("personnelNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        final HashMap<String, TableInfo.Column> _columnsServiceCategory = new HashMap<String, TableInfo.Column>(10);
        _columnsServiceCategory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceCategory.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceCategory.put("sortExpandedList", new TableInfo.Column("sortExpandedList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceCategory.put("imgAndroid", new TableInfo.Column("imgAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceCategory.put("imgAndroidDark", new TableInfo.Column("imgAndroidDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceCategory.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceCategory.put("isExpandedList", new TableInfo.Column("isExpandedList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceCategory.put("isCard", new TableInfo.Column("isCard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceCategory.put("totalBadgeCount", new TableInfo.Column("totalBadgeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceCategory = new TableInfo("serviceCategory", _columnsServiceCategory, _foreignKeysServiceCategory, _indicesServiceCategory);
        final TableInfo _existingServiceCategory = TableInfo.read(db, "serviceCategory");
        if (!_infoServiceCategory.equals(_existingServiceCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "serviceCategory(com.teltenia.mcs.data_layer.model.services.entity.ServiceCategoryEntity).\n"
                  + " Expected:\n" + _infoServiceCategory + "\n"
                  + " Found:\n" + _existingServiceCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsServiceBanner = new HashMap<String, TableInfo.Column>(6);
        _columnsServiceBanner.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceBanner.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceBanner.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceBanner.put("imageDark", new TableInfo.Column("imageDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceBanner.put("transition", new TableInfo.Column("transition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceBanner.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceBanner = new TableInfo("serviceBanner", _columnsServiceBanner, _foreignKeysServiceBanner, _indicesServiceBanner);
        final TableInfo _existingServiceBanner = TableInfo.read(db, "serviceBanner");
        if (!_infoServiceBanner.equals(_existingServiceBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "serviceBanner(com.teltenia.mcs.data_layer.model.services.entity.ServiceBannerEntity).\n"
                  + " Expected:\n" + _infoServiceBanner + "\n"
                  + " Found:\n" + _existingServiceBanner);
        }
        final HashMap<String, TableInfo.Column> _columnsService = new HashMap<String, TableInfo.Column>(16);
        _columnsService.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("imgAndroid", new TableInfo.Column("imgAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("imgAndroidPopular", new TableInfo.Column("imgAndroidPopular", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("imgAndroidDark", new TableInfo.Column("imgAndroidDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("imgAndroidPopularDark", new TableInfo.Column("imgAndroidPopularDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("transition", new TableInfo.Column("transition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("isPopular", new TableInfo.Column("isPopular", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("categoriesIds", new TableInfo.Column("categoriesIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("badgeCount", new TableInfo.Column("badgeCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("isSendNotifications", new TableInfo.Column("isSendNotifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("isAllowedNotifications", new TableInfo.Column("isAllowedNotifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysService = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesService = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoService = new TableInfo("service", _columnsService, _foreignKeysService, _indicesService);
        final TableInfo _existingService = TableInfo.read(db, "service");
        if (!_infoService.equals(_existingService)) {
          return new RoomOpenHelper.ValidationResult(false, "service(com.teltenia.mcs.data_layer.model.services.entity.ServiceEntity).\n"
                  + " Expected:\n" + _infoService + "\n"
                  + " Found:\n" + _existingService);
        }
        final HashMap<String, TableInfo.Column> _columnsServiceSettings = new HashMap<String, TableInfo.Column>(8);
        _columnsServiceSettings.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceSettings.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceSettings.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceSettings.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceSettings.put("isHidable", new TableInfo.Column("isHidable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceSettings.put("isExpandedList", new TableInfo.Column("isExpandedList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceSettings.put("isCard", new TableInfo.Column("isCard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceSettings.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceSettings = new TableInfo("serviceSettings", _columnsServiceSettings, _foreignKeysServiceSettings, _indicesServiceSettings);
        final TableInfo _existingServiceSettings = TableInfo.read(db, "serviceSettings");
        if (!_infoServiceSettings.equals(_existingServiceSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "serviceSettings(com.teltenia.mcs.data_layer.model.services.ServiceSettings).\n"
                  + " Expected:\n" + _infoServiceSettings + "\n"
                  + " Found:\n" + _existingServiceSettings);
        }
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
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(30);
        _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("bitrixUserId", new TableInfo.Column("bitrixUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("personnelNumber", new TableInfo.Column("personnelNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("positionCode", new TableInfo.Column("positionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("positionName", new TableInfo.Column("positionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("companyCode", new TableInfo.Column("companyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("departmentName", new TableInfo.Column("departmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("chiefHuman", new TableInfo.Column("chiefHuman", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phoneInternal", new TableInfo.Column("phoneInternal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phoneMobile", new TableInfo.Column("phoneMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("userBankIdea", new TableInfo.Column("userBankIdea", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("planData", new TableInfo.Column("planData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("vacationOptions", new TableInfo.Column("vacationOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("vacationAvailableDays", new TableInfo.Column("vacationAvailableDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("loginAd", new TableInfo.Column("loginAd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("userCode", new TableInfo.Column("userCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("verificationLevel", new TableInfo.Column("verificationLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("chiefId", new TableInfo.Column("chiefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("blackListType", new TableInfo.Column("blackListType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("blackListMessage", new TableInfo.Column("blackListMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.teltenia.mcs.data_layer.entity.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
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
        _columnsInspectorsId.put("inspectorsId", new TableInfo.Column("inspectorsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspectorsId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspectorsId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspectorsId = new TableInfo("inspectorsId", _columnsInspectorsId, _foreignKeysInspectorsId, _indicesInspectorsId);
        final TableInfo _existingInspectorsId = TableInfo.read(db, "inspectorsId");
        if (!_infoInspectorsId.equals(_existingInspectorsId)) {
          return new RoomOpenHelper.ValidationResult(false, "inspectorsId(com.teltenia.mcs.data_layer.model.environmental_control.entity.InspectorsIdEntity).\n"
                  + " Expected:\n" + _infoInspectorsId + "\n"
                  + " Found:\n" + _existingInspectorsId);
        }
        final HashMap<String, TableInfo.Column> _columnsCommunitySubjects = new HashMap<String, TableInfo.Column>(4);
        _columnsCommunitySubjects.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunitySubjects.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunitySubjects.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommunitySubjects.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommunitySubjects = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommunitySubjects = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommunitySubjects = new TableInfo("communitySubjects", _columnsCommunitySubjects, _foreignKeysCommunitySubjects, _indicesCommunitySubjects);
        final TableInfo _existingCommunitySubjects = TableInfo.read(db, "communitySubjects");
        if (!_infoCommunitySubjects.equals(_existingCommunitySubjects)) {
          return new RoomOpenHelper.ValidationResult(false, "communitySubjects(com.teltenia.mcs.data_layer.entity.CommunitySubject).\n"
                  + " Expected:\n" + _infoCommunitySubjects + "\n"
                  + " Found:\n" + _existingCommunitySubjects);
        }
        final HashMap<String, TableInfo.Column> _columnsHazardEliminationReasons = new HashMap<String, TableInfo.Column>(3);
        _columnsHazardEliminationReasons.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardEliminationReasons.put("xml_id", new TableInfo.Column("xml_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardEliminationReasons.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHazardEliminationReasons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHazardEliminationReasons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHazardEliminationReasons = new TableInfo("hazardEliminationReasons", _columnsHazardEliminationReasons, _foreignKeysHazardEliminationReasons, _indicesHazardEliminationReasons);
        final TableInfo _existingHazardEliminationReasons = TableInfo.read(db, "hazardEliminationReasons");
        if (!_infoHazardEliminationReasons.equals(_existingHazardEliminationReasons)) {
          return new RoomOpenHelper.ValidationResult(false, "hazardEliminationReasons(com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason).\n"
                  + " Expected:\n" + _infoHazardEliminationReasons + "\n"
                  + " Found:\n" + _existingHazardEliminationReasons);
        }
        final HashMap<String, TableInfo.Column> _columnsPhoneNumbers = new HashMap<String, TableInfo.Column>(1);
        _columnsPhoneNumbers.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNumbers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoneNumbers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneNumbers = new TableInfo("PhoneNumbers", _columnsPhoneNumbers, _foreignKeysPhoneNumbers, _indicesPhoneNumbers);
        final TableInfo _existingPhoneNumbers = TableInfo.read(db, "PhoneNumbers");
        if (!_infoPhoneNumbers.equals(_existingPhoneNumbers)) {
          return new RoomOpenHelper.ValidationResult(false, "PhoneNumbers(com.teltenia.mcs.data_layer.model.environmental_control.entity.PhoneNumbersEntity).\n"
                  + " Expected:\n" + _infoPhoneNumbers + "\n"
                  + " Found:\n" + _existingPhoneNumbers);
        }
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
        _columnsHazardTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardTypes.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardTypes.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardTypes.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHazardTypes.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHazardTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHazardTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHazardTypes = new TableInfo("hazardTypes", _columnsHazardTypes, _foreignKeysHazardTypes, _indicesHazardTypes);
        final TableInfo _existingHazardTypes = TableInfo.read(db, "hazardTypes");
        if (!_infoHazardTypes.equals(_existingHazardTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "hazardTypes(com.teltenia.mcs.data_layer.model.hazard_statement.HazardType).\n"
                  + " Expected:\n" + _infoHazardTypes + "\n"
                  + " Found:\n" + _existingHazardTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsFilterNews = new HashMap<String, TableInfo.Column>(9);
        _columnsFilterNews.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterNews.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterNews.put("rubrics", new TableInfo.Column("rubrics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterNews.put("vacancies", new TableInfo.Column("vacancies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterNews.put("isCommunityRepost", new TableInfo.Column("isCommunityRepost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterNews.put("isBlogRepost", new TableInfo.Column("isBlogRepost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterNews.put("isAppointmentInNews", new TableInfo.Column("isAppointmentInNews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterNews.put("dateFrom", new TableInfo.Column("dateFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterNews.put("dateTo", new TableInfo.Column("dateTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterNews = new TableInfo("filterNews", _columnsFilterNews, _foreignKeysFilterNews, _indicesFilterNews);
        final TableInfo _existingFilterNews = TableInfo.read(db, "filterNews");
        if (!_infoFilterNews.equals(_existingFilterNews)) {
          return new RoomOpenHelper.ValidationResult(false, "filterNews(com.teltenia.mcs.data_layer.entity.FilterNews).\n"
                  + " Expected:\n" + _infoFilterNews + "\n"
                  + " Found:\n" + _existingFilterNews);
        }
        final HashMap<String, TableInfo.Column> _columnsFilterIdeas = new HashMap<String, TableInfo.Column>(10);
        _columnsFilterIdeas.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterIdeas.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterIdeas.put("filterIdeasTextSearchType", new TableInfo.Column("filterIdeasTextSearchType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterIdeas.put("sources", new TableInfo.Column("sources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterIdeas.put("effectTypes", new TableInfo.Column("effectTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterIdeas.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterIdeas.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterIdeas.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterIdeas.put("dateFrom", new TableInfo.Column("dateFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterIdeas.put("dateTo", new TableInfo.Column("dateTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterIdeas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterIdeas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterIdeas = new TableInfo("filterIdeas", _columnsFilterIdeas, _foreignKeysFilterIdeas, _indicesFilterIdeas);
        final TableInfo _existingFilterIdeas = TableInfo.read(db, "filterIdeas");
        if (!_infoFilterIdeas.equals(_existingFilterIdeas)) {
          return new RoomOpenHelper.ValidationResult(false, "filterIdeas(com.teltenia.mcs.data_layer.entity.FilterIdeas).\n"
                  + " Expected:\n" + _infoFilterIdeas + "\n"
                  + " Found:\n" + _existingFilterIdeas);
        }
        final HashMap<String, TableInfo.Column> _columnsFeedSearchRequests = new HashMap<String, TableInfo.Column>(4);
        _columnsFeedSearchRequests.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedSearchRequests.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedSearchRequests.put("tabType", new TableInfo.Column("tabType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedSearchRequests.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedSearchRequests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedSearchRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedSearchRequests = new TableInfo("feedSearchRequests", _columnsFeedSearchRequests, _foreignKeysFeedSearchRequests, _indicesFeedSearchRequests);
        final TableInfo _existingFeedSearchRequests = TableInfo.read(db, "feedSearchRequests");
        if (!_infoFeedSearchRequests.equals(_existingFeedSearchRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "feedSearchRequests(com.teltenia.mcs.data_layer.entity.FeedSearchRequest).\n"
                  + " Expected:\n" + _infoFeedSearchRequests + "\n"
                  + " Found:\n" + _existingFeedSearchRequests);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkplaces = new HashMap<String, TableInfo.Column>(26);
        _columnsWorkplaces.put("floorMapId", new TableInfo.Column("floorMapId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("imageFreeUrl", new TableInfo.Column("imageFreeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("tableWidth", new TableInfo.Column("tableWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("imageReservedByMeUrl", new TableInfo.Column("imageReservedByMeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("imageDisabledUrl", new TableInfo.Column("imageDisabledUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("tableHeight", new TableInfo.Column("tableHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("workplaceGroups", new TableInfo.Column("workplaceGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("imageReservedByUserUrl", new TableInfo.Column("imageReservedByUserUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("dateTimeRecordChanged", new TableInfo.Column("dateTimeRecordChanged", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("uniqueCode", new TableInfo.Column("uniqueCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("imageReservedByMeNotConfirmedUrl", new TableInfo.Column("imageReservedByMeNotConfirmedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("x", new TableInfo.Column("x", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("y", new TableInfo.Column("y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("tableY", new TableInfo.Column("tableY", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("tableX", new TableInfo.Column("tableX", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("floor", new TableInfo.Column("floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("isImageLoaded", new TableInfo.Column("isImageLoaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("workplaceReservations", new TableInfo.Column("workplaceReservations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkplaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkplaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkplaces = new TableInfo("workplaces", _columnsWorkplaces, _foreignKeysWorkplaces, _indicesWorkplaces);
        final TableInfo _existingWorkplaces = TableInfo.read(db, "workplaces");
        if (!_infoWorkplaces.equals(_existingWorkplaces)) {
          return new RoomOpenHelper.ValidationResult(false, "workplaces(com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel).\n"
                  + " Expected:\n" + _infoWorkplaces + "\n"
                  + " Found:\n" + _existingWorkplaces);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrentReservations = new HashMap<String, TableInfo.Column>(18);
        _columnsCurrentReservations.put("dateTimeConfirmed", new TableInfo.Column("dateTimeConfirmed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("dateTimeFrom", new TableInfo.Column("dateTimeFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("dateTimeCreated", new TableInfo.Column("dateTimeCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("dateTimeRecordChanged", new TableInfo.Column("dateTimeRecordChanged", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("labelId", new TableInfo.Column("labelId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("approvalComment", new TableInfo.Column("approvalComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("workplaceId", new TableInfo.Column("workplaceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("dateTimeApproved", new TableInfo.Column("dateTimeApproved", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("labelIdApprovalManager", new TableInfo.Column("labelIdApprovalManager", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("dateTimeCanceled", new TableInfo.Column("dateTimeCanceled", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("dateTimeTo", new TableInfo.Column("dateTimeTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("dateTimeClosed", new TableInfo.Column("dateTimeClosed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("workplace", new TableInfo.Column("workplace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentReservations.put("labelData", new TableInfo.Column("labelData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentReservations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentReservations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentReservations = new TableInfo("currentReservations", _columnsCurrentReservations, _foreignKeysCurrentReservations, _indicesCurrentReservations);
        final TableInfo _existingCurrentReservations = TableInfo.read(db, "currentReservations");
        if (!_infoCurrentReservations.equals(_existingCurrentReservations)) {
          return new RoomOpenHelper.ValidationResult(false, "currentReservations(com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel).\n"
                  + " Expected:\n" + _infoCurrentReservations + "\n"
                  + " Found:\n" + _existingCurrentReservations);
        }
        final HashMap<String, TableInfo.Column> _columnsParkingLots = new HashMap<String, TableInfo.Column>(23);
        _columnsParkingLots.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("x", new TableInfo.Column("x", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("y", new TableInfo.Column("y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("parkingLotGroups", new TableInfo.Column("parkingLotGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("floorMapId", new TableInfo.Column("floorMapId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        _columnsParkingLots.put("isImageLoaded", new TableInfo.Column("isImageLoaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLots.put("parkingLotsReservations", new TableInfo.Column("parkingLotsReservations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkingLots = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkingLots = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkingLots = new TableInfo("parkingLots", _columnsParkingLots, _foreignKeysParkingLots, _indicesParkingLots);
        final TableInfo _existingParkingLots = TableInfo.read(db, "parkingLots");
        if (!_infoParkingLots.equals(_existingParkingLots)) {
          return new RoomOpenHelper.ValidationResult(false, "parkingLots(com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel).\n"
                  + " Expected:\n" + _infoParkingLots + "\n"
                  + " Found:\n" + _existingParkingLots);
        }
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
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2a9a8f54e30883424e74a8b1743348ce", "2b1d5cd805a2b833ab155b5221d08e1c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "buildings","entityStatuses","floors","employees","serviceCategory","serviceBanner","service","serviceSettings","services_useful_contacts","users","act_injunction","act_violation","inspectorsId","communitySubjects","hazardEliminationReasons","PhoneNumbers","community_types","hazardTypes","filterNews","filterIdeas","feedSearchRequests","workplaces","currentReservations","parkingLots","vacationStatuses");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `buildings`");
      _db.execSQL("DELETE FROM `entityStatuses`");
      _db.execSQL("DELETE FROM `floors`");
      _db.execSQL("DELETE FROM `employees`");
      _db.execSQL("DELETE FROM `serviceCategory`");
      _db.execSQL("DELETE FROM `serviceBanner`");
      _db.execSQL("DELETE FROM `service`");
      _db.execSQL("DELETE FROM `serviceSettings`");
      _db.execSQL("DELETE FROM `services_useful_contacts`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `act_injunction`");
      _db.execSQL("DELETE FROM `act_violation`");
      _db.execSQL("DELETE FROM `inspectorsId`");
      _db.execSQL("DELETE FROM `communitySubjects`");
      _db.execSQL("DELETE FROM `hazardEliminationReasons`");
      _db.execSQL("DELETE FROM `PhoneNumbers`");
      _db.execSQL("DELETE FROM `community_types`");
      _db.execSQL("DELETE FROM `hazardTypes`");
      _db.execSQL("DELETE FROM `filterNews`");
      _db.execSQL("DELETE FROM `filterIdeas`");
      _db.execSQL("DELETE FROM `feedSearchRequests`");
      _db.execSQL("DELETE FROM `workplaces`");
      _db.execSQL("DELETE FROM `currentReservations`");
      _db.execSQL("DELETE FROM `parkingLots`");
      _db.execSQL("DELETE FROM `vacationStatuses`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public BuildingsDao buildingsDao() {
    if (_buildingsDao != null) {
      return _buildingsDao;
    } else {
      synchronized(this) {
        if(_buildingsDao == null) {
          _buildingsDao = new BuildingsDao_Impl(this);
        }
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
