/*
 * Tells Moxy how MalfunctionFilterMainFragment gets its MalfunctionFilterMainPresenter.
 * getPresenterFields returns one field, whose providePresenter defers creation to the fragment and
 * whose bind stores the result in the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `MalfunctionFilterMainFragment$$PresentersBinder` : PresenterBinder<MalfunctionFilterMainFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MalfunctionFilterMainFragment>> {
        // Sized for the one field added on the next line.
        val list: MutableList<PresenterField<MalfunctionFilterMainFragment>> = ArrayList<PresenterField<MalfunctionFilterMainFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<MalfunctionFilterMainFragment>(
        "presenter",
        null,
        MalfunctionFilterMainPresenter::class.java
    ) {
        override fun bind(target: MalfunctionFilterMainFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MalfunctionFilterMainPresenter
        }

        override fun providePresenter(delegated: MalfunctionFilterMainFragment): MvpPresenter<*> {
            // The fragment decides how the presenter is constructed; this field only forwards the
            // call.
            return delegated.providePresenter()
        }
    }
}
