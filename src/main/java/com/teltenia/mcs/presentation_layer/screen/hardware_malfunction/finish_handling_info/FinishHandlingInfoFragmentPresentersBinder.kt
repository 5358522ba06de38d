/*
 * Binds the fragment's presenter property for the MVP library. getPresenterFields returns a
 * one-element list. Its single entry gets the instance from the fragment's providePresenter and
 * writes it into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.finish_handling_info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `FinishHandlingInfoFragment$$PresentersBinder` : PresenterBinder<FinishHandlingInfoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FinishHandlingInfoFragment>> {
        val result = ArrayList<PresenterField<FinishHandlingInfoFragment>>(1)
        result.add(presenterBinder())
        return result
    }

    inner class presenterBinder :
        PresenterField<FinishHandlingInfoFragment>(
            "presenter",
            null,
            FinishHandlingInfoPresenter::class.java
        ) {
        override fun bind(
            target: FinishHandlingInfoFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast assumes the library passes the presenter built by providePresenter; any
            // other type throws ClassCastException here.
            target.presenter = presenter as FinishHandlingInfoPresenter
        }

        override fun providePresenter(delegated: FinishHandlingInfoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
