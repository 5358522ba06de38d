/*
 * Loads the current user's acts from environmentControlManager in pages: 20 items first, then 10
 * at a time after the last loaded act's id. It keeps the list in acts and gives the view a copy.
 * Filter changes and edits to a known act restart from the first page, while new acts are added to
 * the top locally. A generation counter lets replies from requests started before a reload be
 * ignored. isLoading and the size of the last reply decide whether scrolling to the end asks for
 * more.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.my_acts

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
class MyActsPresenter : BasePresenter<MyActsView>(),
    FiltersChangedListener<ActsFilter>,
    ActsListener {

    companion object {
        private const val INITIAL_PAGE_SIZE = 20
        private const val PAGE_SIZE = 10
    }

    /**
     * Working list; updateView gives the view a new copy each time rather than this instance.
     */
    private var acts = mutableListOf<ActModel>()
    private var isLoading = false
    /**
     * Size of the most recent reply. For example, a first page of 15 (at least 10) allows paging,
     * while a page of 7 stops it.
     */
    private var lastResponseItemsCount = 0
    /**
     * Bumped by each reload; replies carrying an older value are ignored.
     */
    private var requestGeneration = 0
    private var appliedFilters: List<ActsFilter> = emptyList()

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

    override fun onFiltersChanged(filters: List<ActsFilter>) {
        this.appliedFilters = filters
        loadFirstPage()
    }

    override fun onActCreate(act: ActModel) {
        acts.add(0, act)
        updateView()
    }

    /**
     * An act not yet listed is added to the top. A known act is replaced and the list is then
     * reloaded from the server, which clears acts.
     */
    override fun onActChanged(act: ActModel) {
        if (acts.none { it.id == act.id }) {
            acts.add(0, act)
            updateView()
        } else {
            acts = acts.map { if(it.id == act.id) act else it }.toMutableList()
            loadFirstPage()
        }
    }

    fun loadFirstPage() {
        // Bumping first makes replies still in flight for the old list, first page or later, drop
        // themselves.
        requestGeneration++
        lastResponseItemsCount = 0
        acts = mutableListOf()
        viewState.setList(mutableListOf())
        loadActs()
    }

    fun onScrolledToLastItem() {
        // Blocks overlapping requests and stops once a reply returned fewer than PAGE_SIZE items.
        if (!isLoading && lastResponseItemsCount >= PAGE_SIZE) {
            updateActs()
        }
    }

    fun onActClick(act: ActModel) {
        router.navigateTo(ActDetailFragment.getScreenDetail(act))
    }

    /**
     * The first-page request uses INITIAL_PAGE_SIZE and the current filters, and replaces acts as
     * a whole on success.
     */
    private fun loadActs() {
        val generation = requestGeneration
        threadWrapper {
            environmentControlManager
                .getMyActs(limit = INITIAL_PAGE_SIZE, filters = appliedFilters)
        }
            .doOnSubscribe {
                isLoading = true
                viewState.setErrorVisibility(false)
                viewState.setProgressVisibility(true)
            }
            .subscribe(
                { response ->
                    if (generation != requestGeneration) return@subscribe
                    isLoading = false
                    viewState.setProgressVisibility(false)
                    // Success needs a non-null value. Otherwise an extended error's title, any
                    // other error's displayMessage, or the generic text is shown.
                    if (response.isSuccessful && response.value != null) {
                        lastResponseItemsCount = response.value?.size ?: 0
                        acts = response.value?.toMutableList() ?: mutableListOf()
                        updateView()
                    } else {
                        viewState.setErrorMessage(
                            response.error?.run {
                                if (this is ApiError.AppExtendedError) title else displayMessage
                            }
                                ?: getString(R.string.err_unknown))
                        viewState.setErrorVisibility(true)
                    }
                },
                {
                    // Transport failures show the exception text in the same error area.
                    if (generation != requestGeneration) return@subscribe
                    isLoading = false
                    viewState.setProgressVisibility(false)
                    viewState.setErrorMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                    viewState.setErrorVisibility(true)
                }
            ).also { addDisposable(it) }
    }

    /**
     * The next page starts after the last act's id, which is null when the list is empty.
     */
    private fun updateActs() {
        val generation = requestGeneration
        threadWrapper {
            environmentControlManager
                .getMyActs(acts.lastOrNull()?.id, PAGE_SIZE, appliedFilters)
        }
            .doOnSubscribe {
                isLoading = true
                showPaginationProgressBar()
            }
            .subscribe(
                { response ->
                    if (generation != requestGeneration) return@subscribe
                    isLoading = false
                    hidePaginationProgressBar()
                    // Appends to the list; a page-load failure below only sets the message and
                    // leaves error visibility as it was.
                    if (response.isSuccessful && response.value != null) {
                        lastResponseItemsCount = response.value?.size ?: 0
                        acts.addAll(response.value ?: mutableListOf())
                        updateView()
                    } else {
                        viewState.setErrorMessage(
                            response.error?.displayMessage ?: getString(R.string.err_unknown)
                        )
                    }
                },
                {
                    if (generation != requestGeneration) return@subscribe
                    isLoading = false
                    hidePaginationProgressBar()
                    viewState.setErrorMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            ).also { addDisposable(it) }
    }

    /**
     * Paging progress is marked by setting isUpdating on a copy of the last act, so an empty list
     * shows nothing.
     */
    private fun showPaginationProgressBar() {
        acts.lastOrNull()?.run {
            acts[acts.lastIndex] = copy(isUpdating = true)
        }
        updateView()
    }

    /**
     * Clears the flag on whichever act is last at reply time.
     */
    private fun hidePaginationProgressBar() {
        acts.lastOrNull()?.run {
            acts[acts.lastIndex] = copy(isUpdating = false)
        }
        updateView()
    }

    /**
     * An empty list is shown as the "nothing was found" error instead of an empty list.
     */
    private fun updateView() {
        if (acts.isEmpty()) {
            viewState.setErrorMessage(getString(R.string.nothing_was_found))
            viewState.setErrorVisibility(true)
        } else {
            viewState.setList(acts.toMutableList())
            viewState.setErrorVisibility(false)
        }
    }
}
