/*
 * Generic filters screen. It inflates a subclass-supplied filter form into a shared layout, draws
 * the applied filters as chips with remove buttons, and forwards save, remove and reset actions to
 * the subclass presenter. The filter list and result callback are only stored here, behind
 * accessors, so that subclasses can pass them to their presenter. Changes made by the presenter
 * come back through showFilters, which rebinds the chip flow from the list it is given.
 */
package com.teltenia.mcs.presentation_layer.base.base_filters

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.BaseFilter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.extended_flow_view.ExtendedFlow

abstract class BaseFiltersFragment<Filter : BaseFilter> : CollapsingTitleFragment(),
    BaseFiltersView<Filter> {
    /**
     * Receives the final filter list on save; it is stored so subclasses can read it through
     * getCallback.
     */
    private var callback: ((List<Filter>) -> Unit)? = null

    private var filters: List<Filter> = emptyList()

    protected fun getFilters(): List<Filter> {
        return filters
    }

    fun setFilters(filters: List<Filter>) {
        this.filters = filters
    }

    protected fun getCallback(): ((List<Filter>) -> Unit)? {
        return callback
    }

    fun setCallback(callback: ((List<Filter>) -> Unit)?) {
        this.callback = callback
    }

    override fun getLayoutId(): Int? = R.layout.fragment_environmental_control_base_filters

    abstract fun getFiltersLayout(): Int

    /**
     * Called on each save, chip-remove and reset action, so every one of them reaches whatever
     * presenter this returns.
     */
    abstract fun getFiltersPresenter(): BaseFiltersPresenter<out BaseFiltersView<Filter>, Filter>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter form goes inside filtersContentLayout after the base onViewCreated has run,
        // so rootView is available by then.
        layoutInflater.inflate(
            getFiltersLayout(),
            rootView.findViewById<FrameLayout>(R.id.filtersContentLayout),
            true
        )
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
        initMenu(R.menu.reset_menu)
        setTitle(R.string.filters)
        // Starts with the error container hidden, which keeps the content and the fixed-bottom
        // area visible.
        setErrorVisibility(false)
        rootView.findViewById<Button>(R.id.saveFiltersButton).setOnClickListener {
            getFiltersPresenter().onSaveFiltersButtonClick()
        }
    }

    override fun showFilters(filters: List<Filter>) {
        // Requires the fragment's view to exist because of view!!. The flow gets one
        // item_applied_filter chip per filter, bound by the lambda.
        view!!.findViewById<ExtendedFlow>(R.id.extendedFlow).setItems(R.layout.item_applied_filter, filters) { itemView, filter ->
            itemView.findViewById<TextView>(R.id.filterNameTextView).text = filter.text
            itemView.findViewById<ImageView>(R.id.removeButton).setOnClickListener {
                // Each remove button captures its own filter; the presenter matches it by id and
                // redraws.
                getFiltersPresenter().removeFilter(filter)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.navReset) {
            getFiltersPresenter().onFiltersResetButtonClick()
        }
        // Returns true for every item, so every selection counts as handled, even ids other than
        // navReset.
        return true
    }
}
