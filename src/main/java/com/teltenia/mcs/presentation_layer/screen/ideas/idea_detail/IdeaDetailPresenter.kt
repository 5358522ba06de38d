/*
 * Drives the detail screen for one idea, identified by ideaId. Building the presenter starts a
 * load that fetches the current user and the idea together and stores them in `me` and `idea`.
 * updateView then turns the stored idea into view commands: the edit menu, the publish button and
 * the screen content. Publishing and editing both replace `idea` with the newer idea they return
 * and call updateView again, so the screen changes without a reload. Failures show a message, and
 * a failed first load also shows the error state.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.enums.IdeaState
import com.teltenia.mcs.data_layer.model.bank_idea.Idea
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_edit.IdeaEditFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_help.IdeasHelpFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

@InjectViewState
class IdeaDetailPresenter(
    private val ideaId: Int,
    private val isMyIdea: Boolean
) : BaseFragmentPresenter<IdeaDetailView>() {

    /**
     * Null until a load, publish or edit succeeds. While it is null, onEditButtonClicked does
     * nothing and updateView passes null to the view.
     */
    private var idea: Idea? = null
    /**
     * Set inside the zip from whatever value the user response carries, before the idea result is
     * checked.
     */
    var me: User? = null

    fun onAskQuestionButtonClicked() {
    }

    fun onPublishButtonClicked() {
        // Progress is turned off again in both the success and the error callbacks.
        viewState.setPublishButtonProgress(true)
        addDisposable(
            threadWrapper {
                ideasManager.publishIdea(ideaId)
            }
                .subscribe(
                    { response: ApiResponse<Idea?> ->
                        viewState.setPublishButtonProgress(false)
                        // A successful response with a null value counts as a failure, so `idea`
                        // is never replaced with null here.
                        if (response.isSuccessful && response.value != null) {
                            idea = response.value
                            updateView()
                        } else {
                            // Falls back to the default text when the error or its displayMessage
                            // is null.
                            viewState.showMessage(response.error?.displayMessage ?: getString(R.string.default_error_message))
                        }
                    },
                    { throwable: Throwable ->
                        viewState.setPublishButtonProgress(false)
                        viewState.showMessage(throwable.localizedMessage ?: getString(R.string.default_error_message))
                    }
                )
        )
    }

    fun onNeedHelpButtonClicked() {
        router.navigateTo(IdeasHelpFragment.getScreen())
    }

    fun onEditButtonClicked() {
        if (idea != null) {
            // The callback gets the edited idea from the edit screen, stores it and re-renders the
            // screen.
            router.navigateTo(IdeaEditFragment.getScreen(idea!!) { ideaNew ->
                idea = ideaNew
                updateView()
            })
        }
    }

    fun onMediaFileClicked() {
    }

    init {
        // Loading starts as soon as the presenter is built, so the screen makes one request per
        // presenter instance.
        loadData()
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)
        // zip emits only after both sources emit. Both sources turn exceptions into failed
        // responses, so call failures reach the first callback, not the error callback.
        addDisposable(
            Observable.zip<ApiResponse<User>, ApiResponse<Idea>, ApiResponse<Idea>>(
                getMeObservable(),
                loadIdeaObservable(),
                BiFunction { userResponse, ideaResponse ->
                    me = userResponse.value
                    // Only the idea response decides success; the user response is just stored.
                    ideaResponse
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: ApiResponse<Idea> ->
                        if (response.isSuccessful && response.value != null) {
                            //идея найдена
                            this.idea = response.value
                            // `idea` must be set first, because updateView reads it.
                            updateView()
                        } else {
                            //идея не найдена
                            val error = response.error
                            viewState.setErrorVisibility(true)
                        }
                        // Runs after either branch, so progress is hidden whether the idea was
                        // found or not.
                        viewState.setProgressVisibility(false)
                    },
                    { throwable: Throwable ->
                        viewState.setProgressVisibility(false)
                        viewState.setErrorVisibility(true)
                        viewState.showMessage(throwable.localizedMessage ?: getString(R.string.default_error_message))
                    }
                )
        )
    }

    private fun getMeObservable(): Observable<ApiResponse<User>> {
        return Observable.fromCallable {
            userManager.me
        }
            .onErrorReturn { throwable: Throwable ->
                val response = Response.error<User>(
                    500,
                    (throwable.message ?: "Unknown error").toResponseBody("application/json".toMediaTypeOrNull())
                )
                // An exception becomes an HTTP 500 response whose body is the exception message.
                // For example, a "timeout" exception turns into a 500 with body "timeout", so zip
                // still receives a value.
                ApiResponse(response)
            }
    }

    private fun loadIdeaObservable(): Observable<ApiResponse<Idea>> {
        return Observable.fromCallable {
            ideasManager.getIdeaDetail(ideaId)
        }
            .onErrorReturn { throwable: Throwable ->
                val response = Response.error<Idea>(
                    500,
                    (throwable.message ?: "Unknown error").toResponseBody("application/json".toMediaTypeOrNull())
                )
                // Same conversion as in getMeObservable, so a failed idea load arrives as a failed
                // response.
                ApiResponse(response)
            }
    }

    private fun updateView() {
        // For example, my own DRAFT idea shows the button, while someone else's idea or a
        // published one hides it.
        val isPublishButtonVisible = isMyIdea && idea?.getIdeaState() == IdeaState.DRAFT // Кнопка "Публиковать" - только для черновика
        // The menu is cleared on every render, so an idea that stops being editable loses its edit
        // item.
        viewState.clearMenu()
        if (isMyIdea) { // Меню - только для своих идей
            if (idea?.isEditable() == true) {
                viewState.initMenu(R.menu.edit_menu)
            }
        }
        viewState.setPublishButtonVisible(isPublishButtonVisible)
        // The status name is looked up from the idea's status id; the lookup gets null while
        // `idea` is null.
        viewState.updateView(idea, ideasManager.getStatusNameById(idea?.status), isMyIdea)
    }
}
