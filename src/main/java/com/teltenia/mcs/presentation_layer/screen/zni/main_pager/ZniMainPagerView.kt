/*
 * Declares the calls a pager presenter makes on its view, each tagged with a Moxy strategy that
 * decides whether the call is kept and replayed to a view that attaches later or dropped when no
 * view is attached.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.main_pager

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface ZniMainPagerView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initAdapter(tabs: List<VPAdapterItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeToolbarTitle(position: Int, offset: Int, title: String)

    /**
     * Under SkipStrategy, a filter dialog request made while no view is attached is lost and is
     * not replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun triggerFilterDialog(zniType: ZniType)

    @StateStrategyType(SkipStrategy::class)
    fun triggerChangeMenuState(zniType: ZniType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateMenu(needShowMainMenu: Boolean, isDefaultZniFilter: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showInfoServiceDialog()
}
