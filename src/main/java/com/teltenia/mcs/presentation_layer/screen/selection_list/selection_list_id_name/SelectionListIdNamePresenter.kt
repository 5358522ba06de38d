/*
 * Sends the configured title and items to the view once, at construction. On a tap, it leaves the
 * screen and reports the chosen item.
 */
package com.teltenia.mcs.presentation_layer.screen.selection_list.selection_list_id_name

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class SelectionListIdNamePresenter(
    config: SelectionListIdNameConfig?,
    private val callback: ((IdNameModel) -> Unit)?
) : BaseFragmentPresenter<SelectionListIdNameView>() {

    init {
        viewState.setTitle(config?.title ?: "")
        viewState.updateList(config?.itemsList ?: emptyList())
    }

    fun onItemClicked(item: IdNameModel) {
        // The router exit runs first, so the callback fires after navigation back has been
        // requested.
        router.exit()
        callback?.invoke(item)
    }
}
