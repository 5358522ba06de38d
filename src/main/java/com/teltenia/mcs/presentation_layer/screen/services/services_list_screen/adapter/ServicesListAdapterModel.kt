/*
 * Models each row of the services list as a sealed set of row types, where every row reports an
 * integer view type and a string identity. The companion's type constants let a list adapter pick
 * a layout per row, and itemId lets it tell whether two rows stand for the same entry. Rows built
 * from whole lists use fixed ids, so their identity does not depend on their data.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter

import com.teltenia.mcs.data_layer.enums.services.ServiceHeaderButtonType
import com.teltenia.mcs.data_layer.model.services.model.ServiceBanner
import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.model.services.model.ServiceUsefulContact

sealed class ServicesListAdapterModel {

    /**
     * Each subclass returns one companion constant, from 0 to 8, and no two subclasses share a
     * value.
     */
    abstract val itemType : Int
    /**
     * Ids come from the row's data where it has any, such as the service id or the header title,
     * and otherwise from a fixed private constant.
     */
    abstract val itemId : String

    companion object {
        const val SERVICE_TYPE = 0
        const val HEADER_TYPE = 1
        const val HEADER_BUTTON_TYPE = 2
        const val CATEGORY_HEADER_TYPE = 3
        const val CATEGORIES_TYPE = 4
        const val BANNERS_TYPE = 5
        const val FAVORITE_POPULAR_TYPE = 6
        const val MAIN_BUTTONS_TYPE = 7
        const val USEFUL_CONTACTS_TYPE = 8


        /**
         * These ids stay the same whatever list a row carries.
         */
        private const val CATEGORIES_ITEM_ID = "categoriesItem"
        private const val BANNERS_ID = "banners"
        private const val FAVORITE_POPULAR_ITEM_ID = "favoritePopularItem"
        private const val MAIN_BUTTONS_ID = "mainButtons"
        private const val CATEGORIES_BUTTON_ID = "categoriesButton"
        private const val USEFUL_CONTACTS_ITEM_ID = "usefulContactsItem"
    }

    data class ServiceItem(
        val service: ServiceModel
    ) : ServicesListAdapterModel() {
        override val itemType: Int
            get() = SERVICE_TYPE

        override val itemId: String
            get() = service.id.toString()
    }

    /**
     * A null title gives the id "", so two untitled headers get the same id.
     */
    data class HeaderItem(val title: String?) : ServicesListAdapterModel() {
        override val itemType: Int
            get() = HEADER_TYPE

        override val itemId: String
            get() = title ?: ""
    }

    /**
     * The id is the enum constant's name, so each button type gets its own id.
     */
    data class CategoriesButtonItem(val type: ServiceHeaderButtonType) : ServicesListAdapterModel() {
        override val itemType: Int
            get() = HEADER_BUTTON_TYPE

        override val itemId: String
            get() = type.name
    }

    data class CategoryHeaderItem(val title: String?) : ServicesListAdapterModel() {
        override val itemType: Int
            get() = CATEGORY_HEADER_TYPE

        override val itemId: String
            get() = title ?: ""
    }

    data class CategoriesItem(val data: List<ServiceCategory>) : ServicesListAdapterModel() {
        override val itemType: Int
            get() = CATEGORIES_TYPE

        override val itemId: String
            get() = CATEGORIES_ITEM_ID
    }

    data class BannersItem(val data: List<ServiceBanner>) : ServicesListAdapterModel() {
        override val itemType: Int
            get() = BANNERS_TYPE

        override val itemId: String
            get() = BANNERS_ID
    }

    /**
     * Favorite and popular services travel together in one row under a single id.
     */
    data class FavoritePopularItem(val favoriteData: List<ServiceModel>, val popularData: List<ServiceModel>) : ServicesListAdapterModel() {
        override val itemType: Int
            get() = FAVORITE_POPULAR_TYPE

        override val itemId: String
            get() = FAVORITE_POPULAR_ITEM_ID
    }

    /**
     * Declared as an object because it carries no data, so every use is the same instance.
     */
    object MainButtonsItem : ServicesListAdapterModel() {
        override val itemType: Int
            get() = MAIN_BUTTONS_TYPE

        override val itemId: String
            get() = MAIN_BUTTONS_ID
    }

    data class UsefulContactsItem(val data: List<ServiceUsefulContact>) : ServicesListAdapterModel() {
        override val itemType: Int
            get() = USEFUL_CONTACTS_TYPE

        override val itemId: String
            get() = USEFUL_CONTACTS_ITEM_ID
    }
}
