/*
 * Adds no methods to BaseFragmentView; the annotation sets AddToEndSingleStrategy as the default
 * strategy for its view commands.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface BusinessTripsView : BaseFragmentView {
}
