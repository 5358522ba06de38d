/*
 * Tells Moxy how to supply and assign the fragment's presenter field. It gives back a list holding
 * a single PresenterField for "presenter"; that field builds a new CommunityManagementPresenter
 * and assigns it to the fragment with a cast.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_management

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `CommunityManagementFragment$$PresentersBinder` : PresenterBinder<CommunityManagementFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CommunityManagementFragment>> {
        // The capacity is 1 because only one presenter field is described.
        val presenters: ArrayList<PresenterField<CommunityManagementFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }
    inner class presenterBinder :
        PresenterField<CommunityManagementFragment>(
            "presenter",
            null,
            CommunityManagementPresenter::class.java
        ) {
        override fun bind(target: CommunityManagementFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            target.presenter = presenter as CommunityManagementPresenter
        }
        override fun providePresenter(delegated: CommunityManagementFragment): MvpPresenter<*> {
            // Each call builds a new presenter, and its init block starts loading at once.
            return CommunityManagementPresenter()
        }
    }
}
