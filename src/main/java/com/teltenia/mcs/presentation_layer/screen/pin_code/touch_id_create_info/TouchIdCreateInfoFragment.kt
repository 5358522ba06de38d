/*
 * Shows a screen that offers biometric login and passes both button taps to its presenter, which
 * decides what happens next. getScreen puts the mode in the fragment's arguments and the callback
 * in a field. providePresenter reads both, so the callback has to be set before the presenter is
 * made. The presenter calls back into the fragment to put both buttons into a progress state or
 * take them out of it.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.touch_id_create_info

import android.os.Bundle
import android.view.View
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
import kotlinx.android.synthetic.main.fragment_touch_id_create_info.view.*

class TouchIdCreateInfoFragment : BaseFragment(), TouchIdCreateInfoView {

    companion object {
        private const val MODE = "mode"

        fun getScreen(mode: PinCodeMode, callback: (() -> Unit)?) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return TouchIdCreateInfoFragment().apply {
                    // The mode is stored as a Serializable, and providePresenter reads it back
                    // with getSerializable.
                    arguments = bundleOf(MODE to mode)
                    this.callback = callback
                }
            }

        }
    }

    @InjectPresenter
    lateinit var presenter: TouchIdCreateInfoPresenter

    @ProvidePresenter
    fun providePresenter(): TouchIdCreateInfoPresenter {
        // This throws if the mode argument is absent, because a null would be cast to a non-null
        // type. The callback may be null.
        return TouchIdCreateInfoPresenter(arguments?.getSerializable(MODE) as PinCodeMode, callback)
    }

    private var callback: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.fragment_touch_id_create_info

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // Each button is bound to the fragment's lifecycle before showProgress is used on it, as
        // the progress button library needs.
        bindProgressButton(rootView.btnYes)
        bindProgressButton(rootView.btnNo)
        rootView.btnYes.setOnClickListener { presenter.onYesBtnClicked() }
        rootView.btnNo.setOnClickListener { presenter.onNoBtnClicked() }
    }

    // Both buttons are disabled as well as showing progress, so a second choice can't start while
    // one is running.
    override fun setButtonsProgress() {
        rootView.btnYes.isEnabled = false
        rootView.btnYes.showProgress { progressColorRes = R.color.colorPrimary }
        rootView.btnNo.isEnabled = false
        rootView.btnNo.showProgress { progressColorRes = R.color.colorPrimary }
    }

    // The buttons take their texts back, as hideProgress sets the text it is given.
    override fun hideButtonsProgress() {
        rootView.btnYes.isEnabled = true
        rootView.btnYes.hideProgress(R.string.touch_id_create_info_yes)
        rootView.btnNo.isEnabled = true
        rootView.btnNo.hideProgress(R.string.pin_code_create_info_no)
    }
}
