/*
 * Loads warning types for an optional parent id, shows them in the view and hands a tapped type to
 * the callback. The first view attach and each swipe refresh go through loadFirstPage, which
 * empties the list and starts a request unless isLoading shows that one is running. loadTypes runs
 * requestTypes through threadWrapper and switches progress and isLoading around it. It turns a
 * failed response or a thrown error into text for the view.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_warning_type

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.WarningTypeModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

import retrofit2.Response

@InjectViewState
class EnvControlSelectWarningTypePresenter(private val parentId:Long? = null, private val canBeCleared: Boolean = false, private val callback:((WarningTypeModel) -> Unit)?) : BaseFragmentPresenter<EnvControlSelectWarningTypeView>() {

    /**
     * Set in doOnSubscribe and cleared in doAfterTerminate, so it is true for exactly the span of
     * one request.
     */
    private var isLoading = false
    private var types = mutableListOf<WarningTypeModel>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFirstPage()
    }

    fun onWarningTypeClick(item: WarningTypeModel){
        // With a null callback a tap does nothing.
        callback?.invoke(item)
    }

    fun onSwipeRefresh(){
        loadFirstPage()
    }

    private fun loadFirstPage(){
        if (!isLoading){
            // Showing the empty list first briefly sets the "nothing found" error; doOnSubscribe
            // then hides it again and turns on progress.
            types.clear()
            updateView(types)
            loadTypes()
        }
    }

    private fun loadTypes(){
        addDisposable(threadWrapper { requestTypes() }
            .doOnSubscribe {
                viewState.setProgressVisibility(true)
                viewState.setErrorVisibility(false)
                isLoading = true
            }
            .doAfterTerminate {
                viewState.setProgressVisibility(false)
                isLoading = false
            }
            .subscribe({ response: ApiResponse<List<WarningTypeModel>> ->
                if (response.isSuccessful && response.value != null){
                    types = response.value.toMutableList()
                    updateView(types)
                }
                else {
                    // An AppExtendedError uses its description and any other error uses
                    // displayMessage; a null at either level falls back to the unknown-error
                    // string.
                    val errorText = response.error?.let{
                        if (it is ApiError.AppExtendedError) it.description ?: getString(R.string.err_unknown)
                        else it.displayMessage ?: getString(R.string.err_unknown)
                    } ?: getString(R.string.err_unknown)
                    viewState.setError(errorText)
                    viewState.setErrorVisibility(true)
                }
            }, {
                // Covers anything thrown in the stream, including from requestTypes itself.
                viewState.setError(it.localizedMessage ?: getString(R.string.err_unknown))
                viewState.setErrorVisibility(true)
            })
        )
    }

    private fun requestTypes(): ApiResponse<List<WarningTypeModel>>{
        var response = environmentControlManager.getWarningTypes(parentId = parentId)
        // Only a successful non-null list is rewrapped; failures are returned unchanged. Example:
        // 3 types from the server become 4 items, the last with id -1.
        if (canBeCleared && response.isSuccessful && response.value != null){
            response = ApiResponse(Response.success(response.value.withNoSelectedItem()))
        }
        return response
    }

    // Appends a "no selection" entry with id -1
    private fun List<WarningTypeModel>.withNoSelectedItem(): List<WarningTypeModel> = this + WarningTypeModel(-1, getString(R.string.no_selection))

    /**
     * An empty list is shown as a "nothing found" error; the view still gets it. The list is
     * copied so the view never holds the mutable field.
     */
    private fun updateView(item:List<WarningTypeModel>){
        if (item.isEmpty()){
            viewState.updateList(item.toList())
            viewState.setError(getString(R.string.nothing_was_found))
            viewState.setErrorVisibility(true)
        } else {
            viewState.updateList(item.toList())
            viewState.setErrorVisibility(false)
        }
    }

}
