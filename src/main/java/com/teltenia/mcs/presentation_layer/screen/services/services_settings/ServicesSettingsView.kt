/*
 * Defines the services settings screen's view contract: the base fragment calls, plus a settings
 * list and a reset button toggle.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_settings

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.services.ServiceSettings
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface ServicesSettingsView : BaseFragmentView {

    /**
     * Both calls here keep only their latest invocation, which is replayed to a view that attaches
     * later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(list: List<ServiceSettings>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeResetSettingsButtonVisibility(visible: Boolean)
}
