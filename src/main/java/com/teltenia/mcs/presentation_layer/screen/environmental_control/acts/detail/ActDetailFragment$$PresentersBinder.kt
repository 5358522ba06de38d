/*
 * Connects ActDetailFragment to Moxy's presenter lifecycle. getPresenterFields reports a single
 * field, whose binder asks the fragment itself to build an ActDetailPresenter and then casts and
 * stores whatever presenter the framework hands back in target.presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ActDetailFragment$$PresentersBinder` : PresenterBinder<ActDetailFragment>() {
    override fun getPresenterFields(): List<PresenterField<ActDetailFragment>> =
        arrayListOf<PresenterField<ActDetailFragment>>().apply { add(presenterBinder()) }

    inner class presenterBinder : PresenterField<ActDetailFragment>(
        "presenter",
        null,
        ActDetailPresenter::class.java
    ) {
        override fun bind(target: ActDetailFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ActDetailPresenter
        }

        override fun providePresenter(delegated: ActDetailFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
