/*
 * Tells the MVP library about the one presenter field of AllActsFragment. providePresenter builds
 * a new AllActsPresenter, and bind casts the presenter it is handed and stores it in the
 * fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.all_acts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AllActsFragment$$PresentersBinder` : PresenterBinder<AllActsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AllActsFragment>> {
        val list = ArrayList<PresenterField<AllActsFragment>>(1)
        list.add(this.presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<AllActsFragment>(
            "presenter",
            null,
            AllActsPresenter::class.java
    ) {
        override fun bind(target: AllActsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AllActsPresenter
        }

        override fun providePresenter(delegated: AllActsFragment): MvpPresenter<*> {
            return AllActsPresenter()
        }
    }
}
