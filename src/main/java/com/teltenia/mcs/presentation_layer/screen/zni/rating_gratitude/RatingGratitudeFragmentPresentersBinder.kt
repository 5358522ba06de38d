/*
 * Tells the MVP library which fragment field holds the presenter and how to create it.
 * getPresenterFields returns a single entry. That entry builds the presenter through the
 * fragment's own providePresenter and assigns the result into fragment.presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.rating_gratitude

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `RatingGratitudeFragment$$PresentersBinder` : PresenterBinder<RatingGratitudeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<RatingGratitudeFragment>> {
        val presenters: MutableList<PresenterField<RatingGratitudeFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }
    
    /**
     * The string "presenter" names the target field on the fragment.
     */
    inner class presenterBinder : PresenterField<RatingGratitudeFragment>("presenter", null, RatingGratitudePresenter::class.java) {
        override fun bind(target: RatingGratitudeFragment, presenter: MvpPresenter<*>?) {
            // A presenter of any other type fails this cast with a ClassCastException.
            target.presenter = presenter as RatingGratitudePresenter
        }
        
        override fun providePresenter(delegated: RatingGratitudeFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
        
    }
    
}
