/*
 * Declares the document-list view contract, extending the shared base view with refresh-state and
 * snackbar calls.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.list

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.screen.doc.list.base.DocListBaseView

interface DocListView : DocListBaseView {
    fun setIsRefreshing(isRefreshing: Boolean)

    /**
     * The snackbar is delivered once and not replayed on reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbar(type: DocListFragment.Companion.DocSnackbarType, text: String, icon: Int)
}
