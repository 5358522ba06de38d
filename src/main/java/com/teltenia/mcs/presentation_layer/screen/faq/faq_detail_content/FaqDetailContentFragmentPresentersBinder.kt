/*
 * Lets the MVP library fill the fragment's presenter field. getPresenterFields reports the single
 * mainPresenter field. That field's binder creates the presenter through the fragment's own
 * providePresenter method and writes it back into the field.
 */
package com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_content

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FaqDetailContentFragment$$PresentersBinder` : PresenterBinder<FaqDetailContentFragment>() {
    override fun getPresenterFields(): List<PresenterField<FaqDetailContentFragment>> {
        return arrayListOf<PresenterField<FaqDetailContentFragment>>(
            mainPresenterBinder()
        )
    }

    inner class mainPresenterBinder : PresenterField<FaqDetailContentFragment>(
        "mainPresenter", null, FaqDetailContentPresenter::class.java){

        override fun bind(target: FaqDetailContentFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the presenter is a FaqDetailContentPresenter, the class this field
            // declares.
            target.mainPresenter = presenter as FaqDetailContentPresenter
        }
        override fun providePresenter(delegated: FaqDetailContentFragment): MvpPresenter<*>  {
            return delegated.providePresenter()
        }
    }


}
