/*
 * Connects the fragment's presenter field to Moxy: providePresenter asks the fragment to build the
 * presenter, and bind stores the instance Moxy hands back into that field.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.request_detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Привязка поля presenter фрагмента в формате классов Moxy.
class `MalfunctionRequestDetailFragment$$PresentersBinder` : PresenterBinder<MalfunctionRequestDetailFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<MalfunctionRequestDetailFragment>>().apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<MalfunctionRequestDetailFragment>(
        "presenter",
        null,
        MalfunctionRequestDetailPresenter::class.java
    ) {

        override fun bind(
            target: MalfunctionRequestDetailFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter below returns the fragment's
            // MalfunctionRequestDetailPresenter.
            target.presenter = presenter as MalfunctionRequestDetailPresenter
        }

        override fun providePresenter(delegated: MalfunctionRequestDetailFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
