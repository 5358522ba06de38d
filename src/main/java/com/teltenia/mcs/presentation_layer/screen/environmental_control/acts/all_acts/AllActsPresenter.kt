/*
 * Holds the in-memory list of acts and loads it in pages from environmentControlManager, using the
 * currently applied filters. The first page asks for 20 items. Each later page asks for 10 items,
 * using the last act's id as the offset. After the first view attaches, the presenter listens for
 * filter and act changes until it is destroyed. Every restart increments requestGeneration, so
 * that results of older requests are ignored.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.all_acts

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.data_layer.model.environmental_control.filters.ActsFilter
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.ActsListener
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.FiltersChangedListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.detail.ActDetailFragment

@InjectViewState
class AllActsPresenter : BasePresenter<AllActsView>(),
    FiltersChangedListener<ActsFilter>,
    ActsListener {

    companion object {
        private const val INITIAL_PAGE_SIZE = 20
        private const val PAGE_SIZE = 10
    }

    /**
     * Set when a request is subscribed and cleared when a current-generation result arrives. It
     * stops pagination from firing a second overlapping request.
     */
    private var isLoading = false
    /**
     * The size of the last successful page. It is reset to 0 on restart, so no next page is
     * requested until a first page has arrived.
     */
    private var lastResponseItemsCount = 0
    /**
     * Each request copies this value when it starts. A result is applied only if the value is
     * unchanged by then.
     */
    private var requestGeneration = 0

    private var acts = mutableListOf<ActModel>()
    private var appliedFilters = listOf<ActsFilter>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        actsFilterManager.register(this)
        environmentControlManager.registerActsListener(this)

        loadFirstPage()
    }

    override fun onDestroy() {
        super.onDestroy()

        actsFilterManager.unregister(this)
        environmentControlManager.unregisterActsListener(this)
    }

    /**
     * New filters replace the old ones completely and the list reloads from the start.
     */
    override fun onFiltersChanged(filters: List<ActsFilter>) {
        appliedFilters = filters

        loadFirstPage()
    }

    /**
     * A newly created act goes to the top without a reload.
     */
    override fun onActCreate(act: ActModel) {
        acts.add(0, act)
        updateView()
    }

    override fun onActChanged(act: ActModel) {
        val currentModel = acts.firstOrNull { it.id == act.id }
        if (currentModel == null) {
            // акта нет в списке — он добавляется в начало списка
            acts.add(0, act)
            updateView()
        } else {
            acts = acts.map {
                if (it.id == act.id) act else it
            }.toMutableList()

            loadFirstPage()
        }
    }

    fun loadFirstPage() {
        // The counter is incremented before anything else, so any request still in flight is
        // ignored once it finishes.
        requestGeneration++
        lastResponseItemsCount = 0
        acts = mutableListOf()
        viewState.setList(mutableListOf())
        loadActs()
    }

    fun onScrolledToLastItem() {
        // For example, a last page of 20 or 10 items allows another fetch, while a page of 7 means
        // the end was reached.
        if (!isLoading && lastResponseItemsCount >= PAGE_SIZE) {
            updateActs()
        }
    }

    fun onActClick(act: ActModel) {
        router.navigateTo(ActDetailFragment.getScreenDetail(act))
    }

    private fun loadActs() {
        val generation = requestGeneration
        addDisposable(
            threadWrapper {
                // No offset is passed, so the first page starts at the beginning.
                environmentControlManager.getAllActs(
                    limit = INITIAL_PAGE_SIZE,
                    filters = appliedFilters
                )
            }
                .doOnSubscribe {
                    isLoading = true
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                }
                .subscribe({
                    if (generation != requestGeneration) return@subscribe
                    isLoading = false
                    viewState.setProgressVisibility(false)

                    if (it.isSuccessful && it.value != null) {
                        lastResponseItemsCount = it.value.size
                        acts = it.value.toMutableList()
                        updateView()
                    } else {
                        // AppExtendedError shows its title, other errors show displayMessage, and
                        // if neither gives a text, err_unknown is used.
                        val errorMsg = if (it.error is ApiError.AppExtendedError) (it.error as ApiError.AppExtendedError).title else it.error?.displayMessage
                        viewState.setErrorMessage(errorMsg ?: getString(R.string.err_unknown))
                        viewState.setErrorVisibility(true)
                    }
                }, {
                    if (generation != requestGeneration) return@subscribe
                    isLoading = false
                    viewState.setProgressVisibility(false)
                    viewState.setErrorMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                    viewState.setErrorVisibility(true)
                })
        )
    }

    private fun updateActs() {
        val generation = requestGeneration
        addDisposable(
            threadWrapper {
                environmentControlManager.getAllActs(
                    offset = acts.lastOrNull()?.id,
                    limit = PAGE_SIZE,
                    filters = appliedFilters
                )
            }
                .doOnSubscribe {
                    isLoading = true
                    // There is no separate footer row. The spinner is shown by marking the last
                    // act with isUpdating.
                    showPaginationProgressBar()
                }
                .subscribe({
                    if (generation != requestGeneration) return@subscribe
                    isLoading = false
                    hidePaginationProgressBar()

                    if (it.isSuccessful && it.value != null) {
                        lastResponseItemsCount = it.value.size
                        acts.addAll(it.value)
                        updateView()
                    } else {
                        // A failed next page keeps the loaded list on screen and only shows a
                        // message, unlike a first-page failure, which shows the error box.
                        viewState.showMessage(it.error?.displayMessage ?: getString(R.string.err_unknown))
                    }
                }, {
                    if (generation != requestGeneration) return@subscribe
                    isLoading = false
                    hidePaginationProgressBar()
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    private fun showPaginationProgressBar() {
        acts.lastOrNull()?.let {
            // Acts are replaced with a copy rather than changed in place, so the view receives a
            // changed item.
            acts[acts.lastIndex] = it.copy(isUpdating = true)
        }
        updateView()
    }

    private fun hidePaginationProgressBar() {
        acts.lastOrNull()?.let {
            acts[acts.lastIndex] = it.copy(isUpdating = false)
        }
        updateView()
    }

    /**
     * An empty list shows nothing_was_found in the error box instead of the list.
     */
    private fun updateView() {
        if (acts.isEmpty()) {
            viewState.setErrorMessage(getString(R.string.nothing_was_found))
            viewState.setErrorVisibility(true)
        } else {
            // Passes a fresh copy, so later changes to acts do not alter the list the view already
            // holds.
            viewState.setList(ArrayList(acts))
            viewState.setErrorVisibility(false)
        }
    }
}
