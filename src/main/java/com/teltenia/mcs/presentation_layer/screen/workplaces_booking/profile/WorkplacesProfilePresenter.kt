/*
 * Loads a workplace-booking user's profile and that user's cached reservations, then shows them on
 * WorkplacesProfileView. onFirstViewAttach picks the path: a given profile is shown directly or
 * refetched by id, and a successful display always goes on to loadUserBookings. A fetched profile
 * replaces the profile field, which later sets the booking owner and is sent along when a booking
 * is opened on the map. The shared bookings list is emptied before each load.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.profile

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.workplace_booking.WorkplaceBookingRelationshipType
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.LotDataTransferModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.WorkplacesBookingFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@InjectViewState
class WorkplacesProfilePresenter(private var profile: LabelModel?, private val labelId: Long?) : BasePresenter<WorkplacesProfileView>() {

    /**
     * Holds the bookings last passed to setData; clearData empties it before every load so
     * repeated loads don't stack entries.
     */
    private val bookings: MutableList<WorkplaceReservationModel> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val profile = profile
        if (profile != null) {
            // Only a profile that has an id but null reservations is refetched; one with
            // reservations set, or with no id to query, is shown as is.
            if (profile.reservations != null || profile.id == null) displayProfile(profile) else getProfileById(profile.id!!)
        } else {
            // With neither a profile nor a labelId there is nothing to fetch, so the load-failed
            // error is shown instead.
            if (null != labelId) getProfileById(labelId)
            else {
                viewState.setError(getString(R.string.workplaces_booking_label_me_load_failed))
                viewState.setErrorVisibility(true)
            }
        }
    }

    fun onProfileBookingItemClick(booking: WorkplaceReservationModel) {
        // Goes back to the booking screen first, then hands the manager this booking's lot with
        // the current profile, which stays null if no fetch has set it.
        router.backTo(WorkplacesBookingFragment.getScreen())
        workplacesBookingManager.showBookingOnMap(
            LotDataTransferModel(booking.lot, profile, booking)
        )
    }

    private fun displayProfile(profile: LabelModel) {
        viewState.showProfile(profile)
        loadUserBookings()
    }

    private fun getProfileById(labelId: Long) {
        addDisposable(
            threadWrapper {
                workplacesBookingManager.getUserById(
                    labelId,
                    WorkplaceBookingRelationshipType.WORKPLACE
                )
            }
                .doOnSubscribe {
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                }
                .subscribe(
                    { result ->
                        // Progress is hidden before the result is shown: hiding it re-shows the list.
                        viewState.setProgressVisibility(false)
                        if (result.isSuccessful && result.value != null) {
                            // Storing the fetched profile makes loadUserBookings and later map
                            // openings use its id.
                            profile = result.value!!
                            displayProfile(result.value!!)
                        } else {
                            val message = result.error?.displayMessage
                            val errorText =
                                if (message.isNullOrEmpty() || message == "null")
                                    getString(R.string.err_unknown)
                                else
                                    message
                            viewState.setError(errorText)
                            viewState.setErrorVisibility(true)
                        }
                    },
                    { error ->
                        viewState.setProgressVisibility(false)
                        val errorText = error.localizedMessage ?: getString(R.string.err_unknown)
                        viewState.setErrorVisibility(true)
                        viewState.setError(errorText)
                    }
                )
        )
    }

    private fun loadUserBookings() {
        clearData()
        // The owner is profile id, else labelId, else 0; for example, a profile without an id and
        // labelId 42 queries owner 42.
        addDisposable(
            threadWrapper { workplacesBookingManager.getCachedWorkplacesReservations(null, profile?.id ?: labelId ?: 0) }
                .observeOn(Schedulers.io())
                .map { it.map {booking ->
                    val floor = booking.lot?.floorMapId?.let { workplacesBookingManager.getCachedFloorById(it) }
                    // Each booking is copied with its lot's floor set from the cached floor for
                    // floorMapId; a lot without floorMapId gets a null floor, and a booking
                    // without a lot keeps a null lot.
                    booking.copy(lot = booking.lot?.copy(floor = floor))
                } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setErrorVisibility(false) }
                .subscribe(
                    {
                        // An empty result shows the empty-bookings message instead of an empty
                        // list.
                        if (it.isEmpty()) {
                            val errorText = getString(R.string.booking_my_message_empty)
                            viewState.setErrorVisibility(true)
                            viewState.setError(errorText)
                        } else {
                            bookings.addAll(it)
                            viewState.setData(bookings)
                        }
                    },
                    { error ->
                        val errorText = error.localizedMessage ?: getString(R.string.err_unknown)
                        viewState.setErrorVisibility(true)
                        viewState.setError(errorText)
                    }
                )
        )
    }

    private fun clearData() {
        if (bookings.isNotEmpty())
            bookings.clear()
    }

}
