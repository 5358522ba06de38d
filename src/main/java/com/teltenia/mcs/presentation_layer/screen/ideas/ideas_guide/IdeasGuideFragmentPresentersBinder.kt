/*
 * Tells Moxy how to create the fragment's presenter and how to assign it to the fragment's
 * presenter field.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_guide

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeasGuideFragment$$PresentersBinder` :
    PresenterBinder<IdeasGuideFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<IdeasGuideFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Describes the field named "presenter", with a null tag and IdeasGuidePresenter as its class.
     */
    inner class presenterBinder : PresenterField<IdeasGuideFragment>(
        "presenter", null, IdeasGuidePresenter::class.java
    ) {

        override fun bind(target: IdeasGuideFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds because providePresenter only returns IdeasGuidePresenter.
            target.presenter = presenter as IdeasGuidePresenter
        }

        override fun providePresenter(delegated: IdeasGuideFragment): MvpPresenter<*> {
            // Creates a presenter with no arguments.
            return IdeasGuidePresenter()
        }
    }
}
