/*
 * Displays one business trip request in detail and lets the user approve, reject or cancel it, as
 * a Moxy view backed by BusinessTripDetailedPresenter. The screen factories in the companion store
 * the trip code and approver flag in the arguments Bundle, and providePresenter reads them back
 * when the presenter is created. onViewCreated only wires the toolbar and button listeners. The
 * presenter later pushes the loaded trip into showBusinessTripDetailed, which fills every section
 * by looking views up with requireView().findViewById. The dialog methods and updateStatus are the
 * view callbacks for confirming actions and showing a changed status.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.business_trip_detailed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel.Status
import com.teltenia.mcs.data_layer.model.business_trips.TripActionStatusModel
import com.teltenia.mcs.data_layer.model.business_trips.TripLocationModel
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateYearFull
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CenterTitleFragment
import com.teltenia.mcs.presentation_layer.dialog.BusinessTripsEnterCauseDialog
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

class BusinessTripDetailedFragment :
    CenterTitleFragment(),
    BusinessTripDetailedView {

    @InjectPresenter
    lateinit var presenter: BusinessTripDetailedPresenter

    /**
     * Moxy calls this to create the presenter. Both values are nullable here, so a fragment built
     * by getScreen, which sets no arguments, passes null for the code and null for the approver
     * flag.
     */
    @ProvidePresenter
    fun providePresenter() = BusinessTripDetailedPresenter(
        arguments?.getString(TRIP_CODE),
        arguments?.getBoolean(IS_APPROVER)
    )

    companion object {
        // Bundle keys written by showTrip and read back in providePresenter; both sides must use
        // these same constants.
        const val TRIP_CODE = "TRIP_CODE"
        const val IS_APPROVER = "IS_APPROVER"
        fun getScreen() = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return BusinessTripDetailedFragment()
            }
        }

        // Builds the navigation screen for a given trip. The fragment is only created when the
        // navigator asks the screen for it, and the arguments are attached to it at that point.
        fun showTrip(code: String?, isApprover: Boolean) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return BusinessTripDetailedFragment().apply {
                    arguments = Bundle().apply {
                        this.putString(TRIP_CODE, code)
                        this.putBoolean(IS_APPROVER, isApprover)
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_business_trip_detailed

    override fun getErrorLayoutId() = R.layout.inc_error_base

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    /**
     * Listeners are wired once per view creation. The trip data arrives later through
     * showBusinessTripDetailed, so nothing here depends on the trip.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(false)

        requireView().findViewById<Button>(R.id.btnAprove).setOnClickListener {
            presenter.onApproveTripClick()
        }
        // The same button cancels the trip or rejects it, depending on its current text
        requireView().findViewById<TextView>(R.id.btDeclineOrCancelTextView).setOnClickListener {
            // The check compares against a fixed literal. A click cancels only when
            // configureButtons has replaced the text with R.string.to_cancel and that resource
            // equals this literal; any other text, as for approvers, opens the reject dialog.
            if (requireView().findViewById<TextView>(R.id.btDeclineOrCancelTextView).text == "Отменить") {
                presenter.onCancelTripClick()
            } else {
                showRejectReasonInputDialog()
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.btProfileButton).setOnClickListener {
            presenter.onProfileButtonClick()
        }
    }

    /**
     * Fills the sections top to bottom. setTripPoints and getCosts append inflated rows to their
     * containers, which nothing here empties beforehand.
     */
    override fun showBusinessTripDetailed(trip: BusinessTripModel, isApprover: Boolean) {
        getApplicationInfo(trip)
        getApplierInfo(trip)
        getDatesInfo(trip)
        getActivityInfo(trip)
        setTripPoints(trip)
        getCosts(trip)
        configureButtons(isApprover, trip)
    }

    private fun getApplicationInfo(trip: BusinessTripModel) {
        val title = getString(R.string.business_trips_application_number)
        // The toolbar title is the localized prefix followed directly by the trip number, with no
        // separator added here.
        setTitle(title + trip.number.checkFieldForNull())
        requireView().findViewById<TextView>(R.id.btApplicationStatusTextView)
            .text = trip.status?.name.checkFieldForNull()
        setStatusColor(trip.getStatusType())
        checkRejection(trip)
    }

    /**
     * This only reveals the reason views and never hides them, so for other statuses they keep the
     * visibility set by the layout or by updateStatus.
     */
    private fun checkRejection(trip: BusinessTripModel) {
        trip.status?.let {
            if (it.code == "rejected") {
                val reason = requireView().findViewById<TextView>(
                    R.id.btApplicationRejectReasonTitleTextView
                )
                reason.setVisibleOrGone(true)
                val reasonText = requireView()
                    .findViewById<TextView>(R.id.btApplicationRejectReasonTextView)
                reasonText.setVisibleOrGone(true)
                requireView().findViewById<TextView>(R.id.btApplicationRejectReasonTextView)
                    .text = trip.reasonStatus.checkFieldForNull()
            }
        }
    }

    private fun getApplierInfo(trip: BusinessTripModel) {
        // Only the first employee in the list is shown. Example: first F, middle absent, last L
        // gives the short name "F L" and the full name "F  L" with two spaces, because a missing
        // middle name becomes an empty string rather than being dropped.
        val firstName: String = trip.employees?.firstOrNull()?.firstName.checkFieldForNull()
        val middleName: String = trip.employees?.firstOrNull()?.middleName ?: ""
        val lastName: String = trip.employees?.firstOrNull()?.lastName ?: ""
        val fullNameShort = "$firstName $lastName"
        val fullNameFull = "$firstName $middleName $lastName"
        requireView().findViewById<TextView>(R.id.btEmployeeNameTextView)
            .text = fullNameShort
        requireView().findViewById<TextView>(R.id.btEmployeePositionTextView)
            .text = trip.employees?.firstOrNull()?.positionName.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.btEmployeeNameFulltextView)
            .text = fullNameFull
        setPhoto(trip)

        requireView().findViewById<TextView>(R.id.btCompanyNameTextView)
            .text = trip.employees?.firstOrNull()?.companyName.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.btDepartmentNameTextView)
            .text = trip.employees?.firstOrNull()?.departmentName.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.btDepartmentNumberTextView)
            .text = trip.employees?.firstOrNull()?.manufactoryCode.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.btAuthorsCityTextView)
            .text = trip.employees?.firstOrNull()?.employeeCity.checkFieldForNull()
    }

    private fun setPhoto(trip: BusinessTripModel) {
        // This loads only when the first employee has a photo, and in that case employees!![0] is
        // that same entry, so the non-null assertion holds.
        trip.employees?.firstOrNull()?.photo?.let {
            App.photoManager.loadImage(
                config = LoadPhotoConfig(
                    trip.employees!![0].photo,
                    size = R.dimen.directoryEmployeeAvatarSize,
                    placeholder = R.drawable.profile_placeholder
                ),
                imageView = requireView().findViewById(R.id.btEmployeePicImageView)
            )
        }
    }

    private fun getDatesInfo(trip: BusinessTripModel) {
        getDatesRange(trip)
        requireView().findViewById<TextView>(R.id.btDelayReasonTextView)
            .text = trip.reasonLate.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.btHolidaysJustificationTextView)
            .text = trip.reasonWeekend.checkFieldForNull()
    }

    private fun getDatesRange(trip: BusinessTripModel) {
        // A null date skips formatting and goes straight to checkFieldForNull. The two ends are
        // joined with a dash even when one of them is missing.
        val dateStart: String = trip.dateFrom?.formatIsoDateYearFull().checkFieldForNull()
        val dateEnd: String = trip.dateTo?.formatIsoDateYearFull().checkFieldForNull()
        val dateRange: String = "$dateStart — $dateEnd"
        requireView().findViewById<TextView>(R.id.btTripDatesTextView).text = dateRange
    }

    private fun getActivityInfo(trip: BusinessTripModel) {
        requireView().findViewById<TextView>(R.id.btActivityTypeTextView)
            .text = trip.kindActivity?.name.checkFieldForNull()
        setReasonByReasonType(trip)
    }

    private fun setReasonByReasonType(trip: BusinessTripModel) {
        // A goal with code other shows the goal's text field instead of its name. Any other code,
        // or a missing goal, takes the name path.
        if (trip.goal?.code == "other") {
            requireView().findViewById<TextView>(R.id.btTripAimTextView)
                .text = trip.goal?.text.checkFieldForNull()
        } else {
            requireView().findViewById<TextView>(R.id.btTripAimTextView)
                .text = trip.goal?.name.checkFieldForNull()
        }
    }

    private fun setTripPoints(trip: BusinessTripModel) {
        // Adds one inflated card per location, in list order; a null list adds nothing.
        trip.locations?.let {
            for (i in it) {
                inflateTripPoint(i)
            }
        }
    }

    private fun inflateTripPoint(location: TripLocationModel) {
        // Inflating with the parent but with attachToRoot false gives the item its LinearLayout
        // params and returns the item itself. That is why the cast works and why addView is called
        // separately.
        val tripPoint = layoutInflater.inflate(
            R.layout.item_bt_trip_point,
            requireView().findViewById(R.id.btTripPointLayout), false
        ) as LinearLayout
        requireView().findViewById<LinearLayout>(R.id.btTripPointLayout).addView(tripPoint)
        getGeographyInfo(location, tripPoint)
        // Expands the point details while they are collapsed, collapses them otherwise
        tripPoint.findViewById<CardView>(R.id.btTripPointCardView).setOnClickListener {
            // The show arrow is visible only while the point is collapsed. When collapsed, flag is
            // true, so the fields and the hide arrow appear and the show arrow goes. The next tap
            // reads false and reverses this.
            val flag =
                tripPoint.findViewById<ImageView>(R.id.btTripPointDetailsShowArrow).visibility == View.VISIBLE
            setTripPointFieldsVisibility(flag, tripPoint)
        }
    }

    /**
     * A flag of true means expanded. The two arrows always take opposite states, and all six
     * detail views follow flag.
     */
    private fun setTripPointFieldsVisibility(flag: Boolean, view: View) {
        view.findViewById<ImageView>(R.id.btTripPointDetailsShowArrow).setVisibleOrGone(!flag)
        view.findViewById<ImageView>(R.id.btTripPointDetailsHideArrow).setVisibleOrGone(flag)
        view.findViewById<TextView>(R.id.btTripLocationTitleTextView).setVisibleOrGone(flag)
        view.findViewById<TextView>(R.id.btTripLocationTextView).setVisibleOrGone(flag)
        view.findViewById<TextView>(R.id.btTripOrganizationTitleTextView).setVisibleOrGone(flag)
        view.findViewById<TextView>(R.id.btTripOrganizationTextView).setVisibleOrGone(flag)
        view.findViewById<TextView>(R.id.btTripPeriodTitleTextView).setVisibleOrGone(flag)
        view.findViewById<TextView>(R.id.btTripPeriodTextView).setVisibleOrGone(flag)
    }

    /**
     * The card header shows only the city, while the detail line joins country, region and city.
     * Example: country X, region R and city C give "X, R, C".
     */
    private fun getGeographyInfo(location: TripLocationModel, view: View) {
        view.findViewById<TextView>(R.id.btTripPointTextView)
            .text = getCityByCountryType(location)
        val countryName = location.country?.name.checkFieldForNull()
        val cityName = location.city?.region.checkFieldForNull() + ", " + getCityByCountryType(location)
        val fullName = "$countryName, $cityName"
        view.findViewById<TextView>(R.id.btTripLocationTextView).text = fullName
        view.findViewById<TextView>(R.id.btTripOrganizationTextView)
            .text = location.organization?.checkFieldForNull()
        // Here checkFieldForNull runs before formatting, the reverse of the order in
        // getDatesRange, so the formatter receives its result even when a date is missing.
        val dateStart: String = location.dateFrom.checkFieldForNull().formatIsoDateYearFull()
        val dateEnd: String = location.dateTo.checkFieldForNull().formatIsoDateYearFull()
        val dateRange: String = "$dateStart — $dateEnd"
        view.findViewById<TextView>(R.id.btTripPeriodTextView).text = dateRange
    }

    private fun getCityByCountryType(location: TripLocationModel): String {
        // canSelectCity decides which city field holds the value. True reads city.name; false, or
        // a missing country, reads city.text.
        return if (location.country?.canSelectCity == true) {
            location.city?.name.checkFieldForNull()
        } else {
            location.city?.text.checkFieldForNull()
        }
    }

    private fun getCosts(trip: BusinessTripModel) {
        getExpenseItems(trip)
        requireView().findViewById<TextView>(R.id.btDailyExpensesTotalTextView)
            .text = trip.sumDaily.toString().checkFieldForNull()
        requireView().findViewById<TextView>(R.id.btTotalTextView)
            .text = trip.sumTotal.toString().checkFieldForNull()
    }

    private fun getExpenseItems(trip: BusinessTripModel) {
        // Each cost adds two rows to btCosts, its type's name and then its value, so the container
        // alternates title and value in cost order.
        trip.costs?.let {
            for (i in it) {
                inflateTextView(R.layout.item_business_trip_detailed_cost_title, i.type?.name)
                inflateTextView(R.layout.item_field_value, i.value.toString())
            }
        }
    }

    private fun configureButtons(isApprover: Boolean, trip: BusinessTripModel) {
        // Approvers get both buttons, with the decline text coming from the layout, so the second
        // button rejects. Other users see only the cancel button, and only while the status code
        // is processing. In every other case this method changes no visibility.
        if (isApprover) {
            requireView().findViewById<Button>(R.id.btnAprove).setVisibleOrGone(true)
            requireView().findViewById<TextView>(R.id.btDeclineOrCancelTextView).setVisibleOrGone(true)
        } else {
            if (trip.status?.code == "processing") {
                requireView().findViewById<TextView>(R.id.btDeclineOrCancelTextView).setVisibleOrGone(true)
                requireView().findViewById<TextView>(R.id.btDeclineOrCancelTextView)
                    .text = getString(R.string.to_cancel)
            }
        }
    }

    private fun inflateTextView(layoutName: Int, value: String?) {
        // This uses the same inflate-then-addView pattern as inflateTripPoint. The cast requires
        // the root of each layout passed in to be a TextView.
        val textView = layoutInflater.inflate(
            layoutName,
            requireView().findViewById(R.id.btCosts),
            false
        ) as TextView
        textView.text = value
        requireView().findViewById<LinearLayout>(R.id.btCosts).addView(textView)
    }

    private fun showRejectReasonInputDialog() {
        // The dialog's callback hands the entered cause to the presenter's reject handler.
        BusinessTripsEnterCauseDialog(requireContext()) { cause ->
            presenter.onRejectTripClick(cause)
        }.show()
    }

    private fun setStatusColor(status: Status) {
        // Colors follow the model's status type: accepted uses the primary button tint, rejected
        // uses red, and every other type uses the default black font color.
        when (status) {
            Status.ACCEPTED -> {
                requireView().findViewById<TextView>(R.id.btApplicationStatusTextView).setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_button_tint_color
                    )
                )
            }

            Status.REJECTED -> {
                requireView().findViewById<TextView>(R.id.btApplicationStatusTextView)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            }

            else -> {
                requireView().findViewById<TextView>(R.id.btApplicationStatusTextView)
                    .setTextColor(
                        ContextCompat
                            .getColor(requireContext(), R.color.fontBlackEnable)
                    )
            }
        }
    }

    /**
     * Only the dialog's positive action calls presenter.approveTrip. The approve button in
     * onViewCreated goes to presenter.onApproveTripClick instead.
     */
    override fun showApproveConfirmDialog() {
        ConfirmationDialog(
            requireContext(),
            getString(R.string.confirm_action),
            getString(R.string.business_trips_approve),
            buttonColor = R.color.primary_button_tint_color
        ) {
            presenter.approveTrip()
        }.show()
    }

    override fun showCancelConfirmDialog() {
        ConfirmationDialog(
            requireContext(),
            getString(R.string.confirm_action),
            getString(R.string.business_trips_cancel),
            buttonColor = R.color.primary_button_tint_color
        ) {
            presenter.cancelTrip()
        }.show()
    }

    /**
     * getType must not return null here, or the !! throws. A non-null reason shows both reason
     * views with that text. A null reason hides them and leaves their old text in place.
     */
    override fun updateStatus(status: TripActionStatusModel, reason: String?) {
        setStatusColor(status.getType()!!)
        requireView().findViewById<TextView>(R.id.btApplicationStatusTextView)
            .text = status.status?.name.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.btApplicationRejectReasonTitleTextView)
            .setVisibleOrGone(reason != null)
        requireView().findViewById<TextView>(R.id.btApplicationRejectReasonTextView)
            .setVisibleOrGone(reason != null)
        reason?.let {
            requireView().findViewById<TextView>(R.id.btApplicationRejectReasonTextView).text = it
        }
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String, message: String) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    override fun setError(error: String?) {
        // Writes through rootView rather than requireView, into the view from the error layout.
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }
}
