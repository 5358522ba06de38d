/*
 * Shows a placeholder screen from fragment_under_construction with the bottom menu visible. Its
 * views are inflated under R.style.Theme_Nlmk by cloning the fragment's layout inflater. getScreen
 * wraps a new instance as a Cicerone FragmentScreen for the router.
 */
package com.teltenia.mcs.presentation_layer.screen.under_construction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class UnderConstructionFragment : BaseFragment(), BaseFragmentView {

    override fun getLayoutId() = R.layout.fragment_under_construction

    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
    }

    /**
     * Every view this fragment inflates gets the Theme_Nlmk style, whatever the host activity's
     * theme is, because the inflater is cloned with a ContextThemeWrapper.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    companion object {
        /**
         * Each createFragment call returns a new, argument-less instance, and the passed factory
         * is not used.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = UnderConstructionFragment()
        }
    }

}
