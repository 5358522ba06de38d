/*
 * A gray label row in the attach-employee list: its id is the label text, which may be null, and
 * its view type is GRAY_LABEL.
 */
package com.teltenia.mcs.data_layer.model.attach_employee

import com.teltenia.mcs.presentation_layer.view_holder.AttachEmployeeVH

data class AttachEmployeeGrayLabel(
    val label: String?,
): AttachEmployeeItem {

    override val id: String?
        get() = label

    override val type: AttachEmployeeVH.Type
        get() = AttachEmployeeVH.Type.GRAY_LABEL

}
