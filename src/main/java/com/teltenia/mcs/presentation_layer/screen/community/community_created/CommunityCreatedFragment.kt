/*
 * Shows the confirmation screen that follows community creation and passes its two button taps to
 * CommunityCreatedPresenter, which decides where to navigate.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_created

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment

class CommunityCreatedFragment : BaseFragment(), CommunityCreatedView {
    @InjectPresenter
    lateinit var presenter: CommunityCreatedPresenter

    override fun getLayoutId() = R.layout.fragment_community_created

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // Both buttons only forward taps; all navigation lives in the presenter.
        rootView.findViewById<Button>(R.id.goToCommunityManagementButton)
            .setOnClickListener { presenter.onCommunityManagementButtonClicked() }
        rootView.findViewById<Button>(R.id.goToCommunityButton)
            .setOnClickListener { presenter.onGoToCommunityButtonClicked() }
    }

    override fun getWindowBackgroundColor(): Int {
        // Returns a color resource id, not a resolved color value.
        return R.color.bgLightColor
    }

    companion object {
        /**
         * Each screen builds a new fragment with no arguments and ignores the FragmentFactory it
         * is given.
         */
        fun getScreen(): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return CommunityCreatedFragment()
                }
            }
        }
    }
}
