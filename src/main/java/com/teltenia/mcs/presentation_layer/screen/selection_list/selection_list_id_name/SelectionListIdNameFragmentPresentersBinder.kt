/*
 * Wires SelectionListIdNameFragment's presenter field to the MVP library. It reports one field,
 * tagged "presenter". That field's providePresenter delegates to the fragment's own factory
 * method, and its bind writes the resulting presenter back into the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.selection_list.selection_list_id_name

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SelectionListIdNameFragment$$PresentersBinder` : PresenterBinder<SelectionListIdNameFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SelectionListIdNameFragment>> {
        return mutableListOf<PresenterField<SelectionListIdNameFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<SelectionListIdNameFragment>
        (
        "presenter"/* tag */,
        null,
        SelectionListIdNamePresenter::class.java /* presenter class */
    ) {
        override fun bind(target: SelectionListIdNameFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the library passes any presenter type other than
            // SelectionListIdNamePresenter.
            target.presenter = presenter as SelectionListIdNamePresenter
        }

        override fun providePresenter(delegated: SelectionListIdNameFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
