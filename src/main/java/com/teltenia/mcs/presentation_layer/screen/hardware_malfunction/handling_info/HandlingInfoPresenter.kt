/*
 * Loads response areas on demand, remembers the chosen one and submits a hardware report for a
 * scanned code. getResponseAreas fills the groups cache before showing the picker, whose callback
 * sets groupId; addInfo turns that index into the ingrp value. Success replaces this screen with
 * the finish screen; failures show a message.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.handling_info

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.body.ResponseArea
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.finish_handling_info.FinishHandlingInfoFragment

@InjectViewState
class HandlingInfoPresenter : BaseFragmentPresenter<HandlingInfoView>() {

    /**
     * Index into groups; stays 0 until the user picks, so an untouched choice sends the first
     * loaded area.
     */
    private var groupId: Int = 0

    private var groups: List<ResponseArea>? = null


    /**
     * ingrp is an empty string when areas were never loaded, and pernr is 0 when there is no user
     * code.
     */
    fun addInfo(tplnr: String, message: String) {
        val disposable = threadWrapper {
            hardwareMalfunctionManager.addHardwareReport(
                pernr = userManager.me.value?.userCode?.toInt() ?: 0,
                tplnr = tplnr,
                description = message,
                ingrp = groups?.get(groupId)?.group ?: ""
            )
        }
            .subscribe({
                if (it.isSuccessful) openFinishScreen() else {
                    viewState.showMessage(
                        getHandledMessage(it.error)
                    )
                }
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            })
        addDisposable(disposable)
    }

    private fun openFinishScreen() {
        // Exiting before navigating lets the finish screen take this screen's place instead of
        // stacking on top of it.
        router.exit()
        router.navigateTo(FinishHandlingInfoFragment.getScreen())
    }

    fun getResponseAreas() {
        // Fetches only while the cache is null or empty; later calls reopen the picker from the
        // cached list.
        if (groups.isNullOrEmpty()) {

            val disposable = threadWrapper {
                servicesManager.getResponseAreas()
            }.subscribe({
                if (!it.isSuccessful) viewState.showMessage(
                    getHandledMessage(it.error)
                ) else {
                    groups = it.value
                    showDataPicker()
                }
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            })
            addDisposable(disposable)
        } else {
            showDataPicker()
        }
    }

    private fun showDataPicker() {
        // Null names become empty strings rather than being dropped, so picker positions match
        // indexes into groups.
        val data = groups?.map { it.name ?: "" } ?: emptyList()

        // The picker opens with the current choice selected.
        viewState.showAreaPickerDialog(groupId, data) {
            changeArea(it)
            viewState.updateResponseAreaText(groups?.get(it)?.name ?: "")
        }
    }

    private fun changeArea(index: Int) {
        groupId = index
    }
}
