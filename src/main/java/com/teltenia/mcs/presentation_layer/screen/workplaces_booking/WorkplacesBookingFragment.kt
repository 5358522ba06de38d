/*
 * Shows the booking floor map as a passive view: every button, lot and label tap goes to
 * WorkplacesBookingPresenter, and the screen draws whatever the presenter sends back through
 * WorkplacesBookingView. Two lazily built adapters, one for booking lots and one for active
 * reservation labels, draw on the same mapView. They get that view in onViewCreated and lose it in
 * onDestroyView. Opening a booking dialog first highlights the tapped map object and hides the
 * buttons and floor header, and the dialog gets hideHighlightViews to restore them. Progress and
 * error states swap the map with the spinner or the error container.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.davemorrissey.labs.subscaleview.ImageSource
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.workplace_booking.ExtendedReservationStatus
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingLot
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingReservation
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.workplaces_booking.BookingLotsAdapter
import com.teltenia.mcs.presentation_layer.adapter.workplaces_booking.LabelsAdapter
import com.teltenia.mcs.presentation_layer.base.CenterTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.map_view.MapObject
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog.Status
import com.teltenia.mcs.presentation_layer.dialog.ListPickerDialog
import com.teltenia.mcs.presentation_layer.dialog.parking_booking_dialog.ParkingBookingDialog
import com.teltenia.mcs.presentation_layer.dialog.workplace_booking_dialog.WorkplaceBookingDialog
import kotlinx.android.synthetic.main.fragment_workplaces_booking.view.*
import java.util.Calendar

class WorkplacesBookingFragment :
    CenterTitleFragment(),
    WorkplacesBookingView {
    @InjectPresenter
    lateinit var presenter: WorkplacesBookingPresenter

    /**
     * Lazy because the bound references read the lateinit presenter when the adapter is built,
     * which would throw before injection; the first use is in onViewCreated.
     */
    private val lotsAdapter: BookingLotsAdapter by lazy {
        BookingLotsAdapter(
            presenter::onLotClick,
            presenter::onLotImageLoadFailed,
        )
    }

    /**
     * Built lazily for the same reason as lotsAdapter; only label clicks are forwarded to the
     * presenter.
     */
    private val activeLabelsAdapter: LabelsAdapter by lazy {
        LabelsAdapter(
            presenter::onActiveLabelClick,
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_workplaces_booking

    override fun getErrorLayoutId(): Int = R.layout.inc_error_base

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initBottomMenuVisibility(true)
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.workplaces_booking)

        // Each listener only forwards to the presenter, which decides which view methods to call
        // in response.
        rootView.btnLabelsVisibility.setOnClickListener { presenter.onLabelsVisibilityButtonClick() }
        rootView.btnFloorsSelector.setOnClickListener { presenter.onFloorsSelectorButtonClick() }
        rootView.btnScanQR.setOnClickListener { presenter.onScanQrButtonClick() }
        rootView.btnSwitchDay.setOnClickListener { presenter.onSwitchDayButtonClick() }
        rootView.btnSearch.setOnClickListener { presenter.onSearchButtonClick() }
        rootView.btnMyBookings.setOnClickListener { presenter.onMyBookingButtonClick() }
        rootView.btnHelp.setOnClickListener { presenter.onHelpButtonClick() }
        rootView.btnScanQR.setOnClickListener { presenter.onScanQrButtonClick() }

        // Both adapters share the one map view; onDestroyView sets this back to null so they hold
        // no destroyed view.
        lotsAdapter.mapView = rootView.mapView
        activeLabelsAdapter.mapView = rootView.mapView
    }

    /**
     * Chooses the date text and the switch icon for the selected day, then repeats the date in a
     * toast; for example, false shows tomorrow's date and the tomorrow icon.
     */
    override fun showTodayLots(isToday: Boolean) {
        val str: String
        if (isToday) {
            str = getTodayFormatted()
            rootView.btnSwitchDay.setImageResource(R.drawable.ic_today_bookings)
        } else {
            str = getTomorrowFormatted()
            rootView.btnSwitchDay.setImageResource(R.drawable.ic_tomorrow_bookings)
        }
        rootView.tvFloorDate.text = str
        showToast(getString(R.string.workplaces_booking_date_toast_info, str))
    }

    override fun setLabelsButtonVisibility(isVisible: Boolean) {
        rootView.btnLabelsVisibility.visibility = if (isVisible) VISIBLE else GONE
    }

    override fun setQrButtonVisibility(isVisible: Boolean) {
        rootView.btnScanQR.visibility = if (isVisible) VISIBLE else GONE
    }

    override fun setSearchButtonVisibility(isVisible: Boolean) {
        rootView.btnSearch.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Label visibility is a layer flag on the adapter rather than a view visibility; the cross on
     * the button is shown while labels are hidden.
     */
    override fun setLabelsVisibility(isVisible: Boolean) {
        activeLabelsAdapter.layerVisibility = isVisible
        rootView.ivLabelsVisibilityCross.setVisibleOrGone(!isVisible)
    }

    /**
     * Clears both progress and error first, so after a failed request the map is shown with the
     * toast rather than a spinner.
     */
    override fun showToastAndHideProgressBar(message: String) {
        setProgressVisibility(false)
        setErrorVisibility(false)
        showToast(message, Toast.LENGTH_LONG)
    }

    override fun showToast(
        message: String,
        duration: Int,
    ) {
        val toast = Toast.makeText(requireContext(), message, duration)
        // Bottom-centred, raised 200 pixels from the bottom edge so it sits above the lower
        // controls.
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 200)
        toast.show()
    }

    override fun showInfoDialog(
        title: String?,
        message: String?,
        status: Status,
        buttonCallback: () -> Unit,
    ) {
        InfoDialog(
            context = requireContext(),
            status = status,
            title = title,
            message = message,
            callback = buttonCallback,
        ).show()
    }

    /**
     * The day is not switched here; presenter.onDaySwitch is passed as the dialog callback.
     */
    override fun showDaySwitchInfoDialog() {
        showInfoDialog(
            title = getString(R.string.workplaces_booking_tomorrow),
            message = getString(R.string.workplaces_booking_date_info, getTomorrowFormatted()),
            status = Status.INFO,
        ) { presenter.onDaySwitch() }
    }

    /**
     * Highlights the tapped lot only if entityId matches an object known to lotsAdapter, otherwise
     * the dialog opens without a highlight; hideHighlightViews is handed to the dialog to undo the
     * highlight.
     */
    override fun showParkingBookingDialog(
        parking: ParkingLotModel,
        status: ExtendedReservationStatus,
        isTodayBooking: Boolean,
        entityId: String?,
    ) {
        lotsAdapter.getObjectView(entityId)?.let { showHighlightView(it) }
        ParkingBookingDialog
            .getInstance(
                parking = parking,
                status = status,
                isTodayBooking = isTodayBooking,
                ::hideHighlightViews,
            ).show(parentFragmentManager)
    }

    /**
     * Same highlight-then-dialog path as parking, with the workplace dialog.
     */
    override fun showWorkplaceBookingDialog(
        workplace: WorkplaceModel,
        status: ExtendedReservationStatus,
        isTodayBooking: Boolean,
        entityId: String?,
    ) {
        lotsAdapter.getObjectView(entityId)?.let { showHighlightView(it) }
        WorkplaceBookingDialog
            .getInstance(
                workplace = workplace,
                status = status,
                isTodayBooking = isTodayBooking,
                ::hideHighlightViews,
            ).show(parentFragmentManager)
    }

    /**
     * Same dialog as a workplace, but the highlighted object is looked up in the labels adapter
     * because the tapped item is a reservation label.
     */
    override fun showLabelBookingDialog(
        workplace: WorkplaceModel,
        status: ExtendedReservationStatus,
        isTodayBooking: Boolean,
        entityId: String?,
    ) {
        activeLabelsAdapter.getObjectView(entityId)?.let { showHighlightView(it) }
        WorkplaceBookingDialog
            .getInstance(
                workplace = workplace,
                status = status,
                isTodayBooking = isTodayBooking,
                ::hideHighlightViews,
            ).show(parentFragmentManager)
    }

    /**
     * Preselects selectedFloorIndex, and the picked index goes straight to
     * presenter.loadFloorByIndex.
     */
    override fun showFloorPickerDialog(
        selectedFloorIndex: Int,
        floorNames: List<String>,
    ) {
        ListPickerDialog(
            context = requireContext(),
            titleRes = R.string.workplaces_booking_choose_office,
            values = floorNames,
            selectedIndex = selectedFloorIndex,
        ) { index -> presenter.loadFloorByIndex(index) }.show()
    }

    override fun zoomToLot(lot: BookingLot) {
        lotsAdapter.zoomTo(lot)
    }

    override fun zoomToLabel(labelId: Long) {
        activeLabelsAdapter.zoomTo(labelId)
    }

    override fun clearData() {
        lotsAdapter.clearData()
        activeLabelsAdapter.clearData()
    }

    /**
     * Only sets the text; whether the error container is shown is left to setErrorVisibility.
     */
    override fun showError(message: String) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = message
    }

    override fun showFloor(
        imageSource: ImageSource,
        floor: FloorModel,
    ) {
        // Installed before setFloorImage so that a load failure raised during that call already
        // reports this floor to the presenter.
        rootView.mapView.onImageLoadFailed = { presenter.onFloorImageLoadFailed(floor) }
        rootView.mapView.setFloorImage(imageSource)
        rootView.tvFloorName.text = floor.name.checkFieldForNull()
    }

    override fun showLots(lots: List<BookingLot>) {
        lotsAdapter.setLots(lots)
    }

    override fun showActiveLabels(reservations: List<WorkplaceReservationModel>) {
        activeLabelsAdapter.setData(reservations)
    }

    override fun addActiveLabel(reservation: WorkplaceReservationModel) {
        activeLabelsAdapter.addActiveLabel(reservation)
    }

    override fun removeActiveLabel(reservation: WorkplaceReservationModel) {
        activeLabelsAdapter.removeActiveLabel(reservation)
    }

    /**
     * A user without an id is passed to both adapters as -1.
     */
    override fun setUser(user: LabelModel) {
        lotsAdapter.userId = user.id ?: -1
        activeLabelsAdapter.userId = user.id ?: -1
    }

    override fun updateLotsStatus(reservations: List<BookingReservation>) {
        lotsAdapter.updateLots(reservations)
    }

    override fun updateLotStatus(
        reservation: BookingReservation,
        isFree: Boolean,
    ) {
        lotsAdapter.updateLot(reservation, isFree)
    }

    override fun updateDisabledLots(disabledLotsIds: List<String>) {
        lotsAdapter.updateDisabledLots(disabledLotsIds)
    }

    override fun setFloorVisibility(isVisible: Boolean) {
        rootView.mapView.setVisibleOrGone(isVisible)
    }

    /**
     * Progress always hides the error container and shows the map, but blocks map touches and
     * hides the floor header until it ends.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        setErrorVisibility(false)
        rootView.mapView.isTouchesEnabled = !isVisible
        rootView.topFloorInfoLayout.setVisibleOrGone(!isVisible)
        rootView.progressBar.setVisibleOrGone(isVisible)
    }

    /**
     * The map and the error container are shown alternately, never together.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.mapView.setVisibleOrGone(!isVisible)
        rootView.errorContainer.setVisibleOrGone(isVisible)
    }

    /**
     * Hides the buttons and floor header so only the dialog and the highlighted object stand out;
     * hideHighlightViews reverses each step.
     */
    private fun showHighlightView(view: MapObject) {
        rootView.mapView.highlightObject(view)
        setVisibleButtonLayout(false)
        rootView.topFloorInfoLayout.setVisibleOrGone(false)
    }

    private fun hideHighlightViews() {
        rootView.mapView.clearHighlight()
        setVisibleButtonLayout(true)
        rootView.topFloorInfoLayout.setVisibleOrGone(true)
    }

    private fun setVisibleButtonLayout(isVisible: Boolean) {
        rootView.buttonsLayout.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Formats the current time with the presenter's formatter each time it is called, so the text
     * follows the device clock.
     */
    private fun getTodayFormatted(): String = presenter.dateFormatter.format(Calendar.getInstance().time)

    /**
     * Adds one calendar day, so on the last day of a month it rolls over to the first of the next.
     */
    private fun getTomorrowFormatted(): String = presenter.dateFormatter.format(Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time)

    /**
     * Drops the adapters' map references before super, since the adapters live as long as the
     * fragment and would otherwise keep the old view.
     */
    override fun onDestroyView() {
        lotsAdapter.mapView = null
        activeLabelsAdapter.mapView = null

        super.onDestroyView()
    }

    companion object {

        private const val SCREEN_KEY: String = "workplaces_booking_root_screen_key"

        /**
         * Each navigation builds a new fragment; the supplied factory is not used.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = WorkplacesBookingFragment()
        }

        fun getScreenKey(): String = SCREEN_KEY
    }
}
