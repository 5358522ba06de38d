/*
 * Shows the favorites feed as a FeedListFragment whose presenter is a FeedFavoritesListPresenter,
 * created by providePresenter and injected through the binder. Layout inflation is rethemed with
 * Theme_Nlmk. initWindowBackgroundColor paints both system bars with the theme's background color
 * and uses light status bar icons unless the presenter reports a dark theme. getScreen wraps the
 * fragment as a Cicerone FragmentScreen for navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_favorites_list

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setLightStatusBars
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListFragment
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class FeedFavoritesListFragment : FeedListFragment() {
    @InjectPresenter
    override lateinit var presenter: FeedListPresenter<FeedListView>

    @ProvidePresenter
    fun providePresenter(): FeedListPresenter<FeedListView> = FeedFavoritesListPresenter()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Cloning the inflater into a themed wrapper makes every view this fragment inflates
        // resolve its attributes from Theme_Nlmk instead of the activity theme.
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }

    override fun initWindowBackgroundColor() {
        super.initWindowBackgroundColor()

        val color = ContextCompat.getColor(requireContext(), requireContext().getNlmkBackgroundColor())
        activity?.window?.statusBarColor = color
        activity?.window?.navigationBarColor = color
        activity?.setLightStatusBars(!presenter.isDarkTheme())
    }

    override fun getWindowBackgroundColor(): Int = R.color.transparentBg

    companion object {
        fun getScreen() = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return FeedFavoritesListFragment()
            }
        }
    }
}
