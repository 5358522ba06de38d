/*
 * Tells the MVP library how to fill the presenter field of IprRequestDetailInfoFragment. It has
 * one entry, named presenter, for IprRequestDetailInfoPresenter, and the instance comes from the
 * fragment itself.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_detail_info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IprRequestDetailInfoFragment$$PresentersBinder` : PresenterBinder<IprRequestDetailInfoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<IprRequestDetailInfoFragment>> =
        mutableListOf(presenterBinder())

    inner class presenterBinder :
        PresenterField<IprRequestDetailInfoFragment>("presenter", null, IprRequestDetailInfoPresenter::class.java) {

        // The cast throws ClassCastException if another presenter type is passed in.
        override fun bind(target: IprRequestDetailInfoFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as IprRequestDetailInfoPresenter
        }

        // The fragment's own providePresenter builds the instance, so whatever it needs must
        // already be set on the fragment when the library calls this.
        override fun providePresenter(delegated: IprRequestDetailInfoFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
