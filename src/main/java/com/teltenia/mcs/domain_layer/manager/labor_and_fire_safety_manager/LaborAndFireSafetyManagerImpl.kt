/*
 * Fulfils LaborAndFireSafetyManager by passing each call straight to LaborAndFireSafetyApi and
 * returning its ApiResponse unchanged, with no caching or mapping.
 */
package com.teltenia.mcs.domain_layer.manager.labor_and_fire_safety_manager

import com.teltenia.mcs.data_layer.model.HotLineArea
import com.teltenia.mcs.data_layer.model.HotLineContact
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api.LaborAndFireSafetyApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

class LaborAndFireSafetyManagerImpl(
    private val database: Database,
    private val api: LaborAndFireSafetyApi,
) : LaborAndFireSafetyManager {

    override fun getHotLineAreas(): ApiResponse<List<HotLineArea>> {
        return api.loadAreas()
    }

    /**
     * areaId is forwarded untouched, with no check that it matches a loaded area.
     */
    override fun getHotLineContacts(areaId: Long): ApiResponse<List<HotLineContact>> {
        return api.loadContacts(areaId)
    }
}
