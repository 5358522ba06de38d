/*
 * Shows the discrepancy warnings as a paginated, pull-to-refresh list under a collapsing title,
 * with a bar above it that lists the applied filters. onViewCreated sets up the toolbar, menu,
 * recycler, scroll listener and swipe refresh. Every user action is passed on to the injected
 * presenter: item clicks, reaching the last item, swiping, the filter menu button and resetting
 * filters. The presenter then calls back through the DiscrepanciesListView methods to update the
 * list, the filter bar, the error text and the loading indicators.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.data_layer.model.environmental_control.filters.DiscrepanciesFilter
import com.teltenia.mcs.extension.setPaginationScrollListener
import com.teltenia.mcs.presentation_layer.adapter.DiscrepanciesAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRefreshRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager

class DiscrepanciesListFragment : CollapsingTitleRefreshRecyclerFragment(),
    DiscrepanciesListView {

    companion object {
        private const val SCREEN_KEY = "discrepancies_list_fragment_screen_key"

        /**
         * Создание экрана
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            // Each navigation to this screen builds a new fragment, so no state is kept between
            // openings.
            override fun createFragment(factory: FragmentFactory) = DiscrepanciesListFragment()
        }

        fun getScreenKey() = SCREEN_KEY
    }

    @InjectPresenter
    lateinit var presenter: DiscrepanciesListPresenter

    /**
     * The click callback is bound to the presenter when the adapter is first accessed, so the
     * presenter must already be injected by then; onViewCreated is the first place that touches
     * it.
     */
    private val adapter: DiscrepanciesAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        DiscrepanciesAdapter(presenter::onDiscrepancyClick)
    }

    // region FRAGMENT FUN

    /** Определение [CollapsingTitleRefreshRecyclerFragment.errorLayoutId] */
    override fun getErrorLayoutId(): Int?
        = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initial -- toolbar settings
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)

        // initial -- menu
        initMenu(R.menu.filters_menu)

        // initial -- title
        setTitle(R.string.environmental_control_discrepancy_warnings)

        // initial -- top Scrolling layout
        initTopScrollingLayout(R.layout.item_applied_list_filters)

        // initial -- recycler view + adapter + layout manager + padding
        initAdapter(adapter = adapter)
        initLayoutManager(layoutManager = SafeLinearLayoutManager(context))
        setRecyclerPadding(R.dimen.paddingMD)

        // The root view is looked up once, and the same reference is used to wire both the
        // pagination listener and the reset-filters button, which sends an empty filter list.
        val rootView: ViewGroup = rootView

        // initial -- scroll listener for pagination
        rootView.findViewById<RecyclerView>(R.id.recyclerView)
            .setPaginationScrollListener(onScrolledToLastItem = presenter::onScrolledToLastItem)

        // initial -- refresh layout
        setOnSwipeRefresh { presenter.loadFirstPage() }

        // initial -- 'reset filters button'
        rootView.findViewById<TextView>(R.id.resetFilters)
            .setOnClickListener { presenter.onFiltersChanged(filters = emptyList()) }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filtersButton -> presenter.onMenuFilterButtonClick()
        }
        // Returns true for every item, so any menu item counts as handled, not just the filters
        // button.
        return true
    }

    // endregion

    // region DiscrepanciesListView FUN

    /**
     * Отображение фильтров
     */
    override fun showAppliedFilters(filters: List<DiscrepanciesFilter>) {
        // Hides the bar when there are no filters and updates its text only when some exist, so
        // old text may stay in the hidden view. For example, filters with uiValue "A" and "B" give
        // "A, B".
        rootView.findViewById<ConstraintLayout>(R.id.appliedFiltersLayout).let { l ->
            l.visibility = if (filters.isNotEmpty()) View.VISIBLE else View.GONE
            if (filters.isNotEmpty())
                rootView
                    .findViewById<AppCompatTextView>(R.id.appliedFiltersTextView)
                    .text = filters.joinToString { filter -> filter.uiValue }
        }
    }

    /** Заполнение списка */
    override fun setList(list: List<DiscrepancyModel>) {
        // The list is handed to the adapter, which applies it as the new contents.
        adapter.submitList(list)
    }

    /** Отображение ошибки */
    override fun setErrorMessage(message: String) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = message
    }

    /** Отображение анимации загрузки */
    override fun setProgressVisibility(isVisible: Boolean) {
        // During a pull refresh, showing the central progress is skipped because the swipe
        // indicator is already shown. Hiding always clears both indicators. When no pull refresh
        // is running, hiding calls super twice with false.
        if (!isPullRefreshing())
            super.setProgressVisibility(isVisible = isVisible)
        if (!isVisible) {
            super.setProgressVisibility(isVisible = isVisible)
            hideRefreshingBar()
        }
    }

    // endregion

    /**
     * Цвет фона окна приложения
     */
    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
}
