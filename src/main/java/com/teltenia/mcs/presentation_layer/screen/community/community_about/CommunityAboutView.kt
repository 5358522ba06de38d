/*
 * Defines the view contract for the community about screen: owner and community updates, each
 * queued under AddToEndSingleStrategy so only the latest call is kept and replayed.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_about

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.Person
import com.teltenia.mcs.data_layer.model.feed.CommunityDetail
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface CommunityAboutView: BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOwner(employee: Person?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCommunityView(community: CommunityDetail)

}
