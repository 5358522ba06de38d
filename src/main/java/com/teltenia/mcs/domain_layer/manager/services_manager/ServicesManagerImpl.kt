/*
 * Serves the data for the services section: main-screen block settings, banners, categories with
 * their services, and useful contacts. Each kind is read from a local table when its "synced"
 * preference flag is set; otherwise it is fetched from the services API, stored, and the flag is
 * set. Sync methods clear a flag before refetching, so a failed fetch sends that kind back to the
 * network on its next read. On top of these readers the class builds adapter item lists for the
 * main screen and for filtered and searched service lists, and sends favorite and block-setting
 * changes. Successful changes update stored rows and notify registered listeners on the main
 * thread.
 */
package com.teltenia.mcs.domain_layer.manager.services_manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.services.ServiceFilter
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterAlphabet
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterCategories
import com.teltenia.mcs.data_layer.enums.services.ServiceHeaderButtonType
import com.teltenia.mcs.data_layer.model.UnrelatedModel
import com.teltenia.mcs.data_layer.model.services.ServiceBlockType
import com.teltenia.mcs.data_layer.model.services.ServiceListScreenData
import com.teltenia.mcs.data_layer.model.services.ServiceSettings
import com.teltenia.mcs.data_layer.model.services.body.ResponseArea
import com.teltenia.mcs.data_layer.model.services.converter.toEntity
import com.teltenia.mcs.data_layer.model.services.converter.toModel
import com.teltenia.mcs.data_layer.model.services.model.ServiceBanner
import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.model.services.model.ServiceUsefulContact
import com.teltenia.mcs.data_layer.request_body.services.ChangeServiceFavoriteRequest
import com.teltenia.mcs.data_layer.request_body.services.ChangeServiceSettingsRequest
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.push_manager.PushManager
import com.teltenia.mcs.domain_layer.network.api.HardwareMalfunctionApi
import com.teltenia.mcs.domain_layer.network.api.ServicesApi
import com.teltenia.mcs.domain_layer.network.api.StaffApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel
import javax.inject.Inject
import retrofit2.Response

/**
 * Every API and DAO call here returns its result directly, so these methods block their caller
 * until the call finishes. Listener callbacks are the one thing moved to the main thread.
 */
