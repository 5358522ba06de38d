/*
 * Shows a list of alert services as a multi-select name picker with section headers, with buttons
 * that hand settings and continue actions to the presenter. The presenter is built from the start
 * list and change callback that getScreen stores on the new fragment, and it feeds rows back
 * through updateNamePickerList and scrollToPosition. Adapter events go straight to the presenter's
 * listener. Error mode shows the error layout and hides the main layout.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_multi

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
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
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import kotlin.LazyThreadSafetyMode

class AlertServiceSettingsMultiFragment : BaseFragment(), AlertServiceSettingsMultiView {

    @InjectPresenter
    lateinit var presenter: AlertServiceSettingsMultiPresenter

    /**
     * Builds the presenter from the two fields below, so they must already be set by the time the
     * presenter is first created; getScreen sets them right after construction.
     */
    @ProvidePresenter
    fun providePresenter() = AlertServiceSettingsMultiPresenter(
        initAlertServices,
        alertServiceChangedCallback
    )

    /**
     * Stays an empty list, and the callback stays null, when the fragment is created anywhere
     * other than getScreen.
     */
    private var initAlertServices: List<AlertService> = emptyList()
    private var alertServiceChangedCallback: ((List<AlertService>) -> Unit)? = null

    /**
     * Reads presenter.namePickerAdapterListener, so first access must come after the presenter is
     * injected; NONE skips locking, so access must stay on one thread, as it does from
     * onViewCreated.
     */
    private val adapter: NamePickerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        NamePickerAdapter().apply {
            setChoiceType(NameChoiceType.MULTIPLE)
            setHeadersEnabled(true)
            setListener(presenter.namePickerAdapterListener)
        }
    }

    override fun getLayoutId(): Int? =
        R.layout.fragment_alert_service_settings_multi

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    /**
     * Looks up the text view from the layout named by getErrorLayoutId on each call, so it needs
     * rootView to exist.
     */
    override fun setError(error: String?) {
        val errorTV = rootView.findViewById<TextView>(R.id.error_text_view)
        errorTV.text = error
    }

    /**
     * Keeps the two layouts exclusive: showing the error hides main_layout, and hiding it shows
     * main_layout again.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        super.setErrorVisibility(isVisible)
        val mainLayout = rootView.findViewById<ConstraintLayout>(R.id.main_layout)
        mainLayout.setVisibleOrGone(!isVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(false)

        rootView.apply {
            findViewById<RecyclerView>(R.id.systemListRecyclerView).layoutManager =
                LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.systemListRecyclerView).adapter = adapter
            findViewById<LinearLayout>(R.id.closeContainer).setOnClickListener {
                activity?.onBackPressed()
            }

            findViewById<Button>(R.id.settingsButton).setOnClickListener {
                presenter.onSettingsButtonClicked()
            }

            findViewById<Button>(R.id.continueSelectionButton).setOnClickListener {
                presenter.onContinueSelectionButton()
            }
        }
    }

    override fun updateReadyButtonState(isReady: Boolean) {
        // nothing
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    override fun updateNamePickerList(namePickerList: List<NamePickerModel>) {
        adapter.setData(namePickerList)
    }

    override fun scrollToPosition(position: Int) {
        rootView.findViewById<RecyclerView>(R.id.systemListRecyclerView)
            .scrollToPosition(position)
    }

    companion object {
        private const val SCREEN_KEY = "alert_service_settings_multi_screen_key"

        fun getScreen(
            initAlertServices: List<AlertService>,
            alertServiceChangedCallback: (List<AlertService>) -> Unit
        ): FragmentScreen = object : FragmentScreen {
            override val screenKey: String = SCREEN_KEY
            override fun createFragment(factory: FragmentFactory): Fragment {
                // Builds the fragment for the router and copies the arguments into its fields
                // before it is attached.
                return AlertServiceSettingsMultiFragment().apply {
                    // The labels are needed because the getScreen parameters shadow the fields,
                    // and unqualified names would refer to the read-only parameters.
                    this@apply.initAlertServices = initAlertServices
                    this@apply.alertServiceChangedCallback = alertServiceChangedCallback
                }
            }
        }
    }
}
