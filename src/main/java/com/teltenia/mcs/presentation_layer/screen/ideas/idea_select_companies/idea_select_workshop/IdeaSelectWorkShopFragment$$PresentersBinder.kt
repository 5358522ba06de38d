/*
 * Ties Moxy's presenter handling to the presenter property of IdeaSelectWorkShopFragment.
 * getPresenterFields returns a list with one PresenterField, named "presenter" with a null tag.
 * Its providePresenter asks the fragment to build the presenter, and its bind writes the instance
 * Moxy supplies back into the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_workshop

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeaSelectWorkShopFragment$$PresentersBinder` : PresenterBinder<IdeaSelectWorkShopFragment>() {

    inner class presenterBinder : PresenterField<IdeaSelectWorkShopFragment>(
        "presenter",
        null,
        IdeaSelectWorkShopPresenter::class.java
    ) {
        override fun bind(
            target: IdeaSelectWorkShopFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The unchecked cast throws if Moxy passes null or a presenter of another type.
            target.presenter = presenter as IdeaSelectWorkShopPresenter
        }

        override fun providePresenter(delegated: IdeaSelectWorkShopFragment) =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<IdeaSelectWorkShopFragment>> {
        val presenters: MutableList<PresenterField<IdeaSelectWorkShopFragment>> =
            ArrayList<PresenterField<IdeaSelectWorkShopFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
