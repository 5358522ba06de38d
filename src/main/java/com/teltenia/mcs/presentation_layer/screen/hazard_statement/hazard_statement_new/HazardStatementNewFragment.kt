/*
 * Drives the screen for filing a new hazard report. It wires each input view to a presenter
 * callback and implements the view interface through which the presenter pushes state back. Input
 * flows from listeners into HazardStatementNewPresenter, and display flows back through the
 * override methods, which set text, visibility and fade animations. The hazard type arrives in the
 * fragment arguments and reaches the presenter through providePresenter; its type code, read once,
 * decides which titles get a red required-field star. Two child AttachFilesFragment instances hold
 * photo lists, each seeded from the presenter and reporting its changes back.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.hazard_statement_new

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.binaryfork.spanny.Spanny
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.enums.AttachFileType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardTypeCode
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.databinding.FragmentHazardStatementNewBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.addFocusableTextListener
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.fadeTo
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.setThrottleOnClickListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.unixTimeToFormattedDate
import com.teltenia.mcs.extension.unixTimeToFormattedTime
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleVBFragment
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesConfig
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesFragment
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesListener
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardGuiltyState
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardLocationSelectionUtil
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import kotlin.LazyThreadSafetyMode

class HazardStatementNewFragment :
    CollapsingTitleVBFragment<FragmentHazardStatementNewBinding>(),
    HazardStatementNewView {

    @InjectPresenter
    lateinit var presenter: HazardStatementNewPresenter

    /**
     * Reads the HazardType stored under TYPE by getScreen; with no arguments or no entry the
     * presenter gets null, and typeCode is then null as well.
     */
    @ProvidePresenter
    fun providePresenter() = HazardStatementNewPresenter(arguments?.getParcelable(TYPE))
    /**
     * Created at the end of onViewCreated from the three location buttons; until then setFacility,
     * setDivision and setPlot do nothing because of the safe call.
     */
    private var hazardLocationSelectionUtil: HazardLocationSelectionUtil? = null

    /**
     * Computed on first access and cached for the fragment's life, so the presenter must already
     * be injected when initSpanViews or setGuiltyState first reads it. NONE skips locking, which
     * holds only while this is read from the main thread.
     */
    private val typeCode by lazy(mode = LazyThreadSafetyMode.NONE) { presenter.type?.getTypeCode() }

    private val emptyText = ""

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHazardStatementNewBinding
        = FragmentHazardStatementNewBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        setTitle(R.string.new_request)
        initLiftOnScroll(R.id.scrollView)

        initAttachFilesFragment()

        contentBinding.dateOfDetection.setThrottleOnClickListener { showDateDialog() }
        contentBinding.timeOfDetection.setThrottleOnClickListener {
            // The calendar starts at the current moment, so the chosen hour and minute land on
            // today's date and the current seconds and milliseconds stay. Picking 14:30 sends
            // today at 14:30 plus those seconds as epoch millis; the final true selects a 24-hour
            // clock.
            val calendar = Calendar.getInstance()
            TimePickerDialog(
                context,
                { _, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    presenter.onTimeSelected(calendar.timeInMillis)
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
            ).show()
        }

        // Anonymous and pp are mutually exclusive, and switchChange runs before the presenter call
        // so a forbidden pair is undone first. Trace: with anonymous on, checking pp makes
        // switchChange uncheck both. Each uncheck re-enters its own listener and reports false,
        // and the outer call then reports pp's now-false state, so the presenter ends with both
        // off.
        contentBinding.anonymousSwitch.setOnCheckedChangeListener { _, _ ->
            switchChange()
            presenter.onAnonymousChanged(contentBinding.anonymousSwitch.isChecked)
        }
        contentBinding.ppSwitch.setOnCheckedChangeListener { _, _ ->
            switchChange()
            presenter.onPpChanged(contentBinding.ppSwitch.isChecked)
        }
        contentBinding.chooseEmployeeButton.setThrottleOnClickListener {
            presenter.onChooseEmployeeButtonClicked()
        }

        // Order matters here. When unchecked, both contractor names are cleared in the presenter
        // before the guilty type changes. When checked, the type switches first and then the text
        // still in the fields is resent, so turning the switch back on restores the names typed
        // earlier. Assigning isChecked in setGuiltyState also runs this listener.
        contentBinding.contractorSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                presenter.onContractorCompanyNameChanged(null)
                presenter.onContractorNameChanged(null)
            }
            presenter.onGuiltyTypeChanged(isChecked)
            if (isChecked) {
                presenter.onContractorCompanyNameChanged(contentBinding.contractorCompanyEditText.text.toString())
                presenter.onContractorNameChanged(contentBinding.contractorNameEditText.text.toString())
            }
        }

        // The next four switches forward only their checked state. turnOffSetMeResponsibleSwitch
        // unchecks the first of them, which runs this listener and reports false to the presenter.
        contentBinding.stopWorkSwitch.setOnCheckedChangeListener { _, _ ->
            presenter.onStopWorkChanged(contentBinding.stopWorkSwitch.isChecked)
        }
        contentBinding.setMeResponsibleSwitch.setOnCheckedChangeListener { _, _ ->
            presenter.onSetMeResponsibleChanged(contentBinding.setMeResponsibleSwitch.isChecked)
        }
        contentBinding.setPPResponsibleSwitch.setOnCheckedChangeListener { _, _ ->
            presenter.onSetPPResponsibleChanged(contentBinding.setPPResponsibleSwitch.isChecked)
        }
        contentBinding.setFixedOnTheSpotSwitch.setOnCheckedChangeListener { _, _ ->
            presenter.onFixedOnTheSpotChanged(contentBinding.setFixedOnTheSpotSwitch.isChecked)
        }
        contentBinding.setGuiltyButton.setThrottleOnClickListener {
            presenter.onSetGuiltyButtonClicked()
        }

        addPhoneNumberChangeListener()
        contentBinding.anotherKindEditText.addFocusableTextListener { presenter.onAnotherKindTextChanged(it) }

        // The empty select button and the filled card go to the same presenter call, so tapping
        // the card of a chosen kind acts like the select button.
        contentBinding.selectHazardKindButton.setThrottleOnClickListener { presenter.onSelectHazardKindButtonClicked() }
        contentBinding.selectHazardKindCardView.setThrottleOnClickListener { presenter.onSelectHazardKindButtonClicked() }
        contentBinding.facilityButton.setThrottleOnClickListener { presenter.onFacilityButtonClicked() }
        contentBinding.divisionButton.setThrottleOnClickListener { presenter.onDivisionButtonCLicked() }
        contentBinding.plotButton.setThrottleOnClickListener { presenter.onPlotButtonCLicked() }

        contentBinding.contractorCompanyEditText.addFocusableTextListener { presenter.onContractorCompanyNameChanged(it) }
        contentBinding.contractorNameEditText.addFocusableTextListener { presenter.onContractorNameChanged(it) }
        contentBinding.edDangerDescription.addFocusableTextListener { presenter.onDescriptionChanged(it) }
        // Text that is not a whole number reaches the presenter as null through toIntOrNull: "12a"
        // or an empty field gives null, while "12" gives 12.
        contentBinding.edEmployeesCount.addFocusableTextListener { presenter.onEmployeesCountChanged(it.toIntOrNull()) }
        contentBinding.edActions.addFocusableTextListener { presenter.onActionsChanged(it) }
        contentBinding.edCorrectiveMeasures.addFocusableTextListener { presenter.onCorrectiveMessagesChanged(it) }

        // Binds the progress helper to the button's inner text view, the same view that
        // setCreateButtonProgressVisibility later shows and hides progress on.
        bindProgressButton(contentBinding.sendRequestButton.findViewById<TextView>(R.id.textInButton))
        contentBinding.sendRequestButton.setOnClickListener {
            presenter.onSendRequestButtonClicked()
        }
        contentBinding.stopWorkFAQ.setOnClickListener {
            presenter.onStopWorkFAQClick()
        }

        hazardLocationSelectionUtil = HazardLocationSelectionUtil(
            contentBinding.facilityButton,
            contentBinding.divisionButton,
            contentBinding.plotButton
        )

        initSpanViews()
    }

    override fun updatePhoneNumber(phoneNumber: String) {
        removePhoneNumberChangeListener()
        contentBinding.phoneNumberEditText.setText(phoneNumber)
        addPhoneNumberChangeListener()
    }

    /**
     * Keeps anonymous and pp from both being on. When both are checked, both are unchecked and a
     * toast explains the error. Each assignment fires that switch's listener, which re-enters this
     * method, finds the pair no longer both checked, and changes nothing more.
     */
    private fun switchChange() {
        val isAnonymousChecked: Boolean = contentBinding.anonymousSwitch.isChecked
        val isPpChecked: Boolean = contentBinding.ppSwitch.isChecked
        if (isAnonymousChecked && isPpChecked) {
            contentBinding.anonymousSwitch.isChecked = false
            contentBinding.ppSwitch.isChecked = false
            Toast.makeText(
                requireContext(),
                getString(R.string.hazard_statement_toast_switch_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * On every change the presenter receives both the edit text's rawText and the displayed text.
     */
    private fun addPhoneNumberChangeListener() {
        contentBinding.phoneNumberEditText.addTextListener { presenter.onPhoneNumberChanged(
            contentBinding.phoneNumberEditText.rawText,
            it
        ) }
    }

    private fun removePhoneNumberChangeListener() {
        contentBinding.phoneNumberEditText.addTextListener {}
    }

    override fun updateDateView(time: Long) {
        // A null result from the formatter leaves the bottom line empty instead of printing null.
        contentBinding.dateOfDetection.textBottom = (time.unixTimeToFormattedDate() ?: "")
    }

    override fun updateTimeView(time: Long) {
        contentBinding.timeOfDetection.textBottom = (time.unixTimeToFormattedTime() ?: "")
    }

    /**
     * Fills the shared personal layout from a User. The position falls back to "-" when missing,
     * and both phone views are hidden.
     */
    override fun updateApplicantView(user: User) {
        setApplicantImage(user.getFullImageUrl())
        contentBinding.personalLayout.applicantNameTextView.text = user.getFullName()
        contentBinding.personalLayout.applicantPosition.text =
            user.positionName.checkFieldForNull("-")

        val personnelNumber = user.personnelNumber
        contentBinding.personalLayout.applicantNumberButton.text = personnelNumber
        contentBinding.personalLayout.applicantPhoneNumberButtonTextView.visibility = GONE
        contentBinding.personalLayout.applicantPhoneNumberButton.visibility = GONE
    }

    override fun updateSetMeResponsibleButton(user: User) {
        contentBinding.setMeResponsibleButtonTextView.text = getString(
            R.string.set_me_responsible,
            user.lastName,
            user.firstName
        )
    }

    override fun turnOffSetMeResponsibleSwitch() {
        contentBinding.setMeResponsibleSwitch.isChecked = false
    }

    override fun updateSetPpResponsibleButton(employee: EmployeeSearchModel?) {
        contentBinding.setPPResponsibleButtonTextView.text = getString(
            R.string.set_pp_responsible,
            employee?.lastName,
            employee?.firstName
        )
    }

    /**
     * Reuses the same personal layout for the pp employee and returns without any change for null.
     * Here the number button shows the subdivision, not a personnel number.
     */
    override fun updateApplicantPpView(employee: EmployeeSearchModel?) {
        employee ?: return
        setApplicantImage(employee.photo)

        contentBinding.personalLayout.applicantNameTextView.text =
            "${employee.lastName.checkFieldForNull()} ${employee.firstName.checkFieldForNull()}"
        contentBinding.personalLayout.applicantPosition.text =
            employee.positionName.checkFieldForNull()
        val personnelNumber = employee.subDivision.checkFieldForNull()
        contentBinding.personalLayout.applicantNumberButton.text = personnelNumber
        contentBinding.personalLayout.applicantPhoneNumberButtonTextView.visibility = GONE
        contentBinding.personalLayout.applicantPhoneNumberButton.visibility = GONE
    }

    /**
     * Shows one of three guilty layouts. Each branch assigns the contractor switch only when its
     * state differs, because assigning isChecked runs the contractor listener and reports to the
     * presenter. The presenter's restore flag is passed to every fadeTo call.
     */
    override fun setGuiltyState(state: HazardGuiltyState) {
        val isInRestoreState = presenter.isInRestoreState(this)
        val isDangerousAction = typeCode == HazardTypeCode.DANGEROUS_ACTION

        when (state) {
            is HazardGuiltyState.Contractor -> {
                if (!contentBinding.contractorSwitch.isChecked) {
                    // Checking the switch here fires onGuiltyTypeChanged(true) and resends the
                    // current field text before the state's company and name are written below.
                    contentBinding.contractorSwitch.isChecked = true
                }
                contentBinding.contractorLayout.fadeTo(true, isInRestoreState)
                contentBinding.employeeGuiltyLinearLayout.fadeTo(false, isInRestoreState)
                contentBinding.guiltyProfileButton.fadeTo(false, isInRestoreState)
                contentBinding.setGuiltyButton.fadeTo(false, isInRestoreState)

                contentBinding.contractorCompanyEditText.setText(state.company)
                contentBinding.contractorNameEditText.setText(state.name)

                // For a dangerous-action type, the guilty title gets the red star only in the
                // contractor state. The empty-employee state sets it back to plain text, and the
                // employee state leaves it as it was.
                if (isDangerousAction) contentBinding.guiltyTextView.text = getSpannyText(R.string.guilty)
            }

            is HazardGuiltyState.EmptyEmployee -> {
                if (contentBinding.contractorSwitch.isChecked) {
                    contentBinding.contractorSwitch.isChecked = false
                }
                contentBinding.contractorLayout.fadeTo(false, isInRestoreState)
                contentBinding.employeeGuiltyLinearLayout.fadeTo(true, isInRestoreState)
                contentBinding.guiltyProfileButton.fadeTo(false, isInRestoreState)
                contentBinding.setGuiltyButton.fadeTo(true, isInRestoreState)

                contentBinding.setGuiltyButton.setOnClickListener {
                    presenter.onSetGuiltyButtonClicked()
                }

                if (isDangerousAction) contentBinding.guiltyTextView.text = getString(R.string.guilty)
            }

            is HazardGuiltyState.Employee -> {
                if (contentBinding.contractorSwitch.isChecked) {
                    contentBinding.contractorSwitch.isChecked = false
                }
                contentBinding.contractorLayout.fadeTo(false, isInRestoreState)
                contentBinding.employeeGuiltyLinearLayout.fadeTo(true, isInRestoreState)
                contentBinding.guiltyProfileButton.fadeTo(true, isInRestoreState)
                contentBinding.setGuiltyButton.fadeTo(false, isInRestoreState)

                contentBinding.guiltyEmployeeNameTextView.text = state.employee.getShortName()
                contentBinding.guiltyEmployeePositionTextView.text =
                    state.employee.positionName.checkFieldForNull()
                setGuiltyPhoto(state.employee.photo)

                // Tapping the shown profile goes to the same presenter call as the set button.
                contentBinding.guiltyProfileButton.setOnClickListener {
                    presenter.onSetGuiltyButtonClicked()
                }
            }
        }
    }

    override fun updatePersonLayoutVisibility(isVisible: Boolean) {
        // Like the other visibility updates below, this fades with the presenter's restore flag.
        contentBinding.personLayout.fadeTo(isVisible, presenter.isInRestoreState(this))
    }

    override fun updatePpButtonLayoutVisibility(isVisible: Boolean) {
        contentBinding.ppLayout.fadeTo(isVisible, presenter.isInRestoreState(this))
    }

    override fun updatePpResponsibleLinearLayoutVisibility(isVisible: Boolean) {
        contentBinding.setPPResponsibleLinearLayout.fadeTo(
            isVisible,
            presenter.isInRestoreState(this)
        )
    }

    override fun updateChooseEmployeeButtonVisible(isVisible: Boolean) {
        contentBinding.chooseEmployeeButton.fadeTo(isVisible, presenter.isInRestoreState(this))
    }

    override fun updateAnonymousLayoutVisible(isVisible: Boolean) {
        contentBinding.anonymousLayout.fadeTo(isVisible, presenter.isInRestoreState(this))
    }

    override fun updateSelectHazardKindsTitleText(@StringRes resId: Int, isRequired: Boolean) {
        // Required titles get the trailing red star; the others get plain text.
        val text = if (isRequired) getSpannyText(resId) else getString(resId)
        contentBinding.selectHazardKindTextView.text = text
    }

    override fun updateDescriptionText(@StringRes resId: Int) {
        contentBinding.descriptionTextView.hint = getSpannyText(resId)
    }

    /**
     * Null shows the starred select button, and hides and clears the free-text field. A chosen
     * kind shows its card, and only the code "OTHER" reveals the free-text field. Any other code
     * clears that field, so text typed for "OTHER" does not stay after switching kinds.
     */
    override fun setHazardKind(hazardKind: HazardKind?) {
        if (hazardKind == null) {
            contentBinding.selectHazardKindButton.textButton = getSpannyText(R.string.select)
            contentBinding.selectHazardKindButton.visibility = VISIBLE
            contentBinding.selectHazardKindCardView.visibility = GONE
            contentBinding.anotherKindEditText.setText(emptyText)
            contentBinding.anotherKindInputLayout.visibility = GONE
        } else {
            contentBinding.selectHazardKindCardView.visibility = VISIBLE
            contentBinding.selectHazardKindButton.visibility = GONE
            contentBinding.selectHazardKindText.text = hazardKind.name

            val isOther = hazardKind.code == "OTHER"
            contentBinding.anotherKindInputLayout.visibility = if (isOther) VISIBLE else GONE

            if (!isOther) contentBinding.anotherKindEditText.setText(emptyText)
        }
    }

    override fun setFacility(facility: HazardLocation) {
        hazardLocationSelectionUtil?.onFacilityNameSelected(facility)
    }

    override fun setDivision(division: HazardLocation?) {
        hazardLocationSelectionUtil?.onDivisionNameSelected(division)
    }

    override fun setPlot(plot: HazardLocation?) {
        hazardLocationSelectionUtil?.onPlotNameSelected(plot)
    }

    override fun setSendButtonEnabled(isEnabled: Boolean) {
        contentBinding.sendRequestButton.isEnableButton = isEnabled
    }

    override fun showEmployeesCount() {
        // Only makes the three views visible; nothing in this fragment hides them again.
        contentBinding.edEmployeesCountTitle.setVisibleOrGone(true)
        contentBinding.edEmployeesCount.setVisibleOrGone(true)
        contentBinding.edEmployeesCountHint.setVisibleOrGone(true)
    }

    override fun showGuiltyFields(isKPB: Boolean) {
        // The KPB title is also set in initSpanViews; apart from that, this only makes the layout
        // visible.
        if (isKPB) contentBinding.guiltyTextView.text = getSpannyText(R.string.guilty_kpb)
        contentBinding.guiltyLinearLayout.setVisibleOrGone(true)
    }

    override fun showFixedOnTheSpotLinearLayout() {
        contentBinding.setFixedOnTheSpotLinearLayout.setVisibleOrGone(true)
    }

    override fun setFixedOnTheSpotPhotosContainerVisibility(isVisible: Boolean) {
        // Each time this is set to visible, the child fragment is rebuilt from the presenter's
        // current photos, so hiding and showing again keeps the list. Hiding leaves the child
        // fragment in place.
        contentBinding.attachPerformanceReportPhotosContainer.fadeTo(isVisible)
        contentBinding.performanceReportTitleTextView.fadeTo(isVisible)
        if (isVisible) initAttachPerformanceReportPhotosContainer()
    }

    /**
     * Loads into the personal layout's image view at the applicant size, with the default person
     * drawable as placeholder; setGuiltyPhoto does the same for the guilty employee's image view.
     */
    private fun setApplicantImage(photoAddress: String?) {
        App.photoManager.loadImage(
            config = LoadPhotoConfig(
                url = photoAddress,
                size = R.dimen.applicantImageSize,
                placeholder = R.drawable.hazard_person_default
            ),
            imageView = contentBinding.personalLayout.applicantImageView
        )
    }

    private fun setGuiltyPhoto(photoAddress: String?) {
        App.photoManager.loadImage(
            config = LoadPhotoConfig(
                url = photoAddress,
                size = R.dimen.applicantImageSize,
                placeholder = R.drawable.hazard_person_default
            ),
            imageView = contentBinding.guiltyEmployeePicImageView
        )
    }


    /**
     * Uses the same limits as the main list: at most MAX_ATTACHED_FILES_COUNT images, with
     * MAX_ATTACHED_FILES_SIZE counted in MB. replace discards whatever child fragment was in the
     * container before.
     */
    private fun initAttachPerformanceReportPhotosContainer() {
        val fragment = AttachFilesFragment.getFragment(
            presenter.getPerformanceReportPhotos(),
            AttachFilesConfig(
                R.string.attach_photo,
                MAX_ATTACHED_FILES_COUNT,
                MAX_ATTACHED_FILES_SIZE,
                AttachFilesConfig.SizeUnits.MB,
                arrayOf(AttachFileType.IMAGE)
            ),
            object : AttachFilesListener {
                override fun onAttachedFilesChanged(files: List<MediaFile>) {
                    presenter.onAttachedPerformanceReportPhotosChanged(files)
                }
            }
        )
        childFragmentManager
            .beginTransaction()
            .replace(R.id.attachPerformanceReportPhotosContainer, fragment)
            .commit()
    }

    /**
     * Adds the red star to required titles at setup. The type code then sets the guilty title for
     * KPB or the photo report title for dangerous conditions, and any other type keeps the
     * layout's text.
     */
    private fun initSpanViews() {
        contentBinding.dateOfDetection.textTop = (getSpannyText(R.string.date_of_detection))
        contentBinding.timeOfDetection.textTop = (getSpannyText(R.string.time_of_detection))
        contentBinding.phoneNumberTitleTextView.setText(getSpannyText(R.string.phone_number))
        contentBinding.selectHazardKindTextView.setText(getSpannyText(R.string.hazard_statement_dangers))
        contentBinding.descriptionTextView.setHint(getSpannyText(R.string.danger_description))
        contentBinding.facilityButton.textTop = (getSpannyText(R.string.facility))
        contentBinding.divisionButton.textTop = (getSpannyText(R.string.division))
        when (typeCode) {
            HazardTypeCode.KPB -> {
                contentBinding.guiltyTextView.text = getSpannyText(R.string.guilty_kpb)
            }

            HazardTypeCode.DANGEROUS_CONDITION -> {
                contentBinding.performanceReportTitleTextView.text = getSpannyText(R.string.hazard_statement_performance_photoreport)
            }

            else -> {
                //no-op
            }
        }
    }

    override fun setCreateButtonProgressVisibility(isVisible: Boolean) {
        // The button is disabled while progress shows and re-enabled when it hides, so the last
        // call here or in setSendButtonEnabled decides the button state. hideProgress restores the
        // send label.
        contentBinding.sendRequestButton.isEnableButton = !isVisible
        if (isVisible) {
            contentBinding.sendRequestButton.findViewById<TextView>(R.id.textInButton)
                .showProgress {
                    progressColorRes = R.color.colorPrimary
                }
        } else {
            contentBinding.sendRequestButton.findViewById<TextView>(R.id.textInButton)
                .hideProgress(R.string.send)
        }
    }

    /**
     * Limits the picker to the range from yesterday up to the current moment.
     */
    private fun showDateDialog() {
        val calendar = Calendar.getInstance()
        val datePicker = DatePickerDialog.newInstance(
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                calendar.set(YEAR, year)
                calendar.set(MONTH, monthOfYear)
                calendar.set(DAY_OF_MONTH, dayOfMonth)
                presenter.onDateSelected(calendar.timeInMillis)
            }
        )
        // A lenient Calendar rolls day zero into the previous month, so on March 1 the minimum
        // becomes the last day of February. The listener later overwrites year, month and day on
        // this same calendar, so the value sent is the picked date at the current time of day.
        calendar.set(DAY_OF_MONTH, calendar[DAY_OF_MONTH] - 1)
        datePicker.minDate = calendar
        datePicker.maxDate = Calendar.getInstance()
        datePicker.show(childFragmentManager, null)
    }

    /**
     * Builds a Spanny with the red required_field_star after the text by default, or before it
     * when isStarAtTheEnd is false. For example, the facility title becomes its text followed by a
     * red star. requireContext throws if the fragment is not attached.
     */
    private fun getSpannyText(@StringRes resId: Int, isStarAtTheEnd: Boolean = true) = with(requireContext()) {
        val red = getCompatColor(R.color.red)
        val redSpan = ForegroundColorSpan(red)
        if (isStarAtTheEnd) Spanny(getString(resId)).append(
            getString(R.string.required_field_star),
            redSpan
        ) else Spanny(getString(R.string.required_field_star), redSpan).append(getString(resId))
    }

    /**
     * The main photo list, seeded with the presenter's selected photos; changes go to
     * onAttachedFilesChanged, separate from the performance report list.
     */
    private fun initAttachFilesFragment() {
        val fragment = AttachFilesFragment.getFragment(
            presenter.getSelectedPhotos(),
            AttachFilesConfig(
                R.string.attach_photo,
                MAX_ATTACHED_FILES_COUNT,
                MAX_ATTACHED_FILES_SIZE,
                AttachFilesConfig.SizeUnits.MB,
                arrayOf(AttachFileType.IMAGE)
            ),
            object : AttachFilesListener {
                override fun onAttachedFilesChanged(files: List<MediaFile>) {
                    presenter.onAttachedFilesChanged(files)
                }
            }
        )
        childFragmentManager
            .beginTransaction()
            .replace(R.id.attachFilesContainer, fragment)
            .commit()
    }

    override fun showInfoDialog(
        status: InfoDialog.Status,
        title: String?,
        message: String?,
        onDismiss: (() -> Unit)?,
    ) {
        // Shows a new InfoDialog on each call and passes onDismiss through unchanged, so a null
        // callback means no action on dismiss.
        InfoDialog(
            context = requireContext(),
            status = status,
            title = title,
            message = message,
            onDismiss = onDismiss
        ).show()
    }

    override fun isStopWorkingSwitchVisible(isVisible: Boolean) {
        // The stop-work switch row and its FAQ link are shown and hidden together.
        contentBinding.stopWorkingLinearLayout.setVisibleOrGone(isVisible)
        contentBinding.stopWorkFAQ.setVisibleOrGone(isVisible)
    }

    override fun isFixedOnSpotVisible(isVisible: Boolean) =
        contentBinding.setFixedOnTheSpotLinearLayout.setVisibleOrGone(isVisible)

    override fun setStopWorkingHintVisibility(isVisible: Boolean) {
        contentBinding.stopWorkingHint.setVisibleOrGone(isVisible)
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor


    companion object {
        /**
         * The argument key shared by getScreen when writing and providePresenter when reading.
         */
        private const val TYPE = "type"
        private const val MAX_ATTACHED_FILES_COUNT = 10
        private const val MAX_ATTACHED_FILES_SIZE = 30
        /**
         * Wraps a new fragment in a Cicerone screen. The HazardType must be Parcelable, because
         * providePresenter reads it back with getParcelable.
         */
        fun getScreen(type: HazardType) = FragmentScreen {
            HazardStatementNewFragment().apply {
                bundleOf(TYPE to type).also { arguments = it }
            }
        }
    }
}
