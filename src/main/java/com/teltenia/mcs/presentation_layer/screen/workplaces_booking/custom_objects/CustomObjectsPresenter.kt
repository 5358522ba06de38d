/*
 * Decides once per presenter what the custom object screen shows: the object's details or a
 * not-found error.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.custom_objects

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.custom_objects.CustomObjectModel
import com.teltenia.mcs.presentation_layer.base.BasePresenter

@InjectViewState
class CustomObjectsPresenter(
    private val customObject: CustomObjectModel?
) : BasePresenter<CustomObjectsView>() {

    /**
     * Runs once per presenter, not on each reattach. The commands it sends are queued in the view
     * state and replayed to views that attach later.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        customObject?.let {
            showDetailedInfo(it)
        } ?: run {
            viewState.setError(getString(R.string.custom_objects_info_not_found))
            viewState.setErrorVisibility(true)
        }
    }

    private fun showDetailedInfo(customObject: CustomObjectModel) {
        // Hides any error layer before the text is shown.
        viewState.setErrorVisibility(false)
        viewState.showDetailedInfo(customObject)
    }
}
