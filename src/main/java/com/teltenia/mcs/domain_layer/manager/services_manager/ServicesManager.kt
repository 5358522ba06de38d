/*
 * Declares the operations for the services catalog: loading, filtering and searching services, and
 * loading categories, banners, useful contacts, response areas and unrelated data. It also covers
 * changing favorites and settings, plus locally held flags for first main-screen launch and the
 * new-services screen. Most methods return ApiResponse wrappers, while getChangedServiceSettings,
 * the flag methods, syncServicesData and the listener methods return plain values or nothing.
 */
package com.teltenia.mcs.domain_layer.manager.services_manager

import com.teltenia.mcs.data_layer.enums.services.ServiceFilter
import com.teltenia.mcs.data_layer.model.UnrelatedModel
import com.teltenia.mcs.data_layer.model.services.ServiceListScreenData
import com.teltenia.mcs.data_layer.model.services.ServiceSettings
import com.teltenia.mcs.data_layer.model.services.body.ResponseArea
import com.teltenia.mcs.data_layer.model.services.model.ServiceBanner
import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.model.services.model.ServiceUsefulContact
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel

interface ServicesManager {

    fun getServicesList(): ApiResponse<List<ServiceModel>>

    fun getServicesWithNotifications(): ApiResponse<List<ServiceModel>>

    fun changeServiceFavorite(service: ServiceModel, favorite: Boolean): ApiResponse<ServiceModel>

    fun changeServiceSettings(
        serviceSettingsList: List<ServiceSettings>
    ): ApiResponse<List<ServiceSettings>>

    /**
     * Returns adapter models from the presentation layer, so this domain interface depends on the
     * services list screen's adapter type.
     */
    fun getServicesForMainScreen(): ApiResponse<List<ServicesListAdapterModel>>

    /**
     * Works on a list the caller passes in, combined with a filter and search text, instead of
     * loading the list itself.
     */
    fun getFilteredServicesList(
        servicesList: List<ServiceModel>,
        serviceFilter: ServiceFilter,
        searchText: String
    ): ApiResponse<List<ServicesListAdapterModel>>

    fun getServiceCategories(): ApiResponse<List<ServiceCategory>>

    fun searchServices(searchText: String): ApiResponse<List<ServicesListAdapterModel>>

    fun getServicesListScreenData(pickedCategoryId: Long?): ApiResponse<ServiceListScreenData>

    /**
     * Takes the old and new settings lists and returns a plain list without an ApiResponse
     * wrapper. Its result has the same type that changeServiceSettings accepts.
     */
    fun getChangedServiceSettings(
        oldServiceSettingsList: List<ServiceSettings>,
        newServiceSettingsList: List<ServiceSettings>
    ): List<ServiceSettings>

    fun getServiceSettings(): ApiResponse<List<ServiceSettings>>

    fun isFirstMainScreenLaunch(): Boolean

    fun setMainScreenWasLaunched()

    fun getServiceBanners(): ApiResponse<List<ServiceBanner>>

    fun isNeedShowNewServicesScreen(): Boolean

    fun setNeedShowNewServicesScreen(needShowNewServicesScreen: Boolean)

    fun getUnrelated(): ApiResponse<UnrelatedModel>

    fun getUsefulContacts(): ApiResponse<List<ServiceUsefulContact>>

    fun getResponseAreas(): ApiResponse<List<ResponseArea>>

    /**
     * Returns nothing, so callers get neither data nor an error from it through this signature.
     */
    fun syncServicesData()

    /**
     * Registration and unregistration take a listener instance, so the holder must keep its
     * reference in order to unregister it later.
     */
    fun registerSettingsChangedListener(listener: ServicesSettingsChangeListener)
    fun unregisterSettingsChangedListener(listener: ServicesSettingsChangeListener)

}
