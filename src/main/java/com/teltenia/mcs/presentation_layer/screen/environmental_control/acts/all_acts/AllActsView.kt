/*
 * Declares the acts-list screen contract, adding list and error-message setters to the
 * BaseFragmentView methods.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.all_acts

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * Methods without their own annotation use AddToEndSingleStrategy, keeping one queued command
 * each.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AllActsView : BaseFragmentView {
    // Список всех актов
    fun setList(list: List<ActModel>)

    // Отображение ошибки
    fun setErrorMessage(message: String)
}
