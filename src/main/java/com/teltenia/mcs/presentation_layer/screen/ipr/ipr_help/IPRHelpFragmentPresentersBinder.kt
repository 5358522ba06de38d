/*
 * Tells the MVP library how to fill IPRHelpFragment's presenter field. Its one PresenterField,
 * keyed "presenter", creates a new IPRHelpPresenter on request. bind casts that instance and
 * stores it into the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_help

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

open class `IPRHelpFragment$$PresentersBinder` : PresenterBinder<IPRHelpFragment>() {

    open inner class presenterBinder : PresenterField<IPRHelpFragment>(
            "presenter",
            null,
            IPRHelpPresenter::class.java
    ) {
        override fun bind(target: IPRHelpFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the library passes back the presenter made by providePresenter.
            target.presenter = presenter as IPRHelpPresenter
        }

        override fun providePresenter(delegated: IPRHelpFragment): MvpPresenter<*> {
            return IPRHelpPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<IPRHelpFragment>> =
        listOf(
                presenterBinder()
        )
}
