/*
 * A "more" button row in the attach-employee list: its id is the button text, which may be null,
 * and its view type is MORE_BUTTON.
 */
package com.teltenia.mcs.data_layer.model.attach_employee

import com.teltenia.mcs.presentation_layer.view_holder.AttachEmployeeVH

data class AttachEmployeeMoreButton(
    val text: String?
) : AttachEmployeeItem {

    override val id: String?
        get() = text

    override val type: AttachEmployeeVH.Type
        get() = AttachEmployeeVH.Type.MORE_BUTTON

}
