/*
 * Drives the food profile screen: on creation it reads the stored division, then loads carts and
 * the profile, and turns user actions into view commands, navigation or server calls. Profile
 * edits and report requests go through foodManager as RxJava singles that show progress while they
 * run and turn errors into messages. Email and phone come from the loaded profile and change only
 * after the server accepts an edit. The report year and month are picked in two dialogs, and both
 * must be chosen before a report can be requested.
 */
package com.teltenia.mcs.presentation_layer.screen.food.profile

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.request_body.food.FoodProfileDetailsChangeRequest
import com.teltenia.mcs.data_layer.request_body.food.FoodReportRequest
import com.teltenia.mcs.presentation_layer.base.food_bottom_cart_fragment.BottomCartPresenter
import com.teltenia.mcs.presentation_layer.screen.food.cart_list.CartListFragment
import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryFragment
import com.teltenia.mcs.presentation_layer.screen.zni.webview.ZniWebViewFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.DateFormatSymbols
import java.time.Month
import java.time.Year
import java.time.format.TextStyle
import java.util.Locale

@InjectViewState
class ProfilePresenter(private val navigationData: ProfileFragmentNavData?) :
    BottomCartPresenter<ProfileView>() {

    /**
     * Chosen report year, null until onYearChosen; together with reportMonth it decides whether
     * the request button is enabled.
     */
    private var reportYear: Int? = null
    /**
     * Upper-case English month name sent in the report request, not the localized name shown to
     * the user.
     */
    private var reportMonth: String? = null
    /**
     * Set from the loaded profile and after an accepted email edit; it prefills the edit dialog
     * and is required before a report request.
     */
    private var userEmail: String? = null
    /**
     * Set from the loaded profile and after an accepted phone edit; it prefills the phone edit
     * dialog.
     */
    private var userPhone: String? = null

    /**
     * Division must load first: getProfile and updateProfile read divisionId and return
     * without a request when it is null.
     */
    init {
        loadDivisionId()
        getCarts()
        getProfile()
    }

    fun onSwipeRefresh() {
        // Reloads carts and profile; neither call waits for its response before returning.
        viewState.setIsRefreshing(true)
        getCarts()
        getProfile()
        viewState.setIsRefreshing(false)
    }

    fun onPhoneCallClicked(phoneNumber: String?) {
        viewState.makeCall(phoneNumber)
    }

    fun onEmailCopyClicked(email: String?) {
        viewState.copyText(email)
    }

    fun onBenefitsLinkClicked() {
        router.navigateTo(
            ZniWebViewFragment.getScreen(
                getString(R.string.benefits_link),
                userManager.oauthToken?.accessToken ?: ""
            )
        )
    }

    fun onReceiveRequestButtonClicked(receiveMonthlyReports: Boolean) {
        // Only the switch value is set, so on success updateProfile stores neither email nor
        // phone.
        updateProfile(FoodProfileDetailsChangeRequest(receiveMonthlyReports = receiveMonthlyReports))
    }

    fun onHelpLinkClicked() {
        router.navigateTo(
            ZniWebViewFragment.getScreen(
                HELP_LINK_VALUE,
                userManager.oauthToken?.accessToken ?: ""
            )
        )
    }

    fun onBenefitClicked(description: String?) {
        viewState.showAlert(description)
    }

    fun onChooseYearClicked() {
        val currentYear = Year.now().value
        // Example: when the current year is YEAR + 2, the dialog gets three strings, newest first:
        // YEAR + 2, YEAR + 1, YEAR.
        val yearList = (YEAR..currentYear)
            .toList()
            .sortedByDescending { it }
            .map { it.toString() }
        viewState.showChooseReportYearDialog(yearList)
    }

    fun onYearChosen(year: String) {
        reportYear = year.toInt()
        viewState.setReportYear(year)
        setRequestReportButtonEnabled()
    }

    fun onChooseMonthClicked() {
        val months = ArrayList<String>()
        // Builds twelve standalone month names in the device locale, January first, following the
        // same order as the zero-based month array used in onMonthChosen.
        for (i in FIRST_MONTH..LAST_MONTH) {
            months.add(Month.of(i).getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()))
        }
        viewState.showChooseReportMonthDialog(months)
    }

    fun onMonthChosen(month: String, monthNumber: Int) {
        // monthNumber is a zero-based index into the US month names, so 0 gives JANUARY and 2
        // gives MARCH; this fixed name goes to the server while the localized one is shown.
        reportMonth = DateFormatSymbols(Locale.US).months.map { it.uppercase(Locale.ROOT) }[monthNumber]
        viewState.setReportMonth(month)
        setRequestReportButtonEnabled()
    }

    fun onRequestReportClicked() {
        // A missing email and a missing division both stop the request with the same set-email
        // alert.
        val email = userEmail ?: run {
            viewState.showAlert(getString(R.string.set_email))
            return
        }
        val divisionId = divisionId ?: run {
            viewState.showAlert(getString(R.string.set_email))
            return
        }
        // reportYear and reportMonth are forced non-null here; the request button is enabled only
        // once both are chosen.
        addDisposable(
            singleWrapper { foodManager.getReport(divisionId, FoodReportRequest(reportYear!!, reportMonth!!, email)) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ result ->
                    if (result.isSuccessful && result.value != null) {
                        // Success needs a non-null value as well as a successful result; otherwise
                        // the handled error text is shown.
                        viewState.showAlert(getString(R.string.report_sent_hint))
                    } else {
                        viewState.showMessage(getHandledMessage(result.error))
                    }
                }, { throwable ->
                    viewState.showMessage(throwable.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    fun onEditPhoneClicked() {
        // The phone edit dialog opens only from the confirmation callback.
        viewState.showEditConfirmationDialog(getString(R.string.change_phone_number_confirmation)) {
            onEditPhoneConfirmed()
        }
    }

    private fun onEditPhoneConfirmed() {
        viewState.showEditPhoneDialog(userPhone)
    }

    fun editPhone(phone: String) {
        // Stored only once the server accepts it.
        updateProfile(FoodProfileDetailsChangeRequest(phone = phone))
    }

    fun onEditEmailClicked() {
        viewState.showEditConfirmationDialog(getString(R.string.change_email_confirmation)) {
            onEditEmailConfirmed()
        }
    }

    private fun onEditEmailConfirmed() {
        viewState.showEditEmailDialog(userEmail)
    }

    fun editEmail(email: String) {
        // Stored only once the server accepts it. onRequestReportClicked sends to the stored
        // address.
        updateProfile(FoodProfileDetailsChangeRequest(email = email))
    }

    fun onBasketBtnClicked() {
        App.router.navigateTo(CartListFragment.getScreen(divisionId ?: ""))
    }

    fun onHistoryBtnClicked() {
        App.router.navigateTo(OrderHistoryFragment.getScreen(null, divisionId ?: "", ""))
    }

    private fun updateProfile(profileChangeRequest: FoodProfileDetailsChangeRequest) {
        // Without a division no request is sent and nothing changes, including the reports switch.
        val divisionId = divisionId ?: return

        addDisposable(
            singleWrapper { foodManager.editProfile(divisionId, profileChangeRequest) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ result ->
                    if (result.isSuccessful && result.value != null) {
                        // Only fields set in the request are stored and pushed to the view; a
                        // switch-only update changes neither.
                        profileChangeRequest.email?.let {
                            userEmail = it
                            viewState.setEmail(it)
                        }
                        profileChangeRequest.phone?.let {
                            userPhone = it
                            viewState.setPhone(it)
                        }
                    } else {
                        viewState.showMessage(getHandledMessage(result.error))
                        // Reverts the receive-reports switch the user already flipped. This runs
                        // only when the failed update changed that setting.
                        if (profileChangeRequest.receiveMonthlyReports != null) {
                            viewState.switchReceiveRequestButton()
                        }
                    }
                }, { throwable ->
                    viewState.showMessage(throwable.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    private fun setRequestReportButtonEnabled() {
        // Example: a chosen year with a month that is still null keeps the button disabled.
        viewState.setRequestReportButtonEnabled(reportMonth != null && reportYear != null)
    }

    private fun loadDivisionId() {
        // Reads the division synchronously from foodManager; with no stored division, divisionId
        // becomes null.
        val division = foodManager.loadDivision()
        divisionId = division?.id
    }

    private fun getProfile() {
        val divisionId = divisionId ?: return

        addDisposable(
            singleWrapper { foodManager.getProfile(divisionId) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ result ->
                    if (result.isSuccessful && result.value != null) {
                        viewState.showProfileData(result.value)
                        // The email and phone kept here are used for report requests and to
                        // prefill the edit dialogs.
                        userEmail = result.value.email
                        userPhone = result.value.phone
                        // Highlights are applied after each successful load; with no navigation
                        // data, neither field is highlighted.
                        viewState.highlightPhone(navigationData?.highlightPhone ?: false)
                        viewState.highlightEmail(navigationData?.highlightEmail ?: false)
                    } else {
                        viewState.showMessage(getHandledMessage(result.error))
                    }
                }, { throwable ->
                    viewState.showMessage(throwable.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    companion object {
        /**
         * First year offered in the report year list.
         */
        private const val YEAR: Int = 2021
        private const val FIRST_MONTH: Int = 1
        private const val LAST_MONTH: Int = 12
        private const val HELP_LINK_VALUE = "https://portal.example/workgroups/"
    }
}
