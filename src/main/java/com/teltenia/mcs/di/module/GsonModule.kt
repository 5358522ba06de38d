/*
 * Configures one shared Gson.
 */
package com.teltenia.mcs.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class GsonModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Only Expose-annotated fields are mapped. Null fields are written out. Non-primitive map
        // keys become key-value arrays rather than toString strings.
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .serializeNulls()
            .enableComplexMapKeySerialization()
            .create()
    }
}
