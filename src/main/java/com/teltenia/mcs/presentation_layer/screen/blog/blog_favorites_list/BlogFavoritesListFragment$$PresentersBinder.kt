/*
 * Tells the MVP library how to fill the fragment's presenter field: it reports exactly one field,
 * builds a new BlogFavoritesListPresenter when asked, and assigns it to the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_favorites_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `BlogFavoritesListFragment$$PresentersBinder` : PresenterBinder<BlogFavoritesListFragment>() {
    override fun getPresenterFields(): List<PresenterField<BlogFavoritesListFragment>> {
        // Capacity 1 matches the single presenter field added below.
        val presenterBinders = ArrayList<PresenterField<BlogFavoritesListFragment>>(1)

        presenterBinders.add(presenterBinder())

        return presenterBinders
    }

    /**
     * The name "presenter" matches the fragment property that bind assigns.
     */
    inner class presenterBinder : PresenterField<BlogFavoritesListFragment>("presenter", null, BlogFavoritesListPresenter::class.java) {
        override fun bind(target: BlogFavoritesListFragment, presenter: MvpPresenter<*>) {
            // The cast expects a BlogFavoritesListPresenter; any other presenter type would throw
            // ClassCastException.
            target.presenter = presenter as BlogFavoritesListPresenter
        }

        override fun providePresenter(delegated: BlogFavoritesListFragment): MvpPresenter<*> {
            // Each call builds a presenter with no arguments and ignores the fragment passed in.
            return BlogFavoritesListPresenter()
        }
    }
}
