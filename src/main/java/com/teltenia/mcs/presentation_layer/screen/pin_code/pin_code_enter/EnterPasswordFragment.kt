/*
 * Shows a PIN keypad and sends each digit, delete, biometric success and logout confirmation to
 * EnterPasswordPresenter. The presenter replies through the EnterPasswordView methods below, which
 * tick checkboxes, toggle the delete button, error text and content view, and turn biometrics on.
 * Navigation creates the fragment through getScreen, which puts the mode and optional push data in
 * the arguments bundle and sets the callback field. providePresenter then builds the presenter
 * from those values. Biometric availability is checked again before every prompt, not only when
 * the presenter enables it.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_enter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.web_sockets.PushMessageData
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible
import com.teltenia.mcs.presentation_layer.base.BaseActivity
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.dialog.AskDialog
import com.teltenia.mcs.presentation_layer.screen.pin_code.PinCodeMode
import java.util.concurrent.Executor

class EnterPasswordFragment : BaseFragment(), EnterPasswordView {

    /**
     * Set in onViewCreated. While it is null, both availability checks compare null with
     * BIOMETRIC_SUCCESS and treat biometrics as unavailable.
     */
    private var biometricManager: BiometricManager? = null
    /**
     * Set by getScreen before the fragment is attached and read only by providePresenter. It is
     * kept in a field, not in the arguments bundle.
     */
    private var callback: (() -> Unit)? = null

    @InjectPresenter
    lateinit var presenter: EnterPasswordPresenter

    /**
     * Needs a MODE argument and a BaseActivity host. If MODE is missing, the cast to the non-null
     * PinCodeMode throws, and a host of another type makes the activity cast fail.
     */
    @ProvidePresenter
    fun providePresenter(): EnterPasswordPresenter {
        return EnterPasswordPresenter(
            arguments?.getSerializable(MODE) as PinCodeMode,
            callback,
            arguments?.getParcelable(PUSH_MESSAGE_DATA),
            (activity as BaseActivity).isIntentCanBeResolved(
                (activity as BaseActivity).customTabsIntent
            )
        )
    }

    override fun getLayoutId(): Int? = R.layout.fragment_enter_password

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        biometricManager = BiometricManager.from(requireContext())
        initToolbar()
        // Only EDIT_OR_ENTER mode gets a back arrow. Other modes show the toolbar without one.
        if (arguments?.getSerializable(MODE) == PinCodeMode.EDIT_OR_ENTER) {
            initToolbarBackButton(R.drawable.back)
        }
        // Each digit key passes its own character to the presenter. The fragment keeps no copy of
        // the entered code.
        rootView.findViewById<LinearLayout>(R.id.button1).setOnClickListener {
            presenter.onAddNumberClicked('1')
        }
        rootView.findViewById<LinearLayout>(R.id.button2).setOnClickListener {
            presenter.onAddNumberClicked('2')
        }
        rootView.findViewById<LinearLayout>(R.id.button3).setOnClickListener {
            presenter.onAddNumberClicked('3')
        }
        rootView.findViewById<LinearLayout>(R.id.button4).setOnClickListener {
            presenter.onAddNumberClicked('4')
        }
        rootView.findViewById<LinearLayout>(R.id.button5).setOnClickListener {
            presenter.onAddNumberClicked('5')
        }
        rootView.findViewById<LinearLayout>(R.id.button6).setOnClickListener {
            presenter.onAddNumberClicked('6')
        }
        rootView.findViewById<LinearLayout>(R.id.button7).setOnClickListener {
            presenter.onAddNumberClicked('7')
        }
        rootView.findViewById<LinearLayout>(R.id.button8).setOnClickListener {
            presenter.onAddNumberClicked('8')
        }
        rootView.findViewById<LinearLayout>(R.id.button9).setOnClickListener {
            presenter.onAddNumberClicked('9')
        }
        rootView.findViewById<LinearLayout>(R.id.button0).setOnClickListener {
            presenter.onAddNumberClicked('0')
        }
        rootView.findViewById<LinearLayout>(R.id.buttonDelete).setOnClickListener {
            presenter.onDeleteButtonClicked()
        }
        // Lets the user reopen the prompt after cancelling it. The availability check inside
        // showBiometricDialog still applies.
        rootView.findViewById<ImageView>(R.id.touchIdButton).setOnClickListener {
            showBiometricDialog()
        }
        rootView.findViewById<Button>(R.id.needHelpButton).setOnClickListener {
            showLogoutDialog()
        }
    }

    /**
     * Only the length of the code matters. For example, "12" with four checkboxes ticks indexes 0
     * and 1. Every child of checkboxesLayout must be a CheckBox, or the cast throws.
     */
    override fun updatePasswordView(code: String) {
        val codeLength = code.length
        val checkboxesLayout = rootView.findViewById<LinearLayout>(R.id.checkboxesLayout)
        checkboxesLayout.children.forEachIndexed { index, view ->
            (view as CheckBox).isChecked = index < codeLength
        }
    }

    /**
     * Invisible rather than gone, so the delete key still takes up its space and the keypad does
     * not shift.
     */
    override fun setDeleteButtonVisible(isVisible: Boolean) {
        val layout = rootView.findViewById<LinearLayout>(R.id.buttonDelete)
        layout.setVisibleOrInvisible(isVisible)
    }

    override fun setPasswordErrorVisibility(isVisible: Boolean) {
        val textView = rootView.findViewById<TextView>(R.id.invalidCodeTextView)
        textView.setVisibleOrInvisible(isVisible)
    }

    /**
     * The button is shown only when the presenter enables biometrics and the device can
     * authenticate with a weak or strong biometric. In that case the prompt also opens at once.
     */
    override fun setBiometricAuthorizationEnabled(isEnabled: Boolean) {
        val biometricAvailable =
            biometricManager?.canAuthenticate(BIOMETRIC_WEAK or BIOMETRIC_STRONG) ==
                    BiometricManager.BIOMETRIC_SUCCESS
        val biometricButton = rootView.findViewById<ImageView>(R.id.touchIdButton)
        biometricButton.setVisibleOrGone(isEnabled && biometricAvailable)
        if (isEnabled && biometricAvailable) showBiometricDialog()
    }

    override fun hideContentView() {
        val contentLayout = rootView.findViewById<LinearLayout>(R.id.contentView)
        contentLayout.isVisible = false
    }

    override fun showContentView() {
        val contentLayout = rootView.findViewById<LinearLayout>(R.id.contentView)
        contentLayout.isVisible = true
    }

    /**
     * The presenter is told only if the user confirms in the dialog.
     */
    private fun showLogoutDialog() {
        AskDialog(context, R.string.ask_cancel_pin_code) {
            presenter.onLogoutButtonClicked()
        }.show()
    }

    /**
     * Checks again at call time, so a tap does nothing if biometrics became unavailable after the
     * button was shown. A negative button text is needed because device credentials are not among
     * the allowed authenticators.
     */
    private fun showBiometricDialog() {
        if (biometricManager?.canAuthenticate(BIOMETRIC_WEAK or BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS
        ) {
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.authorization))
                .setAllowedAuthenticators(BIOMETRIC_WEAK or BIOMETRIC_STRONG)
                .setConfirmationRequired(false)
                .setNegativeButtonText(getString(R.string.cancel))
                .build()
            // Builds a new BiometricPrompt for every request.
            instanceOfBiometricPrompt().authenticate(promptInfo)
        }
    }

    /**
     * Only success is overridden. Errors, cancels and failed matches use the empty defaults and
     * leave the keypad in use. Callbacks run on the main executor, so the presenter is called on
     * the UI thread. If the fragment has no context, the !! throws.
     */
    private fun instanceOfBiometricPrompt(): BiometricPrompt {
        val executor: Executor = context?.let { ContextCompat.getMainExecutor(it) }!!
        return BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    presenter.onAuthSuccess()
                }
            }
        )
    }


    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    companion object {
        private const val MODE = "mode"
        private const val PUSH_MESSAGE_DATA = "pushMessageData"

        /**
         * Mode and push data survive in the arguments bundle. The callback is set on the new
         * instance only.
         */
        fun getScreen(
            mode: PinCodeMode,
            callback: (() -> Unit)?,
            pushMessageData: PushMessageData? = null,
        ) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return EnterPasswordFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(MODE, mode)
                        putParcelable(PUSH_MESSAGE_DATA, pushMessageData)
                    }
                    this.callback = callback
                }
            }
        }
    }
}
