package com.teltenia.mcs.presentation_layer.screen.doc.details.new_design

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `DocDetailFragment$$PresentersBinder` : PresenterBinder<DocDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DocDetailFragment>> {
        val list: MutableList<PresenterField<DocDetailFragment>> = ArrayList<PresenterField<DocDetailFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<DocDetailFragment>(
        "presenter",
        null,
        DocDetailPresenter::class.java
    ) {
        override fun bind(target: DocDetailFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DocDetailPresenter
        }

        override fun providePresenter(delegated: DocDetailFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
