/*
 * A workshop-selection screen on top of the shared companies-selection fragment. getScreen builds
 * a new fragment with the company id in its arguments and the callback in a field. Moxy then calls
 * providePresenter to hand both to IdeaSelectWorkShopPresenter, and onViewCreated sets the
 * workshop title. The callback has to be assigned before Moxy requests the presenter, otherwise
 * the presenter gets null.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_workshop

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

class IdeaSelectWorkShopFragment : IdeaSelectCompaniesFragment<IdeaSelectWorkShopPresenter>() {

    @InjectPresenter
    override lateinit var presenter: IdeaSelectWorkShopPresenter

    @ProvidePresenter
    fun providePresenter(): IdeaSelectWorkShopPresenter {
        return IdeaSelectWorkShopPresenter(
            arguments?.getString(COMPANY_ID),
            callback
        )
    }

    /**
     * Not saved in arguments; it lives only on this instance.
     */
    var callback: ((IdNameModel) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.choice_workshop)
    }

    companion object {
        private const val COMPANY_ID = "companyId"
        fun getScreen(companyId: String?, callback: (IdNameModel) -> Unit): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    IdeaSelectWorkShopFragment().apply {
                        arguments = bundleOf(COMPANY_ID to companyId)
                        this.callback = callback
                    }
            }
    }

}
