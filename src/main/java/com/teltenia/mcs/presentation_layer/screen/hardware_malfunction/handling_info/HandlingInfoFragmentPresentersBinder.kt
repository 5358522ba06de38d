/*
 * Connects HandlingInfoFragment to Moxy: the one presenter field gets its instance from the
 * fragment's providePresenter and writes it into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.handling_info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HandlingInfoFragment$$PresentersBinder` : PresenterBinder<HandlingInfoFragment>() {
    /**
     * Describes the "presenter" field with a null tag; bind casts back to HandlingInfoPresenter,
     * which matches because providePresenter creates that type.
     */
    inner class presenterBinder : PresenterField<HandlingInfoFragment>(
        "presenter",
        null,
        HandlingInfoPresenter::class.java
    ) {
        public override fun bind(
            target: HandlingInfoFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as HandlingInfoPresenter
        }

        public override fun providePresenter(delegated: HandlingInfoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    public override fun getPresenterFields(): List<PresenterField<HandlingInfoFragment>> {
        val presenterFields = ArrayList<PresenterField<HandlingInfoFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
