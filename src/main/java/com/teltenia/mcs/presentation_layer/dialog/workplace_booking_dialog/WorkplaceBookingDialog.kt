/*
 * Shows one workplace as a rounded bottom sheet, built from a workplace, its reservation status
 * and a today flag that getInstance stores in the arguments bundle. The presenter is created from
 * those arguments and drives the sheet through the view methods. Loading ends in showPlaceEmpty,
 * showPlaceReserved, showPlaceBookingMy or setErrorVisibility, and the progress setters swap
 * buttons for spinners while requests run. Clicks wired in onViewCreated go straight to the
 * presenter, except cancel, which first passes through a confirmation dialog. The layout methods
 * work through dialogView, which is set in onCreateView and cleared in onDismiss, so those calls
 * do nothing outside that window.
 */
package com.teltenia.mcs.presentation_layer.dialog.workplace_booking_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.workplace_booking.ExtendedReservationStatus
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.presentation_layer.adapter.workplaces_booking.WorkplacesBookingDialogAdapter
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

class WorkplaceBookingDialog :
    MvpAppCompatDialogFragment(),
    WorkplaceBookingDialogView {

    /**
     * Moxy fills this from providePresenter. It must not be read before injection.
     */
    @InjectPresenter
    lateinit var presenter: WorkplaceBookingDialogPresenter
    /**
     * Each checkNotNull throws IllegalStateException when its value is missing, so the dialog has
     * to be built through getInstance.
     */
    @ProvidePresenter fun providePresenter(): WorkplaceBookingDialogPresenter {
        return WorkplaceBookingDialogPresenter(
            checkNotNull(workplace) { "WorkplaceBookingDialog workplace field can't be initiated!" },
            checkNotNull(status) { "WorkplaceBookingDialog status field can't be initiated!" },
            checkNotNull(isTodayBooking) { "WorkplaceBookingDialog isTodayBooking field can't be initiated!" }
        )
    }

    companion object {

        private val TAG = WorkplaceBookingDialog::class.java.name

        fun getInstance(
            workplace: WorkplaceModel,
            status: ExtendedReservationStatus,
            isTodayBooking: Boolean,
            onHideCallback: () -> Unit
        ): WorkplaceBookingDialog {

            // The hide callback is kept in a field rather than in the bundle, so only this
            // instance carries it. The other three values go into arguments, which the lazy
            // properties read back.
            val dialog = WorkplaceBookingDialog()
            dialog.onHideCallback = onHideCallback

            val bundle = Bundle()
            bundle.putParcelable(WORKPLACE_EXTRA, workplace)
            bundle.putParcelable(STATUS_EXTRA, status)
            bundle.putBoolean(IS_TODAY_BOOKING_EXTRA, isTodayBooking)
            dialog.arguments = bundle

            return dialog
        }

        private const val WORKPLACE_EXTRA = "workplace_booking_dialog.workplace_extra"
        private const val STATUS_EXTRA = "workplace_booking_dialog.status_extra"
        private const val IS_TODAY_BOOKING_EXTRA = "workplace_booking_dialog.is_today_booking_extra"
    }

    private var onHideCallback: (() -> Unit)? = null

    /**
     * Lazy, so arguments are read at first use, after getInstance has set them.
     */
    private val workplace: WorkplaceModel? by lazy {
        arguments?.getParcelable<WorkplaceModel>(WORKPLACE_EXTRA)
    }
    private val status: ExtendedReservationStatus? by lazy {
        arguments?.getParcelable<ExtendedReservationStatus>(STATUS_EXTRA)
    }
    /**
     * getBoolean returns false for a missing key, so this is null only when arguments itself is
     * null.
     */
    private val isTodayBooking: Boolean? by lazy {
        arguments?.getBoolean(IS_TODAY_BOOKING_EXTRA)
    }

    private var dialogView: View? = null
    /**
     * The lambda reads presenter only when a label is clicked, so building the adapter at
     * construction, before injection, does not touch the lateinit field.
     */
    private val adapter = WorkplacesBookingDialogAdapter { presenter.onLabelClick(it) }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that theme already holds the rounded style when onCreateDialog passes
        // it to BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRounded)
    }

    @Override
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = BottomSheetDialog(requireContext(), theme)

        // The sheet container with the design_bottom_sheet id is looked up once the dialog is
        // shown, and its behaviour is forced to STATE_EXPANDED so the sheet opens at full height.
        bottomSheet.setOnShowListener { dialog ->
            val bottomSheetView = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheetView).state = BottomSheetBehavior.STATE_EXPANDED
        }

        return bottomSheet
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept in a field because the presenter callbacks below find their child views through it.
        dialogView = layoutInflater.inflate(R.layout.dialog_workplace_booking, container)

        return dialogView
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogView?.let { dialog ->
            dialog.findViewById<Button>(R.id.bookButton)
                .setOnClickListener { presenter.onBtnBookWorkplace() }

            dialog.findViewById<Button>(R.id.btnConfirmBookWorkplace)
                .setOnClickListener { presenter.onBtnConfirmWorkplace() }

            // The presenter's cancel is not called directly; it is handed to confirmBookingCancel
            // as a callback.
            dialog.findViewById<TextView>(R.id.cancelBookWorkplaceButtonTextView).apply {
                setOnClickListener {
                    confirmBookingCancel { presenter.onBtnCancelBooking() }
                }
            }

            dialog.findViewById<TextView>(R.id.bookingWorkplaceNumberTextView).apply {
                text = workplace?.uniqueCode.toString().checkFieldForNull()
            }

            // The cross closes through hide, so it ends in onDismiss like any other dismissal.
            dialog.findViewById<ImageButton>(R.id.buttonCloseCross)?.setOnClickListener { hide() }
        }
    }

    @Override
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including hide from the presenter, so the caller learns the
        // sheet is gone.
        onHideCallback?.invoke()

        // Detach the adapter before dropping the view reference
        dialogView?.findViewById<RecyclerView>(R.id.bookingsRecyclerView)?.also {
            // The adapter field outlives the view, so unhooking it stops the adapter and the old
            // RecyclerView from staying linked.
            it.adapter = null
        }

        // From here on, every dialogView?. call in the view methods is skipped until a new view is
        // created.
        dialogView = null
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun openSignInScreen(url: String) {
        //not implemented
    }

    override fun openCustomTabsView(url: String) {
        //not implemented
    }

    override fun hideKeyboard() {
        //not implemented
    }

    override fun showKeyboard(viewId: Int) {
        //not implemented
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, description: String?) {
        InfoDialog(requireContext(), status, title, description).show()
    }

    override fun setConfirmButtonProgressVisibility(isVisible: Boolean) {
        // Example: with isVisible true, the confirm button is hidden, its spinner is shown and the
        // cancel text is disabled, so a cancel cannot start during confirmation. With false, the
        // button returns and cancel is enabled again.
        dialogView?.let { dialog ->
            dialog.findViewById<Button>(R.id.btnConfirmBookWorkplace).visibility = if (!isVisible) View.VISIBLE else View.GONE
            dialog.findViewById<ProgressBar>(R.id.confirmProgressBar).visibility = if (!isVisible) View.GONE else View.VISIBLE

            dialog.findViewById<TextView>(R.id.cancelBookWorkplaceButtonTextView).isEnabled = !isVisible
        }
    }

    override fun setCancelButtonProgressVisibility(isVisible: Boolean) {
        // Mirror of the confirm setter: while the cancel spinner shows, the confirm button is
        // disabled.
        dialogView?.let { dialog ->
            dialog.findViewById<TextView>(R.id.cancelBookWorkplaceButtonTextView).visibility = if (!isVisible) View.VISIBLE else View.GONE
            dialog.findViewById<ProgressBar>(R.id.cancelProgressBar).visibility = if (!isVisible) View.GONE else View.VISIBLE

            dialog.findViewById<Button>(R.id.btnConfirmBookWorkplace).isEnabled = !isVisible
        }
    }

    override fun setReservationButtonEnabled(isEnabled: Boolean) {
        dialogView?.findViewById<Button>(R.id.bookButton)?.also {
            it.isEnabled = isEnabled
        }
    }

    override fun setBookButtonProgressVisibility(isVisible: Boolean) {
        // The book button and its spinner swap visibility, so exactly one of them shows.
        dialogView?.findViewById<Button>(R.id.bookButton)?.also {
            it.visibility = if (!isVisible) View.VISIBLE else View.GONE
        }
        dialogView?.findViewById<ProgressBar>(R.id.bookProgressBar)?.also {
            it.visibility = if (!isVisible) View.GONE else View.VISIBLE
        }
    }

    override fun setErrorVisibility(isVisible: Boolean, message: String?) {
        // All content panes and the loading spinner are hidden whatever isVisible is. So
        // setErrorVisibility(false, null) leaves nothing visible, yet still sets the fallback
        // text.
        dialogView?.let { dialog ->
            dialog.findViewById<LinearLayout>(R.id.confirmOrCancelLayout).visibility = View.GONE
            dialog.findViewById<RecyclerView>(R.id.bookingsRecyclerView).visibility = View.GONE
            dialog.findViewById<FrameLayout>(R.id.bookingFrame).visibility = View.GONE
            dialog.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

            dialog.findViewById<TextView>(R.id.errorTextView).visibility =
                if (isVisible) View.VISIBLE else View.GONE

            // A null message falls back to the err_unknown string.
            dialog.findViewById<TextView>(R.id.errorTextView).text = message
                ?: requireContext().getString(R.string.err_unknown)
        }
    }

    override fun showPlaceEmpty() {
        // Free place: loading ends, the booking frame appears and the book button is enabled.
        // setReservationButtonEnabled can switch the button off again later.
        dialogView?.let { dialog ->
            dialog.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            dialog.findViewById<FrameLayout>(R.id.bookingFrame).visibility = View.VISIBLE
            dialog.findViewById<Button>(R.id.bookButton).isEnabled = true
        }
    }

    override fun showPlaceReserved(items: List<WorkplaceReservationModel>) {
        dialogView?.let { dialog ->
            dialog.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            dialog.findViewById<TextView>(R.id.errorTextView).visibility = View.GONE
            dialog.findViewById<RecyclerView>(R.id.bookingsRecyclerView).visibility = View.VISIBLE

            // The adapter and a new layout manager are attached on every call rather than in
            // onViewCreated, so the list has an adapter only once reservations arrive.
            dialog.findViewById<RecyclerView>(R.id.bookingsRecyclerView).adapter = adapter
            dialog.findViewById<RecyclerView>(R.id.bookingsRecyclerView).layoutManager =
                SafeLinearLayoutManager(context)

            adapter.submitList(items)
        }
    }

    override fun showPlaceBookingMy() {
        // The user's own booking: the booking frame gives way to the confirm-or-cancel row.
        dialogView?.let { dialog ->
            dialog.findViewById<FrameLayout>(R.id.bookingFrame).visibility = View.GONE
            dialog.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.confirmOrCancelLayout).visibility = View.VISIBLE
        }
    }

    override fun hideConfirmButton() {
        // Only hides the button; a later setConfirmButtonProgressVisibility(false) sets it visible
        // again.
        dialogView?.findViewById<Button>(R.id.btnConfirmBookWorkplace)?.also {
            it.visibility = View.GONE
        }
    }

    fun show(fm: FragmentManager) {
        // Uses the class name as the fragment tag.
        show(fm, TAG)
    }

    override fun hide() {
        // dismiss leads to onDismiss, which fires the hide callback and releases the view.
        dismiss()
    }

    /**
     * cancelBookingCallback is passed on to ConfirmationDialog, together with the texts and a red
     * colour, so that dialog decides when the presenter's cancel runs.
     */
    private fun confirmBookingCancel(cancelBookingCallback: () -> Unit) {
        val text = requireContext().getString(R.string.booking_my_cancel_dialog)
        val confirmOption = requireContext().getString(R.string.booking_my_cancel_dialog_confirm)
        val cancelOption = requireContext().getString(R.string.booking_my_cancel_dialog_cancel)

        ConfirmationDialog(
            requireContext(),
            text,
            confirmOption,
            cancelOption,
            R.color.red,
            cancelBookingCallback
        ).show()
    }
}
