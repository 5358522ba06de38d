/*
 * Declares what the screen's view must do, and each method's strategy decides whether a call is
 * kept for replay or run only once.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_place

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.ppe.PPEWarehouse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IPRPlaceView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCityView(city: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateWarehouseView(warehouse: PPEWarehouse)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)

    /**
     * Map and call navigation run only once, so a view that attaches again does not reopen them.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openMapScreen(latitude: Double,
                      longitude: Double)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCallScreen(phoneNumber: String?)
}
