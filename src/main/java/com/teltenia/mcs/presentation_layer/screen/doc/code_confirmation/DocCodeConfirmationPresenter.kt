/*
 * Drives the screen where a user enters a one-time code to sign or reject a document. When
 * created, it either asks docManager for a new code or resumes a countdown saved in database
 * preferences for the same navData. docManager.signDoc or rejectDoc is chosen by navData.reject. A
 * successful code request stores the confirm key, the deadline and an optional rejection document,
 * then starts a CountDownTimer whose ticks and expiry update the rendered state. The typed code is
 * sent with confirmWithCode. On success the result goes to SigningCallbackHandlersHolder, the
 * deadline is cleared and the router returns to the document list.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation

import android.os.CountDownTimer
import android.text.Editable
import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.doc.sign.ConfirmationResponseModel
import com.teltenia.mcs.data_layer.model.doc.sign.RejectDocResponseModel
import com.teltenia.mcs.data_layer.model.doc.sign.SignDocResponseModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.doc.callback.SigningCallbackHandlersHolder
import com.teltenia.mcs.presentation_layer.screen.doc.details.DocDetailsFragment
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment
import com.teltenia.mcs.presentation_layer.screen.doc.reject_doc_viewer.RejectDocViewerFragment
import com.teltenia.mcs.presentation_layer.screen.doc.reject_doc_viewer.RejectDocViewerNavData
import java.util.concurrent.TimeUnit

@InjectViewState
class DocCodeConfirmationPresenter(
    private val navData: DocCodeConfirmationNavData
) : BaseFragmentPresenter<DocCodeConfirmationView>() {

    companion object {
        /**
         * Fallback code lifetime of 300 seconds, used when a response has no expiresIn; it becomes
         * 300000 ms before use.
         */
        private const val DEFAULT_WAIT_TIME = 5 * 60L
        /**
         * Countdown tick period in milliseconds, so onTick fires about once per second.
         */
        private const val COUNT_DOWN_INTERVAL = 1000L
    }

    /**
     * Kept so that onDestroy can cancel the running countdown.
     */
    private var timer: CountDownTimer? = null
    /**
     * Key returned with the requested code and sent back in confirmWithCode; it is 0 when the
     * response or the preferences lack it.
     */
    private var confirmKey: Int = 0
    private var state = DocCodeConfirmationState()
    /**
     * Rejection document from rejectDoc, which stays null when signing; onShowRejectionDocClicked
     * does nothing while it is null.
     */
    private var encodedRejectionText: String? = null
    /**
     * Set when the countdown finishes and never reset, so later typing cannot re-enable
     * confirmation.
     */
    private var isCodeExpired = false

    init {
        // Runs on construction, so a code is requested or a countdown resumed before any user
        // action.
        initScreen()
    }

    fun closeScreen() {
        // Drops the stored deadline before going back to the document details screen.
        database.clearWaitTillTime()
        router.backTo(DocDetailsFragment.getScreen(null))
    }

    fun onCloseClicked() {
        viewState.showCloseDialog()
    }

    fun onShowRejectionDocClicked() {
        encodedRejectionText?.let { encodedContent ->
            router.navigateTo(
                RejectDocViewerFragment.getScreen(
                    RejectDocViewerNavData(
                        encodedContent
                    )
                )
            )
        }
    }

    fun onCodeChanged(newCode: Editable?) {
        val code = newCode?.toString().orEmpty()
        // Confirm is enabled only for a non-blank code before expiry. For example, "  " is
        // disabled, and so is any code typed after onFinish.
        setAndShowState { copy(code = code, isConfirmEnabled = code.isNotBlank() && !isCodeExpired) }
    }

    fun onContinueClicked() {
        // Sends the code held in state, as updated by onCodeChanged, together with the key from
        // the code request; the progress indicator shows for the whole call.
        addDisposable(
            singleWrapper {
                docManager.confirmWithCode(
                    navData.workId,
                    navData.subWorkId,
                    navData.taskId,
                    confirmKey,
                    state.code,
                    navData.reject,
                    navData.dispositionCode,
                    navData.comment
                )
            }
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe(
                    { response ->
                        if (response.isSuccessful() && response.value != null) {
                            processConfirmationResponse(response.value)
                        } else {
                            // An unsuccessful response, or one with no value, shows the handled
                            // error text and stays on the screen.
                            viewState.showMessage(getHandledMessage(response.error))
                        }
                    },
                    { error ->
                        Log.e("onContinueClicked", "Error confirming with code: ${error.localizedMessage}")
                        viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown))
                    }
                )
        )
    }

    private fun processConfirmationResponse(response: ConfirmationResponseModel) {
        // A null isOk counts as failure just like false: the server message, or empty text, is
        // shown and the screen stays open.
        if (response.isOk != true) {
            viewState.showMessage(response.errorMessage.orEmpty())
            return
        }

        // Success is reported according to the nav data's subtype; rejecting also passes the work,
        // subwork and task ids.
        when (navData) {
            is DocCodeConfirmationNavData.Signing -> {
                SigningCallbackHandlersHolder.signedSuccessfully()
            }
            is DocCodeConfirmationNavData.Rejecting -> {
                SigningCallbackHandlersHolder.rejectedSuccessfully(
                    navData.workId,
                    navData.subWorkId,
                    navData.taskId
                )
            }
        }

        // Clears the stored deadline before returning to the list, as closeScreen does.
        database.clearWaitTillTime()
        router.backTo(DocListFragment.getScreen())
    }

    // Resumes a pending countdown if a code was already requested and has not expired yet
    private fun initScreen() {
        // A deadline at or before now, or one stored for another request, means a new code is
        // needed. Otherwise the stored key and rejection document come back and only the remainder
        // is counted, e.g. a deadline 90000 ms ahead resumes at 90 s.
        val cacheTime = database.getWaitTillTime()
        val currentTime = System.currentTimeMillis()
        if (cacheTime <= currentTime || database.preferences.getString("waitingCodeFor", null) != navData.toString()) {
            askForCode()
        } else {
            confirmKey = database.preferences.getInt("waitingCodeKey", 0)
            encodedRejectionText = database.preferences.getString("waitingCodeDoc", null)
            // The code-requested flag follows whether a rejection document was stored, so a
            // resumed signing request sets it to false.
            setAndShowState { copy(isCodeRequested = encodedRejectionText != null) }
            startCountDown(cacheTime - currentTime)
        }
    }

    private fun askForCode() {
        // The navData.reject flag picks the request: a rejection calls rejectDoc and a signing
        // calls signDoc.
        if (!navData.reject) {
            askForSigningCode()
        } else {
            askForRejectingCode()
        }
    }

    private fun askForRejectingCode() {
        addDisposable(
            singleWrapper {
                docManager.rejectDoc(
                    navData.workId,
                    navData.subWorkId,
                    navData.taskId,
                    navData.comment,
                    navData.dispositionCode,
                    navData.dispositionAction
                )
            }
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe(
                    { response ->
                        if (response.isSuccessful() && response.value != null) {
                            processRejectionResponse(response.value)
                        } else {
                            viewState.showMessage(getHandledMessage(response.error))
                        }
                    },
                    {
                        viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                    }
                )
        )
    }

    private fun processRejectionResponse(response: RejectDocResponseModel) {
        if (response.isOk != true) {
            viewState.showMessage(response.errMsg.orEmpty())
            return
        }

        // A blank or missing document means no code step follows. The rejection is reported as
        // done and the screen returns to the list without starting a countdown.
        if (response.valueCache?.data.isNullOrBlank()) {
            SigningCallbackHandlersHolder.rejectedSuccessfully(
                navData.workId,
                navData.subWorkId,
                navData.taskId
            )
            router.backTo(DocListFragment.getScreen())
            return
        }

        encodedRejectionText = response.valueCache?.data
        confirmKey = response.value?.confirmKey ?: 0
        setAndShowState { copy(isCodeRequested = true) }
        // For example, expiresIn 120 gives a waitTime of 120000 ms, and a missing expiresIn falls
        // back to 300000 ms.
        val waitTime = TimeUnit.SECONDS.toMillis(
            response.value?.expiresIn ?: DEFAULT_WAIT_TIME
        )
        // Storing the absolute deadline, with the request, key and document it belongs to, lets a
        // recreated presenter resume the countdown instead of requesting a new code.
        database.setWaitTillTime(System.currentTimeMillis() + waitTime)
        saveWaitingCode()
        startCountDown(waitTime)
    }

    private fun askForSigningCode() {
        addDisposable(singleWrapper { docManager.signDoc(navData.workId, navData.subWorkId, navData.taskId) }
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribe(
                { response ->
                    if (response.isSuccessful() && response.value != null) {
                        processSigningResponse(response.value)
                    } else {
                        viewState.showMessage(getHandledMessage(response.error))
                    }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
        )
    }

    private fun processSigningResponse(response: SignDocResponseModel) {
        if (response.isOk != true) {
            viewState.showMessage(response.errorMessage.orEmpty())
            return
        }
        confirmKey = response.value?.confirmKey ?: 0
        val waitTime = TimeUnit.SECONDS.toMillis(response.value?.expiresIn ?: DEFAULT_WAIT_TIME)
        database.setWaitTillTime(System.currentTimeMillis() + waitTime)
        // The signing flow never sets encodedRejectionText, so the saved document entry is null
        // here.
        saveWaitingCode()
        startCountDown(waitTime)
    }

    /**
     * Records which request the deadline belongs to; initScreen compares navData.toString() with
     * waitingCodeFor to decide whether to resume.
     */
    private fun saveWaitingCode() {
        database.preferences.edit()
            .putString("waitingCodeFor", navData.toString())
            .putInt("waitingCodeKey", confirmKey)
            .putString("waitingCodeDoc", encodedRejectionText)
            .apply()
    }

    private fun startCountDown(startTime: Long) {
        // Counts down from the remaining milliseconds, and each tick renders the whole seconds
        // left.
        timer = object : CountDownTimer(startTime, COUNT_DOWN_INTERVAL) {
            override fun onFinish() {
                // On expiry the code is marked unusable, confirm is disabled, a dialog tells the
                // user, and the stored deadline is dropped.
                isCodeExpired = true
                setAndShowState { copy(isConfirmEnabled = false) }
                viewState.showTimeExpiredDialog()
                database.clearWaitTillTime()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Truncates toward zero, so 59999 ms shows 59 s and 999 ms shows 0.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()
                setAndShowState { copy(secondsLeft = seconds) }
            }

        }.start()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls from updating the view of a destroyed
        // presenter.
        stopCountDown()
    }

    private fun stopCountDown() {
        timer?.cancel()
    }

    private fun setAndShowState(builder: DocCodeConfirmationState.() -> DocCodeConfirmationState) {
        // Keeps the field current so that onContinueClicked reads the latest code; the view then
        // receives the builder applied again to that updated state.
        state = state.builder()
        viewState.render(state.builder())
    }
}
