/*
 * Shows the ideas start screen: it sets up the toolbar with a back icon and forwards its two
 * button clicks to IdeasStartPresenter, which the presenter binder injects into the presenter
 * field.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment

class IdeasStartFragment : BaseFragment(), IdeasStartView {
    companion object {
        /**
         * Builds a new fragment every time the router asks this screen to create one, so
         * navigation never reuses an instance.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = IdeasStartFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: IdeasStartPresenter

    override fun getLayoutId(): Int? {
        return R.layout.fragment_ideas_start
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These toolbar calls go straight to the fragment rather than through the presenter's view
        // state, so they are not queued and are run again on each view creation.
        initToolbar()
        initToolbarBackButton(R.drawable.back)

        val guideButton: Button = rootView.findViewById(R.id.goToGuideButton)
        guideButton.setOnClickListener { presenter.onGuideButtonClicked() }

        val goToServiceButton: Button = rootView.findViewById(R.id.goToServiceButton)
        goToServiceButton.setOnClickListener {presenter.onGoToServiceButtonClicked()}
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

}
