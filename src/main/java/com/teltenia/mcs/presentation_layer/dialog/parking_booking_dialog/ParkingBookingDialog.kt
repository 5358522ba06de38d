/*
 * Shows one parking lot's booking state in an expanded bottom sheet and forwards the user's book
 * and cancel actions to a Moxy presenter. getInstance packs the lot, its reservation status and
 * the today flag into the arguments. providePresenter reads them back through the lazy fields, so
 * the presenter can only be built once the arguments are set. The presenter then drives the screen
 * through the ParkingBookingDialogView methods, which toggle the booking, cancel, reservation
 * list, progress and error sections of the view held in dialogView. Dismissal runs the hide
 * callback and drops that view reference.
 */
package com.teltenia.mcs.presentation_layer.dialog.parking_booking_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.workplace_booking.ExtendedReservationStatus
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.presentation_layer.adapter.workplaces_booking.ParkingsBookingDialogAdapter
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import kotlinx.android.synthetic.main.dialog_parking_booking.view.*

class ParkingBookingDialog : MvpAppCompatDialogFragment(), ParkingBookingDialogView {

    companion object {
        private const val PARKING_EXTRA = "parking_booking_dialog.parking_extra"
        private const val STATUS_EXTRA = "parking_booking_dialog.status_extra"
        private const val IS_TODAY_BOOKING_EXTRA = "parking_booking_dialog.is_today_booking_extra"
        private val TAG = ParkingBookingDialog::class.java.name

        /**
         * The arguments hold the parcelable lot and status plus the flag, so they survive fragment
         * recreation. The hide callback is kept only in a field, so a dialog restored by the
         * framework has no callback and onDismiss then invokes nothing.
         */
        fun getInstance(
                parking: ParkingLotModel,
                status: ExtendedReservationStatus,
                isTodayBooking: Boolean,
                onHideCallback: () -> Unit
        ): ParkingBookingDialog {
            return ParkingBookingDialog().apply {
                this.onHideCallback = onHideCallback
                arguments = Bundle().apply {
                    putParcelable(PARKING_EXTRA, parking)
                    putParcelable(STATUS_EXTRA, status)
                    putBoolean(IS_TODAY_BOOKING_EXTRA, isTodayBooking)
                }
            }
        }
    }

    // The adapter is created with the fragment and reused by every showPlaceReserved call. Each
    // label click in the list is passed to the presenter.
    private val adapter: ParkingsBookingDialogAdapter =
            ParkingsBookingDialogAdapter { presenter.onLabelClick(it) }

    // Read from the arguments on first access. It is null only when the arguments or the entry are
    // missing, and providePresenter turns that into an error.
    private val parking: ParkingLotModel? by lazy { arguments?.getParcelable(PARKING_EXTRA) }

    private val status: ExtendedReservationStatus? by lazy {
        arguments?.getParcelable(STATUS_EXTRA)
    }

    // getBoolean yields false for an absent key, so this is null only when the arguments
    // themselves are null.
    private val isTodayBooking: Boolean? by lazy { arguments?.getBoolean(IS_TODAY_BOOKING_EXTRA) }

    // Kept from onCreateView so the view methods can reach the child views, and set back to null
    // in onDismiss.
    private var dialogView: View? = null
    private var onHideCallback: (() -> Unit)? = null

