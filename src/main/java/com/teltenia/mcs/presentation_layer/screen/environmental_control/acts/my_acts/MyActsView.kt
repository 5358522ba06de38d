/*
 * Declares the calls a presenter can make on this screen's view: an ActModel list or an error
 * message, each kept under AddToEndSingleStrategy so only its latest call is held for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.my_acts

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface MyActsView : BaseFragmentView {

    fun setList(list: List<ActModel>)

    fun setErrorMessage(message: String)
}
