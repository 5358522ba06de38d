/*
 * Supplies the Moxy binding that fills the fragment's presenter field with a
 * CommunityFavoritesListPresenter. getPresenterFields reports one field, and that field's binder
 * both creates the presenter and assigns it onto the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_favorites_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CommunityFavoritesListFragment$$PresentersBinder` : PresenterBinder<CommunityFavoritesListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CommunityFavoritesListFragment>> {
        // Sized for the one presenter field that this fragment declares.
        val presenters: MutableList<PresenterField<CommunityFavoritesListFragment>> =
            ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The tag "presenter" matches the fragment property that bind writes to.
     */
    inner class presenterBinder : PresenterField<CommunityFavoritesListFragment>(
        "presenter", null, CommunityFavoritesListPresenter::class.java
    ) {
        public override fun bind(target: CommunityFavoritesListFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes any other presenter type.
            target.presenter = presenter as CommunityFavoritesListPresenter
        }

        public override fun providePresenter(delegated: CommunityFavoritesListFragment): MvpPresenter<*> {
            // A new presenter is built on each call, so the loading logic in its init block runs
            // for every instance created here.
            return CommunityFavoritesListPresenter()
        }
    }
}
