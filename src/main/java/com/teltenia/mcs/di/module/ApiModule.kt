/*
 * Turns Retrofit service interfaces into Dagger bindings, so that callers can inject typed HTTP
 * clients. Each API provider takes a Retrofit instance chosen by a qualifier and calls create on
 * it. The qualified Retrofit instances are also built here, from qualified builders, and each gets
 * its own base URL. Most APIs share the BaseRetrofit binding. A few get a dedicated instance,
 * because they need another host, another path root or their own builder configuration.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.di.qualifier.BaseRetrofit
import com.teltenia.mcs.di.qualifier.BlitzRetrofit
import com.teltenia.mcs.di.qualifier.CheckUpdatesRetrofit
import com.teltenia.mcs.di.qualifier.CheckUpdatesRetrofitBuilder
import com.teltenia.mcs.di.qualifier.DefaultRetrofitBuilder
import com.teltenia.mcs.di.qualifier.EventRetrofit
import com.teltenia.mcs.di.qualifier.EventRetrofitBuilder
import com.teltenia.mcs.di.qualifier.HardwareMalfunctionRetrofit
import com.teltenia.mcs.di.qualifier.HardwareMalfunctionRetrofitBuilder
import com.teltenia.mcs.di.qualifier.LandingRetrofit
import com.teltenia.mcs.di.qualifier.QrInspectionRetrofit
import com.teltenia.mcs.di.qualifier.QrInspectionRetrofitBuilder
import com.teltenia.mcs.di.qualifier.QrWorkRetrofit
import com.teltenia.mcs.di.qualifier.QrWorkRetrofitBuilder
import com.teltenia.mcs.di.qualifier.StaffRetrofit
import com.teltenia.mcs.di.qualifier.StaffRetrofitBuilder
import com.teltenia.mcs.di.qualifier.ZniRetrofit
import com.teltenia.mcs.di.qualifier.ZniRetrofitBuilder
import com.teltenia.mcs.domain_layer.network.api.AiApi
import com.teltenia.mcs.domain_layer.network.api.AlertServiceApi
import com.teltenia.mcs.domain_layer.network.api.BankIdeaApi
import com.teltenia.mcs.domain_layer.network.api.BlitzApi
import com.teltenia.mcs.domain_layer.network.api.BusinessTripsApi
import com.teltenia.mcs.domain_layer.network.api.CertificatesApi
import com.teltenia.mcs.domain_layer.network.api.DocApi
import com.teltenia.mcs.domain_layer.network.api.EmployeeApi
import com.teltenia.mcs.domain_layer.network.api.EmployeeServiceApi
import com.teltenia.mcs.domain_layer.network.api.EnvironmentControlApi
import com.teltenia.mcs.domain_layer.network.api.EventApi
import com.teltenia.mcs.domain_layer.network.api.FeedApi
import com.teltenia.mcs.domain_layer.network.api.FeedbackApi
import com.teltenia.mcs.domain_layer.network.api.FoodApi
import com.teltenia.mcs.domain_layer.network.api.HardwareMalfunctionApi
import com.teltenia.mcs.domain_layer.network.api.HazardStatementApi
import com.teltenia.mcs.domain_layer.network.api.HrConsultationsApi
import com.teltenia.mcs.domain_layer.network.api.LaborAndFireSafetyApi
import com.teltenia.mcs.domain_layer.network.api.MainApi
import com.teltenia.mcs.domain_layer.network.api.PushApi
import com.teltenia.mcs.domain_layer.network.api.QrInspectionApi
import com.teltenia.mcs.domain_layer.network.api.QrWorkApi
import com.teltenia.mcs.domain_layer.network.api.ReleaseNotesApi
import com.teltenia.mcs.domain_layer.network.api.ServicesApi
import com.teltenia.mcs.domain_layer.network.api.StaffApi
import com.teltenia.mcs.domain_layer.network.api.SurveyApi
import com.teltenia.mcs.domain_layer.network.api.UpdatesApi
import com.teltenia.mcs.domain_layer.network.api.UsefulLinksApi
import com.teltenia.mcs.domain_layer.network.api.UserApi
import com.teltenia.mcs.domain_layer.network.api.VacationApi
import com.teltenia.mcs.domain_layer.network.api.VaccinationApi
import com.teltenia.mcs.domain_layer.network.api.WorkplacesBookingApi
import com.teltenia.mcs.domain_layer.network.api.ZniStatusesApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * The includes entry adds RetrofitModule to any component that installs this module. The qualified
 * Retrofit.Builder parameters of the build methods below are looked up from there.
 */
