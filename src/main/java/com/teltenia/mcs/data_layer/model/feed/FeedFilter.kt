/*
 * Mutable holder of four filter-item lists, each starting empty rather than null.
 */
package com.teltenia.mcs.data_layer.model.feed

class FeedFilter {
    var companyNews: List<FilterItem> = emptyList()
    var destinations: List<FilterItem> = emptyList()
    var communities: List<FilterItem> = emptyList()
    var blogs: List<FilterItem> = emptyList()
}
