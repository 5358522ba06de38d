/*
 * A search input row: its id follows the current text, so reassigning text also changes the id,
 * equals and hashCode.
 */
package com.teltenia.mcs.data_layer.model.attach_employee

import com.teltenia.mcs.presentation_layer.view_holder.AttachEmployeeVH

data class AttachEmployeeInput(
    var text: String?
) : AttachEmployeeItem {

    override val id: String?
        get() = text

    override val type: AttachEmployeeVH.Type
        get() = AttachEmployeeVH.Type.SEARCH_INPUT

}
