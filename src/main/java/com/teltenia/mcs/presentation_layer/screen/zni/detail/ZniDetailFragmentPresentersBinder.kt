/*
 * Connects ZniDetailFragment to Moxy through a single presenter field. providePresenter creates
 * the presenter by delegating to the fragment's own providePresenter, and bind then casts the
 * result and assigns it to the fragment's lateinit presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ZniDetailFragment$$PresentersBinder` : PresenterBinder<ZniDetailFragment>() {
    @Suppress("UNCHECKED_CAST")
    inner class presenterBinder : PresenterField<ZniDetailFragment>("presenter", null, ZniDetailPresenter::class.java) {
        override fun bind(target: ZniDetailFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ZniDetailPresenter
        }

        override fun providePresenter(delegated: ZniDetailFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<ZniDetailFragment>> {
        return mutableListOf(
            presenterBinder(),
        )
    }
}
