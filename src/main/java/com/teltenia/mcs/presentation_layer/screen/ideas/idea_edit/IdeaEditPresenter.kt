/*
 * Backs an idea-editing screen by copying the given idea into an update request, writing each edit
 * from the view into that request and re-checking the request's validity to enable or disable the
 * save button. Location is picked as a chain of facility, then workshop, then plot, where choosing
 * a parent clears its children and unlocks only the next picker. Collaborators come from an
 * employee picker that lists only employees with an idea-bank id. Saving first checks the
 * collaborators, then sends the request through the ideas manager, and on success leaves the
 * screen and passes the returned idea to the optional callback.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_edit

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.bank_idea.Idea
import com.teltenia.mcs.data_layer.request_body.idea.CreateIdeaCollabarator
import com.teltenia.mcs.data_layer.request_body.idea.IdeaCollaborator
import com.teltenia.mcs.data_layer.request_body.idea.UpdateIdeaRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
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
class IdeaEditPresenter(
    idea: Idea,
    private val callback: ((idea: Idea) -> Unit)?
) : BaseFragmentPresenter<IdeaEditView>() {

    /**
     * Holds the screen's state: every handler changes this request, and the view and save button
     * are updated from it.
     */
    private val request = UpdateIdeaRequest.fromIdea(idea)

    /**
     * Shows the idea's current values and sets the save button at once, so an idea that is already
     * valid can be saved without any edit.
     */
    init {
        updateView()
        checkIdeaIsValid()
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

    fun onExpectedResultChanged(
        text: String,
    ) {
        request.result = text
        checkIdeaIsValid()
    }

    /**
     * The comment, rational and currency setters do not re-run the validity check, so the save
     * button keeps its last computed state.
     */
    fun onCommentChanged(text: String) {
        request.comment = text
    }

    fun onRationalChanged(isEnabled: Boolean) {
        request.rational = isEnabled
    }

    fun onCurrencyChange(id: Int) {
        request.paymentCurrencyId = id
    }

    /**
     * Opens a multiple-choice employee picker with nothing preselected and turns each chosen
     * employee into a collaborator entry with user code, share percent, full name and position.
     */
    fun onAddCollaboratorsButtonClicked() {
        router.navigateTo(
            SelectEmployeesUserDepartmentFragment.getScreen(
                config = SelectEmployeesConfig(
                    titleRes = R.string.select_employees,
                    choiceType = EmployeeChoiceType.MULTIPLE,
                    initialSelectedList = listOf()
                ),
                listener = object : SelectEmployeesListener {
                    override fun onEmployeesSelect(employees: List<Employee>) {
                        request.addCollaborators(
                            employees.map {
                                CreateIdeaCollabarator(
                                    userTN = it.userCode,
                                    partInProject = it.ideaCollaborationPercent,
                                    fullName = it.getFullName(),
                                    positionName = it.positionName
                                )
                            }
                        )
                        // The list is redrawn from request.collaborators, not from the picked
                        // employees, so the view shows whatever addCollaborators made of the
                        // existing list plus the new entries.
                        viewState.updateCollaborators(request.collaborators)
                        checkIdeaIsValid()
                    }
                },
                filter = object : SelectEmployeesFilter {
                    override fun filter(employee: Employee): Boolean {
                        // An employee is offered only when userBankIdea is present and has a
                        // non-null id; the safe call makes a missing userBankIdea count as
                        // excluded.
                        return employee.userBankIdea?.id != null
                    }
                }
            )
        )
    }

    /**
     * Removes the entry from the request, redraws the list from the request and re-checks
     * validity, in the same order as when adding.
     */
    fun onRemoveEmployeeButtonClicked(employee: IdeaCollaborator) {
        request.removeCollaborator(employee)

        viewState.updateCollaborators(request.collaborators)

        checkIdeaIsValid()
    }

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

    fun onAttachedFilesChanged(files: List<MediaFile>) {
        request.updateAttachedFiles(files)
    }

    private fun updateView() {
        viewState.updateIdeaView(request)
    }

    private fun openClassificatorSelectFragment() {
        router.navigateTo(
            IdeaSelectClassificatorFragment.getScreen { onClassificatorSelected(it) }
        )
    }

    private fun openFacilitySelectFragment() {
        router.navigateTo(
            IdeaSelectFacilityFragment.getScreen { onFacilitySelected(it) }
        )
    }

    /**
     * The classificator is independent of the location chain, so choosing it clears nothing.
     */
    private fun onClassificatorSelected(company: IdNameModel) {
        request.classificator = company
        checkIdeaIsValid()

        viewState.setClassificator(company)
    }

    /**
     * Changing the facility drops the workshop and plot chosen under it. For example, if a plot
     * was set under facility A, picking facility B nulls both fields, enables the workshop picker
     * and disables the plot picker until a workshop is picked again.
     */
    private fun onFacilitySelected(company: IdNameModel) {
        request.facility = company
        request.workshop = null // обнуляем
        request.plot = null // обнуляем

        viewState.setChoiceWorkshopButtonEnabled(true)
        viewState.setChoicePlaceButtonEnabled(false)
        checkIdeaIsValid()
        viewState.setFacility(company)
        viewState.setWorkshop(null)
        viewState.setPlot(null)
    }

    private fun openWorkshopSelectFragment() {
        // If no facility has been chosen yet, the workshop picker gets a null id.
        val facility = request.facility
        router.navigateTo(
            IdeaSelectWorkShopFragment.getScreen(facility?.id) { onWorkshopSelected(it) }
        )
    }

    /**
     * Picking a workshop clears the plot and unlocks the plot picker, without touching the
     * facility.
     */
    private fun onWorkshopSelected(company: IdNameModel) {
        request.workshop = company
        request.plot = null // обнуляем

        viewState.setChoicePlaceButtonEnabled(true)
        checkIdeaIsValid()
        viewState.setWorkshop(company)
        viewState.setPlot(null)
    }

    private fun openPlotSelectFragment() {
        // As with workshops, a null id is passed when no workshop is set.
        val workshop = request.workshop
        router.navigateTo(
            IdeaSelectPlotFragment.getScreen(workshop?.id) { onPlotSelected(it) }
        )
    }

    private fun onPlotSelected(company: IdNameModel) {
        request.plot = company
        viewState.setPlot(company)
        checkIdeaIsValid()
    }

    /**
     * Validity is decided entirely by request.isValid, and the save button mirrors it after each
     * checked edit.
     */
    private fun checkIdeaIsValid() {
        val valid = request.isValid()

        viewState.setSaveButtonEnabled(valid)
    }

    private fun sendRequest() {
        // The collaborator check is separate from isValid and runs only on save; if it fails, a
        // message is shown and nothing is sent.
        if (!request.isCollaboratorsValid()) {
            viewState.showMessage(getString(R.string.err_collaborators_sum))
            return
        }

        // The progress indicator is turned off again on each failure path but not on success,
        // because the screen exits.
        viewState.setButtonProgressVisible(true)

        val disposable = threadWrapper { ideasManager.updateIdea(request) }
            .subscribe(
                { response: ApiResponse<Idea> ->
                    val value = response.value
                    // Success needs both a successful flag and a non-null value; a successful
                    // response without a value goes to the error branch and shows the response
                    // error, or an empty message when there is none.
                    if (response.isSuccessful && value != null) {
                        // The screen exits before the callback receives the updated idea.
                        router.exit()
                        callback?.invoke(value)
                    } else {
                        viewState.showMessage(response.error?.displayMessage.orEmpty())
                        viewState.setButtonProgressVisible(false)
                    }
                },
                { e ->
                    viewState.setButtonProgressVisible(false)
                    // Falls back to the default error text when the exception has no localized
                    // message.
                    viewState.showMessage(e.localizedMessage ?: getString(R.string.default_error_message))
                }
            )

        addDisposable(disposable)
    }

    fun onSaveButtonClicked() {
        sendRequest()
    }

}
