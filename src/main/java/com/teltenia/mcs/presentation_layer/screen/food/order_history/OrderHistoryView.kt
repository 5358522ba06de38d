/*
 * Defines the calls the order-history presenter can make on its screen: show the order list and
 * status choices, set the date and status text, toggle the refresh indicator and open a date
 * picker. The MVP library records each call as a command so it can be replayed to a view.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_history

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.food.FoodOrderHistoryItemModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import java.util.Calendar

/**
 * AddToEndSingleStrategy is the default for every method here, so the latest list, date, status
 * and refresh flag are replayed to a re-created view. Methods marked SkipStrategy are never
 * stored.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderHistoryView : BaseFragmentView {

    /**
     * Показать список элементов истории заказов.
     */
    fun showList(items: List<FoodOrderHistoryItemModel>)

    /**
     * Показать список статусов заказов.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showStatusList(statuses: List<String>)

    /**
     * Установить дату.
     */
    fun setDate(date: String)

    /**
     * Установить статус.
     */
    fun setStatus(status: String)

    /**
     * Установить флаг обновления данных.
     */
    fun setIsRefreshing(isRefreshing: Boolean)

    /**
     * Показать диалог выбора даты.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showCalendar(callback: (Calendar) -> Unit)
}
