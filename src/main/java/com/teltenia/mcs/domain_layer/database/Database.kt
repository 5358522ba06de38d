/*
 * Declares the storage contract the app works against: two SharedPreferences files, an Android
 * Context, getters for Room DAOs, and save/get/delete methods. Those methods cover auth and OAuth
 * data, booking choices, pass details, push and device ids, feed filters, user ids, a wait time
 * and vacation data. Nothing here has a body, so all behavior comes from an implementation that
 * supplies these members. The companion holds preference file names and string keys, and the
 * vacation methods pair with VacationStatusesDao's operations.
 */
package com.teltenia.mcs.domain_layer.database

import android.content.Context
import android.content.SharedPreferences

import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.entity.FilterNews
import com.teltenia.mcs.data_layer.model.AccessSettings
import com.teltenia.mcs.data_layer.model.auth.AuthorizationData
import com.teltenia.mcs.data_layer.model.auth.OauthToken
import com.teltenia.mcs.data_layer.model.employees_search.PassModel
import com.teltenia.mcs.data_layer.model.vacation.VacationRemainingDays
import com.teltenia.mcs.data_layer.model.vacation.VacationStatusInfo
import com.teltenia.mcs.domain_layer.dao.ActiveLabelsDao
import com.teltenia.mcs.domain_layer.dao.BookingSettingsDao
import com.teltenia.mcs.domain_layer.dao.BuildingsDao
import com.teltenia.mcs.domain_layer.dao.CommunitySubjectDao
import com.teltenia.mcs.domain_layer.dao.CommunityTypeDao
import com.teltenia.mcs.domain_layer.dao.DisabledParkingsDao
import com.teltenia.mcs.domain_layer.dao.DisabledWorkplacesDao
import com.teltenia.mcs.domain_layer.dao.EmployeeDao
import com.teltenia.mcs.domain_layer.dao.EntityStatusesDao
import com.teltenia.mcs.domain_layer.dao.EnvControlActsDao
import com.teltenia.mcs.domain_layer.dao.EnvControlDiscrepanciesDao
import com.teltenia.mcs.domain_layer.dao.FeedSearchRequestDao
import com.teltenia.mcs.domain_layer.dao.FloorsDao
import com.teltenia.mcs.domain_layer.dao.HazardEliminationReasonsDao
import com.teltenia.mcs.domain_layer.dao.HazardTypeDao
import com.teltenia.mcs.domain_layer.dao.ParkingLotsDao
import com.teltenia.mcs.domain_layer.dao.ParkingReservationsDao
import com.teltenia.mcs.domain_layer.dao.ServiceBannerDao
import com.teltenia.mcs.domain_layer.dao.ServiceCategoryDao
import com.teltenia.mcs.domain_layer.dao.ServiceDao
import com.teltenia.mcs.domain_layer.dao.ServiceSettingsDao
import com.teltenia.mcs.domain_layer.dao.ServiceUsefulContactDao
import com.teltenia.mcs.domain_layer.dao.UserDao
import com.teltenia.mcs.domain_layer.dao.WorkplaceReservationsDao
import com.teltenia.mcs.domain_layer.dao.WorkplacesDao

interface Database {

    val preferences: SharedPreferences

    val permanentPreferences: SharedPreferences

    val context: Context

    fun getBuildingsDao(): BuildingsDao

    fun getEntityStatusesDao(): EntityStatusesDao

    fun getFloorsDao(): FloorsDao

    fun getEmployeeDao(): EmployeeDao

    fun getServiceCategoryDao(): ServiceCategoryDao

    fun getServiceBannerDao(): ServiceBannerDao

    fun getServiceDao(): ServiceDao

    fun getServiceSettingsDao(): ServiceSettingsDao

    fun getServiceUsefulContactsDao(): ServiceUsefulContactDao

    fun getUserDao(): UserDao

    fun getEnvControlActsDao(): EnvControlActsDao

    fun getCommunitySubjectsDao(): CommunitySubjectDao

    fun getHazardEliminationReasonsDao(): HazardEliminationReasonsDao

    fun getEnvControlDiscrepanciesDao(): EnvControlDiscrepanciesDao

    fun getCommunityTypesDao(): CommunityTypeDao

    fun getHazardTypeDao(): HazardTypeDao

    fun getFeedSearchRequestDao(): FeedSearchRequestDao

    fun getWorkplacesDao(): WorkplacesDao

    fun getWorkplaceReservationsDao(): WorkplaceReservationsDao

    fun getDisabledWorkplacesDao(): DisabledWorkplacesDao

    fun getParkingLotsDao(): ParkingLotsDao

    fun getParkingReservationsDao(): ParkingReservationsDao

    fun getDisabledParkingsDao(): DisabledParkingsDao

    fun getActiveLabelsDao(): ActiveLabelsDao

    fun getBookingSettingsDao(): BookingSettingsDao

    fun saveAccessSettings(settings: AccessSettings)

    /**
     * Returns a non-null AccessSettings, so an implementation must produce a value even before
     * saveAccessSettings has run.
     */
    fun getAccessSettings(): AccessSettings

    /**
     * Both the code getter and its setter are nullable, so null may be written and must be handled
     * on read.
     */
    fun getAuthorizationCode(): String?

