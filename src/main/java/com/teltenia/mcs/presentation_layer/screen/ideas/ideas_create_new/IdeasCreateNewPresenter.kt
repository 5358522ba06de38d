/*
 * Backs the new-idea form. Each input handler writes into one shared CreateIdeaRequest and then
 * re-runs its validity check, which enables or disables the save-draft and publish buttons. On
 * start the presenter loads the current user, adds that user as a collaborator at 100 percent and
 * pre-fills facility, workshop and plot from the user's profile. Facility, workshop and plot form
 * a chain: choosing a parent clears its children, and each picker screen is given the parent's id.
 * Saving has two steps, creating the idea and then running the follow-up requests, and the id from
 * the first step is kept so that a retry runs only the second step.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_create_new

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.data_layer.enums.IdeaState
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.request_body.idea.CreateIdeaCollabarator
import com.teltenia.mcs.data_layer.request_body.idea.CreateIdeaRequest
import com.teltenia.mcs.data_layer.request_body.idea.IdeaCollaborator
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesFilter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_user_department.SelectEmployeesUserDepartmentFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_classificator.IdeaSelectClassificatorFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_facility.IdeaSelectFacilityFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_plot.IdeaSelectPlotFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_workshop.IdeaSelectWorkShopFragment

@InjectViewState
class IdeasCreateNewPresenter: BaseFragmentPresenter<IdeasCreateNewView>() {

    /**
     * Holds all form state for the life of the presenter and is passed to both createIdea and
     * createIdeaAfterRequests.
     */
    private val request = CreateIdeaRequest()

    /**
     * Null until the first save step succeeds. While it is non-null, sendRequest does not create
     * the idea again.
     */
    private var createdIdeaId: Int? = null

    init {
        loadUser()
        // Both buttons start disabled and stay that way until checkIdeaIsValid reports a valid
        // request.
        viewState.setSaveDraftButtonEnabled(false)
        viewState.setPublishButtonEnabled(false)
    }

    private fun loadUser() {
        val disposable = threadWrapper { this.userManager.me }.subscribe(
            { response ->
                viewState.setProgressVisibility(false)

                if (response.isSuccessful && response.value != null) {
                    addUserCollaborator(
                        response.value.userCode,
                        response.value.getFullName(),
                        response.value.positionName
                    )
                    // The order matters: onFacilitySelected clears workshop and plot, and
                    // onWorkshopSelected clears plot. Applying them in any other order would wipe
                    // values that were already set.
                    response.value.userBankIdea?.company?.let { onFacilitySelected(it) }
                    response.value.userBankIdea?.department?.let { onWorkshopSelected(it) }
                    response.value.userBankIdea?.division?.let { onPlotSelected(it) }
                } else {
                    // Falls back to the default error string when the response carries no
                    // displayMessage.
                    viewState.showMessage(
                        response.error?.displayMessage ?: getString(R.string.default_error_msg)
                    )
                }
            },
            { e ->
                viewState.setProgressVisibility(false)
                viewState.showMessage(e.message ?: getString(R.string.default_error_msg))
            }
        )

        addDisposable(disposable)
    }

    fun onIdeaNameChanged(text: String) {
        request.name = text
        checkIdeaIsValid()
    }

    fun onLackOfCurrentSituationChanged(text: String) {
        request.problem = text
        checkIdeaIsValid()
    }

    fun onSuggestionForImprovementChanged(text: String) {
        request.solution = text
        checkIdeaIsValid()
    }

    fun onExpectedResultChanged(text: String) {
        request.result = text
        checkIdeaIsValid()
    }

    /**
     * This setter and the next two do not call checkIdeaIsValid, so changing them does not refresh
     * the button states.
     */
    fun onCurrencyChange(id: Int) {
        request.paymentCurrencyId = id
    }

    fun onCommentChanged(text: String) {
        request.comment = text
    }

    fun onRationalChanged(isEnabled: Boolean) {
        request.rational = isEnabled
    }

    fun onAddCollaboratorsButtonClicked() {
        // Opens a multiple-choice picker with nothing preselected. The employees chosen there come
        // back through the listener and are added to the request.
        val screen = SelectEmployeesUserDepartmentFragment.getScreen(
            SelectEmployeesConfig(
                titleRes = R.string.select_employees,
                choiceType = EmployeeChoiceType.MULTIPLE,
                initialSelectedList = emptyList()
            ),
            object : SelectEmployeesListener {
                override fun onEmployeesSelect(employees: List<Employee>) {
                    onEmployeeSelected(employees)
                }
            },
            // only employees registered in the idea bank can be selected
            object : SelectEmployeesFilter {
                override fun filter(employee: Employee): Boolean {
                    // An employee passes the filter only when userBankIdea and its id are both
                    // non-null.
                    return employee.userBankIdea?.id != null
                }
            }
        )

        router.navigateTo(screen)
    }

    private fun onEmployeeSelected(employees: List<Employee>) {
        // Each selected employee becomes a collaborator that carries the employee's own
        // ideaCollaborationPercent. Duplicate handling is left to addCollaborators.
        request.addCollaborators(employees.map { e ->
            CreateIdeaCollabarator(
                e.userCode,
                e.ideaCollaborationPercent,
                e.getFullName(),
                e.positionName
            )

        })

        updateCollaborators()
    }

    private fun addUserCollaborator(userTN: String?, fullName: String?, positionName: String?) {
        // Without a user code nothing is added, and neither the view nor the button state is
        // refreshed.
        if (userTN == null) {
            return
        }

        // The current user starts with 100 percent of the collaboration share.
        request.addCollaborators(
            listOf(CreateIdeaCollabarator(userTN, 100, fullName, positionName))
        )

        updateCollaborators()
    }

    /**
     * Pushes the current collaborator list to the view and then re-evaluates validity.
     */
    private fun updateCollaborators() {
        viewState.updateCollaborators(request.collaborators)
        checkIdeaIsValid()
    }

    fun onRemoveEmployeeButtonClicked(employee: IdeaCollaborator) {
        request.removeCollaborators(employee)
        viewState.updateCollaborators(request.collaborators)
        checkIdeaIsValid()
    }

    /**
     * Only validity is re-checked here. The list shown in the view is not re-sent.
     */
    fun onEmployeeCollaborationPercentChanged(employee: IdeaCollaborator) {
        request.updateCollaboratorPercent(employee)
        checkIdeaIsValid()
    }

    fun onClassificatorButtonClicked() {
        openClassificatorSelectFragment()
    }

    fun onFacilityButtonCLicked() {
        openFacilitySelectFragment()
    }

    fun onWorkshopButtonCLicked() {
        openWorkshopSelectFragment()
    }

    fun onPlotButtonCLicked() {
        openPlotSelectFragment()
    }

    fun getAttachedFiles(): List<MediaFile> {
        return request.attachedFiles
    }

    /**
     * Replaces the whole attachment list rather than merging into it.
     */
    fun onAttachedFilesChanged(files: List<MediaFile>) {
        request.attachedFiles = files
    }

    private fun openClassificatorSelectFragment() {
        router.navigateTo(
            IdeaSelectClassificatorFragment.getScreen(
                callback = { company -> onClassificatorSelected(company) }
            )
        )
    }

    private fun openFacilitySelectFragment() {
        router.navigateTo(
            IdeaSelectFacilityFragment.getScreen(
                callback = { company -> onFacilitySelected(company) }
            )
        )
    }

    private fun onClassificatorSelected(company: IdNameModel) {
        request.classificator = company
        checkIdeaIsValid()
        viewState.setClassificator(company)
    }

    /**
     * A new facility invalidates the workshop and plot beneath it. Workshop choice becomes
     * available, while plot choice stays disabled until a workshop is picked.
     */
    private fun onFacilitySelected(company: IdNameModel) {
        request.facility = company
        request.workshop = null
        request.plot = null
        viewState.setChoiceWorkshopButtonEnabled(true)
        viewState.setChoicePlaceButtonEnabled(false)
        checkIdeaIsValid()
        viewState.setFacility(company)
        viewState.setWorkshop(null)
        viewState.setPlot(null)
    }

    private fun openWorkshopSelectFragment() {
        router.navigateTo(
            IdeaSelectWorkShopFragment.getScreen(
                companyId = request.facility?.id,
                callback = { facility ->
                    onWorkshopSelected(facility)
                }
            )
        )
    }

    private fun onWorkshopSelected(company: IdNameModel) {
        request.workshop = company
        request.plot = null
        // A workshop is now set, so plot choice is enabled and any earlier plot is cleared.
        viewState.setChoicePlaceButtonEnabled(true)
        checkIdeaIsValid()
        viewState.setWorkshop(company)
        viewState.setPlot(null)
    }

    private fun openPlotSelectFragment() {
        router.navigateTo(
            IdeaSelectPlotFragment.getScreen(
                departmentId = request.workshop?.id,
                callback = { plot ->
                    onPlotSelected(plot)
                }
            )
        )
    }

    private fun onPlotSelected(company: IdNameModel) {
        request.plot = company
        viewState.setPlot(company)
        checkIdeaIsValid()
    }

    private fun checkIdeaIsValid() {
        // A single result drives both buttons, so draft and publish are always enabled or disabled
        // together.
        val valid = request.isValid()
        viewState.setSaveDraftButtonEnabled(valid)
        viewState.setPublishButtonEnabled(valid)
    }

    private fun sendRequest(state: IdeaState) {

        // Runs after the percent-sum check in the button handlers, so a request can fail either
        // check and show a different message for each.
        if (!request.isCollaboratorsValid()) {
            viewState.showMessage(getString(R.string.err_collaborators_sum))
            return
        }

        viewState.setButtonsProgressVisible(true)

        // This is the retry path: the idea already exists, so only the second step runs, and the
        // progress indicator is left visible.
        createdIdeaId?.let {
            onCreateIdeaCompleted(it, state)
            return
        }

        val disposable = threadWrapper { ideasManager.createIdea(request) }
            .subscribe(
                { response ->
                    viewState.setButtonsProgressVisible(false)

                    if (response.isSuccessful && response.value != null) {
                        // On success the new idea's id is handed to the second step together with
                        // the requested state.
                        onCreateIdeaCompleted(response.value.id, state)
                    } else {
                        viewState.showMessage(
                            response.error?.displayMessage ?: getString(R.string.default_error_message)
                        )
                    }
                },
                { e ->
                    viewState.setButtonsProgressVisible(false)
                    viewState.showMessage(
                        e.localizedMessage ?: getString(R.string.default_error_message)
                    )
                })

        addDisposable(disposable)
    }

    /**
     * Second step after the idea exists under ideaId. The screen closes only when this also
     * succeeds. On failure the created idea is kept, and pressing a button again repeats only
     * this step.
     */
    private fun onCreateIdeaCompleted(ideaId: Int, state: IdeaState) {
        // Stored before the second call so that a failed second step is retried without creating a
        // duplicate idea.
        createdIdeaId = ideaId
        val disposable = threadWrapper {
            ideasManager.createIdeaAfterRequests(ideaId, request, state)
        }
            .subscribe(
                { response ->

                    if (response.isSuccessful && response.value != null) {
                        // The screen closes only when the second step returns a successful
                        // response that has a value.
                        router.exit()
                    } else {
                        viewState.showMessage(
                            response.error?.displayMessage ?: getString(R.string.default_error_message)
                        )

                        // On failure progress is hidden so the buttons can be pressed again. The
                        // next press reuses createdIdeaId.
                        viewState.setButtonsProgressVisible(false)
                    }

                },
                { e ->
                    viewState.showMessage(
                        e.message ?: getString(R.string.default_error_message)
                    )

                    viewState.setButtonsProgressVisible(false)
                }
            )

        addDisposable(disposable)
    }

    fun onPublishButtonClicked() {
        // Sends with the PUBLISHED state when the collaborators' percent sum passes the check;
        // otherwise it shows an error and sends nothing.
        if (request.isCollaboratorsPercentSumValid()) {
            sendRequest(IdeaState.PUBLISHED)
        } else {
            viewState.showMessage(getString(R.string.error_authors_idea))
        }
    }

    fun onSaveDraftButtonClicked() {
        // Applies the same percent-sum check, but the request is sent with the DRAFT state.
        if (request.isCollaboratorsPercentSumValid()){
            sendRequest(IdeaState.DRAFT)
        }else{
            viewState.showMessage(getString(R.string.error_authors_idea))
        }
    }

}
