/*
 * Declares the drafts list screen contract. The view state queues updateList with
 * AddToEndSingleStrategy, so only the newest list is replayed to a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_drafts_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface BlogDraftsListView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(list: List<PostPreview>)
}
