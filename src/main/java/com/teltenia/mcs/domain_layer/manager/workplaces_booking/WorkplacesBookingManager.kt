/*
 * Declares the operations used by the workplace and parking booking features. Some return their
 * result wrapped in an ApiResponse; others read cached data and return plain values or nothing.
 * Each loadAndCache method has an optional updatedAfter string that defaults to null. Map display
 * goes through ShowBookingMapListener objects, which callers register and unregister here.
 */
package com.teltenia.mcs.domain_layer.manager.workplaces_booking

import com.teltenia.mcs.data_layer.enums.workplace_booking.BookingDay
import com.teltenia.mcs.data_layer.enums.workplace_booking.WorkplaceBookingRelationshipType
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingLot
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingReservation
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.BuildingModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.LotDataTransferModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.QrCodeDecodedModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.StatusModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.VehicleModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.EntityStatusModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.LiveDataActiveLabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface WorkplacesBookingManager {

    /**
     * A caller that registers a listener is expected to call unregisterShowBookingListener with
     * the same instance once it's done.
     */
    fun registerShowBookingListener(listener: ShowBookingMapListener)
    fun unregisterShowBookingListener(listener: ShowBookingMapListener)

    fun showBookingOnMap(dto: LotDataTransferModel)

    /**
     * The workplace inside the ApiResponse is nullable, so callers must handle a response that
     * carries no workplace.
     */
    fun getWorkplaceById(workplaceDbId: Long): ApiResponse<WorkplaceModel?>

    /**
     * Both time bounds may be null but timeZone is required; the BookingModel inside the response
     * is non-null.
     */
    fun createNewBooking(
        workplaceId: Long,
        dateTimeFrom: String?,
        dateTimeTo: String?,
        timeZone: String
    ): ApiResponse<BookingModel>

    /**
     * The parameter is nullable, so an implementation must accept a null reservation.
     */
    fun updateReservation(reservation: WorkplaceReservationModel?)

    /**
     * The QR code may be null, and so may the decoded result inside the response.
     */
    fun getWorkplaceByQr(qrCode: String?): ApiResponse<QrCodeDecodedModel?>

    fun getUserById(id: Long, relationshipType: WorkplaceBookingRelationshipType): ApiResponse<LabelModel?>

    fun confirmBooking(bookingId: Long, qrCode: String?, timeZone: String): ApiResponse<String>

    /**
     * deleteBooking takes an id and returns an ApiResponse, while removeReservation takes the
     * whole model and returns nothing.
     */
    fun deleteBooking(workplaceReservationId: Long, timeZone: String): ApiResponse<String>

    fun removeReservation(workplaceReservationModel: WorkplaceReservationModel)

    /**
     * Because updatedAfter defaults to null, this can be called with no argument; the other
     * loadAndCache methods follow the same pattern.
     */
    fun loadAndCacheAllBuildings(updatedAfter: String? = null): ApiResponse<List<BuildingModel>?>

    fun loadAndCacheAllFloors(updatedAfter: String? = null): ApiResponse<List<FloorModel>?>

    fun getUserVehicleList(): ApiResponse<List<VehicleModel>?>

    /**
     * Cached getters return plain values rather than ApiResponse; this one yields non-null floors.
     */
    fun getAllCachedFloors(): List<FloorModel>

    /**
     * Elements may be null here, so callers must check each building before using it.
     */
    fun getAllCachedBuildings(): List<BuildingModel?>

    fun loadAndCacheAllParkings(updatedAfter: String? = null): ApiResponse<List<ParkingLotModel>?>

    fun getAllCachedParkings(): List<ParkingLotModel>

    /**
     * Disabled lots are returned as Strings, while getCachedDisabledWorkplaces and
     * getCachedDisabledParkings return Long ids.
     */
    fun getCachedDisabledLots(): List<String>

    fun getCachedWorkplacesByFloorId(floorId: Long): List<WorkplaceModel>

    /**
     * The return type is non-null, so for an unknown id an implementation cannot return null; it
     * has to return a floor or throw.
     */
    fun getCachedFloorById(floorId: Long): FloorModel

    /**
     * Each getRemoved method returns ids as a List<Long>, and that payload may be null.
     */
    fun getRemovedWorkplacesIds(): ApiResponse<List<Long>?>

    fun getRemovedFloorsIds(): ApiResponse<List<Long>?>

    fun getRemovedBuildings(): ApiResponse<List<Long>?>

    fun getRemovedParkingLots(): ApiResponse<List<Long>?>

    /**
     * Paired with onFirstDayChange, which takes no arguments and returns nothing.
     */
    fun isFirstDayChange(): Boolean

    fun loadAndCacheAllWorkplaces(updatedAfter: String? = null): ApiResponse<List<WorkplaceModel>?>

    /**
     * The today and tomorrow variants have identical signatures, so the day is chosen only by
     * which method is called.
     */
    fun getWorkplaceWithTodayReservations(workplaceId: Long): ApiResponse<WorkplaceModel?>

    fun getWorkplaceWithTomorrowReservations(workplaceId: Long): ApiResponse<WorkplaceModel?>

    fun loadAndCacheAllLots(updatedAfter: String? = null): ApiResponse<List<BookingLot>?>

    fun saveStatus(statusModel: StatusModel)

    /**
     * The saved id is a non-null Long, but getBookingLabelMeId returns Long?, so readers must
     * handle the case where no id was saved.
     */
    fun saveBookingLabelMeId(bookingLabelMeId: Long)

    /**
     * Accepts null as well as a list, while getCachedDisabledWorkplaces always returns a non-null
     * List<Long>.
     */
    fun saveDisabledWorkplaces(disabledWorkplaces: List<Long>?)

    fun saveDisabledParkings(disabledParkings: List<Long>?)

    fun saveBookingSettings(settings: BookingSettingsModel?)

    /**
     * Each ImageLoadFailed callback takes the model whose image failed to load and returns
     * nothing.
     */
    fun onWorkplaceImageLoadFailed(workplace: WorkplaceModel)

    fun onFloorImageLoadFailed(floor: FloorModel)

    fun onParkingImageLoadFailed(parkingLotModel: ParkingLotModel)

    fun onLotImageLoadFailed(lot: BookingLot)

    fun onFirstDayChange()

    fun getCachedDisabledWorkplaces(): List<Long>

    /**
     * Both the list and its elements are nullable, so callers need two null checks.
     */
    fun getCachedParkingsByFloorId(floorId: Long): List<ParkingLotModel?>?

    fun getCachedParkingsReservations(parkingId: Long? = null, labelId: Long? = null, floorId: Long? = null, dayFilter: BookingDay? = null): List<ParkingReservationModel>

    /**
     * Looks reservations up by a String complex UI id rather than a Long; the workplace and lot
     * lookups have the same shape.
     */
    fun getCachedReservationsByParkingComplexUiId(complexUiId: String): List<ParkingReservationModel>

    /**
     * Follows the same split as deleteBooking and removeReservation: an id-based call returning an
     * ApiResponse, and a model-based call returning nothing.
     */
    fun deleteParkingReservation(reservationId: Long, timeZone: String): ApiResponse<String>

    fun removeParkingReservation(parkingReservationModel: ParkingReservationModel)

    /**
     * Both time bounds default to null, so a lot can be requested by its id alone.
     */
    fun getParkingLotByID(
        parkingLotId: Long,
        dateTimeFrom: String? = null,
        dateTimeTo: String? = null
    ): ApiResponse<ParkingLotModel?>

    /**
     * Unlike createNewBooking, dateTimeFrom is required here and only dateTimeTo may be null; a
     * vehicle id must also be given.
     */
    fun createNewParkingReservation(
        parkingLotId: Long,
        vehicleId: Long,
        dateTimeFrom: String,
        dateTimeTo: String?,
        timeZone: String
    ): ApiResponse<ParkingReservationModel?>

    fun getParkingWithTodayReservations(parkingId: Long): ApiResponse<ParkingLotModel?>

    fun getParkingWithTomorrowReservations(parkingId: Long): ApiResponse<ParkingLotModel?>

    /**
     * Confirms by labelId rather than by reservation id, and takes no QR code, unlike
     * confirmBooking.
     */
    fun confirmParkingReservation(labelId: Long, timeZone: String): ApiResponse<String>

    fun updateParkingReservation(parkingReservationModel: ParkingReservationModel)

    /**
     * Every filter, including the limit and offset paging pair, defaults to null, so calling
     * getUsers() with no arguments is valid.
     */
    fun getUsers(name: String? = null, limit: Int? = null, offset: Int? = null, currentReservations: Boolean? = null, relationships: String? = null): ApiResponse<List<LabelModel>?>

    /**
     * Takes the same name filter as getUsers, so the count can be matched to a list filtered the
     * same way.
     */
    fun getUsersCount(name: String? = null): ApiResponse<Int?>

    fun getStatus(): ApiResponse<StatusModel?>

    /**
     * limit and offset page through the results, and updatedAfter narrows them; each defaults to
     * null.
     */
    fun getFloors(limit: Int? = null, offset: Int? = null, updatedAfter: String? = null): ApiResponse<List<FloorModel>?>

    fun getMe(): ApiResponse<LabelModel?>

    /**
     * Takes a whole list of EntityStatusModel at once; the interface leaves the per-status effect
     * to the implementation.
     */
    fun updateStaticDataByEntityStatuses(newEntityStatuses: List<EntityStatusModel>)

    fun getBuildings(updatedAfter: String? = null): ApiResponse<List<BuildingModel>?>

    fun getFloorById(floorId: Long): ApiResponse<FloorModel?>

    /**
     * Both filters default to null, so callers may pass none, one or both.
     */
    fun getCachedWorkplacesReservations(workplaceId: Long? = null, labelId: Long? = null): List<WorkplaceReservationModel>

    fun saveActiveLabel(activeLabel: LiveDataActiveLabelModel)

    fun getCachedLotsReservationsByLabelId(labelId: Long): List<BookingReservation>

    fun getCachedLotsReservations(): List<BookingReservation>

    fun getCachedLotsByFloorId(floorId: Long): List<BookingLot>

    fun getCachedDisabledParkings(): List<Long>

    /**
     * Takes the same LiveDataActiveLabelModel type as saveActiveLabel.
     */
    fun removeActiveLabel(activeLabel: LiveDataActiveLabelModel)

    /**
     * Lets callers check whether any buildings are cached without reading the full list from
     * getAllCachedBuildings.
     */
    fun isBuildingsDaoIsEmpty(): Boolean

    /**
     * The return is non-null, so when no floor is cached an implementation must throw instead of
     * returning null.
     */
    fun getFirstCachedFloor(): FloorModel

    fun setLastOpenedFloorId(floorId: Long)

    /**
     * Returns a non-null Long, so an implementation must supply some value even if
     * setLastOpenedFloorId was never called.
     */
    fun getLastOpenedFloorId(): Long

    /**
     * May return null, and the matching saveBookingSettings also accepts null settings.
     */
    fun getCashedSBookingSettings(): BookingSettingsModel?

    fun getCachedWorkplaceById(id: Long): WorkplaceModel?

    fun getCachedReservationsByWorkplaceComplexUiId(complexUiId: String): List<WorkplaceReservationModel>

    fun getBookingLabelMeId(): Long?

    fun getCachedReservationsByLotComplexUiId(complexUiId: String): List<BookingReservation>

}
