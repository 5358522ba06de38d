/*
 * Single-method callback that receives the PPE request model that changed.
 */
package com.teltenia.mcs.domain_layer.manager.ppe_manager

import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel

fun interface PPERequestChangeListener {
    fun onPpeRequestChanged(ppeRequestModel: PPERequestModel)
}
