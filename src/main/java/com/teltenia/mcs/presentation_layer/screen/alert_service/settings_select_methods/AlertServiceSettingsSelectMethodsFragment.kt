/*
 * A screen where the user turns email, SMS and push alerts on or off for a list of alert services.
 * getScreen builds a navigation screen that stores the list and a result callback on a new
 * fragment. providePresenter then hands both to the presenter, which owns the editable state. Row
 * taps go to the presenter, and the presenter drives the setters below to show contact data,
 * checkbox states and whether the Ready button can be used. The close button only goes back, so
 * the callback is not invoked on that path.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_select_methods

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.alert_service.AlertService
import com.teltenia.mcs.presentation_layer.base.BaseFragment

class AlertServiceSettingsSelectMethodsFragment : BaseFragment(),
    AlertServiceSettingsSelectMethodsView {

    companion object {
        /**
         * Returned as screenKey for every screen built by getScreen, so all instances of this
         * screen share one key.
         */
        private const val SCREEN_KEY = "alert_service_settings_select_methods_screen_key"

        /**
         * The fields are set on the new instance inside apply. They must already be in place when
         * providePresenter runs, because that method reads them to build the presenter.
         */
        fun getScreen(
            alertServices: List<AlertService>,
            alertServicesChangedCallback: (List<AlertService>) -> Unit
        ): FragmentScreen {
            return object : FragmentScreen {
                override val screenKey: String = SCREEN_KEY

                override fun createFragment(factory: FragmentFactory): Fragment {
                    return AlertServiceSettingsSelectMethodsFragment().apply {
                        this.alertServices = alertServices
                        this.alertServicesChangedCallback = alertServicesChangedCallback
                    }
                }
            }
        }
    }

    /**
     * If this is null, Ready only leaves the screen and no one receives the edited list.
     */
    private var alertServicesChangedCallback: ((List<AlertService>) -> Unit)? = null

    @InjectPresenter
    lateinit var presenter: AlertServiceSettingsSelectMethodsPresenter

    /**
     * With the default empty list the presenter finds no first element. All three checkboxes then
     * show unchecked and Ready stays disabled.
     */
    private var alertServices: List<AlertService> = emptyList()

    /**
     * The presenter binder calls this to create the presenter. Whatever alertServices and
     * alertServicesChangedCallback hold at that moment is what the presenter keeps.
     */
    @ProvidePresenter
    fun providePresenter(): AlertServiceSettingsSelectMethodsPresenter {
        return AlertServiceSettingsSelectMethodsPresenter(
            initAlertServices = alertServices,
            alertServicesChangedCallback = alertServicesChangedCallback
        )
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_alert_service_settings_select_methods
    }


    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(false)

        rootView.findViewById<ImageButton>(R.id.closeButton).setOnClickListener {
            // Going back this way skips the presenter, so toggled choices are never passed to the
            // callback.
            activity?.onBackPressed()
        }
        // Tapping a whole row is forwarded to the presenter. The presenter flips the value in its
        // model and then pushes the new checkbox state back through the update methods.
        rootView.findViewById<ConstraintLayout>(R.id.emailButton).setOnClickListener {
            presenter.onEmailButtonClicked()
        }
        rootView.findViewById<ConstraintLayout>(R.id.smsButton).setOnClickListener {
            presenter.onSmsButtonClicked()
        }
        rootView.findViewById<ConstraintLayout>(R.id.pushButton).setOnClickListener {
            presenter.onPushButtonClicked()
        }
        rootView.findViewById<TextView>(R.id.buttonReady).setOnClickListener {
            presenter.onReadyButtonClicked()
        }
    }

    override fun setEmail(email: String?) {
        rootView.findViewById<ConstraintLayout>(R.id.emailButton).isEnabled = !email.isNullOrEmpty()
        rootView.findViewById<CheckBox>(R.id.emailCheckbox).isEnabled = !email.isNullOrEmpty()
        rootView.findViewById<TextView>(R.id.emailValueTextView).text = if (email.isNullOrEmpty()) getString(R.string.email_address_not_registered) else email
    }

    /**
     * Works the same way as setEmail, but the parameter holds the mobile phone number shown in the
     * SMS row.
     */
    override fun setPhone(sms: String?) {
        rootView.findViewById<ConstraintLayout>(R.id.smsButton).isEnabled = !sms.isNullOrEmpty()
        rootView.findViewById<CheckBox>(R.id.smsCheckbox).isEnabled = !sms.isNullOrEmpty()
        rootView.findViewById<TextView>(R.id.smsValueTextView).text = if (sms.isNullOrEmpty()) getString(R.string.mobile_phone_not_registered) else sms
    }

    /**
     * When animationEnabled is false, jumpDrawablesToCurrentState makes the checkbox appear in its
     * new state at once with no transition. The presenter passes false when it sets the initial
     * state.
     */
    override fun updateEmailCheckboxState(enabled: Boolean, animationEnabled: Boolean) {
        rootView.findViewById<CheckBox>(R.id.emailCheckbox).isChecked = enabled
        if (!animationEnabled) {
            rootView.findViewById<CheckBox>(R.id.emailCheckbox).jumpDrawablesToCurrentState()
        }
    }

    override fun updateSmsCheckboxState(enabled: Boolean, animationEnabled: Boolean) {
        rootView.findViewById<CheckBox>(R.id.smsCheckbox).isChecked = enabled
        if (!animationEnabled) {
            rootView.findViewById<CheckBox>(R.id.smsCheckbox).jumpDrawablesToCurrentState()
        }
    }

    override fun updatePushCheckboxState(enabled: Boolean, animationEnabled: Boolean) {
        rootView.findViewById<CheckBox>(R.id.pushCheckbox).isChecked = enabled
        if (!animationEnabled) {
            rootView.findViewById<CheckBox>(R.id.pushCheckbox).jumpDrawablesToCurrentState()
        }
    }

    /**
     * Besides enabling the button, this switches its text color between colorPrimary (enabled) and
     * baseTextColor (disabled).
     */
    override fun updateReadyButtonState(enabled: Boolean) {
        rootView.findViewById<TextView>(R.id.buttonReady).apply {
            isEnabled = enabled
            setTextColor(
                ContextCompat.getColor(context, if (enabled) R.color.colorPrimary else R.color.baseTextColor)
            )
        }
    }
}
