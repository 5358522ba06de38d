/*
 * Shows the ideas-bank hub. After its view is built it sets up the toolbar, back icon, bottom menu
 * and title, and forwards taps on four buttons to IdeasMainPresenter, which picks the next screen.
 * The presenter field is filled through the presenter binder.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.LargeTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView

class IdeasMainFragment : LargeTitleFragment(), IdeasMainView {

    /**
     * Assigned by the binder; reading it before then throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: IdeasMainPresenter

    companion object {
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            // Ignores the factory and builds a fresh fragment on every navigation.
            override fun createFragment(factory: FragmentFactory): Fragment = IdeasMainFragment()
        }
    }

    override fun getLayoutId(): Int? = R.layout.fragment_ideas_main

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are called on the fragment itself, not through viewState, so they are never queued
        // for replay and instead rerun on each onViewCreated.
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
        setTitle(R.string.ideas_bank)
        rootView.findViewById<MenuButtonView>(R.id.allIdeasButton).setOnClickListener {
            presenter.onAllIdeasButtonClicked()
        }
        rootView.findViewById<MenuButtonView>(R.id.ideasMyButton).setOnClickListener {
            presenter.onMyIdeasButtonClicked()
        }
        rootView.findViewById<Button>(R.id.submitIdeaButton).setOnClickListener {
            presenter.onSubmitIdeaButtonClicked()
        }
        rootView.findViewById<Button>(R.id.helpButton).setOnClickListener {
            presenter.onHelpButtonClicked()
        }
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
}
