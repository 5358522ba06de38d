/*
 * Links the fragment's presenter field to the MVP library. It reports one field named "presenter"
 * of type TouchIdCreateInfoPresenter with a null tag. The presenter is built by the fragment's
 * providePresenter and then assigned back into that field.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.touch_id_create_info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `TouchIdCreateInfoFragment$$PresentersBinder` : PresenterBinder<TouchIdCreateInfoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<TouchIdCreateInfoFragment>> {
        val presenters = arrayListOf<PresenterField<TouchIdCreateInfoFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<TouchIdCreateInfoFragment>(
            "presenter",
            null,
            TouchIdCreateInfoPresenter::class.java
        ) {

        override fun bind(
            target: TouchIdCreateInfoFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter below returns this type.
            target.presenter = presenter as TouchIdCreateInfoPresenter
        }

        override fun providePresenter(delegated: TouchIdCreateInfoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