    @InjectPresenter
    lateinit var presenter: ParkingBookingDialogPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog, which passes the resulting theme to the
        // BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRounded)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // On show the sheet is expanded at once, so the whole content appears instead of the
        // collapsed peek height.
        bottomSheetDialog.setOnShowListener { dialog ->
            val sheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(sheet as FrameLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        dialogView = inflater.inflate(R.layout.dialog_parking_booking, container)
        return dialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogView?.run {
            bookButton.setOnClickListener { presenter?.onBtnBookParking() }
            // Cancelling asks for confirmation first, and the presenter is called only from the
            // confirm callback.
            cancelBookParkingButtonTextView.setOnClickListener {
                confirmBookingCancel {
                    presenter?.onBtnCancelBooking()
                }
            }

            // The lot's code comes straight from the arguments, independent of presenter state.
            bookingParkingNumberTextView.text = parking?.uniqueCode.checkFieldForNull()

            // The cross goes through hide, that is dismiss, so onDismiss runs the hide callback as
            // for any other dismissal.
            buttonCloseCross?.setOnClickListener {
                hide()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs on each dismissal, including the close cross and the presenter calling
        // hide.
        onHideCallback?.invoke()
        // Очищаем адаптер списка
        dialogView?.bookingsRecyclerView?.adapter = null
        // After this, the view methods below do nothing, because each of them goes through
        // dialogView?.run.
        dialogView = null
    }

    // region :: ParkingBookingDialogView
    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, description: String?) {
        InfoDialog(
            requireContext(),
            status,
            title,
            description
        ).show()
    }

    override fun setBookButtonProgressVisibility(isVisible: Boolean) {
        dialogView?.run {
            // Progress replaces the button rather than overlaying it: isVisible = true gives the
            // button GONE and the progress VISIBLE, and false reverses both.
            bookButton?.visibility = if (isVisible) View.GONE else View.VISIBLE
            bookProgressBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun setCancelButtonProgressVisibility(isVisible: Boolean) {
        dialogView?.run {
            cancelBookParkingButtonTextView.visibility = if (isVisible) View.GONE else View.VISIBLE
            cancelProgressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    // The cancel, list, booking and loading sections are hidden in both cases. Only errorTextView
    // follows isVisible, and a null message falls back to the err_unknown string.
    override fun setErrorVisibility(isVisible: Boolean, message: String?) {
        dialogView?.run {
            cancelLayout.visibility     = View.GONE
            bookingsRecyclerView.visibility   = View.GONE
            bookingLayout.visibility    = View.GONE
            progressBar.visibility      = View.GONE
            errorTextView.visibility    = if (isVisible) View.VISIBLE else View.GONE
            errorTextView.text          = message ?: requireContext().getString(R.string.err_unknown)
        }
    }

    // Shows the booking form for a free lot. The list, cancel and error sections are left as they
    // are.
    override fun showPlaceEmpty() {
        dialogView?.run {
            progressBar.visibility = View.GONE
            bookingLayout.visibility = View.VISIBLE
        }
    }

    // Replaces the booking form with the list of existing reservations. The adapter and a new
    // SafeLinearLayoutManager are set on each call, then submitList hands the items to the
    // adapter.
    override fun showPlaceReserved(items: List<ParkingReservationModel>) {
        dialogView?.run {
            bookingLayout.visibility = View.GONE
            progressBar.visibility = View.GONE
            errorTextView.visibility = View.GONE
            bookingsRecyclerView.visibility = View.VISIBLE
            bookingsRecyclerView.adapter = adapter
            bookingsRecyclerView.layoutManager = SafeLinearLayoutManager(this@ParkingBookingDialog.context)
            adapter.submitList(items)
        }
    }

    // For the user's own reservation, the cancel section is shown in place of the booking form.
    override fun showPlaceBookingMy() {
        dialogView?.run {
            bookingLayout.visibility = View.GONE
            progressBar.visibility = View.GONE
            cancelLayout.visibility = View.VISIBLE
        }
    }

    // The keyboard and browser navigation methods of the view contract have no effect in this
    // dialog.
    override fun hideKeyboard() {
    }

    override fun showKeyboard(viewId: Int) {
    }

    override fun openSignInScreen(url: String) {
    }

    override fun openCustomTabsView(url: String) {
    }

    // The fragment is registered under the class name as its tag.
    fun show(fm: FragmentManager) {
        show(fm, TAG)
    }

    override fun hide() {
        dismiss()
    }
    // endregion

    private fun confirmBookingCancel(cancelBookingCallback: () -> Unit) {
        // Builds a ConfirmationDialog from the cancel-booking strings and the red colour, handing
        // it cancelBookingCallback to run.
        ConfirmationDialog(
            requireContext(),
            requireContext().getString(R.string.booking_my_cancel_dialog),
            requireContext().getString(R.string.booking_my_cancel_dialog_confirm),
            requireContext().getString(R.string.booking_my_cancel_dialog_cancel),
            R.color.red,
            cancelBookingCallback
        ).show()
    }

    // region :: presenter
    @ProvidePresenter
    fun providePresenter() =
        ParkingBookingDialogPresenter(
            parking ?: error("ParkingBookingDialog parking field can't be initiated!"),
            status ?: error("ParkingBookingDialog status field can't be initiated!"),
            isTodayBooking ?: error("ParkingBookingDialog isTodayBooking field can't be initiated!")
        )
    // endregion
}
