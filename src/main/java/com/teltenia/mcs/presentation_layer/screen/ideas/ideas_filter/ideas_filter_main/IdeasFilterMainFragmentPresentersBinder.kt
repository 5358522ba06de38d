/*
 * Binds the fragment's presenter for the Moxy framework. It declares a single presenter field
 * named "presenter" with no tag. Moxy creates the presenter through the fragment's
 * providePresenter and assigns it back into the fragment's lateinit property.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeasFilterMainFragment$$PresentersBinder` :
    PresenterBinder<IdeasFilterMainFragment>() {
    inner class presenterBinder :
        PresenterField<IdeasFilterMainFragment>(
            "presenter",
            null,
            IdeasFilterMainPresenter::class.java
        ) {
        public override fun bind(target: IdeasFilterMainFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with IdeasFilterMainPresenter as its
            // presenter class.
            target.presenter = presenter as IdeasFilterMainPresenter
        }

        public override fun providePresenter(delegated: IdeasFilterMainFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    public override fun getPresenterFields(): List<PresenterField<IdeasFilterMainFragment>> {
        val presenters: MutableList<PresenterField<IdeasFilterMainFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
