/*
 * Connects CreatePasswordFragment to Moxy's presenter handling. It declares the single presenter
 * field named presenter and assigns the instance Moxy hands it. New instances are built through
 * the fragment's own providePresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `CreatePasswordFragment$$PresentersBinder` : PresenterBinder<CreatePasswordFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreatePasswordFragment>> {
        val presenterFields = ArrayList<PresenterField<CreatePasswordFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<CreatePasswordFragment>(
        "presenter",
        null,
        CreatePasswordPresenter::class.java
    ) {
        override fun bind(target: CreatePasswordFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with CreatePasswordPresenter's class.
            target.presenter = presenter as CreatePasswordPresenter
        }

        /**
         * Delegating here gives a new presenter the fragment's mode and callback.
         */
        override fun providePresenter(delegated: CreatePasswordFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
