/*
 * Shows the screen that asks whether to set up a PIN code and forwards its Yes and No buttons to
 * the presenter. getScreen builds the fragment with the mode in its arguments and the callback in
 * a field. providePresenter reads both to build the presenter, so both must be set before Moxy
 * asks for it. The presenter then drives the buttons through setButtonsProgress and
 * hideButtonsProgress, which lock them behind a spinner while work runs and unlock them
 * afterwards.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create_info

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.screen.pin_code.PinCodeMode

class PinCodeCreateInfoFragment : BaseFragment(), PinCodeCreateInfoView {

    companion object {
        private const val MODE = "mode"

        /**
         * The mode travels in the fragment arguments under MODE, while the callback is assigned
         * straight to the new instance.
         */
        fun getScreen(mode: PinCodeMode, callback: (() -> Unit)?) =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return PinCodeCreateInfoFragment().apply {
                        arguments = bundleOf(
                            MODE to mode,
                        )
                        this.callback = callback
                    }
                }
            }
    }

    /**
     * Null means no callback is handed on to the presenter and from there to the next screen.
     */
    private var callback: (() -> Unit)? = null

    override fun getLayoutId(): Int? = R.layout.fragment_pin_code_create_info

    @InjectPresenter
    lateinit var presenter: PinCodeCreateInfoPresenter

    @ProvidePresenter
    fun providePresenter(): PinCodeCreateInfoPresenter {
        // The cast expects the arguments to hold the mode put there by getScreen, so a fragment
        // built any other way fails here.
        return PinCodeCreateInfoPresenter(
            arguments?.getSerializable(MODE) as PinCodeMode,
            callback
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()

        // Each button is registered with the fragment through bindProgressButton, which the
        // library needs before showProgress and hideProgress are used on it.
        rootView.findViewById<Button>(R.id.btnYes).apply {
            this@PinCodeCreateInfoFragment.bindProgressButton(this)
        }

        rootView.findViewById<Button>(R.id.btnNo).apply {
            this@PinCodeCreateInfoFragment.bindProgressButton(this)
        }

        rootView.findViewById<Button>(R.id.btnYes).setOnClickListener {
            presenter.onYesBtnClicked()
        }

        rootView.findViewById<Button>(R.id.btnNo).setOnClickListener {
            presenter.onNoBtnClicked()
        }
    }

    /**
     * Both buttons are disabled, not just the tapped one, so neither choice can be made while the
     * presenter works; each shows a spinner in colorPrimary.
     */
    override fun setButtonsProgress() {
        rootView.findViewById<Button>(R.id.btnYes).apply {
            isEnabled = false
            showProgress {
                progressColorRes = R.color.colorPrimary
            }
        }
        rootView.findViewById<Button>(R.id.btnNo).apply {
            isEnabled = false
            showProgress {
                progressColorRes = R.color.colorPrimary
            }
        }
    }

    /**
     * Both buttons take their texts back, as hideProgress sets the text it is given.
     */
    override fun hideButtonsProgress() {
        rootView.findViewById<Button>(R.id.btnYes).apply {
            isEnabled = true
            hideProgress(R.string.pin_code_create_info_yes)
        }
        rootView.findViewById<Button>(R.id.btnNo).apply {
            isEnabled = true
            hideProgress(R.string.pin_code_create_info_no)
        }
    }

    /**
     * The window behind this screen uses the light background color.
     */
    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

}
