/*
 * Adds no methods to BaseView; calls use AddToEndSingle unless a method sets its own strategy.
 */
package com.teltenia.mcs.presentation_layer.screen.on_boarding

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface OnBoardingView : BaseView
