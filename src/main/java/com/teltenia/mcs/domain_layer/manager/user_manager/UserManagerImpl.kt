/*
 * Implements UserManager on top of local storage (Database, its shared preferences and its user
 * DAO) and four network APIs, covering sign-in, session checks, the own profile, PIN and biometric
 * flags, pass data and payroll. Sign-in runs in a fixed order: generateAuthorizationLink stores
 * the client id, secret, redirect URI and a PKCE code verifier, then authorizate with
 * LoginWithCode reads them back to exchange the returned code for a token and confirms the session
 * by loading the profile. synchronizeData later renews the token with a client_credentials grant
 * and refreshes the other cached data only while the session holds. logout clears preferences and
 * the user table and stops FirebaseInitService.
 */
package com.teltenia.mcs.domain_layer.manager.user_manager

import android.util.Base64

import com.google.gson.Gson
import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.enums.AuthorizationState
import com.teltenia.mcs.data_layer.model.AccessSettings
import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.data_layer.model.Notification
import com.teltenia.mcs.data_layer.model.PayrollResponse
import com.teltenia.mcs.data_layer.model.PayrollResponseModel
import com.teltenia.mcs.data_layer.model.ReleaseNotes
import com.teltenia.mcs.data_layer.model.SupportModel
import com.teltenia.mcs.data_layer.model.auth.AuthorizationData
import com.teltenia.mcs.data_layer.model.auth.OauthToken
import com.teltenia.mcs.data_layer.model.employees_search.PassModel
import com.teltenia.mcs.data_layer.request_body.BlitzAuthUrlRequest
import com.teltenia.mcs.data_layer.request_body.DateRequest
import com.teltenia.mcs.data_layer.request_body.push.FirebasePushRequest
import com.teltenia.mcs.data_layer.response_body.BlitzAuthUrlResponse
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.data_layer.response_body.VersionResponse
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api.BlitzApi
import com.teltenia.mcs.domain_layer.network.api.MainApi
import com.teltenia.mcs.domain_layer.network.api.ReleaseNotesApi
import com.teltenia.mcs.domain_layer.network.api.UserApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.domain_layer.service.FirebaseInitService
import com.teltenia.mcs.extension.generateCodeChallenge
import com.teltenia.mcs.extension.toBase64
import com.teltenia.mcs.presentation_layer.screen.splash.SplashStartMode

import java.io.File
import java.io.FileOutputStream
import java.security.SecureRandom
import java.util.Calendar

import okhttp3.ResponseBody

import retrofit2.Response

