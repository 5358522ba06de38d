/*
 * Links the fragment's presenter field to the MVP library. The library gets the single "presenter"
 * field from getPresenterFields. It then builds the presenter through the fragment's
 * providePresenter, using the URL argument, and assigns it with bind.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_image

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HazardStatementImageFragment$$PresentersBinder` : PresenterBinder<HazardStatementImageFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<HazardStatementImageFragment>> =
            mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<HazardStatementImageFragment>(
            "presenter", null, HazardStatementImagePresenter::class.java
    ) {
        // Provide presenter
        override fun providePresenter(delegated: HazardStatementImageFragment): MvpPresenter<*> = delegated.providePresenter()

        // Set presenter to target
        override fun bind(target: HazardStatementImageFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as HazardStatementImagePresenter
        }
    }
}
