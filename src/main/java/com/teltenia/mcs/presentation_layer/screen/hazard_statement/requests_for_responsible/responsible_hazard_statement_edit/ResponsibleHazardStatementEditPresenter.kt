/*
 * Backs a screen where the person responsible for a hazard statement edits it, then saves it or
 * sets a general rating. An edit request built from the statement receives every user change, and
 * most text handlers also write the value into a copied statement. The request reports
 * required-field validity and stop-working validity back through two listener callbacks, which
 * drive the save button and a hint. Statement location pickers run facility, then division, then
 * plot, and each pick clears the levels below it. A separate chain of responsible-location pickers
 * only chooses a location whose respUser list is added to the responsibles. Saving either sends
 * the edited fields or, when nothing changed, shows a dialog, and both paths end by replacing this
 * screen with the detail screen.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit

import android.util.Log
import android.webkit.URLUtil

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardGeneralRatingType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardRatingType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardRiskCategoryType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardTypeCode
import com.teltenia.mcs.data_layer.model.BitrixUser
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.data_layer.request_body.hazard_statement.HazardRequestIsStopWorkingValidListener
import com.teltenia.mcs.data_layer.request_body.hazard_statement.HazardRequestRequiredFieldChangeListener
import com.teltenia.mcs.data_layer.request_body.hazard_statement.HazardStatementRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.extension.toAttachedFile
import com.teltenia.mcs.extension.toBase64
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog.Status
import com.teltenia.mcs.presentation_layer.screen.detailed_profile.DetailedProfileFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_detail.ResponsibleHazardStatementDetailFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardGuiltyState
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_employee_search.HazardEmployeeSearchFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_classifier.SelectHazardClassifierFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_location.SelectHazardLocationFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_reason_elimination.HazardSelectedReasonEliminationFragment
import com.teltenia.mcs.presentation_layer.screen.pdfview.PDFViewFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * Takes the statement to edit. When it is null, request is null too, so almost every handler only
 * updates the view or does nothing.
 */
