/*
 * Declares the idea-detail screen's own view calls on top of BaseFragmentView; each one is marked
 * AddToEndSingleStrategy, so the generated state keeps only the latest call of each and replays it
 * when a view attaches.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.bank_idea.Idea
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IdeaDetailView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateView(idea: Idea?, status: String?, isMyIdea: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPublishButtonVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPublishButtonProgress(isVisible: Boolean)
}
