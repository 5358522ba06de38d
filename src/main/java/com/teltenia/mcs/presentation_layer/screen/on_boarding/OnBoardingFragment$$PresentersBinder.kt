/*
 * Lets Moxy create and attach the fragment's presenter: getPresenterFields lists one field, whose
 * providePresenter asks the fragment to build the presenter and whose bind writes it into the
 * fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.on_boarding

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `OnBoardingFragment$$PresentersBinder` :
    PresenterBinder<OnBoardingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<OnBoardingFragment>> {
        val presenterFields =
            ArrayList<PresenterField<OnBoardingFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<OnBoardingFragment>(
            "presenter", null, OnBoardingPresenter::class.java
        ) {
        override fun bind(target: OnBoardingFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with OnBoardingPresenter as its
            // presenter class.
            target.presenter = presenter as OnBoardingPresenter
        }

        override fun providePresenter(delegated: OnBoardingFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
