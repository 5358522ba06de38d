/*
 * Runs the pass screen. PassPresenter calls setState, setUserInfo, setError, the dialog methods
 * and goBack, and the fragment turns these into view changes. Button taps and NFC verification
 * broadcasts go back to the presenter. The presenter gets NFC availability and the device ID when
 * it is created. The broadcast receiver is registered in onViewCreated and unregistered in
 * onDestroyView. setState always calls initStatus before setButtonState, so for ACTIVE the button
 * background that setButtonState sets replaces the one from initStatus.
 */
package com.teltenia.mcs.presentation_layer.screen.pass

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.UserPassConfirmationDialogType
import com.teltenia.mcs.data_layer.enums.UserPassState
import com.teltenia.mcs.data_layer.model.employees_search.PassModel
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.LargeTitleFragment
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.services.ServicesFragment
import de.hdodenhof.circleimageview.CircleImageView

class PassFragment : LargeTitleFragment(), PassView {
    companion object {
        /**
         * Each call to createFragment builds a new PassFragment, so navigating to this screen
         * never reuses an earlier instance.
         */
        fun getScreen() = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = PassFragment()
        }
    }

    /**
     * The presenters binder's bind method assigns this field. Reading it before binding throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: PassPresenter

    /**
     * A new receiver is assigned in every onViewCreated, and onDestroyView unregisters the one
     * assigned last.
     */
    private lateinit var verificationStatusIntentReceiver: BroadcastReceiver

    /**
     * Calls requireContext through both helpers, so it only works while the fragment is attached.
     * The NFC flag and device ID are read once here and are not refreshed later.
     */
    @ProvidePresenter
    fun providePresenter(): PassPresenter = PassPresenter(isNfcAvailable(), getDeviceID())

    override fun getLayoutId() = R.layout.fragment_pass

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.pass2)

        verificationStatusIntentReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, verificationStatusIntent: Intent?) {
                // A null intent or a missing extra falls back to VERIFICATION, which calls
                // startVerification.
                val verificationStatus = verificationStatusIntent?.getStringExtra("extra_hce_event_type")
                    ?: UserPassState.VERIFICATION.name
                // valueOf throws IllegalArgumentException for any string that is not a
                // UserPassState name. For example, "CHECKED" calls onVerificationSuccess, while
                // "UNCHECKED" or "ACTIVE" fall to onVerificationFailed.
                when (UserPassState.valueOf(verificationStatus)) {
                    UserPassState.VERIFICATION -> presenter.startVerification()
                    UserPassState.CHECKED -> presenter.onVerificationSuccess()
                    else -> presenter.onVerificationFailed()
                }
            }
        }
        // Only broadcasts sent through LocalBroadcastManager in this process with the action
        // "hce_intent_filter" reach the receiver.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(verificationStatusIntentReceiver, IntentFilter("hce_intent_filter"))
    }

    /**
     * Each state selects a set of resources for initStatus. The first argument decides whether the
     * status icon or the spinner is shown. After that, setButtonState sets up the action button
     * for the same state.
     */
    override fun setState(state: UserPassState) {
        when (state) {
            UserPassState.NOT_ACTIVE -> initStatus(
                true,
                R.drawable.close_circle_red,
                R.string.pass_not_active,
                R.color.red,
                R.string.pass_not_active_hint,
                R.color.bgButtonRequiredColor,
                R.color.colorPrimary
            )
            UserPassState.WRONG_DEVICE -> initStatus(
                true,
                R.drawable.close_circle_red,
                R.string.pass_not_active,
                R.color.red,
                R.string.pass_wrong_device_hint,
                R.color.docTextColor,
                R.color.colorPrimary
            )
            // GENERATION, REMOVING and VERIFICATION pass false, which hides the icon and shows the
            // progress bar while the user waits.
            UserPassState.GENERATION -> initStatus(
                false,
                R.drawable.close_circle_red,
                R.string.wait_header,
                R.color.bgButtonRequiredColor,
                R.string.generation_wait_hint,
                R.color.docTextColor,
                R.color.red
            )
            UserPassState.REMOVING -> initStatus(
                false,
                R.drawable.close_circle_red,
                R.string.wait_header,
                R.color.bgButtonRequiredColor,
                R.string.removing_wait_hint,
                R.color.docTextColor,
                R.color.red
            )
            UserPassState.ACTIVE -> initStatus(
                true,
                R.drawable.pass_active,
                R.string.pass_active,
                R.color.colorAccent,
                R.string.pass_active_hint,
                R.color.colorAccent,
                R.color.red
            )
            UserPassState.VERIFICATION -> initStatus(
                false,
                R.drawable.wifi_blue,
                R.string.wait_header,
                R.color.bgButtonRequiredColor,
                R.string.pass_validate_hint,
                R.color.docTextColor,
                R.color.red
            )
            UserPassState.CHECKED -> initStatus(
                true,
                R.drawable.check_circle_blue,
                R.string.success_header,
                R.color.separatorBlackColor,
                R.string.success_hint,
                R.color.docTextColor,
                R.color.red
            )
            UserPassState.UNCHECKED -> initStatus(
                true,
                R.drawable.close_circle_red,
                R.string.not_valid_header,
                R.color.separatorBlackColor,
                R.string.not_valid_hint,
                R.color.docTextColor,
                R.color.red
            )
            UserPassState.BLOCKED -> initStatus(
                true,
                R.drawable.close_circle_red,
                R.string.pass_not_active,
                R.color.separatorBlackColor,
                R.string.pass_blocked_hint,
                R.color.docTextColor,
                R.color.red
            )
            UserPassState.NFC_NOT_AVAILABLE -> initStatus(
                true,
                R.drawable.close_circle_red,
                R.string.pass_nfc_error_title,
                R.color.separatorBlackColor,
                R.string.pass_nfc_error_message,
                R.color.docTextColor,
                R.color.red
            )
        }
        // Must run after initStatus. initStatus paints the button with btnColor, and for ACTIVE
        // this call then repaints it with bgLightColor.
        setButtonState(state)
    }

    /**
     * Every argument except the flag is a resource ID. A true flag shows the icon and sets the
     * progress bar to GONE. A false flag makes the icon INVISIBLE, which keeps its layout space,
     * and shows the bar.
     */
    private fun initStatus(
        isImgVisible: Boolean,
        img: Int,
        headerText: Int,
        headerColor: Int,
        hintText: Int,
        hintColor: Int,
        btnColor: Int
    ) {
        rootView.findViewById<ImageView>(R.id.ivStatus).apply {
            setImageResource(img)
            visibility = if (isImgVisible) View.VISIBLE else View.INVISIBLE
        }
        rootView.findViewById<TextView>(R.id.tvStatusHeader).apply {
            setText(headerText)
            setTextColor(ContextCompat.getColor(context, headerColor))
        }
        rootView.findViewById<TextView>(R.id.tvStatusHint).apply {
            setText(hintText)
            setTextColor(ContextCompat.getColor(context, hintColor))
        }
        rootView.findViewById<ProgressBar>(R.id.pbStatus).let {
            it.visibility = if (isImgVisible) View.GONE else View.VISIBLE
        }

        // When the fragment is detached, context is null and the button keeps its old background.
        // The text colors above still apply, because they use each view's own context.
        context?.let {
            val color = ContextCompat.getColor(it, btnColor)
            rootView.findViewById<Button>(R.id.btnAction).setBackgroundColor(color)
        }
    }

    /**
     * Only NOT_ACTIVE, WRONG_DEVICE and ACTIVE make the button visible. Every other state hides it
     * with GONE. Each visible branch replaces the previous click listener, so one tap triggers one
     * presenter action.
     */
    private fun setButtonState(state: UserPassState) {
        val btn = rootView.findViewById<Button>(R.id.btnAction)
        when (state) {
            UserPassState.NOT_ACTIVE -> {
                btn.setVisibleOrGone(true)
                // findViewById on the button with its own ID returns the button itself, so the
                // ButtonPrimary appearance is applied to btn.
                TextViewCompat.setTextAppearance(
                    btn.findViewById<Button>(R.id.btnAction),
                    R.style.ButtonPrimary
                )
                btn.setText(R.string.generate_pass)
                btn.setOnClickListener { presenter.generatePass() }
            }
            // Shows the same label as NOT_ACTIVE, but the tap goes to onRegenerateButtonClick
            // instead of generatePass.
            UserPassState.WRONG_DEVICE -> {
                btn.setVisibleOrGone(true)
                TextViewCompat.setTextAppearance(
                    btn.findViewById<Button>(R.id.btnAction),
                    R.style.ButtonPrimary
                )
                btn.setText(R.string.generate_pass)
                btn.setOnClickListener { presenter.onRegenerateButtonClick() }
            }
            // Text and background colors are set directly here, without a text appearance style.
            UserPassState.ACTIVE -> {
                btn.setVisibleOrGone(true)
                btn.setBackgroundColor(
                    ContextCompat.getColor(btn.context, R.color.bgLightColor)
                )
                btn.setTextColor(ContextCompat.getColor(btn.context, R.color.red))
                btn.setText(R.string.delete_pass)
                btn.setOnClickListener { presenter.onRemoveButtonClick() }
            }
            else -> btn.setVisibleOrGone(false)
        }
    }

    override fun showPassInfoDialog(status: InfoDialog.Status, title: String, message: String) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    /**
     * CHANGE_DEVICE's callback calls generatePass, and DELETE_PASS's callback calls removePass.
     * The long-running pass actions are started from these callbacks as well as from the button
     * listeners.
     */
    override fun showPassConfirmationDialog(dialogConfirmationType: UserPassConfirmationDialogType) {
        when (dialogConfirmationType) {
            UserPassConfirmationDialogType.CHANGE_DEVICE -> {
                ConfirmationDialog(
                    context = requireContext(),
                    title = getString(R.string.regenerate_pass_alert),
                    buttonText = getString(R.string.generate_pass_short),
                    buttonColor = R.color.primary_button_tint_color,
                    callback = { presenter.generatePass() }
                ).show()
            }
            UserPassConfirmationDialogType.DELETE_PASS -> {
                ConfirmationDialog(
                    context = requireContext(),
                    title = getString(R.string.confirm_action),
                    buttonText = getString(R.string.delete_pass),
                    buttonColor = R.color.red,
                    callback = { presenter.removePass() }
                ).show()
            }
        }
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    /**
     * A null model hides the user card. A non-null model sets the name as "lastName firstName"
     * passed through checkFieldForNull, sets the position, and loads the avatar only when a photo
     * path exists.
     */
    override fun setUserInfo(user: PassModel?) {
        if (user != null) {
            requireView()
                .findViewById<TextView>(R.id.employeeNameTextView)
                .text = "${user.lastName} ${user.firstName}".checkFieldForNull()
            requireView()
                .findViewById<TextView>(R.id.employeeRoleTextView)
                .text = user.position
            user.photo?.let {
                // The photo path is appended to a fixed base address. The image is sized with
                // itemEmployeeImageSize and shows person_image_bg until it has loaded.
                App.photoManager.loadImage(
                    LoadPhotoConfig(
                        url = ("https://passes.example/apiv2${user.photo}"),
                        size = R.dimen.itemEmployeeImageSize,
                        placeholder = R.drawable.person_image_bg
                    ),
                    requireView().findViewById<CircleImageView>(R.id.avatar_image_view)
                )
            }
        } else {
            rootView.findViewById<CardView>(R.id.logged_in_user).setVisibleOrGone(false)
        }
    }

    /**
     * A null error sets the text to null, which clears any earlier message.
     */
    override fun setError(error: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    override fun goBack() {
        // backTo returns to the services screen that is already in the router's back stack, rather
        // than pushing a new one.
        App.router.backTo(ServicesFragment.getScreen())
    }

    /**
     * Reads the Settings.Secure ANDROID_ID and falls back to "unknown_device_id" when it is null.
     */
    private fun getDeviceID(): String =
        Settings.Secure.getString(
            requireContext().applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID,
        ) ?: "unknown_device_id"

    /**
     * Returns false both when the device has no NFC adapter and when NFC is switched off. The cast
     * assumes NFC_SERVICE returns an NfcManager.
     */
    private fun isNfcAvailable(): Boolean {
        val nfcManager = requireContext().getSystemService(Context.NFC_SERVICE) as NfcManager
        val nfcAdapter = nfcManager.defaultAdapter
        return nfcAdapter != null && nfcAdapter.isEnabled
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If the context is already gone, unregistration is skipped.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(verificationStatusIntentReceiver)
        }
    }
}
