/*
 * Maps each block kind to a lowercase key string and back, so a key read from stored or received
 * data becomes a typed value, or null when no kind matches.
 */
package com.teltenia.mcs.data_layer.model.services

enum class ServiceBlockType {

    BANNERS,
    FAVORITE_AND_POPULAR,
    CATEGORIES,
    CONTACTS,
    EXPANDED_CATEGORIES;

    /**
     * Every entry needs its own branch here, because getType only recognises kinds whose key is
     * listed below.
     */
    val keyString: String
        get() = when (this) {
            BANNERS -> "banners"
            FAVORITE_AND_POPULAR -> "favorite_and_popular"
            CATEGORIES -> "categories"
            CONTACTS -> "contacts"
            EXPANDED_CATEGORIES -> "expanded_categories"
        }

    companion object {

        /**
         * Compares the key against each kind in order and returns null for a null or unknown key,
         * such as "Banners" with a capital letter.
         */
        fun getType(key: String?): ServiceBlockType? {
            return when {
                BANNERS.keyString == key ->
                    BANNERS
                FAVORITE_AND_POPULAR.keyString == key ->
                    FAVORITE_AND_POPULAR
                CATEGORIES.keyString == key ->
                    CATEGORIES
                CONTACTS.keyString == key ->
                    CONTACTS
                EXPANDED_CATEGORIES.keyString == key ->
                    EXPANDED_CATEGORIES
                else -> null
            }
        }
    }
}
