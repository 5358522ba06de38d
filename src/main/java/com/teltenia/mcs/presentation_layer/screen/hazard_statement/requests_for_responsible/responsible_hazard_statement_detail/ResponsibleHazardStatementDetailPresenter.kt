/*
 * Drives the detail screen of a hazard statement for the person responsible for it. It gets the
 * statement from the navigation data or loads it by id, shows it in the view, and turns button
 * clicks into confirm dialogs, navigation or server calls. Each server call shows progress while
 * it is subscribed. On success the returned statement replaces the cached one and the view is
 * refreshed; on failure an info dialog or the error state is shown. The id in
 * hazardStatementIdLong and the cached statement are the shared state, and actions that need them
 * do nothing while they are null.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_detail

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardGeneralRatingType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardTypeCode
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.detailed_profile.DetailedProfileFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit.ResponsibleHazardStatementEditFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardStatementNavigationData
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_search.HazardStatementSearchFragment
import com.teltenia.mcs.presentation_layer.screen.pdfview.PDFViewFragment

/**
 * The presenter receives only navigation data and talks to the screen through viewState, so view
 * calls made in init are issued before any view is shown.
 */
@InjectViewState
class ResponsibleHazardStatementDetailPresenter(
    navigationData: HazardStatementNavigationData?,
) :
    BasePresenter<ResponsibleHazardStatementDetailView>() {

    /**
     * Id used by the server calls; while it is null, approve, close and rating calls are skipped
     * and loadStatement shows an error instead.
     */
    private var hazardStatementIdLong: Long? = null
    /**
     * Last statement shown or returned by the server; it feeds editing, closing based on another
     * statement, the photo check for good ratings and the close button state.
     */
    private var hazardStatementLoaded: HazardStatement? = null

    /**
     * Rating picked in onGeneralRatingClicked, held until the cause dialog returns a text through
     * setLowGeneralRating.
     */
    private var lowRating: Int? = null

    /**
     * Starts true, so the first toggle passes false to the view and the second passes true again.
     */
    private var isVisibilityResponsible = true

    init {
        // The error state is cleared first, so the screen does not start in it.
        viewState.setErrorVisibility(false)
        // Push data and null navigation start no load and leave the view as it is.
        when (navigationData) {
            is HazardStatementNavigationData.ByStatementId -> {
                // Only the id is known here, so the statement is fetched from the server.
                hazardStatementIdLong = navigationData.id.toLong()
                loadStatement()
            }
            is HazardStatementNavigationData.ByStatement -> {
                // A full statement is shown at once without a request; if its id is null, approve,
                // close and rating calls later do nothing.
                hazardStatementIdLong = navigationData.hazardStatement.id?.toLong()
                displayStatementData(navigationData.hazardStatement)
            }
            is HazardStatementNavigationData.ByPushData, null -> Unit
        }
    }

    fun onEmployeeCardClicked(user: EmployeeSearchModel) {
        router.navigateTo(DetailedProfileFragment.getScreen(user))
    }

    fun onRdProceedApplicationButtonClick() {
        viewState.showProceedConfirmDialog()
    }

    /**
     * Opens a search screen for the current statement; its callback receives the picked statement
     * id and closes this one based on it. Nothing happens until a statement is cached.
     */
    fun onRdCloseApplicationBasedOnAnotherButtonClick() {
        hazardStatementLoaded?.let { statement ->
            router.navigateToWithHide(HazardStatementSearchFragment.getScreen(statement) { closeBasedOn(it) })
        }
    }

    fun onGeneralRatingClicked(rating: Int) {
        // Only the good rating goes straight to the photo check and the server; any other value
        // first asks the user for a cause.
        if (rating == HazardGeneralRatingType.getRatingIntByType(HazardGeneralRatingType.GOOD)) {
            processGoodRating()
        } else {
            lowRating = rating
            viewState.showGeneralRatingCauseDialog()
        }
    }

    /**
     * Uses the rating stored by onGeneralRatingClicked; if none was stored, the cause is dropped.
     */
    fun setLowGeneralRating(cause: String) {
        lowRating?.let { rating ->
            sendGeneralRating(rating, cause)
        }
    }

    /**
     * Asks the server to proceed the statement. On success the view's status comes from the
     * returned statement, which replaces the cached one, and the view scrolls to the top.
     */
    fun approveApplication() {
        hazardStatementIdLong?.let { id ->
            threadWrapper { hazardStatementManager.proceedHazardStatement(id) }
                .doOnSubscribe {
                    viewState.setProgressVisibility(true)
                }
                .doFinally {
                    viewState.setProgressVisibility(false)
                }
                .subscribe({ response ->
                    if (response.isSuccessful() && response.value != null) {
                        val statement = response.value!!
                        viewState.updateStatus(statement)
                        hazardStatementLoaded = statement
                        viewState.scrollToBeginning()
                    } else {
                        val error = response.error
                        // Extended API errors carry their own title and description; other errors
                        // give only a display message and no title.
                        val title = (error as? ApiError.AppExtendedError)?.title
                        val message = if (error is ApiError.AppExtendedError) error.description else error?.displayMessage
                        viewState.showInfoDialog(InfoDialog.Status.FAILED, title, message)
                    }
                }, { throwable ->
                    val message =
                        throwable.localizedMessage ?: getString(R.string.err_unknown)
                    // Errors thrown by the stream, rather than returned in the response, show
                    // their localized message or a generic text.
                    viewState.showInfoDialog(InfoDialog.Status.FAILED, message = message)
                })
                .also { addDisposable(it) }
        }
    }

    fun onRdEditApplicationButtonClick() {
        viewState.showEditConfirmDialog()
    }

    fun editApplication() {
        // Replaces this screen instead of pushing the edit screen on top, so this detail screen
        // leaves the back stack.
        hazardStatementLoaded?.let { statement ->
            router.replaceScreen(ResponsibleHazardStatementEditFragment.getScreen(statement))
        }
    }

    fun onRdCloseApplicationButtonClick() {
        viewState.showCloseConfirmDialog()
    }

    fun onChangeVisibilityResponsibleButtonClick() {
        isVisibilityResponsible = !isVisibilityResponsible
        viewState.changeVisibilityResponsible(isVisibilityResponsible)
    }

    /**
     * Same flow as approveApplication, but it calls closeHazardStatement.
     */
    fun closeApplication() {
        hazardStatementIdLong?.let { id ->
            threadWrapper { hazardStatementManager.closeHazardStatement(id) }
                .doOnSubscribe {
                    viewState.setProgressVisibility(true)
                }
                .doFinally {
                    viewState.setProgressVisibility(false)
                }
                .subscribe({ response ->
                    if (response.isSuccessful() && response.value != null) {
                        val statement = response.value!!
                        viewState.updateStatus(statement)
                        hazardStatementLoaded = statement
                        viewState.scrollToBeginning()
                    } else {
                        val error = response.error
                        val title = (error as? ApiError.AppExtendedError)?.title
                        val message = if (error is ApiError.AppExtendedError) error.description else error?.displayMessage
                        viewState.showInfoDialog(InfoDialog.Status.FAILED, title, message)
                    }
                }, { throwable ->
                    val message =
                        throwable.localizedMessage ?: getString(R.string.err_unknown)
                    viewState.showInfoDialog(InfoDialog.Status.FAILED, message = message)
                })
                .also { addDisposable(it) }
        }
    }

    private fun closeBasedOn(statementId: Int) {
        // Uses singleWrapper instead of threadWrapper and sends id 0 when no id is known. The
        // response holds a list, and only its first statement is used; its id goes into the
        // success text, or 0 if it has none.
        singleWrapper {
            hazardStatementManager.closeHazardStatementBasedOn(hazardStatementIdLong ?: 0L, statementId.toLong())
        }
            .doOnSubscribe {
                viewState.setProgressVisibility(true)
            }
            .doFinally {
                viewState.setProgressVisibility(false)
            }
            .subscribe({ response ->
                if (response.isSuccessful() && response.value != null) {
                    viewState.showInfoDialog(
                        InfoDialog.Status.SUCCESS,
                        getString(R.string.done_text),
                        getString(R.string.application_closed_based_on, response.value!!.first().id
                            ?: 0)
                    )
                    // The first returned statement becomes the cached one and refreshes the whole
                    // view and the close button. Approve and close update only the status.
                    displayStatementData(response.value!!.first())
                } else {
                    val error = response.error
                    val title = (error as? ApiError.AppExtendedError)?.title
                    val message = if (error is ApiError.AppExtendedError) error.description else error?.displayMessage
                    viewState.showInfoDialog(InfoDialog.Status.FAILED, title, message)
                }
            }, { throwable ->
                val message =
                    throwable.localizedMessage ?: getString(R.string.err_unknown)
                viewState.showInfoDialog(InfoDialog.Status.FAILED, message = message)
            })
            .also { addDisposable(it) }
    }

    fun onFAQClick() {
        // Opens a PDF bundled in the app assets.
        router.navigateTo(PDFViewFragment.getScreenFromAssets("application_zh_criteria.pdf"))
    }

    private fun loadStatement() {
        val statementId = hazardStatementIdLong
        // Reached only when no id was set; shows the generic error in place of content.
        if (statementId == null) {
            viewState.setError(getString(R.string.err_unknown))
            viewState.setErrorVisibility(true)
        } else {
            threadWrapper { hazardStatementManager.loadHazardStatement(statementId) }
                .doOnSubscribe {
                    viewState.setProgressVisibility(true)
                }
                .doFinally {
                    viewState.setProgressVisibility(false)
                }
                .subscribe({ response ->
                    if (response.isSuccessful() && response.value != null) {
                        displayStatementData(response.value!!)
                    } else {
                        // Load failures use the screen's error state, not a dialog, because
                        // nothing can be shown without the statement.
                        val message = response.error?.displayMessage
                            ?: getString(R.string.err_unknown)
                        viewState.setError(message)
                        viewState.setErrorVisibility(true)
                    }
                }, { throwable ->
                    viewState.setError(throwable.localizedMessage
                        ?: getString(R.string.err_unknown))
                    viewState.setErrorVisibility(true)
                })
                .also { addDisposable(it) }
        }
    }

    /**
     * A null statement still clears the cache and disables the close button, but the view is not
     * updated.
     */
    private fun displayStatementData(statement: HazardStatement?) {
        hazardStatementLoaded = statement
        statement?.let { viewState.updateView(it) }
        checkButtonEnabled()
    }

    private fun processGoodRating() {
        // A dangerous condition can't be rated good without photos
        if (hazardStatementLoaded?.hazardEventType?.getTypeCode() == HazardTypeCode.DANGEROUS_CONDITION) {
            // Null photos count as none. For example, a dangerous-condition statement with an
            // empty photo list gets the error dialog, and no request is sent.
            if (hazardStatementLoaded?.hazardPhotos.isNullOrEmpty()) {
                viewState.showInfoDialog(
                    InfoDialog.Status.FAILED,
                    getString(R.string.error),
                    getString(R.string.impossible_rating_error)
                )
                return
            }
        }
        sendGeneralRating(HazardGeneralRatingType.getRatingIntByType(HazardGeneralRatingType.GOOD))
    }

    /**
     * ratingComment is null for a good rating and the user's cause for a low one. On success only
     * the rating and comment go to the view; the cache is replaced and the close button rechecked.
     */
    private fun sendGeneralRating(rating: Int, ratingComment: String? = null) {
        hazardStatementIdLong?.let { id ->
            threadWrapper { hazardStatementManager.setGeneralRating(id, rating, ratingComment) }
                .doOnSubscribe {
                    viewState.setProgressVisibility(true)
                }
                .doFinally {
                    viewState.setProgressVisibility(false)
                }
                .subscribe({ response ->
                    if (response.isSuccessful() && response.value != null) {
                        val statement = response.value!!
                        viewState.setGeneralRating(statement.generalRating, statement.ratingComment)
                        hazardStatementLoaded = statement
                        checkButtonEnabled()
                    } else {
                        val error = response.error
                        val title = (error as? ApiError.AppExtendedError)?.title
                        val message = if (error is ApiError.AppExtendedError) error.description else error?.displayMessage
                        viewState.showInfoDialog(InfoDialog.Status.FAILED, title, message)
                    }
                }, { throwable ->
                    viewState.showInfoDialog(
                        InfoDialog.Status.FAILED,
                        message = throwable.localizedMessage ?: getString(R.string.err_unknown)
                    )
                })
                .also { addDisposable(it) }
        }
    }

    private fun checkButtonEnabled() {
        // With no cached statement the close button is disabled; otherwise the statement's isValid
        // decides.
        viewState.setCloseButtonEnabled(hazardStatementLoaded?.isValid() ?: false)
    }
}
