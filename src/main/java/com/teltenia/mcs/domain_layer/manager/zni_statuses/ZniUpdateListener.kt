/*
 * Callback receiving an item's updated model after ZniStatusesManagerImpl records a rating.
 */
package com.teltenia.mcs.domain_layer.manager.zni_statuses

import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel

interface ZniUpdateListener {
    fun updateZniStatus(zniModel: ZniModel)
}
