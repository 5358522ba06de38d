/*
 * Declares the services screen's view contract on top of BaseFragmentView, and each annotation
 * picks the Moxy strategy that decides whether a call is replayed to a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.services

import android.content.Intent
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.ServiceButtonModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface ServicesView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showServicesButtons(buttons: List<ServiceButtonModel>)

    /**
     * With SkipStrategy, these one-off actions are never stored or replayed, so a call made while
     * no view is attached is dropped.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openUrlBrowserIntent(intent: Intent)

    @StateStrategyType(SkipStrategy::class)
    fun openPassWithPermissions()

    @StateStrategyType(SkipStrategy::class)
    fun requestLocationPermission()
}
