/*
 * Shows the user's own workplace bookings and parking reservations in one list, bookings first and
 * parkings after, and hands every user action to the injected BookingMyPresenter. The presenter
 * drives the screen through the BookingMyView callbacks: it pushes data into the two adapters,
 * toggles the progress, error and pagination indicators, and opens dialogs. Cancelling is
 * two-step: an adapter click goes to the presenter, which asks for a confirmation dialog, and only
 * that dialog's action calls cancelBooking or cancelParking. Scrolling to the end and
 * swipe-to-refresh are also forwarded to the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.my_booking

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.extension.setPaginationScrollListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.workplaces_booking.BookingMyAdapter
import com.teltenia.mcs.presentation_layer.adapter.workplaces_booking.ParkingMyAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import kotlin.LazyThreadSafetyMode

/**
 * Фрагмент ”Мои бронирования”
 */
class BookingMyFragment : BaseFragment(), BookingMyView {

    /**
     * The presenter binder fills this in. The adapter lambdas read it only when a row is clicked,
     * so building the adapters earlier does not touch it.
     */
    @InjectPresenter
    lateinit var presenter : BookingMyPresenter

    private val bookingMyAdapter : BookingMyAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BookingMyAdapter { presenter.onCancelBookingClick(it) }
    }

    private val parkingMyAdapter : ParkingMyAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ParkingMyAdapter { presenter.onCancelParkingClick(it) }
    }

    /**
     * This is built during construction, so both lazy adapters are created at that moment too.
     * ConcatAdapter lists the booking rows before the parking rows.
     */
    private val concatAdapter: ConcatAdapter = ConcatAdapter(bookingMyAdapter, parkingMyAdapter)

    override fun getLayoutId(): Int {
        return R.layout.fragment_booking_my
    }

    override fun getErrorLayoutId(): Int {
        return R.layout.inc_error_base
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()

        initBottomMenuVisibility(true)

        initToolbarBackButton(R.drawable.back)

        setTitle(R.string.booking_my_title)

        val rootView = this.rootView

        // Установка лаяут менеджера списка бронирований
        rootView.findViewById<RecyclerView>(R.id.rvBookingMy).layoutManager =
            SafeLinearLayoutManager(rootView.context)

        // The same concatAdapter instance is reattached whenever the view is recreated, so data
        // already held by the adapters stays.
        rootView.findViewById<RecyclerView>(R.id.rvBookingMy).adapter =
            concatAdapter

        // Reaching the last item asks the presenter to load more.
        rootView.findViewById<RecyclerView>(R.id.rvBookingMy).setPaginationScrollListener {
            presenter.onScrolledToLastItem()
        }

        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).run {
            setOnRefreshListener {
                presenter.onSwipeRefresh()
            }
        }
    }

    /**
     * This always hides the base errorContainer and shows this screen's own error block instead.
     * The list is visible exactly when the error is hidden.
     */
    override fun setErrorVisibility(isVisible: Boolean){
        rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(false) //todo костыль
        rootView.findViewById<LinearLayout>(R.id.bookingMyErrorContainer).setVisibleOrGone(isVisible)

        rootView.findViewById<RecyclerView>(R.id.rvBookingMy).setVisibleOrGone(!isVisible)
    }

    /**
     * Showing progress hides the list and the base error block. Hiding progress shows the list
     * again and also stops the swipe-refresh spinner, which is left untouched when progress is
     * shown.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        if (isVisible){
            rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(false) //todo костыль
        }
        rootView.findViewById<RecyclerView>(R.id.rvBookingMy).setVisibleOrGone(!isVisible)
        rootView.findViewById<ProgressBar>(R.id.progress_bar).setVisibleOrGone(isVisible)

        if (!isVisible) rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = isVisible
    }

    /**
     * Removes only this booking row, without reloading the list. Parking rows have no matching
     * remove call here.
     */
    override fun removeBookingMy(booking: BookingModel) {
        bookingMyAdapter.removeItem(booking)
    }

    override fun setError(message: String) {
        rootView.findViewById<TextView>(R.id.bookingMyErrorTextView).text = message
    }

    override fun setBookings(bookings: List<BookingModel>) {
        bookingMyAdapter.setData(bookings)
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    /**
     * Nothing is cancelled here. The lambda passed to the dialog calls presenter.cancelBooking
     * with this booking.
     */
    override fun showCancelBookingDialog(booking: BookingModel) {
        ConfirmationDialog(requireContext(),
            getString(R.string.booking_my_cancel_dialog),
            getString(R.string.booking_my_cancel_dialog_confirm),
            getString(R.string.booking_my_cancel_dialog_cancel),
            R.color.red,
            { presenter.cancelBooking(booking) }).show()
    }

    /**
     * The pagination spinner is a row in the booking adapter only, so it appears after the booking
     * rows and before the parking rows.
     */
    override fun setPaginationLoadingVisibility(isVisible: Boolean) {
        if (isVisible) bookingMyAdapter.addProgressBar()
        else bookingMyAdapter.removeProgressBar()
    }

    override fun showCancelParkingDialog(parking: ParkingReservationModel) {
        ConfirmationDialog(requireContext(),
            getString(R.string.booking_my_cancel_dialog),
            getString(R.string.booking_my_cancel_dialog_confirm),
            getString(R.string.booking_my_cancel_dialog_cancel),
            R.color.red,
            { presenter.cancelParking(parking) }).show()
    }

    override fun setParkings(parkings: List<ParkingReservationModel>) {
        parkingMyAdapter.setData(parkings)
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    /**
     * Gives Cicerone a screen that builds a fresh BookingMyFragment each time it is opened,
     * ignoring the passed factory.
     */
    companion object {
        fun getScreen(): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return BookingMyFragment()
                }
            }
        }
    }
}
