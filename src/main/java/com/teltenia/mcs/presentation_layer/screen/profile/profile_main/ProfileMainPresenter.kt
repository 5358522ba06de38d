/*
 * Drives the profile screen: on first attach it loads the current user, checks whether vaccination
 * is enabled and reads the services display preference, then pushes each result to the view.
 * Button handlers either navigate with the router or run background chains, and every subscription
 * is registered with addDisposable. Logout is a two-step chain that clears the Firebase token
 * before logging out. A hidden push debug panel keeps checkbox flags and object ids in mutable
 * fields, which the setter callbacks fill in and the testPush methods read when a test push is
 * sent.
 */
package com.teltenia.mcs.presentation_layer.screen.profile.profile_main

import android.os.Bundle
import com.arellomobile.mvp.InjectViewState
import com.google.firebase.messaging.RemoteMessage
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.detailed_profile.DetailedProfileFragment
import com.teltenia.mcs.presentation_layer.screen.profile.pin_code_settings.PinCodeSettingsFragment
import com.teltenia.mcs.presentation_layer.screen.theme.ThemeFragment
import com.teltenia.mcs.presentation_layer.screen.vaccination.VaccinationFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Moxy sends viewState calls through the generated ProfileMainView$$State, which the provider
 * class below returns.
 */