    fun saveAuthorizationCode(code: String?)

    fun saveOauthToken(token: OauthToken?)

    fun getOauthToken(): OauthToken?

    fun clearAuthData()

    fun isAuth(): Boolean

    fun saveAuthorizationData(data: AuthorizationData?)

    fun getAuthorizationData(): AuthorizationData?

    fun isFirstDayChange(): Boolean

    fun onFirstDayChange()

    fun getLastOpenedFloorId(): Long

    fun setLastOpenedFloorId(id: Long)

    fun getBookingLabelMeId(): Long

    fun saveBookingLabelMeId(id: Long)

    fun setPassKey(key: Long)

    /**
     * Returns a non-null Long, so the result alone cannot show whether a key was set; hasPassKey
     * answers that.
     */
    fun getPassKey(): Long

    fun hasPassKey(): Boolean

    fun deletePassKey()

    fun setPassUser(pass: PassModel)

    /**
     * Nullable, unlike the PassModel that setPassUser takes, so callers must handle null here.
     */
    fun getPassUser(): PassModel?

    fun deletePassUser()

    fun getFirebaseToken(): String?

    fun saveFirebaseToken(token: String?)

    /**
     * Non-null, unlike the Firebase token getter, so callers always receive a String.
     */
    fun getDeviceId(): String

    fun saveNewsFilter(filterNews: FilterNews):Long

    fun getNewsFilters(): List<FilterNews>

    fun deleteNewsFilter(id:Long)

    fun deleteAllNewsFilters()

    fun saveIdeasFilter(filterIdeas: FilterIdeas):Long

    fun getIdeasFilters(): List<FilterIdeas>

    fun deleteIdeasFilter(id:Long)

    fun deleteAllIdeasFilters()

    fun getMyId():String?

    fun saveMyId(id: String?)

    fun saveMyUserCode(id: String?)

    fun getMyUserCode(): String?

    fun getBitrixToken(): String?

    fun saveBitrixToken(token: String?)

    /**
     * After clearWaitTillTime, getWaitTillTime still returns a Long, never null, so the cleared
     * state reads back as a number.
     */
    fun setWaitTillTime(time: Long)

    fun getWaitTillTime(): Long

    fun clearWaitTillTime()

    /**
     * Accepts null, and getVacationRemainingDays is nullable to match.
     */
    fun saveVacationDaysInfo(vacationRemainingDays: VacationRemainingDays?)

    fun getVacationRemainingDays(): VacationRemainingDays?

    fun vacationStatusesUpdateAll(list: List<VacationStatusInfo>)

    /**
     * These three match the signatures of VacationStatusesDao's updateAll, getAll and clear. That
     * DAO's insert aborts on a duplicate primary key, so a reload through it needs
     * vacationStatusesDeleteAll first.
     */
    fun vacationStatusesGetAll(): List<VacationStatusInfo>

    fun vacationStatusesDeleteAll()

    /**
     * The string values act as stored keys; changing one leaves anything already saved under the
     * old value unread.
     */
    companion object {

        // Preference file names; a changed value opens a new, empty file and leaves data saved
        // under the old name unread.
        const val PREFERENCES_NAME = "main_preferences"
        const val PERMANENT_NAME = "app_preferences"

        const val WAIT_TILL = "waitTillTime"

        //oauth data
        const val CLIENT_ID =  "clientId"
        const val CLIENT_SECRET =  "clientSecret"
        const val REDIRECT_URI = "redirectUri"
        const val ACCESS_SETTINGS = "accessSettings"

        //oauth token data
        const val ACCESS_TOKEN =  "accessToken"
        const val EXPIRES_IN = "expiresIn"
        const val REFRESH_TOKEN =  "refreshToken"
        const val ID_TOKEN =  "idToken"
        const val SCOPE = "scope"
        const val TOKEN_TYPE =  "tokenType"

        //authorization data
        const val AUTHORIZATION_CODE =  "authorizationCode"
        const val CODE_VERIFIER =  "codeVerifier"


        //Booking data
        const val BOOKING_FIRST_DATE_CHANGE = "bookingFirstDayChange"
        const val BOOKING_LAST_OPENED_FLOOR_ID = "bookingLastOpenedFloorId"
        const val BOOKING_LABEL_ME_ID = "bookingLabelMeId"

        //pass
        const val PASS_KEY_NUMBER = "passKeyNumber"
        const val PASS_IS_LOCKED = "passIsLocked"
        const val PASS_LAST_NAME = "passLastName"
        const val PASS_FIRST_NAME = "passFirstName"
        const val PASS_SECOND_NAME = "passSecondName"
        const val PASS_IMEI = "passImei"
        const val PASS_POSITION = "passPosition"
        const val PASS_PHOTO = "passPhoto"

        const val FIREBASE_TOKEN = "firebaseToken"
        const val DEVICE_ID = "deviceId"

        const val MY_ID="myId"

        const val MY_USER_CODE="myUserCode"

        const val BITRIX_TOKEN = "bitrixToken"

        const val VACATION_REMAINING_DAYS_COUNT = "vacationDaysCount"

        const val VACATION_REMAINING_DAYS_DATE_UPDATE = "vacationDaysDateUpdate"

    }
}
