/*
 * Declares the calls a presenter makes to show useful links, an error and a pagination loader.
 * Each call is kept for replay with only its latest value per method, except the browser intent,
 * which reaches only a view attached at that moment.
 */
package com.teltenia.mcs.presentation_layer.screen.useful_links

import android.content.Intent
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(value = AddToEndSingleTagStrategy::class)
interface UsefulLinksView: BaseFragmentView {
    fun showLinks(links: List<UsefulLinkModel>)

    fun setError(error: String?)

    fun setPaginationLoadingVisibility(isVisible: Boolean)

    @StateStrategyType(value = SkipStrategy::class)
    fun openUrlBrowserIntent(intent: Intent)
}
