package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_detail_info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IprRequestDetailInfoFragment$$PresentersBinder` : PresenterBinder<IprRequestDetailInfoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IprRequestDetailInfoFragment>> {
        val list: MutableList<PresenterField<IprRequestDetailInfoFragment>> = ArrayList<PresenterField<IprRequestDetailInfoFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<IprRequestDetailInfoFragment>(
        "presenter",
        null,
        IprRequestDetailInfoPresenter::class.java
    ) {
        override fun bind(target: IprRequestDetailInfoFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as IprRequestDetailInfoPresenter
        }

        override fun providePresenter(delegated: IprRequestDetailInfoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
