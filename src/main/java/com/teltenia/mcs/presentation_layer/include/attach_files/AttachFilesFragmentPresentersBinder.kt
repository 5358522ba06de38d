/*
 * Tells the Moxy delegate that AttachFilesFragment has one presenter field, tagged "presenter"
 * with no presenterId. The delegate creates that presenter through the fragment's
 * providePresenter, then hands it to bind, which writes it into the fragment's presenter field.
 */
package com.teltenia.mcs.presentation_layer.include.attach_files

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AttachFilesFragment$$PresentersBinder` : PresenterBinder<AttachFilesFragment>() {
    inner class presenterBinder : PresenterField<AttachFilesFragment>(
        /* tag = */ "presenter", /* presenterId = */ null,
        /* presenterClass = */
        AttachFilesPresenter::class.java
    ) {
        override fun bind(target: AttachFilesFragment, presenter: MvpPresenter<*>?) {
            // The cast assumes the delegate supplies an AttachFilesPresenter, which
            // providePresenter guarantees.
            target.presenter = presenter as AttachFilesPresenter
        }

        override fun providePresenter(delegated: AttachFilesFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<AttachFilesFragment>> {
        val presenters: MutableList<PresenterField<AttachFilesFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
