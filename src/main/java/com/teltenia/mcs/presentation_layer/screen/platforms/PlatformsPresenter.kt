/*
 * Keeps a categories list, a contacts list and the selected tab, and tells the view which list to
 * show. The fragment's adapter reports clicks through platformsListener: a name click looks up the
 * employee and opens their profile, a number click dials and an email click copies the address.
 * Requests made here are registered as disposables and cleared when the presenter is destroyed.
 */
package com.teltenia.mcs.presentation_layer.screen.platforms

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.platforms.PlatformsScreenItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.detailed_profile.DetailedProfileFragment
import com.teltenia.mcs.presentation_layer.screen.platforms.adapter.PlatformsListAdapter

@InjectViewState
class PlatformsPresenter : BaseFragmentPresenter<PlatformsView>() {

    private var selectedTabPosition: Int? = null
    private val categoriesItemsList = mutableListOf<PlatformsScreenItem>()
    private val contactsItemsList = mutableListOf<PlatformsScreenItem>()

    /**
     * Tab 0 shows categories and any other index shows contacts, so tabs 1 and 2 both get the
     * contacts list.
     */
    fun onTabChange(tabPosition: Int) {
        this.selectedTabPosition = tabPosition
        viewState.updateList(
            if (tabPosition == 0) categoriesItemsList else contactsItemsList
        )
    }

    private fun addItemsToLists() {
        // A null selection means no tab has been chosen yet, so it is treated like tab 0.
        if (selectedTabPosition == null || selectedTabPosition == 0)
            viewState.updateList(categoriesItemsList)
        else
            viewState.updateList(contactsItemsList)

        // The progress indicator is hidden only after the list has been posted.
        viewState.setProgressVisibility(false)
    }

    /**
     * The fragment passes this object to its adapter when the adapter is first created.
     */
    val platformsListener = object : PlatformsListAdapter.PlatformsListener {
        override fun onContactUserNameClick(externalId: String) {
            navigateToContactUserProfile(externalId)
        }

        override fun onContactNumberClick(phoneNumber: String) {
            viewState.navigateToCall(phoneNumber)
        }

        override fun onContactEmailClick(email: String) {
            viewState.copyText(email)
        }

        override fun onArrowClick(item: PlatformsScreenItem.PlatformContactsClosedItem) {
        }
    }

    fun navigateToContactUserProfile(externalId: String) {
        // The employee lookup runs through the base presenter's threadWrapper, then its result is
        // handled by a success callback and an error callback.
        val disposable = threadWrapper {
            employeeServiceManager.getEmployeeById(externalId)
        }.subscribe(
            { response ->
                if (response.isSuccessful && response.value != null) {
                    router.navigateTo(
                        DetailedProfileFragment.getScreen(response.value)
                    )
                } else {
                    viewState.showMessage(response.error?.displayMessage ?: getString(R.string.default_error_message))
                }
            },
            {
                // A thrown error shows its localized message, or the default text if that message
                // is null.
                viewState.showMessage(
                    it.localizedMessage ?: getString(R.string.default_error_message)
                )
            }
        )
        // Registered so that clearDisposables in onDestroy cancels a lookup that is still running.
        addDisposable(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearDisposables()
    }
}
