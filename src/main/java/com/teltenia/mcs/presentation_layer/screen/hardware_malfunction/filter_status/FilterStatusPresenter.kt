/*
 * Holds the status selections being edited as a local copy of the hardware malfunction manager's
 * status filter. The copy is overwritten whenever the manager's filter emits. Toggles change only
 * the copy until the choose button writes it back to the manager. Back navigation writes the
 * manager's own status filter back instead, which drops any local toggles. The manager observer is
 * added in init and removed in onDestroy.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.enums.hardware_malfunction.MalfunctionRequestStatus
import com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager.MalfunctionFilter
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_main.MalfunctionFilterMainFragment

@InjectViewState
class FilterStatusPresenter : BaseFragmentPresenter<FilterStatusView>() {

    /**
     * Starts empty and is filled when the manager's filter emits.
     */
    private val _statusMapLiveData =
        MutableLiveData<Map<MalfunctionRequestStatus, Boolean>>(emptyMap())
    val statusMapLiveData: LiveData<Map<MalfunctionRequestStatus, Boolean>> = _statusMapLiveData

    private val filterObserver = Observer<MalfunctionFilter> {
        _statusMapLiveData.value = it.statusFilter
    }

    init {
        // observeForever is not tied to any lifecycle, so the matching removeObserver in onDestroy
        // is required.
        hardwareMalfunctionManager.malfunctionFilterNew.observeForever(filterObserver)
    }

    /**
     * Stores the opposite of the flag that was passed in, so (A, false) sets A to true. If the map
     * is null, nothing changes.
     */
    fun onStatusSelected(status: Pair<MalfunctionRequestStatus, Boolean>) {
        _statusMapLiveData.value = _statusMapLiveData.value?.toMutableMap()?.apply {
            put(status.first, !status.second)
        }
    }

    fun onChooseButtonClick() {
        // orEmpty passes an empty map when there is no value.
        hardwareMalfunctionManager.setStatusFilter(_statusMapLiveData.value.orEmpty())
        router.backTo(MalfunctionFilterMainFragment.getScreen())
    }

    fun onResetButtonClick() {
        hardwareMalfunctionManager.resetStatusFilter()
    }

    fun onBackPressed(): Boolean {
        router.backTo(MalfunctionFilterMainFragment.getScreen())
        // Re-applies the manager's current status filter, not the local copy. Both branches return
        // true.
        hardwareMalfunctionManager.malfunctionFilterNew.value?.statusFilter?.let {
            hardwareMalfunctionManager.setStatusFilter(it)
        } ?: return true
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        hardwareMalfunctionManager.malfunctionFilterNew.removeObserver(filterObserver)
    }
}
