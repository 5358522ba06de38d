/*
 * Tells the MVP library which presenter field CommunityMainFragment has. The list from
 * getPresenterFields holds one entry. That entry's bind stores a presenter into the fragment's
 * presenter property, and its providePresenter asks the fragment to build one.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Generated code
class `CommunityMainFragment$$PresentersBinder` : PresenterBinder<CommunityMainFragment>() {
    
    override fun getPresenterFields(): MutableList<PresenterField<CommunityMainFragment>> {
        val presenters = ArrayList<PresenterField<CommunityMainFragment>>(1)
        
        presenters.add(presenterBinder())
        
        return presenters
    }

    inner class presenterBinder: PresenterField<CommunityMainFragment>(
        "presenter",
        null,
        com.teltenia.mcs.presentation_layer.screen.community.community_main.CommunityMainPresenter::class.java
    ) {
        
        override fun bind(target: CommunityMainFragment, presenter: MvpPresenter<*>) {
        // The unchecked cast throws ClassCastException if the library hands over any presenter
        // that is not a CommunityMainPresenter.
        target.presenter = presenter as com.teltenia.mcs.presentation_layer.screen.community.community_main.CommunityMainPresenter
        }

        override fun providePresenter(delegated: CommunityMainFragment): MvpPresenter<*> {
        return delegated.providePresenter()
        }
    }
}
