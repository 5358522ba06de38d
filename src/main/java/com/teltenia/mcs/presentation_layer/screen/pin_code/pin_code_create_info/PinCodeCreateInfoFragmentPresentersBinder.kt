/*
 * Connects Moxy to the fragment's single presenter field. getPresenterFields reports one entry.
 * Moxy gets the presenter through providePresenter, which calls the fragment's own factory method,
 * and hands it to bind, which writes it into the lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create_info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Биндер для PinCodeCreateInfoFragment. Предоставляет доступ к инжектированному полю презентера.
 */
class `PinCodeCreateInfoFragment$$PresentersBinder` : PresenterBinder<PinCodeCreateInfoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PinCodeCreateInfoFragment>> {
        val presenters: MutableList<PresenterField<PinCodeCreateInfoFragment>> = java.util.ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }


    /**
     * "presenter" matches the field name in the fragment, and the class tells Moxy which presenter
     * type it holds.
     */
    inner class presenterBinder : PresenterField<PinCodeCreateInfoFragment>(
        "presenter",
        null,
        PinCodeCreateInfoPresenter::class.java
    ) {
        override fun bind(target: PinCodeCreateInfoFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only ever yields a
            // PinCodeCreateInfoPresenter.
            target.presenter = presenter as PinCodeCreateInfoPresenter
        }

        override fun providePresenter(delegated: PinCodeCreateInfoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
