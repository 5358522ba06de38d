/*
 * Declares HotLineFragment's presenter fields for the MVP framework. There is one field,
 * "presenter", with a null tag and the HotLinePresenter type. providePresenter builds a new
 * HotLinePresenter with no arguments, and bind assigns the given presenter to the fragment's
 * presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.hot_line

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HotLineFragment$$PresentersBinder` : PresenterBinder< HotLineFragment >(){
    override fun getPresenterFields(): List< PresenterField<HotLineFragment> > {
        return listOf(
            presenterBinder()
        )
    }
    inner class presenterBinder : PresenterField< HotLineFragment >(
        "presenter",
        null,
        HotLinePresenter::class.java
    ){
        override fun bind(target: HotLineFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the framework passes any presenter other than
            // a HotLinePresenter.
            target.presenter = presenter as HotLinePresenter
        }

        override fun providePresenter(delegated: HotLineFragment): MvpPresenter<*> {
            return HotLinePresenter()
        }
    }
}
