/*
 * Contract for feed items whose favorite flag can be set and read.
 */
package com.teltenia.mcs.data_layer.model.feed

interface FeedFavoriteable {
    fun setFavorite(isFavorite: Boolean)
    fun isFavorite(): Boolean
}
