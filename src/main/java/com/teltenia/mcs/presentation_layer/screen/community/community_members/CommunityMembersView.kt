/*
 * Declares the calls a presenter makes to show a community's members and a member-count subtitle,
 * on top of the base fragment view contract.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_members

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface CommunityMembersView : BaseFragmentView {
    /**
     * Only the newest call of each method is kept and replayed when a view attaches again.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateNumOfMembersSubtitle(subtitle: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setNumOfMembersSubtitleVisibleOrGone(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateEmployees(list: List<Employee>)
}
