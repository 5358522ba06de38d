/*
 * Links the fragment's presenter field to Moxy by reporting exactly one presenter field, building
 * the presenter for it and writing it into the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_help

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeasHelpFragment$$PresentersBinder` : PresenterBinder<IdeasHelpFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<IdeasHelpFragment>> {
        val presenterFields = ArrayList<PresenterField<IdeasHelpFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Named "presenter" after the fragment field it fills. The cast in bind expects the instance
     * made by providePresenter.
     */
    inner class presenterBinder : PresenterField<IdeasHelpFragment>(
        "presenter",
        null,
        IdeasHelpPresenter::class.java
    ) {
        override fun bind(target: IdeasHelpFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as IdeasHelpPresenter
        }

        override fun providePresenter(delegated: IdeasHelpFragment): MvpPresenter<*> {
            return IdeasHelpPresenter()
        }

    }

}
