package com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.teltenia.mcs.data_layer.model.services.body.ResponseArea;
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse;

import java.util.List;

/**
 * The filters and response areas of a {@link HardwareMalfunctionManager}. Callers read them both
 * ways, as calls ({@code getMalfunctionFilter()}) and as properties ({@code malfunctionFilter}),
 * so they are declared in Java and implemented as functions.
 */
public interface HardwareMalfunctionManagerAccess {
    @NonNull
    LiveData<MalfunctionFilter> getMalfunctionFilter();

    @NonNull
    LiveData<MalfunctionFilter> getMalfunctionFilterNew();

    @NonNull
    ApiResponse<List<ResponseArea>> getResponseAreas();
}
