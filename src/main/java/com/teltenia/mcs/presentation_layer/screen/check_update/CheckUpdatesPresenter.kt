/*
 * Drives the update prompt. On creation it pushes the optional flag and message to the view. Skip
 * replaces the screen with the main screen without another update check, update asks the view to
 * open the store listing, and exit logs out.
 */
package com.teltenia.mcs.presentation_layer.screen.check_update

import android.content.ActivityNotFoundException
import android.net.Uri

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity

@InjectViewState
class CheckUpdatesPresenter(
    isRequiredUpdate: Boolean?,
    updateMessage: String?
) : BaseFragmentPresenter<CheckUpdatesView>() {

    init {
        // A null argument skips that view call.
        isRequiredUpdate?.let { viewState.setExitOrSkipButton(it) }
        updateMessage?.let { viewState.setUpdateText(it) }
    }

    fun onExitBtnClick() = logout()

    fun onSkipBtnClick() {
        // first parameter keeps its default value
        router.replaceScreen(MainActivity.getScreen(needToCheckUpdate = false))
    }

    fun onUpdateBtnClick() {
        // If the store-app Uri throws ActivityNotFoundException, the same listing is opened
        // through the web Uri instead.
        try {
            viewState.navigateToBrowser(
                Uri.parse("market://details?id=com.teltenia.mcs")
            )
        } catch (e: ActivityNotFoundException) {
            viewState.navigateToBrowser(
                Uri.parse("https://play.google.com/store/apps/details?id=com.teltenia.mcs")
            )
        }
    }

    private fun logout() {
        // The steps run in order: a null Firebase token is saved first, and only after that
        // succeeds does logout run and the sign-in screen open. A failure in either step shows its
        // message, or the unknown-error text when it has none.
        addDisposable(
            threadWrapper {
                userManager.saveFirebaseToken(null)
            }.subscribe({
                addDisposable(
                    threadWrapper {
                        userManager.logout()
                    }.subscribe({
                        viewState.openSignInScreen(it.orEmpty())
                    }, {
                        viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                    })
                )
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            })
        )
    }
}
