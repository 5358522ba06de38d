/*
 * Shows a menu screen with four menu buttons and a help button under a collapsing title, and
 * passes every click to IPRMainPresenter, which chooses the next screen. The presenter calls back
 * through the IPRMainView methods. setIprPhoneNumber accepts a number and discards it. makeCall
 * starts the activity for the intent built by IntentScreen.callIntent. In onViewCreated, the
 * base-class setup calls run before the click listeners are attached.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_main

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView
import com.teltenia.mcs.presentation_layer.routing.IntentScreen

class IPRMainFragment : CollapsingTitleFragment(), IPRMainView {

    override fun getLayoutId(): Int = R.layout.fragment_ipr_main

    override fun getWindowBackgroundColor(): Int =
        R.color.bgLightColor

    companion object {
        /**
         * Each createFragment call returns a new IPRMainFragment with no arguments, and the
         * supplied factory is not used.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = IPRMainFragment()
        }
    }

    /**
     * This field is assigned by the bind method in IPRMainFragment$$PresentersBinder. Because it
     * is lateinit, reading it before that assignment throws.
     */
    @InjectPresenter
    lateinit var presenter: IPRMainPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
        initFixedBottomLayout(R.layout.inc_ipr_main_bottom)

        setTitle(R.string.ppe)

        // Each listener only forwards the click to the presenter. If an id is missing from the
        // inflated views, findViewById returns null and the setOnClickListener call on it throws.
        rootView.findViewById<MenuButtonView>(R.id.iprListButton).setOnClickListener {
            presenter.onIPRListButtonClicked()
        }

        rootView.findViewById<MenuButtonView>(R.id.iprPlaceButton).setOnClickListener {
            presenter.onIPRPlaceButtonClicked()
        }

        rootView.findViewById<MenuButtonView>(R.id.iprDocsButton).setOnClickListener {
            presenter.onIPRDocsButtonClicked()
        }

        rootView.findViewById<MenuButtonView>(R.id.iprRequestButton).setOnClickListener {
            presenter.onIPRRequestsButtonClicked()
        }

        rootView.findViewById<Button>(R.id.helpButton).setOnClickListener {
            presenter.onHelpButtonClicked()
        }
    }

    override fun setIprPhoneNumber(phoneNumber: String?) {
        // The phone number is not shown on this screen.
    }

    override fun makeCall(phoneNumber: String?) {
        // A null or empty number returns early, so no activity is started with a blank number.
        if (phoneNumber.isNullOrEmpty()) {
            return
        }
        startActivity(IntentScreen.callIntent(phoneNumber))
    }
}
