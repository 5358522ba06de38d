/*
 * Holds the response-area selection for the filter screen by mirroring the manager's
 * malfunctionFilterNew into a LiveData map of area to selected flag, narrowed by the current
 * search text. The observer is registered in init and removed in onDestroy, so the presenter
 * follows manager updates for its whole life. Toggles edit a copy of the map. Choose writes that
 * map to the manager, while back writes the manager's own current value back before returning to
 * the main filter screen.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_response_area

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.services.body.ResponseArea
import com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager.MalfunctionFilter
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_main.MalfunctionFilterMainFragment

@InjectViewState
class FilterResponseAreaPresenter : BaseFragmentPresenter<FilterResponseAreaView>() {

    private var searchText: String = ""
    private val _responseAreaMapLiveData =
        MutableLiveData<Map<ResponseArea, Boolean>>(emptyMap())
    val responseAreaMapLiveData = _responseAreaMapLiveData as LiveData<Map<ResponseArea, Boolean>>

    /**
     * Areas with a null name never match. For example, searchText " pump " trims to "pump" and
     * keeps "Main Pump" regardless of case.
     */
    private val filterObserver = Observer<MalfunctionFilter> { filter ->
        _responseAreaMapLiveData.value = filter.responseAreaFilter
            .filter {
                it.key.name?.contains(searchText.trim(), true) ?: false
            }
    }

    fun onSelectItem(item: Pair<ResponseArea, Boolean>) {
        // Copies the map before writing so the LiveData receives a new map and its observers fire;
        // a true flag becomes false and vice versa.
        _responseAreaMapLiveData.value = _responseAreaMapLiveData.value?.toMutableMap()?.also {
            it[item.first] = !item.second
        }
    }

    fun onChooseButtonClick() {
        hardwareMalfunctionManager.setResponseAreaFilter(_responseAreaMapLiveData.value ?: emptyMap())
        router.backTo(MalfunctionFilterMainFragment.getScreen())
    }

    fun onResetButtonClick() {
        hardwareMalfunctionManager.resetResponseAreaFilter()
    }

    fun onBackPressed() = true.also {
        router.backTo(MalfunctionFilterMainFragment.getScreen())
        hardwareMalfunctionManager.malfunctionFilterNew.value?.responseAreaFilter?.also {
            hardwareMalfunctionManager.setResponseAreaFilter(it)
        }
    }

    fun onSearchTextChanged(text: String) {
        searchText = text
        viewState.setList(_responseAreaMapLiveData.value?.filter {
            it.key.name?.contains(text.trim(), true) ?: false
        }?.toList() ?: emptyList())
    }


    init {
        hardwareMalfunctionManager.malfunctionFilterNew.observeForever(filterObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        hardwareMalfunctionManager.malfunctionFilterNew.removeObserver(filterObserver)
    }
}
