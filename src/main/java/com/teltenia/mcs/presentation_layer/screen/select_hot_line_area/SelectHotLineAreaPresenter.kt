/*
 * Loads hot-line areas once, when the presenter is constructed, into a list that it then pushes to
 * the view, showing progress and error states around the request. A click forwards the area to the
 * listener and closes the screen through the router.
 */
package com.teltenia.mcs.presentation_layer.screen.select_hot_line_area

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.HotLineArea
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class SelectHotLineAreaPresenter(
    var listener: SelectHotLineAreaListener?,
) : BaseFragmentPresenter<SelectHotLineAreaView>() {

    private val list = mutableListOf<HotLineArea>()

    init {
        loadHotLineAreas()
    }

    private fun loadHotLineAreas() {
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)
        val disposable = threadWrapper {
            laborAndFireSafetyManager.getHotLineAreas()
        }.subscribe({ response ->
            viewState.setProgressVisibility(false)
            if (response.isSuccessful && response.value != null) {
                // Appended rather than replaced; the load runs only from init, so the list starts
                // empty.
                list.addAll(response.value!!)
                onListUpdated()
            } else {
                viewState.setError(response.error?.displayMessage)
                viewState.setErrorVisibility(true)
            }
        }, {
            viewState.setProgressVisibility(false)
            viewState.showMessage("${getString(R.string.err_unknown)}: ${it.message}")
            viewState.setErrorVisibility(true)
        })
        addDisposable(disposable)
    }

    private fun onListUpdated() {
        viewState.updateHotLineAreaList(list)
        // A successful but empty response is still shown as an error, using the empty-requests
        // text.
        if (list.isEmpty()) {
            viewState.setError(getString(R.string.err_empty_requests))
            viewState.setErrorVisibility(true)
        } else {
            viewState.setErrorVisibility(false)
        }
    }

    fun onHotLineAreaClicked(hotLineArea: HotLineArea) {
        // The listener is nullable, so the screen still exits when no listener is set.
        listener?.onHotLineAreaSelect(hotLineArea)
        router.exit()
    }
}
