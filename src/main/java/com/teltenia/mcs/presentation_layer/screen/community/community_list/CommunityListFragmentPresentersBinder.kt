/*
 * Connects the fragment's injected presenter field to Moxy. It reports one PresenterField named
 * "presenter" with a null tag. That field's providePresenter calls the fragment's
 * @ProvidePresenter method, so the subject argument reaches the presenter constructor. Its bind
 * writes the resulting instance back into the lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CommunityListFragment$$PresentersBinder` : PresenterBinder<CommunityListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CommunityListFragment>> {
        val presentersList = mutableListOf<PresenterField<CommunityListFragment>>()
        presentersList.add(presenterBinder())
        return presentersList
    }
    /**
     * The name "presenter" and the class CommunityListPresenter describe the fragment field this
     * binder fills.
     */
    inner class presenterBinder : PresenterField<CommunityListFragment>("presenter", null, CommunityListPresenter::class.java) {
        public override fun bind(target: CommunityListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CommunityListPresenter
        }

        public override fun providePresenter(delegated: CommunityListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
