/*
 * Shows the same placeholder layout under a large toolbar title, with an optional back button.
 * getScreen packs a title string resource and a back-button flag into the fragment's arguments
 * Bundle. onViewCreated reads them back after the base view setup, so both values come from that
 * Bundle and not from constructor fields.
 */
package com.teltenia.mcs.presentation_layer.screen.under_construction

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.base.LargeTitleFragment

class UnderConstructionTitleFragment : LargeTitleFragment(), BaseFragmentView {

    override fun getLayoutId() = R.layout.fragment_under_construction

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        initToolbar()
        // The back button appears only when the flag was stored as true, and missing arguments
        // also leave it out.
        if (arguments?.getBoolean(NEED_BACK_BUTTON) == true) {
            initToolbarBackButton(R.drawable.back)
        }
        // The title resource id is the one getScreen stored under TITLE_RES.
        setTitle(getString(arguments?.getInt(TITLE_RES) ?: -1))
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    companion object {

        private const val TITLE_RES = "titleRes"
        private const val NEED_BACK_BUTTON = "needBackButton"

        /**
         * The values go through fragment arguments, which the fragment framework keeps when it
         * recreates the fragment. Each call to createFragment builds a new instance with a new
         * Bundle.
         */
        fun getScreen(@StringRes titleRes: Int, needBackButton: Boolean): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    val fragment = UnderConstructionTitleFragment()
                    val bundle = Bundle()
                    bundle.putInt(TITLE_RES, titleRes)
                    bundle.putBoolean(NEED_BACK_BUTTON, needBackButton)
                    fragment.arguments = bundle
                    return fragment
                }
            }
        }

    }

}
