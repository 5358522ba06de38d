/*
 * Connects the fragment's presenter property to the Moxy presenter machinery. The binder returns
 * one field descriptor: its providePresenter asks the fragment to build the presenter, and its
 * bind stores the result in the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_documents

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CommunityDocumentsMainFragment$$PresentersBinder`:
    PresenterBinder<CommunityDocumentsMainFragment>() {

    inner class presenterBinder: PresenterField<CommunityDocumentsMainFragment>("presenter",
        null, CommunityDocumentsPresenter::class.java) {

        override fun bind(target: CommunityDocumentsMainFragment,
                          presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of any other type is passed in.
            target.presenter = presenter as CommunityDocumentsPresenter
        }

        override fun providePresenter(delegated: CommunityDocumentsMainFragment
        ): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<CommunityDocumentsMainFragment>> =
        ArrayList<PresenterField<CommunityDocumentsMainFragment>>(1).apply { add(presenterBinder()) }
}
