/*
 * Connects IPRMainFragment to the MVP library. It describes the fragment's single presenter field,
 * creates that field's presenter, and assigns the presenter to the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IPRMainFragment$$PresentersBinder` : PresenterBinder<IPRMainFragment>() {

    inner class presenterBinder : PresenterField<IPRMainFragment>(
        "presenter", null, IPRMainPresenter::class.java)
    {
        override fun bind(target: IPRMainFragment, presenter: MvpPresenter<*>)
        { target.presenter = presenter as IPRMainPresenter }

        /**
         * Every call returns a new IPRMainPresenter with no constructor arguments. The cast in
         * bind depends on the presenter being this type.
         */
        override fun providePresenter(delegated: IPRMainFragment): MvpPresenter<*>
        { return IPRMainPresenter() }
    }

    override fun getPresenterFields(): MutableList<PresenterField<IPRMainFragment>>
    {
        val presenters = ArrayList<PresenterField<IPRMainFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
