/*
 * Drives the gratitude screen. On creation it scans the rating model for roles that may still be
 * rated and asks the view to show a link for each one. It handles both exits: it either swaps this
 * screen for the rating screen of a chosen role, or requests an app review and leaves.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.rating_gratitude

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.domain_layer.manager.app_review_manager.AppReviewHelper
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.zni.rating.RatingFragment

@InjectViewState
class RatingGratitudePresenter(
    statusModel: ZniModel?
) : BasePresenter<RatingGratitudeView>(){

    init {
        statusModel?.let { checkOtherRoleForEstimated(it) }
    }

    private fun checkOtherRoleForEstimated(statusModel: ZniModel) {
        for (item in statusModel.availableAssessments) {
                if (item.isActiveEstimateButton) {
                    // Role values that getZniRoles maps to null are skipped silently.
                    ZniRoles.getZniRoles(item.role)?.let { viewState.setVisibleOtherRatingButton(it, statusModel) }
                }
        }
    }

    fun onEstimateButtonClick(zniRole: ZniRoles, statusModel: ZniModel){
        // replaceScreen replaces this screen, so going back from the rating screen does not return
        // here.
        router.replaceScreen(RatingFragment.getScreen(zniRole, statusModel))
    }

    fun onGoodButtonClick() {
        // The review request is triggered before the router leaves the screen.
        AppReviewHelper.triggerRequest()
           router.exit()
    }
}
