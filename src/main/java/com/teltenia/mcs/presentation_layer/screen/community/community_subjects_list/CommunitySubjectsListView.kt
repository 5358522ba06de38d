/*
 * Declares the view contract for the community subjects list screen: a subject-list update that
 * Moxy keeps as one latest state, replayed to views that attach later.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_subjects_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface CommunitySubjectsListView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSubjects(subjects: List<CommunitySubject>)
}
