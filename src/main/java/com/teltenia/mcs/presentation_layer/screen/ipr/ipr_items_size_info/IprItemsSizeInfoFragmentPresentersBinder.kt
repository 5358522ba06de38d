/*
 * Lets Moxy fill the fragment's presenter property. getPresenterFields returns a one-entry list
 * whose descriptor names the field and the presenter class. Moxy gets a presenter from
 * providePresenter and passes it to bind, which casts it and stores it on the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_items_size_info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Generated file
class `IprItemsSizeInfoFragment$$PresentersBinder` : PresenterBinder<IprItemsSizeInfoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IprItemsSizeInfoFragment>> {
        val presenters: MutableList<PresenterField<IprItemsSizeInfoFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<IprItemsSizeInfoFragment>(
            "presenter",
            null,
            IprItemsSizeInfoPresenter::class.java
    ) {
        override fun bind(target: IprItemsSizeInfoFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as IprItemsSizeInfoPresenter
        }

        /**
         * Builds a new presenter on every call and does not use the fragment argument.
         */
        override fun providePresenter(delegated: IprItemsSizeInfoFragment): MvpPresenter<*> = IprItemsSizeInfoPresenter()
    }
}
