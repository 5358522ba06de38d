/*
 * Links IdeasCreateNewFragment to its presenter through Moxy. getPresenterFields lists one field,
 * named "presenter". providePresenter makes a new IdeasCreateNewPresenter, and bind stores it in
 * the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_create_new

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeasCreateNewFragment$$PresentersBinder`: PresenterBinder<IdeasCreateNewFragment>() {

    inner class presenterBinder : PresenterField<IdeasCreateNewFragment>(
        "presenter",
        null,
        IdeasCreateNewPresenter::class.java
    ) {

        override fun bind(target: IdeasCreateNewFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if it is given a presenter of another type.
            target.presenter = presenter as IdeasCreateNewPresenter
        }

        override fun providePresenter(delegated: IdeasCreateNewFragment): MvpPresenter<*> {
            return IdeasCreateNewPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<IdeasCreateNewFragment>> {
        return listOf (presenterBinder())
    }
}
