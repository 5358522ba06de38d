/*
 * Connects the fragment to its presenter. It declares one presenter field, casts and assigns the
 * presenter on bind, and asks the fragment's providePresenter for new instances, so the argument
 * lists, type and listener reach the constructor.
 */
package com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FilterItemTextPickerFragment$$PresentersBinder` : PresenterBinder<FilterItemTextPickerFragment>() {
    override fun getPresenterFields() = listOf(
        presenterBinder()
    )

    inner class presenterBinder : PresenterField<FilterItemTextPickerFragment>(
        "presenter", null, FilterItemTextPickerPresenter::class.java
    ) {
        override fun bind(target: FilterItemTextPickerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FilterItemTextPickerPresenter
        }

        override fun providePresenter(delegated: FilterItemTextPickerFragment): MvpPresenter<*> = delegated.providePresenter()
    }

}
