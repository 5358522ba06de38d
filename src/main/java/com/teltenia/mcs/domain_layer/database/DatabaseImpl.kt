/*
 * Keeps the app's local state behind the Database interface in four stores: a preferences file for
 * session, token, pass, vacation and booking values; a second preferences file that holds only the
 * device id; a Room database on disk; and an in-memory Room database whose contents vanish with
 * the process. Getter and saver pairs share string keys, and each getter's default (null, -1 or 0)
 * doubles as its "not set" marker. clearAuthData resets only the auth keys, so other values and
 * the device id outlive a sign-out. DAO getters hand out the DAO from the matching Room instance.
 */
package com.teltenia.mcs.domain_layer.database

import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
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
import com.teltenia.mcs.domain_layer.secure_prefs.SecurePrefsBuilder

import java.util.UUID

class DatabaseImpl(
        override val context: Context,
        private val gson: Gson
) : Database {

    /**
     * Holds session, token, pass, vacation and booking values; clearAuthData resets only the auth
     * subset of these keys.
     */
    override val preferences: SharedPreferences =
            SecurePrefsBuilder(context).setFileName("main_preferences")
                    .setObfuscateKey(false).build()
    /**
     * Read and written only by getDeviceId in this class and never touched by clearAuthData, so
     * the stored id survives a sign-out.
     */
    override val permanentPreferences: SharedPreferences =
            SecurePrefsBuilder(context).setFileName("app_preferences")
                    .setObfuscateKey(false).build()

    /**
     * On-disk store. With fallbackToDestructiveMigration, a schema version change that has no
     * migration drops and recreates the tables, so cached rows and saved filters are lost rather
     * than the open failing. The builder does not call allowMainThreadQueries, so Room rejects the
     * synchronous DAO and filter calls below if they run on the main thread.
     */
    private val roomDatabase: AppDatabase = Room
            .databaseBuilder(context, AppDatabase::class.java, "roomDatabase")
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Kept only in process memory, so the six booking DAOs served from it start empty in every new
     * process and need no file.
     */
    private val memoryRoomDatabase = Room
            .inMemoryDatabaseBuilder(context, MemoryAppDatabase::class.java)
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Returns a stable id for this install: the first call generates and stores one, and later
     * calls return the stored value.
     */
    override fun getDeviceId(): String {
        // An empty string counts as not stored, the same as a missing key or a null value.
        var id = permanentPreferences.getString("deviceId", "") ?: ""
        if (id.isEmpty()) {
            // The advertising id lookup is blocking. If it throws, as it does on the main thread,
            // the random fallback is the value that gets stored for good.
            id = generateDeviceId()
            permanentPreferences.edit().putString("deviceId", id).apply()
        }
        return id
    }

    private fun generateDeviceId(): String {
        var id: String? = getAdvertisingId()
        // Fallback used when the lookup failed or gave no id: a random UUID with its dashes
        // stripped, so 32 hex characters instead of 36.
        if (id == null) id = UUID.randomUUID().toString().replace("-", "")
        return id
    }

    /**
     * Any exception is printed and turned into null instead of being propagated, so getDeviceId
     * never fails on this step.
     */
    private fun getAdvertisingId(): String? {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Resets the auth keys so that getAuthorizationData and getOauthToken each hit a null required
     * string and return null, which makes isAuth false. Each key goes through its own editor and
     * apply. Pass data, pass key, firebaseToken, vacation, booking and wait-time keys are left as
     * they are.
     */
    override fun clearAuthData() {
        preferences.edit().putString("clientId", null).apply()
        preferences.edit().putString("clientSecret", null).apply()
        preferences.edit().putString("codeVerifier", null).apply()
        preferences.edit().putString("redirectUri", null).apply()
        preferences.edit().putString("accessToken", null).apply()
        preferences.edit().putString("idToken", null).apply()
        preferences.edit().putString("scope", null).apply()
        preferences.edit().putString("refreshToken", null).apply()
        preferences.edit().putLong("expiresIn", 0).apply()
        preferences.edit().putString("tokenType", null).apply()
        preferences.edit().putString("myId", null).apply()
        preferences.edit().putString("myUserCode", null).apply()
        preferences.edit().putString("authorizationCode", null).apply()
        preferences.edit().putString("bitrixToken", null).apply()
        // Reset to "{}" rather than null, matching the default in getAccessSettings so the value
        // still parses into an AccessSettings.
        preferences.edit().putString("accessSettings", "{}").apply()
    }

    /**
     * True only while all five token strings are stored. expiresIn is not compared with any clock,
     * so a stored token still counts after it has expired.
     */
    override fun isAuth(): Boolean {
        return getOauthToken() != null
    }

    /**
     * Returns null unless all four values are present. The constructor takes redirectUri before
     * codeVerifier, which differs from the order the values are read in.
     */
    override fun getAuthorizationData(): AuthorizationData? {
        val clientId = preferences.getString("clientId", null) ?: return null
        val clientSecret = preferences.getString("clientSecret", null) ?: return null
        val codeVerifier = preferences.getString("codeVerifier", null) ?: return null
        val redirectUri = preferences.getString("redirectUri", null) ?: return null
        return AuthorizationData(clientId, clientSecret, redirectUri, codeVerifier)
    }

    /**
     * A null argument writes null for all four keys, so getAuthorizationData returns null
     * afterwards.
     */
    override fun saveAuthorizationData(data: AuthorizationData?) {
        preferences.edit().putString("clientId", data?.clientId).apply()
        preferences.edit().putString("clientSecret", data?.clientSecret).apply()
        preferences.edit().putString("codeVerifier", data?.codeVerifier).apply()
        preferences.edit().putString("redirectUri", data?.redirectUri).apply()
    }

    /**
     * A missing string yields null, but expiresIn has no such check and reads as 0 when absent.
     * Values go to OauthToken in the order idToken, accessToken, expiresIn, scope, refreshToken,
     * tokenType.
     */
    override fun getOauthToken(): OauthToken? {
        val accessToken = preferences.getString("accessToken", null) ?: return null
        val idToken = preferences.getString("idToken", null) ?: return null
        val scope = preferences.getString("scope", null) ?: return null
        val refreshToken = preferences.getString("refreshToken", null) ?: return null
        val expiresIn = preferences.getLong("expiresIn", 0)
        val tokenType = preferences.getString("tokenType", null) ?: return null
        return OauthToken(
                idToken,
                accessToken,
                expiresIn,
                scope,
                refreshToken,
                tokenType
        )
    }

    /**
     * Passing null clears the five strings and sets expiresIn to 0, the same token state that
     * clearAuthData leaves.
     */
    override fun saveOauthToken(token: OauthToken?) {
        preferences.edit().putString("idToken", token?.idToken).apply()
        preferences.edit().putString("accessToken", token?.accessToken).apply()
        preferences.edit().putString("refreshToken", token?.refreshToken).apply()
        preferences.edit().putString("scope", token?.scope).apply()
        preferences.edit().putString("tokenType", token?.tokenType).apply()
        preferences.edit().putLong("expiresIn", token?.expiresIn ?: 0).apply()
    }

    override fun getMyId(): String? {
        return preferences.getString("myId", null)
    }

    override fun saveMyId(id: String?) {
        preferences.edit().putString("myId", id).apply()
    }

    override fun getMyUserCode(): String? {
        return preferences.getString("myUserCode", null)
    }

    override fun saveMyUserCode(id: String?) {
        preferences.edit().putString("myUserCode", id).apply()
    }

    override fun getAuthorizationCode(): String? {
        return preferences.getString("authorizationCode", null)
    }

    override fun saveAuthorizationCode(code: String?) {
        preferences.edit().putString("authorizationCode", code).apply()
    }

    override fun getBitrixToken(): String? {
        return preferences.getString("bitrixToken", null)
    }

    override fun saveBitrixToken(token: String?) {
        preferences.edit().putString("bitrixToken", token).apply()
    }

    /**
     * With nothing stored, the default "{}" still deserializes to an AccessSettings, with no
     * fields set from the JSON.
     */
    override fun getAccessSettings(): AccessSettings {
        val json = preferences.getString("accessSettings", "{}")
        return gson.fromJson(json, AccessSettings::class.java)
    }

    override fun saveAccessSettings(settings: AccessSettings) {
        preferences.edit().putString("accessSettings", gson.toJson(settings)).apply()
    }

    override fun setPassKey(key: Long) {
        preferences.edit().putLong("passKeyNumber", key).apply()
    }

    override fun getPassKey(): Long {
        return preferences.getLong("passKeyNumber", 0)
    }

    /**
     * Checks for the key rather than its value, because getPassKey returns 0 both for a stored 0
     * and for no key at all.
     */
    override fun hasPassKey(): Boolean {
        return preferences.contains("passKeyNumber")
    }

    override fun deletePassKey() {
        preferences.edit().remove("passKeyNumber").apply()
    }

    /**
     * All seven pass fields are written through one editor and a single apply. A null isLocked is
     * stored as false.
     */
    override fun setPassUser(pass: PassModel) {
        val editor = preferences.edit()
        editor.putString("passFirstName", pass.firstName)
        editor.putString("passLastName", pass.lastName)
        editor.putString("passSecondName", pass.secondName)
        editor.putString("passPosition", pass.position)
        editor.putString("passPhoto", pass.photo)
        editor.putString("passImei", pass.imei)
        editor.putBoolean("passIsLocked", pass.isLocked == true)
        editor.apply()
    }

    /**
     * Always returns a PassModel, never null. With nothing stored, or after deletePassUser, its
     * strings are null and isLocked is false.
     */
    override fun getPassUser(): PassModel {
        val pass = PassModel()
        pass.firstName = preferences.getString("passFirstName", null)
        pass.lastName = preferences.getString("passLastName", null)
        pass.secondName = preferences.getString("passSecondName", null)
        pass.position = preferences.getString("passPosition", null)
        pass.photo = preferences.getString("passPhoto", null)
        pass.imei = preferences.getString("passImei", null)
        pass.isLocked = preferences.getBoolean("passIsLocked", false)
        return pass
    }

    /**
     * Removes exactly the seven keys that setPassUser writes. clearAuthData does not call this, so
     * pass data outlives a sign-out.
     */
    override fun deletePassUser() {
        val editor = preferences.edit()
        editor.remove("passFirstName")
        editor.remove("passLastName")
        editor.remove("passSecondName")
        editor.remove("passPosition")
        editor.remove("passPhoto")
        editor.remove("passImei")
        editor.remove("passIsLocked")
        editor.apply()
    }

    override fun getUserDao(): UserDao {
        return roomDatabase.userDao()
    }

    override fun getEmployeeDao(): EmployeeDao {
        return roomDatabase.employeeDao()
    }

    override fun getCommunitySubjectsDao(): CommunitySubjectDao {
        return roomDatabase.communitySubjectDao()
    }

    override fun getCommunityTypesDao(): CommunityTypeDao {
        return roomDatabase.communityTypeDao()
    }

    override fun getFeedSearchRequestDao(): FeedSearchRequestDao {
        return roomDatabase.feedSearchRequestDao()
    }

    override fun getHazardTypeDao(): HazardTypeDao {
        return roomDatabase.hazardTypeDao()
    }

    override fun getHazardEliminationReasonsDao(): HazardEliminationReasonsDao {
        return roomDatabase.hazardEliminationReasonsDao()
    }

    /**
     * Stored in the same file as the auth keys but not cleared by clearAuthData.
     */
    override fun getFirebaseToken(): String? {
        return preferences.getString("firebaseToken", null)
    }

    override fun saveFirebaseToken(token: String?) {
        preferences.edit().putString("firebaseToken", token).apply()
    }

    /**
     * Returns the Long from the DAO's update call unchanged.
     */
    override fun saveIdeasFilter(filterIdeas: FilterIdeas): Long {
        return roomDatabase.filterIdeasDao().update(filterIdeas)
    }

    override fun getIdeasFilters(): List<FilterIdeas> {
        return roomDatabase.filterIdeasDao().getAll()
    }

    override fun deleteAllIdeasFilters() {
        roomDatabase.filterIdeasDao().clear()
    }

    override fun deleteIdeasFilter(id: Long) {
        roomDatabase.filterIdeasDao().delete(id)
    }

    override fun saveNewsFilter(filterNews: FilterNews): Long {
        return roomDatabase.filterNewsDao().update(filterNews)
    }

    override fun getNewsFilters(): List<FilterNews> {
        return roomDatabase.filterNewsDao().getAll()
    }

    override fun deleteAllNewsFilters() {
        roomDatabase.filterNewsDao().clear()
    }

    override fun deleteNewsFilter(id: Long) {
        roomDatabase.filterNewsDao().delete(id)
    }

    /**
     * -1 marks "not stored" for both values, and null is returned unless both were saved. Example:
     * count 12 with date -1 gives null, while count 0 with a real date gives an object. A genuine
     * day count of -1 would read as absent.
     */
    override fun getVacationRemainingDays(): VacationRemainingDays? {
        val daysCount = preferences.getInt("vacationDaysCount", -1)
        val dateUpdate = preferences.getLong("vacationDaysDateUpdate", -1)
        return if (daysCount != -1 && dateUpdate != -1L) VacationRemainingDays(daysCount, dateUpdate) else null
    }

    /**
     * A null argument writes -1 to both keys, so the next getVacationRemainingDays returns null.
     */
    override fun saveVacationDaysInfo(vacationRemainingDays: VacationRemainingDays?) {
        preferences.edit()
                .putInt("vacationDaysCount", vacationRemainingDays?.daysCount ?: -1)
                .putLong("vacationDaysDateUpdate", vacationRemainingDays?.dateUpdated ?: -1)
                .apply()
    }

    override fun vacationStatusesUpdateAll(list: List<VacationStatusInfo>) {
        roomDatabase.vacationStatusesDao().updateAll(list)
    }

    override fun vacationStatusesGetAll(): List<VacationStatusInfo> {
        return roomDatabase.vacationStatusesDao().getAll()
    }

    override fun vacationStatusesDeleteAll() {
        roomDatabase.vacationStatusesDao().clear()
    }

    /**
     * True until onFirstDayChange has run once for this preferences file. clearAuthData does not
     * reset it.
     */
    override fun isFirstDayChange(): Boolean {
        return preferences.getBoolean("bookingFirstDayChange", true)
    }

    override fun onFirstDayChange() {
        preferences.edit().putBoolean("bookingFirstDayChange", false).apply()
    }

    /**
     * Returns -1 when no floor id has been stored.
     */
    override fun getLastOpenedFloorId(): Long {
        return preferences.getLong("bookingLastOpenedFloorId", -1)
    }

    override fun setLastOpenedFloorId(id: Long) {
        preferences.edit().putLong("bookingLastOpenedFloorId", id).apply()
    }

    /**
     * Served from the in-memory database, so the labels start empty in each new process. The same
     * holds for the five DAO getters that follow.
     */
    override fun getActiveLabelsDao(): ActiveLabelsDao {
        return memoryRoomDatabase.activeLabelsDao()
    }

    override fun getDisabledWorkplacesDao(): DisabledWorkplacesDao {
        return memoryRoomDatabase.disabledWorkplacesDao()
    }

    override fun getDisabledParkingsDao(): DisabledParkingsDao {
        return memoryRoomDatabase.disabledParkingsDao()
    }

    override fun getBookingSettingsDao(): BookingSettingsDao {
        return memoryRoomDatabase.bookingSettingsDao()
    }

    override fun getParkingReservationsDao(): ParkingReservationsDao {
        return memoryRoomDatabase.parkingReservationsDao()
    }

    override fun getWorkplaceReservationsDao(): WorkplaceReservationsDao {
        return memoryRoomDatabase.workplaceReservationsDao()
    }

    /**
     * From here on the DAOs come from the on-disk database again, so their rows persist across
     * restarts unless a destructive migration wipes them.
     */
    override fun getWorkplacesDao(): WorkplacesDao {
        return roomDatabase.workplacesDao()
    }

    override fun getFloorsDao(): FloorsDao {
        return roomDatabase.floorsDao()
    }

    override fun getBuildingsDao(): BuildingsDao {
        return roomDatabase.buildingsDao()
    }

    override fun getEntityStatusesDao(): EntityStatusesDao {
        return roomDatabase.entityStatusesDao()
    }

    override fun getParkingLotsDao(): ParkingLotsDao {
        return roomDatabase.parkingLotsDao()
    }

    override fun getServiceSettingsDao(): ServiceSettingsDao {
        return roomDatabase.serviceSettingsDao()
    }

    override fun getServiceBannerDao(): ServiceBannerDao {
        return roomDatabase.serviceBannerDao()
    }

    override fun getServiceCategoryDao(): ServiceCategoryDao {
        return roomDatabase.serviceCategoryDao()
    }

    override fun getServiceDao(): ServiceDao {
        return roomDatabase.serviceDao()
    }

    override fun getServiceUsefulContactsDao(): ServiceUsefulContactDao {
        return roomDatabase.serviceUsefulContactsDao()
    }

    override fun saveBookingLabelMeId(id: Long) {
        preferences.edit().putLong("bookingLabelMeId", id).apply()
    }

    /**
     * Returns -1 when no id has been saved.
     */
    override fun getBookingLabelMeId(): Long {
        return preferences.getLong("bookingLabelMeId", -1)
    }

    override fun getEnvControlActsDao(): EnvControlActsDao {
        return roomDatabase.envControlActsDao()
    }

    override fun getEnvControlDiscrepanciesDao(): EnvControlDiscrepanciesDao {
        return roomDatabase.envControlDiscrepanciesDao()
    }

    override fun setWaitTillTime(time: Long) {
        preferences.edit().putLong("waitTillTime", time).apply()
    }

    /**
     * Returns 0 when unset, including after clearWaitTillTime removes the key.
     */
    override fun getWaitTillTime(): Long {
        return preferences.getLong("waitTillTime", 0)
    }

    override fun clearWaitTillTime() {
        preferences.edit().remove("waitTillTime").apply()
    }
}
