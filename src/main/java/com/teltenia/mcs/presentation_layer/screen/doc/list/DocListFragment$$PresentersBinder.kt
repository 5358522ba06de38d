/*
 * Binds DocListFragment's presenter field. Its one field binder creates the presenter, and bind
 * writes it into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `DocListFragment$$PresentersBinder` : PresenterBinder<DocListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DocListFragment>> {
        val list: MutableList<PresenterField<DocListFragment>> = ArrayList<PresenterField<DocListFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<DocListFragment>(
        "presenter",
        null,
        DocListPresenter::class.java
    ) {
        override fun bind(target: DocListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DocListPresenter
        }

        override fun providePresenter(delegated: DocListFragment): MvpPresenter<*> {
            // Builds a no-argument DocListPresenter here; the fragment has no say in how it is
            // made.
            return DocListPresenter()
        }
    }
}
