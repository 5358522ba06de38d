/*
 * Shows an error message with a single button that runs a callback supplied by the caller.
 * getScreen builds a navigation screen that stores the message in the arguments bundle and assigns
 * the callback to the new fragment, and onViewCreated reads the message back and wires the button
 * to the callback. The layout inflater is re-themed so that the views inflate under the app's own
 * theme.
 */
package com.teltenia.mcs.presentation_layer.screen.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.FragmentErrorBinding
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment

class ErrorFragment : BaseVBFragment<FragmentErrorBinding>() {

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentErrorBinding = FragmentErrorBinding::inflate

    private var callback: (() -> Unit)? = null

    /**
     * Views inflate with the styled attributes of the inflater's context, so cloning the inflater
     * with a ContextThemeWrapper applies R.style.Theme_Nlmk to this fragment's layout whatever
     * theme the host uses.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(contentBinding) {
            // If there are no arguments or no message entry, the text is set to null and the view
            // shows nothing.
            tvErrorDescription.text = arguments?.getString(MESSAGE_KEY)
            // If the fragment was created other than through getScreen, callback stays null and
            // the click does nothing.
            btnClearly.setOnClickListener { callback?.invoke() }
        }
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    companion object {

        private const val SCREEN_KEY = "error_screen"
        private const val MESSAGE_KEY = "message_key"

        /**
         * Lets navigation code refer to this screen's key while the constant itself stays private.
         */
        val screenKey
            get() = SCREEN_KEY

        /**
         * Only the message goes into the arguments bundle; the callback is assigned straight to
         * the instance field, which the retained instance keeps when the activity is re-created.
         */
        fun getScreen(message: String, callback: (() -> Unit)) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): ErrorFragment {
                return ErrorFragment().apply {
                    arguments = bundleOf(
                            MESSAGE_KEY to message
                    )
                    this.callback = callback
                    retainInstance = true
                }
            }
        }
    }

}
