/*
 * Screen states: Loading while the first page is fetched, Success carrying the request list, or
 * Error carrying a string resource ID.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.requests

import androidx.annotation.StringRes
import com.teltenia.mcs.data_layer.model.hardware_malfunction.MalfunctionRequest

sealed interface MalfunctionRequestsState{

    object Loading: MalfunctionRequestsState

    class Success(val data: List<MalfunctionRequest>): MalfunctionRequestsState

    class Error(@StringRes val error: Int): MalfunctionRequestsState
}
