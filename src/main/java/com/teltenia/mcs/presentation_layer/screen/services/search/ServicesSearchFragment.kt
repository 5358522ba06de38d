/*
 * Shows a search screen for services and acts as the view for ServicesSearchPresenter. Text typed
 * into the search field is held back by a main-thread handler and sent to the presenter only once
 * typing pauses. The presenter answers through the view methods here, which replace the list,
 * toggle the progress bar and set the title and description message. When the presenter hands over
 * a transition, the fragment keeps it, asks for location permissions if they are missing, and
 * passes the transition back to the presenter once the request returns.
 */
package com.teltenia.mcs.presentation_layer.screen.services.search

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.GridLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.model.transition.TransitionModel
import com.teltenia.mcs.databinding.FragmentServicesSearchBinding
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.showKeyboard
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import okhttp3.internal.toImmutableList

class ServicesSearchFragment : BaseVBFragment<FragmentServicesSearchBinding>(), ServicesSearchView {
    companion object {
        /**
         * Each call returns a screen for the router that builds a fresh fragment, so no instance
         * is shared between navigations.
         */
        fun getScreen(): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment = ServicesSearchFragment()
            }

        /**
         * Every text change restarts the wait, so typing "a", "ab", "abc" less than 500 ms apart
         * sends only "abc", 500 ms after the last change.
         */
        private const val SEARCH_DELAY = 500L // задержка поиска, после нажатия пользователем на клавишу
    }

    override fun getWindowBackgroundColor(): Int =
        requireContext().getNlmkBackgroundColor()

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentServicesSearchBinding =
        FragmentServicesSearchBinding::inflate

    @InjectPresenter
    lateinit var presenter: ServicesSearchPresenter

    /**
     * Holds the transition between the permission request and its result, because the launcher
     * callback only receives the grant map.
     */
    private var transition: TransitionModel? = null

    /**
     * Built without locking, on first access in onViewCreated; it reads the presenter, so it must
     * not be touched before the presenter field is set.
     */
    private val servicesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ServicesListAdapter(this, presenter.isDarkTheme()).apply {
            servicesListener = presenter.servicesListener
            categoriesListener = presenter.categoriesListener
            bannersListener = presenter.bannersListener
            buttonsListener = presenter.buttonsListener
        }
    }

    /**
     * Uses the main looper so delayed searches reach the presenter on the UI thread, and one
     * handler lets every keystroke cancel the previous pending search.
     */
    private val searchHandler = Handler(Looper.getMainLooper())

    private val emptyText = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        contentBinding.apply {
            servicesRecyclerView.adapter = servicesAdapter
            // A span count of 1 lays the grid out as a single column.
            servicesRecyclerView.layoutManager = GridLayoutManager(requireContext(), 1)

            cancelButton.setOnClickListener {
                presenter.onCancelClicked()
            }
            searchView.doOnTextChanged { text, _, _, _ ->
                searchHandler.removeCallbacksAndMessages(null)
                searchHandler.postDelayed({
                    presenter.onSearchTextChanged(text.toString())
                }, SEARCH_DELAY)
            }
            // editText may be null, in which case the keyboard is simply not shown.
            searchView.editText?.showKeyboard()
        }
    }

    override fun onDestroyView() {
        // Drops a pending search so it cannot reach the presenter after the view is gone.
        searchHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    @SuppressLint("RestrictedApi")
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflating through a context wrapped with R.style.Theme_Nlmk makes this fragment's views
        // use that theme whatever the host activity's theme is.
        return inflater.cloneInContext(
            ContextThemeWrapper(
                requireContext(),
                R.style.Theme_Nlmk
            )
        )
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        with(contentBinding.progressBar) { setVisibleOrGone(isVisible) }
    }

    override fun hideMessage() {
        with(contentBinding) {
            screenMessageTitle.text = emptyText
            screenMessageTitle.visibility = View.GONE
            screenMessageDescription.text = emptyText
            screenMessageDescription.visibility = View.GONE
        }
    }

    override fun showDefaultScreenMessage() {
        with(contentBinding) {
            screenMessageTitle.setText(R.string.start_input)
            screenMessageTitle.visibility = View.VISIBLE
            // INVISIBLE keeps the description's space in the layout, unlike GONE in hideMessage,
            // while only the prompt title shows.
            screenMessageDescription.visibility = View.INVISIBLE
        }
    }

    override fun showSearchNoResultsMessage() {
        with(contentBinding) {
            screenMessageTitle.setText(R.string.no_results)
            screenMessageTitle.visibility = View.VISIBLE
            screenMessageDescription.setText(R.string.services_search_no_results)
            screenMessageDescription.visibility = View.VISIBLE
        }
    }

    override fun updateList(list: List<ServicesListAdapterModel>) {
        // Gives the adapter a read-only copy, so later changes to the list passed in do not alter
        // what the adapter holds.
        servicesAdapter.submitList(list.toImmutableList())
    }

    override fun requestLocationPermission(transition: TransitionModel) {
        // Must be stored before launching, since the launcher callback reads this field.
        this.transition = transition
        // Both fine and coarse location must be granted; if either is missing, both are requested.
        if (!isLocationPermissionGranted()) {
            // The launcher is registered when the fragment is constructed; its callback continues
            // the transition whatever the user granted or denied.
            locationPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        } else {
            presenter.handleTransition(transition)
        }
    }

    /**
     * Checks if locations permission is granted
     */
    private fun isLocationPermissionGranted(): Boolean =
        ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

    /**
     * New permission request API with registerForActivityResult
     */
    private val locationPermissionRequest: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { _ ->
        transition?.let { presenter.handleTransition(it) }
    }
}
