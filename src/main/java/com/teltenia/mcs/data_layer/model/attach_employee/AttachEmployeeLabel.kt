/*
 * A label row whose id is its text; it differs from a gray label with the same text only by type
 * and class.
 */
package com.teltenia.mcs.data_layer.model.attach_employee

import com.teltenia.mcs.presentation_layer.view_holder.AttachEmployeeVH

data class AttachEmployeeLabel(
    val label: String?,
): AttachEmployeeItem {

    override val id: String?
        get() = label

    override val type: AttachEmployeeVH.Type
        get() = AttachEmployeeVH.Type.LABEL

}
