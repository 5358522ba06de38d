/*
 * Screen contract for the subject picker. On top of the shared fragment view methods it adds
 * updateSubjects, whose latest list is kept and replayed to a recreated view.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_subject

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface SelectSubjectView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSubjects(subjects: List<CommunitySubject>)

}
