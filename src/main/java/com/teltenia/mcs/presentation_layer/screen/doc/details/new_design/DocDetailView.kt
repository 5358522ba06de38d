/*
 * Declares what a presenter can ask the document task details screen to show: members, experts,
 * decision buttons, screen pages, error, confirmation and signing-method dialogs, an opened file
 * and the detail model. The Moxy strategy annotations on each method decide which calls a view
 * state keeps and replays to a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.new_design

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.doc.DocTaskDetailModel
import com.teltenia.mcs.data_layer.model.doc.ExpertInfo
import com.teltenia.mcs.data_layer.model.doc.ItemTaskMember
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailsDispositionModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocForApprovalState
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment.Companion.DocSnackbarType
import java.io.File

/**
 * Methods without their own annotation, such as setMembers, setExperts and showInfo, use this
 * default: only the latest call of each is kept, and it is replayed whenever a view attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DocDetailView : BaseFragmentView {
    /**
     * One-shot: the call is queued while no view is attached, delivered once, then dropped, so a
     * recreated view does not see it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbar(type: DocSnackbarType, text: String, icon: Int)

    fun setMembers(list: List<ItemTaskMember>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setDocumentsScreens(data: List<List<DocForApprovalState>>)

    fun setExperts(list: List<ExpertInfo>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setButtons(list: List<DocTaskDetailsDispositionModel>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorDialog(name: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmDialog(name: String, code: String, title: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSigningMethodErrorDialog(hasMethods: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun confirmSigningMethod(
        title: String,
        disposition: String,
        method: String,
    )

    /**
     * Dropped when no view is attached and never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showFile(fileName: String, file: File, mimeType: String)

    fun showInfo(data: DocTaskDetailModel)
}
