/*
 * Binds MyActsFragment's presenter field. getPresenterFields returns one field binder, which has
 * the fragment build the presenter and then stores it in the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.my_acts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `MyActsFragment$$PresentersBinder` : PresenterBinder<MyActsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MyActsFragment>> {
        val list: MutableList<PresenterField<MyActsFragment>> = ArrayList<PresenterField<MyActsFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<MyActsFragment>(
        "presenter",
        null,
        MyActsPresenter::class.java
    ) {
        override fun bind(target: MyActsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MyActsPresenter
        }

        override fun providePresenter(delegated: MyActsFragment): MvpPresenter<*> {
            // The fragment builds the presenter, and bind requires the result to be a
            // MyActsPresenter.
            return delegated.providePresenter()
        }
    }
}
