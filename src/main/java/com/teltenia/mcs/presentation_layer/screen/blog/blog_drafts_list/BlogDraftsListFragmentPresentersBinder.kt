/*
 * Connects the fragment's presenter field to the MVP library by reporting a single presenter
 * field. Its providePresenter delegates to the fragment's own providePresenter. Its bind casts the
 * created instance and writes it into the fragment's lateinit presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_drafts_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `BlogDraftsListFragment$$PresentersBinder` : PresenterBinder<BlogDraftsListFragment>() {
    override fun getPresenterFields() =
        ArrayList<PresenterField<BlogDraftsListFragment>>(1).apply { add(presenterBinder()) }

    inner class presenterBinder : PresenterField<BlogDraftsListFragment>("presenter", null, BlogDraftsListPresenter::class.java) {
        override fun bind(target: BlogDraftsListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BlogDraftsListPresenter
        }

        override fun providePresenter(delegated: BlogDraftsListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
