package com.teltenia.mcs.data_layer.model.attach_employee

import com.teltenia.mcs.presentation_layer.view_holder.AttachEmployeeVH

/**
 * The shared shape of attach-employee list rows: a nullable id plus the view type that selects the
 * AttachEmployeeVH layout.
 */
interface AttachEmployeeItem {

    val id: String?
    val type: AttachEmployeeVH.Type

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

}
