/*
 * Holds the state of a service list screen: the categories, the services and the filter now
 * applied. On construction it builds two selection maps, one for categories and one for first
 * letters of service names, and picks a starting filter. The public methods reset or replace one
 * of these maps and then wrap it in a new ServiceFilter, which getServiceFilter returns. Each
 * filter takes the map as it stands when the filter is made, so a map must be cleared or replaced
 * before its filter is built.
 */
package com.teltenia.mcs.data_layer.model.services

import com.teltenia.mcs.data_layer.enums.services.ServiceFilter
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterAlphabet
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterCategories
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterType
import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel

class ServiceListScreenData(
    private val serviceCategoriesList: List<ServiceCategory> = emptyList(),
    private var servicesList: List<ServiceModel> = listOf(),
    private val pickedCategoryId: Long? = null
) {

    /**
     * Built once from the starting list. It is not rebuilt when services change later.
     */
    private var serviceFirstLettersFilterMap =
        getServiceFirstLettersFilterMap(servicesList)
    private var categoriesFilterMap =
        getCategoriesFilterMap(serviceCategoriesList, pickedCategoryId)
    /**
     * Starts as a category selection whenever an id was given, even if no category has that id.
     */
    private var serviceFilter: ServiceFilter = if(pickedCategoryId != null)
                ServiceFilterCategories.Categories(categoriesFilterMap)
            else
                ServiceFilterCategories.All(categoriesFilterMap)

    /**
     * Clears both maps whatever type is chosen, so switching between name and category filtering
     * never keeps old selections.
     */
    fun changeFilterType(serviceFilterType: ServiceFilterType) {
        clearSelectedCategories()
        clearSelectedFirstLetters()
        when (serviceFilterType) {
            ServiceFilterType.CATEGORY -> ServiceFilterCategories.All(categoriesFilterMap)
            ServiceFilterType.NAME -> ServiceFilterAlphabet.All(serviceFirstLettersFilterMap)
        }.also { serviceFilter = it }
    }

    fun filterPickCategoryAll() {
        clearSelectedCategories()
        serviceFilter = ServiceFilterCategories.All(categoriesFilterMap)
    }

    fun filterFavoriteCategories() {
        clearSelectedCategories()
        serviceFilter = ServiceFilterCategories.Favorite(categoriesFilterMap)
    }

    /**
     * Keeps the caller's map, so later clears reset its keys rather than the keys built at
     * construction.
     */
    fun filterPickCategories(categoriesMap: Map<ServiceCategory, Boolean>) {
        categoriesFilterMap = categoriesMap
        serviceFilter = ServiceFilterCategories.Categories(categoriesMap)
    }

    fun filterPickLettersAll() {
        clearSelectedFirstLetters()
        serviceFilter = ServiceFilterAlphabet.All(serviceFirstLettersFilterMap)
    }

    /**
     * Stores the caller's map, so a later clear resets these letters.
     */
    fun filtersPickLetters(lettersMap: Map<Char, Boolean>) {
        serviceFirstLettersFilterMap = lettersMap
        serviceFilter = ServiceFilterAlphabet.Letters(lettersMap)
    }

    fun getServicesList(): List<ServiceModel> = servicesList

    /**
     * Replaces the first service whose id matches. With no match the list is copied but left
     * unchanged.
     */
    fun updateServiceList(serviceModel: ServiceModel) {
        servicesList = servicesList.toMutableList().apply {
            val index = indexOfFirst {
                it.id == serviceModel.id
            }
            if (index >= 0)
                set(index, serviceModel)
        }
    }

    fun getServiceFilter(): ServiceFilter = serviceFilter

    /**
     * Returns false when no category has the picked id, when the id is null, or when that category
     * is not marked as selected.
     */
    fun categoriesMapContainsPickedId():Boolean {
        val serviceCategory = serviceCategoriesList.find { it.id == pickedCategoryId}
        return categoriesFilterMap[serviceCategory] == true
    }

    /**
     * Marks only the category whose id equals the picked id. With categories of ids 3 and 5 and
     * picked id 5, the result is {3: false, 5: true}.
     */
    private fun getCategoriesFilterMap(
        serviceCategoriesList: List<ServiceCategory>,
        pickedCategoryId: Long? = null
    ): Map<ServiceCategory, Boolean> =
        buildMap {
            serviceCategoriesList.forEach {
                // When the same category appears twice, the first entry stays and later ones are
                // skipped.
                if (!containsKey(it))
                    put(it, pickedCategoryId == it.id)
            }
        }

    /**
     * Collects each distinct non-null first letter with the value false. Services without a first
     * letter add no key.
     */
    private fun getServiceFirstLettersFilterMap(
        servicesList: List<ServiceModel>
    ): Map<Char, Boolean> {
        return buildMap {
            // The result is passed through toSortedMap below, so the final order of letters comes
            // from that call.
            val sortedServices = servicesList.sortedBy { service ->
                service.nameFirstLetter
            }
            sortedServices.forEach { service ->
                service.nameFirstLetter?.let { char ->
                    if (!containsKey(char))
                        put(char, false)
                }
            }
        }.toSortedMap()
    }

    /**
     * Keeps every key and sets each value to false. buildMap keeps insertion order, so the order
     * of the keys is preserved.
     */
    private fun clearSelectedCategories() {
        categoriesFilterMap = buildMap {
            categoriesFilterMap.keys.forEach { category ->
                put(category, false)
            }
        }
    }

    /**
     * The rebuilt map copies the keys in their sorted order, so the letter order holds after a
     * reset.
     */
    private fun clearSelectedFirstLetters() {
        serviceFirstLettersFilterMap = buildMap {
            serviceFirstLettersFilterMap.keys.forEach { char ->
                put(char, false)
            }
        }
    }
}
