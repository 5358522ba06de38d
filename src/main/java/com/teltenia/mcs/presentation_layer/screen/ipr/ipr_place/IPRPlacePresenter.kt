/*
 * Loads the current user and the warehouse once, when the presenter is constructed, and drives
 * IPRPlaceView through viewState. The view first shows progress, then either the city and
 * warehouse details or an error text. The warehouse is kept so that later route and call clicks
 * can use it.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_place

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.ppe.PPEWarehouse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class IPRPlacePresenter : BaseFragmentPresenter<IPRPlaceView>() {

    private var user: User? = null
    private var warehouse: PPEWarehouse? = null

    init {
        loadData()
    }

    private fun loadData() {
        viewState.setErrorVisibility(false)
        viewState.setProgressVisibility(true)

        // The block stores user and warehouse as side effects and yields the load result to
        // subscribe. The warehouse field is assigned even when loading fails, possibly to null.
        val disposable = threadWrapper {
            user = userManager.me.value

            ppeManager.loadPPEWarehouse().also {
                warehouse = it.value
            }
        }.subscribe({
            viewState.setProgressVisibility(false)

            // A successful result without a value is treated as an error, with
            // default_error_message as the fallback text.
            if (it.isSuccessful && it.value != null) {
                viewState.updateCityView(user?.city)
                viewState.updateWarehouseView(it.value)
            } else {
                viewState.setError(it.error?.displayMessage ?: getString(R.string.default_error_message))
                viewState.setErrorVisibility(true)
            }
        }, {
            viewState.setProgressVisibility(false)
            viewState.setErrorVisibility(true)
            viewState.setError(it.localizedMessage ?: getString(R.string.default_error_message))
        })

        addDisposable(disposable)
    }

    fun onRouteButtonClicked() {
        val currentWarehouse = warehouse ?: return

        if (currentWarehouse.hasCoordinates()) {
            // The ?: 0.0 fallbacks only turn the nullable fields into the non-null Doubles that
            // openMapScreen takes.
            viewState.openMapScreen(
                currentWarehouse.latitude ?: 0.0,
                currentWarehouse.longitude ?: 0.0,
            )
        }
    }

    fun onCallButtonClicked() {
        warehouse?.phoneNumber?.let {
            viewState.openCallScreen(it)
        }
    }
}
