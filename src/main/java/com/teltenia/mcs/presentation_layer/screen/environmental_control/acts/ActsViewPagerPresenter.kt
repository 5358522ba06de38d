/*
 * Keeps the current act filters and passes on every change to them. onFiltersChanged is reached
 * from the reset label and from the filters screen callback. It stores the list, applies it
 * through actsFilterManager and sends it to the view.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.environmental_control.filters.ActsFilter
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.FiltersChangedListener
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.filters.ActsFiltersFragment

@InjectViewState
class ActsViewPagerPresenter : BaseFragmentPresenter<ActsViewPagerView>(), FiltersChangedListener<ActsFilter> {

    /**
     * Starts empty, so the first filters screen opens with nothing selected.
     */
    private var filters = emptyList<ActsFilter>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first view gets an empty list, which hides the bar to match the empty field.
        viewState.showAppliedFilters(emptyList())
    }

    override fun onFiltersChanged(filters: List<ActsFilter>) {
        this.filters = filters
        actsFilterManager.applyFilters(filters)
        viewState.showAppliedFilters(filters)
    }

    override fun onDestroy() {
        // Listeners are cleared before the base teardown runs.
        actsFilterManager.clearListeners()
        super.onDestroy()
    }

    fun onMenuFilterButtonClick() {
        // Passes the current filters and a bound reference to onFiltersChanged, which the filters
        // screen uses to report its result back to this presenter.
        router.navigateTo(
            ActsFiltersFragment.getScreen(
                filters,
                ::onFiltersChanged
            )
        )
    }
}