@Module(includes = [RetrofitModule::class])
class ApiModule {

    @Singleton
    @Provides
    fun provideMainApi(@BaseRetrofit retrofit: Retrofit): MainApi = retrofit.create(MainApi::class.java)

    @Singleton
    @Provides
    fun provideUserApi(@BaseRetrofit retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    @Singleton
    @Provides
    fun providePushApi(@BaseRetrofit retrofit: Retrofit): PushApi = retrofit.create(PushApi::class.java)

    /**
     * Release notes take the Landing instance, whose base URL is the host root without the api
     * segment. Relative paths in ReleaseNotesApi therefore resolve from the root.
     */
    @Singleton
    @Provides
    fun provideReleaseNotesApi(@LandingRetrofit retrofit: Retrofit): ReleaseNotesApi =
        retrofit.create(ReleaseNotesApi::class.java)

    @Singleton
    @Provides
    fun provideFeedApi(@BaseRetrofit retrofit: Retrofit): FeedApi = retrofit.create(FeedApi::class.java)

    @Singleton
    @Provides
    fun provideEmployeeApi(@BaseRetrofit retrofit: Retrofit): EmployeeApi = retrofit.create(EmployeeApi::class.java)

    @Singleton
    @Provides
    fun provideEmployeeServiceApi(@BaseRetrofit retrofit: Retrofit): EmployeeServiceApi =
        retrofit.create(EmployeeServiceApi::class.java)

    @Singleton
    @Provides
    fun provideVacationApi(@BaseRetrofit retrofit: Retrofit): VacationApi = retrofit.create(VacationApi::class.java)

    @Singleton
    @Provides
    fun provideHazardStatementApi(@BaseRetrofit retrofit: Retrofit): HazardStatementApi =
        retrofit.create(HazardStatementApi::class.java)

    @Singleton
    @Provides
    fun provideLaborAndFireSafetyApi(@BaseRetrofit retrofit: Retrofit): LaborAndFireSafetyApi =
        retrofit.create(LaborAndFireSafetyApi::class.java)

    @Singleton
    @Provides
    fun provideBankIdeaApi(@BaseRetrofit retrofit: Retrofit): BankIdeaApi = retrofit.create(BankIdeaApi::class.java)

    @Singleton
    @Provides
    fun provideSurveyApi(@BaseRetrofit retrofit: Retrofit): SurveyApi = retrofit.create(SurveyApi::class.java)

    /**
     * Blitz is the only API served from the auth host. Its Retrofit shares the default builder but
     * has its own path root.
     */
    @Singleton
    @Provides
    fun provideBlitzApi(@BlitzRetrofit retrofit: Retrofit): BlitzApi = retrofit.create(BlitzApi::class.java)

    @Singleton
    @Provides
    fun provideFeedbackApi(@BaseRetrofit retrofit: Retrofit): FeedbackApi = retrofit.create(FeedbackApi::class.java)

    @Singleton
    @Provides
    fun provideUsefulLinksApi(@BaseRetrofit retrofit: Retrofit): UsefulLinksApi = retrofit.create(UsefulLinksApi::class.java)

    @Singleton
    @Provides
    fun provideBusinessTripsApi(@BaseRetrofit retrofit: Retrofit): BusinessTripsApi = retrofit.create(BusinessTripsApi::class.java)

    @Singleton
    @Provides
    fun provideCertificatesApi(@BaseRetrofit retrofit: Retrofit): CertificatesApi = retrofit.create(CertificatesApi::class.java)

    @Singleton
    @Provides
    fun provideHrConsultationApi(@BaseRetrofit retrofit: Retrofit): HrConsultationsApi = retrofit.create(HrConsultationsApi::class.java)

    @Singleton
    @Provides
    fun provideWorkplacesBookingApi(@BaseRetrofit retrofit: Retrofit): WorkplacesBookingApi = retrofit.create(WorkplacesBookingApi::class.java)

    @Singleton
    @Provides
    fun provideVaccinationApi(@BaseRetrofit retrofit: Retrofit): VaccinationApi = retrofit.create(VaccinationApi::class.java)

    /**
     * ZniRetrofit has the same base URL as BaseRetrofit but is built from ZniRetrofitBuilder. Any
     * difference in behaviour therefore comes from that builder's configuration, not from the URL.
     */
    @Singleton
    @Provides
    fun provideZniStatusesApi(@ZniRetrofit retrofit: Retrofit): ZniStatusesApi = retrofit.create(ZniStatusesApi::class.java)

    /**
     * QR inspection and QR work (next method) each have their own builder and a host-only base
     * URL. Their endpoint paths must carry the full path after the host.
     */
    @Singleton
    @Provides
    fun provideQrInspectionApi(@QrInspectionRetrofit retrofit: Retrofit): QrInspectionApi =
        retrofit.create(QrInspectionApi::class.java)

    @Singleton
    @Provides
    fun provideQrWorkApi(@QrWorkRetrofit retrofit: Retrofit): QrWorkApi =
        retrofit.create(QrWorkApi::class.java)

    @Singleton
    @Provides
    fun provideAlertServiceApi(@BaseRetrofit retrofit: Retrofit): AlertServiceApi =
        retrofit.create(AlertServiceApi::class.java)

    @Singleton
    @Provides
    fun provideServicesApi(@BaseRetrofit retrofit: Retrofit): ServicesApi =
        retrofit.create(ServicesApi::class.java)

    /**
     * Hardware malfunction reports are the only calls sent to the defects host.
     */
    @Singleton
    @Provides
    fun provideHardwareMalfunctionApi(@HardwareMalfunctionRetrofit retrofit: Retrofit): HardwareMalfunctionApi =
        retrofit.create(HardwareMalfunctionApi::class.java)

    /**
     * The method name is singular, but the method returns UpdatesApi. The update check is served
     * through its own CheckUpdatesRetrofit instance.
     */
    @Singleton
    @Provides
    fun provideCheckUpdateApi(@CheckUpdatesRetrofit retrofit: Retrofit): UpdatesApi =
        retrofit.create(UpdatesApi::class.java)

    /**
     * Staff requests use StaffRetrofit, which has a host-only base URL, like the QR instances.
     */
    @Singleton
    @Provides
    fun provideStaffApi(@StaffRetrofit retrofit: Retrofit): StaffApi = retrofit.create(StaffApi::class.java)

    @QrInspectionRetrofit
    @Provides
    fun provideQrInspectionRetrofit(@QrInspectionRetrofitBuilder builder: Retrofit.Builder): Retrofit =
        builder.baseUrl("https://app.company.example").build()

    @QrWorkRetrofit
    @Provides
    fun provideQrWorkRetrofit(@QrWorkRetrofitBuilder builder: Retrofit.Builder): Retrofit =
        builder.baseUrl("https://app.company.example").build()

    /**
     * The base URL is fixed in code. Pointing these calls at another host means changing this
     * literal.
     */
    @HardwareMalfunctionRetrofit
    @Provides
    fun provideHardwareMalfunctionRetrofit(@HardwareMalfunctionRetrofitBuilder builder: Retrofit.Builder): Retrofit =
        builder.baseUrl("https://defects-dev.company.example").build()

    /**
     * Retrofit rejects a base URL with a path unless it ends in a slash. With the base ending in
     * api/, an endpoint "x" resolves to …/api/x. An endpoint starting with "/" would drop the api
     * segment.
     */
    @ZniRetrofit
    @Provides
    fun provideZniRetrofit(@ZniRetrofitBuilder builder: Retrofit.Builder): Retrofit =
        builder.baseUrl("https://app.company.example/api/").build()

    @BaseRetrofit
    @Provides
    fun provideBaseRetrofit(@DefaultRetrofitBuilder builder: Retrofit.Builder): Retrofit =
        builder.baseUrl("https://app.company.example/api/").build()

    /**
     * The update check has the same base URL as the base instance, but it takes its settings from
     * CheckUpdatesRetrofitBuilder.
     */
    @CheckUpdatesRetrofit
    @Provides
    fun provideCheckUpdateRetrofit(@CheckUpdatesRetrofitBuilder builder: Retrofit.Builder): Retrofit =
        builder.baseUrl("https://app.company.example/api/").build()

    /**
     * Environment control shares the base instance, like most APIs in this module.
     */
    @Singleton
    @Provides
    fun provideEnvironmentControlApi(@BaseRetrofit retrofit: Retrofit): EnvironmentControlApi =
        retrofit.create(EnvironmentControlApi::class.java)

    /**
     * Food calls resolve under the api path of the base instance.
     */
    @Singleton
    @Provides
    fun provideFoodApi(@BaseRetrofit retrofit: Retrofit): FoodApi =
        retrofit.create(FoodApi::class.java)

    /**
     * This instance is built from the default builder, like BaseRetrofit, but it is rooted at the
     * host root.
     */
    @LandingRetrofit
    @Provides
    fun provideLandingRetrofit(@DefaultRetrofitBuilder builder: Retrofit.Builder): Retrofit =
        builder.baseUrl("https://app.company.example/").build()

    /**
     * The trailing slash after blitz keeps relative Blitz endpoints under that segment.
     */
    @BlitzRetrofit
    @Provides
    fun provideBlitzRetrofit(@DefaultRetrofitBuilder builder: Retrofit.Builder): Retrofit =
        builder.baseUrl("https://auth.company.example/blitz/").build()

    /**
     * EventApi is a singleton like the other APIs. The unscoped EventRetrofit below is therefore
     * built only once for this consumer.
     */
    @Singleton
    @Provides
    fun provideEventApi(@EventRetrofit retrofit: Retrofit): EventApi =
        retrofit.create(EventApi::class.java)

    /**
     * This instance has the same URL as the base instance, but Event traffic gets whatever
     * EventRetrofitBuilder configures.
     */
    @EventRetrofit
    @Provides
    fun provideEventRetrofit(@EventRetrofitBuilder builder: Retrofit.Builder): Retrofit =
        builder.baseUrl("https://app.company.example/api/").build()

    /**
     * The host-only base means StaffApi paths include everything after the host.
     */
    @StaffRetrofit
    @Provides
    fun provideStaffRetrofit(@StaffRetrofitBuilder builder: Retrofit.Builder): Retrofit =
        builder.baseUrl("https://app.company.example").build()

    /**
     * Document endpoints resolve under the api path of the base instance.
     */
    @Singleton
    @Provides
    fun provideDocApi(@BaseRetrofit retrofit: Retrofit): DocApi = retrofit.create(DocApi::class.java)

    /**
     * AiApi goes through the same base instance and builder settings as the main API.
     */
    @Singleton
    @Provides
    fun provideAiApi(@BaseRetrofit retrofit: Retrofit): AiApi = retrofit.create(AiApi::class.java)
}
