/*
 * Declares the calls a presenter can make on the list screen, adding list display, an error
 * message and four dialogs to BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.main_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterAssessment
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterStatus
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.enums.zni.ZniStatus
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.zni_list.ZniListModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * showList and setErrorMessage carry no annotation of their own, so they take
 * AddToEndSingleStrategy from this interface-level annotation, and only their latest call is
 * replayed.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface MainListView : BaseFragmentView {

    fun showList(list: List<ZniListModel>, type: ZniType)

    fun setErrorMessage(message: String)

    /**
     * The four dialog methods override the default with SkipStrategy, so each dialog reaches only
     * views attached at the time of the call and is never replayed.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showStatusDialog(
        selectedStatus: List<ZniStatus>?,
        onSelect: (statuses: List<ZniStatus>?) -> Unit
    )

    @StateStrategyType(value = SkipStrategy::class)
    fun showRolesDialog(
        selectedRoles: List<ZniRoles>?,
        onSelect: (statuses: List<ZniRoles>?) -> Unit
    )

    @StateStrategyType(value = SkipStrategy::class)
    fun showInfoServiceDialog()

    @StateStrategyType(value = SkipStrategy::class)
    fun showFilterDialog(
        zniType: ZniType,
        statusFilter: ZniFilterStatus,
        assessmentFilter: ZniFilterAssessment
    )
}
