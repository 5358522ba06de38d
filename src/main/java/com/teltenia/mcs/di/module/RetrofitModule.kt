/*
 * Supplies eight singleton Retrofit builders, one per Dagger qualifier. They are configured the
 * same way except for the OkHttpClient each one carries, and each pairs a Gson converter built
 * from the shared Gson with the ApiResponseAdapter call adapter factory. Gson and the qualified
 * clients come from the included GsonModule and HttpClientModule. No builder sets a base URL, so
 * whoever injects one must call baseUrl before build, or Retrofit throws IllegalStateException.
 * Because each provider is @Singleton, every consumer of one qualifier receives the same builder
 * object.
 */
package com.teltenia.mcs.di.module

import com.google.gson.Gson
import com.teltenia.mcs.di.qualifier.CheckUpdatesHttpClient
import com.teltenia.mcs.di.qualifier.CheckUpdatesRetrofitBuilder
import com.teltenia.mcs.di.qualifier.DefaultHttpClient
import com.teltenia.mcs.di.qualifier.DefaultRetrofitBuilder
import com.teltenia.mcs.di.qualifier.EventHttpClient
import com.teltenia.mcs.di.qualifier.EventRetrofitBuilder
import com.teltenia.mcs.di.qualifier.HardwareMalfunctionHttpClient
import com.teltenia.mcs.di.qualifier.HardwareMalfunctionRetrofitBuilder
import com.teltenia.mcs.di.qualifier.QrInspectionHttpClient
import com.teltenia.mcs.di.qualifier.QrInspectionRetrofitBuilder
import com.teltenia.mcs.di.qualifier.QrWorkHttpClient
import com.teltenia.mcs.di.qualifier.QrWorkRetrofitBuilder
import com.teltenia.mcs.di.qualifier.StaffHttpClient
import com.teltenia.mcs.di.qualifier.StaffRetrofitBuilder
import com.teltenia.mcs.di.qualifier.ZniHttpClient
import com.teltenia.mcs.di.qualifier.ZniRetrofitBuilder
import com.teltenia.mcs.domain_layer.network.adapter.ApiResponseAdapter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [GsonModule::class, HttpClientModule::class])
class RetrofitModule {

    @DefaultRetrofitBuilder
    @Provides
    @Singleton
    fun provideDefaultRetrofitBuilder(
        gson: Gson,
        @DefaultHttpClient httpClient: OkHttpClient
    ): Retrofit.Builder {
        // Converter factories are consulted in the order they were added, and GsonConverterFactory
        // accepts any type, so a converter a consumer adds to this builder afterwards is never
        // reached for request or response bodies.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ApiResponseAdapter.Factory())
            .client(httpClient)
    }

    /**
     * The setup matches the default builder, and only the client differs, so any per-service
     * behaviour lives in that client.
     */
    @ZniRetrofitBuilder
    @Provides
    @Singleton
    fun provideZniRetrofitBuilder(
        gson: Gson,
        @ZniHttpClient httpClient: OkHttpClient
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ApiResponseAdapter.Factory())
            .client(httpClient)
    }

    @QrInspectionRetrofitBuilder
    @Provides
    @Singleton
    fun provideInspectionRetrofitBuilder(
        gson: Gson,
        @QrInspectionHttpClient httpClient: OkHttpClient
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ApiResponseAdapter.Factory())
            .client(httpClient)
    }

    @QrWorkRetrofitBuilder
    @Provides
    @Singleton
    fun provideQrWorkRetrofitBuilder(
        gson: Gson,
        @QrWorkHttpClient httpClient: OkHttpClient
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ApiResponseAdapter.Factory())
            .client(httpClient)
    }

    @HardwareMalfunctionRetrofitBuilder
    @Provides
    @Singleton
    fun provideHardwareMalfunctionRetrofitBuilder(
        gson: Gson,
        @HardwareMalfunctionHttpClient httpClient: OkHttpClient
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ApiResponseAdapter.Factory())
            .client(httpClient)
    }

    /**
     * This one uses an expression body, but it returns the same builder shape as the block-bodied
     * providers above.
     */
    @CheckUpdatesRetrofitBuilder
    @Provides
    @Singleton
    fun provideCheckUpdateRetrofitBuilder(
        gson: Gson,
        @CheckUpdatesHttpClient httpClient: OkHttpClient
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(ApiResponseAdapter.Factory())
        .client(httpClient)

    @EventRetrofitBuilder
    @Provides
    @Singleton
    fun provideEventRetrofitBuilder(
        gson: Gson,
        @EventHttpClient httpClient: OkHttpClient
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(ApiResponseAdapter.Factory())
        .client(httpClient)

    /**
     * This is the last of the eight. Adding another service means adding a new builder qualifier,
     * and it needs a matching qualified OkHttpClient binding.
     */
    @StaffRetrofitBuilder
    @Provides
    @Singleton
    fun provideStaffRetrofitBuilder(
        gson: Gson,
        @StaffHttpClient httpClient: OkHttpClient
    ): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(ApiResponseAdapter.Factory())
        .client(httpClient)
}