@InjectViewState
class ResponsibleHazardStatementEditPresenter(var statement: HazardStatement?) :
    BasePresenter<ResponsibleHazardStatementEditView>(),
    HazardRequestRequiredFieldChangeListener,
    HazardRequestIsStopWorkingValidListener {

    /**
     * Hazard types shown in the type dialog. loadTypes in init appends to this list, and
     * loadTypesFromNetwork replaces its contents.
     */
    private val types: MutableList<HazardType> =
        mutableListOf()
    /**
     * The object sent on save. It also decides whether anything changed, through
     * checkWereChangesImplemented, and it fires the two validity callbacks.
     */
    private val request = statement?.let { HazardStatementRequest.editRequest(it, true) }
    /**
     * Responsibles shown on screen, kept unique by bitrixId in addResponsible. Their ids are
     * copied into the request only in saveApplication.
     */
    private val attachedResponsible: MutableList<BitrixUser> = mutableListOf()

    /**
     * Parent passed to the classifier picker. It is the hazard type for first-level and
     * only-classifier picks, and the chosen classifier for second-level picks.
     */
    private var classifierParentID: Int? = null
    private var classifierParentName: String? = null
    /**
     * The last picked items, passed back to the pickers as the preselected entry.
     * clearClassifiersValue resets both when the type changes.
     */
    internal var selectedFirstKind: HazardKind? = null
    internal var selectedSecondKind: HazardKind? = null

    /**
     * Seeded from the statement's three location depths so the pickers open on the current values.
     * The object is never null here, even when the statement has no location; its id and name are
     * then null.
     */
    internal var selectedFacility: HazardLocation? = HazardLocation(
        statement?.locationDepth1?.id,
        name = statement?.locationDepth1?.name
    )
    internal var selectedDivision: HazardLocation? = HazardLocation(
        statement?.locationDepth2?.id,
        name = statement?.locationDepth2?.name
    )
    internal var selectedPlot: HazardLocation? = HazardLocation(
        statement?.locationDepth3?.id,
        name = statement?.locationDepth3?.name
    )
    private var selectedReasonElimination: HazardEliminationReason? =
        statement?.reasonPostponing
    /**
     * Preselections for the responsible-by-location flow only. They never reach the request and
     * are cleared after responsibles are added.
     */
    internal var selectedResponsibleFacility: HazardLocation? = null
    internal var selectedResponsibleDivision: HazardLocation? = null
    internal var selectedResponsiblePlot: HazardLocation? = null

    /**
     * Parent ids that scope the responsible division and plot pickers. They are set only when a
     * facility or division with an id other than -1 is picked.
     */
    private var responsibleFacilityId: Int? = null
    private var responsibleDivisionId: Int? = null
    /**
     * The deepest real location picked in the responsible flow; its respUser list is what gets
     * added. While it is null, confirming shows the first-level hint instead.
     */
    private var responsibleLocation: HazardLocation? = null
    private var isVisibilityResponsible = true

    /**
     * Holds a non-GOOD rating while the cause dialog is open, so that setLowGeneralRating can send
     * it together with the typed cause.
     */
    private var lowRating: Int? = null

    /**
     * Registers for both validity callbacks from the request, then fills the type list and shows
     * the preloaded responsibles and report photos. onDestroy removes both registrations.
     */
    init {
        request?.registerRequiredFieldChangeListener(this)
        request?.registerStopWorkingChangeListener(this)
        loadTypes()
        displayStatementData()
    }

    fun onImageButtonClicked() {
        viewState.showHelpDialog()
    }

    /**
     * Writes false to the help tooltip flag on the io scheduler. The same flag is read in
     * onRdBtnHazardTypeClicked. Success needs no action; only errors are reported.
     */
    fun onHelpTooltipDismiss() {
        val disposable = threadWrapper(Schedulers.io()) {
            tooltipManager.setHelpHazardTooltipActivity(false)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { throwable ->
                viewState.showMessage(
                    throwable.localizedMessage ?: getString(R.string.err_unknown)
                )
            })
        addDisposable(disposable)
    }

    /**
     * Called by the request whenever required-field validity changes; the save button follows it
     * directly.
     */
    override fun onValidChange(isValid: Boolean) {
        viewState.setSaveButtonEnabled(isValid)
    }

    /**
     * The hint is visible while the stop-working data is invalid.
     */
    override fun onStopWorkingValidChange(isValid: Boolean) {
        viewState.setButtonHintVisibility(!isValid)
    }

    /**
     * Unregisters both listeners so the request no longer calls into a presenter whose view is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        request?.unregisterRequiredFieldChangeListener(this)
        request?.unregisterStopWorkingChangeListener(this)
    }

    /**
     * A null employee, or one without bitrixUserId, is not added; a message is shown instead.
     */
    fun onResponsibleAdditionButtonClicked() {
        val screen = HazardEmployeeSearchFragment.showSearch { employee ->
            if (employee?.bitrixUserId != null) {
                addResponsible(employee)
            } else {
                viewState.showMessage(getString(R.string.hazard_no_bitrix_id_error_message))
            }
        }
        router.navigateToWithHide(screen)
    }

    /**
     * Starts the responsible-by-location flow. It swaps the add button for the facility picker and
     * a confirm button, and clears all three responsible labels. The division and plot buttons
     * appear only after a parent is picked.
     */
    fun onAddResponsibleByLocationButtonClicked() {
        with(viewState) {
            setAddResponsibleByLocationButtonVisibility(false)
            setBtnResponsibleFacilityVisibility(true)
            setAddResponsibleBySelectedLocationButtonVisibility(true)

            setResponsibleFacility(null)
            setResponsibleDivision(null)
            setResponsiblePlot(null)
        }
    }

    /**
     * Adds every respUser of the deepest picked location; addResponsible skips duplicates. It then
     * resets the flow state and the view to the idle layout. If nothing was picked, only the
     * first-level hint is shown and the flow stays open.
     */
    fun onAddResponsibleBySelectedLocationButtonClicked() {
        responsibleLocation?.let { location ->
            with(viewState) {
                if (location.respUser.isNotEmpty()) {
                    location.respUser.forEach {
                        addResponsible(it)
                    }
                }

                responsibleLocation = null

                selectedResponsibleFacility = null
                selectedResponsibleDivision = null
                selectedResponsiblePlot = null

                setAddResponsibleByLocationButtonVisibility(true)
                setAddResponsibleBySelectedLocationButtonVisibility(false)

                setResponsibleFacility(null)
                setBtnResponsibleFacilityVisibility(false)

                setBtnResponsibleDivisionVisibility(false)
                setResponsibleDivision(null)

                setBtnResponsiblePlotVisibility(false)
                setResponsiblePlot(null)
            }
        } ?: viewState.setFieldFirstLevelTextViewVisibility(true)
    }

    fun onEmployeeCardClicked(user: EmployeeSearchModel) {
        router.navigateToWithHide(DetailedProfileFragment.getScreen(user))
    }

    fun getPresentTypeCode() = request?.getType()?.getTypeCode()

    /**
     * One facility picker, with no parent, serves both the statement location and the responsible
     * flow; isResponsibleSelection chooses which state is updated. In the responsible flow a pick
     * also hides the first-level hint.
     */
    fun onReBtnFacilityClicked(isResponsibleSelection: Boolean = false) {
        router.navigateToWithHide(
            SelectHazardLocationFragment.getScreen(
                null, false, false,
                R.string.choice_facility,
                if (isResponsibleSelection) selectedResponsibleFacility else selectedFacility
            ) { location ->
                if (isResponsibleSelection) {
                    onResponsibleFacilitySelected(location)
                    selectedResponsibleFacility = location
                    viewState.setFieldFirstLevelTextViewVisibility(false)
                } else {
                    onFacilitySelected(location)
                    selectedFacility = location
                }
            }
        )
    }

    /**
     * The division picker is scoped by the facility: responsibleFacilityId in the responsible
     * flow, otherwise the request's current facility id.
     */
    fun onReBtnDivisionClicked(isResponsibleSelection: Boolean = false) {
        val divisionParentId =
            if (isResponsibleSelection) responsibleFacilityId else request?.getFacilityID()
        router.navigateToWithHide(
            SelectHazardLocationFragment.getScreen(
                divisionParentId,
                true, true, R.string.choice_plot,
                if (isResponsibleSelection) selectedResponsibleDivision else selectedDivision
            ) { location ->
                if (isResponsibleSelection) {
                    onResponsibleDivisionSelected(location)
                    selectedResponsibleDivision = location
                } else {
                    onDivisionSelected(location)
                    selectedDivision = location
                }
            }
        )
    }

    /**
     * The plot picker is scoped the same way, by responsibleDivisionId or by the request's
     * division id.
     */
    fun onReBtnPlotClicked(isResponsibleSelection: Boolean = false) {
        val plotParentId =
            if (isResponsibleSelection) responsibleDivisionId else request?.getDivisionID()
        router.navigateToWithHide(
            SelectHazardLocationFragment.getScreen(
                plotParentId,
                true, true, R.string.choice_plot,
                if (isResponsibleSelection) selectedResponsiblePlot else selectedPlot
            ) { location ->
                if (isResponsibleSelection) {
                    onResponsiblePlotSelected(location)
                    selectedResponsiblePlot = location
                } else {
                    onPlotSelected(location)
                    selectedPlot = location
                }
            }
        )
    }

    /**
     * Text handlers write each value twice. The request holds what is sent. The statement copy is
     * what backToViewMode shows when no edit was detected.
     */
    fun onAnotherKindChanged(text: String) {
        request?.setKindOther(text)
        statement = statement?.copy(hazardEventKindOther = text)
    }

    /**
     * Reads the tooltip flag off the main thread, then opens the type dialog with the current
     * types list and that flag.
     */
    fun onRdBtnHazardTypeClicked() {
        val disposable = threadWrapper(Schedulers.io()) {
            tooltipManager.isHelpHazardTooltipActive()
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isActive ->
                viewState.showSelectTypeDialog(types, isActive)
            }, { throwable ->
                viewState.showMessage(
                    throwable.localizedMessage ?: getString(R.string.err_unknown)
                )
            })
        addDisposable(disposable)
    }

    /**
     * Changing the type clears classifier and kind, because the first classifier picker is scoped
     * by the type id. For WITH_HAZARD the risk ratings are reset as well.
     */
    fun onTypeSelected(type: HazardType) {
        request?.setType(type)
        clearClassifiersValue()

        with(viewState) {
            setHazardType(request?.getType())
        }

        if (type.getTypeCode() == HazardTypeCode.WITH_HAZARD) {
            clearRatings()
        }
    }

    /**
     * Resets the external-user flag and both guilty fields in the request, without telling the
     * view.
     */
    fun clearGuiltyValues() {
        request?.setExternalUser(false)
        request?.setCompanyViolated(null)
        request?.setRuleBreaker(null)
    }

    /**
     * The picker is scoped by the current type. Picking a classifier clears the kind, in the
     * request and in selectedSecondKind, because the second-level picker is scoped by this
     * classifier.
     */
    fun onFirstClassifierClicked() {
        request?.let {
            classifierParentID = request.getType()?.id
            classifierParentName = request.getType()?.name
            val screen = SelectHazardClassifierFragment.getFirstClassifierSelectorScreen(
                classifierParentID,
                classifierParentName,
                selectedFirstKind
            ) { classifier ->
                request.setClassifier(classifier)
                request.setKind(null)
                viewState.setFirstClassifier(request.getClassifier())
                selectedFirstKind = classifier
                selectedSecondKind = null

                viewState.setSecondClassifier(null)
            }
            router.navigateToWithHide(screen)
        }
    }

    /**
     * isOnlyClassifier picks the kind straight under the type with the first-level picker;
     * otherwise the kind is picked under the chosen classifier.
     */
    fun onSecondClassifierClicked(isOnlyClassifier: Boolean) {
        if (isOnlyClassifier) {
            selectKindAsOnlyClassifier()
        } else {
            selectKindAsSecondClassifier()
        }
    }

    /**
     * Switching between contractor and employee clears both guilty fields, so a value entered in
     * the other mode is not sent.
     */
    fun onGuiltyTypeChanged(isContractor: Boolean) {
        request?.let { hazardRequest ->
            hazardRequest.setExternalUser(isContractor)
            hazardRequest.setRuleBreaker(null)
            hazardRequest.setCompanyViolated(null)
        }

        if (isContractor) {
            viewState.setGuiltyState(HazardGuiltyState.Contractor())
        } else {
            viewState.setGuiltyState(HazardGuiltyState.EmptyEmployee)
        }
    }

    /**
     * Sets the starting guilty state from the statement. A rule breaker wins. A contractor needs
     * both a name and a company. Anything else shows an empty employee; for example, a name
     * without a company falls to EmptyEmployee.
     */
    fun setGuiltyInfo() {
        val guiltyEmployee = statement?.ruleBreaker
        val contractor = statement?.nameViolated
        val contractorCompany = statement?.companyViolated

        when {
            guiltyEmployee != null ->
                viewState.setGuiltyState(HazardGuiltyState.Employee(guiltyEmployee))
            contractor != null && contractorCompany != null ->
                viewState.setGuiltyState(
                    HazardGuiltyState.Contractor(
                        contractorCompany,
                        contractor
                    )
                )
            else -> viewState.setGuiltyState(HazardGuiltyState.EmptyEmployee)
        }
    }

    /**
     * Stored only in contractor mode. In employee mode these inputs are ignored, and the rule
     * breaker comes from onGuiltySelected.
     */
    fun onContractorCompanyChanged(company: String?) {
        request?.let { hazardRequest ->
            if (hazardRequest.getExternalUser()) {
                hazardRequest.setCompanyViolated(company)
                statement = statement?.copy(companyViolated = company)
            }
        }
    }

    /**
     * The contractor name goes into setRuleBreaker, the same request field that holds the
     * employee's bitrix id in employee mode. The statement copy keeps it as nameViolated.
     */
    fun onContractorNameChanged(name: String?) {
        request?.let { hazardRequest ->
            if (hazardRequest.getExternalUser()) {
                hazardRequest.setRuleBreaker(name)
                statement = statement?.copy(nameViolated = name)
            }
        }
    }

    fun onIsODChanged(isOD: Boolean) {
        request?.setIsOD(isOD)
    }

    fun onGuiltyClicked() {
        val screen = HazardEmployeeSearchFragment.showSearch { employee ->
            onGuiltySelected(employee)
        }
        router.navigateToWithHide(screen)
    }

    fun onBtnProbabilityClicked() {
        viewState.showSelectRatingDialog(HazardRatingType.PROBABILITY)
    }

    /**
     * Probability and severity both feed the risk category and the risk value. The category is
     * computed into the request first and then read back for display.
     */
    fun onProbabilitySelected(rating: Int) {
        request?.setProbability(rating)
        calculateRiskCategory()
        with(viewState) {
            setProbability(rating.toString())
            setRiskValue(null, calculateRiskValue())
            setRiskCategory(request?.getRiskCategory())
        }
    }

    fun onBtnSeverityClicked() {
        viewState.showSelectRatingDialog(HazardRatingType.SEVERITY)
    }

    fun onSeveritySelected(rating: Int) {
        request?.setSeverity(rating)
        calculateRiskCategory()
        with(viewState) {
            setSeverity(rating.toString())
            setRiskValue(null, calculateRiskValue())
            setRiskCategory(request?.getRiskCategory())
        }
    }

    fun onBtnFrequencyClicked() {
        viewState.showSelectRatingDialog(HazardRatingType.FREQUENCY)
    }

    /**
     * Frequency changes only the risk value; calculateRiskCategory ignores it.
     */
    fun onFrequencySelected(rating: Int) {
        request?.setFrequency(rating)
        with(viewState) {
            setFrequency(rating.toString())
            setRiskValue(null, calculateRiskValue())
        }
    }

    /**
     * The statement copy stores the text as a list with one item.
     */
    fun onCausesChanged(text: String) {
        request?.setCauses(text)
        statement = statement?.copy(causes = listOf(text))
    }

    fun onImmediateActionTakenChanged(text: String) {
        request?.setImmediateTakenAction(text)
        statement = statement?.copy(immediateActionTaken = text)
    }

    fun onTakenMeasuresChanged(text: String) {
        request?.setTakenMeasure(text)
        statement = statement?.copy(takenMeasures = text)
    }

    fun onBtnEliminationTermClicked() {
        viewState.showDateDialog()
    }

    /**
     * The callback stores the choice in selectedReasonElimination only after
     * onReasonEliminationSelected has updated the request and the view. That field is the
     * preselection the next time the picker opens.
     */
    fun onBtnReasonEliminationClicked() {
        val screen =
            HazardSelectedReasonEliminationFragment.getScreen(selectedReasonElimination) { type ->
                onReasonEliminationSelected(type)
                selectedReasonElimination = type
            }

        router.navigateToWithHide(screen)
    }

    /**
     * The dialog delivers milliseconds. The request and the statement store whole seconds by
     * integer division, so 90500 becomes 90. The view gets the original milliseconds.
     */
    fun onEliminationTermSelected(time: Long) {
        request?.setEliminationTerm(time / MILLIS_TO_SECONDS)
        statement = statement?.copy(eliminationTerm = time / MILLIS_TO_SECONDS)
        viewState.updateEliminationTerm(time)
    }

    fun onReasonEliminationChanged(text: String) {
        request?.setReasonElimination(text)
        statement = statement?.copy(reasonElimination = text)
    }

    fun onPerformanceReportChanged(text: String) {
        request?.setReport(text)
        statement = statement?.copy(performanceReport = text)
    }

    /**
     * Save is disabled first; the only other place that enables it is onValidChange, driven by the
     * request. Files without fileFullUrl are left out of the base64 list but kept in the photo
     * list, so the two lists can differ in length. Encoding runs synchronously inside this call.
     */
    fun onAttachedPerformanceReportPhotosChanged(files: List<MediaFile>) {
        viewState.setSaveButtonEnabled(false)
        request?.let { hazardRequest ->
            val base64Images = files
                .mapNotNull { it.fileFullUrl?.let { path ->
                    File(path).toBase64()
                } }
                .toList()

            with(hazardRequest) {
                setBase64ReportPhoto(base64Images)
                setReportPhoto(files)
            }
        }
    }

    fun onCommentsChanged(text: String) {
        request?.setComments(text)
        statement = statement?.copy(comments = text)
    }

    /**
     * The rating is stored in the request at once. GOOD is sent straight away, after the photo
     * check in processGoodRating. Any other value waits in lowRating until the cause dialog
     * returns through setLowGeneralRating.
     */
    fun onGeneralRatingClicked(rating: Int) {
        request?.setRating(rating)
        if (rating == HazardGeneralRatingType.getRatingIntByType(HazardGeneralRatingType.GOOD)) {
            processGoodRating()
        } else {
            lowRating = rating
            viewState.showGeneralRatingCauseDialog()
        }
    }

    /**
     * Sends nothing if no low rating is pending.
     */
    fun setLowGeneralRating(cause: String) {
        request?.setRatingComment(cause)
        lowRating?.let { sendGeneralRating(it, cause) }
    }

    fun onSaveApplicationButtonClick() {
        viewState.showSaveConfirmDialog()
    }

    fun onChangeVisibilityResponsibleButtonClick() {
        isVisibilityResponsible = !isVisibilityResponsible
        viewState.changeVisibilityResponsible(isVisibilityResponsible)
    }

    /**
     * Progress is shown before branching; each branch below hides it again. The responsible ids
     * are written into the request before the change check runs.
     */
    fun saveApplication() {
        viewState.setProgressVisibility(true)

        request?.let {
            // сохранение списка id ответственных
            val responsibleIds = attachedResponsible.mapNotNull { it.bitrixId }
            request.setResponsibles(responsibleIds)

            // With changes, the edit map is sent to the server. Without changes, a no-edits dialog
            // leads back to the detail screen, which shows the local statement copy.
            if (request.checkWereChangesImplemented()) {
                editRequest()
            } else {
                saveRequestWithoutEdit()
            }
        }
    }

    /**
     * Replaces the list only on a successful response with a value; on failure the old types stay.
     * Progress is visible while the call runs.
     */
    fun loadTypesFromNetwork() {
        val disposable = singleWrapper {
            hazardStatementManager.loadHazardTypes()
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribe({ response ->
                if (response.isSuccessful && response.value != null) {
                    types.clear()
                    types.addAll(response.value)
                } else {
                    viewState.showMessage(getHandledMessage(response.error))
                }
            }, { throwable ->
                viewState.showMessage(
                    throwable.localizedMessage ?: getString(R.string.err_unknown)
                )
            })
        addDisposable(disposable)
    }

    /**
     * Opens a bundled PDF from the app's assets in the PDF viewer.
     */
    fun onFAQClick() {
        router.navigateTo(PDFViewFragment.getScreenFromAssets("application_zh_criteria.pdf"))
    }

    /**
     *             /------------------------------------------------/
     *             /                  PRIVATE METHODS               /
     *             /------------------------------------------------/
     */

    private fun loadTypes() {
        // Appends to types without clearing it. It runs once, from init.
        val disposable = threadWrapper {
            hazardStatementManager.getHazardTypes()
        }.subscribe({ types ->
            this.types.addAll(types)
        }, { throwable ->
            Log.e("loadTypes", "Error loading hazard types: ${throwable.localizedMessage}")
            viewState.showMessage(throwable.localizedMessage ?: getString(R.string.default_error_message))
        })
        addDisposable(disposable)
    }

    /**
     * Unless reason.isOther() is true, the free-text reason in the request is cleared, so text
     * typed in onReasonEliminationChanged is dropped.
     */
    private fun onReasonEliminationSelected(reason: HazardEliminationReason) {
        request?.let {
            with(it) {
                setReasonPostponingVariant(reason.id)
                if (!reason.isOther()) {
                    setReasonElimination(null)
                }
            }
        }
        viewState.setEliminationReasonType(reason)
    }

    /**
     * Runs once from init. It shows the statement's responsibles through addResponsible, starts
     * reloading the report photos, and asks the view to refresh.
     */
    private fun displayStatementData() {
        statement?.responsibles?.forEach { employee ->
            addResponsible(employee)
        }

        viewPreloadedPerformancePhotos()

        with(viewState) {
            setErrorVisibility(false)
            updateView()
        }
    }

    /**
     * Ignores users without bitrixId and any bitrixId already present; adding ids 7, 7 and 9
     * leaves two entries. The view receives a copy of the list.
     */
    private fun addResponsible(employee: BitrixUser) {
        if (employee.bitrixId != null) {
            val respIds = attachedResponsible.map { it.bitrixId }
            if (!respIds.contains(employee.bitrixId)) {
                attachedResponsible.add(employee)
                viewState.setResponsibles(attachedResponsible.toList())
            }
        }
    }

    /**
     * Downloads and caches each report photo URL in the background and names each file from its
     * URL. A failed URL shows the generic error, but the loop still continues with the remaining
     * URLs.
     */
    private fun viewPreloadedPerformancePhotos() {
        val disposable = threadWrapper {
            val attachedFiles = mutableListOf<MediaFile>()
            statement?.performanceReportPhotos?.forEach { url ->
                val response = photoManager.loadAndCacheFile(url)
                if (response.isSuccessful && response.value != null) {
                    val mediaFile = response.value.toAttachedFile()
                    mediaFile.title = URLUtil.guessFileName(url, null, null)
                    attachedFiles.add(mediaFile)
                } else {
                    response.error
                    with(viewState) {
                        setErrorVisibility(true)
                        setError(getString(R.string.default_error_message))
                    }
                }
            }
            attachedFiles
        }.doOnSubscribe { viewState.setAttachingFilesProgressBarVisibility(true) }
            .doFinally { viewState.setAttachingFilesProgressBarVisibility(false) }
            .subscribe({ files ->
                if (request != null) {
                    if (files != null) {
                        val base64Images = files
                            .mapNotNull { it.fileFullUrl?.let { path ->
                                File(path).toBase64()
                            } }
                            .toList()

                        with(request) {
                            setReportPhoto(files)
                            setBase64ReportPhoto(base64Images)
                            setPreEditRequestBase64ReportPhoto(base64Images)
                        }
                    }

                    viewState.initAttachFilesFragment(request.getReportPhotos())
                }
            }, { throwable ->
                val message = throwable.localizedMessage ?: getString(R.string.err_unknown)
                with(viewState) {
                    setErrorVisibility(true)
                    setError(message)
                }
            })
        addDisposable(disposable)
    }

    /**
     * An id of -1 is treated as no selection. It clears responsibleLocation and hides the division
     * button. In both cases the lower levels are cleared on screen. A real facility is already
     * enough to confirm with.
     */
    private fun onResponsibleFacilitySelected(location: HazardLocation) {
        if (location.id != -1) {
            responsibleLocation = location
            responsibleFacilityId = location.id

            with(viewState) {
                setResponsibleFacility(location.name)
                setBtnResponsibleDivisionVisibility(true)
            }
        } else {
            responsibleLocation = null

            with(viewState) {
                setResponsibleFacility(null)
                setBtnResponsibleDivisionVisibility(false)
            }
        }

        with(viewState) {
            setResponsibleDivision(null)
            setResponsiblePlot(null)
            setBtnResponsiblePlotVisibility(false)
        }
    }

    /**
     * Any facility change clears the division and plot ids, because those pickers are scoped by
     * the facility. The view receives the location even when its id is -1.
     */
    private fun onFacilitySelected(location: HazardLocation) {
        request?.let {
            if (location.id != -1) {
                it.setFacilityID(location.id)
            } else {
                it.setFacilityID(null)
            }

            it.setDivisionID(null)
            it.setPlotID(null)
        }

        with(viewState) {
            setFacility(location)
            setDivision(null)
            setPlot(null)
        }
    }

    /**
     * With id -1, responsibleLocation keeps its previous value, so the earlier pick stays the
     * source of responsibles.
     */
    private fun onResponsibleDivisionSelected(location: HazardLocation) {
        if (location.id != -1) {
            responsibleLocation = location
            responsibleDivisionId = location.id

            with(viewState) {
                setResponsibleDivision(location.name)
                setBtnResponsiblePlotVisibility(true)
            }
        } else {
            with(viewState) {
                setResponsibleDivision(null)
                setBtnResponsiblePlotVisibility(false)
            }
        }

        viewState.setResponsiblePlot(null)
    }

    /**
     * A division change clears the plot id, because the plot picker is scoped by the division.
     */
    private fun onDivisionSelected(location: HazardLocation) {
        request?.let {
            if (location.id != -1) {
                it.setDivisionID(location.id)
            } else {
                it.setDivisionID(null)
            }

            it.setPlotID(null)
        }

        with(viewState) {
            setDivision(location)
            setPlot(null)
        }
    }

    private fun onResponsiblePlotSelected(location: HazardLocation) {
        if (location.id != -1) {
            responsibleLocation = location
            viewState.setResponsiblePlot(location.name)
        } else {
            viewState.setResponsiblePlot(null)
        }
    }

    private fun onPlotSelected(location: HazardLocation) {
        request?.let {
            if (location.id != -1) {
                it.setPlotID(location.id)
            } else {
                it.setPlotID(null)
            }
        }

        viewState.setPlot(location)
    }

    private fun clearClassifiersValue() {
        request?.let {
            it.setKind(null)
            it.setClassifier(null)
        }

        selectedFirstKind = null
        selectedSecondKind = null
    }

    /**
     * Zero marks an unset rating in the request, while the view labels are cleared with null.
     * Because ?: 1 only replaces null, calculateRiskValue then yields 0.
     */
    private fun clearRatings() {
        request?.let {
            it.setFrequency(0)
            it.setProbability(0)
            it.setSeverity(0)
            it.setRiskCategory(null)
        }

        with(viewState) {
            setFrequency(null)
            setProbability(null)
            setSeverity(null)
            setRiskCategory(null)
        }
    }

    /**
     * Uses the first-level picker, scoped by the type, but stores the result as the kind and shows
     * it in the second classifier slot.
     */
    private fun selectKindAsOnlyClassifier() {
        request?.let {
            classifierParentID = request.getType()?.id
            classifierParentName = request.getType()?.name
            val screen = SelectHazardClassifierFragment.getFirstClassifierSelectorScreen(
                classifierParentID,
                classifierParentName,
                selectedFirstKind
            ) { classifier ->
                it.setKind(classifier)
                viewState.setSecondClassifier(request.getKind())
                selectedFirstKind = classifier
            }
            router.navigateToWithHide(screen)
        }
    }

    /**
     * Opens the picker only when the chosen classifier has both an id and a name; otherwise the
     * click does nothing.
     */
    private fun selectKindAsSecondClassifier() {
        request?.let {
            classifierParentID = request.getClassifier()?.id
            classifierParentName = request.getClassifier()?.name

            if (classifierParentID != null && classifierParentName != null) {
                val screen = SelectHazardClassifierFragment.getSecondClassifierSelectorScreen(
                    parentId = classifierParentID,
                    parentName = classifierParentName,
                    selectedItem = selectedSecondKind
                ) { classifier ->
                    it.setKind(classifier)
                    viewState.setSecondClassifier(request.getKind())
                    selectedSecondKind = classifier
                }
                router.navigateToWithHide(screen)
            }
        }
    }

    /**
     * Ignored in contractor mode. A null employee clears the rule breaker and shows the
     * no-bitrix-id message. An employee without bitrixUserId is still shown, but null is stored.
     */
    private fun onGuiltySelected(employee: EmployeeSearchModel?) {
        request?.let {
            if (!it.getExternalUser()) {
                it.setRuleBreaker(employee?.bitrixUserId?.toString())

                if (employee != null) {
                    viewState.setGuiltyState(HazardGuiltyState.Employee(employee))
                } else {
                    with(viewState) {
                        setGuiltyState(HazardGuiltyState.EmptyEmployee)
                        showMessage(getString(R.string.hazard_no_bitrix_id_error_message))
                    }
                }
            }
        }
    }

    /**
     * Product of the three ratings, where a null rating counts as 1. With frequency null,
     * probability 3 and severity 4, the result is 12. Returns -1 only when there is no request.
     */
    private fun calculateRiskValue(): Int {
        request?.let {
            val frequency = it.getFrequency() ?: 1
            val probability = it.getProbability() ?: 1
            val severity = it.getSeverity() ?: 1

            return frequency * probability * severity
        }

        return -1
    }

    /**
     * Two fixed pairs override the product bands. Probability 2 with severity 2 is LOW, and
     * probability 5 with severity 4 is HIGH_RISK, although their products 4 and 20 would map to
     * NORMAL and FATAL_RISK.
     */
    private fun calculateRiskCategory() {
        val currentProbability = request?.getProbability() ?: 1
        val currentSeverity = request?.getSeverity() ?: 1

        val riskCategory =
            if (currentProbability == PROBABILITY_EXCEPTION_LOW && currentSeverity == SEVERITY_EXCEPTION_LOW) {
                HazardRiskCategoryType.LOW
            } else if (currentProbability == PROBABILITY_EXCEPTION_HIGH && currentSeverity == SEVERITY_EXCEPTION_HIGH) {
                HazardRiskCategoryType.HIGH_RISK
            } else {
                calculateGeneralRiskCategoriesCases(currentProbability, currentSeverity)
            }

        request?.setRiskCategory(riskCategory)
    }

    /**
     * Bands on probability times severity: 1 to 3 is LOW, 4 to 12 NORMAL, 15 to 19 HIGH_RISK, 20
     * to 25 FATAL_RISK. For example, 3 times 5 is 15, which gives HIGH_RISK. Values outside these
     * bands, such as 0 from cleared ratings, become LOW.
     */
    private fun calculateGeneralRiskCategoriesCases(
        curProbability: Int, curSeverity: Int
    ): HazardRiskCategoryType {
        val risk = curProbability * curSeverity

        return when (risk) {
            in LOW_RISK_MIN until NORMAL_RISK_MIN -> HazardRiskCategoryType.LOW
            in NORMAL_RISK_MIN..NORMAL_RISK_MAX -> HazardRiskCategoryType.NORMAL
            in HIGH_RISK_MIN until FATAL_RISK_MIN -> HazardRiskCategoryType.HIGH_RISK
            in FATAL_RISK_MIN until FATAL_RISK_MAX + 1 -> HazardRiskCategoryType.FATAL_RISK
            else -> HazardRiskCategoryType.LOW
        }
    }

    /**
     * For a DANGEROUS_CONDITION statement, GOOD can be sent only if the statement has hazard
     * photos; every other type may send it. If the check fails, an info dialog explains that
     * rating is impossible.
     */
    private fun processGoodRating() {
        val canPost = when(statement?.hazardEventType?.getTypeCode()) {
            HazardTypeCode.DANGEROUS_CONDITION -> !statement?.hazardPhotos.isNullOrEmpty()
            else -> true
        }

        if (canPost) {
            sendGeneralRating(HazardGeneralRatingType.getRatingIntByType(HazardGeneralRatingType.GOOD))
        } else {
            viewState.showInfoDialog(
                Status.FAILED,
                getString(R.string.error),
                getString(R.string.impossible_rating_error)
            )
        }
    }

    /**
     * Sent directly with the statement id, apart from the edit request and the save flow. On
     * success the view shows the rating and comment returned by the server. AppExtendedError
     * provides a title and description; other errors provide only displayMessage.
     */
    private fun sendGeneralRating(rating: Int, ratingComment: String? = null) {
        viewState.setProgressVisibility(true)
        val disposable = statement?.id?.toLong()?.let { statementId ->
            threadWrapper {
                hazardStatementManager.setGeneralRating(statementId, rating, ratingComment)
            }
        }?.subscribe({ response ->
            viewState.setProgressVisibility(false)

            if (response.isSuccessful && response.value != null) {
                viewState.setGeneralRating(response.value.generalRating, response.value.ratingComment)
            } else {
                val error = response.error
                val title = (error as? ApiError.AppExtendedError)?.title
                val message =
                    if (error is ApiError.AppExtendedError) error.description else error?.displayMessage
                viewState.showInfoDialog(Status.FAILED, title, message)
            }
        }, { throwable ->
            viewState.setProgressVisibility(false)

            val message = throwable.localizedMessage ?: getString(R.string.err_unknown)
            viewState.showInfoDialog(Status.FAILED, message = message)
        })

        disposable?.let { addDisposable(disposable) }
    }

    private fun saveRequestWithoutEdit() {
        with(viewState) {
            setProgressVisibility(false)
            showNoEditsInfoDialog {
                backToViewMode(statement)
            }
        }
    }

    /**
     * Replaces the current screen instead of pushing a new one, so going back does not return to
     * the edit form.
     */
    private fun backToViewMode(statement: HazardStatement?) {
        statement?.let {
            val screen = ResponsibleHazardStatementDetailFragment.getScreenByStatement(statement)
            router.replaceScreen(screen)
        }
    }

    /**
     * Sends requestMapForEditing for the statement id. On success it returns to the detail screen
     * with the statement the server sent back; errors are shown as in sendGeneralRating.
     */
    private fun editRequest() {
        val params = request?.requestMapForEditing

        if (params != null) {
            val statementId = statement?.id?.toLong()
            statementId?.let {
                val disposable = threadWrapper {
                    hazardStatementManager.editHazardStatement(statementId, params)
                }.subscribe({ response ->
                    viewState.setProgressVisibility(false)

                    if (response.isSuccessful && response.value != null) {
                        backToViewMode(response.value)
                    } else {
                        val error = response.error
                        val title = (error as? ApiError.AppExtendedError)?.title
                        val message =
                            if (error is ApiError.AppExtendedError) error.description else error?.displayMessage
                        viewState.showInfoDialog(Status.FAILED, title, message)
                    }
                }, { throwable ->
                    viewState.setProgressVisibility(false)

                    val message = throwable.localizedMessage ?: getString(R.string.err_unknown)
                    viewState.showInfoDialog(Status.FAILED, message = message)
                })
                addDisposable(disposable)
            }
        }
    }

    /**
     * Inclusive risk bands for calculateGeneralRiskCategoriesCases, the two exception pairs for
     * calculateRiskCategory, and the divisor that turns milliseconds into seconds.
     */
    companion object {
        private const val LOW_RISK_MIN = 1
        private const val LOW_RISK_MAX = 3
        private const val NORMAL_RISK_MIN = 4
        private const val NORMAL_RISK_MAX = 12
        private const val HIGH_RISK_MIN = 15
        private const val HIGH_RISK_MAX = 19
        private const val FATAL_RISK_MIN = 20
        private const val FATAL_RISK_MAX = 25

        private const val SEVERITY_EXCEPTION_LOW = 2
        private const val SEVERITY_EXCEPTION_HIGH = 4

        private const val PROBABILITY_EXCEPTION_LOW = 2
        private const val PROBABILITY_EXCEPTION_HIGH = 5

        private const val MILLIS_TO_SECONDS = 1000
    }
}
