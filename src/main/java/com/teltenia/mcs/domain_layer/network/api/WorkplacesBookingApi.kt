/*
 * Declares the booking endpoints for buildings, floors, workplaces, people (labels), workplace and
 * parking reservations, removed-entity checks and QR lookup, all on absolute URLs that override
 * Retrofit's base URL. Optional arguments default to null, and Retrofit leaves null @Query and
 * @Field values out, so a request carries only the filters the caller passes. Writes use form
 * encoding: creations POST fields, confirmations PUT fields, and deletions put the time zone in
 * the query string. Calls that change reservations take a timeZone string next to the date-time
 * strings.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.response_body.WorkplacesBookingResponse.Booking
import com.teltenia.mcs.data_layer.response_body.WorkplacesBookingResponse.Buildings
import com.teltenia.mcs.data_layer.response_body.WorkplacesBookingResponse.ConfirmationResponse
import com.teltenia.mcs.data_layer.response_body.WorkplacesBookingResponse.Floors
import com.teltenia.mcs.data_layer.response_body.WorkplacesBookingResponse.Items
import com.teltenia.mcs.data_layer.response_body.WorkplacesBookingResponse.Labels
import com.teltenia.mcs.data_layer.response_body.WorkplacesBookingResponse.ParkingLots
import com.teltenia.mcs.data_layer.response_body.WorkplacesBookingResponse.ParkingReservations
import com.teltenia.mcs.data_layer.response_body.WorkplacesBookingResponse.QRDecoded
import com.teltenia.mcs.data_layer.response_body.WorkplacesBookingResponse.RemovedEntities
import com.teltenia.mcs.data_layer.response_body.WorkplacesBookingResponse.Status
import com.teltenia.mcs.data_layer.response_body.WorkplacesBookingResponse.Vehicles
import com.teltenia.mcs.data_layer.response_body.WorkplacesBookingResponse.Workplaces
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Silences IDE inspections for platform types and spelling in the declarations below; it has no
 * effect on the requests.
 */
@Suppress("HasPlatformType", "SpellCheckingInspection")
interface WorkplacesBookingApi {

    @GET("https://portal.example/apiv2/booking/status")
    fun getBookingStatus(): ApiResponse<Status>

    //Здания
    @GET("https://portal.example/apiv2/booking/buildings")
    fun getBookingBuildingsAvailable(@Query("updatedAfter") updatedAfter: String? = null): ApiResponse<Buildings>

    //Этажи
    @GET("https://portal.example/apiv2/booking/floors")
    fun getBookingFloorsAvailable(
            @Query("limit") limit: Int? = null,
            @Query("offset") offset: Int? = null,
            @Query("updatedAfter") updatedAfter: String? = null
    ): ApiResponse<Floors>

    /**
     * Fetches one floor by its path id, yet returns the same Floors wrapper as the list call, so
     * callers read both the same way.
     */
    @GET("https://portal.example/apiv2/booking/floors/{id}")
    fun getBookingFloorById(
            @Path("id") floorId: Long
    ): ApiResponse<Floors>

    //Рабочие места
    @GET("https://portal.example/apiv2/booking/workplaces")
    fun getBookingWorkplacesAvailable(
            @Query("floorMapId") floorId: Long? = null,
            @Query("updatedAfter") updatedAfter: String? = null
    ): ApiResponse<Workplaces>

    /**
     * The path id selects the workplace; the Kotlin names dateFrom and dateTo map to dateTimeFrom
     * and dateTimeTo. A bare call such as getBookingWorkplaceAvailable(5) requests workplaces/5
     * with no query string.
     */
    @GET("https://portal.example/apiv2/booking/workplaces/{id}")
    fun getBookingWorkplaceAvailable(
            @Path("id") workplaceId: Long,
            @Query("relationships") relationships: String? = null,
            @Query("dateTimeFrom") dateFrom: String? = null,
            @Query("dateTimeTo") dateTo: String? = null,
    ): ApiResponse<Workplaces>

    // Сотрудники
    @GET("https://portal.example/apiv2/booking/labels")
    fun getBookingUsers(
            @Query("name") name: String? = null,
            @Query("limit") limit: Int? = null,
            @Query("offset") offset: Int? = null,
            @Query("fields") fields: String? = null,
            @Query("order_by") order: String? = null,
            @Query("sort_by") sort: String? = null,
            @Query("currentReservations") currentReservations: Boolean? = null,
            @Query("relationships") relationships: String? = null,
            @Query("reservationsOrder") reservationsOrder: String? = null
    ): ApiResponse<Labels?>

    @GET("https://portal.example/apiv2/booking/labels/me")//для себя
    fun getBookingUserMe(
            @Query("relationships") relationships: String? = null,
    ): ApiResponse<Labels?>

    /**
     * Fetches one person by id. As in the search call, the Kotlin name sort fills sort_by, while
     * reservationsOrder keeps its own name.
     */
    @GET("https://portal.example/apiv2/booking/labels/{id}")
    fun getBookingUser(
            @Path("id") userId: Long,
            @Query("relationships") relationships: String? = null,
            @Query("reservationsOrder") reservationsOrder: String? = null,
            @Query("sort_by") sort: String? = null
    ): ApiResponse<Labels?>

