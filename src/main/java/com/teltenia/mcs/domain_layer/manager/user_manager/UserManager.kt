/*
 * Declares the user-session contract: the current user and their identifiers, authorization and
 * logout, tokens, PIN, pass-key and biometric settings. It also declares loaders for payroll,
 * notifications, documents, supports and release notes, each returning an ApiResponse.
 */
package com.teltenia.mcs.domain_layer.manager.user_manager

import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.enums.AuthorizationState
import com.teltenia.mcs.data_layer.model.AccessSettings
import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.data_layer.model.Notification
import com.teltenia.mcs.data_layer.model.PayrollResponse
import com.teltenia.mcs.data_layer.model.ReleaseNotes
import com.teltenia.mcs.data_layer.model.SupportModel
import com.teltenia.mcs.data_layer.model.auth.AuthorizationData
import com.teltenia.mcs.data_layer.model.auth.OauthToken
import com.teltenia.mcs.data_layer.model.employees_search.PassModel
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.data_layer.response_body.VersionResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.screen.splash.SplashStartMode

interface UserManager {

	/**
	 * me holds the user already wrapped in an ApiResponse, while loadMe returns a response whose
	 * user may be null.
	 */
	val me: ApiResponse<User>
	fun loadMe(): ApiResponse<User?>

	val isAuth: Boolean

	/**
	 * authorizate, confirmAuthorization and synchronizeData all report their outcome as an
	 * AuthorizationState. authorizate also takes the mode in which the splash screen was started.
	 */
	fun authorizate(splashStartMode: SplashStartMode): AuthorizationState

	fun confirmAuthorization(): AuthorizationState

	fun logout(): String?

	val authorizationData: AuthorizationData?

	val oauthToken: OauthToken?

	val myId: String?

	val accessSettings: AccessSettings

	fun loadPayroll(lastDate: Long): ApiResponse<out PayrollResponse>

	fun loadRemoteDbVersion(): ApiResponse<VersionResponse>

	fun saveFirebaseToken(token: String?): ApiResponse<ResultResponse>

	val deviceId: String

	var isPinCodeEnabled: Boolean

	/**
	 * Both setPinCode and checkPinCode accept null, so a null PIN is valid input that
	 * implementations have to handle.
	 */
	fun setPinCode(pinCode: String?)

	fun checkPinCode(pinCode: String?): Boolean

	fun hasPassKey(): Boolean

	val isPinCodeExists: Boolean

	fun loadAccessSettings(): ApiResponse<AccessSettings>

	val myPersonalNumber: String?

	fun loadNotifications(): ApiResponse<List<Notification>>

	fun loadPayrollDocuments(): ApiResponse<List<Document>>

	fun loadSupports(): ApiResponse<List<SupportModel>>

	val myUserCode: String?

	val userBitrixId: String?

	val bitrixToken: String?

	fun updateBitrixToken(): ApiResponse<ResultResponse>

	fun generateAuthorizationLink(): ApiResponse<String>

	var isBiometricAuthorizationEnabled: Boolean

	/**
	 * passKey is a non-nullable Long, so it is cleared through deletePassKey rather than by
	 * assigning null.
	 */
	var passKey: Long

	fun deletePassKey()

	var passUser: PassModel?

	fun deletePassUser()

	fun synchronizeData(): AuthorizationState

	fun loadReleaseNotes(): ApiResponse<ReleaseNotes>
}
