/*
 * Declares the calls a presenter can make on the platforms screen, on top of those inherited from
 * BaseFragmentView. Each method carries a Moxy state strategy, which decides whether a call is
 * kept and replayed to a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.platforms

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.platforms.PlatformModel
import com.teltenia.mcs.data_layer.model.platforms.PlatformsScreenItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.screen.platforms.platforms_bottom_sheet.PlatformsBottomSheetFragment

/**
 * Every method here without its own annotation uses AddToEndSingleStrategy: only the latest call
 * per method is kept and replayed when a view attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PlatformsView : BaseFragmentView {

    fun updateList(list: List<PlatformsScreenItem>)

    fun updatePlatform(title: String)

    /**
     * SkipStrategy calls reach only views attached at that moment and are never stored, so a
     * rotation or late attach does not repeat them.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openPlatformsBottomSheet(
        platforms: List<PlatformModel>,
        listener: PlatformsBottomSheetFragment.Listener
    )

    @StateStrategyType(SkipStrategy::class)
    fun navigateToCall(phoneNumber: String)

    @StateStrategyType(SkipStrategy::class)
    fun copyText(text: String)
}
