/*
 * Records one feed search, a text paired with a feed tab, along with its table name and column
 * keys. create builds it with a time stamp. Equality and hashing look only at text and tab, so
 * repeats of one search compare equal however and whenever they were made.
 */
package com.teltenia.mcs.data_layer.entity

import com.teltenia.mcs.data_layer.enums.FeedTabType

import java.util.Objects

/**
 * Поисковый запрос ленты
 */
class FeedSearchRequest{
    /**
     * Компоненты:
     * - текст поиска
     * - [FeedTabType]
     */
    var id:String = ""

    var text                =  ""

    var tabType             =  ""

    var dataCreated         = 0L


    companion object{
        const val TABLE_NAME: String = "feedSearchRequests"
        const val ID: String = "id"
        const val TEXT: String = "text"
        const val TAB_TYPE: String = "tabType"
        const val DATE_CREATED: String = "dateCreated"

        fun create(text: String, tabType: FeedTabType): FeedSearchRequest {
            val feedSearchRequest                                   = FeedSearchRequest()

            // The id is the text with the tab's key appended directly, so one text on one tab
            // always yields the same id.
            feedSearchRequest.id                                    = text + tabType.getStringKey()
            feedSearchRequest.text                                  = text
            feedSearchRequest.tabType                               = tabType.getStringKey()
            feedSearchRequest.dataCreated                           = System.currentTimeMillis()

            return feedSearchRequest
        }
    }

    override fun equals(other: Any?):             Boolean {
        if (other !is FeedSearchRequest)                    return false

        val feedLike                = other
        return (this.text           ==      feedLike.text &&
                this.tabType        ==      feedLike.tabType)

    }

    override fun hashCode(): Int {
        return Objects.hash(text, tabType)
    }

    /**
     * Turns the stored key back into a FeedTabType through FeedTabType.getType.
     */
    fun getFeedTabType(): FeedTabType{
        return FeedTabType.getType(tabType)
    }
}
