/*
 * Provides the workplace and parking booking operations on top of a REST api and a local database
 * cache, waiting for each api reply before it returns. Network methods unwrap the api's item
 * envelope: list calls pass items through, while single-item calls take the first item and send an
 * empty or missing count to the error branch. The loadAndCache methods fetch and store in one
 * step, and the getCached methods read only the DAOs. saveStatus is the central sync path: it
 * replaces the live tables, lets updateStaticDataByEntityStatuses reload floors, workplaces and
 * parkings whose server times moved, stores settings, then refetches rows whose images failed. The
 * only state held in memory is the list of map-event listeners.
 */
package com.teltenia.mcs.domain_layer.manager.workplaces_booking

import com.teltenia.mcs.data_layer.enums.workplace_booking.BookingDay
import com.teltenia.mcs.data_layer.enums.workplace_booking.WorkplaceBookingEntityName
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
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.DisabledParkingModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.DisabledWorkplaceModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.EntityStatusModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.LiveDataActiveLabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.database.SimpleWhereQueryBuilder
import com.teltenia.mcs.domain_layer.network.api.WorkplacesBookingApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.extension.DateRange
import com.teltenia.mcs.extension.dayStart
import com.teltenia.mcs.extension.isToday
import com.teltenia.mcs.extension.isTomorrow
import com.teltenia.mcs.extension.toISO8601Date
import com.teltenia.mcs.extension.toISO8601Timestamp

import java.util.Calendar
import java.util.Date

import retrofit2.Response

/**
 * Keeps no cached copy of data in fields; every read and write goes to api or database at the
 * moment it is called.
 */
