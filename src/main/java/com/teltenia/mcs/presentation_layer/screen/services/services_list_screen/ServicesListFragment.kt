/*
 * Runs the services list screen as an MVP view: an injected presenter drives it through the view
 * callbacks, and clicks, search text and permission results go back to the presenter. Search
 * typing is debounced on a main-thread handler before it reaches the presenter. The horizontal
 * sorting row is built by a resettable lazy delegate, so resetFilterView drops it and the next
 * access inflates a fresh one. Scroll and search work is posted to two handlers whose pending
 * callbacks are cleared in onDestroyView. A location request stores its transition, and the
 * presenter gets it once the permission result arrives or at once if access is already granted.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.cells.TextImageCell
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.services.ServiceFilter
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterAlphabet
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterCategories
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterType
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.model.transition.TransitionModel
import com.teltenia.mcs.databinding.FragmentServicesListBinding
import com.teltenia.mcs.databinding.ItemServiceSortingBinding
import com.teltenia.mcs.extension.fadeTo
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.showKeyboard
import com.teltenia.mcs.extension.showVioletTooltipWithoutEdge
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.delegates.resettable_lazy.ResettableLazyDelegate
import com.teltenia.mcs.presentation_layer.delegates.resettable_lazy.resettableLazy
import com.teltenia.mcs.presentation_layer.dialog.services_sorting.ServicesSortingDialog
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder.FilterViewHolder
import com.teltenia.mcs.presentation_layer.utils.nlmkBackgroundColor
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt
import okhttp3.internal.toImmutableList

class ServicesListFragment :
    BaseVBFragment<FragmentServicesListBinding>(),
    ServicesListView {

    @InjectPresenter
    lateinit var presenter: ServicesListPresenter
    /**
     * Set by requestLocationPermission; the permission callback passes it back to the presenter
     * whatever the grant result.
     */
    private var transition: TransitionModel? = null

    /**
     * Built on first access in onViewCreated, after the presenter is injected, because its
     * listeners are copied from the presenter; lazy without synchronization.
     */
    private val servicesAdapter: ServicesListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ServicesListAdapter(this, presenter.isDarkTheme()).apply {
            servicesListener = presenter.servicesListener
            categoriesListener = presenter.categoriesListener
            bannersListener = presenter.bannersListener
            buttonsListener = presenter.buttonsListener
        }
    }
    /**
     * Kept apart from scrollHandler because searchData clears all of this handler's callbacks,
     * which must not cancel a pending sorting-row scroll.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    private val scrollHandler = Handler(Looper.getMainLooper())
    private val lazyDelegate = ResettableLazyDelegate()
    /**
     * Each (re)creation first empties sortingLayout, then inflates and adds a new row, so the
     * layout holds one filter row at a time; after lazyDelegate.reset() the next access rebuilds
     * it.
     */
    private val sortingViewHolder: FilterViewHolder by lazyDelegate.resettableLazy {
        contentBinding.sortingLayout.removeAllViews()

        FilterViewHolder(
            binding = ItemServiceSortingBinding.inflate(
                LayoutInflater.from(requireContext()),
                contentBinding.sortingLayout,
                false
            ),
            listener = presenter.getServicesListFilterListener()
        ).also {
            contentBinding.sortingLayout.addView(it.itemView)
        }
    }
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val locationPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            transition?.let { presenter.handleTransition(it) }
        }

    /**
     * One-execution strategy means the dialog command is not replayed when the view reattaches, so
     * it shows once.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun openRemoveFromFavoritesDialog(model: ServiceModel) =
        super.openRemoveFromFavoritesDialog(model)

    /**
     * A missing argument reads as -1 and any negative id becomes null; getScreen() with no id
     * gives null, getScreen(5) gives 5, and 0 is kept.
     */
    @ProvidePresenter
    fun providePresenter(): ServicesListPresenter = ServicesListPresenter(
        pickedCategoryId = (arguments?.getLong(PICKED_CATEGORY_ID, -1L) ?: -1L).let {
            if (it < 0) null else it
        }
    )

    /**
     * Looks up the title in rootView; before a view exists the safe calls make this a no-op.
     */
    override fun setTitle(titleRes: Int) {
        rootView?.findViewById<TextView>(R.id.title_text_view)?.text = getString(titleRes)
    }

    override fun getContentBindingInflate(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentServicesListBinding =
        FragmentServicesListBinding::inflate

    override fun getWindowBackgroundColor(): Int =
        requireContext().nlmkBackgroundColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A grid with span count 1 lays the items out as a single column.
        contentBinding.rvContent.apply {
            adapter = servicesAdapter
            layoutManager = GridLayoutManager(requireContext(), 1)
        }

        contentBinding.titleTextView.text = resources.getString(R.string.all_services)
        contentBinding.backButton.setOnClickListener { presenter.closeScreen() }
        contentBinding.sortButton.setOnClickListener { onSortButtonClicked() }
        contentBinding.searchButton.setOnClickListener { onSearchButtonClicked() }
        // Fades the search button by whether the app bar is offset from fully expanded (offset 0).
        contentBinding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            contentBinding.searchButton.fadeTo(verticalOffset != 0, duration = 250)
        }
        // When no characters changed (before and count both 0) the filter row is reset instead of
        // searching; the next line then reaches sortingViewHolder, which rebuilds it, and hides it
        // whenever the text is non-empty.
        contentBinding.searchView.doOnTextChanged { text, _, before, count ->
            if (before == 0 && count == 0) resetFilterView() else searchData(text)
            sortingViewHolder.itemView.setVisibleOrGone(text.isEmpty())
        }
    }

    /**
     * Clones the inflater with a theme wrapper so this fragment's views inflate with
     * R.style.Theme_Nlmk.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    override fun scrollToCategory(categoryId: Int) {
        // Posted so the widths are read after pending layout; if any of the three views is missing
        // nothing scrolls. Example: category x 300, all button 80, favorite button 120 scrolls to
        // 500.
        scrollHandler.post {
            val allBtnWidth = getViewFromSortingLayout(
                R.id.btn_toggle_all
            )?.width
            val favoriteBtnWidth = getViewFromSortingLayout(
                R.id.btn_toggle_favorite
            )?.width
            val categoryView = getViewFromSortingLayout(categoryId)

            // The category position is offset by the widths of the fixed toggle buttons
            if (categoryView != null && allBtnWidth != null && favoriteBtnWidth != null) {
                scrollSortingLayoutToPosition(
                    categoryView.x.roundToInt() + allBtnWidth + favoriteBtnWidth
                )
            }
        }
    }

    override fun scrollToStartPosition() {
        scrollHandler.post { scrollSortingLayoutToPosition() }
    }

    /**
     * Defaults scroll to the start; any exception from smoothScrollTo is printed and ignored.
     */
    private fun scrollSortingLayoutToPosition(xPos: Int = 0, yPos: Int = 0) {
        try {
            contentBinding.sortingLayout.smoothScrollTo(xPos, yPos)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun getViewFromSortingLayout(idRes: Int): View? {
        return contentBinding.sortingLayout.findViewById(idRes)
    }

    /**
     * Debounce: each change cancels the pending search, so only text left unchanged for
     * SEARCH_DELAY reaches the presenter; typing "a" then "ab" 200 ms apart sends just "ab".
     */
    private fun searchData(text: CharSequence) {
        searchHandler.removeCallbacksAndMessages(null)

        searchHandler.postDelayed(
            {
                presenter.onSearchTextChanged(text.toString())
            },
            SEARCH_DELAY
        )
    }

    private fun onSearchButtonClicked() {
        // Expands the app bar first so the search view is on screen before the keyboard opens.
        contentBinding.appBarLayout.setExpanded(true)
        contentBinding.searchView.editText?.showKeyboard()
    }

    private fun onSortButtonClicked() {
        // The when covers the two filter kinds: a categories filter opens the dialog in CATEGORY
        // mode and an alphabet filter in NAME mode.
        val dialogType =
            when (presenter.getServiceFilter()) {
                is ServiceFilterCategories -> ServiceFilterType.CATEGORY
                is ServiceFilterAlphabet -> ServiceFilterType.NAME
            }

        ServicesSortingDialog
            .getNewInstance(dialogType, presenter.getServicesSortingDialogListener())
            .show(parentFragmentManager, "services_sorting_dialog")
    }

    override fun setSearchNoResultsMessageVisibility(isVisible: Boolean) {
        contentBinding.screenMessageDescription.setVisibleOrGone(isVisible)
    }

    override fun updateList(list: List<ServicesListAdapterModel>) {
        // Hands the adapter the presenter's list as an immutable list.
        servicesAdapter.submitList(list.toImmutableList())
    }

    override fun updateServiceModelItem(
        adapterItemIndex: Int,
        adapterItemsList: List<ServicesListAdapterModel>
    ) {
        servicesAdapter.run {
            submitList(adapterItemsList)
            // The adapter position is one more than the presenter's item index, so index 0
            // refreshes position 1.
            notifyItemChanged(adapterItemIndex + 1)
        }
    }

    override fun resetFilterView() {
        // Only marks the sorting row stale; it is removed and rebuilt on the next access to
        // sortingViewHolder.
        lazyDelegate.reset()
    }

    override fun updateFilter(serviceFilter: ServiceFilter) {
        // Accessing sortingViewHolder here creates the row if it was reset, then binds either the
        // category list or the letter list.
        when (serviceFilter) {
            is ServiceFilterCategories -> {
                sortingViewHolder.bindCategoriesSorting(serviceFilter, serviceFilter.categories)
            }
            is ServiceFilterAlphabet -> {
                sortingViewHolder.bindAlphabetSorting(serviceFilter, serviceFilter.letters)
            }
        }
    }

    override fun setSortingLayoutVisibility(isVisible: Boolean) {
        contentBinding.sortingLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showSortingServicesTooltip() {
        showVioletTooltipWithoutEdge(
            anchor = contentBinding.sortButton,
            titleRes = R.string.sorting,
            descriptionRes = R.string.services_sorting_description,
            onDismissCallback = presenter::updateSortingServicesTooltipActivity
        )
    }

    /**
     * The anchor is the favorite toggle inside the sorting row, so showing this tooltip also
     * builds the row if needed.
     */
    override fun showServiceCategoriesTooltip() {
        showVioletTooltipWithoutEdge(
            anchor = sortingViewHolder.itemView.findViewById(
                R.id.btn_toggle_favorite
            ),
            titleRes = R.string.services_categories,
            descriptionRes = R.string.services_categories_description,
            onDismissCallback = presenter::updateServiceCategoriesTooltipActivity
        )
    }

    override fun showServiceFavoriteTooltip() {
        // The anchor is the icon of the first service cell found in the list; if none is laid out,
        // the lookup throws and the exception is printed, so no tooltip appears.
        try {
            showVioletTooltipWithoutEdge(
                anchor = contentBinding.rvContent
                    .findViewById<TextImageCell>(R.id.service_cell)
                    .findViewById<ImageButton>(R.id.iconButton),
                titleRes = R.string.favorite,
                descriptionRes = R.string.services_favorite_description,
                onDismissCallback = presenter::updateServiceFavoriteTooltipActivity
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun requestLocationPermission(transition: TransitionModel) {
        // Stored before launching so the result callback can pass the same transition to the
        // presenter.
        this.transition = transition
        // Both fine and coarse location must be granted to skip the request; if either is missing
        // both are requested.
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
     * True only when both fine and coarse location are granted.
     */
    private fun isLocationPermissionGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending search and scroll posts so none run against the destroyed view binding.
        searchHandler.removeCallbacksAndMessages(null)
        scrollHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val SCREEN_KEY = "services_list_screen_key"
        /**
         * Debounce window for search text, in milliseconds.
         */
        private const val SEARCH_DELAY = 500L
        private const val PICKED_CATEGORY_ID = "pickedCategoryId"

        /**
         * The id is written only when non-null, so an absent id reaches providePresenter as -1 and
         * becomes null.
         */
        fun getScreen(pickedCategoryId: Long? = null): FragmentScreen {
            return FragmentScreen {
                ServicesListFragment().apply {
                    arguments = Bundle().apply {
                        if (pickedCategoryId != null) {
                            putLong(PICKED_CATEGORY_ID, pickedCategoryId)
                        }
                    }
                }
            }
        }

        fun getScreenKey(): String = SCREEN_KEY
    }
}
