/*
 * Provides the screen for picking one facility, built on the shared company-selection fragment
 * with its own title and presenter. getScreen creates the fragment for Cicerone and attaches the
 * caller's callback. providePresenter wraps that callback in an IdeaSelectFacilityPresenter, which
 * starts loading the companies list as soon as it is constructed.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies.idea_select_facility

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

class IdeaSelectFacilityFragment :
    IdeaSelectCompaniesFragment<IdeaSelectFacilityPresenter>() {

    /**
     * When unset, as after the system recreates the fragment, providePresenter passes a callback
     * that does nothing. Reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var callback: (IdNameModel) -> Unit

    @InjectPresenter
    override lateinit var presenter: IdeaSelectFacilityPresenter

    @ProvidePresenter
    fun providePresenter(): IdeaSelectFacilityPresenter =
        IdeaSelectFacilityPresenter(if (::callback.isInitialized) callback else { _ -> })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.choice_facility)
    }

    companion object {
        fun getScreen(callback: (IdNameModel) -> Unit): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    IdeaSelectFacilityFragment().also {
                        // Assigned before the fragment is attached, so the presenter is built with
                        // the real callback.
                        it.callback = callback
                    }
            }
    }
}
