/*
 * Defines the contract a presenter uses to drive the screen for one ZniModel: its details,
 * ratings, linked tasks, access-request projects, dialogs and popups. The interface-level
 * annotation makes every call replay as its latest instance when a view reattaches, except the
 * three calls marked with SkipStrategy.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.detail

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.libs.uikit.popup.message.PopupMessage
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniLinkedTask
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniProjectData
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniRoleModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ratings.ZniShowRatingModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface ZniDetailView : BaseFragmentView {

    fun showInfo(zniModel: ZniModel, currentUserLogin: String?, zniType: ZniType)

    fun showError(message: String)

    fun showRatings(values: List<ZniShowRatingModel>)

    fun updateLinkedTasks(tasks: List<ZniLinkedTask>, currentZniType: ZniType)

    fun showAccessRequestSection(projects: List<ZniProjectData>, currentZniType: ZniType)

    /**
     * A click or a dialog must not fire again after a rotation, so SkipStrategy delivers these
     * calls only to a view attached at call time.
     */
    @StateStrategyType(SkipStrategy::class)
    fun onRatingButtonClick(zniModel: ZniModel)

    @StateStrategyType(SkipStrategy::class)
    fun showMessageInputDialog(
        recipient: ZniRoleModel,
        issueKey: String,
        zniId: String
    )

    /**
     * Callers that omit status get SUCCESS, and the state class inherits this default.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showPopup(message: String, status: PopupMessage.Status = PopupMessage.Status.SUCCESS)
}
