/*
 * Connects the fragment's presenter property to the MVP library. It reports a single presenter
 * field. The library obtains the presenter through providePresenter and then stores it in the
 * fragment through bind.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_members

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CommunityMembersFragment$$PresentersBinder` : PresenterBinder<CommunityMembersFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CommunityMembersFragment>> {
        val list = ArrayList<PresenterField<CommunityMembersFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<CommunityMembersFragment>("presenter", null, CommunityMembersPresenter::class.java) {
        override fun bind(target: CommunityMembersFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library passes a presenter of another type.
            target.presenter = presenter as CommunityMembersPresenter
        }

        override fun providePresenter(delegated: CommunityMembersFragment): MvpPresenter<*>? {
            // The call goes through the fragment, so the community id from its arguments reaches
            // the presenter.
            return delegated.providePresenter()
        }
    }
}
