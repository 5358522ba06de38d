/*
 * Supplies the fragment's MVP delegate with the one presenter field it injects. The field is
 * tagged "presenter", providePresenter creates a new CommunitySubjectsListPresenter for it, and
 * bind writes that instance back into the fragment's lateinit property.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_subjects_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `CommunitySubjectsListFragment$$PresentersBinder` :
    PresenterBinder<CommunitySubjectsListFragment>() {

    inner class presenterBinder :
        PresenterField<CommunitySubjectsListFragment>(
            "presenter",
            null,
            CommunitySubjectsListPresenter::class.java
        ) {
        /**
         * The cast expects the presenter that providePresenter built, and any other presenter type
         * would throw ClassCastException.
         */
        override fun bind(target: CommunitySubjectsListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CommunitySubjectsListPresenter
        }

        override fun providePresenter(delegated: CommunitySubjectsListFragment): MvpPresenter<*> {
            return CommunitySubjectsListPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<CommunitySubjectsListFragment>> {
        val presenters: ArrayList<PresenterField<CommunitySubjectsListFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
