/*
 * Tells the Moxy MVP framework how to create and attach this fragment's one presenter. A new
 * presenter comes from the fragment's providePresenter method, and the presenter handed back is
 * stored in the fragment's field named presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_doc_download

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CommunityDocDownloadFragment$$PresentersBinder` : PresenterBinder<CommunityDocDownloadFragment>() {
	override fun getPresenterFields() : MutableList<PresenterField<CommunityDocDownloadFragment>> {
		val list = ArrayList<PresenterField<CommunityDocDownloadFragment>>(1)
		list.add(presenterBinder())
		return list
	}
    inner class presenterBinder : PresenterField<CommunityDocDownloadFragment>(
			"presenter",
			null,
			CommunityDocDownloadPresenter::class.java
		) {
        override fun bind(target : CommunityDocDownloadFragment, presenter : MvpPresenter<*>){
            // The cast works only when the framework passes the CommunityDocDownloadPresenter type
            // declared above; any other presenter type throws ClassCastException.
            target.presenter = presenter as CommunityDocDownloadPresenter;
        }

        override fun providePresenter(delegated : CommunityDocDownloadFragment) : MvpPresenter<*>{
            return delegated.providePresenter()
        }
  	}
}
