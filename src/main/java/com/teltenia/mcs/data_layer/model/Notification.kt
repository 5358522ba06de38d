/*
 * Mutable notification record that compares by id, title, content and dateCreated.
 */
package com.teltenia.mcs.data_layer.model

import java.util.Calendar
import java.util.Objects

class Notification {
    var id = ""
    var title: String? = null
    var content: String? = null
    var calendarDate: Calendar? = null
    var dateCreated: Long? = null

    /**
     * calendarDate is left out, so two notifications that differ only there are equal; hashCode
     * hashes the same four fields to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Notification) return false
        return id == other.id && title == other.title
                && content == other.content && dateCreated == other.dateCreated
    }

    override fun hashCode(): Int {
        return Objects.hash(id, title, content, dateCreated)
    }
}
