/*
 * The three states the presenter sends to MalfunctionRequestDetailView; only Success carries data,
 * the loaded MalfunctionRequest.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.request_detail

import com.teltenia.mcs.data_layer.model.hardware_malfunction.MalfunctionRequest

sealed interface MalfunctionRequestDetailState {

    object Loading : MalfunctionRequestDetailState

    class Success(
        val data: MalfunctionRequest
    ) : MalfunctionRequestDetailState

    object Error : MalfunctionRequestDetailState
}
