/*
 * Shows the alert service screen, a searchable and filterable list of items with a next button, as
 * a passive view: clicks and text changes go to the injected presenter, and the presenter pushes
 * back list data, button state and info dialogs through the view methods. The adapter is created
 * lazily and takes its listener from the presenter, so the presenter must be injected before the
 * adapter is first used in onViewCreated.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceAdapter
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceItemModel
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import kotlinx.android.synthetic.main.fragment_alert_service_main.*
import kotlinx.android.synthetic.main.inc_alert_service_main_screen_bottom.*

class AlertServiceMainFragment : CollapsingTitleFragment(), AlertServiceMainView {

    companion object {
        private const val SCREEN_KEY = "alert_service_main_screen_key"

        /**
         * Each time the navigator calls the factory, it builds a new fragment instance under the
         * same key.
         */
        fun getScreen() = FragmentScreen(SCREEN_KEY) {
            AlertServiceMainFragment()
        }
    }

    // NONE skips locking, so the adapter must only be touched from one thread.
    private val adapter: AlertServiceAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AlertServiceAdapter().apply {
            setListener(presenter.alertServiceAdapterListener)
        }
    }

    @InjectPresenter
    lateinit var presenter: AlertServiceMainPresenter

    override fun getLayoutId(): Int = R.layout.fragment_alert_service_main

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(false)
        initFixedBottomLayout(R.layout.inc_alert_service_main_screen_bottom)
        setTitle(R.string.alerts)
        // A local copy is needed because inside with(alertServiceItemsRecyclerView) a bare
        // rootView would resolve to the RecyclerView's own View.rootView.
        val rootView = this.rootView
        with(actionButton) {
            // Stays disabled until the presenter calls updateNextButtonState(true).
            isEnabled = false
            setOnClickListener {
                presenter.onNextButtonClicked()
            }
        }
        with(alertServiceItemsRecyclerView) {
            layoutManager = LinearLayoutManager(rootView.context)
            // The qualified this is needed because a bare adapter inside with would mean the
            // RecyclerView's own property.
            adapter = this@AlertServiceMainFragment.adapter
        }

        filterButton.setOnClickListener {
            presenter.onFilterButtonClicked()
        }

        // Called on every text change, not only on submit.
        searchEditText.addTextListener {
            presenter.onSearchTextChanged(it)
        }
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        // Each call opens a new dialog; requireContext throws if the fragment is detached.
        InfoDialog(
            context = requireContext(),
            status = status,
            title = title,
            message = message,
        ).also {
            it.show()
        }
    }

    override fun updateAlertServiceItemsList(alertServiceItemsList: List<AlertServiceItemModel>) {
        adapter.setData(alertServiceItemsList)
    }

    override fun updateNextButtonState(enabled: Boolean) {
        actionButton.isEnabled = enabled
        // When disabled, the whole button area is removed from the layout, not just greyed out.
        actionButtonLayout.visibility = when (enabled) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

}
