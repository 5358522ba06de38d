/*
 * Declares the calls a presenter can make on the community creation screen, on top of those
 * inherited from BaseFragmentView, and sets how Moxy keeps each call for replay. The
 * interface-level AddToEndSingleStrategy applies to every method declared here unless a method
 * carries its own annotation, as the two choice dialogs do with OneExecutionStateStrategy.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_create_new

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.Feature
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface CommunityCreateNewView: BaseFragmentView {
    fun setCreateButtonEnabled(isEnabled: Boolean)
    fun setCommunitySubjectCardViewVisibleOrGone(visible: Boolean)
    fun setCommunitySubjectButtonVisibleOrGone(visible: Boolean)

    /**
     * The method-level annotation overrides the interface default, so the dialog is shown once
     * rather than on every reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCommunityTypeChoiceDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCommunityInviteTypeChoiceDialog()
    fun setCommunityTypeText(text: String)
    fun setCommunityInviteTypeText(text: String)
    fun setSubject(subject: CommunitySubject)
    fun updateFeatures(features: List<Feature>)
    fun updateOwner(employee: Employee?)
    fun updateInvitedEmployees(employees: List<Employee>)
    fun updateModerators(employees: List<Employee>)
}
