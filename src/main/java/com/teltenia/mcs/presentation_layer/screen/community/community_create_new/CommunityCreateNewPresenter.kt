/*
 * Keeps one CreateCommunityRequest that collects the form for a new community, filled from text
 * input, choice dialogs and picker screens. Each handler changes the request first and then pushes
 * the new value to the view state, so the view mirrors the request. Picker screens are opened
 * through the router with an anonymous listener that writes the picked items back into the request
 * when the picker returns. Delete handlers remove one item and redraw that list from the request.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_create_new

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.CommunityInviteType
import com.teltenia.mcs.data_layer.enums.CommunityType
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.data_layer.model.Feature
import com.teltenia.mcs.data_layer.request_body.CreateCommunityRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.community.community_created.CommunityCreatedFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_select_features.SelectFeaturesConfig
import com.teltenia.mcs.presentation_layer.screen.community.community_select_features.SelectFeaturesFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_select_features.SelectFeaturesListener
import com.teltenia.mcs.presentation_layer.screen.community.community_select_subject.SelectSubjectListener
import com.teltenia.mcs.presentation_layer.screen.community.community_select_subject.SelectSubjectsFragment
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_main.SelectEmployeesMainFragment

@InjectViewState
class CommunityCreateNewPresenter : BaseFragmentPresenter<CommunityCreateNewView>() {
    /**
     * Built once per presenter and changed in place by every handler; the view's lists are redrawn
     * from it.
     */
    private val request = CreateCommunityRequest()

    /**
     * Sets defaults at creation (OPENED, ALL_MEMBERS), so the request and the view's type and
     * invite labels are filled before the user picks anything.
     */
    init {
        onCommunityTypeChanged(CommunityType.OPENED)
        onCommunityInviteTypeChanged(CommunityInviteType.ALL_MEMBERS)
    }

    fun onCommunityNameChanged(text: String) {
        request.communityName = text
        checkRequestIsValid()
    }

    fun onCommunityTypeChanged(type: CommunityType?) {
        // A null type is ignored, leaving the request and the label unchanged.
        if (type == null) return
        // The request stores the type's key string, while the view shows its localized label.
        request.type = type.getKeyString()
        viewState.setCommunityTypeText(getString(type.getStringRes()))
        checkRequestIsValid()
    }

    fun onCommunityInviteTypeChanged(type: CommunityInviteType?) {
        if (type == null) return
        request.inviteType = type.getKeyString()
        viewState.setCommunityInviteTypeText(getString(type.getStringRes()))
        checkRequestIsValid()
    }

    fun onCommunityTypeButtonCLicked() {
        viewState.showCommunityTypeChoiceDialog()
    }

    fun onCommunityInviteTypeButtonClicked() {
        viewState.showCommunityInviteTypeChoiceDialog()
    }

    fun onCommunityFeaturesButtonCLicked() {
        // The picker opens with nothing preselected, so an earlier choice is not shown again; a
        // null result is stored and shown as an empty list.
        router.navigateTo(SelectFeaturesFragment.getScreen(
            SelectFeaturesConfig(initialSelectedList = listOf()),
            object : SelectFeaturesListener {
                override fun onFeaturesSelect(features: List<Feature>?) {
                    request.setFeatures(features.orEmpty())
                    viewState.updateFeatures(features.orEmpty())
                }
            }
        ))
    }

    fun onCommunitySubjectButtonCLicked() {
        router.navigateTo(SelectSubjectsFragment.getScreen(
            object : SelectSubjectListener {
                override fun onSubjectSelect(subject: CommunitySubject) {
                    // Only the subject id goes into the request; the whole subject goes to the
                    // view, which then swaps the add button for the subject card.
                    request.subject = subject.id
                    viewState.setSubject(subject)
                    viewState.setCommunitySubjectCardViewVisibleOrGone(true)
                    viewState.setCommunitySubjectButtonVisibleOrGone(false)
                }
            }
        ))
    }

    fun onOwnerButtonClicked() {
        router.navigateTo(SelectEmployeesMainFragment.getScreen(
            config = SelectEmployeesConfig(
                titleRes = R.string.owner,
                choiceType = EmployeeChoiceType.SINGLE_RADIO,
                initialSelectedList = listOf()
            ),
            listener = object : SelectEmployeesListener {
                override fun onEmployeesSelect(employees: List<Employee>) {
                    // The picker is SINGLE_RADIO; an empty result sets the owner to null instead
                    // of keeping the old one.
                    request.owner = employees.firstOrNull()
                    viewState.updateOwner(request.owner)
                }
            }
        ))
    }

    fun onAddInvitedEmployeesButtonClicked() {
        router.navigateTo(SelectEmployeesMainFragment.getScreen(
            config = SelectEmployeesConfig(
                titleRes = R.string.invite,
                choiceType = EmployeeChoiceType.MULTIPLE,
                initialSelectedList = listOf()
            ),
            listener = object : SelectEmployeesListener {
                override fun onEmployeesSelect(employees: List<Employee>) {
                    // The view is redrawn from request.employees, not from the picked list, so it
                    // shows whatever the request holds after setEmployees.
                    request.setEmployees(employees)
                    viewState.updateInvitedEmployees(request.employees)
                }
            }
        ))
    }

    fun onAddModeratorsButtonClicked() {
        router.navigateTo(SelectEmployeesMainFragment.getScreen(
            config = SelectEmployeesConfig(
                titleRes = R.string.moderators,
                choiceType = EmployeeChoiceType.MULTIPLE,
                initialSelectedList = listOf()
            ),
            listener = object : SelectEmployeesListener {
                override fun onEmployeesSelect(employees: List<Employee>) {
                    request.setModerators(employees)
                    viewState.updateModerators(request.moderators)
                }
            }
        ))
    }

    fun onInvitedEmployeeDeleteButtonClicked(employee: Employee) {
        request.removeEmployees(employee)
        viewState.updateInvitedEmployees(request.employees)
    }

    fun onModeratorDeleteButtonClicked(employee: Employee) {
        request.removeModerators(employee)
        viewState.updateModerators(request.moderators)
    }

    fun onFeatureDeleteButtonClicked(feature: Feature) {
        request.removeFeature(feature)
        viewState.updateFeatures(request.features)
    }

    fun onCreateButtonClicked() {
        createCommunity()
    }

    private fun checkRequestIsValid() {
        // Enables the create button only while the request reports itself valid; it runs after the
        // name, type and invite type change.
        viewState.setCreateButtonEnabled(request.isValid())
    }

    private fun createCommunity() {
        // Opens the confirmation screen on top of this one.
        router.navigateTo(CommunityCreatedFragment.getScreen())
    }

}
