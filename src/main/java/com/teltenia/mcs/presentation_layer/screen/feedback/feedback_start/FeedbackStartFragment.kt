/*
 * Shows the first screen of the feedback flow: a toolbar and a button whose click goes to the
 * injected FeedbackStartPresenter, which opens the new-feedback screen. getScreen wraps the
 * fragment for Cicerone navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_start

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment

class FeedbackStartFragment: BaseFragment(), FeedbackStartView {

    companion object {
        /**
         * Each createFragment call builds a new instance and does not use the factory argument.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = FeedbackStartFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_feedback_start

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    @InjectPresenter
    lateinit var presenter: FeedbackStartPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on the fragment directly, not through the presenter's view state, so this call is
        // not queued for replay.
        initToolbar()

        rootView.findViewById<Button>(R.id.giveFeedbackButton).setOnClickListener {
            presenter.onGiveFeedbackButtonClicked()
        }
    }
}
