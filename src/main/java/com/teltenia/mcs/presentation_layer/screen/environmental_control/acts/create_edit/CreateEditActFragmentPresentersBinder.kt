/*
 * Moxy looks up this binder by its exact class name to create CreateEditActFragment's presenter
 * and set it into the fragment's "presenter" field. It uses providePresenter, so the presenter is
 * built from the fragment's act argument.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.create_edit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * !!! DO NOT CHANGE CLASS NAME, PACKAGE. CHANGE FIELD NAME WITH CAUTION !!!
 */
class `CreateEditActFragment$$PresentersBinder` : PresenterBinder<CreateEditActFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CreateEditActFragment>> =
            mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<CreateEditActFragment>(
            "presenter",
            null,
            CreateEditActPresenter::class.java) {
        override fun bind(target: CreateEditActFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy hands back the presenter type registered above.
            target.presenter = presenter as CreateEditActPresenter
        }

        override fun providePresenter(delegated: CreateEditActFragment): MvpPresenter<*> =
                delegated.providePresenter()
    }
}
