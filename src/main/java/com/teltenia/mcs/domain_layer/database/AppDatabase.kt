/*
 * Room database definition: the @Database annotation registers the entity classes that get local
 * tables, and Room generates a subclass that implements each abstract DAO accessor. The
 * conversions in Converters apply to every entity and DAO here. The schema version comes from the
 * companion, so opening a file whose stored version differs goes through Room's upgrade or
 * downgrade handling. DAO methods declared as plain functions block the calling thread, so Room
 * rejects them on the main thread unless the builder allows main-thread queries.
 */
package com.teltenia.mcs.domain_layer.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.entity.CommunityType
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.entity.FeedSearchRequest
import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.entity.FilterNews
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.environmental_control.entity.InjunctionEntity
import com.teltenia.mcs.data_layer.model.environmental_control.entity.InspectorsIdEntity
import com.teltenia.mcs.data_layer.model.environmental_control.entity.PhoneNumbersEntity
import com.teltenia.mcs.data_layer.model.environmental_control.entity.ViolationEntity
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.data_layer.model.services.ServiceSettings
import com.teltenia.mcs.data_layer.model.services.entity.ServiceBannerEntity
import com.teltenia.mcs.data_layer.model.services.entity.ServiceCategoryEntity
import com.teltenia.mcs.data_layer.model.services.entity.ServiceEntity
import com.teltenia.mcs.data_layer.model.services.entity.ServiceUsefulContactsEntity
import com.teltenia.mcs.data_layer.model.vacation.VacationStatusInfo
import com.teltenia.mcs.data_layer.model.workplaces_booking.BuildingModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.EntityStatusModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.domain_layer.dao.BuildingsDao
import com.teltenia.mcs.domain_layer.dao.CommunitySubjectDao
import com.teltenia.mcs.domain_layer.dao.CommunityTypeDao
import com.teltenia.mcs.domain_layer.dao.EmployeeDao
import com.teltenia.mcs.domain_layer.dao.EntityStatusesDao
import com.teltenia.mcs.domain_layer.dao.EnvControlActsDao
import com.teltenia.mcs.domain_layer.dao.EnvControlDiscrepanciesDao
import com.teltenia.mcs.domain_layer.dao.FeedSearchRequestDao
import com.teltenia.mcs.domain_layer.dao.FilterIdeasDao
import com.teltenia.mcs.domain_layer.dao.FilterNewsDao
import com.teltenia.mcs.domain_layer.dao.FloorsDao
import com.teltenia.mcs.domain_layer.dao.HazardEliminationReasonsDao
import com.teltenia.mcs.domain_layer.dao.HazardTypeDao
import com.teltenia.mcs.domain_layer.dao.ParkingLotsDao
import com.teltenia.mcs.domain_layer.dao.ServiceBannerDao
import com.teltenia.mcs.domain_layer.dao.ServiceCategoryDao
import com.teltenia.mcs.domain_layer.dao.ServiceDao
import com.teltenia.mcs.domain_layer.dao.ServiceSettingsDao
import com.teltenia.mcs.domain_layer.dao.ServiceUsefulContactDao
import com.teltenia.mcs.domain_layer.dao.UserDao
import com.teltenia.mcs.domain_layer.dao.VacationStatusesDao
import com.teltenia.mcs.domain_layer.dao.WorkplacesDao

/**
 * Each listed class gets its own table; adding, removing or reshaping one changes the schema, so
 * DB_VERSION must rise with it.
 */
@Database(
    entities = [BuildingModel::class,
                EntityStatusModel::class,
                com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel::class,
                Employee::class,
                ServiceCategoryEntity::class,
                ServiceBannerEntity::class,
                ServiceEntity::class,
                ServiceSettings::class,
                ServiceUsefulContactsEntity::class,
                User::class,
                InjunctionEntity::class,
                ViolationEntity::class,
                InspectorsIdEntity::class,
                CommunitySubject::class,
                HazardEliminationReason::class,
                PhoneNumbersEntity::class,
                CommunityType::class,
                HazardType::class,
                FilterNews::class,
                FilterIdeas::class,
                FeedSearchRequest::class,
                WorkplaceModel::class,
                WorkplaceReservationModel::class,
                ParkingLotModel::class,
                VacationStatusInfo::class],
    version = AppDatabase.DB_VERSION)

/**
 * Converters lives in this same package, since it is neither imported nor qualified. Its
 * conversions serve every entity field and query parameter whose type SQLite cannot store
 * directly. The class is abstract so Room can generate the implementation; instances come from
 * Room's builder, not from a constructor call.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room implements each abstract accessor, and the DAO it returns runs its queries against this
     * database.
     */
    abstract fun buildingsDao(): BuildingsDao

    abstract fun entityStatusesDao(): EntityStatusesDao

    abstract fun floorsDao(): FloorsDao

    abstract fun employeeDao(): EmployeeDao

    abstract fun serviceCategoryDao(): ServiceCategoryDao

    abstract fun serviceBannerDao(): ServiceBannerDao

    abstract fun serviceDao(): ServiceDao

    abstract fun serviceSettingsDao(): ServiceSettingsDao

    abstract fun serviceUsefulContactsDao(): ServiceUsefulContactDao

    abstract fun userDao(): UserDao

    abstract fun envControlActsDao(): EnvControlActsDao

    abstract fun communitySubjectDao(): CommunitySubjectDao

    abstract fun hazardEliminationReasonsDao(): HazardEliminationReasonsDao

    abstract fun envControlDiscrepanciesDao(): EnvControlDiscrepanciesDao

    abstract fun communityTypeDao(): CommunityTypeDao

    abstract fun hazardTypeDao(): HazardTypeDao

    abstract fun filterNewsDao(): FilterNewsDao

    abstract fun filterIdeasDao(): FilterIdeasDao

    abstract fun feedSearchRequestDao(): FeedSearchRequestDao

    abstract fun workplacesDao(): WorkplacesDao

    abstract fun parkingLotsDao(): ParkingLotsDao

    /**
     * The DAO reached here inserts with ABORT, unlike the REPLACE inserts of UserDao and
     * WorkplacesDao, so a reload needs its clear() first.
     */
    abstract fun vacationStatusesDao(): VacationStatusesDao

    companion object {
        /**
         * File name for the database; opening under a different name gives a separate, empty
         * database instead of the existing data.
         */
        const val DB_NAME = "roomDatabase"
        /**
         * Room compares this with the version stored in the existing file on open. Raising it
         * without a matching migration or a destructive fallback on the builder makes opening
         * fail, and lowering it is treated as a downgrade.
         */
        const val DB_VERSION = 72
    }
}
