/*
 * Tells Moxy which field of IPRActualListFragment holds a presenter and how to fill it.
 * getPresenterFields returns a list with one entry. That entry creates a new
 * IPRActualListPresenter in providePresenter and casts it into target.presenter in bind.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_actual_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy looks this class up by name
class `IPRActualListFragment$$PresentersBinder` : PresenterBinder<IPRActualListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IPRActualListFragment>> {
        val list: MutableList<PresenterField<IPRActualListFragment>> = ArrayList(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder :
            PresenterField<IPRActualListFragment>(
                    "presenter", null,
                    IPRActualListPresenter::class.java
            ) {
        override fun bind(target: IPRActualListFragment, presenter: MvpPresenter<*>) {
            // If any other presenter type arrives, the cast throws ClassCastException.
            target.presenter = presenter as IPRActualListPresenter
        }

        override fun providePresenter(delegated: IPRActualListFragment): MvpPresenter<*> {
            return IPRActualListPresenter()
        }
    }
}
