/*
 * Runs the screen for editing an existing hazard statement: it builds an edit request from the
 * given statement, fills the view from it, and then updates the request as the user changes
 * fields, mirroring several text fields into a copy of the statement. The location, classifier and
 * employee pickers are opened through the router and report back through callbacks that update
 * both the request and the view. The request reports required-field validity back to this
 * presenter, which turns the save button on or off; the listener is registered in init and removed
 * in onDestroy. Saving sends the request's edit map when changes were made; otherwise it shows a
 * dialog and returns to the detail screen.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_edit

import android.webkit.URLUtil
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardTypeCode
import com.teltenia.mcs.data_layer.model.AttachedFile
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.data_layer.request_body.hazard_statement.HazardRequestRequiredFieldChangeListener
import com.teltenia.mcs.data_layer.request_body.hazard_statement.HazardStatementRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.extension.toBase64
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail.HazardStatementDetailFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardGuiltyState
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_employee_search.HazardEmployeeSearchFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_classifier.SelectHazardClassifierFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_location.SelectHazardLocationFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The constructor accepts a null statement: then no request is built and the view shows the
 * default error instead of the filled fields.
 */
@InjectViewState
class HazardStatementEditPresenter(
    var hazardStatement: HazardStatement?
) : BaseFragmentPresenter<HazardStatementEditView>(),
    HazardRequestRequiredFieldChangeListener {
    /**
     * Every handler reaches the request through a safe call, so with a null request the handlers
     * leave the request alone and only some of them still update the view.
     */
    private var request: HazardStatementRequest? = null
    /**
     * The three location holders are always non-null after init, even when the statement has no
     * location, in which case their id and name are null; each is handed back to its picker as the
     * current selection.
     */
    private var selectedFacility: HazardLocation? = null
    private var selectedDivision: HazardLocation? = null
    private var selectedPlot: HazardLocation? = null
    private var selectedKind: HazardKind? = null

    /**
     * Hazard types offered by the type dialog; loadTypes appends to this list, while
     * loadTypesFromNetwork clears and refills it.
     */
    private val types = mutableListOf<HazardType>()

    /**
     * Flipped by onChangeVisibilityResponsibleButtonClick; init sets it to true, so the first
     * click sends false.
     */
    private var isVisibilityResponsible: Boolean = false

    init {
        request = hazardStatement?.let {
            HazardStatementRequest.editRequest(it, false)
        }

        selectedFacility = HazardLocation(
            id = hazardStatement?.locationDepth1?.id,
            name = hazardStatement?.locationDepth1?.name
        )

        selectedDivision = HazardLocation(
            id = hazardStatement?.locationDepth2?.id,
            name = hazardStatement?.locationDepth2?.name
        )

        selectedPlot = HazardLocation(
            id = hazardStatement?.locationDepth3?.id,
            name = hazardStatement?.locationDepth3?.name
        )

        isVisibilityResponsible = true

        // Progress is turned on here, and showFilledFields turns it straight back off.
        if (request != null) {
            // Registered before the fields are filled, so validity changes reported by the request
            // from then on reach the save button.
            request?.registerRequiredFieldChangeListener(this)
            viewState.setProgressVisibility(true)
            showFilledFields()
            loadTypes()
        } else
            viewState.setError(getString(R.string.default_error_message))
    }

    override fun onValidChange(isValid: Boolean) = viewState.setSaveButtonEnabled(isValid)

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops the request from calling back into this presenter after it
        // is destroyed.
        request?.unregisterRequiredFieldChangeListener(this)
    }

    fun onAttachedFilesChanged(files: List<MediaFile>) {
        // Save is turned off before the photo lists are rebuilt; only onValidChange turns it back
        // on.
        viewState.setSaveButtonEnabled(false)
        request?.also {
            // Files without a fileFullUrl are left out of the base64 list but are still passed to
            // setPhoto, so the two lists can differ in length.
            it.setBase64Photo(files
                .mapNotNull { file -> file.fileFullUrl?.let(::File)?.toBase64() }
                .toMutableList())
            it.setPhoto(files)
        }
    }

    fun onDateSelected(time: Long) {
        // Integer division from milliseconds to seconds drops the remainder: 90_500 becomes 90.
        request?.setDate(time / MILLIS_TO_SECONDS)
        viewState.updateDateView(time)
    }

    fun onTimeSelected(time: Long) {
        // Formats with a 24-hour clock in the device's default locale and time zone, so a selected
        // 14:05 is stored as "14:05".
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        request?.setTime(timeFormat.format(time))
        viewState.updateTimeView(time)
    }

    fun getPresentTypeCode(): HazardTypeCode? {
        return request?.getType()?.getTypeCode()
    }

    fun onPhoneNumberChanged(realPhoneNumber: String?, displayPhoneNumber: String?) {
        request?.also {
            it.setRealPhoneNumber(realPhoneNumber)
            // The display number is stored only when a real number is present; an empty or null
            // real number clears the phone, and the statement copy takes whatever the request then
            // returns.
            it.setPhone(if (realPhoneNumber.isNullOrEmpty()) null else displayPhoneNumber)
            hazardStatement = hazardStatement?.copy(detectionPersonPhone = it.getPhone())
        }
    }

    // *********** Блок выбора площадки **********
    fun onMreBtnFacilityClicked() {
        // The facility picker gets no parent id and cannot be cleared or set to "not selected";
        // the choice is stored and then applied through onFacilitySelected.
        router.navigateToWithHide(
            SelectHazardLocationFragment.getScreen(
                null,
                canBeCleared = false,
                isNotSelectedAvailable = false,
                R.string.choice_facility_title,
                selectedFacility
            ) { selectedFacility ->
                this.selectedFacility = selectedFacility
                onFacilitySelected(selectedFacility)
            }
        )
    }

    fun onMreBtnDivisionClicked() {
        // The division picker is limited to the facility currently in the request and, unlike the
        // facility picker, can be cleared.
        router.navigateToWithHide(
            SelectHazardLocationFragment.getScreen(
                request?.getFacilityID(),
                canBeCleared = true,
                isNotSelectedAvailable = true,
                R.string.select_division_title,
                selectedDivision
            ) { selectedDivision ->
                this.selectedDivision = selectedDivision
                onDivisionSelected(selectedDivision)
            }
        )
    }

    fun onMreBtnPlotClicked() {
        // The plot picker is limited to the division currently in the request.
        router.navigateToWithHide(
            SelectHazardLocationFragment.getScreen(
                request?.getDivisionID(),
                canBeCleared = true,
                isNotSelectedAvailable = true,
                R.string.choice_plot_title,
                selectedPlot
            ) { selectedPlot ->
                this.selectedPlot = selectedPlot
                onPlotSelected(selectedPlot)
            }
        )
    }

    fun onTypeSelected(type: HazardType) {
        request?.also {
            // The kind and classifier are cleared along with the new type, and the view's kind is
            // reset to match.
            it.setType(type)
            it.setKind(null)
            it.setClassifier(null)
            viewState.setHazardType(it.getType())
            viewState.setHazardKind(null)
        }
    }

    fun deleteKPBUserInfo(){
        // Clears the violator and company and marks the violator as not external.
        request?.setRuleBreaker(null)
        request?.setExternalUser(false)
        request?.setCompanyViolated(null)
    }

    fun onMreClassifierClicked() {
        request?.also {
            // The classifier screen starts from the current type's id and name; inside the
            // callback, `it` is the request, not the picked item.
            router.navigateToWithHide(
                SelectHazardClassifierFragment.getFirstClassifierSelectorScreen(
                    request?.getType()?.id,
                    request?.getType()?.name,
                    selectedKind,
                ) { kind ->
                    when (it.getTypeCode()) {
                        // For KPB and WITH_HAZARD the pick is stored as the kind, for every other
                        // type code as the classifier; the other field is nulled so only one of
                        // the two is ever set.
                        HazardTypeCode.KPB, HazardTypeCode.WITH_HAZARD -> {
                            it.setClassifier(null)
                            it.setKind(kind)
                            viewState.setHazardKind(it.getKind())
                        }
                        else -> {
                            it.setKind(null)
                            it.setClassifier(kind)
                            viewState.setHazardKind(it.getClassifier())
                        }
                    }
                })
        }
    }

    fun onChangeVisibilityResponsibleButtonClick() {
        isVisibilityResponsible = !isVisibilityResponsible
        viewState.changeVisibilityResponsible(isVisibilityResponsible)
    }

    fun onSetGuiltyButtonClicked() {
        // The employee picked in the search screen goes to onEmployeeSelect.
        val fragmentScreen = HazardEmployeeSearchFragment.showSearch { selectedEmployee ->
            onEmployeeSelect(selectedEmployee)
        }
        router.navigateToWithHide(fragmentScreen)
    }

    fun onAnotherKindChanged(text: String) {
        request?.setKindOther(text)
        // Each text handler also updates the statement copy, so returning to the detail view
        // without saving changes shows the current text.
        hazardStatement = hazardStatement?.copy(hazardEventKindOther = text)
    }

    fun onDescriptionChanged(text: String) {
        request?.setDescription(text)
        hazardStatement = hazardStatement?.copy(hazardDescription = text)
    }

    fun onEmployeesCountChanged(text: String) {
        // Empty or non-numeric text falls back to 0: "12" gives 12, while "" or "1a" gives 0.
        val value = text.toIntOrNull() ?: DEFAULT_WORKERS_COUNT_VALUE
        request?.setWorkersNumber(value)
        hazardStatement = hazardStatement?.copy(workersNumber = value)
    }

    fun onActionsChanged(text: String) {
        request?.setTakenAction(text)
        hazardStatement = hazardStatement?.copy(takenAction = text)
    }

    fun onCorrectiveMeasuresChanged(text: String) {
        request?.setCorrectiveMeasures(text)
        hazardStatement = hazardStatement?.copy(detectionPersonCorrectiveMeasures = text)
    }

    fun onStopWorkChanged(isWorkStopped: Boolean) {
        request?.setStopWork(isWorkStopped)
    }

    fun onGuiltyTypeChanged(isContractor: Boolean) {
        // Switching between contractor and employee wipes the violator and company, so values from
        // the other mode are not kept.
        request?.also {
            it.setExternalUser(isContractor)
            it.setRuleBreaker(null)
            it.setCompanyViolated(null)
        }
        if (isContractor)
            viewState.setGuiltyState(HazardGuiltyState.Contractor())
        else
            viewState.setGuiltyState(HazardGuiltyState.EmptyEmployee)
    }

    fun onMreBtnHazardTypeClicked() {
        // Shows whatever types have loaded so far, which can be an empty list.
        viewState.showSelectTypeDialog(types)
    }

    fun onContractorCompanyChanged(company: String?) {
        // The company and contractor name are recorded only while the request is marked as an
        // external user; otherwise the input is ignored.
        if (request?.getExternalUser() == true) {
            request?.setCompanyViolated(company)
            hazardStatement = hazardStatement?.copy(companyViolated = company)
        }
    }

    fun onContractorNameChanged(name: String?) {
        if (request?.getExternalUser() == true) {
            request?.setRuleBreaker(name)
            hazardStatement = hazardStatement?.copy(nameViolated = name)
        }
    }

    fun onSaveButtonClick() = viewState.showSaveConfirmDialog()

    fun saveApplication() {
        viewState.setProgressVisibility(true)
        // A null request or an unchanged request takes the no-edit path; only a request that
        // reports changes is sent.
        if (request?.checkWereChangesImplemented() == true)
            editRequest()
        else saveRequestWithoutEdit()
    }

    fun loadTypesFromNetwork() {
        // On success the list is replaced with the server's types; an unsuccessful response shows
        // the handled error message, and a thrown error shows its localized message.
        singleWrapper { hazardStatementManager.loadHazardTypes() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribe({ response ->
                if (response.isSuccessful && response.value != null)
                    response.value!!.let {
                        types.clear()
                        types.addAll(it)
                    }
                else
                    viewState.showMessage(getHandledMessage(response.error))
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            })
            .also(::addDisposable)
    }

    private fun showFilledFields() {
        // Photos are loaded in the background, while the text fields are filled at once.
        viewPreloadedPhotos()
        with(viewState) {
            setErrorVisibility(false)
            setProgressVisibility(false)
            fillFields()
        }
    }

    private fun loadTypes() {
        // Appends the manager's types to the list without clearing it first.
        threadWrapper { hazardStatementManager.getHazardTypes() }
            .subscribe({
                types.addAll(it)
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            })
            .also { addDisposable(it) }
    }

    private fun viewPreloadedPhotos() {
        // Each photo link is loaded and cached; links whose load yields no file are skipped, so
        // the list can be shorter than hazardPhotos.
        threadWrapper {
            val attachedPhotos = mutableListOf<MediaFile>()

            //Кладем в лист MediaFile на основе загруженных ранее фото, полученных при скачивании карточки
            hazardStatement?.hazardPhotos?.forEach { photoLink ->
                photoManager.loadAndCacheFile(photoLink)
                    .value
                    ?.let { file ->
                        attachedPhotos.add(
                            AttachedFile()
                                .apply {
                                    this.file = file
                                    // The title is guessed from the URL alone, with no content
                                    // disposition or MIME type given.
                                    title = URLUtil.guessFileName(photoLink, null, null)
                                    fileSize = file.length()
                                }
                        )
                    }
            }
            attachedPhotos
        }
            .doOnSubscribe { viewState.setAttachingFilesProgressBarVisibility(true) }
            .doAfterTerminate { viewState.setAttachingFilesProgressBarVisibility(false) }
            .subscribe({ mediaFiles ->
                mediaFiles?.also { attachedPhotos ->

                    val base64Array = attachedPhotos
                        .mapNotNull { file ->
                            file.fileFullUrl?.let(::File)?.toBase64()
                        }
                        .toMutableList()

                    // The current and pre-edit base64 photo lists start as the same list object
                    // built from the downloaded files.
                    request?.setPhoto(attachedPhotos)
                    request?.setBase64Photo(base64Array)
                    request?.setPreEditRequestBase64Photo(base64Array)
                }
                //В любом случае отрисовываем файлы
                viewState.initAttachFilesFragment(request?.getPhotos())
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            })
            .also { addDisposable(it) }
    }

    private fun onFacilitySelected(facility: HazardLocation) {
        request?.also {
            // The id -1 is stored as null; choosing a facility always clears the division and
            // plot, in the request and in the view, because they belong to the old facility.
            it.setFacilityID(if (facility.id == -1) null else facility.id)
            it.setDivisionID(null)
            it.setPlotID(null)
        }
        with(viewState) {
            setFacility(facility)
            setDivision(null)
            setPlot(null)
        }
    }

    private fun onDivisionSelected(division: HazardLocation) {
        request?.also {
            // A new division clears the plot, which belongs to the previous division; -1 is stored
            // as null.
            it.setDivisionID(if (division.id == -1) null else division.id)
            it.setPlotID(null)
        }
        with(viewState) {
            setDivision(division)
            setPlot(null)
        }
    }

    private fun onPlotSelected(plot: HazardLocation) {
        request?.also {
            // The plot is the lowest level, so nothing below it is reset.
            it.setPlotID(if (plot.id == -1) null else plot.id)
        }
        viewState.setPlot(plot)
    }

    private fun onEmployeeSelect(employee: EmployeeSearchModel?) {
        request?.also {
            // Picks apply only when the violator is an internal employee; the employee's
            // bitrixUserId is stored as a string, and a missing employee or id leaves the violator
            // null, shows the empty state and an error message.
            if (!it.getExternalUser()) {
                it.setRuleBreaker(employee?.bitrixUserId?.toString())
                if (employee != null && employee.bitrixUserId != null)
                    viewState.setGuiltyState(HazardGuiltyState.Employee(employee))
                else {
                    viewState.setGuiltyState(HazardGuiltyState.EmptyEmployee)
                    viewState.showMessage(getString(R.string.hazard_no_bitrix_id_error_message))
                }
            }
        }
    }

    private fun backToViewMode(editedHazardStatement: HazardStatement?) {
        // Navigates only when a statement is present, replacing the edit screen with the detail
        // screen for that statement.
        val fragmentScreen = editedHazardStatement?.let { HazardStatementDetailFragment.getScreenByStatement(it) }
        if (fragmentScreen != null)
            router.replaceScreen(fragmentScreen)
    }

    // Изменений нет — просто возвращаемся к просмотру заявки
    private fun saveRequestWithoutEdit() {
        viewState.setProgressVisibility(false)
        // Returns to the detail view with the local copy, which holds the mirrored text edits.
        viewState.showNoEditsInfoDialog {
            backToViewMode(hazardStatement)
        }
    }

    private fun editRequest() {
        // Sends only when both the edit map and the statement id exist; the id is widened to Long
        // for the manager call.
        request?.requestMapForEditing?.let { editRequestMap ->
            hazardStatement?.id?.let { statementId ->
                threadWrapper { hazardStatementManager.editHazardStatement(statementId.toLong(), editRequestMap) }
                    .doFinally { viewState.setProgressVisibility(false) }
                    .subscribe({ response ->
                        if (response.isSuccessful && response.value != null)
                            // On success the server's returned statement is shown in the detail
                            // view.
                            backToViewMode(response.value)
                        else {
                            val error = response.error
                            // An AppExtendedError supplies both a title and a description; any
                            // other error gives no title and its displayMessage, or nothing if the
                            // error is null.
                            val title =
                                if (error is ApiError.AppExtendedError) error.title
                                else null
                            val description =
                                if (error is ApiError.AppExtendedError) error.description
                                else error?.displayMessage

                            viewState.showInfoDialog(
                                InfoDialog.Status.FAILED,
                                title,
                                description
                            )
                        }
                    }, {
                        // Thrown errors show their localized message, or the generic unknown-error
                        // text when there is none.
                        viewState.showMessage(
                            it.localizedMessage ?: getString(R.string.err_unknown)
                        )
                    })
                    .also { addDisposable(it) }
            }
        }
    }

    companion object {
        private const val DEFAULT_WORKERS_COUNT_VALUE = 0
        private const val MILLIS_TO_SECONDS = 1000
    }
}
