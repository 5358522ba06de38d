/*
 * Drives the pass screen through Moxy's view state: on first attach it loads the user's pass from
 * the employee service and picks a state from the lock flag, the bound imei versus deviceId and
 * whether a local pass key exists. generatePass and removePass call the service to create or
 * delete the pass, store or drop the local key, and report results in info dialogs. Stable states
 * go through setPassState, which records them in lastPassState. Transient states (GENERATION,
 * REMOVING, VERIFICATION, CHECKED, UNCHECKED) are set on the view directly, so the code can return
 * to lastPassState afterwards. Every subscription is registered with addDisposable.
 */
package com.teltenia.mcs.presentation_layer.screen.pass

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.UserPassConfirmationDialogType
import com.teltenia.mcs.data_layer.enums.UserPassState
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Moxy generates the view state behind viewState, which queues commands and replays them to a
 * reattached view; deviceId is compared with the pass imei and sent when creating a pass.
 */
@InjectViewState
class PassPresenter(
    private val isNfcAvailable: Boolean,
    private val deviceId: String
) : BaseFragmentPresenter<PassView>() {

    /**
     * Values matched against ApiError.AppExtendedError.appCode in the load and delete result
     * handlers.
     */
    companion object {
        private const val NO_SUCH_USER_ERROR_CODE = 10001
        private const val USER_DELETED_ERROR_CODE = 10004
        private const val USER_HAS_NOT_PASS_ERROR_CODE = 10006
        private const val FULL_ID_NOT_FOUND_ERROR_CODE = 10007
        private const val SERVICE_UNAVAILABLE_ERROR_CODE = 10010
    }

    /**
     * Last stable state; it starts as NOT_ACTIVE until a load or action sets another.
     */
    private var lastPassState = UserPassState.NOT_ACTIVE

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Without NFC no request is made: the view gets NFC_NOT_AVAILABLE and empty user info, and
        // the progress indicator is never shown.
        if (!isNfcAvailable) {
            viewState.setState(UserPassState.NFC_NOT_AVAILABLE)
            viewState.setUserInfo(null)
            return
        }
        viewState.setProgressVisibility(true)
        threadWrapper {
            employeeServiceManager.getPass()
        }.subscribe({ response ->
            viewState.setProgressVisibility(false)
            val passUser = response.value
            // Both the success flag and a non-null value are required; anything else goes to the
            // error branch.
            if (response.isSuccessful && passUser != null) {
                // A pass user with no imei has no device binding, so any stored local key is
                // deleted before the user is cached.
                if (passUser.imei == null) userManager.deletePassKey()
                userManager.passUser = passUser
                viewState.setUserInfo(passUser)
                // The branches are checked in order, so a locked user is BLOCKED whatever its
                // imei. Otherwise, if imei is null or matches deviceId, the state is ACTIVE when a
                // local key exists and NOT_ACTIVE when not. With imei "A" and deviceId "B", the
                // result is WRONG_DEVICE.
                when {
                    passUser.isLocked == true -> viewState.setState(UserPassState.BLOCKED)
                    passUser.imei == null || passUser.imei == deviceId -> {
                        setPassState(if (userManager.hasPassKey()) UserPassState.ACTIVE else UserPassState.NOT_ACTIVE)
                    }
                    passUser.imei != deviceId -> setPassState(UserPassState.WRONG_DEVICE)
                }
            } else {
                // A server-side pass error shows its title and description; for the four listed
                // codes the screen also goes back after requesting the dialog.
                if (response.error is ApiError.AppExtendedError) {
                    // сервер вернул ошибку по пропуску
                    val apiError = (response.error as? ApiError.AppExtendedError)
                    showInfoDialog(InfoDialog.Status.FAILED, apiError?.title, apiError?.description)
                    if (listOf(NO_SUCH_USER_ERROR_CODE, USER_DELETED_ERROR_CODE,
                            SERVICE_UNAVAILABLE_ERROR_CODE, FULL_ID_NOT_FOUND_ERROR_CODE)
                            .contains(apiError?.appCode)) {
                        viewState.goBack()
                    }
                } else {
                    // показываем сохранённые данные пропуска
                    val passUser = userManager.passUser
                    // Other failures fall back to the pass user cached in userManager, which may
                    // be null, and derive the state from its lock flag and the local key.
                    viewState.setUserInfo(passUser)
                    when {
                        passUser?.isLocked == true -> setPassState(UserPassState.BLOCKED)
                        userManager.hasPassKey() -> setPassState(UserPassState.ACTIVE)
                        else -> setPassState(UserPassState.NOT_ACTIVE)
                    }
                }
            }
        }, {error ->
            viewState.setProgressVisibility(false)
            // Transport or stream errors show the throwable's message, or the default text when it
            // has none.
            showInfoDialog(
                InfoDialog.Status.FAILED,
                message = error.localizedMessage ?: getString(R.string.default_error_message)
            )
        }).also { addDisposable(it) }
    }

    fun generatePass() {
        // GENERATION bypasses setPassState, so lastPassState still holds the state to fall back
        // to.
        viewState.setState(UserPassState.GENERATION)
        threadWrapper {
            employeeServiceManager.createPass(deviceId)
        }.subscribe({ response ->
            setPassState(lastPassState)
            val passAddModel = response.value
            if (response.isSuccessful && passAddModel != null) {
                if (passAddModel.successful == true) {
                    showInfoDialog(
                        InfoDialog.Status.SUCCESS,
                        passAddModel.title,
                        passAddModel.message
                    )
                    setPassState(UserPassState.ACTIVE)
                    // A missing passKey in the response is stored as 0L.
                    userManager.passKey = passAddModel.passKey ?: 0L
                } else {
                    showInfoDialog(
                        InfoDialog.Status.FAILED,
                        passAddModel.title,
                        passAddModel.message
                    )
                }
            } else {
                if (response.error is ApiError.AppExtendedError) {
                    // сервер вернул ошибку по пропуску
                    val apiError = (response.error as? ApiError.AppExtendedError)
                    showInfoDialog(InfoDialog.Status.FAILED, apiError?.title, apiError?.description)
                } else {
                    // показываем сообщение об ошибке
                    showInfoDialog(
                        InfoDialog.Status.FAILED,
                        message = response.error?.displayMessage ?: getString(R.string.default_error_message)
                    )
                }
            }
        }, { error ->
            viewState.setState(lastPassState)
            showInfoDialog(
                InfoDialog.Status.FAILED,
                message = error.localizedMessage ?: getString(R.string.default_error_message)
            )
        }).also { addDisposable(it) }
    }

    fun startVerification() {
        // VERIFICATION is shown only until onVerificationComplete's delay ends and lastPassState
        // is restored.
        viewState.setState(UserPassState.VERIFICATION)
        onVerificationComplete()
    }

    fun onVerificationSuccess() {
        // CHECKED stays visible for the verification delay, then the view reverts to
        // lastPassState.
        viewState.setState(UserPassState.CHECKED)
        onVerificationComplete()
    }

    fun onVerificationFailed() {
        viewState.setState(UserPassState.UNCHECKED)
        onVerificationComplete()
    }

    fun removePass() {
        // REMOVING is transient; each result path first sets ACTIVE on the view directly.
        viewState.setState(UserPassState.REMOVING)
        threadWrapper {
            employeeServiceManager.deletePass()
        }.subscribe({ response ->
            viewState.setState(UserPassState.ACTIVE)
            val passDeleteModel = response.value
            if (response.isSuccessful && passDeleteModel != null) {
                if (passDeleteModel.successful == true) {
                    showInfoDialog(
                        InfoDialog.Status.SUCCESS,
                        passDeleteModel.title,
                        passDeleteModel.message
                    )
                    // On confirmed deletion the state becomes NOT_ACTIVE and the local key is
                    // dropped.
                    setPassState(UserPassState.NOT_ACTIVE)
                    userManager.deletePassKey()
                } else {
                    showInfoDialog(
                        InfoDialog.Status.FAILED,
                        passDeleteModel.title,
                        passDeleteModel.message
                    )
                }
            } else {
                if (response.error is ApiError.AppExtendedError) {
                    // сервер вернул ошибку по пропуску
                    val apiError = (response.error as? ApiError.AppExtendedError)
                    showInfoDialog(InfoDialog.Status.FAILED, apiError?.title, response.error?.message)
                    // Although the request failed, this code means the user has no pass, so the
                    // state is set to NOT_ACTIVE.
                    if (apiError?.appCode == USER_HAS_NOT_PASS_ERROR_CODE) {
                        setPassState(UserPassState.NOT_ACTIVE)
                    }
                } else {
                    // показываем сообщение об ошибке
                    showInfoDialog(
                        InfoDialog.Status.FAILED,
                        message = response.error?.displayMessage ?: getString(R.string.default_error_message)
                    )
                }
            }
        }, { error ->
            viewState.setState(UserPassState.ACTIVE)
            showInfoDialog(
                InfoDialog.Status.FAILED,
                message = error.localizedMessage ?: getString(R.string.default_error_message)
            )
        }).also { addDisposable(it) }
    }

    /**
     * Only asks the view for a confirmation dialog; no request is made here.
     */
    fun onRemoveButtonClick() {
        viewState.showPassConfirmationDialog(UserPassConfirmationDialogType.DELETE_PASS)
    }

    fun onRegenerateButtonClick() {
        viewState.showPassConfirmationDialog(UserPassConfirmationDialogType.CHANGE_DEVICE)
    }

    /**
     * This is the only place lastPassState changes, which keeps it in step with the stable state
     * last shown.
     */
    private fun setPassState(state: UserPassState) {
        lastPassState = state
        viewState.setState(state)
    }

    /**
     * Waits 2000 ms inside threadWrapper, then shows lastPassState. For example, after
     * onVerificationSuccess the view shows CHECKED for about two seconds, then ACTIVE if that was
     * the last stable state. A failure is shown as a message.
     */
    private fun onVerificationComplete() {
        threadWrapper {
            Thread.sleep(2000L)
        }.subscribe({
            viewState.setState(lastPassState)
        }, {
            viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
        }).also { addDisposable(it) }
    }

    /**
     * Null title or message is replaced by default strings chosen by status: a FAILED dialog with
     * no title gets default_error_title, and a SUCCESS dialog gets the success defaults.
     */
    private fun showInfoDialog(
        status: InfoDialog.Status,
        title: String? = null,
        message: String? = null
    ) {
        viewState.showPassInfoDialog(
            status,
            title ?: if (status == InfoDialog.Status.SUCCESS) {
                getString(R.string.default_succes_title)
            } else {
                getString(R.string.default_error_title)
            },
            message ?: if (status == InfoDialog.Status.SUCCESS) {
                getString(R.string.default_succes_message)
            } else {
                getString(R.string.default_error_message)
            }
        )
    }
}
