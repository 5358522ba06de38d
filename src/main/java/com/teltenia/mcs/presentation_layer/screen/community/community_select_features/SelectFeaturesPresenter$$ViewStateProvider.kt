/*
 * Supplies the presenter's view state object, through which calls such as updateFeatures reach the
 * view.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_features

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SelectFeaturesPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // A new instance is created per call.
        return `SelectFeaturesView$$State`()
    }

}
