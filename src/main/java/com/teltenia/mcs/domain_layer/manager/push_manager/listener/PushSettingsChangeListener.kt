/*
 * Callback interface telling a listener that one service's settings changed.
 */
package com.teltenia.mcs.domain_layer.manager.push_manager.listener

import com.teltenia.mcs.data_layer.model.services.model.ServiceModel

interface PushSettingsChangeListener {

    fun onSettingsChanged(service: ServiceModel)

}
