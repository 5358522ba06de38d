/*
 * Tells Moxy how to fill the fragment's presenter field. presenterBinder creates the presenter by
 * calling the fragment's providePresenter, and it injects the presenter by casting it and
 * assigning it to the presenter field. getPresenterFields returns a one-entry list that holds this
 * binder.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IPRDetailFragment$$PresentersBinder` : PresenterBinder<IPRDetailFragment>() {
    inner class presenterBinder : PresenterField<IPRDetailFragment>("presenter", null, IPRDetailPresenter::class.java) {
        override fun providePresenter(delegatedObject: IPRDetailFragment): MvpPresenter<*> {
            return delegatedObject.providePresenter()
        }

        override fun bind(target: IPRDetailFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as IPRDetailPresenter
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<IPRDetailFragment>> {
        val presenters = ArrayList<PresenterField<IPRDetailFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
