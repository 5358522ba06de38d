/*
 * The help screen's view contract adds no methods to BaseFragmentView; AddToEndSingleStrategy is
 * its default command strategy.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking_help

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface BookingHelpView : BaseFragmentView
