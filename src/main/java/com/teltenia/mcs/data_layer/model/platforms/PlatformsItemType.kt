/*
 * Defines two row kinds whose ordinals PlatformsScreenItem uses as numeric item types, so
 * reordering them changes those numbers.
 */
package com.teltenia.mcs.data_layer.model.platforms

enum class PlatformsItemType {
    CONTACT_CLOSED,
    CONTACT_INFO
}
