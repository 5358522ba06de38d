/*
 * A plot-selection screen built on the shared companies-selection fragment. Each getScreen
 * fragment is created with a department id in its arguments and a callback in a field. Moxy then
 * calls providePresenter, which hands both to IdeaSelectPlotPresenter, and onViewCreated sets the
 * plot title. The callback must be assigned before Moxy asks for the presenter, or the presenter
 * receives null.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_plot

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.IdeaSelectCompaniesFragment

class IdeaSelectPlotFragment : IdeaSelectCompaniesFragment<IdeaSelectPlotPresenter>() {

    @InjectPresenter
    override lateinit var presenter: IdeaSelectPlotPresenter

    @ProvidePresenter
    fun providePresenter(): IdeaSelectPlotPresenter {
        return IdeaSelectPlotPresenter(
            arguments?.getString(DEPARTMENT_ID),
            callback
        )
    }

    /**
     * Kept only in this field and not in arguments, so a fragment recreated from saved state
     * starts with null here.
     */
    var callback: ((IdNameModel) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.choice_plot)
    }

    companion object {
        private const val DEPARTMENT_ID = "departmentId"
        fun getScreen(departmentId: String?, callback: (IdNameModel) -> Unit): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    IdeaSelectPlotFragment().apply {
                        arguments = bundleOf(DEPARTMENT_ID to departmentId)
                        this.callback = callback
                    }
            }
    }
}
