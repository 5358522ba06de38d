/*
 * Connects PushDetailFragment's presenter field to the MVP library. It reports one presenter field
 * named "presenter" with a null tag. The library calls providePresenter, which goes to the
 * fragment's own factory method, and then calls bind to store the instance in the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.push_detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `PushDetailFragment$$PresentersBinder` : PresenterBinder<PushDetailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PushDetailFragment>> {
        val presenterFields: MutableList<PresenterField<PushDetailFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<PushDetailFragment>(
            "presenter",
            null,
            PushDetailPresenter::class.java) {

        override fun bind(target: PushDetailFragment, presenter: MvpPresenter<*>?) {
            // The cast holds because this field only ever provides PushDetailPresenter instances.
            target.presenter = presenter as PushDetailPresenter
        }

        override fun providePresenter(delegated: PushDetailFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