class UserManagerImpl(private val app: App,
                      private val database: Database,
                      private val userApi: UserApi,
                      private val releaseNotesApi: ReleaseNotesApi,
                      private val blitzApi: BlitzApi,
                      private val mainApi: MainApi
) : UserManager {

    override val deviceId: String get() {
        return database.getDeviceId()
    }

    override fun loadRemoteDbVersion(): ApiResponse<VersionResponse> {
        return userApi.getRemoteDbVersion()
    }

    /**
     * Persists the settings only when the call succeeded with a body; the response is returned
     * unchanged either way, so callers still see errors.
     */
    override fun loadAccessSettings(): ApiResponse<AccessSettings> {
        val response = userApi.getAccessSettings()
        val accessSettings = response.value
        if (response.isSuccessful && accessSettings != null) {
            database.saveAccessSettings(accessSettings)
        }
        return response
    }

    /**
     * Reads the stored settings and forces personal services off unless the locally cached own
     * profile exists and enables them; the profile comes from the DAO through me, not from the
     * network.
     */
    override val accessSettings: AccessSettings get() {
        val accessSettings = database.getAccessSettings()
        val me = this.me.value
        if (me == null || !me.isPersonalServicesEnabled) {
            accessSettings.setPersonalServicesEnabled(false)
        }
        return accessSettings
    }

    override fun loadReleaseNotes(): ApiResponse<ReleaseNotes> {
        return releaseNotesApi.getReleaseNotes()
    }

    override val oauthToken: OauthToken? get() {
        return database.getOauthToken()
    }

    override val isAuth: Boolean get() {
        return database.isAuth()
    }

    /**
     * LoginWithCode returns from inside its branch; Logout first clears the session and then falls
     * through to checkAuthState like any other mode.
     */
    override fun authorizate(mode: SplashStartMode): AuthorizationState {
        if (mode is SplashStartMode.LoginWithCode) {
            val authorizationData = database.getAuthorizationData()
            // Builds the HTTP Basic credential from "clientId:clientSecret" via toBase64; if no
            // authorization data is stored, the template yields the text null for both parts.
            val clientSecret = ("${authorizationData?.clientId}:${authorizationData?.clientSecret}").toBase64()
            val response = blitzApi.generateOauthToken(
                    mode.code,
                    authorizationData?.codeVerifier,
                    authorizationData?.redirectUri,
                    "authorization_code",
                    "Basic $clientSecret"
            )
            val oauthToken = response.value
            // A failed profile check right after a code login is reported as
            // IS_NOT_AUTH_WITH_ERROR rather than IS_NOT_AUTH, because the user did try to sign in.
            return if (response.isSuccessful && oauthToken != null) {
                database.saveAuthorizationCode(mode.code)
                database.saveOauthToken(oauthToken)
                checkAuthState().let { authState ->
                    if (authState != AuthorizationState.IS_AUTH) AuthorizationState.IS_NOT_AUTH_WITH_ERROR else authState
                }
            } else {
                logout()
                AuthorizationState.IS_NOT_AUTH_WITH_ERROR
            }
        } else if (mode is SplashStartMode.Logout) {
            logout()
        }
        return checkAuthState()
    }

    /**
     * Every path that does not end in IS_AUTH calls logout, so a half-finished session never
     * survives this check.
     */
    private fun checkAuthState(): AuthorizationState {
        if (isAuth) {
            // Checked before loadMe because loadMe writes the fetched profile into the DAO;
            // checking afterwards could not tell a cached profile from a fresh one.
            val myProfileExistsInDb = me.value != null
            val myProfileRequestResponse = loadMe()
            // Either a fresh profile or one cached earlier is enough, so a start-up without
            // network still counts as signed in when the profile was stored before.
            return if ((myProfileRequestResponse.isSuccessful && myProfileRequestResponse.value != null) || myProfileExistsInDb) {
                AuthorizationState.IS_AUTH
            } else {
                logout()
                AuthorizationState.IS_NOT_AUTH_WITH_ERROR
            }
        } else {
            logout()
        }
        return AuthorizationState.IS_NOT_AUTH
    }

    /**
     * Must run before authorizate(LoginWithCode), which reads the data saved here for the code
     * exchange.
     */
    override fun generateAuthorizationLink(): ApiResponse<String> {
        return blitzApi.generateSignUrl(BlitzAuthUrlRequest(deviceId)).let { response ->
            val result = response.value
            if (response.isSuccessful && result != null) {
                val codeVerifier = generateCodeVerifier()
                val codeChallenge = codeVerifier.generateCodeChallenge()
                // Stores the first redirect URI, or null when the list is empty; the same first
                // entry goes into the link, so the later token request sends the URI the login
                // page received.
                database.saveAuthorizationData(AuthorizationData(result.clientId, result.clientSecret, result.redirectUris.firstOrNull(), codeVerifier))
                ApiResponse(value = Response.success(generateAuthUrl(result, codeChallenge)))
            } else {
                // Clears any data from an earlier attempt so a later code exchange does not pick
                // up a stale verifier or client.
                database.saveAuthorizationData(null)
                ApiResponse(error = response.error)
            }
        }
    }

    /**
     * Renews the access token with a client_credentials grant using the stored client id and
     * secret; no code, verifier or redirect URI is sent.
     */
    override fun confirmAuthorization(): AuthorizationState {
        val authorizationData = database.getAuthorizationData()
        val clientSecret = ("${authorizationData?.clientId}:${authorizationData?.clientSecret}").toBase64()
        val response = blitzApi.generateOauthToken(
                null,
                null,
                null,
                "client_credentials",
                "Basic $clientSecret"
        )
        val oauthToken = response.value
        return if (response.isSuccessful && oauthToken != null) {
            // Copies only access token, expiry and type into the stored token, keeping its other
            // fields; if no token is stored, null is passed to saveOauthToken.
            database.saveOauthToken(database.getOauthToken()?.apply {
                this.accessToken = oauthToken.accessToken
                this.expiresIn = oauthToken.expiresIn
                this.tokenType = oauthToken.tokenType
            })
            AuthorizationState.IS_AUTH
        } else if (response.error is ApiError.NetworkConnectionError) {
            // No connection: keep the current session
            AuthorizationState.IS_AUTH
        } else {
            logout()
            AuthorizationState.IS_NOT_AUTH
        }
    }

    /**
     * Saves the result field whenever a body is present, without checking isSuccessful, and
     * returns the response as received.
     */
    override fun updateBitrixToken(): ApiResponse<ResultResponse> {
        return mainApi.loadBitrixToken().apply {
            this.value?.let {
                database.saveBitrixToken(it.result)
            }
        }
    }

    override val bitrixToken: String? get() {
        return database.getBitrixToken()
    }

    override val authorizationData: AuthorizationData? get() {
        return database.getAuthorizationData()
    }

    /**
     * The logout URL is read before the preferences and user table are cleared, so the caller
     * still gets it after the local session is gone.
     */
    override fun logout(): String? {
        val logoutUrl = authorizationData?.logoutUrl
        database.preferences.edit().clear().apply()
        database.getUserDao().clear()
        FirebaseInitService.stopService(App.instance)

        return logoutUrl
    }

    /**
     * The other two refreshes run only after the session is confirmed; their own results are
     * ignored and do not change the returned state.
     */
    override fun synchronizeData(): AuthorizationState {
        val authState = confirmAuthorization()
        if (authState == AuthorizationState.IS_AUTH) {
            updateBitrixToken()
            loadAccessSettings()
        }
        return authState
    }

    override val userBitrixId: String? get() {
        return database.getUserDao().getById(database.getMyId())?.bitrixUserId
    }

    /**
     * Assigning null throws NullPointerException because of the non-null assertion; deletePassUser
     * removes the stored value instead.
     */
    override var passUser: PassModel? set(user) {
        database.setPassUser(user!!)
    }

    get() {
        return database.getPassUser()
    }

    override fun deletePassUser() {
        database.deletePassUser()
    }

    override var passKey: Long set(key) {
        database.setPassKey(key)
    }

    get() {
        return database.getPassKey()
    }

    override fun hasPassKey(): Boolean {
        return database.hasPassKey()
    }

    override fun deletePassKey() {
        database.deletePassKey()
    }

    /**
     * Builds an authorization-code request with the fixed scope, the first redirect URI and the
     * code challenge; values are placed into the query without URL encoding.
     */
    private fun generateAuthUrl(response: BlitzAuthUrlResponse, codeChallenge: String?): String {
        val loginUrl = "https://auth.company.example/blitz/oauth/ae"
        val scope = "openid user-info"
        val redirectUri = response.redirectUris.firstOrNull()
        val clientId = response.clientId
        val challenge = codeChallenge?.trim()
        val codeChallengeMethod = "S256"
        return "$loginUrl?response_type=code&scope=$scope&redirect_uri=$redirectUri&client_id=$clientId&code_challenge=$challenge&code_challenge_method=$codeChallengeMethod"
    }

    /**
     * 32 random bytes encoded as URL-safe Base64 without padding or line breaks give a
     * 43-character verifier.
     */
    private fun generateCodeVerifier(): String {
        val secureRandom = SecureRandom()
        val codeVerifier = ByteArray(32)
        secureRandom.nextBytes(codeVerifier)
        return Base64.encodeToString(codeVerifier, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    override val isPinCodeExists: Boolean get() {
        // A PIN counts as present only when a non-null string is stored; setPinCode(null) removes
        // it.
        return database.preferences.getString("pinCode", null) != null
    }

    override fun setPinCode(pinCode: String?) {
        database.preferences.edit().putString("pinCode", pinCode).apply()
    }

    override fun checkPinCode(pinCode: String?): Boolean {
        // Plain string equality; with no PIN stored, passing null returns true.
        return pinCode == database.preferences.getString("pinCode", null)
    }

    /**
     * Defaults to true when the flag has never been written.
     */
    override var isPinCodeEnabled: Boolean get() {
        return database.preferences.getBoolean("isPinCodeEnabled", true)
    }

    set(isEnabled) {
        // Disabling also removes the stored PIN, so isPinCodeExists turns false and enabling again
        // needs a new PIN.
        if (!isEnabled) setPinCode(null)
        database.preferences.edit().putBoolean("isPinCodeEnabled", isEnabled).apply()
    }

    override var isBiometricAuthorizationEnabled: Boolean get() {
        // Defaults to false when the flag has never been written.
        return database.preferences.getBoolean("isBiometricAuthorizationEnabled", false)
    }

    set(isEnabled) {
        database.preferences.edit().putBoolean("isBiometricAuthorizationEnabled", isEnabled).apply()
    }

    override val myId: String? get() {
        return database.getMyId()
    }

    override val myUserCode: String? get() {
        return database.getMyUserCode()
    }

    /**
     * Looks up the own profile by myId, which loadMe stores from the profile's personnelNumber,
     * and returns that profile's personnelNumber field.
     */
    override val myPersonalNumber: String? get() {
        return database.getUserDao().getById(myId)?.personnelNumber
    }

    /**
     * Served only from the local DAO; a missing profile yields an AppError with an empty message
     * instead of a network call.
     */
    override val me: ApiResponse<User> get() {
        val myProfile = database.getUserDao().getById(myId)
        return if (myProfile != null) {
            ApiResponse(value = Response.success(myProfile))
        } else {
            ApiResponse(error = ApiError.AppError(""))
        }
    }

    override fun loadMe(): ApiResponse<User?> {
        val response = userApi.getMe()
        val profile = response.value
        if (response.isSuccessful && profile != null) {
            // The personnel number is stored as the own id, and the DAO lookups in me,
            // userBitrixId and myPersonalNumber depend on it.
            database.saveMyId(profile.personnelNumber)
            database.saveMyUserCode(profile.userCode)
            database.getUserDao().update(profile)
        }
        return response
    }

    override fun loadPayroll(millis: Long): ApiResponse<out PayrollResponse> {
        // The flag is a nullable Boolean, so null and false both select the page variant.
        return if (accessSettings.isNewsPaySheet == true) {
            loadPayrollFile(millis)
        } else {
            loadPayrollPage(millis)
        }
    }

    private fun loadPayrollFile(startTime: Long): ApiResponse<out PayrollResponse> {
        val response = userApi.getPayrollFile(startTime)
        val body = response.value
        // A non-null body is used without checking isSuccessful; only a missing body returns the
        // response error.
        if (body != null) {
            val contentType = body.contentType()
            // A JSON body carries a text message instead of a file, e.g. a content type of
            // application/json has subtype json; the note may be null if the model or any step of
            // log.item.note is missing.
            if (contentType?.subtype == "json") {
                // body.string() consumes the body, which is why this branch returns before the
                // file branch can read it.
                val model = parsePayrollResponse(body.string())
                val note = model?.log?.item?.note
                return ApiResponse(value = Response.success(PayrollResponse.TextResponse(note)))
            }
            return try {
                val file = cachePayrollFile(body)
                ApiResponse(value = Response.success(PayrollResponse.FileResponse(file)))
            } catch (exception: Exception) {
                ApiResponse(error = ApiError.AppError(""))
            }
        }
        return ApiResponse(error = response.error)
    }

    /**
     * Any non-null body yields a text response with its result field; otherwise the response error
     * is passed through.
     */
    private fun loadPayrollPage(startTime: Long): ApiResponse<out PayrollResponse> {
        val response = userApi.getPayroll(DateRequest(startTime))
        val result = response.value
        if (result != null) {
            return ApiResponse(value = Response.success(PayrollResponse.TextResponse(result.result)))
        }
        return ApiResponse(error = response.error)
    }

    override fun loadPayrollDocuments(): ApiResponse<List<Document>> {
        return userApi.getPayrollDocuments()
    }

    private fun parsePayrollResponse(json: String): PayrollResponseModel? {
        return Gson().fromJson(json, PayrollResponseModel::class.java)
    }

    /**
     * Uses one fixed file name in the app cache, so each download overwrites the previous one; the
     * whole body is read into memory before writing.
     */
    private fun cachePayrollFile(body: ResponseBody): File {
        val file = File(app.cacheDir, "payroll.pdf")
        FileOutputStream(file).use { output ->
            output.write(body.bytes())
            output.flush()
        }
        return file
    }

    override fun saveFirebaseToken(token: String?): ApiResponse<ResultResponse> {
        // Without a session no request is made; a ServerUnknownError with code 401 is returned
        // instead.
        return if (isAuth) {
            val firebasePushRequest = FirebasePushRequest()
            firebasePushRequest.token = token
            firebasePushRequest.deviceId = deviceId
            userApi.saveFirebasePushToken(firebasePushRequest)
        } else ApiResponse(error = ApiError.ServerUnknownError(401))
    }

    /**
     * Builds ten items locally with no network call, each five hours earlier than the one before,
     * so the first is five hours before now and the last fifty.
     */
    override fun loadNotifications(): ApiResponse<List<Notification>> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val list: MutableList<Notification> = ArrayList(10)
        for (i in 0..9) {
            // The Calendar is lenient, so a negative hour rolls back into the previous day, e.g.
            // 03:00 minus 5 becomes 22:00 of the day before.
            calendar[Calendar.HOUR_OF_DAY] = calendar[Calendar.HOUR_OF_DAY] - 5
            val notification = Notification()
            notification.id = i.toString()
            notification.title = "Зарплатный лист"
            notification.content = "Вам доступен зарплатный лист за ноябрь."
            notification.dateCreated = calendar.timeInMillis
            // Each item gets its own Calendar copy, because the shared calendar keeps changing in
            // later iterations.
            val calendarDate = Calendar.getInstance()
            calendarDate.timeInMillis = calendar.timeInMillis
            notification.calendarDate = calendarDate
            list.add(notification)
        }
        return ApiResponse(Response.success(list))
    }

    /**
     * Returns nine fixed name and phone pairs built locally, with no network call.
     */
    override fun loadSupports(): ApiResponse<List<SupportModel>> {
        val list = mutableListOf<SupportModel>().apply {
            add(SupportModel("Диспетчер завода", "10-00-01"))
            add(SupportModel("Скорая помощь", "10-00-02"))
            add(SupportModel("АСБ ГСС", "10-00-03"))
            add(SupportModel("Пожарная часть", "10-00-04"))
            add(SupportModel("Пожарная безопасность", "10-00-05"))
            add(SupportModel("Промышленная безопасность", "10-00-06"))
            add(SupportModel("Охрана труда", "10-00-07"))
            add(SupportModel("Если произошел несчастный случай", "10-00-08"))
            add(SupportModel("Первый контакт по охране труда " +
                    "и промышленной безопасности", "10-00-08"))
        }
        return ApiResponse(Response.success(list))
    }
}
