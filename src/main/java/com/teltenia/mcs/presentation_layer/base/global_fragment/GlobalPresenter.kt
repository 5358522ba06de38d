/*
 * Replaces the current screen with the services screen as soon as it is constructed, and does
 * nothing else.
 */
package com.teltenia.mcs.presentation_layer.base.global_fragment

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.teltenia.mcs.App
import com.teltenia.mcs.presentation_layer.screen.services.ServicesFragment

@InjectViewState
class GlobalPresenter : MvpPresenter<GlobalView>() {
    init {
        App.router.replaceScreen(ServicesFragment.getScreen())
    }
}
