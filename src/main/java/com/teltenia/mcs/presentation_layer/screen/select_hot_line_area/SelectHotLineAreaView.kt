/*
 * Declares the view contract that receives a list of HotLineArea items and a nullable error
 * string. Both use AddToEndSingleStrategy, so only the latest call of each is kept for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.select_hot_line_area

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.HotLineArea
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface SelectHotLineAreaView : BaseFragmentView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateHotLineAreaList(list: List<HotLineArea>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)
}
