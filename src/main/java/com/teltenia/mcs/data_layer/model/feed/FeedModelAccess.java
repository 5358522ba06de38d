package com.teltenia.mcs.data_layer.model.feed;

import androidx.annotation.Nullable;

import com.teltenia.mcs.data_layer.enums.FeedType;

/**
 * The id and type of a {@link FeedModel}. Callers read them both ways, as calls
 * ({@code model.getId()}) and as properties ({@code preview.id}), so they are declared in Java
 * and implemented as functions.
 */
public interface FeedModelAccess {
    @Nullable
    String getId();

    FeedType getType();
}
