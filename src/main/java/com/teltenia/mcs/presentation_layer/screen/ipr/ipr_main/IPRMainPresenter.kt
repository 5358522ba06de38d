/*
 * Handles the IPR main menu. Each click handler asks the inherited router to open a screen through
 * that screen's getScreen factory. The phone-number and call paths instead go through viewState to
 * IPRMainView. Both of those paths read the same private number field.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_main

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_actual_list.IPRActualListFragment
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_documents.IPRDocumentsFragment
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_help.IPRHelpFragment
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_place.IPRPlaceFragment
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_list.IprRequestsListFragment

@InjectViewState
class IPRMainPresenter : BaseFragmentPresenter<IPRMainView>() {

    private val iprPhoneNumber = "+7 900 555 01 23"

    init {
        // This runs when the presenter is constructed, which can be before any view is attached.
        // Going through viewState lets the library deliver the command once a view attaches.
        viewState.setIprPhoneNumber(iprPhoneNumber)
    }

    fun onIPRListButtonClicked() {
        router.navigateTo(IPRActualListFragment.getScreen())
    }
    fun onIPRPlaceButtonClicked() {
        router.navigateTo(IPRPlaceFragment.getScreen())
    }
    fun onIPRDocsButtonClicked() {
        router.navigateTo(IPRDocumentsFragment.getScreen())
    }
    fun onIPRRequestsButtonClicked() {
        router.navigateTo(IprRequestsListFragment.getScreen())
    }
    fun onCallButtonClicked() {
        viewState.makeCall(iprPhoneNumber)
    }
    fun onHelpButtonClicked() {
        router.navigateTo(IPRHelpFragment.getScreen())
    }
}
