/*
 * Loads one malfunction request by id and turns the outcome into view states. Loading is sent from
 * init before the load starts. The result then becomes Success or Error, and onError lets the view
 * close the screen through the router.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.request_detail

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hardware_malfunction.MalfunctionRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class MalfunctionRequestDetailPresenter(
    private val requestId: String?
) : BaseFragmentPresenter<MalfunctionRequestDetailView>() {

    /**
     * This runs on construction, so Loading is queued on the view state before the fetch has even
     * started.
     */
    init {
        viewState.updateState(MalfunctionRequestDetailState.Loading)
        getMalfunctionRequest()
    }

    private fun getMalfunctionRequest() {
        val disposable = threadWrapper {
            hardwareMalfunctionManager.getMalfunctionRequestById(requestId)
        }.subscribe({
            // Пустая заявка считается ошибкой
            if (it != MalfunctionRequest()) {
                viewState.updateState(MalfunctionRequestDetailState.Success(it))
            } else {
                viewState.updateState(MalfunctionRequestDetailState.Error)
            }
        }, {
            // A failed call shows a message and moves to the Error state.
            viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            viewState.updateState(MalfunctionRequestDetailState.Error)
        })
        // Hands the subscription to the base presenter through addDisposable.
        addDisposable(disposable)
    }

    fun onError() {
        // Called by the fragment after it has shown the error toast.
        router.exit()
    }
}