class ServicesManagerImpl @Inject constructor(
    private val context: Context,
    private val database: Database,
    private val servicesApi: ServicesApi,
    private val staffApi: StaffApi,
    private val hardwareMalfunctionApi: HardwareMalfunctionApi,
    private val pushManager: PushManager
) : ServicesManager {

    /**
     * Keys in database.preferences. The four *_SYNCED flags mark which stored tables may be read
     * instead of the network. The launch and new-services keys hold one-off UI state.
     */
    companion object {
        const val SERVICES_LIST_SYNCED = "servicesListSynced"
        const val SERVICE_BANNERS_SYNCED = "serviceBannersSynced"
        const val SERVICE_SETTINGS_SYNCED = "serviceSettingsSynced"

        const val MAIN_SERVICES_WAS_LAUNCHED_KEY = "main_services_was_launched_key"

        const val NEED_SHOW_NEW_SERVICES_SCREEN_KEY = "need_show_new_services_screen_key"

        /**
         * Shortest query that getFilteredServicesList treats as a text search. "ab" (2 chars)
         * searches names, while "a" falls back to the selected filter. searchServices does not
         * check it.
         */
        const val SEARCH_MIN_SYMBOLS = 2

        const val USEFUL_CONTACTS_SYNCED = "usefulContactsSynced"
    }

    /**
     * Bound to the main looper, so listener callbacks posted through it run on the UI thread
     * whatever thread made the change.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Listeners called by triggerSettingsChangedListeners. A listener registered twice is called
     * twice, and unregister removes one occurrence.
     */
    private val settingsChangeListeners = mutableListOf<ServicesSettingsChangeListener>()

    /**
     * The flag defaults to false, so this reports true until setMainScreenWasLaunched has stored
     * true.
     */
    override fun isFirstMainScreenLaunch(): Boolean {
        val mainServicesWasLaunched = database.preferences.getBoolean(MAIN_SERVICES_WAS_LAUNCHED_KEY, false)
        return !mainServicesWasLaunched
    }

    /**
     * apply() updates the in-memory preference at once and writes it to disk in the background, so
     * an immediate isFirstMainScreenLaunch already sees the new value.
     */
    override fun setMainScreenWasLaunched() {
        database.preferences.edit().putBoolean(MAIN_SERVICES_WAS_LAUNCHED_KEY, true).apply()
    }

    /**
     * Defaults to true: the new-services screen is wanted until
     * setNeedShowNewServicesScreen(false) is stored.
     */
    override fun isNeedShowNewServicesScreen(): Boolean {
        return database.preferences.getBoolean(NEED_SHOW_NEW_SERVICES_SCREEN_KEY, true)
    }

    override fun setNeedShowNewServicesScreen(needShowNewServicesScreen: Boolean) {
        database.preferences.edit().putBoolean(NEED_SHOW_NEW_SERVICES_SCREEN_KEY, needShowNewServicesScreen).apply()
    }

    @Synchronized
    override fun syncServicesData() {
        syncServiceSettings()
        syncServiceBanners()
        syncServicesList()
        syncUsefulContacts()
    }

    /**
     * Passed straight through to the API; nothing is stored.
     */
    override fun getUnrelated(): ApiResponse<UnrelatedModel> = servicesApi.getUnrelated()

    @Synchronized
    override fun getServicesForMainScreen(): ApiResponse<List<ServicesListAdapterModel>> {
        // Unlike the individual blocks, a settings failure fails the whole screen, because without
        // settings there is no block order.
        // Held apart from syncServicesData: a sync flips the synced flags and rewrites the tables
        // between this screen's reads, and its services then match no category.
        val serviceSettingsResponse = getServiceSettings()
        val serviceSettingsList = if (serviceSettingsResponse.isSuccessful && serviceSettingsResponse.value != null) {
            serviceSettingsResponse.value!!
        } else {
            return ApiResponse(serviceSettingsResponse.error)
        }
        return getServicesForMainScreen(serviceSettingsList)
    }

    /**
     * Builds the screen from visible blocks only; a null isVisible counts as hidden. Blocks are
     * ordered by sort, and sortedBy places null sorts first. Each block's items come from its own
     * loader. A failing loader skips just that block via return@forEach, which moves on to the
     * next setting. Block types without a branch add nothing. MainButtonsItem always ends the
     * list. Example: BANNERS sort 1, CONTACTS sort 2 and a hidden CATEGORIES sort 3 give
     * BannersItem, then UsefulContactsItem if contacts exist, then MainButtonsItem.
     */
    private fun getServicesForMainScreen(
        serviceSettingsList: List<ServiceSettings>
    ): ApiResponse<List<ServicesListAdapterModel>> {
        val adapterList = mutableListOf<ServicesListAdapterModel>()
        serviceSettingsList
            .filter { it.isVisible == true }
            .sortedBy { it.sort }
            .forEach { serviceSettings ->
                when (serviceSettings.blockType) {

                    ServiceBlockType.BANNERS -> {
                        val adapterItemsResponse = getAdapterItemsBanner()
                        val adapterItems = if (adapterItemsResponse.isSuccessful && adapterItemsResponse.value != null) {
                            adapterItemsResponse.value!!
                        } else {
                            return@forEach
                        }
                        adapterList.addAll(adapterItems)
                    }

                    ServiceBlockType.CATEGORIES -> {
                        val adapterItemsResponse = getAdapterItemsCategories()
                        val adapterItems = if (adapterItemsResponse.isSuccessful && adapterItemsResponse.value != null) {
                            adapterItemsResponse.value!!
                        } else {
                            return@forEach
                        }
                        // The categories block is the by-categories button followed by the card
                        // item, in that order. The button is added only after the categories have
                        // loaded.
                        adapterList.add(ServicesListAdapterModel.CategoriesButtonItem(ServiceHeaderButtonType.BY_CATEGORIES))
                        adapterList.addAll(adapterItems)
                    }

                    ServiceBlockType.EXPANDED_CATEGORIES -> {
                        val adapterItemsResponse = getAdapterItemsExpandedCategories()
                        val adapterItems = if (adapterItemsResponse.isSuccessful && adapterItemsResponse.value != null) {
                            adapterItemsResponse.value!!
                        } else {
                            return@forEach
                        }
                        adapterList.addAll(adapterItems)
                    }

                    ServiceBlockType.FAVORITE_AND_POPULAR -> {
                        val adapterItemsResponse = getAdapterItemsFavoriteAndPopular()
                        val adapterItems = if (adapterItemsResponse.isSuccessful && adapterItemsResponse.value != null) {
                            adapterItemsResponse.value!!
                        } else {
                            return@forEach
                        }
                        adapterList.addAll(adapterItems)
                    }

                    ServiceBlockType.CONTACTS -> {
                        val adapterItemsResponse = getAdapterItemsUsefulContacts()
                        val adapterItems = if (adapterItemsResponse.isSuccessful && adapterItemsResponse.value != null) {
                            adapterItemsResponse.value!!
                        } else {
                            return@forEach
                        }
                        adapterList.addAll(adapterItems)
                    }

                    else -> {
                    }
                }

            }
        adapterList.add(ServicesListAdapterModel.MainButtonsItem)
        return ApiResponse(Response.success(adapterList))
    }

    /**
     * Returns exactly one BannersItem even when no banner is visible, so the banners block stays
     * present with an empty list.
     */
    private fun getAdapterItemsBanner(): ApiResponse<List<ServicesListAdapterModel>> {
        val banners = getServiceBanners()
        val list = if (banners.isSuccessful && banners.value != null) {
            banners.value!!.filter { it.isVisible }
        } else {
            return ApiResponse(banners.error)
        }
        val item = ServicesListAdapterModel.BannersItem(list)
        return ApiResponse(Response.success(listOf(item)))
    }

    /**
     * One CategoriesItem holding only categories with isCard set. Like the banners item, it is
     * returned even when that list is empty.
     */
    private fun getAdapterItemsCategories(): ApiResponse<List<ServicesListAdapterModel>> {
        val serviceCategories = getServiceCategories()
        val serviceCategoriesList = if (serviceCategories.isSuccessful && serviceCategories.value != null) {
            serviceCategories.value!!
        } else {
            return ApiResponse(serviceCategories.error)
        }
        val categoriesList = serviceCategoriesList.filter { it.isCard }
        val item = ServicesListAdapterModel.CategoriesItem(categoriesList)
        return ApiResponse(Response.success(listOf(item)))
    }

    /**
     * Renders each category flagged isExpandedList, ordered by sortExpandedList, as a header
     * followed by its services. Categories are loaded first, and when none is expanded the
     * services are never read. A category with no services gets no header. A service in two
     * expanded categories is listed under both. Example: expanded A (id 1) and B (id 2), with
     * services X[1,2] and Y[2], give header A, X, header B, X, Y.
     */
    private fun getAdapterItemsExpandedCategories(): ApiResponse<List<ServicesListAdapterModel>> {
        val serviceCategories = getServiceCategories()
        val expandedCategoriesList = if (serviceCategories.isSuccessful && serviceCategories.value != null) {
            serviceCategories.value!!.filter { it.isExpandedList }.sortedBy { it.sortExpandedList }
        } else {
            return ApiResponse(serviceCategories.error)
        }
        if (expandedCategoriesList.isEmpty()) return ApiResponse(Response.success(emptyList()))

        val servicesList = getServicesList()
        val allServices = if (servicesList.isSuccessful && servicesList.value != null) {
            servicesList.value!!
        } else {
            return ApiResponse(servicesList.error)
        }

        val adapterList = mutableListOf<ServicesListAdapterModel>()

        expandedCategoriesList.forEach { category ->
            val filteredServices = allServices.filter { category.id in it.categoriesIds }

            if (filteredServices.isNotEmpty()) {
                adapterList.add(ServicesListAdapterModel.CategoryHeaderItem(category.name))
                filteredServices.forEach { adapterList.add(ServicesListAdapterModel.ServiceItem(it)) }
            }

        }

        return ApiResponse(Response.success(adapterList))
    }

    /**
     * One item carrying two lists drawn from the same services. A service that is both favorite
     * and popular appears in each.
     */
    private fun getAdapterItemsFavoriteAndPopular(): ApiResponse<List<ServicesListAdapterModel>> {
        val servicesList = getServicesList()
        val allServices = if (servicesList.isSuccessful && servicesList.value != null) {
            servicesList.value!!
        } else {
            return ApiResponse(servicesList.error)
        }

        val favorite = allServices.filter { it.isFavorite }
        val popular = allServices.filter { it.isPopular }
        val favoritePopular = ServicesListAdapterModel.FavoritePopularItem(favorite, popular)
        return ApiResponse(Response.success(listOf(favoritePopular)))
    }

    /**
     * Unlike banners and categories, an empty contact list yields no item, so the contacts block
     * disappears.
     */
    private fun getAdapterItemsUsefulContacts(): ApiResponse<List<ServicesListAdapterModel>> {
        val usefulContactsResponse = getUsefulContacts()
        val usefulContacts = if (usefulContactsResponse.isSuccessful && usefulContactsResponse.value != null) {
            usefulContactsResponse.value!!
        } else {
            return ApiResponse(usefulContactsResponse.error)
        }

        if (usefulContacts.isEmpty()) return ApiResponse(Response.success(emptyList()))

        val usefulContactsAdapter = ServicesListAdapterModel.UsefulContactsItem(usefulContacts)
        return ApiResponse(Response.success(listOf(usefulContactsAdapter)))
    }

    /**
     * The read order matters. When servicesListSynced is false, getServiceCategories fetches
     * remotely, stores categories and services, and sets that flag. The following getServicesList
     * then reads the stored services with the categoriesIds built by addServiceModel. Either
     * failure returns that call's error. pickedCategoryId is passed through unchecked.
     */
    override fun getServicesListScreenData(pickedCategoryId: Long?): ApiResponse<ServiceListScreenData> {
        val serviceCategories = getServiceCategories()
        val serviceCategoriesList = if (serviceCategories.isSuccessful && serviceCategories.value != null) {
            serviceCategories.value!!
        } else {
            return ApiResponse(serviceCategories.error)
        }

        val servicesList = getServicesList()
        val serviceList = if (servicesList.isSuccessful && servicesList.value != null) {
            servicesList.value!!
        } else {
            return ApiResponse(servicesList.error)
        }

        return ApiResponse(
            Response.success(
                ServiceListScreenData(
                    serviceCategoriesList = serviceCategoriesList,
                    servicesList = serviceList,
                    pickedCategoryId = pickedCategoryId
                )
            )
        )
    }

    /**
     * Works on the list the caller already holds; the only data loaded here is the category lookup
     * used for grouping. A query of SEARCH_MIN_SYMBOLS characters or more overrides the filter.
     * Matches get a count header from search_matches, and no match gives an empty list with no
     * header. Shorter text, including empty, shows the filter result instead.
     */
    override fun getFilteredServicesList(
        servicesList: List<ServiceModel>,
        serviceFilter: ServiceFilter,
        searchText: String
    ): ApiResponse<List<ServicesListAdapterModel>> {
        val adapterList = if (searchText.length >= SEARCH_MIN_SYMBOLS) {
            val adapterServicesList = servicesList.getServicesAdapterItemsWithTextSearch(searchText)
            if (adapterServicesList.isNotEmpty()) {
                mutableListOf<ServicesListAdapterModel>().also { list ->
                    val total = context.getString(R.string.search_matches, adapterServicesList.size)
                    list.add(ServicesListAdapterModel.HeaderItem(total))
                    list.addAll(adapterServicesList)
                }
            } else {
                emptyList()
            }
        } else {
            servicesList.getServicesWithFilter(serviceFilter)
        }
        return ApiResponse(Response.success(adapterList))
    }

    /**
     * Uses the same category-then-services read order as getServicesListScreenData, with no
     * minimum query length. Matching services come first under a services header. All matching
     * categories follow as one CategoriesItem under a categories header. A section with no matches
     * gets no header, and no matches at all gives an empty successful list.
     */
    override fun searchServices(searchText: String): ApiResponse<List<ServicesListAdapterModel>> {
        val serviceCategories = getServiceCategories()
        val serviceCategoriesList = if (serviceCategories.isSuccessful && serviceCategories.value != null) {
            serviceCategories.value!!
        } else {
            return ApiResponse(serviceCategories.error)
        }
        val servicesList = getServicesList()
        val serviceList = if (servicesList.isSuccessful && servicesList.value != null) {
            servicesList.value!!
        } else {
            return ApiResponse(servicesList.error)
        }

        val servicesListWithSearchText = serviceList.getServicesAdapterItemsWithTextSearch(searchText)
        val categoriesListWithSearchText = serviceCategoriesList.getServiceCategoriesWithTextSearch(searchText)

        val adapterList = mutableListOf<ServicesListAdapterModel>()
        if (servicesListWithSearchText.isNotEmpty()) {
            val searchServices = context.getString(R.string.services)
            adapterList.add(ServicesListAdapterModel.HeaderItem(searchServices))
            adapterList.addAll(servicesListWithSearchText)
        }
        if (categoriesListWithSearchText.isNotEmpty()) {
            val categories = context.getString(R.string.categories)
            adapterList.add(ServicesListAdapterModel.HeaderItem(categories))
            adapterList.addAll(categoriesListWithSearchText)
        }

        return ApiResponse(Response.success(adapterList))
    }

    private fun List<ServiceModel>.getServicesAdapterItemsWithTextSearch(searchText: String) =
        getServicesWithTextSearch(searchText).map { ServicesListAdapterModel.ServiceItem(it) }

    private fun List<ServiceModel>.getServicesWithTextSearch(searchText: String) =
        filter { it.isNameContains(searchText) }

    /**
     * Wraps all matches in a single CategoriesItem, or returns an empty list when none match,
     * which lets searchServices leave out the categories header.
     */
    private fun List<ServiceCategory>.getServiceCategoriesWithTextSearch(searchText: String): List<ServicesListAdapterModel> =
        filter { it.isNameContains(searchText) }.run {
            if (this.isEmpty()) {
                emptyList()
            } else {
                listOf(ServicesListAdapterModel.CategoriesItem(this))
            }
        }

    /**
     * The layout depends on the filter type. Favorite gives one total header with the count, then
     * a flat list. Category filters give a header per category. Alphabet filters give a header per
     * first letter.
     */
    private fun List<ServiceModel>.getServicesWithFilter(serviceFilter: ServiceFilter): List<ServicesListAdapterModel> {
        val filteredServices = this.filterByServiceFilter(serviceFilter)

        val adapterList = mutableListOf<ServicesListAdapterModel>()
        if (serviceFilter is ServiceFilterCategories.Favorite) {
            adapterList.add(ServicesListAdapterModel.HeaderItem(context.getString(R.string.total_x, filteredServices.size)))
            adapterList.addAll(filteredServices.map { ServicesListAdapterModel.ServiceItem(it) })
        } else if (serviceFilter is ServiceFilterCategories.Categories || serviceFilter is ServiceFilterCategories.All) {
            // Grouping reloads the categories. If that read fails the map is empty and nothing is
            // shown, even when services passed the filter. Headers follow the order in which
            // groupServicesByCategories first meets each category.
            filteredServices.groupServicesByCategories().forEach { (category, services) ->
                adapterList.add(ServicesListAdapterModel.HeaderItem(category.name.toString()))
                adapterList.addAll(services.map { ServicesListAdapterModel.ServiceItem(it) })
            }
        } else if (serviceFilter is ServiceFilterAlphabet.Letters || serviceFilter is ServiceFilterAlphabet.All) {
            // Services with a null first letter are dropped, and the groups are sorted by the
            // natural order of the letter key. groupBy keeps each group's services in list order.
            val services = filteredServices
                .groupBy { it.nameFirstLetter }
                .filterKeys { it != null }.toSortedMap(compareBy { it })
            services.forEach { (letter, services) ->
                adapterList.add(ServicesListAdapterModel.HeaderItem(letter.toString()))
                adapterList.addAll(services.map { ServicesListAdapterModel.ServiceItem(it) })
            }
        }
        return adapterList
    }

    /**
     * Narrows the list by filter. Both All variants return the same list instance unchanged.
     */
    private fun List<ServiceModel>.filterByServiceFilter(serviceFilter: ServiceFilter): List<ServiceModel> {
        return when (serviceFilter) {
            is ServiceFilterCategories.All -> this
            is ServiceFilterAlphabet.All -> this
            is ServiceFilterCategories.Categories -> {
                // categories maps each category to its checked state, and only checked ones
                // contribute ids. A service stays when any of its categoriesIds is among them.
                // With checked ids {3, 7}, a service in [1, 7] stays and one in [1, 2] is dropped.
                // Nothing checked keeps no services.
                val serviceCategoriesMapCheckedIds = serviceFilter.categories.filter { it.value }.map { it.key }.map { it.id }
                filter { it.categoriesIds.toSet().intersect(serviceCategoriesMapCheckedIds).isNotEmpty() }
            }
            is ServiceFilterAlphabet.Letters -> {
                // letters maps a letter to its checked state. A service stays only when its
                // non-null first letter is checked, so nothing checked keeps no services.
                val serviceAlphabetMapCheckedLetters = serviceFilter.letters.filter { it.value }.keys
                this.filter { it.nameFirstLetter != null && serviceAlphabetMapCheckedLetters.contains(it.nameFirstLetter) }
            }
            is ServiceFilterCategories.Favorite -> {
                filter { it.isFavorite }
            }
        }
    }

    /**
     * Maps each category to the services listing its id. mutableMapOf keeps insertion order, so
     * categories appear in the order first met while walking the services and each one's
     * categoriesIds. Ids with no loaded category are ignored, and a failed category read returns
     * an empty map. Each lookup scans the whole category list.
     */
    private fun List<ServiceModel>.groupServicesByCategories(): Map<ServiceCategory, List<ServiceModel>> {
        val serviceCategories = getServiceCategories()
        val serviceCategoriesList = if (serviceCategories.isSuccessful && serviceCategories.value != null) {
            serviceCategories.value!!
        } else {
            return emptyMap()
        }
        val map = mutableMapOf<ServiceCategory, MutableList<ServiceModel>>()
        this.forEach { service ->
            service.categoriesIds.forEach { categoryId ->
                val category = serviceCategoriesList.firstOrNull { category -> category.id == categoryId }
                if (category != null) {
                    val list = if (map.containsKey(category)) {
                        map[category]!!
                    } else {
                        mutableListOf()
                    }
                    list.add(service)
                    map[category] = list
                }
            }
        }
        return map
    }

    /**
     * Set once settings are stored. While false, getServiceSettings goes to the network.
     */
    private var serviceSettingsSynced: Boolean
        get() = database.preferences.getBoolean(SERVICE_SETTINGS_SYNCED, false)
        set(value) = database.preferences.edit().putBoolean(SERVICE_SETTINGS_SYNCED, value).apply()

    /**
     * Clearing the flag before fetching means a failed fetch sends later reads to the network
     * instead of to the previously stored rows.
     */
    private fun syncServiceSettings() {
        serviceSettingsSynced = false
        getServiceSettingsRemote()
    }

    /**
     * A service without an id fails at once with AppError(null) and sends nothing. On success the
     * server's copy replaces the stored row, but keeps categoriesIds and badgeCount from the
     * passed model; categoriesIds are built locally from the category listing in addServiceModel.
     * Listeners are notified only after the row is written.
     */
    override fun changeServiceFavorite(
        service: ServiceModel,
        favorite: Boolean
    ): ApiResponse<ServiceModel> {
        val serviceId = service.id ?: return ApiResponse(ApiError.AppError(null))
        val body = ChangeServiceFavoriteRequest(favorite)
        val serviceResponse = servicesApi.changeServiceFavorite(serviceId, body)
        val newServiceModel = if (serviceResponse.isSuccessful && serviceResponse.value != null) {
            serviceResponse.value!!.toModel()
        } else {
            return ApiResponse(serviceResponse.error)
        }
        newServiceModel.categoriesIds = service.categoriesIds
        newServiceModel.badgeCount = service.badgeCount

        database.getServiceDao().update(newServiceModel.toEntity())

        triggerSettingsChangedListeners()

        return ApiResponse(Response.success(newServiceModel))
    }

    /**
     * Served from the table once servicesListSynced is set. That flag is set by the category
     * fetch, which also stores the services.
     */
    override fun getServicesList(): ApiResponse<List<ServiceModel>> =
        if (servicesListSynced) {
            ApiResponse(Response.success(getServicesListLocal()))
        } else {
            getServicesListRemote()
        }

    override fun getServiceSettings(): ApiResponse<List<ServiceSettings>> =
        if (serviceSettingsSynced) {
            ApiResponse(Response.success(getServiceSettingsLocal()))
        } else {
            getServiceSettingsRemote()
        }

    /**
     * On success this replaces the whole settings table and sets the flag. In both cases the raw
     * API response is returned unchanged.
     */
    private fun getServiceSettingsRemote(): ApiResponse<List<ServiceSettings>> {
        val response = servicesApi.getServiceSettingsList()
        if (response.isSuccessful && response.value != null) {
            val serviceSettingsList = response.value!!
            database.getServiceSettingsDao().clear()
            database.getServiceSettingsDao().updateAll(serviceSettingsList)
            serviceSettingsSynced = true
        } else {
            return response
        }
        return response
    }

    /**
     * Sorted by sort so stored settings come back in block order, with null sorts first.
     */
    private fun getServiceSettingsLocal() = database.getServiceSettingsDao().getAll().sortedBy { it.sort }

    /**
     * Sends only the settings that differ from the stored ones, one request each, in the order
     * given. Missing fields fall back to id -1, sort 0 and hidden. Each server reply is written to
     * the table as it arrives. The first failure returns its error at once: earlier changes stay
     * applied on the server and in the table, and listeners are not notified. On success listeners
     * are notified and the stored list is re-read in sort order.
     */
    override fun changeServiceSettings(serviceSettingsList: List<ServiceSettings>): ApiResponse<List<ServiceSettings>> {
        val localServiceSettingsList = getServiceSettingsLocal()
        val changedServiceSettingsList = getChangedServiceSettings(localServiceSettingsList, serviceSettingsList)

        changedServiceSettingsList.forEach { serviceSettings ->
            val id = serviceSettings.id ?: -1L
            val sort = serviceSettings.sort ?: 0
            val isVisible = serviceSettings.isVisible ?: false

            val body = ChangeServiceSettingsRequest(sort, isVisible)
            val serviceResponse = servicesApi.changeServiceSettings(id, body)
            val newServiceSettings = if (serviceResponse.isSuccessful && serviceResponse.value != null) {
                serviceResponse.value!!
            } else {
                return ApiResponse(serviceResponse.error)
            }
            database.getServiceSettingsDao().update(newServiceSettings)
        }

        triggerSettingsChangedListeners()

        val newServiceSettingsList = getServiceSettingsLocal()
        return ApiResponse(Response.success(newServiceSettingsList))
    }

    /**
     * Returns the entries of the new list whose id is absent from the old list, or for which
     * isDataChanged reports a difference. Entries missing from the new list are not reported.
     * Example: old ids [1, 2] and new ids [1, 2, 3], where only id 1 reports a change, give [1,
     * 3].
     */
    override fun getChangedServiceSettings(
        oldServiceSettingsList: List<ServiceSettings>,
        newServiceSettingsList: List<ServiceSettings>
    ): List<ServiceSettings> {
        val changedServiceSettings = mutableListOf<ServiceSettings>()
        newServiceSettingsList.forEach { newSettings ->
            val oldSettings = oldServiceSettingsList.firstOrNull { oldSettings -> oldSettings.id == newSettings.id }
            if (oldSettings == null || oldSettings.isDataChanged(newSettings)) changedServiceSettings.add(newSettings)
        }
        return changedServiceSettings
    }

    /**
     * Uses the same flag as the services list. Once synced, a DAO query reads the stored services
     * with notifications enabled; otherwise they are fetched.
     */
    override fun getServicesWithNotifications(): ApiResponse<List<ServiceModel>> =
        if (servicesListSynced) {
            ApiResponse(Response.success(getLocalServicesWithNotifications()))
        } else {
            getRemoteServicesWithNotifications()
        }

    private fun getLocalServicesWithNotifications() =
        database.getServiceDao().getSendNotificationsEnabled().map { it.toModel() }.sortedBy { it.sort }

    /**
     * Requests services with getServices(true) and overlays isAllowedNotifications from the push
     * options, matched by service code. Services without an option keep their value, as do all of
     * them when the options call fails. The result is sorted by sort and not stored. A failed
     * services request yields a successful empty list.
     */
    private fun getRemoteServicesWithNotifications(): ApiResponse<List<ServiceModel>> {
        val serviceDatabaseModelsResponse = servicesApi.getServices(true)
        val serviceDatabaseModels = serviceDatabaseModelsResponse.value?.map { it.toModel() } ?: emptyList()
        val servicePushOptions = pushManager.loadServicePushOptions().value ?: emptyList()
        val serviceModels = serviceDatabaseModels.toMutableList().onEach { service ->
            servicePushOptions.find { it.serviceCode == service.code }?.let { push ->
                service.isAllowedNotifications = push.isAllowed
            }
        }
        return if (serviceDatabaseModelsResponse.isSuccessful && serviceDatabaseModelsResponse.value != null) {
            ApiResponse(Response.success(serviceModels.toList().sortedBy { it.sort }))
        } else {
            ApiResponse(Response.success(emptyList()))
        }
    }

    /**
     * Set once banners are stored. While false, getServiceBanners goes to the network.
     */
    private var serviceBannersSynced: Boolean
        get() = database.preferences.getBoolean(SERVICE_BANNERS_SYNCED, false)
        set(value) = database.preferences.edit().putBoolean(SERVICE_BANNERS_SYNCED, value).apply()

    /**
     * As with settings, the flag drops first, so a failed refresh sends the next read to the
     * network.
     */
    private fun syncServiceBanners() {
        serviceBannersSynced = false
        getServiceBannersRemote()
    }

    override fun getServiceBanners(): ApiResponse<List<ServiceBanner>> =
        if (serviceBannersSynced) {
            ApiResponse(Response.success(getServiceBannersLocal()))
        } else {
            getServiceBannersRemote()
        }

    /**
     * Keeps banners whose isVisible is exactly true, then replaces the banner table and sets the
     * flag. The returned list keeps server order, while later local reads sort by sort.
     */
    private fun getServiceBannersRemote(): ApiResponse<List<ServiceBanner>> {
        val serviceBannersListResponse = servicesApi.getServiceBannersList()
        val serviceBannersList = if (serviceBannersListResponse.isSuccessful && serviceBannersListResponse.value != null) {
            serviceBannersListResponse.value!!
                .filter { it.isVisible == true }
                .map { it.toModel() }
        } else {
            return ApiResponse(serviceBannersListResponse.error)
        }

        database.getServiceBannerDao().apply {
            clear()
            updateAll(serviceBannersList.map { it.toEntity() })
        }
        serviceBannersSynced = true

        return ApiResponse(Response.success(serviceBannersList))
    }

    private fun getServiceBannersLocal(): List<ServiceBanner> =
        database.getServiceBannerDao().getAll().map { it.toModel() }.sortedBy { it.sort }

    /**
     * Shared by categories, services and services with notifications. Only
     * getServiceCategoriesRemote sets it to true.
     */
    private var servicesListSynced: Boolean
        get() = database.preferences.getBoolean(SERVICES_LIST_SYNCED, false)
        set(value) = database.preferences.edit().putBoolean(SERVICES_LIST_SYNCED, value).apply()

    /**
     * Refreshing the services list goes through the category request, because services are stored
     * from the categories' nested lists.
     */
    private fun syncServicesList() {
        servicesListSynced = false
        getServiceCategoriesRemote()
    }

    override fun getServiceCategories(): ApiResponse<List<ServiceCategory>> =
        if (servicesListSynced) {
            ApiResponse(Response.success(getServiceCategoriesLocal()))
        } else {
            getServiceCategoriesRemote()
        }

    /**
     * One category request fills two tables. addServiceModel collects each category's nested
     * services into one list keyed by service id. Both tables are then cleared and rewritten, and
     * the flag is set. Categories are returned as re-read from the table, sorted by sort. A failed
     * request returns its error and leaves the stored tables and the flag untouched.
     */
    private fun getServiceCategoriesRemote(): ApiResponse<List<ServiceCategory>> {
        val serviceCategoriesListResponse = servicesApi.getServiceCategoriesList()
        val serviceCategoriesList = if (serviceCategoriesListResponse.isSuccessful && serviceCategoriesListResponse.value != null) {
            serviceCategoriesListResponse.value!!.map { it.toModel() }
        } else {
            return ApiResponse(serviceCategoriesListResponse.error)
        }

        val allServices = mutableListOf<ServiceModel>()
        serviceCategoriesList.forEach { serviceCategory ->
            serviceCategory.services.forEach { service ->
                allServices.addServiceModel(service, serviceCategory)
            }
        }

        database.getServiceCategoryDao().apply {
            clear()
            updateAll(serviceCategoriesList.map { it.toEntity() })
        }
        database.getServiceDao().apply {
            clear()
            updateAll(allServices.map { it.toEntity() })
        }
        servicesListSynced = true

        return if (serviceCategoriesListResponse.isSuccessful && serviceCategoriesListResponse.value != null) {
            val categoriesLocal = database.getServiceCategoryDao().getAll().map { it.toModel() }.sortedBy { it.sort }
            ApiResponse(Response.success(categoriesLocal))
        } else {
            ApiResponse(serviceCategoriesListResponse.error)
        }
    }

    /**
     * Ensures the model's categoriesIds contain this category's id; a null category id adds
     * nothing. The list is assigned back onto the passed model. A service already collected under
     * the same id is updated from this model instead of being added again, so each id is collected
     * once. Example: service 5 under category 1, then category 2: the first pass adds it with id 1
     * present, and the second passes a model holding id 2 to update.
     */
    private fun MutableList<ServiceModel>.addServiceModel(
        serviceModel: ServiceModel,
        serviceCategory: ServiceCategory
    ) {
        val categoriesIds = serviceModel.categoriesIds.toMutableList()
        serviceCategory.id?.let { id ->
            if (id !in categoriesIds) {
                categoriesIds += id
            }
        }

        serviceModel.categoriesIds = categoriesIds
        val equalService = this.firstOrNull { it.id == serviceModel.id }
        if (equalService != null) {
            equalService.update(serviceModel)
        } else {
            this.add(serviceModel)
        }
    }

    private fun getServiceCategoriesLocal(): List<ServiceCategory> =
        database.getServiceCategoryDao().getAll().map { it.toModel() }.sortedBy { it.sort }

    private fun getServicesListLocal(): List<ServiceModel> =
        database.getServiceDao().getAll().map { it.toModel() }.sortedBy { it.sort }

    /**
     * Flattens each category's services from a fresh category request, in category order. It
     * stores nothing and leaves servicesListSynced alone, so every call goes to the network until
     * a category fetch has run. A failed request returns a successful empty list.
     */
    private fun getServicesListRemote(): ApiResponse<List<ServiceModel>> {
        val serviceCategoriesListResponse = servicesApi.getServiceCategoriesList()
        val serviceCategoriesList = if (serviceCategoriesListResponse.isSuccessful && serviceCategoriesListResponse.value != null) {
            serviceCategoriesListResponse.value!!
        } else {
            return ApiResponse(Response.success(emptyList()))
        }
        return ApiResponse(Response.success(serviceCategoriesList.flatMap { it.services }.map { it.toModel() }))
    }

    /**
     * Fetches favorites straight from the API without storing them. A failed request gives a
     * successful empty list.
     */
    private fun getServicesListFavorite(): ApiResponse<List<ServiceModel>> {
        val favoriteServicesListResponse = servicesApi.getFavoriteServicesList()
        val favoriteServicesList = if (favoriteServicesListResponse.isSuccessful && favoriteServicesListResponse.value != null) {
            favoriteServicesListResponse.value!!.map { it.toModel() }
        } else {
            return ApiResponse(Response.success(emptyList()))
        }
        return ApiResponse(Response.success(favoriteServicesList))
    }

    /**
     * Fetches popular services straight from the API without storing them. A failed request gives
     * a successful empty list.
     */
    private fun getServicesListPopular(): ApiResponse<List<ServiceModel>> {
        val popularServicesListResponse = servicesApi.getPopularServicesList()
        val popularServicesList = if (popularServicesListResponse.isSuccessful && popularServicesListResponse.value != null) {
            popularServicesListResponse.value!!.map { it.toModel() }
        } else {
            return ApiResponse(Response.success(emptyList()))
        }
        return ApiResponse(Response.success(popularServicesList))
    }

    override fun registerSettingsChangedListener(listener: ServicesSettingsChangeListener) {
        settingsChangeListeners.add(listener)
    }

    override fun unregisterSettingsChangedListener(listener: ServicesSettingsChangeListener) {
        settingsChangeListeners.remove(listener)
    }

    /**
     * Posts one task to the main thread that calls each listener in the list when it runs, so the
     * caller does not wait for the callbacks.
     */
    private fun triggerSettingsChangedListeners() {
        uiHandler.post {
            for (observer in settingsChangeListeners) {
                observer.onSettingsChanged()
            }
        }
    }

    /**
     * Set once contacts are stored. While false, getUsefulContacts goes to the network.
     */
    private var usefulContactsSynced: Boolean
        get() = database.preferences.getBoolean(USEFUL_CONTACTS_SYNCED, false)
        set(value) = database.preferences.edit().putBoolean(USEFUL_CONTACTS_SYNCED, value).apply()

    /**
     * The flag drops before the fetch, so a failed refresh leaves reads going to the network.
     */
    private fun syncUsefulContacts() {
        usefulContactsSynced = false
        getUsefulContactsRemote()
    }

    override fun getUsefulContacts(): ApiResponse<List<ServiceUsefulContact>> =
        if (usefulContactsSynced) {
            ApiResponse(Response.success(getUsefulContactsLocal()))
        } else {
            getUsefulContactsRemote()
        }

    /**
     * Keeps only contacts whose isVisible is exactly true, replaces the table and sets the flag.
     * The returned list keeps server order, while local reads sort by sort.
     */
    private fun getUsefulContactsRemote(): ApiResponse<List<ServiceUsefulContact>> {
        val usefulContactsBodies = servicesApi.getUsefulContacts()
        val usefulContacts = if (usefulContactsBodies.isSuccessful && usefulContactsBodies.value != null) {
            usefulContactsBodies.value!!
                .filter { it.isVisible == true }
                .map { it.toModel() }
        } else {
            return ApiResponse(usefulContactsBodies.error)
        }

        database.getServiceUsefulContactsDao().apply {
            clear()
            updateAll(usefulContacts.map { it.toEntity() })
        }
        usefulContactsSynced = true

        return ApiResponse(Response.success(usefulContacts))
    }

    private fun getUsefulContactsLocal(): List<ServiceUsefulContact> =
        database.getServiceUsefulContactsDao().getAll().map { it.toModel() }.sortedBy { it.sort }

    /**
     * Passed straight to staffApi; nothing is stored.
     */
    override fun getResponseAreas(): ApiResponse<List<ResponseArea>> = staffApi.getResponseAreas()

}
