/*
 * Binds the presenter of CommunityCreatedFragment: it declares one field named presenter, creates
 * a new CommunityCreatedPresenter when one is needed, and assigns it to the fragment's field.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_created

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `CommunityCreatedFragment$$PresentersBinder` : PresenterBinder<CommunityCreatedFragment>() {
    override fun getPresenterFields(): List<PresenterField<CommunityCreatedFragment>> {
        // The capacity of one matches the single field added.
        val presenterFields: MutableList<PresenterField<CommunityCreatedFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<CommunityCreatedFragment>("presenter", null, CommunityCreatedPresenter::class.java) {
        override fun bind(target: CommunityCreatedFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only creates CommunityCreatedPresenter.
            target.presenter = presenter as CommunityCreatedPresenter
        }

        override fun providePresenter(delegated: CommunityCreatedFragment): MvpPresenter<*> {
            return CommunityCreatedPresenter()
        }

    }
}
