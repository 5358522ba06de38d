package com.teltenia.mcs.presentation_layer.base.base_filters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltenia.mcs.data_layer.model.BaseFilter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The filters and result callback a {@link BaseFiltersFragment} is created with. Subclasses set
 * and read them both ways, as calls ({@code setFilters(filters)}) and as properties
 * ({@code this.filters = filters}), so they are declared in Java and implemented as functions.
 */
public interface BaseFiltersAccess<Filter extends BaseFilter> {
    @NonNull
    List<Filter> getFilters();

    void setFilters(@NonNull List<Filter> filters);

    @Nullable
    Function1<List<Filter>, Unit> getCallback();

    void setCallback(@Nullable Function1<List<Filter>, Unit> callback);
}
