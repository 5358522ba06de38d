/*
 * Lets Moxy fill the presenter of SelectSubjectsFragment. It lists a single field entry for
 * SelectSubjectPresenter, asks the fragment's providePresenter to create the instance, and assigns
 * the result to the fragment's presenter property with a cast. Both bind and providePresenter
 * expect a non-null fragment, and a null one throws NullPointerException.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_subject

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `SelectSubjectsFragment$$PresentersBinder` :
    PresenterBinder<SelectSubjectsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SelectSubjectsFragment>> {
        val presenterFields: MutableList<PresenterField<SelectSubjectsFragment>> =
            ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<SelectSubjectsFragment>("presenter", null, SelectSubjectPresenter::class.java) {

        override fun bind(
            target: SelectSubjectsFragment?,
            presenter: MvpPresenter<*>?
        ) {
            target!!.presenter = presenter as SelectSubjectPresenter
        }

        override fun providePresenter(delegated: SelectSubjectsFragment?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }
    }
}
