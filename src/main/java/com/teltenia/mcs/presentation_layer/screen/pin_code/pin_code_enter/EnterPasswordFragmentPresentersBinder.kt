/*
 * Gives the MVP library the fragment's only presenter field, named "presenter" with a null tag.
 * providePresenter hands creation to the fragment's own providePresenter. bind then stores the
 * presenter the library supplies in the fragment's lateinit field, so that field must not be read
 * before binding.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_enter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `EnterPasswordFragment$$PresentersBinder` : PresenterBinder<EnterPasswordFragment>() {

    public override fun getPresenterFields(): MutableList<PresenterField<EnterPasswordFragment>> {
        val viewPresenterField: PresenterField<EnterPasswordFragment> = presenterBinder()
        val presenterFields: MutableList<PresenterField<EnterPasswordFragment>> =
            java.util.ArrayList<PresenterField<EnterPasswordFragment>>(1)
        presenterFields.add(viewPresenterField)
        return presenterFields
    }

    /**
     * The Kotlin class name serves as the field's type, so it must match the declared field type.
     */
    inner class presenterBinder :
        PresenterField<EnterPasswordFragment>("presenter", null, EnterPasswordPresenter::class.java) {
        override fun bind(target: EnterPasswordFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EnterPasswordPresenter
        }

        override fun providePresenter(delegated: EnterPasswordFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
