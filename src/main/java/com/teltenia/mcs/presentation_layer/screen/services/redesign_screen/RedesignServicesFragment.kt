/*
 * Shows the services screen as a one-column list that RedesignServicesPresenter fills through
 * updateList. The presenter also drives dialogs, tooltips and permission prompts through the
 * RedesignServicesView callbacks. User actions go the other way: the adapter's listeners are the
 * presenter's own listener objects, and the toolbar menu and popup entries call presenter methods.
 * A transition that needs location is kept in a field until the permission result arrives, and is
 * then handed to presenter.handleTransition.
 */
package com.teltenia.mcs.presentation_layer.screen.services.redesign_screen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.services.ServiceHeaderButtonType
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.model.transition.TransitionModel
import com.teltenia.mcs.extension.showVioletTooltipWithoutEdge
import com.teltenia.mcs.presentation_layer.base.redesign.CollapsingTitleRedesignedFragment
import com.teltenia.mcs.presentation_layer.decorators.services.ExpandedServicesItemDecoration
import com.teltenia.mcs.presentation_layer.dialog.CallByPhoneNumberDialog
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.utils.showDropDownPopupWindow
import com.teltenia.ui.popup.PopupData
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt
import okhttp3.internal.toImmutableList

class RedesignServicesFragment :
    CollapsingTitleRedesignedFragment(),
    RedesignServicesView {

    @InjectPresenter
    lateinit var presenter: RedesignServicesPresenter

    /**
     * Built on first use with LazyThreadSafetyMode.NONE, so it must first be touched on the main
     * thread. That first use must also come after presenter is bound, because the initializer
     * reads presenter.isDarkTheme() and the presenter's listeners.
     */
    private val adapter: ServicesListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ServicesListAdapter(this, presenter.isDarkTheme()).apply {
            servicesListener = presenter.servicesListener
            categoriesListener = presenter.categoriesListener
            bannersListener = presenter.bannersListener
            buttonsListener = presenter.buttonsListener
            usefulContactsListener = presenter.usefulContactsListener
        }
    }
    /**
     * Main-looper handler for the tooltip posts. Its pending callbacks are cleared in
     * onDestroyView and onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Transition waiting on the location prompt, written by requestLocationPermission and read by
     * the result callback below.
     */
    private var transition: TransitionModel? = null

    /**
     * Registered in a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. The callback ignores the grant map and passes the
     * stored transition to the presenter whatever the user chose, and does nothing if no
     * transition is stored.
     */
    private val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        transition?.let { presenter.handleTransition(it) }
    }

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter() = RedesignServicesPresenter()

    override fun getLayoutId() = R.layout.fragment_services_redesign

    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initBottomMenuVisibility(true)

        setTitle(R.string.services)
        initMenu(R.menu.services_redesign_menu)

        // A GridLayoutManager with a span count of 1 gives each row the full width. The decoration
        // is given the paddingMDExtraPlus dimension id.
        with(requireView().findViewById<RecyclerView>(R.id.rv_services)) {
            layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = this@RedesignServicesFragment.adapter
            addItemDecoration(
                ExpandedServicesItemDecoration(
                    requireContext(),
                    R.dimen.paddingMDExtraPlus
                )
            )
        }
    }

    /**
     * Clones the inherited inflater over a ContextThemeWrapper, so layouts inflated through it
     * resolve attributes against R.style.Theme_Nlmk.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            ContextThemeWrapper(
                requireContext(),
                R.style.Theme_Nlmk
            )
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> presenter.onSearchClicked()
            R.id.options -> {
                // The popup is anchored to the options item's view inside the toolbar. If that
                // view is not found, showPopup shows nothing.
                showPopup(
                    requireView().findViewById<Toolbar>(R.id.toolbar)
                        ?.findViewById(R.id.options)
                )
            }
        }
        // Reports the item as handled for every id, including ids other than search and options.
        return true
    }

    override fun updateList(list: List<ServicesListAdapterModel>) {
        adapter.submitList(list.toImmutableList())
    }

    override fun openCallByPhoneNumberDialog(title: String, phoneNumber: String) {
        CallByPhoneNumberDialog.getNewInstance(title, phoneNumber)
            .show(childFragmentManager, "call_by_phone_number_dialog")
    }

    private fun showPopup(anchor: View?, endPadding: Int = R.dimen.padding_md) {
        val context = requireContext()
        val lifecycle = lifecycle
        anchor?.let {
            showDropDownPopupWindow(
                context,
                lifecycle,
                it,
                getPopupList(),
                endPadding
            )
        }
    }

    private fun getPopupList() = listOf(
        PopupData(
            title = getString(R.string.feedback_var),
            icon = R.drawable.icon_suggestions_24
        ) {
            presenter.onFeedbackButtonClicked()
        },
        PopupData(
            title = getString(R.string.on_boarding),
            icon = R.drawable.icon_on_boarding_24
        ) {
            presenter.openOnBoardingScreen()
        },
        PopupData(
            title = getString(R.string.settings),
            icon = R.drawable.icon_settings_24
        ) {
            presenter.openServicesSettingsScreen()
        }
    )

    override fun showAdditionalFunctionsTooltip() {
        val toolbarOptions = requireView().findViewById<Toolbar>(R.id.toolbar)
            .findViewById<View>(R.id.options)
        showVioletTooltipWithoutEdge(
            anchor = toolbarOptions,
            titleRes = R.string.additional_functions,
            descriptionRes = R.string.services_additional_functions_description,
            onDismissCallback = presenter::updateAdditionalFunctionsTooltipActivity
        )
    }

    override fun showAllServicesHeaderTooltip() {
        // Posted rather than run at once, so the search for header rows happens in a later
        // main-looper message. Pending posts are cleared in the destroy callbacks.
        handler.post {
            val target = getTargetView()
            // A null target means no header row with the categories title is attached, so no
            // tooltip is shown.
            if (target != null) {
                // target.y is the row's position within its parent RecyclerView, compared here
                // with the full display height.
                val targetY = target.y.roundToInt()
                val screenHeight = resources.displayMetrics.heightPixels
                if (targetY > screenHeight) {
                    // Scroll the target into view before anchoring the tooltip to it
                    val scroll = targetY - screenHeight / 3
                    rootView.findViewById<NestedScrollView>(R.id.scrollView).smoothScrollTo(0, scroll)
                    // TOOLTIP_DELAY (200 ms) gives the smooth scroll time to move before the
                    // tooltip is anchored to the row.
                    handler.postDelayed(
                        {
                            target.showCategoriesHeaderTooltip()
                        },
                        TOOLTIP_DELAY
                    )
                } else {
                    target.showCategoriesHeaderTooltip()
                }
            }
        }
    }

    override fun openRemoveFromFavoritesDialog(service: ServiceModel) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setMessage(
            getString(
                R.string.remove_from_favorites_dialog_message,
                service.name
            )
        )
        builder.setPositiveButton(R.string.yes) { _, _ ->
            presenter.removeFromFavorites(service)
        }
        builder.setNegativeButton(R.string.no) { _, _ -> }
        builder.create().show()
    }

    // Finds the header button whose title is the "by categories" one
    private fun getTargetView(): ViewGroup? {
        // Only children currently attached to the RecyclerView are scanned, so rows that are not
        // laid out cannot match.
        val headerButtonGroups = requireView().findViewById<RecyclerView>(R.id.rv_services).children.filter {
            it.id == R.id.header_button
        }.filterIsInstance<ViewGroup>()
            .toList()
        // A group matches when one of its direct TextView children has text equal to the
        // BY_CATEGORIES title. The first matching group is returned.
        val categoriesTitle = getString(ServiceHeaderButtonType.BY_CATEGORIES.getStringResource())
        return headerButtonGroups.find { viewGroup ->
            viewGroup.children.filterIsInstance<TextView>().any {
                it.text == categoriesTitle
            }
        }
    }

    /**
     * Extension on the anchor view. The this@ label is needed because a plain this here refers to
     * the View.
     */
    private fun View.showCategoriesHeaderTooltip() {
        this@RedesignServicesFragment.showVioletTooltipWithoutEdge(
            anchor = this,
            titleRes = R.string.all_services,
            descriptionRes = R.string.services_all_categories_description,
            onDismissCallback = presenter::updateAllServicesHeaderTooltipActivity
        )
    }

    /**
     * Stores the transition first so the permission callback can find it. It then either prompts
     * for both location permissions or, when both are already granted, passes the transition
     * straight on.
     */
    override fun requestLocationPermission(transition: TransitionModel) {
        this.transition = transition
        if (!isLocationPermissionGranted()) {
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
     * True only when both fine and coarse location are granted, so either one missing triggers the
     * prompt.
     */
    private fun isLocationPermissionGranted() =
        ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) ==
                PackageManager.PERMISSION_GRANTED

    override fun onDestroyView() {
        // Drops pending posts before the view goes away, so a queued tooltip lambda cannot call
        // requireView on a destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears again for anything posted after the view was torn down.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val SCREEN_KEY = "redesign_services_screen_key"
        private const val TOOLTIP_DELAY = 200L

        /**
         * Each read builds a new FragmentScreen that creates a fresh fragment and ignores the
         * given factory.
         */
        val screen: FragmentScreen
            get() = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    RedesignServicesFragment()
            }

        val screenKey: String
            get() = SCREEN_KEY
    }
}
