package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_main.MalfunctionFilterMainFragment
import com.teltenia.mcs.presentation_layer.state.SearchListViewState

@InjectViewState
class FilterEquipmentPresenter : BaseFragmentPresenter<FilterEquipmentView>() {

	private val handler = Handler(Looper.getMainLooper())
	private var previousTextSearch = ""

	/**
	 * Queued on the view state, so StartState is replayed once a view attaches.
	 */
	init {
		viewState.updateList(SearchListViewState.StartState)
	}

	/**
	 * Each call cancels the pending search; a search runs only after a 200 ms pause and cancels the
	 * running request. For "ab", "abc", "ab" typed within 200 ms, only "ab" runs, and it is skipped
	 * if "ab" was the last text run, leaving its request to finish.
	 */
	fun onNewSearchRequest(searchText: String) {
		handler.removeCallbacksAndMessages(null)
		handler.postDelayed(
			{
				if (previousTextSearch != searchText) {
					clearDisposables()
					previousTextSearch = searchText
					// Empty text resets to StartState without a request.
					if (searchText.isEmpty()) {
						viewState.updateList(SearchListViewState.StartState)
					} else {
						loadData(searchText)
					}
				}
			},
			200,
		)
	}

	fun onItemClick(item: String) {
		hardwareMalfunctionManager.setEquipmentFilter(item)
		router.backTo(MalfunctionFilterMainFragment.getScreen())
	}

	private fun loadData(searchText: String) {
		viewState.updateList(SearchListViewState.LoadingState)
		val disposable = threadWrapper {
			hardwareMalfunctionManager.searchByEquipment(searchText)
		}.subscribe(
			{ response ->
				when {
					// A failed response, a null value and a thrown error all end in EmptyState.
					response.isSuccessful && response.value != null -> {
						viewState.updateList(SearchListViewState.LoadedState(response.value!!))
					}
					else -> {
						viewState.updateList(SearchListViewState.EmptyState)
					}
				}
			},
			{ viewState.updateList(SearchListViewState.EmptyState) },
		)
		addDisposable(disposable)
	}
}
