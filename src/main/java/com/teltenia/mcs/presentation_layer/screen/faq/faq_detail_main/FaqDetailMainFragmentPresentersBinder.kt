/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields reports one field, bind
 * stores the presenter into FaqDetailMainFragment.presenter, and creation is handed to the
 * fragment's providePresenter so the config from its arguments reaches the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FaqDetailMainFragment$$PresentersBinder` :
    PresenterBinder<FaqDetailMainFragment>() {
    override fun getPresenterFields(): List<PresenterField<FaqDetailMainFragment>> {
        val list = ArrayList<PresenterField<FaqDetailMainFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder :
        PresenterField<FaqDetailMainFragment>( "presenter",null,
            FaqDetailMainPresenter::class.java
        ) {
        override fun bind(
            target: FaqDetailMainFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because this field declares FaqDetailMainPresenter as its presenter
            // class.
            target.presenter = presenter as FaqDetailMainPresenter
        }

        override fun providePresenter(delegated: FaqDetailMainFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
