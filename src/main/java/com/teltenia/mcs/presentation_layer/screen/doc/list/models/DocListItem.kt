/*
 * Sealed set of row kinds for a document list: task info, document body, section title, and a
 * pagination marker that is a single shared object.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.list.models

import com.teltenia.mcs.data_layer.model.doc.DocTaskItem
import com.teltenia.mcs.data_layer.model.doc.NewDocTaskBodyModel

sealed class DocListItem{
    /**
     * Each subclass computes id from the clock on every read instead of storing it, and since id
     * is not a constructor property, data-class equals and hashCode ignore it.
     */
    abstract val id: String

    data class DocInfo(val data: DocTaskItem):DocListItem(){
        override val id get() = System.currentTimeMillis().toString()
    }

    data class Doc(val body: NewDocTaskBodyModel):DocListItem(){
        override val id get() = System.currentTimeMillis().toString()
    }

    data class Title(val title: String):DocListItem(){
        override val id get() = System.currentTimeMillis().toString()
    }

    object PaginationItem : DocListItem() {
        override val id get() = System.currentTimeMillis().toString()
    }
}
