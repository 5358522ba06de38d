/*
 * Turns clicks from the services list adapter into navigation, transitions and favorite changes
 * for any screen whose view implements ServicesBaseView. The four listener objects are handed to
 * the adapter. Service and banner clicks go through onTransitionHandle, which either asks the view
 * for location permission or passes the transition to handleTransition. A favorite toggle calls
 * servicesManager.changeServiceFavorite inside threadWrapper. A successful result that carries a
 * model replaces the matching entry in adapterItemsList and sends the whole list to the view. If
 * adapterItemsList does not hold the shown items, a result finds nothing to replace and the view
 * is left as it was.
 */
package com.teltenia.mcs.presentation_layer.screen.services.base

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.services.ServiceHeaderButtonType
import com.teltenia.mcs.data_layer.model.services.model.ServiceBanner
import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.model.transition.TransitionModel
import com.teltenia.mcs.data_layer.model.transition.TransitionPermissionRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.services.model.ServiceTab
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.ServicesListFragment
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel
import com.teltenia.mcs.presentation_layer.screen.services.services_settings.ServicesSettingsFragment

abstract class ServicesBasePresenter<View : ServicesBaseView> : BaseFragmentPresenter<View>() {

    /**
     * Entries are matched by itemId in updateServiceModelItem; the list is changed in place and
     * this same instance is passed to viewState.updateList.
     */
    protected var adapterItemsList: MutableList<ServicesListAdapterModel> = mutableListOf()

    /**
     * Same path as un-starring from the list: it sends makeFavorite = false through
     * onFavoriteClick.
     */
    fun removeFromFavorites(service: ServiceModel) {
        onFavoriteClick(service, false)
    }

    /**
     * A service without a transition is ignored silently.
     */
    private fun onServiceClick(service: ServiceModel) {
        service.transition?.let { onTransitionHandle(it) }
    }

    private fun onFavoriteClick(service: ServiceModel, makeFavorite: Boolean) {
        val disposable = threadWrapper {
            servicesManager.changeServiceFavorite(service, makeFavorite)
        }.subscribe(
            { response ->
                if (response.isSuccessful && response.value != null) {
                    // Only a successful response with a non-null value updates the list; a
                    // successful response with a null value falls to the else branch and shows
                    // err_unknown when error is null.
                    updateServiceModelItem(response.value)
                } else {
                    viewState.showMessage(
                        response.error?.let { getHandledMessage(it) }
                            ?: getString(R.string.err_unknown)
                    )
                }
            },
            { throwable ->
                viewState.showMessage(throwable.localizedMessage ?: getString(R.string.err_unknown))
            }
        )
        // The subscription is handed to addDisposable so the base presenter keeps hold of it
        // instead of dropping it.
        addDisposable(disposable)
    }

    open fun updateServiceModelItem(serviceModel: ServiceModel) {
        // Compares the string form of the model id with itemId, so id 42 matches an item whose
        // itemId is "42"; the first match wins.
        val foundServiceIndex = adapterItemsList.indexOfFirst {
            serviceModel.id.toString() == it.itemId
        }
        // When nothing matches, indexOfFirst returns -1, and both the list and the view stay
        // unchanged.
        if (foundServiceIndex >= 0) {
            // The slot becomes a ServiceItem whatever kind of entry it held before.
            adapterItemsList[foundServiceIndex] = ServicesListAdapterModel.ServiceItem(serviceModel)
            viewState.updateList(adapterItemsList)
        }
    }

    private fun onTransitionHandle(transition: TransitionModel) {
        // Only LOCATION transitions go to the view's permission request, and the transition itself
        // is handed over with it.
        if (transition.permissionRequest == TransitionPermissionRequest.LOCATION) {
            viewState.requestLocationPermission(transition)
        } else {
            handleTransition(transition)
        }
    }

    private fun openServicesListScreen() {
        router.navigateTo(ServicesListFragment.getScreen())
    }

    /**
     * микро-слушатели
     */

    val servicesListener = object : ServicesListAdapter.ServicesListener {
        override fun onServiceClicked(service: ServiceModel, isLongClick: Boolean, serviceTab: ServiceTab) {
            when (serviceTab) {
                // При клике на свои сервисы: либо вызываем диалог на удаление, либо открываем сервис
                ServiceTab.FAVORITES -> if (isLongClick) viewState.openRemoveFromFavoritesDialog(service) else onServiceClick(service)
                // При клике на сервис из списка рекомендуемых - открываем сервис, при долгом нажатии - ничего не делаем
                ServiceTab.POPULAR -> if (!isLongClick) onServiceClick(service)
            }
        }

        override fun onFavoriteClicked(service: ServiceModel, makeFavorite: Boolean) {
            onFavoriteClick(service, makeFavorite)
        }
    }

    val categoriesListener = object : ServicesListAdapter.CategoriesListener {
        override fun onCategoryClicked(serviceCategory: ServiceCategory) {
            // Opens the list screen filtered by this category's id, while openServicesListScreen
            // passes no id.
            router.navigateTo(ServicesListFragment.getScreen(serviceCategory.id))
        }
    }

    val bannersListener = object : ServicesListAdapter.BannersListener {
        override fun onBannerClicked(serviceBanner: ServiceBanner) {
            serviceBanner.transition?.let { onTransitionHandle(it) }
        }
    }

    val buttonsListener = object : ServicesListAdapter.ButtonsListener {
        override fun onAllServicesClicked() {
            openServicesListScreen()
        }

        override fun onSettingsClicked() {
            router.navigateTo(ServicesSettingsFragment.getScreen())
        }

        override fun onHeaderButtonClicked(type: ServiceHeaderButtonType) {
            // Only BY_CATEGORIES has an action; every other header type is ignored.
            when (type) {
                ServiceHeaderButtonType.BY_CATEGORIES -> openServicesListScreen()
                else -> Unit
            }
        }
    }
}
