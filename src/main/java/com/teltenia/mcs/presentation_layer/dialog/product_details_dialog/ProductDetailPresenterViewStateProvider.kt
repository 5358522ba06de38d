/*
 * Gives Moxy the view state for ProductDetailPresenter; each call returns a new
 * ProductDetailView$$State instance.
 */
package com.teltenia.mcs.presentation_layer.dialog.product_details_dialog

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProductDetailPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ProductDetailView$$State`()
}
