/*
 * Shows the PIN and biometric settings screen, forwarding each switch or button click to the
 * presenter and applying the checked and visibility states the presenter sends back. onViewCreated
 * sets up the toolbar and gets the BiometricManager before it wires the listeners, because the
 * visibility check depends on that manager. The biometric card appears only when the presenter
 * asks for it and the device also reports that weak or strong biometrics can authenticate.
 * getScreen wraps a new instance so the router can open this screen.
 */
package com.teltenia.mcs.presentation_layer.screen.profile.pin_code_settings

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.LargeTitleFragment

class PinCodeSettingsFragment : LargeTitleFragment(), PinCodeSettingsView {

    /**
     * Null until onViewCreated runs; while it is null, the visibility check never equals
     * BIOMETRIC_SUCCESS, so the card stays hidden.
     */
    private var biometricManager: BiometricManager? = null

    @InjectPresenter
    lateinit var presenter: PinCodeSettingsPresenter

    override fun getLayoutId() = R.layout.fragment_pin_code_settings

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.touch_id_and_password)
        biometricManager = BiometricManager.from(requireContext())

        initListeners()
    }

    /**
     * Each listener only reports the click; the presenter works out the new value by inverting its
     * stored flag, never by reading the switch's isChecked.
     */
    private fun initListeners() = with(rootView) {
        findViewById<SwitchCompat>(R.id.pin_code_switch).setOnClickListener {
            presenter.onPinCodeChanged()
        }
        findViewById<SwitchCompat>(R.id.touch_id_switch).setOnClickListener {
            presenter.onTouchIdChanged()
        }
        findViewById<Button>(R.id.changePinCodeButton).setOnClickListener {
            presenter.onPinCodeChangeButtonClicked()
        }
    }

    override fun setPinCodeEnabled(isEnabled: Boolean) {
        rootView.findViewById<SwitchCompat>(R.id.pin_code_switch).isChecked = isEnabled
    }

    override fun setTouchIdEnabled(isEnabled: Boolean) {
        rootView.findViewById<SwitchCompat>(R.id.touch_id_switch).isChecked = isEnabled
    }

    /**
     * The presenter's flag and the device check must both pass. For example, if the presenter
     * passes true but no biometric is enrolled, canAuthenticate returns a code other than
     * BIOMETRIC_SUCCESS and the card is gone.
     */
    override fun setTouchIdVisibility(isVisible: Boolean) {
        val canAuthenticate =
            biometricManager?.canAuthenticate(BIOMETRIC_WEAK or BIOMETRIC_STRONG) == BIOMETRIC_SUCCESS
        rootView.findViewById<CardView>(R.id.touch_id_layout)
            .setVisibleOrGone(canAuthenticate && isVisible)
    }

    companion object {
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = PinCodeSettingsFragment()
        }
    }
}
