/*
 * Presents a paged list of the user's PPE requests. onStart clears the list and loads page one,
 * and scrolling to the end fetches the next page. Each response is appended to one shared mutable
 * list, which is then pushed to the view. A generation counter discards responses from loads that
 * a later reset has superseded. Deletions and change notifications from ppeManager edit the same
 * list, and after each edit the new-request button is shown only while no item is deletable.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel
import com.teltenia.mcs.data_layer.request_body.ppe.PPERequestsListRequest
import com.teltenia.mcs.domain_layer.manager.ppe_manager.PPERequestChangeListener
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_create_new.IprRequestCreateNewFragment
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_detail_info.IprRequestDetailInfoFragment

@InjectViewState
class IprRequestListPresenter() : BaseFragmentPresenter<IprRequestListView>(), PPERequestChangeListener {

    /**
     * Set while a page request is in flight, so further scroll events do not start an overlapping
     * load.
     */
    private var isLoading = false
    /**
     * Incremented on each reset. A load's callbacks compare it with the value captured when the
     * load started and return early if it has changed.
     */
    private var loadGeneration = 0
    private val request = PPERequestsListRequest()
    private var ppeRequestsList = mutableListOf<PPERequestModel>()

    init {
        viewState.setProgressVisibility(true)
        ppeManager.addPpeRequestChangeListener(this)
    }

    fun onStart () {
        loadFirstPage()
    }

    private fun loadFirstPage() {

        // Сбрасываем объект списка
        ppeRequestsList = mutableListOf()
        viewState.updateList(emptyList())

        // Работа с пагинацией
        request.page = 1

        loadGeneration++
        viewState.setProgressVisibility(true)
        loadData()
    }

    private fun loadData() {
        isLoading = true
        viewState.setErrorVisibility(false)

        // Marks the current last item as a loading footer until the response arrives. Both
        // callbacks clear the flag.
        ppeRequestsList.lastOrNull()?.isProgress = true
        val generation = loadGeneration
        val disposable =
            threadWrapper {
                ppeManager.loadPPEMyRequests(request)
            }.subscribe({
                if (generation != loadGeneration) return@subscribe
                viewState.setProgressVisibility(false)
                ppeRequestsList.lastOrNull()?.isProgress = false

                val value = it.value
                // Items are appended even when the result is unsuccessful, as long as a value is
                // present.
                ppeRequestsList.addAll(value?: listOf())

                if(it.isSuccessful && value != null) {
                    // An empty page marks the end: page becomes null, which stops
                    // onScrolledToLastItem. For example, page 2 with three items sets page 3, and
                    // an empty page 3 then sets null.
                    request.page = if(value.isNotEmpty()) (request.page ?: 0) + 1 else null
                    if(ppeRequestsList.isNotEmpty()) {
                        onSuccess(ppeRequestsList)
                    } else onError(getString(R.string.ppe_list_empty_message))
                } else {
                    onError(it.error?.displayMessage?: getString(R.string.default_error_message))
                }

                isLoading = false
                updateNewRequestButtonState()
            }, {
                if (generation != loadGeneration) return@subscribe
                viewState.setProgressVisibility(false)
                ppeRequestsList.lastOrNull()?.isProgress = false

                // Обработка отсутствия интернета или проблема со связью с сервером
                onError(it.localizedMessage?: getString(R.string.default_error_message))
                isLoading = false
                updateNewRequestButtonState()
            })
        addDisposable(disposable)
    }

    private fun onSuccess(list: List<PPERequestModel>) {
        viewState.updateList(list)
    }

    private fun onError(error: String) {
        viewState.setError(error)
        viewState.setErrorVisibility(true)
    }

    fun onScrolledToLastItem() {
        if (!isLoading && request.page != null) {
            loadData()
        }
    }

    fun onPpeRequestItemClicked(ppeRequestModel: PPERequestModel) {
        router.navigateTo(IprRequestDetailInfoFragment.getScreen(ppeRequestModel))
    }

    fun onPpeRequestDeleted(ppeRequestModel: PPERequestModel) {
        val disposable = threadWrapper {
            ppeManager.deletePpeRequest(ppeRequestModel)
        }.subscribe({
           if(it.isSuccessful) removePpeRequest(ppeRequestModel)
           else {
               viewState.showMessage(it.error?.displayMessage?: getString(R.string.default_error_message))
           }
        }, {
            // Обработка отсутствия интернета или проблема со связью с сервером
            viewState.showMessage(it.localizedMessage?: getString(R.string.default_error_message))
        })
        addDisposable(disposable)
    }

    private fun removePpeRequest(ppeRequestModel: PPERequestModel) {
        // Removal relies on the model's equality. If the list becomes empty, the empty-list
        // message is shown instead.
        ppeRequestsList.remove(ppeRequestModel)
        if(ppeRequestsList.isNotEmpty()) {
            onSuccess(ppeRequestsList)
        } else onError(getString(R.string.ppe_list_empty_message))
        updateNewRequestButtonState()
    }

    fun onNewRequestButtonClicked() {
        router.navigateTo(IprRequestCreateNewFragment.getScreen())
    }



    override fun onPpeRequestChanged(ppeRequestModel: PPERequestModel) {
        // A request whose id is already in the list is replaced in place. An unknown id is treated
        // as new and inserted at the top.
        val index = ppeRequestsList.indexOfFirst { it.id == ppeRequestModel.id }
        if(index >= 0) {
            ppeRequestsList[index] = ppeRequestModel
        } else {
            ppeRequestsList.add(index = 0, element =  ppeRequestModel)
        }
        // Hides any earlier error, such as the empty-list message, because the list now holds at
        // least one item.
        viewState.setErrorVisibility(false)
        onSuccess(ppeRequestsList)
        updateNewRequestButtonState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters, so the manager stops calling back into a destroyed presenter.
        ppeManager.removePpeRequestChangeListener(this)
    }


    private fun updateNewRequestButtonState() {
        if(ppeRequestsList.any { it.isAvailableDelete == true }) {
            viewState.setNewRequestButtonVisibility(isVisible = false)
        } else viewState.setNewRequestButtonVisibility(isVisible = true)
    }
}
