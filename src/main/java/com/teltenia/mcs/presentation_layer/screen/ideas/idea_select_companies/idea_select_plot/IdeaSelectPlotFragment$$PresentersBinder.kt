/*
 * Ties Moxy's presenter handling to the presenter property of IdeaSelectPlotFragment.
 * getPresenterFields returns one PresenterField, named "presenter" with a null tag. Its
 * providePresenter asks the fragment to build the presenter, and its bind stores the instance Moxy
 * supplies back into the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_plot

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeaSelectPlotFragment$$PresentersBinder` : PresenterBinder<IdeaSelectPlotFragment>() {
    inner class presenterBinder : PresenterField<IdeaSelectPlotFragment>(
        "presenter",
        null,
        IdeaSelectPlotPresenter::class.java
    ) {
        override fun bind(
            target: IdeaSelectPlotFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The unchecked cast throws if Moxy passes null or a presenter of another type.
            target.presenter = presenter as IdeaSelectPlotPresenter
        }

        override fun providePresenter(delegated: IdeaSelectPlotFragment) =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<IdeaSelectPlotFragment>> {
        val presenters: MutableList<PresenterField<IdeaSelectPlotFragment>> =
            ArrayList<PresenterField<IdeaSelectPlotFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
