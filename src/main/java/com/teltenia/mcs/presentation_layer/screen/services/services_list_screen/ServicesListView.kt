package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.enums.services.ServiceFilter
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.presentation_layer.screen.services.base.ServicesBaseView
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel

/**
 * Screen view for the services list. Each method's strategy decides how a call is kept for a view
 * that attaches later: AddToEndSingle keeps only the latest call of that method, OneExecution
 * delivers the call once and then forgets it.
 */
interface ServicesListView : ServicesBaseView {

    /**
     * Установка видимости текста "Нет результатов" во время поиска.
     * @param isVisible - true - видно, false - нет.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSearchNoResultsMessageVisibility(isVisible: Boolean)

    /**
     * Обновить выбранный фильтр.
     * @param serviceFilter - текущий фильтр.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateFilter(serviceFilter: ServiceFilter)

    /**
     * Отобразить layout сортировки.
     * @param isVisible - назначение видимости.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSortingLayoutVisibility(isVisible: Boolean)

    /**
     * Обновить определенный итем.
     * @param adapterItemIndex - адрес элемента.
     * @param adapterItemsList - новые данные для элемента списка.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateServiceModelItem(
        adapterItemIndex: Int,
        adapterItemsList: List<ServicesListAdapterModel>
    )

    /**
     * Сбросить к начальному состоянию фильтры.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun resetFilterView()

    /**
     * Отобразить tooltip сортировки.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSortingServicesTooltip()

    /**
     * One-shot like the sorting tooltip, so a reattached view does not show this tooltip again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showServiceCategoriesTooltip()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showServiceFavoriteTooltip()

    /**
     * Установка скрола на нужный раздел.
     * @param categoryId - айди раздела, куда скролим.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToCategory(categoryId: Int)

    /**
     * Установка скрола на начальную позицию списка - первый раздел.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToStartPosition()

    /**
     * Overridden only to attach a one-shot strategy, so the remove-from-favorites dialog is shown
     * once and not reopened when the view reattaches. The body just delegates to the inherited
     * default.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun openRemoveFromFavoritesDialog(service: ServiceModel) {
        super.openRemoveFromFavoritesDialog(service)
    }
}
