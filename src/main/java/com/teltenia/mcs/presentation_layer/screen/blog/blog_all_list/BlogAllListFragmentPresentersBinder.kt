/*
 * Tells the MVP library how to supply and attach the fragment's presenter. It declares one
 * presenter field named presenter with no tag and creates a new BlogAllListPresenter when one is
 * needed. It then binds that presenter by casting it and assigning it to the fragment's lateinit
 * field.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_all_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `BlogAllListFragment$$PresentersBinder` : PresenterBinder<BlogAllListFragment>() {

    override fun getPresenterFields(): List<PresenterField<BlogAllListFragment>> {
        val presenterFields: MutableList<PresenterField<BlogAllListFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
            PresenterField<BlogAllListFragment>("presenter", null, BlogAllListPresenter::class.java) {

        override fun bind(target: BlogAllListFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter for this field returns a
            // BlogAllListPresenter.
            target.presenter = presenter as BlogAllListPresenter
        }

        override fun providePresenter(delegated: BlogAllListFragment): MvpPresenter<*> {
            return BlogAllListPresenter()
        }
    }
}
