/*
 * Reads the service menu: all services, popular and favorite services, categories, banners, useful
 * contacts, unrelated items, blocks and settings. It can also change a service's favorite flag or
 * a settings entry. Every read is a GET with no parameters except getServices. Each of the two
 * PUTs puts a numeric id in the path and decodes the updated ServiceBody or ServiceSettings from
 * the reply.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.UnrelatedModel
import com.teltenia.mcs.data_layer.model.services.ServiceSettings
import com.teltenia.mcs.data_layer.model.services.body.ServiceBannerBody
import com.teltenia.mcs.data_layer.model.services.body.ServiceBody
import com.teltenia.mcs.data_layer.model.services.body.ServiceCategoryBody
import com.teltenia.mcs.data_layer.model.services.body.UsefulContactBody
import com.teltenia.mcs.data_layer.request_body.services.ChangeServiceFavoriteRequest
import com.teltenia.mcs.data_layer.request_body.services.ChangeServiceSettingsRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ServicesApi {

    /**
     * A call with no argument still sends this parameter as "isSendNotifications=false", because
     * Retrofit leaves out only null query values.
     */
    @GET("v1/service_menu/service")
    fun getServices(
        @Query("isSendNotifications") isSendNotifications: Boolean = false
    ): ApiResponse<List<ServiceBody>>

    @GET("v1/service_menu/service/popular")
    fun getPopularServicesList(): ApiResponse<List<ServiceBody>>

    @GET("v1/service_menu/category")
    fun getServiceCategoriesList(): ApiResponse<List<ServiceCategoryBody>>

    @GET("v1/service_menu/banner")
    fun getServiceBannersList(): ApiResponse<List<ServiceBannerBody>>

    @GET("v1/service_menu/usefulContact")
    fun getUsefulContacts(): ApiResponse<List<UsefulContactBody>>

    @GET("v1/service_menu/unrelated")
    fun getUnrelated(): ApiResponse<UnrelatedModel>

    /**
     * The Long id is written in decimal into the path, so id 42 calls "service/favorite/42"; the
     * favorite state travels in the request body.
     */
    @PUT("v1/service_menu/service/favorite/{id}")
    fun changeServiceFavorite(
        @Path("id") id: Long,
        @Body request: ChangeServiceFavoriteRequest
    ): ApiResponse<ServiceBody>

    @GET("v1/service_menu/service/favorite")
    fun getFavoriteServicesList(): ApiResponse<List<ServiceBody>>

    /**
     * Blocks and settings come from different paths but are decoded into the same ServiceSettings
     * type.
     */
    @GET("v1/service_menu/block")
    fun getServiceBlocksList(): ApiResponse<List<ServiceSettings>>

    @GET("v1/service_menu/settings")
    fun getServiceSettingsList(): ApiResponse<List<ServiceSettings>>

    @PUT("v1/service_menu/settings/{id}")
    fun changeServiceSettings(
        @Path("id") id: Long,
        @Body request: ChangeServiceSettingsRequest
    ): ApiResponse<ServiceSettings>
}
