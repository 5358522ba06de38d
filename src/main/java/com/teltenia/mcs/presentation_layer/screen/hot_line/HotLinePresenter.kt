/*
 * Loads the hot-line contacts for the selected area and drives HotLineView. Constructing the
 * presenter starts a load for the default area. Choosing an area on the selection screen updates
 * the header name, stores the area and reloads. Each load runs through singleWrapper and is
 * observed on the main thread. Progress is shown while the request is pending. Both the returned
 * list and any error carried with it are passed to the view.
 */
package com.teltenia.mcs.presentation_layer.screen.hot_line

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.HotLineArea
import com.teltenia.mcs.data_layer.model.HotLineContact
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.select_hot_line_area.SelectHotLineAreaFragment
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class HotLinePresenter : BaseFragmentPresenter<HotLineView>(){

    // Area shown until the user picks another one
    private var selectedHotArea: HotLineArea? = HotLineArea(2229313L)

    init {
        // Runs at construction, so the first request starts as soon as the presenter is created.
        loadData()
    }

    fun onLocationClicked(){
        // This callback runs when an area is chosen. The name is set first, with "-" passed as the
        // fallback, and only then is the area replaced and reloaded.
        router.navigateTo(SelectHotLineAreaFragment.getScreen(selectedHotArea) {
            viewState.setHotLineAreaName(it.hotLineAreaName.checkFieldForNull("-"))
            selectedHotArea = it
            loadData()
        })
    }

    private fun loadData() {
        // No request is made when the area or its id is null.
        selectedHotArea?.hotLineAreaId?.let { areaId ->
            addDisposable(
                singleWrapper {
                    laborAndFireSafetyManager.getHotLineContacts(areaId)
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.setProgressVisibility(true) }
                    .doAfterTerminate { viewState.setProgressVisibility(false) }
                    .subscribe({
                        // A result can carry a value and an error together. A null value clears
                        // the list with an empty one, and the error, if any, is shown afterwards.
                        onContactsReceived(it.value ?: emptyList())
                        it.error?.let { error -> viewState.showMessage(error.displayMessage) }
                    }, {
                        // Thrown failures show their localized message, or the default error
                        // string when that message is null.
                        viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                    })
            )

        }
    }

    private fun onContactsReceived(hotLineContacts: List< HotLineContact >) {
        viewState.updateSupportsView(hotLineContacts)
    }

    fun onContactClicked(hotLineContact: HotLineContact) {
        // Contacts without numbers ignore taps, so the picker never opens with an empty list.
        if (hotLineContact.phoneNumbersList.isEmpty()) return
        viewState.showContactPickerDialog(hotLineContact)
    }

}
