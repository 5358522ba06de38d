/*
 * Contract for fetching hot-line areas and the contacts of one area, chosen by its Long id, each
 * wrapped in ApiResponse.
 */
package com.teltenia.mcs.domain_layer.manager.labor_and_fire_safety_manager

import com.teltenia.mcs.data_layer.model.HotLineArea
import com.teltenia.mcs.data_layer.model.HotLineContact
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface LaborAndFireSafetyManager {

    fun getHotLineAreas(): ApiResponse<List<HotLineArea>>

    fun getHotLineContacts(areaId: Long): ApiResponse<List<HotLineContact>>
}