@InjectViewState
class ProfileMainPresenter(
        private val isCustomTabsSupports: Boolean
) : BaseFragmentPresenter<ProfileMainView>() {

    //Push debug layout state
    private var clickCount = 0
    /**
     * When one of these flags is true, the matching testPush method also calls router.finishChain
     * after it subscribes the send.
     */
    private var pushSurveyCheckboxState = false
    private var pushPpeCheckboxState = false
    private var pushHazardCheckboxState = false
    private var pushImportantCheckboxState = false
    private var pushVacationCheckboxState = false
    private var pushNotificationCheckboxState = false
    /**
     * The view fills these in as the user types, and a null or empty id is sent to pushManager as
     * null.
     */
    private var surveyObjectId: String? = null
    private var ppeObjectId: String? = null
    private var hazardObjectId: String? = null
    private var vacationObjectId: String? = null
    private var notificationObjectId: String? = null

    /**
     * Moxy calls this once for the presenter, not on each re-attach, so the three loads run once
     * and their results are replayed to views that attach later.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUser()
        checkVaccinationServiceAvailability()
        getServicesDisplaySettings()
    }

    fun onPinCodeButtonClicked() {
        // With a PIN set, the view first opens the PIN screen; without one, the user goes straight
        // to the settings through onPinCodeSuccess.
        if (userManager.isPinCodeEnabled) {
            viewState.openPinCodeScreen()
        } else {
            onPinCodeSuccess()
        }
    }

    fun onLogoutButtonClicked() {
        logout()
    }

    fun onMyUserProfileClicked() {
        val disposable = threadWrapper {
            employeeServiceManager.getMe()
        }
                .subscribe({
                    // The user navigates only when the response succeeded and carries a value;
                    // anything else falls to the message branch.
                    if (it != null && it.isSuccessful && it.value != null) {
                        router.navigateTo(DetailedProfileFragment.getScreen(it.value!!))
                    } else {
                        // The server's displayMessage is preferred, and a null response or missing
                        // message shows the generic unknown error instead.
                        it?.error?.displayMessage?.let { message ->
                            viewState.showMessage(message)
                        } ?: viewState.showMessage(getString(R.string.err_unknown))
                    }
                }, {
                    viewState.showMessage(getString(R.string.err_unknown) + ": ${it.message}")
                })
        addDisposable(disposable)
    }

    fun onVaccinationButtonClicked() {
        router.navigateTo(VaccinationFragment.getScreen())
    }

    fun onPinCodeSuccess() {
        router.navigateTo(PinCodeSettingsFragment.getScreen())
    }

    fun changeServicesSettings(needToShowNewServices: Boolean) {
        // This only saves the preference; the view is not updated here, and
        // getServicesDisplaySettings reads the value only on first attach.
        servicesManager.setNeedShowNewServicesScreen(needToShowNewServices)
    }

    fun changeThemeSettings() {
        router.navigateTo(ThemeFragment.getScreen())
    }

    private fun getServicesDisplaySettings() {
        viewState.setServicesSettings(servicesManager.isNeedShowNewServicesScreen())
    }

    private fun loadUser() {
        // Progress is shown on subscribe and hidden in doFinally, so it is cleared after both
        // success and error.
        val disposable = singleWrapper {
            userManager.me
        }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doFinally { viewState.setProgressVisibility(false) }
                .subscribe({
                    // A null response or a null value shows the default error instead of updating
                    // the view.
                    it?.value?.let {
                        viewState.updateUserView(it)
                    } ?: viewState.showMessage(getString(R.string.default_error_message))
                }, {
                    viewState.showMessage(getString(R.string.err_unknown) + ": ${it.message}")
                })
        addDisposable(disposable)
    }

    private fun checkVaccinationServiceAvailability() {
        val disposable = singleWrapper {
            userManager.accessSettings
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doFinally { viewState.setProgressVisibility(false) }
                .subscribe({
                    // The comparison with true treats a null flag as hidden.
                    viewState.setVaccinationVisibility(it.isVisibleVaccination == true)
                }, {
                    viewState.showMessage(getString(R.string.err_unknown) + ": ${it.message}")
                })
        addDisposable(disposable)
    }

    private fun logout() {
        // Progress is hidden only in the error branches, because on success the sign-in screen
        // opens instead.
        viewState.setProgressVisibility(true)
        val disposable = threadWrapper {
            // The token is cleared first, and userManager.logout runs only after that call
            // succeeds, so a failure here skips the logout.
            userManager.saveFirebaseToken(null)
        }
                .subscribe({
                    val disp = threadWrapper {
                        userManager.logout()
                    }.subscribe({
                        // A null logout result is passed on as an empty string.
                        viewState.openSignInScreen(it.orEmpty())
                    }, {
                        viewState.setProgressVisibility(false)
                        viewState.showMessage(getString(R.string.err_unknown) + ": ${it.message}")
                    })
                    // The inner subscription is tracked too, so it can be disposed along with the
                    // outer one.
                    addDisposable(disp)
                }, {
                    viewState.setProgressVisibility(false)
                    viewState.showMessage(getString(R.string.err_unknown) + ": ${it.message}")
                })
        addDisposable(disposable)
    }

    // The fifth tap reveals the push debug layout
    fun onMainLayoutClicked() {
        // The pre-increment makes the fifth tap show the panel. The counter is never reset and
        // keeps rising, so taps six and later do nothing.
        if (++clickCount == 5) {
            viewState.showPushDebugLayout()
        }
    }

    fun localNotification() {
        // Builds a RemoteMessage from a hand-filled bundle and hands it to notificationManager, so
        // push handling runs locally without a server send.
        val bundle = Bundle()
        bundle.putString("pushType", "survey")
        bundle.putString("surveyId", "9649")
        bundle.putString("pushId", "5464156asdasf")
        notificationManager.handlePushMessage(RemoteMessage(bundle))
    }

    fun testPushSurvey() {
        // The success result is ignored, and only errors reach the user, as a message.
        val disposable = threadWrapper {
            pushManager.sendTestPushSurvey(
                    if (surveyObjectId.isNullOrEmpty()) null else surveyObjectId
            )
        }
                .subscribe({ }, {
                    viewState.showMessage(getString(R.string.err_unknown) + ": ${it.message}")
                })
        addDisposable(disposable)
        // finishChain runs right after subscribing, without waiting for the send to complete or
        // fail.
        if (pushSurveyCheckboxState) {
            router.finishChain()
        }
    }

    fun testPushPpe() {
        val disposable = threadWrapper {
            pushManager.sendTestPushPpe(
                    if (ppeObjectId.isNullOrEmpty()) null else ppeObjectId
            )
        }
                .subscribe({ }, {
                    viewState.showMessage(getString(R.string.err_unknown) + ": ${it.message}")
                })
        addDisposable(disposable)
        if (pushPpeCheckboxState) {
            router.finishChain()
        }
    }

    fun testPushHazard() {
        val disposable = threadWrapper {
            pushManager.sendTestPushHazard(
                    if (hazardObjectId.isNullOrEmpty()) null else hazardObjectId
            )
        }
                .subscribe({ }, {
                    viewState.showMessage(getString(R.string.err_unknown) + ": ${it.message}")
                })
        addDisposable(disposable)
        if (pushHazardCheckboxState) {
            router.finishChain()
        }
    }

    fun testPushImportant() {
        val disposable = threadWrapper {
            // Unlike the other test pushes, this one takes no object id.
            pushManager.sendTestPushImportant()
        }
                .subscribe({ }, {
                    viewState.showMessage(getString(R.string.err_unknown) + ": ${it.message}")
                })
        addDisposable(disposable)
        if (pushImportantCheckboxState) {
            router.finishChain()
        }
    }

    fun testPushVacation() {
        val disposable = threadWrapper {
            pushManager.sendTestPushVacation(
                    if (vacationObjectId.isNullOrEmpty()) null else vacationObjectId
            )
        }
                .subscribe({ }, {
                    viewState.showMessage(getString(R.string.err_unknown) + ": ${it.message}")
                })
        addDisposable(disposable)
        if (pushVacationCheckboxState) {
            router.finishChain()
        }
    }

    fun testPushNotification() {
        val disposable = threadWrapper {
            pushManager.sendTestPushNotification(
                    if (notificationObjectId.isNullOrEmpty()) null else notificationObjectId
            )
        }
                .subscribe({ }, {
                    viewState.showMessage(getString(R.string.err_unknown) + ": ${it.message}")
                })
        addDisposable(disposable)
        if (pushNotificationCheckboxState) {
            router.finishChain()
        }
    }

    /**
     * Each checkbox setter only stores the flag, which the matching testPush method reads when it
     * is called.
     */
    fun setCheckboxStateSurvey(checked: Boolean) {
        pushSurveyCheckboxState = checked
    }

    fun setCheckboxStatePpe(checked: Boolean) {
        pushPpeCheckboxState = checked
    }

    fun setCheckboxStateHazard(checked: Boolean) {
        pushHazardCheckboxState = checked
    }

    fun setCheckboxStateImportant(checked: Boolean) {
        pushImportantCheckboxState = checked
    }

    fun setCheckboxStateVacation(checked: Boolean) {
        pushVacationCheckboxState = checked
    }

    fun setCheckboxStateNotification(checked: Boolean) {
        pushNotificationCheckboxState = checked
    }

    /**
     * Each id setter stores the raw text, and the matching testPush method maps an empty value to
     * null.
     */
    fun onSurveyIdChanged(objectId: String) {
        surveyObjectId = objectId
    }

    fun onPpeIdChanged(objectId: String) {
        ppeObjectId = objectId
    }

    fun onHazardIdChanged(objectId: String) {
        hazardObjectId = objectId
    }

    fun onVacationIdChanged(objectId: String) {
        vacationObjectId = objectId
    }

    fun onNotificationIdChanged(objectId: String) {
        notificationObjectId = objectId
    }
}