    /**
     * Accepts only the name filter of the labels search and returns Items rather than Labels.
     */
    @GET("https://portal.example/apiv2/booking/labels/count")
    fun getBookingUsersCount(
            @Query("name") name: String? = null,
    ): ApiResponse<Items?>


    //Бронирования
    @FormUrlEncoded
    @POST("https://portal.example/apiv2/booking/reservations")
    fun createMyNewBooking(
            @Field(value = "id") workplaceId: Long,
            @Field("dateTimeFrom") dateFrom: String?,
            @Field(value = "dateTimeTo") dateTimeTo: String?,
            @Field(value = "timeZone") timeZone: String,
    ): ApiResponse<Booking?>


    /**
     * Retrofit's DELETE carries no request body, so the time zone travels as a query parameter,
     * not as a form field. For example, bookingId 42 and zone "UTC" request
     * reservations/42?timeZone=UTC.
     */
    @DELETE("https://portal.example/apiv2/booking/reservations/{id}")
    fun deleteBooking(
            @Path(value = "id") bookingId: Long,
            @Query(value = "timeZone") zone: String
    ): ApiResponse<ConfirmationResponse>

    /**
     * Form-encoded PUT: a null qrCode is left out of the body, while timeZone is always sent.
     */
    @PUT("https://portal.example/apiv2/booking/reservations/{id}/confirm")
    @FormUrlEncoded
    fun confirmBooking(
        @Path(value = "id") bookingId: Long,
        @Field("qrCode") qrCode: String?,
        @Field("timeZone") zone: String,
    ): ApiResponse<ConfirmationResponse>


    // Удаленные
    @FormUrlEncoded
    @PUT("https://portal.example/apiv2/booking/workplaces/removed")
    fun getRemovedWorkplaces(
            @Field("ids[]") ids: List<Long>,
    ): ApiResponse<RemovedEntities?>

    /**
     * As with the workplaces call above, each id becomes its own ids[] form field, e.g. listOf(3,
     * 7) sends ids[]=3 and ids[]=7 in one PUT body.
     */
    @FormUrlEncoded
    @PUT("https://portal.example/apiv2/booking/floors/removed")
    fun getRemovedFloors(
            @Field("ids[]") ids: List<Long>,
    ): ApiResponse<RemovedEntities?>

    @FormUrlEncoded
    @PUT("https://portal.example/apiv2/booking/buildings/removed")
    fun getRemovedBuildings(
            @Field("ids[]") ids: List<Long>,
    ): ApiResponse<RemovedEntities?>

    @FormUrlEncoded
    @PUT("https://portal.example/apiv2/booking/parking/removed")
    fun getRemovedParkingLots(
            @Field("ids[]") ids: List<Long>,
    ): ApiResponse<RemovedEntities?>

    //Парковка
    @GET("https://portal.example/apiv2/booking/parking")
    fun getParkingLotsAvailable(@Query("updatedAfter") updatedAfter: String? = null): ApiResponse<ParkingLots>

    /**
     * Unlike the other relationships parameters, this one defaults to reservations, so leaving it
     * out still asks for that relationship; only an explicit null drops it from the query.
     */
    @GET("https://portal.example/apiv2/booking/parking/{id}")
    fun getParkingLot(
            @Path("id") lotId: Long,
            @Query("relationships") relationships: String? = "reservations",
            @Query("dateTimeFrom") dateFrom: String? = null,
            @Query("dateTimeTo") dateTo: String? = null,
    ): ApiResponse<ParkingLots>

    @GET("https://portal.example/apiv2/booking/parking/vehicle")//Транспорт пользователя
    fun getUserVehicleList(): ApiResponse<Vehicles>


    /**
     * Needs a lot id and a vehicle id; null date strings are left out of the form, while timeZone
     * is always sent.
     */
    @FormUrlEncoded
    @POST("https://portal.example/apiv2/booking/parking/reservations")//созданное бронирование
    fun createMyNewParkingReservation(
            @Field(value = "id") parkingLotId: Long,
            @Field(value = "vehicleId") vehicleId: Long,
            @Field("dateTimeFrom") dateFrom: String?,
            @Field(value = "dateTimeTo") dateTimeTo: String?,
            @Field(value = "timeZone") timeZone: String,
    ): ApiResponse<ParkingReservations?>


    /**
     * Mirrors deleteBooking: the time zone goes in the query because this DELETE has no body.
     */
    @DELETE("https://portal.example/apiv2/booking/parking/reservations/{id}")
    fun deleteParkingReservation(
            @Path(value = "id") parkingReservationId: Long,
            @Query(value = "timeZone") zone: String
    ): ApiResponse<ConfirmationResponse>

    /**
     * Unlike confirmBooking, no qrCode field is sent; the body holds only timeZone.
     */
    @PUT("https://portal.example/apiv2/booking/parking/reservations/{id}/confirm")
    @FormUrlEncoded
    fun confirmParkingReservation(
        @Path(value = "id") parkingReservationId: Long,
        @Field("timeZone") zone: String
    ): ApiResponse<ConfirmationResponse>


    /**
     * A null qrCode leaves the query parameter out entirely, so the request carries no code at
     * all.
     */
    @GET("https://portal.example/apiv2/booking/workplaces/qr")
    fun getWorkplaceByQr(
            @Query(value = "qrCode")  qrCode: String?
    ): ApiResponse<QRDecoded>
}
