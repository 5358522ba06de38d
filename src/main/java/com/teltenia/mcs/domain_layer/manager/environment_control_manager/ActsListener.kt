/*
 * Callback for an act model that has been changed or newly created.
 */
package com.teltenia.mcs.domain_layer.manager.environment_control_manager

import com.teltenia.mcs.data_layer.model.environmental_control.ActModel

interface ActsListener {
    fun onActChanged(act: ActModel)

    fun onActCreate(act: ActModel)
}
