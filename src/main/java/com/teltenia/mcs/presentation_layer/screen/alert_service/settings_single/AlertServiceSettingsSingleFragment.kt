/*
 * Shows the settings screen for one alert service as a passive view driven by
 * AlertServiceSettingsSinglePresenter. Clicks on the email, SMS and push rows, the save button and
 * the name picker list go to the presenter. The presenter sends back the title, contact values,
 * checkbox states, list data, progress and error state through the view methods. Inputs reach the
 * presenter only through the three public fields, which getScreen fills before providePresenter
 * reads them.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_single

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.alert_service.AlertService
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NameChoiceType
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerAdapter
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerModel
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment

import kotlin.LazyThreadSafetyMode

class AlertServiceSettingsSingleFragment : CollapsingTitleFragment(), AlertServiceSettingsSingleView {

    @InjectPresenter
    lateinit var presenter: AlertServiceSettingsSinglePresenter

    /**
     * Moxy calls this to build the presenter, so the three field values are taken at that moment
     * and assigning the fields afterwards does not change what the presenter received.
     */
    @ProvidePresenter
    fun providePresenter(): AlertServiceSettingsSinglePresenter =
        AlertServiceSettingsSinglePresenter(canUnsubscribe, alertService, alertServiceChangedCallback)

    /**
     * These inputs are nullable because the fragment is constructed with no arguments and filled
     * in by createFragment right after.
     */
    var alertService: AlertService? = null
    var canUnsubscribe: Boolean? = null
    var alertServiceChangedCallback: ((AlertService) -> Unit)? = null

    /**
     * Built on first use, which reads presenter.namePickerAdapterListener, so the presenter must
     * already be injected when onViewCreated or updateNamePickerList first touches it. Multiple
     * choice without headers lets several entries be ticked at once.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        NamePickerAdapter().apply {
            setChoiceType(NameChoiceType.MULTIPLE)
            setHeadersEnabled(false)
            setListener(presenter.namePickerAdapterListener)
        }
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_alert_service_settings_single
    }

    override fun getErrorLayoutId(): Int? {
        return R.layout.inc_error_base
    }

    override fun setError(error: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    /**
     * Error and main content alternate: true hides mainLayout and false shows it, after the base
     * class has handled the error layout.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        super.setErrorVisibility(isVisible)
        rootView.findViewById<ConstraintLayout>(R.id.mainLayout).setVisibleOrGone(!isVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(false)
        initFixedBottomLayout(R.layout.inc_save_button_bottom)

        with(rootView) {
            findViewById<ConstraintLayout>(R.id.emailButton).setOnClickListener { presenter.onEmailButtonClicked() }
            findViewById<ConstraintLayout>(R.id.smsButton).setOnClickListener { presenter.onSmsButtonClicked() }
            findViewById<ConstraintLayout>(R.id.pushButton).setOnClickListener { presenter.onPushButtonClicked() }
            findViewById<RecyclerView>(R.id.systemListRecyclerView).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.systemListRecyclerView).adapter = adapter
            // Save stays disabled until the presenter calls updateSaveButtonState(true).
            findViewById<Button>(R.id.actionButton).isEnabled = false
            findViewById<Button>(R.id.actionButton).setOnClickListener { presenter.onSaveButtonClicked() }
        }

    }

    override fun setServiceName(name: String?) {
        setTitle(name.orEmpty())
    }

    override fun setEmail(email: String?) {
        with(rootView) {
            // A null or empty email, for example "", disables both the row and its checkbox and
            // shows the not-registered text instead of an address.
            findViewById<ConstraintLayout>(R.id.emailButton).isEnabled = !email.isNullOrEmpty()
            findViewById<CheckBox>(R.id.emailCheckbox).isEnabled = !email.isNullOrEmpty()
            findViewById<TextView>(R.id.emailValueTextView).text =
                if (email.isNullOrEmpty()) getString(R.string.email_address_not_registered) else email
        }
    }

    override fun setPhone(sms: String?) {
        with(rootView) {
            // Same rule as setEmail, applied to the phone number with its own placeholder.
            findViewById<ConstraintLayout>(R.id.smsButton).isEnabled = !sms.isNullOrEmpty()
            findViewById<CheckBox>(R.id.smsCheckbox).isEnabled = !sms.isNullOrEmpty()
            findViewById<TextView>(R.id.smsValueTextView).text =
                if (sms.isNullOrEmpty()) getString(R.string.mobile_phone_not_registered) else sms
        }
    }

    /**
     * When animationEnabled is false, jumpDrawablesToCurrentState makes the checkbox show the new
     * state at once without the transition; the SMS and push variants follow the same pattern.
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

    override fun updateNamePickerList(namePickerList: List<NamePickerModel>) {
        adapter.setData(namePickerList)
    }

    override fun updateSaveButtonState(enabled: Boolean) {
        // Reads the button through view rather than rootView, so it must be called while the
        // fragment's view exists.
        view!!.findViewById<Button>(R.id.actionButton).isEnabled = enabled
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // While loading, the overlay and spinner are shown and saveButtonLayout is gone; when
        // loading ends the reverse applies.
        rootView.findViewById<RelativeLayout>(R.id.progressBarLayout).setVisibleOrGone(isVisible)
        rootView.findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(isVisible)
        rootView.findViewById<LinearLayout>(R.id.saveButtonLayout).setVisibleOrGone(!isVisible)
    }

    override fun getWindowBackgroundColor(): Int =
        R.color.bgLightColor

    companion object {
        /**
         * The callback is required here even though the field is nullable. Each createFragment
         * call returns a new fragment carrying the same three values, and every screen uses
         * SCREEN_KEY.
         */
        fun getScreen(
            canUnsubscribe: Boolean?,
            alertService: AlertService?,
            alertServiceChangedCallback: ((AlertService) -> Unit)
        ): FragmentScreen = object : FragmentScreen {
                override val screenKey: String = SCREEN_KEY

                override fun createFragment(factory: FragmentFactory): Fragment =
                    AlertServiceSettingsSingleFragment().apply {
                        this.canUnsubscribe = canUnsubscribe
                        this.alertService = alertService
                        this.alertServiceChangedCallback = alertServiceChangedCallback
                    }
            }

        private const val SCREEN_KEY = "alert_service_settings_single_screen_key"
    }
}
