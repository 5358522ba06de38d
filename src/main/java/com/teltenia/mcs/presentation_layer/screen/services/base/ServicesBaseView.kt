/*
 * Declares the commands a services presenter sends to its screen, each with a Moxy state strategy
 * that decides how it is replayed when the view reattaches.
 */
package com.teltenia.mcs.presentation_layer.screen.services.base

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.model.transition.TransitionModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel

/**
 * интерфейс экрана сервисов: должен уметь обновлять список, запрашивать разрешение на геолокацию, открывать диалог удаления из избранных
 *
 */
interface ServicesBaseView : BaseFragmentView {

    /**
     * AddToEndSingle keeps only the latest list in the view state, so a reattached view receives
     * the current list once.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(list: List<ServicesListAdapterModel>)

    /**
     * Skip runs the request only on a view attached at call time and never replays it.
     */
    @StateStrategyType(SkipStrategy::class)
    fun requestLocationPermission(transition: TransitionModel)

    /**
     * Runs once and is not replayed; the empty default body lets screens that show no dialog leave
     * it out.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRemoveFromFavoritesDialog(service: ServiceModel) {
    }
}
