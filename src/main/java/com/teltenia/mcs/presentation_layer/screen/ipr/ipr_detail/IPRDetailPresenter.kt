/*
 * Pushes the given model into the view state once, at construction; the fragment receives it
 * whenever it attaches.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_detail

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.ppe.PPEModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class IPRDetailPresenter (ppeModel: PPEModel) : BaseFragmentPresenter<IPRDetailView>() {
    init {
        viewState.updateView(ppeModel)
    }
}
