/*
 * Runs the form for creating a new hazard statement. The presenter owns one
 * HazardStatementRequest, and each view callback writes one field into it. The presenter also
 * listens to that request, so required-field validity drives the send button. Picker and search
 * screens return their choices through callbacks that update the request, the view and the saved
 * defaults. Facility, division and plot form a chain in which a new parent clears its children,
 * and the last choices are restored when the form opens. Sending turns the request into a map,
 * shows progress, and on success shows a dialog and leaves the screen.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.hazard_statement_new

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardTypeCode
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.data_layer.request_body.hazard_statement.HazardRequestRequiredFieldChangeListener
import com.teltenia.mcs.data_layer.request_body.hazard_statement.HazardStatementRequest
import com.teltenia.mcs.domain_layer.manager.app_review_manager.AppReviewHelper
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.extension.toBase64
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardGuiltyState
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_employee_search.HazardEmployeeSearchFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_classifier.SelectHazardClassifierFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_location.SelectHazardLocationFragment
import com.teltenia.mcs.presentation_layer.screen.pdfview.PDFViewFragment

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.LazyThreadSafetyMode

/**
 * The constructor sets the form up only when type is non-null; with a null type it just shows the
 * default error and leaves the request unconfigured.
 */
@InjectViewState
class HazardStatementNewPresenter(val type: HazardType?) :
    BaseFragmentPresenter<HazardStatementNewView>(), HazardRequestRequiredFieldChangeListener {

    /**
     * Current user from userManager.me, null until updateApplicant succeeds;
     * onSetMeResponsibleChanged relies on it.
     */
    private var applicant: User? = null
    /**
     * Employee the statement is written for; it is only set when the picked employee has a
     * bitrixUserId.
     */
    private var ppEmployee: EmployeeSearchModel? = null
    /**
     * The single request that every handler mutates and sendRequest finally turns into a map.
     */
    private val request: HazardStatementRequest = HazardStatementRequest.createNewRequest()
    /**
     * Read lazily from the request, so it only sees the type if first accessed after setType in
     * init; NONE mode means no synchronization.
     */
    private val hazardTypeCode: HazardTypeCode? by lazy(LazyThreadSafetyMode.NONE) { request.getTypeCode() }
    /**
     * The four selected values are handed back to the picker screens as preselections and are
     * restored from saved values at init.
     */
    private var selectedFacility: HazardLocation? = null
    private var selectedDivision: HazardLocation? = null
    private var selectedPlot: HazardLocation? = null
    private var selectedKind: HazardKind? = null

    companion object {
        /**
         * Divisor for epoch millis in onDateSelected; integer division drops the remainder, e.g.
         * 12_345 ms becomes 12 s.
         */
        const val MILLIS_TO_SECONDS = 1000
    }

    init {
        if (type != null) {
            // The listener is registered before the setters below, so any validity change they
            // cause already reaches onValidChange.
            request.registerRequiredFieldChangeListener(this)
            request.setType(type)
            updateApplicant()
            updateSetMeResponsibleButton()
            updateFormBasedOnType()
            // Anonymity is read back from the request after setType rather than assumed.
            viewState.updatePersonLayoutVisibility(request.getAnonymousity().not())
            // One timestamp feeds both date and time so the two fields agree.
            val currentDate = System.currentTimeMillis()
            onDateSelected(currentDate)
            onTimeSelected(currentDate)
            viewState.updatePhoneNumber(hazardStatementManager.getSavedPhoneNumber())
            checkForSavedLocations()
        } else {
            // Nothing else is initialised in this branch, so the form stays empty.
            viewState.showMessage(getString(R.string.default_error_message))
        }
    }

    override fun onValidChange(isValid: Boolean) {
        // This is the only place that enables the send button; the attachment handlers only ever
        // disable it.
        viewState.setSendButtonEnabled(isValid)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The request stops calling back into this presenter once it is destroyed.
        request.unregisterRequiredFieldChangeListener(this)
    }

    fun onDateSelected(time: Long) {
        this.request.setDate(time / MILLIS_TO_SECONDS)
        viewState.updateDateView(time)
    }

    fun onTimeSelected(time: Long) {
        // Only the 24-hour clock part is kept, e.g. "14:05"; the date part is set separately in
        // seconds.
        val timeString = SimpleDateFormat("HH:mm", Locale.getDefault()).format(time)
        request.setTime(timeString)
        viewState.updateTimeView(time)
    }

    fun onAnotherKindTextChanged(text: String) {
        request.setKindOther(text)
    }

    fun onSelectHazardKindButtonClicked() {
        val typeId = type?.id
        val typeName = type?.name
        // The kind picker needs both the type id and the type name, otherwise the click does
        // nothing.
        if (typeName != null && typeId != null) {
            SelectHazardClassifierFragment
                .getFirstClassifierSelectorScreen(typeId, typeName, selectedKind) {
                    this.request.setKind(it)
                    // The view shows the kind as the request reports it, and selectedKind
                    // preselects this kind the next time the picker opens.
                    viewState.setHazardKind(this.request.getKind())
                    selectedKind = it
                }
                .let { router.navigateToWithHide(it) }
        }
    }

    fun onFacilityButtonClicked() {
        // Facilities have no parent id, and picking one resets division and plot through
        // onFacilitySelected.
        router.navigateToWithHide(
            SelectHazardLocationFragment.getScreen(
                null,
                false,
                false,
                R.string.choice_facility_title,
                selectedFacility
            ) {
                selectedFacility = it
                onFacilitySelected(it)
            }
        )
    }

    fun onDivisionButtonCLicked() {
        // The division list is scoped to the facility ID currently in the request, which is null
        // when no facility is set.
        router.navigateToWithHide(
            SelectHazardLocationFragment.getScreen(
                request.getFacilityID(),
                true,
                true,
                R.string.select_division_title,
                selectedDivision
            ) {
                selectedDivision = it
                onDivisionSelected(it)
            }
        )
    }

    fun onPlotButtonCLicked() {
        // The plot list is scoped to the division ID currently in the request.
        router.navigateToWithHide(
            SelectHazardLocationFragment.getScreen(
                request.getDivisionID(),
                true,
                true,
                R.string.choice_plot_title,
                selectedPlot
            ) {
                selectedPlot = it
                onPlotSelected(it)
            }
        )
    }

    /**
     * Срабатывает при переключении состояния switch анонимности.
     * [isAnonymous] true - анонимно
     *               false - не анонимно
     */
    fun onAnonymousChanged(isAnonymous: Boolean) {
        // Any real phone number is dropped whenever anonymity toggles, and both person layouts
        // follow the non-anonymous state.
        request.setRealPhoneNumber(null)
        request.setAnonymousity(isAnonymous)
        viewState.updatePersonLayoutVisibility(request.getAnonymousity().not())
        viewState.updatePpButtonLayoutVisibility(request.getAnonymousity().not())
    }

    /**
     * Срабатывает при переключении состояния switch "Пишу ПП".
     * [isPPVisible] true - ПП
     *               false - сам заявитель
     */
    fun onPpChanged(isPPVisible: Boolean) {
        // Turning PP off puts the current user back as applicant and sender. Turning it on shows the
        // chosen PP employee, which may still be null, and sends from him again.
        if (isPPVisible.not()) {
            request.setFrom(null)
            updateApplicant()
        } else {
            // Restores the PP employee's id as sender; if no employee was chosen this is null.
            request.setFrom(ppEmployee?.bitrixUserId)
            viewState.updateApplicantPpView(ppEmployee)
        }
        with(viewState) {
            // The employee chooser is shown only in PP mode, and the anonymity switch only outside
            // it.
            updateChooseEmployeeButtonVisible(isPPVisible)
            updateAnonymousLayoutVisible(isPPVisible.not())
        }
    }

    /**
     * Срабатывает при переключении состояния switch типа нарушителя.
     * [isContractor] true - Подрядчик
     *                false - Сотрудник
     */
    fun onGuiltyTypeChanged(isContractor: Boolean) {
        with(request) {
            setExternalUser(isContractor)
            // Breaker and company are cleared so values typed in one mode do not survive into the
            // other.
            setRuleBreaker(null)
            setCompanyViolated(null)
        }

        if (isContractor) {
            viewState.setGuiltyState(HazardGuiltyState.Contractor())
        } else {
            viewState.setGuiltyState(HazardGuiltyState.EmptyEmployee)
        }
    }

    fun onStopWorkChanged(isWorkStopped: Boolean) {
        viewState.isFixedOnSpotVisible(isWorkStopped.not())
        viewState.setStopWorkingHintVisibility(isWorkStopped)
        request.setStopWork(isWorkStopped)
    }

    fun onSetMeResponsibleChanged(amIResponsible: Boolean) {
        // The inner let yields Unit only when a bitrixUserId exists, so the run branch fires when
        // either applicant or its id is null. Example: responsibles [5] and my id 7 give [5, 7]
        // when on and [5] when off, without duplicates.
        applicant?.let { bitrixId ->
            bitrixId.bitrixUserId?.toInt()?.let {
                val responsibles = request.getResponsibles()
                if(amIResponsible) {
                    if(responsibles.contains(it).not()) {
                        request.setResponsibles(responsibles + it)
                    }
                } else {
                    if(responsibles.contains(it)) {
                        request.setResponsibles(responsibles - it)
                    }
                }
            }
        } ?: run {
            // Only switching on is rejected; the switch is turned back off together with the
            // message.
            if(amIResponsible) {
                with(viewState) {
                    showMessage(getString(R.string.hazard_no_bitrix_id_error_message))
                    turnOffSetMeResponsibleSwitch()
                }
            }
        }
    }

    fun onSetPPResponsibleChanged(isPPResponsible: Boolean) {
        // Mirrors the "me" handler for the PP employee but silently does nothing when there is no
        // employee or id.
        ppEmployee?.let { pp ->
            pp.bitrixUserId?.let {
                val contains = request.getResponsibles().contains(it)
                if(isPPResponsible) {
                    if(contains.not()) {
                        request.setResponsibles(request.getResponsibles() + it)
                    }
                } else {
                    if(contains) {
                        request.setResponsibles(request.getResponsibles() - it)
                    }
                }
            }
        }
    }

    fun onFixedOnTheSpotChanged(isFixedOnTheSpot: Boolean) {
        // Being fixed on the spot and stopping work exclude each other on screen.
        viewState.isStopWorkingSwitchVisible(isFixedOnTheSpot.not())
        request.setFixedOnTheSpot(isFixedOnTheSpot)
        // The report photo container exists only for dangerous conditions.
        if(hazardTypeCode == HazardTypeCode.DANGEROUS_CONDITION) {
            viewState.setFixedOnTheSpotPhotosContainerVisibility(isFixedOnTheSpot)
        }
        if(isFixedOnTheSpot.not()) {
            // Un-fixing discards both report photo lists so they are not sent.
            request.setReportPhoto(listOf())
            request.setBase64ReportPhoto(listOf())
        }
    }

    fun onChooseEmployeeButtonClicked() {
        // Both employee searches open the same screen; only the callback differs.
        router.navigateToWithHide(
            HazardEmployeeSearchFragment.showSearch(::onPpEmployeeSelect)
        )
    }

    fun onSetGuiltyButtonClicked() {
        router.navigateToWithHide(
            HazardEmployeeSearchFragment.showSearch(::onGuiltyEmployeeSelect)
        )
    }

    fun onPhoneNumberChanged(realPhoneNumber: String?, displayPhoneNumber: String?) {
        request.setRealPhoneNumber(realPhoneNumber)
        // The display number is stored only with a non-empty real number, e.g. "" gives a null
        // phone.
        request.setPhone(if(realPhoneNumber.isNullOrEmpty())
            null
        else
            displayPhoneNumber)
        if (request.isPhoneNumberValid())
            // The number is kept for the next form only when the request accepts it as valid.
            hazardStatementManager.savePhoneNumber(realPhoneNumber)
    }

    fun onContractorCompanyNameChanged(text: String? = null) {
        // Ignored in employee mode, where the rule breaker holds the id set by
        // onGuiltyEmployeeSelect.
        if (request.getExternalUser())
            request.setCompanyViolated(text)
    }

    fun onContractorNameChanged(text: String? = null) {
        if (request.getExternalUser())
            request.setRuleBreaker(text)
    }


    fun onDescriptionChanged(text: String) {
        request.setDescription(text)
    }

    fun onEmployeesCountChanged(count: Int?) {
        request.setWorkersNumber(count)
    }

    fun onActionsChanged(text: String) {
        request.setTakenAction(text)
    }

    fun onCorrectiveMessagesChanged(text: String) {
        request.setCorrectiveMeasures(text)
    }

    fun onAttachedFilesChanged(files: List<MediaFile>) {
        // Disabled until onValidChange re-enables it.
        viewState.setSendButtonEnabled(false)
        // Files without fileFullUrl are skipped in the base64 list but kept in the photo list, so
        // the two lists can differ in length.
        request.setBase64Photo(files.mapNotNull { it.fileFullUrl?.let { url -> File(url).toBase64() } })
        request.setPhoto(files)
    }

    fun onAttachedPerformanceReportPhotosChanged(files: List<MediaFile>) {
        viewState.setSendButtonEnabled(false)
        request.setBase64ReportPhoto(files.mapNotNull { it.fileFullUrl?.let { url -> File(url).toBase64() } })
        request.setReportPhoto(files)
    }

    fun onSendRequestButtonClicked() {
        // The progress indicator is hidden again only on failure; on success the screen exits.
        viewState.setCreateButtonProgressVisibility(true)
        sendRequest()
    }

    fun onStopWorkFAQClick() {
        router.navigateTo(
            PDFViewFragment.getScreenFromAssets(
                "work_stop_manual.pdf"
            )
        )
    }

    fun getSelectedPhotos(): List<MediaFile> = request.getPhotos()

    fun getPerformanceReportPhotos(): List<MediaFile> = request.getReportPhotos()

    private fun checkForSavedLocations() {
        // The order matches the location chain: facility, then division, then plot.
        checkForSavedFacility()
        checkForSavedDivision()
        checkForSavedPlot()
    }

    private fun checkForSavedFacility() {
        val facilityName = hazardStatementManager.getFacilityName()
        val facilityId = hazardStatementManager.getFacilityId()
        val hazardLocation = HazardLocation(
            id = facilityId,
            name = facilityName
        )
        // A null or -1 saved id leaves the request unset, but the saved name still reaches the
        // selection and the view.
        hazardLocation.id?.let {
            if (it != -1)
                request.setFacilityID(it)
        }
        selectedFacility = hazardLocation
        viewState.setFacility(hazardLocation)

    }

    private fun checkForSavedDivision() {
        val departmentName = hazardStatementManager.getDepartmentName()
        val departmentId = hazardStatementManager.getDepartmentId()
        val hazardLocation = HazardLocation(
            id = departmentId,
            name = departmentName
        )
        hazardLocation.id?.let {
            if (it != -1)
                request.setDivisionID(it)
        }
        selectedDivision = hazardLocation
        viewState.setDivision(
            hazardLocation
        )
    }

    private fun checkForSavedPlot() {
        val plotName = hazardStatementManager.getPlotName()
        val plotId = hazardStatementManager.getPlotId()
        val hazardLocation = HazardLocation(
            id = plotId,
            name = plotName
        )
        hazardLocation.id?.let {
            if (it != -1)
                request.setPlotID(it)
        }
        selectedPlot = hazardLocation
        viewState.setPlot(
            hazardLocation
        )
    }

    private fun onPpEmployeeSelect(employee: EmployeeSearchModel?) {
        // Without a bitrixUserId the employee is rejected with a message and the previous PP
        // choice stays.
        employee?.bitrixUserId?.let { bitrixId ->
            this.request.setFrom(bitrixId)
            this.ppEmployee = employee
            with(viewState) {
                updateApplicantPpView(visibleApplicant = employee)
                updateSetPpResponsibleButton(pp = employee)
                updatePpResponsibleLinearLayoutVisibility(isVisible = true)
            }
        } ?: viewState.showMessage(getString(R.string.hazard_no_bitrix_id_error_message))
    }

    private fun onGuiltyEmployeeSelect(employee: EmployeeSearchModel?) {
        // Contractor mode takes the breaker as free text, so picks are ignored.
        if (request.getExternalUser()) return
        // The breaker is the employee's id as a string, or null when it is missing.
        request.setRuleBreaker(employee?.bitrixUserId?.toString())
        employee?.bitrixUserId?.let {
            viewState.setGuiltyState(HazardGuiltyState.Employee(employee))
        } ?: with(viewState) {
            setGuiltyState(HazardGuiltyState.EmptyEmployee)
            showMessage(getString(R.string.hazard_no_bitrix_id_error_message))
        }
    }

    private fun updateApplicant() {
        // The result's value may be null, which shows the default error instead of updating the
        // applicant.
        addDisposable(threadWrapper { userManager.me }.subscribe(
            {
                val user = it.value
                if(user != null) {
                    applicant = user
                    viewState.updateApplicantView(user)
                } else {
                    viewState.showMessage(getString(R.string.default_error_message))
                }
            },
            {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            }
        ))
    }

    private fun updateSetMeResponsibleButton() {
        // Loads the same user a second time, separately, just to set up the "me responsible"
        // button.
        addDisposable(threadWrapper { userManager.me }.subscribe(
            {
                val user = it.value
                if(user != null) {
                    viewState.updateSetMeResponsibleButton(user)
                } else {
                    viewState.showMessage(getString(R.string.default_error_message))
                }
            },
            {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            }
        ))
    }

    private fun updateFormBasedOnType() {
        with(viewState) {
            // WITH_HAZARD reuses the without-hazard description and adds the workers count. Null
            // or unlisted codes keep the default form.
            when (hazardTypeCode) {
                HazardTypeCode.WITHOUT_HAZARD -> updateDescriptionText(R.string.danger_description_without_hazard)
                HazardTypeCode.WITH_HAZARD -> {
                    updateDescriptionText(R.string.danger_description_without_hazard)
                    showEmployeesCount()
                }
                HazardTypeCode.KPB -> showGuiltyFields(true)
                HazardTypeCode.DANGEROUS_ACTION -> {
                    showGuiltyFields(false)
                    showFixedOnTheSpotLinearLayout()
                }
                HazardTypeCode.DANGEROUS_CONDITION -> {
                    showFixedOnTheSpotLinearLayout()
                }
                else -> {}
            }
        }
    }

    private fun onFacilitySelected(facility: HazardLocation) {
        // -1 becomes null in the request (id 12 stays 12), but storage below keeps the raw id.
        if(facility.id == null || facility.id != -1)
            request.setFacilityID(facility.id)
        else
            request.setFacilityID(null)
        // Children are cleared in the request, the view and storage so a division or plot from
        // another facility cannot remain.
        request.setDivisionID(null)
        request.setPlotID(null)
        with(viewState) {
            setFacility(facility)
            setDivision(null)
            setPlot(null)
        }
        with(hazardStatementManager) {
            saveFacilityId(facility.id)
            saveFacilityName(facility.name)
            saveDepartmentId(null)
            saveDepartmentName(null)
            savePlotId(null)
            savePlotName(null)
        }
    }

    private fun onDivisionSelected(division: HazardLocation) {
        // Same -1 mapping as for facility; only the plot is cleared.
        if(division.id == null || division.id != -1)
            request.setDivisionID(division.id)
        else
            request.setDivisionID(null)
        request.setPlotID(null)
        viewState.setDivision(division)
        viewState.setPlot(null)
        hazardStatementManager.saveDepartmentId(division.id)
        hazardStatementManager.saveDepartmentName(division.name)
        hazardStatementManager.savePlotId(null)
        hazardStatementManager.savePlotName(null)
    }

    private fun onPlotSelected(plot: HazardLocation) {
        // Same -1 mapping; the plot has no children to clear.
        if(plot.id == null || plot.id != -1)
            request.setPlotID(plot.id)
        else
            request.setPlotID(null)
        viewState.setPlot(plot)
        hazardStatementManager.savePlotId(plot.id)
        hazardStatementManager.savePlotName(plot.name)
    }

    private fun sendRequest() {
        // The map is built once when sending starts.
        val requestMap = request.getRequestMapForSending()
        addDisposable(threadWrapper {
            hazardStatementManager.sendRequest(requestMap)
        }.subscribe(
            {
                // Success needs both a successful response and a non-null value.
                if (it.isSuccessful && it.value != null) {
                    it.value
                    viewState.showInfoDialog(
                        InfoDialog.Status.SUCCESS,
                        message = getString(R.string.hazard_statement_success_creation_message),
                        action = AppReviewHelper::triggerRequest
                    )
                    router.exit()
                } else {
                    val error: ApiError? = it.getError()
                    viewState.setCreateButtonProgressVisibility(false)
                    viewState.showMessage(
                        (error as? ApiError.AppExtendedError)?.description
                            ?: error?.displayMessage ?: getString(R.string.default_error_message)
                    )
                }
            },
            {
                viewState.setCreateButtonProgressVisibility(false)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            }
        ))
    }
}
