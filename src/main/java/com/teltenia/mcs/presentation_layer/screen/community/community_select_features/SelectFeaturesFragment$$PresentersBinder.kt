/*
 * Connects the fragment's presenter field to Moxy: it reports one presenter field, creates the
 * presenter through the fragment's own factory method, and assigns the instance back into the
 * fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_features

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SelectFeaturesFragment$$PresentersBinder` : PresenterBinder<SelectFeaturesFragment>() {

    /**
     * The capacity of 1 matches the single presenter field that is registered.
     */
    override fun getPresenterFields(): MutableList<PresenterField<SelectFeaturesFragment>> {
        val result: MutableList<PresenterField<SelectFeaturesFragment>> =
            ArrayList<PresenterField<SelectFeaturesFragment>>(1)
        result.add(presenterBinder())
        return result
    }

    inner class presenterBinder :
        PresenterField<SelectFeaturesFragment>("presenter", null, SelectFeaturesPresenter::class.java) {

        override fun bind(target: SelectFeaturesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectFeaturesPresenter
        }

        /**
         * Creation is delegated so that the presenter receives the config and listener the
         * fragment holds.
         */
        override fun providePresenter(delegated: SelectFeaturesFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }

}
