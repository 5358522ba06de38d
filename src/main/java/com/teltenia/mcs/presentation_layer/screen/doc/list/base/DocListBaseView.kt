/*
 * View contract for document list screens, in which commands are by default added to the end of
 * the Moxy view state and replayed to views that attach later.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.list.base

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.screen.doc.list.models.DocListItem

@StateStrategyType(AddToEndStrategy::class)
interface DocListBaseView : BaseFragmentView {

    /**
     * One-execution strategy: a delivered list is not replayed to a recreated view, so the
     * presenter must send it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showList(items: List<DocListItem>)
}
