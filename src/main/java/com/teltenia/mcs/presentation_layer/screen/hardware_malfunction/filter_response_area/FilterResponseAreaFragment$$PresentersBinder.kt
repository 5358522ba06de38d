/*
 * Attaches a FilterResponseAreaPresenter to FilterResponseAreaFragment through Moxy. The one
 * PresenterField returned by getPresenterFields creates a presenter by asking the fragment, and
 * bind assigns the presenter it receives to the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_response_area

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FilterResponseAreaFragment$$PresentersBinder` : PresenterBinder<FilterResponseAreaFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FilterResponseAreaFragment>> {
        val list: MutableList<PresenterField<FilterResponseAreaFragment>> = ArrayList<PresenterField<FilterResponseAreaFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<FilterResponseAreaFragment>(
        "presenter",
        null,
        FilterResponseAreaPresenter::class.java
    ) {
        override fun bind(target: FilterResponseAreaFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException for any other presenter type, so the field's
            // declared class and this cast must name the same presenter.
            target.presenter = presenter as FilterResponseAreaPresenter
        }

        override fun providePresenter(delegated: FilterResponseAreaFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
