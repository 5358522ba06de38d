/*
 * Displays the feedback-created layout with its toolbar and one button. A click on the button goes
 * to the presenter, which leaves the screen through the router, and getScreen gives Cicerone a way
 * to open this screen.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_created

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment

class FeedbackCreatedFragment : BaseFragment(), FeedbackCreatedView {

    @InjectPresenter
    lateinit var presenter: FeedbackCreatedPresenter

    override fun getLayoutId(): Int = R.layout.fragment_feedback_created

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called directly on the fragment, so it bypasses the view state and is not replayed.
        initToolbar()

        rootView.findViewById<Button>(R.id.backToServicesButton).setOnClickListener {
            presenter.onBackToServicesButtonClicked()
        }

    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor


    companion object {

        fun getScreen() = object : FragmentScreen {
            // Each navigation creates a new fragment; the supplied FragmentFactory is not used.
            override fun createFragment(factory: FragmentFactory): Fragment {
                return FeedbackCreatedFragment()
            }
        }

    }

}
