/*
 * Provides the screen for picking one classificator from a list, reusing the shared
 * company-selection fragment and adding only a title and a presenter. getScreen builds the
 * fragment for Cicerone navigation and stores the caller's callback on it. Moxy later calls
 * providePresenter, which builds an IdeaSelectClassificatorPresenter around that callback.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_classificator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.IdeaSelectCompaniesFragment

class IdeaSelectClassificatorFragment :
    IdeaSelectCompaniesFragment<IdeaSelectClassificatorPresenter>() {

    /**
     * When unset, as after the system recreates the fragment, providePresenter passes a callback
     * that does nothing. Reading it unset throws
     * UninitializedPropertyAccessException. getScreen is the only place shown that sets it.
     */
    lateinit var callback: (IdNameModel) -> Unit

    @InjectPresenter
    override lateinit var presenter: IdeaSelectClassificatorPresenter

    @ProvidePresenter
    fun providePresenter(): IdeaSelectClassificatorPresenter =
        IdeaSelectClassificatorPresenter(if (::callback.isInitialized) callback else { _ -> })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.choice_classificator)
    }

    companion object {
        fun getScreen(callback: (IdNameModel) -> Unit): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    IdeaSelectClassificatorFragment().also {
                        // Set before the fragment is attached, so providePresenter sees the real
                        // callback the first time the fragment is created.
                        it.callback = callback
                    }
            }
    }
}
