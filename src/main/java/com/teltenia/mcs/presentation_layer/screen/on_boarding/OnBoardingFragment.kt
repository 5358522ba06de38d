/*
 * Shows a swipeable on-boarding flow whose pages come from the chosen OnBoardingType's config
 * list. getScreen packs the type into the arguments and sets the callback, onCreate reads the type
 * back, and the Moxy presenter is built from the callback. When the view is created, the pager
 * gets one image page per config entry, and a page listener updates the title, the description and
 * the start button. The tab row serves as a page indicator, and the start and close buttons both
 * end the flow through onButtonClicked.
 */
package com.teltenia.mcs.presentation_layer.screen.on_boarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.tabs.TabLayoutMediator
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.OnBoardingType
import com.teltenia.mcs.databinding.FragmentOnBoardingBinding
import com.teltenia.mcs.extension.addPageChangeListener
import com.teltenia.mcs.extension.removeOverScroll
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.OnBoardingAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class OnBoardingFragment :
    BaseVBFragment<FragmentOnBoardingBinding>(),
    OnBoardingView {

    /**
     * When set, this runs instead of the presenter's router exit on either button. The presenter
     * keeps it, so it still runs after a turn of the device.
     */
    var callback: (() -> Unit)? = null

    @InjectPresenter
    lateinit var presenter: OnBoardingPresenter

    /**
     * Read back in onCreate from the arguments that getScreen fills; its config list drives the
     * page images, titles and descriptions.
     */
    var type: OnBoardingType = OnBoardingType.ZNI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the current value, ZNI, when there are no arguments or the stored value is
        // not an OnBoardingType.
        type = arguments?.getSerializable(TYPE) as? OnBoardingType ?: type
    }

    private fun onButtonClicked() {
        // invoke() returns Unit, which is never null, so the router exit runs only when no
        // callback is kept.
        presenter.callback?.invoke() ?: presenter.closeOnBoarding()
    }

    companion object {
        fun getScreen(
            type: OnBoardingType,
            callback: (() -> Unit)? = null
        ) = object : FragmentScreen {

            // Each call builds a new fragment carrying the given type in its arguments and the
            // callback for its presenter.
            override fun createFragment(factory: FragmentFactory): Fragment =
                OnBoardingFragment().apply {
                    arguments = bundleOf(TYPE to type)
                    this.callback = callback
                }
        }

        /**
         * The key is the same for every OnBoardingType.
         */
        fun getScreenKey() = SCREEN_KEY

        private const val SCREEN_KEY = "on_boarding_zni_screen_key"
        private const val TYPE = "type"
    }

    /**
     * Reads callback when Moxy asks for the presenter, so callback must be set before then, as
     * createFragment does right after construction.
     */
    @ProvidePresenter
    fun providePresenter() = OnBoardingPresenter(callback)

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnBoardingBinding =
        FragmentOnBoardingBinding::inflate

    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initViewPager()
        contentBinding.startButton.setOnClickListener { onButtonClicked() }
        contentBinding.closeOnBoarding.setOnClickListener { onButtonClicked() }
    }

    // Inflates this fragment's views with the app theme
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)

        return inflater.cloneInContext(
            ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        )
    }

    private fun initAdapter() {
        with(contentBinding.onBoardingViewPager) {
            adapter = OnBoardingAdapter(
                this@OnBoardingFragment,
                type.config.map { it.imageRes }
            )
        }
    }

    private fun initViewPager() = with(contentBinding) {
        // Keeps up to three pages on each side of the current one alive, so nearby image fragments
        // stay in memory while the user swipes.
        onBoardingViewPager.offscreenPageLimit = 3
        onBoardingViewPager.removeOverScroll()
        onBoardingViewPager.addPageChangeListener { currentPosition ->
            startButton.setVisibleOrGone(currentPosition == contentBinding.tabLayout.tabCount - 1)
            // The position indexes type.config directly, so config needs an entry for every page
            // the adapter shows.
            mainOnBoardingText.text = getString(type.config[currentPosition].titleRes)
            descriptionOnBoardingText.text = getString(type.config[currentPosition].descriptionRes)
        }

        // Makes one tab per page; making the tabs unclickable leaves the row as an indicator only,
        // so pages change only by swiping.
        TabLayoutMediator(tabLayout, onBoardingViewPager) { tab, _ ->
            tab.view.isClickable = false
        }.attach()
    }
}
