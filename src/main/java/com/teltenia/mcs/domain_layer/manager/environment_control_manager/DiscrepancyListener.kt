/*
 * Callback that receives a discrepancy model when one is changed or newly created.
 */
package com.teltenia.mcs.domain_layer.manager.environment_control_manager

import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel

interface DiscrepancyListener {
    fun onDiscrepancyChanged(item: DiscrepancyModel)

    fun onDiscrepancyCreate(item: DiscrepancyModel)
}