class WorkplacesBookingManagerImpl(
    private val api: WorkplacesBookingApi,
    private val database: Database
): WorkplacesBookingManager {
    /**
     * Receivers of showBookingOnMap events, called in registration order. A listener added twice
     * is called twice and needs two unregister calls, because remove drops only the first match.
     */
    private val showBookingMapListeners = mutableListOf<ShowBookingMapListener>()

    override fun showBookingOnMap(dto: LotDataTransferModel) {
        // Iterates the live list, so a listener must not register or unregister listeners from
        // inside onShowBookingOnMapEvent; changing the list mid-iteration can throw
        // ConcurrentModificationException.
        showBookingMapListeners.forEach { it.onShowBookingOnMapEvent(dto) }
    }

    override fun registerShowBookingListener(listener: ShowBookingMapListener) {
        showBookingMapListeners += listener
    }

    override fun unregisterShowBookingListener(listener: ShowBookingMapListener) {
        showBookingMapListeners.remove(listener)
    }

    /**
     * Returns the first created booking from the reply's item list. A successful reply whose
     * itemsCount is null or 0 is handled like a failure and returns response.error. With
     * itemsCount 1 and one booking in items, that booking is the success value.
     */
    override fun createNewBooking(
        id: Long,
        dateTimeFrom: String?,
        dateTimeTo: String?,
        timeZone: String
    ): ApiResponse<BookingModel> {
        val response = api.createMyNewBooking(
            id,
            dateTimeFrom,
            dateTimeTo,
            timeZone
        )
        return if (response.isSuccessful && response.value != null) {
            // This parses as (itemsCount ?: 0) > 0 because the elvis operator binds tighter than
            // the comparison, so a null count counts as 0. Every later count check follows the
            // same rule.
            if (response.value.itemsCount ?: 0 > 0) {
                // Response.success wraps the item as the body of a success; if items is null
                // despite a positive count, the success value is null.
                ApiResponse(Response.success(response.value.items?.get(0)))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Sends the QR code together with the booking id and returns only the message text of the
     * first reply item, under the same count rule as createNewBooking.
     */
    override fun confirmBooking(
        id: Long,
        qrCode: String?,
        timeZone: String
    ): ApiResponse<String> {
        val response = api.confirmBooking(
            id,
            qrCode,
            timeZone
        )
        return if (response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response
                    .success(response.value.items?.get(0)?.message))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Returns the first item's message; getOrNull gives a null message instead of throwing when
     * items is empty.
     */
    override fun deleteBooking(id: Long, timeZone: String): ApiResponse<String> {
        val response = api.deleteBooking(
            id,
            timeZone
        )
        return if (response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response
                    .success(response.value.items?.getOrNull(0)?.message))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Passes items through without a count check, so a successful reply without items gives a
     * success holding null.
     */
    override fun getBuildings(
        updatedAfter: String?
    ): ApiResponse<List<BuildingModel>> {
        val response = api.getBookingBuildingsAvailable(updatedAfter)
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success(response.value.items))
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Forwards paging and the updatedAfter filter unchanged. loadAndCacheAllFloors calls this with
     * only updatedAfter, which leaves limit and offset at the interface defaults.
     */
    override fun getFloors(
        limit: Int?,
        offset: Int?,
        updatedAfter: String?
    ): ApiResponse<List<FloorModel>> {
        val response = api.getBookingFloorsAvailable(
            limit,
            offset,
            updatedAfter
        )
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success(response.value.items))
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Also used by updateImageFailedFloors to refetch a floor whose image failed to load.
     */
    override fun getFloorById(id: Long): ApiResponse<FloorModel> {
        val response = api.getBookingFloorById(id)
        return if (response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response.success(response.value.items?.get(0)))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Calls the same api method as the reservation variants below, but without a relationship or a
     * time window. updateImageFailedWorkplaces uses it to refetch rows.
     */
    override fun getWorkplaceById(id: Long): ApiResponse<WorkplaceModel> {
        val response = api.getBookingWorkplaceAvailable(id)
        return if(response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response.success(response.value.items?.firstOrNull()))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else ApiResponse(response.error)
    }

    /**
     * Fetches the workplace with its reservations relationship, limited to the window from today's
     * dayStart() to tomorrow's. Both bounds come from the current Calendar, not from any stored
     * date.
     */
    override fun getWorkplaceWithTodayReservations(
        id: Long
    ): ApiResponse<WorkplaceModel> {
        val todayStart = Calendar.getInstance().dayStart().time
            .toISO8601Timestamp()

        // Calendar.add on DAY_OF_YEAR carries into month and year, so a call on 31 December puts
        // this bound on 1 January of the next year.
        val tomorrowStart = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }.dayStart().time.toISO8601Timestamp()

        val response = api.getBookingWorkplaceAvailable(
            id,
            RELATIONSHIPS,
            todayStart,
            tomorrowStart
        )

        return if(response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response.success(response.value.items?.firstOrNull()))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else ApiResponse(response.error)
    }

    /**
     * Same lookup moved by one day: the window runs from now plus one day to now plus two days,
     * each bound passed through dayStart().
     */
    override fun getWorkplaceWithTomorrowReservations(
        id: Long
    ): ApiResponse<WorkplaceModel> {
        val tomorrowStart = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }.dayStart().time.toISO8601Timestamp()

        val afterTomorrowStart = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 2)
        }.dayStart().time.toISO8601Timestamp()

        val response = api.getBookingWorkplaceAvailable(
            id,
            RELATIONSHIPS,
            tomorrowStart,
            afterTomorrowStart
        )

        return if(response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response.success(response.value.items?.firstOrNull()))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else ApiResponse(response.error)
    }

    /**
     * Parking counterpart of getWorkplaceWithTodayReservations. It passes the same
     * today-to-tomorrow window and the reservations relationship to getParkingLot.
     */
    override fun getParkingWithTodayReservations(
        id: Long
    ): ApiResponse<ParkingLotModel> {
        val todayStart = Calendar.getInstance().dayStart().time
            .toISO8601Timestamp()

        val tomorrowStart = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }.dayStart().time.toISO8601Timestamp()

        val response = api.getParkingLot(
            id,
            RELATIONSHIPS,
            todayStart,
            tomorrowStart
        )

        return if(response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response.success(response.value.items?.firstOrNull()))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else ApiResponse(response.error)
    }

    /**
     * Parking counterpart of the tomorrow lookup, with bounds at now plus one day and now plus two
     * days, each passed through dayStart().
     */
    override fun getParkingWithTomorrowReservations(
        id: Long
    ): ApiResponse<ParkingLotModel> {
        val tomorrowStart = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }.dayStart().time.toISO8601Timestamp()

        val afterTomorrowStart = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 2)
        }.dayStart().time.toISO8601Timestamp()

        val response = api.getParkingLot(
            id,
            RELATIONSHIPS,
            tomorrowStart,
            afterTomorrowStart
        )

        return if(response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response.success(response.value.items?.firstOrNull()))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else ApiResponse(response.error)
    }

    /**
     * Unlike the single-item lookups above, this has no itemsCount check. An empty reply is a
     * success with a null value rather than an error.
     */
    override fun getWorkplaceByQr(qrCode: String?): ApiResponse<QrCodeDecodedModel> {
        val response = api.getWorkplaceByQr(qrCode)
        return if(response.isSuccessful && response.value != null) {
            ApiResponse(Response.success(response.value.items?.firstOrNull()))
        }
        else ApiResponse(response.error)
    }

    /**
     * Requests a page of users limited to the FIELDS list, ordered by name ascending and with the
     * reservations relationship. The name filter, the paging and the currentReservations flag are
     * forwarded as given.
     */
    override fun getUsers(
        name: String?,
        limit: Int?,
        offset: Int?,
        currentReservations: Boolean?,
        relationships: String?
    ): ApiResponse<List<LabelModel>> {
        val response = api.getBookingUsers(
            name,
            limit,
            offset,
            FIELDS,
            ORDER_USERS,
            SORT,
            currentReservations,
            RELATIONSHIPS
        )
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response
                .success(response.value.items))
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * The count is read from the first item. Missing items or an empty list give a success holding
     * null, not an error.
     */
    override fun getUsersCount(name: String?): ApiResponse<Int?> {
        val response = api.getBookingUsersCount(name)
        return if (response.isSuccessful && response.value != null) {
            val count = response.value.items?.firstOrNull()?.count
            ApiResponse(Response.success(count))
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Sends the relationship as its toString() text and asks for reservations ordered by
     * dateTimeFrom descending, so the latest start time comes first.
     */
    override fun getUserById(
        id: Long,
        relationships: WorkplaceBookingRelationshipType
    ): ApiResponse<LabelModel> {
        val response = api.getBookingUser(
            id,
            relationships.toString(),
            RESERVATIONS_ORDER,
            RESERVATIONS_SORT
        )
        return if (response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response.success(response.value.items?.firstOrNull()))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Loads the current user's label with the reservations relationship. An empty reply takes the
     * error path, as in the other single-item lookups.
     */
    override fun getMe(): ApiResponse<LabelModel?> {
        val response = api.getBookingUserMe(RELATIONSHIPS)
        return if (response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response.success(response.value.items?.firstOrNull()))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Fetches the status snapshot that saveStatus consumes; only the first item is returned.
     */
    override fun getStatus(): ApiResponse<StatusModel> {
        val response = api.getBookingStatus()
        return if (response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response.success(response.value.items?.firstOrNull()))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else {
            ApiResponse(response.error)
        }
    }

    override fun isFirstDayChange(): Boolean {
        return database.isFirstDayChange()
    }

    override fun onFirstDayChange() {
        database.onFirstDayChange()
    }

    override fun getLastOpenedFloorId(): Long {
        return database.getLastOpenedFloorId()
    }

    override fun setLastOpenedFloorId(id: Long) {
        database.setLastOpenedFloorId(id)
    }

    /**
     * Applies a status snapshot to the cache in a fixed order: live tables, then static data, then
     * settings, then image retries. Each live array that is non-null replaces its table through
     * clear() followed by updateAll(). A null array leaves the table as it was, while an empty
     * list empties it.
     */
    override fun saveStatus(statusModel: StatusModel) {
        statusModel.arrayLiveDataActiveLabels?.let {
            with(database.getActiveLabelsDao()) {
                clear()
                updateAll(it)
            }
        }
        statusModel.arrayLiveDataReservedWorkplaces?.let {
            with(database.getWorkplaceReservationsDao()) {
                clear()
                updateAll(it)
            }
        }
        statusModel.arrayLiveDataReservedParkings?.let {
            with(database.getParkingReservationsDao()) {
                clear()
                updateAll(it)
            }
        }

        // Disabled ids arrive as bare Longs and are wrapped into one row per id. For ids [3, 8]
        // the table ends up holding exactly rows 3 and 8.
        statusModel.disabledWorkplacesIds?.let { ids ->
            with(database.getDisabledWorkplacesDao()) {
                clear()
                updateAll(ids.map { DisabledWorkplaceModel(id = it) })
            }
        }
        statusModel.disabledParkingsIds?.let { ids ->
            with(database.getDisabledParkingsDao()) {
                clear()
                updateAll(ids.map { DisabledParkingModel(id = it) })
            }
        }

        //Обновляем статические данные
        statusModel.arrayEntityStatus?.let {
            // This step may start network reloads of floors, workplaces and parkings, and they
            // finish before the rest of saveStatus runs.
            updateStaticDataByEntityStatuses(it)
        }

        // Settings are overwritten only when the snapshot carries them; otherwise the cached
        // settings stay.
        statusModel.bookingSettings?.let {
            database.getBookingSettingsDao().updateSettings(it)
        }

        // Image retries run last, after any static reload above, and each failed row costs one api
        // call.
        updateImageFailedFloors()
        updateImageFailedWorkplaces()
        updateImageFailedParkings()
    }

    /**
     * Stores a copy with isImageLoaded set to false. saveStatus later refetches every floor that
     * the DAO lists through getImageFailed().
     */
    override fun onFloorImageLoadFailed(floor: FloorModel) {
        database.getFloorsDao().update(floor.copy(isImageLoaded = false))
    }

    /**
     * Dispatches on the runtime type. A BookingLot that is neither a WorkplaceModel nor a
     * ParkingLotModel is ignored.
     */
    override fun onLotImageLoadFailed(lot: BookingLot) {
        if (lot is WorkplaceModel) {
            onWorkplaceImageLoadFailed(lot)
        }
        else if (lot is ParkingLotModel) {
            onParkingImageLoadFailed(lot)
        }
    }

    override fun onWorkplaceImageLoadFailed(workplace: WorkplaceModel) {
        database.getWorkplacesDao().update(workplace.copy(isImageLoaded = false))
    }

    /**
     * Same marking as in the floor case, here for parking lots; updateImageFailedParkings picks
     * these rows up.
     */
    override fun onParkingImageLoadFailed(parkingLotModel: ParkingLotModel) {
        database.getParkingLotsDao().update(parkingLotModel.copy(isImageLoaded = false))
    }

    /**
     * Single-row counterpart of the bulk replace in saveStatus: it changes one label without
     * clearing the table.
     */
    override fun saveActiveLabel(activeLabel: LiveDataActiveLabelModel) {
        database.getActiveLabelsDao().update(activeLabel)
    }

    override fun removeActiveLabel(activeLabel: LiveDataActiveLabelModel) {
        database.getActiveLabelsDao().delete(activeLabel)
    }

    /**
     * Adds or updates one row per id without clearing first, unlike saveStatus, so ids disabled
     * earlier stay in the table. A null list does nothing.
     */
    override fun saveDisabledWorkplaces(ids: List<Long>?) {
        ids?.forEach { id ->
            database.getDisabledWorkplacesDao().update(DisabledWorkplaceModel(id = id))
        }
    }

    override fun saveDisabledParkings(ids: List<Long>?) {
        ids?.forEach { id ->
            database.getDisabledParkingsDao().update(DisabledParkingModel(id = id))
        }
    }

    override fun saveBookingSettings(settings: BookingSettingsModel?) {
        settings?.let { database.getBookingSettingsDao().updateSettings(it) }
    }

    override fun updateReservation(reservation: WorkplaceReservationModel?) {
        reservation?.let { database.getWorkplaceReservationsDao().update(it) }
    }

    override fun removeReservation(reservation: WorkplaceReservationModel) {
        database.getWorkplaceReservationsDao().delete(reservation)
    }

    override fun updateParkingReservation(reservation: ParkingReservationModel) {
        database.getParkingReservationsDao().update(reservation)
    }

    override fun removeParkingReservation(reservation: ParkingReservationModel) {
        database.getParkingReservationsDao().delete(reservation)
    }

    /**
     * Builds the SQL from optional filters, where each non-null argument adds one condition with
     * its bound value. A workplaceId of 5 with a null labelId gives a single workplace_id = ?
     * condition bound to 5, and two nulls read every row.
     */
    override fun getCachedWorkplacesReservations(
        workplaceId: Long?,
        labelId: Long?
    ): List<WorkplaceReservationModel> {
        val query = SimpleWhereQueryBuilder("SELECT * FROM workplaceReservations")

        workplaceId?.let {
            query.add("workplace_id = ?", it)
        }
        labelId?.let {
            query.add("label_id = ?", it)
        }
        return database.getWorkplaceReservationsDao().getReservations(query.build())
    }

    /**
     * Rows with a null id are dropped from the result.
     */
    override fun getCachedDisabledWorkplaces(): List<Long> {
        return database.getDisabledWorkplacesDao().getAll().mapNotNull { it.id }
    }

    override fun getCashedSBookingSettings(): BookingSettingsModel? =
        database.getBookingSettingsDao().getSettings()

    override fun saveBookingLabelMeId(id: Long) {
        database.saveBookingLabelMeId(id)
    }

    /**
     * A stored value of -1 is reported as null, so -1 serves as the not-saved marker and can never
     * be returned as a real id.
     */
    override fun getBookingLabelMeId(): Long? {
        with(database.getBookingLabelMeId()) {
            return if (this == -1L) null else this
        }
    }

    /**
     * Expects a dash-joined id such as workplace-12, where the part after the first dash (12)
     * becomes the workplace id. A part that is not a Long gives an empty list. Callers must pass
     * an id that contains a dash, or the [1] index throws IndexOutOfBoundsException.
     */
    override fun getCachedReservationsByWorkplaceComplexUiId(id: String): List<WorkplaceReservationModel> {
        id.split("-")[1].toLongOrNull()?.let {
            return database.getWorkplaceReservationsDao().getByWorkplacesId(it)
        }
        return listOf()
    }

    /**
     * Workplaces come before parkings in the combined list, and both are read from the cache only.
     */
    override fun getCachedLotsByFloorId(id: Long): List<BookingLot> {
        val lots = mutableListOf<BookingLot>()
        lots += getCachedWorkplacesByFloorId(id)
        lots += getCachedParkingsByFloorId(id)
        return lots
    }

    /**
     * Loads workplaces first, then parkings, caching each set as it arrives. A workplace failure
     * returns at once, so parkings are not requested. A parking failure after workplace success
     * returns the error, and the workplaces stay cached.
     */
    override fun loadAndCacheAllLots(updatedAfter: String?): ApiResponse<List<BookingLot>> {
        val workplacesResponse = loadAndCacheAllWorkplaces(updatedAfter)
        val workplaces: List<BookingLot> = workplacesResponse
            .value ?: listOf()
        if (!workplacesResponse.isSuccessful) {
            return ApiResponse(workplacesResponse.error)
        }
        val parkingResponse = loadAndCacheAllParkings(updatedAfter)
        val parking: List<BookingLot> = parkingResponse
            .value ?: listOf()
        if (!parkingResponse.isSuccessful) {
            return ApiResponse(parkingResponse.error)
        }
        return ApiResponse(Response.success(workplaces + parking))
    }

    /**
     * Combines all cached workplace and parking reservations with no filters, workplaces first.
     */
    override fun getCachedLotsReservations(): List<BookingReservation> {
        val reservations = mutableListOf<BookingReservation>()
        reservations += getCachedWorkplacesReservations()
        reservations += getCachedParkingsReservations()
        return reservations
    }

    /**
     * Both helpers use only the number after the first dash. The same number is therefore looked
     * up as a workplace id and as a parking lot id, and both result sets are merged.
     */
    override fun getCachedReservationsByLotComplexUiId(id: String): List<BookingReservation> {
        val reservations = mutableListOf<BookingReservation>()
        reservations += getCachedReservationsByWorkplaceComplexUiId(id)
        reservations += getCachedReservationsByParkingComplexUiId(id)
        return reservations
    }

    /**
     * Filters both reservation kinds by the same label id.
     */
    override fun getCachedLotsReservationsByLabelId(id: Long): List<BookingReservation> {
        val reservations = mutableListOf<BookingReservation>()
        reservations += getCachedWorkplacesReservations(labelId = id)
        reservations += getCachedParkingsReservations(labelId = id)
        return reservations
    }

    /**
     * Builds prefixed ids in the same dash-joined form that the complex UI id lookups split:
     * workplace 12 becomes workplace-12, and parking 4 becomes parking-4.
     */
    override fun getCachedDisabledLots(): List<String> {
        val lots = mutableListOf<String>()
        lots += getCachedDisabledWorkplaces().map { "workplace-$it" }
        lots += getCachedDisabledParkings().map { "parking-$it" }
        return lots
    }

    /**
     * Stores the fetched workplaces before returning them. A reply with null items takes the error
     * branch, so nothing is written.
     */
    override fun loadAndCacheAllWorkplaces(updatedAfter: String?): ApiResponse<List<WorkplaceModel>> {
        val response = api.getBookingWorkplacesAvailable(updatedAfter = updatedAfter)
        return if (response.isSuccessful && response.value != null &&
            response.value.items != null) {
            with(database.getWorkplacesDao()) {
                updateAll(response.value.items)
            }
            ApiResponse(Response.success(response.value.items))
        }
        else ApiResponse(response.error)
    }

    override fun getCachedWorkplacesByFloorId(id: Long): List<WorkplaceModel> {
        return database.getWorkplacesDao().getByFloorId(id)
    }

    override fun getCachedWorkplaceById(id: Long): WorkplaceModel? {
        return database.getWorkplacesDao().getById(id)
    }

    /**
     * Fetches through getFloors and caches the list; floors are written only when the reply
     * succeeded with a non-null list.
     */
    override fun loadAndCacheAllFloors(updatedAfter: String?): ApiResponse<List<FloorModel>> {
        val response = getFloors(updatedAfter = updatedAfter)
        return if (response.isSuccessful && response.value != null) {
            with(database.getFloorsDao()) {
                updateAll(response.value)
            }
            ApiResponse(Response.success(response.value))
        }
        else ApiResponse(response.error)
    }

    override fun getAllCachedFloors(): List<FloorModel> {
        return database.getFloorsDao().getAll()
    }

    /**
     * Requires the floor to be cached, because a missing row makes !! throw NullPointerException.
     */
    override fun getCachedFloorById(id: Long): FloorModel {
        return database.getFloorsDao().getById(id)!!
    }

    /**
     * Requires a non-empty floors table for the same reason. Which row counts as first is decided
     * by the DAO.
     */
    override fun getFirstCachedFloor(): FloorModel {
        return database.getFloorsDao().getFirst()!!
    }

    /**
     * Same fetch-then-store pattern as the floors load, applied to buildings.
     */
    override fun loadAndCacheAllBuildings(updatedAfter: String?): ApiResponse<List<BuildingModel>> {
        val response = getBuildings(updatedAfter)
        return if (response.isSuccessful && response.value != null) {
            with(database.getBuildingsDao()) {
                updateAll(response.value)
            }
            ApiResponse(Response.success(response.value))
        }
        else ApiResponse(response.error)
    }

    override fun getAllCachedBuildings(): List<BuildingModel> {
        return database.getBuildingsDao().getAll()
    }

    override fun isBuildingsDaoIsEmpty(): Boolean {
        return database.getBuildingsDao().getCount() == 0
    }

    /**
     * For each incoming entity status, compares its update and delete times with the cached status
     * of the same name and lets the matching helper reload that entity type. Names other than
     * floors, workplaces and parkings are stored without any reload.
     */
    override fun updateStaticDataByEntityStatuses(newEntityStatuses: List<EntityStatusModel>) {
        val statusesToStore = mutableListOf<EntityStatusModel>()
        newEntityStatuses.forEach { current ->
            val cachedEntityStatus = database.getEntityStatusesDao()
                .getByName(current.entityName)
            // toISO8601Date turns the timestamps into Dates so the helpers can compare millisecond
            // values. With no cached status both old dates are null, which leads to a full load.
            val oldUpdatedAt = cachedEntityStatus
                ?.lastUpdatedAt?.toISO8601Date()
            val oldRemovedAt = cachedEntityStatus
                ?.lastDeletedAt?.toISO8601Date()
            val newUpdatedAt = current.lastUpdatedAt?.toISO8601Date()
            val newRemovedAt = current.lastDeletedAt?.toISO8601Date()
            // The result of the when is whether the update load succeeded; the removal lookups do
            // not affect it.
            val reloaded = when(current.getWorkplaceEntityName()) {
                WorkplaceBookingEntityName.FLOORS -> {
                    updateCachedFloors(
                        oldUpdatedAt = oldUpdatedAt,
                        oldRemovedAt = oldRemovedAt,
                        newUpdatedAt = newUpdatedAt,
                        newRemovedAt = newRemovedAt
                    )
                }
                WorkplaceBookingEntityName.WORKPLACES -> {
                    updateCachedWorkplaces(
                        oldUpdatedAt = oldUpdatedAt,
                        oldRemovedAt = oldRemovedAt,
                        newUpdatedAt = newUpdatedAt,
                        newRemovedAt = newRemovedAt
                    )
                }
                WorkplaceBookingEntityName.PARKINGS -> {
                    updateCachedParkings(
                        oldUpdatedAt = oldUpdatedAt,
                        oldRemovedAt = oldRemovedAt,
                        newUpdatedAt = newUpdatedAt,
                        newRemovedAt = newRemovedAt
                    )
                }
                else -> true
            }
            // If there was no cached status, a failed reload stores nothing for that name. The
            // next call then sees null old dates again and does a full load.
            if (reloaded) statusesToStore += current
            else cachedEntityStatus?.let { statusesToStore += it }
        }
        // This write must stay after the loop. If the new statuses were stored first, the
        // comparisons above would read them back as the old values and no reload would run. When
        // a reload fails the cached status is kept instead, so the next call loads again.
        database.getEntityStatusesDao().updateAll(statusesToStore)
    }

    /**
     * Sends the id of every cached workplace and returns the ids from the reply, skipping null
     * ones. updateCachedWorkplaces deletes exactly these rows.
     */
    override fun getRemovedWorkplacesIds(): ApiResponse<List<Long>> {
        val response = api.getRemovedWorkplaces(
            database.getWorkplacesDao().getAllIds()
        )
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success(
                response.value.items?.mapNotNull { it.id }
            ))
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Books a parking lot for the given vehicle. Success needs all three of a successful reply, a
     * non-null body and a count above zero; anything else returns response.error.
     */
    override fun createNewParkingReservation(
        id: Long,
        vehicleId: Long,
        dateTimeFrom: String,
        dateTimeTo: String?,
        timeZone: String
    ): ApiResponse<ParkingReservationModel> {
        val response = api.createMyNewParkingReservation(
            id,
            vehicleId,
            dateTimeFrom,
            dateTimeTo,
            timeZone
        )
        return if (response.isSuccessful
            && response.value != null
            && response.value.itemsCount ?: 0 > 0) {

            ApiResponse(Response.success(response.value.items?.get(0)))
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Confirms by id and time zone only and returns the first item's message, under the same count
     * rule as confirmBooking.
     */
    override fun confirmParkingReservation(id: Long, timeZone: String): ApiResponse<String> {
        val response = api.confirmParkingReservation(
            id,
            timeZone
        )
        return if (response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response
                    .success(response.value.items?.get(0)?.message))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Parking counterpart of getRemovedWorkplacesIds, built from the ids of all cached parking
     * lots.
     */
    override fun getRemovedParkingLots(): ApiResponse<List<Long>> {
        val response = api.getRemovedParkingLots(
            database.getParkingLotsDao().getAllIds()
        )
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success(
                response.value.items?.mapNotNull { it.id }
            ))
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Cancels a parking reservation and returns the first reply item's message, under the same
     * count rule as the booking methods.
     */
    override fun deleteParkingReservation(id: Long, timeZone: String): ApiResponse<String> {
        val response = api.deleteParkingReservation(
            id,
            timeZone
        )
        return if (response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response
                    .success(response.value.items?.get(0)?.message))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Floors counterpart of the removed-id lookups, used by updateCachedFloors before deleteByIds.
     */
    override fun getRemovedFloorsIds(): ApiResponse<List<Long>> {
        val response = api.getRemovedFloors(
            database.getFloorsDao().getAllIds()
        )
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success(
                response.value.items?.mapNotNull { it.id }
            ))
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Refetches each floor the DAO reports as image-failed and overwrites the cached row with the
     * fresh model. Rows with a null id are skipped. A failed fetch leaves the row as it was, so it
     * is tried again on the next saveStatus.
     */
    private fun updateImageFailedFloors() {
        database.getFloorsDao().getImageFailed().forEach { failed ->
            failed.id?.let { id ->
                val response = getFloorById(id)
                if (response.isSuccessful && response.value != null) {
                    database.getFloorsDao().update(response.value)
                }
            }
        }
    }

    /**
     * Same retry pass for workplaces, through getWorkplaceById.
     */
    private fun updateImageFailedWorkplaces() {
        database.getWorkplacesDao().getImageFailed().forEach { failed ->
            failed.id?.let { id ->
                val response = getWorkplaceById(id)
                if (response.isSuccessful && response.value != null) {
                    database.getWorkplacesDao().update(response.value)
                }
            }
        }
    }

    /**
     * Same retry pass for parking lots. getParkingLotByID is called with the id only, so its time
     * window keeps the interface defaults.
     */
    private fun updateImageFailedParkings() {
        database.getParkingLotsDao().getImageFailed().forEach { failed ->
            failed.id?.let { id ->
                val response = getParkingLotByID(id)
                if (response.isSuccessful && response.value != null) {
                    database.getParkingLotsDao().update(response.value)
                }
            }
        }
    }

    /**
     * Buildings counterpart of the removed-id lookups; it sends the id of every cached building.
     */
    override fun getRemovedBuildings(): ApiResponse<List<Long>> {
        val response = api.getRemovedBuildings(
            database.getBuildingsDao().getAllIds()
        )
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success(
                response.value.items?.mapNotNull { it.id }
            ))
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * Fetches parking lots and caches them only when items is non-null. loadAndCacheAllLots and
     * updateCachedParkings both act on the isSuccessful result.
     */
    override fun loadAndCacheAllParkings(updatedAfter: String?): ApiResponse<List<ParkingLotModel>> {
        val response = api.getParkingLotsAvailable(updatedAfter)
        return if (response.isSuccessful && response.value != null &&
            response.value.items != null) {
            with(database.getParkingLotsDao()) {
                updateAll(response.value.items)
            }
            ApiResponse(Response.success(response.value.items))
        }
        else ApiResponse(response.error)
    }

    override fun getCachedParkingsByFloorId(id: Long): List<ParkingLotModel> {
        return database.getParkingLotsDao().getByFloorId(id)
    }

    override fun getAllCachedParkings(): List<ParkingLotModel> {
        return database.getParkingLotsDao().getAll()
    }

    /**
     * The parking id and label id become SQL conditions, and the floor and day filters then run in
     * memory on the query result. The parking id is matched against the markerId column.
     */
    override fun getCachedParkingsReservations(
        parkingId: Long?,
        labelId: Long?,
        floorId: Long?,
        dayFilter: BookingDay?
    ): List<ParkingReservationModel> {
        val query = SimpleWhereQueryBuilder("SELECT * FROM parking_reservations")

        parkingId?.let {
            query.add("markerId = ?", it)
        }
        labelId?.let {
            query.add("labelId = ?", it)
        }
        // Declared var because the two in-memory filters below each replace the list in turn.
        var reservations = database.getParkingReservationsDao().getReservations(query.build())
        // Keeps reservations whose lotId belongs to a parking cached on that floor, so a floor
        // with no cached parkings yields an empty list. Inside mapNotNull, it is a parking model,
        // not the floor id.
        floorId?.let {
            val parkingIds = getCachedParkingsByFloorId(it).mapNotNull { it.id }
            reservations = reservations.filter {
                parkingIds.contains(it.lotId)
            }
        }
        // Each reservation's from and to times become a DateRange. TODAY keeps the ranges for
        // which isToday holds, and TOMORROW keeps those for which isTomorrow holds.
        dayFilter?.let {
            reservations = reservations.filter {
                val dateTime = DateRange(
                    it.dateTimeFrom,
                    it.dateTimeTo
                )
                when (dayFilter) {
                    BookingDay.TODAY ->   dateTime.isToday
                    BookingDay.TOMORROW -> dateTime.isTomorrow
                }
            }
        }
        return reservations
    }

    /**
     * Same dash-split rule as the workplace variant: parking-4 yields lot id 4, and a non-numeric
     * part yields an empty list.
     */
    override fun getCachedReservationsByParkingComplexUiId(id: String): List<ParkingReservationModel> {
        id.split("-")[1].toLongOrNull()?.let {
            return database.getParkingReservationsDao().getByParkingLotId(it)
        }
        return listOf()
    }

    override fun getCachedDisabledParkings(): List<Long> {
        return database.getDisabledParkingsDao().getAll().mapNotNull { it.id }
    }

    /**
     * Fetches one parking lot, optionally limited to a time window, and returns the first item
     * under the usual count rule.
     */
    override fun getParkingLotByID(
        id: Long,
        dateTimeFrom: String?,
        dateTimeTo: String?
    ): ApiResponse<ParkingLotModel> {
        val response = api.getParkingLot(
            id,
            dateTimeFrom,
            dateTimeTo
        )
        return if (response.isSuccessful && response.value != null) {
            if (response.value.itemsCount ?: 0 > 0) {
                ApiResponse(Response.success(response.value.items?.get(0)))
            }
            else {
                ApiResponse(response.error)
            }
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * The vehicle list is passed through as is; a null items list becomes a success holding null.
     */
    override fun getUserVehicleList(): ApiResponse<List<VehicleModel>?> {
        val response = api.getUserVehicleList()
        return if (response.isSuccessful && response.value != null) {
            ApiResponse(Response.success(response.value.items))
        }
        else {
            ApiResponse(response.error)
        }
    }

    /**
     * This reload rule is shared by the three sibling methods below. `&&` binds tighter than `||`,
     * and a missing date counts as 0 ms. A reload runs when the first update time appears or when
     * it moves forward. A null new time never triggers one, and neither does an equal one. With a
     * cached update time the load is incremental: old 10:00 and new 10:05 ask only for floors
     * changed after 10:00. Without a cached time everything is loaded. A failed update load is
     * reported back as false; failed removal lookups are dropped without retry here.
     */
    private fun updateCachedFloors(
        oldUpdatedAt: Date?,
        oldRemovedAt: Date?,
        newUpdatedAt: Date?,
        newRemovedAt: Date?
    ): Boolean {
        // Starts as true, so a call with no update change reports success and the caller stores
        // the new status.
        var reloaded = true
        //Новые обновленные этажи
        if (newUpdatedAt != null && oldUpdatedAt == null ||
            (newUpdatedAt?.time ?: 0) > (oldUpdatedAt?.time ?: 0)) {

            //Обновляем новые или частично изменившиеся этажи
            reloaded = (oldUpdatedAt?.let {
                loadAndCacheAllFloors(it.toISO8601Timestamp())
            } ?: loadAndCacheAllFloors()).isSuccessful
        }
        //Добавлены новые удаления
        if (newRemovedAt != null && oldRemovedAt == null ||
            (newRemovedAt?.time ?: 0) > (oldRemovedAt?.time ?: 0)) {

            // Runs even when the update load failed, because reloaded is not checked here.
            val response = getRemovedFloorsIds()
            if (response.isSuccessful && response.value != null) {
                with(database.getFloorsDao()) {
                    deleteByIds(response.value)
                }
            }
        }
        return reloaded
    }

    private fun updateCachedWorkplaces(
        oldUpdatedAt: Date?,
        oldRemovedAt: Date?,
        newUpdatedAt: Date?,
        newRemovedAt: Date?
    ): Boolean {
        var reloaded = true
        //Новые обновленные рабочие места
        if (newUpdatedAt != null && oldUpdatedAt == null ||
            (newUpdatedAt?.time ?: 0) > (oldUpdatedAt?.time ?: 0)) {

            //Обновляем новые или частично изменившиеся рабочие места
            reloaded = (oldUpdatedAt?.let {
                loadAndCacheAllWorkplaces(it.toISO8601Timestamp())
            } ?: loadAndCacheAllWorkplaces()).isSuccessful
        }
        //Добавлены новые удаления
        if (newRemovedAt != null && oldRemovedAt == null ||
            (newRemovedAt?.time ?: 0) > (oldRemovedAt?.time ?: 0)) {

            // A removal alone, with no update change, leaves reloaded at true, so the caller
            // stores the new status even if this lookup fails.
            val response = getRemovedWorkplacesIds()
            if (response.isSuccessful && response.value != null) {
                with(database.getWorkplacesDao()) {
                    deleteByIds(response.value)
                }
            }
        }
        return reloaded
    }

    private fun updateCachedParkings(
        oldUpdatedAt: Date?,
        oldRemovedAt: Date?,
        newUpdatedAt: Date?,
        newRemovedAt: Date?
    ): Boolean {
        // As in the floor case, reloaded changes only when the update branch runs.
        var reloaded = true
        //Новые обновленные парковки
        if (newUpdatedAt != null && oldUpdatedAt == null ||
            (newUpdatedAt?.time ?: 0) > (oldUpdatedAt?.time ?: 0)) {

            //Обновляем новые или частично изменившиеся парковки
            reloaded = (oldUpdatedAt?.let {
                loadAndCacheAllParkings(it.toISO8601Timestamp())
            } ?: loadAndCacheAllParkings()).isSuccessful
        }
        //Добавлены новые удаления
        if (newRemovedAt != null && oldRemovedAt == null ||
            (newRemovedAt?.time ?: 0) > (oldRemovedAt?.time ?: 0)) {

            val response = getRemovedParkingLots()
            if (response.isSuccessful && response.value != null) {
                with(database.getParkingLotsDao()) {
                    deleteByIds(response.value)
                }
            }
        }
        return reloaded
    }

    private fun updateCachedBuildings(
        oldUpdatedAt: Date?,
        oldRemovedAt: Date?,
        newUpdatedAt: Date?,
        newRemovedAt: Date?
    ) {
        //Новые обновленные здания
        if (newUpdatedAt != null && oldUpdatedAt == null ||
            (newUpdatedAt?.time ?: 0) > (oldUpdatedAt?.time ?: 0)) {

            //Обновляем новые или частично изменившиеся здания
            oldUpdatedAt?.let {
                loadAndCacheAllBuildings(it.toISO8601Timestamp())
            } ?: loadAndCacheAllBuildings()
        }

        //Добавлены новые удаления
        if (newRemovedAt != null && oldRemovedAt == null ||
            (newRemovedAt?.time ?: 0) > (oldRemovedAt?.time ?: 0)) {

            val response = getRemovedBuildings()
            if (response.isSuccessful && response.value != null) {
                with(database.getBuildingsDao()) {
                    deleteByIds(response.value)
                }
            }
        }
    }

    /**
     * Fixed query parameters: FIELDS limits user replies to the listed fields and RELATIONSHIPS
     * adds reservations. The order and sort pairs give name ascending for user lists and
     * dateTimeFrom descending for one user's reservations.
     */
    companion object {
        private const val FIELDS = "mainPhone,name,avatarImageUrl,reservations(workplace),id"
        private const val RELATIONSHIPS = "reservations"
        private const val ORDER_USERS = "name"
        private const val SORT = "ASC"
        private const val RESERVATIONS_ORDER = "dateTimeFrom"
        private const val RESERVATIONS_SORT = "DESC"
    }
}
