/*
 * Connects NamePickerFragment's presenter field to the MVP library. getPresenterFields returns a
 * single field descriptor. That descriptor's providePresenter asks the fragment to build the
 * presenter, and its bind writes the result into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.name_picker

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `NamePickerFragment$$PresentersBinder` : PresenterBinder<NamePickerFragment>() {
    /**
     * Get all presenter fields of target class
     *
     * @return collection of [com.arellomobile.mvp.presenter.PresenterField]
     */
    override fun getPresenterFields(): MutableList<PresenterField<NamePickerFragment>> {
        // Capacity 1 matches the single presenter field.
        val binders = ArrayList<PresenterField<NamePickerFragment>>(1)
        binders.add(presenterBinder())
        return binders
    }

    /**
     * Binder for field presenter
     */

    inner class presenterBinder :
        PresenterField<NamePickerFragment>("presenter", null, NamePickerPresenter::class.java) {
        /**
         * Bind presenter field
         */
        override fun bind(target: NamePickerFragment, presenter: MvpPresenter<*>) {
            // The cast expects an instance of NamePickerPresenter, the type this field declares.
            target.presenter = presenter as NamePickerPresenter
        }

        /**
         * Provide presenter field
         */
        override fun providePresenter(delegated: NamePickerFragment): MvpPresenter<*> {
            // Going through the fragment makes the presenter receive that fragment's initNamesList
            // and callback.
            return delegated.providePresenter()
        }
    }
}
