package com.teltenia.mcs.data_layer.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The derived names and image of a {@link Person}. Callers read them both ways, as calls
 * ({@code employee.getFullName()}) and as properties ({@code author.fullName}), so they are
 * declared in Java and implemented as functions.
 */
public interface PersonAccess {
    @NonNull
    String getFullName();

    @NonNull
    String getShortName();

    @NonNull
    String getNameSurname();

    @Nullable
    String getFullImageUrl();
}
