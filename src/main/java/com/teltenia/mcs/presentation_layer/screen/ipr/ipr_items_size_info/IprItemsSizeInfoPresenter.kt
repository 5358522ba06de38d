/*
 * Presenter with no logic of its own; @InjectViewState makes Moxy route its view calls through the
 * generated view state.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_items_size_info

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class IprItemsSizeInfoPresenter:BaseFragmentPresenter<IprItemsSizeInfoView>() {

}
