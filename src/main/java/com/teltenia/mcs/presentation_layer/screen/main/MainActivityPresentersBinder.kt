/*
 * Connects MainActivity to Moxy through a single PresenterField for the field named "presenter",
 * with no tag. The field creates the presenter by calling the activity's providePresenter, and
 * bind assigns the result to target.presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `MainActivity$$PresentersBinder`: PresenterBinder<MainActivity>() {

    inner class presenterBinder : PresenterField<MainActivity>("presenter", null, MainPresenter::class.java) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any presenter other than a MainPresenter is
            // passed in.
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(delegated: MainActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
    override fun getPresenterFields(): MutableList<PresenterField<MainActivity>>  {
        val presenterFields = mutableListOf<PresenterField<MainActivity>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
