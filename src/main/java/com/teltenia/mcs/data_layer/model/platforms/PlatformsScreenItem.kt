/*
 * Models platforms-screen rows as a sealed hierarchy: a platform row with its contacts and open
 * state, and one row per contact.
 */
package com.teltenia.mcs.data_layer.model.platforms

sealed class PlatformsScreenItem {
    abstract val itemType: Int
    abstract val itemId: Any

    data class PlatformContactsClosedItem(
        val platformId: Int,
        val title: String,
        val contactPersons: List<ContactPerson>?,
        val isContainerOpen: Boolean,
        val isLastItem: Boolean,
    ) : PlatformsScreenItem() {
        override val itemType = PlatformsItemType.CONTACT_CLOSED.ordinal
        /**
         * Keyed by title, so platforms with equal titles share an itemId.
         */
        override val itemId = title
    }

    data class PlatformContactInfoItem(
        val contactPerson: ContactPerson
    ) : PlatformsScreenItem() {
        override val itemType = PlatformsItemType.CONTACT_INFO.ordinal
        /**
         * Keyed by the whole contact, so two keys are equal only when every field matches.
         */
        override val itemId = contactPerson
    }
}
