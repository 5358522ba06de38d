/*
 * Declares the commands a community-documents screen accepts on top of BaseFragmentView. The
 * interface-level AddToEndSingleStrategy makes its view state keep only the latest call of each
 * such command, so it can replay it to a re-attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_documents

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.response_body.CommunityDocumentResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface CommunityDocumentsView : BaseFragmentView
{
    fun updateDocumentsView(list: List<CommunityDocumentResponse>, isSearchMode : Boolean)
    fun setErrorMessage(message: String)
    fun setToolbarTitle(title: String)
    fun createDocumentPath(path: String)
}
