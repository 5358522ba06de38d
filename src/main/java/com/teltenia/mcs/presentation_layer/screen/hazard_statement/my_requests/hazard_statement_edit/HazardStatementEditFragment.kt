/*
 * Shows an editing form for an existing hazard statement and sends every user action to
 * HazardStatementEditPresenter, which calls back through the HazardStatementEditView methods to
 * update the screen. The statement travels as a parcelable argument from getScreen into
 * providePresenter, and the presenter exposes it again for fillFields to copy into the views.
 * fillFields must run after the view exists, because it marks required fields with red stars and
 * creates the location selection helper that setFacility, setDivision and setPlot use. The hazard
 * type code decides which blocks are visible: guilty person, employee count, and classifier or
 * hazard kind. Those blocks are shown or hidden both on the first fill and when the presenter
 * reports a new type.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_edit

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.binaryfork.spanny.Spanny
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AttachFileType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardTypeCode
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.databinding.FragmentHazardStatementEditBinding
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.addFocusableTextListener
import com.teltenia.mcs.extension.animateVisibilityWithFadeEffect
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.fadeTo
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.setOnFocusableCheckedChangeListener
import com.teltenia.mcs.extension.setThrottleOnClickListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.unixTimeToFormattedDate
import com.teltenia.mcs.extension.unixTimeToFormattedTime
import com.teltenia.mcs.presentation_layer.adapter.HazardResponsibleUserAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.SingleChoiceVBDialog
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesConfig
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesFragment
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesListener
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardGuiltyState
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardLocationSelectionUtil
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar

/**
 * Screen fragment that holds no editing state of its own apart from view bindings, the
 * required-view list and the location helper; the presenter owns the form data.
 */
class HazardStatementEditFragment : CollapsingTitleVBFragment<FragmentHazardStatementEditBinding>(),
    HazardStatementEditView {
    companion object {
        /**
         * Bundle key shared by getScreen, which writes the statement, and providePresenter, which
         * reads it.
         */
        private const val HAZARD_STATEMENT_EXTRA = "hazardStatementExtra"
        /**
         * Attachment limits passed to AttachFilesConfig: at most 10 files with a total size of 30,
         * measured in AttachFilesConfig.SizeUnits.MB.
         */
        private const val MAX_ATTACHED_FILES_COUNT = 10
        private const val MAX_ATTACHED_FILES_SIZE = 30
        /**
         * Compared with the lowercased stopWork.xmlId, so the match ignores case.
         */
        private const val WORK_STOPPED_VALUE = "y"
        // detection date comes in seconds
        private const val TIME_FACTOR = 1000L
        /**
         * Duration in milliseconds of each half of the button fade in changeVisibilityResponsible.
         */
        private const val ANIMATION_DURATION = 600L
        /**
         * Builds a navigation screen whose fragment receives the statement as a parcelable
         * argument under HAZARD_STATEMENT_EXTRA.
         */
        fun getScreen(hazardStatement: HazardStatement): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    HazardStatementEditFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(HAZARD_STATEMENT_EXTRA, hazardStatement)
                        }
                    }
            }
    }

    /**
     * Set in createErrorView and cleared in onDestroyView; setError writes nothing while it is
     * null.
     */
    private var errorBinding: IncErrorBaseBinding? = null

    @InjectPresenter
    lateinit var presenter: HazardStatementEditPresenter

    /**
     * Reads the statement back from the arguments; the presenter receives null if the fragment was
     * created without getScreen.
     */
    @ProvidePresenter
    fun providePresenter(): HazardStatementEditPresenter {
        val hazardStatement = arguments?.getParcelable<HazardStatement>(HAZARD_STATEMENT_EXTRA)
        return HazardStatementEditPresenter(hazardStatement)
    }

    /**
     * Filled by setRequiredFields and emptied in onDestroy. Each fillFields call adds the same
     * eight views again, but addRedStar does not stack stars.
     */
    private val requiredViews = mutableListOf<View>()

    /**
     * Used for DANGEROUS_ACTION and KPB statements: it adds the KPB title when needed, shows the
     * guilty block and chooses the first guilty state.
     */
    private fun setInitialGuilty(hazardStatement: HazardStatement?) {
        if (hazardStatement?.hazardEventType?.getTypeCode() == HazardTypeCode.KPB) requireView()
            .findViewById<TextView>(R.id.mreGuiltyTitleTextView)
            .text = addRedStar(getString(R.string.guilty_kpb))

        requireView().findViewById<LinearLayout>(R.id.mreEditGuiltyLayout)
            .setVisibleOrGone(true)

        // An external user always becomes a Contractor, even when the company and name are null.
        // Otherwise a rule breaker becomes an Employee. When there is no rule breaker, or no
        // statement at all, the state is EmptyEmployee.
        val guiltyState =
            if (hazardStatement?.isExternalUser == true) HazardGuiltyState
                .Contractor(
                    hazardStatement.companyViolated,
                    hazardStatement.nameViolated
                )
            else hazardStatement?.ruleBreaker?.let { HazardGuiltyState.Employee(it) }
                ?: HazardGuiltyState.EmptyEmployee

        setGuiltyState(guiltyState)
    }

    private val emptyText = ""

    /**
     * Created in fillFields, so the location setters do nothing when called before it.
     */
    private var hazardLocationSelectionUtil: HazardLocationSelectionUtil? = null

    /**
     * The title, the edit text and the hint always change visibility together. Hiding also resets
     * the text to emptyText; showing keeps whatever text is already there.
     */
    private fun setEmployeesCountVisibility(isVisible: Boolean) {
        contentBinding.mreEmployeesCountTitleTextView.setVisibleOrGone(isVisible)
        contentBinding.mreEmployeesCountEditText.setVisibleOrGone(isVisible)
        contentBinding.mreEmployeesCountHint.setVisibleOrGone(isVisible)

        if (!isVisible) contentBinding.mreEmployeesCountEditText.setText(emptyText)
    }

    override fun getContentBindingInflate(): (layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentHazardStatementEditBinding =
        FragmentHazardStatementEditBinding::inflate

    /**
     * Keeps the inflated binding so that setError can write into the error view later.
     */
    override fun createErrorView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View? =
        IncErrorBaseBinding.inflate(inflater, container, attachToRoot).apply {
            errorBinding = this
        }.root

    /**
     * Only wires listeners; field contents come later from fillFields. Most buttons use the
     * throttled click listener. changeVisibilityResponsibleButton uses a plain one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initLiftOnScroll(R.id.scrollView)

        contentBinding.mreSaveApplicationButton.setThrottleOnClickListener {
            presenter.onSaveButtonClick()
        }

        contentBinding.mreEditDateOfDetectionButton.setThrottleOnClickListener {
            showDateDialog()
        }

        contentBinding.mreEditTimeOfDetectionButton.setThrottleOnClickListener {
            showTimeDialog()
        }

        // Passes the mask-free rawText, not the displayed text, together with the focus flag.
        contentBinding.mreEditPhoneNumberEditText.addFocusableTextListener { hasFocus ->
            presenter.onPhoneNumberChanged(
                contentBinding.mreEditPhoneNumberEditText.rawText,
                hasFocus
            )
        }

        contentBinding.changeVisibilityResponsibleButton.setOnClickListener {
            presenter.onChangeVisibilityResponsibleButtonClick()
        }

        contentBinding.mreBtnHazardTypeCardView.setThrottleOnClickListener {
            presenter.onMreBtnHazardTypeClicked()
        }

        contentBinding.mreClassifierButton.setThrottleOnClickListener {
            presenter.onMreClassifierClicked()
        }

        // Both the classifier button and the select-kind button open the same presenter flow;
        // setHazardType and setHazardKind make sure only one of them is visible at a time.
        contentBinding.selectHazardKindButton.setThrottleOnClickListener {
            presenter.onMreClassifierClicked()
        }

        contentBinding.anotherKindEditText.addFocusableTextListener { hasFocus ->
            presenter.onAnotherKindChanged(hasFocus)
        }

        contentBinding.mreDangerDescriptionEditText.addFocusableTextListener { hasFocus ->
            presenter.onDescriptionChanged(hasFocus)
        }

        contentBinding.mreEmployeesCountEditText.addFocusableTextListener { hasFocus ->
            presenter.onEmployeesCountChanged(hasFocus)
        }

        contentBinding.mreActionsEditText.addFocusableTextListener { hasFocus ->
            presenter.onActionsChanged(hasFocus)
        }

        contentBinding.mreCorrectiveMeasuresEditText.addFocusableTextListener { hasFocus ->
            presenter.onCorrectiveMeasuresChanged(hasFocus)
        }

        contentBinding.mreStopWork.setOnCheckedChangeListener { _, isChecked ->
            presenter.onStopWorkChanged(isChecked)
        }

        // The presenter's contractor company and name are always cleared first. If the box was
        // unchecked, they stay cleared while the guilty type switches to employee. If it was
        // checked, the current text of both fields is sent again, so the typed values come back.
        contentBinding.mreContractorButton.setOnFocusableCheckedChangeListener { isChecked ->
            presenter.onContractorCompanyChanged(emptyText)
            presenter.onContractorNameChanged(emptyText)

            presenter.onGuiltyTypeChanged(isChecked)
            if (isChecked) {
                presenter.onContractorCompanyChanged(contentBinding.mreContractorCompanyEditText.text.toString())
                presenter.onContractorNameChanged(contentBinding.mreContractorNameEditText.text.toString())
            }
        }

        // These overloads take the focus flag, unlike the String overloads used in the checkbox
        // listener and in setGuiltyState.
        contentBinding.mreContractorCompanyEditText.addFocusableTextListener { hasFocus ->
            presenter.onContractorCompanyChanged(hasFocus)
        }

        contentBinding.mreContractorNameEditText.addFocusableTextListener { hasFocus ->
            presenter.onContractorNameChanged(hasFocus)
        }

        contentBinding.mreBtnEditFacility.setThrottleOnClickListener {
            presenter.onMreBtnFacilityClicked()
        }

        contentBinding.mreBtnEditDivision.setThrottleOnClickListener {
            presenter.onMreBtnDivisionClicked()
        }

        contentBinding.mreBtnEditPlot.setThrottleOnClickListener {
            presenter.onMreBtnPlotClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        errorBinding = null
    }

    /**
     * Changes only the text; setErrorVisibility decides whether the error is shown.
     */
    override fun setError(error: String) {
        errorBinding?.errorTextView?.text = error
    }

    /**
     * The main content and the error view are never visible at the same time.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        super.setErrorVisibility(isVisible)
        contentBinding.mreMainLayout.setVisibleOrGone(!isVisible)
    }

    /**
     * The empty let turns the result of show into Unit, which the interface method returns.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) =
        InfoDialog(requireContext(), status, title, message).show().let { }

    /**
     * Copies the presenter's statement into the views. Every field is null-tolerant, so a missing
     * statement leaves the defaults and uses "-" as the fallback passed to checkFieldForNull.
     */
    override fun fillFields() {
        val hazardStatement = presenter.hazardStatement
        setTitle(getString(R.string.request_number_x, hazardStatement?.id?.toString()))

        val typeCode = hazardStatement?.hazardEventType?.getTypeCode()
        // Runs before the classifier title is rewritten further down, so that title may already
        // carry a star. addRedStar then finds the star and does not add a second one.
        setRequiredFields(typeCode)

        contentBinding.mreStatusButton.textBottom = (hazardStatement?.status?.name.checkFieldForNull("-"))

        // For example, a detectionDate of 1_000 becomes 1_000_000 before it reaches
        // updateDateView, which is the same unit that the pickers send through the presenter.
        hazardStatement?.detectionDate?.let { updateDateView(it * TIME_FACTOR) }
        // The time is shown as the stored string, without the formatting that updateTimeView
        // applies.
        contentBinding.mreEditTimeOfDetectionButton.textBottom = (hazardStatement?.detectionTime ?: "")
        contentBinding.plannedReviewPeriod.textBottom = (hazardStatement?.plannedReviewPeriod.checkFieldForNull("-"))

        // The responsible list is filled once here; changeVisibilityResponsible only collapses or
        // expands it.
        contentBinding.responsibleRecyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        contentBinding.responsibleRecyclerView.adapter =
            HazardResponsibleUserAdapter().apply {
                submitList(hazardStatement?.responsibles)
            }

        // Anonymous requests hide the whole phone block. Otherwise a stored number is shown
        // without its first two characters; a shorter one shows an empty field.
        if (hazardStatement?.anonymousRequest == true) {
            contentBinding.mreEditPhoneNumberTitleTextView.visibility = View.GONE
            contentBinding.mreEditPhoneNumberEditText.visibility = View.GONE
            contentBinding.phoneDivider.visibility = View.GONE
            contentBinding.textUnderPhone.visibility = View.GONE
        } else hazardStatement?.detectionPersonPhone?.let {
            // the masked field shows the number without its first two characters
            contentBinding.mreEditPhoneNumberEditText.setText(it.drop(2))
        }

        hazardStatement?.userCreator?.let { setupCreateUser(it) }

        // The helper takes over the three location buttons and is prefilled with the stored depth
        // 1, 2 and 3 names. Later selections reach it through setFacility, setDivision and
        // setPlot.
        hazardLocationSelectionUtil =
            HazardLocationSelectionUtil(
                contentBinding.mreBtnEditFacility,
                contentBinding.mreBtnEditDivision,
                contentBinding.mreBtnEditPlot
            ).apply {
                fillLocations(
                    locationDepth1Name = hazardStatement?.locationDepth1?.name,
                    locationDepth2Name = hazardStatement?.locationDepth2?.name,
                    locationDepth3Name = hazardStatement?.locationDepth3?.name
                )
            }

        hazardStatement?.hazardEventType
            ?.name
            ?.let { hazardType ->
                contentBinding.mreBtnHazardTypeTextView.text = hazardType
            }

        // KPB and WITH_HAZARD statements show their first hazardEventKind and keep the existing
        // title text. All other types replace the title and show hazardEventClassifier instead.
        if (typeCode == HazardTypeCode.KPB || typeCode == HazardTypeCode.WITH_HAZARD) {
            contentBinding.mreClassifierTitleTextView.text =
                addRedStar(contentBinding.mreClassifierTitleTextView.text)
            contentBinding.mreClassifierTextView.text =
                hazardStatement?.hazardEventKind?.firstOrNull()?.name
        } else {
            contentBinding.mreClassifierTitleTextView.text =
                addRedStar(getString(R.string.hazard_statement_dangers))
            contentBinding.mreClassifierTextView.text =
                hazardStatement?.hazardEventClassifier?.name
        }

        // The guilty block appears only for DANGEROUS_ACTION and KPB. WITH_HAZARD instead shows
        // the employee-count field, which is shown again below together with its value.
        when (typeCode) {
            HazardTypeCode.DANGEROUS_ACTION, HazardTypeCode.KPB -> setInitialGuilty(hazardStatement)
            HazardTypeCode.WITH_HAZARD -> {
                setEmployeesCountVisibility(true)
                contentBinding.mreEditGuiltyLayout.setVisibleOrGone(false)
            }
            else -> {
                contentBinding.mreEditGuiltyLayout.setVisibleOrGone(false)
            }
        }

        hazardStatement?.hazardDescription?.let {
            contentBinding.mreDangerDescriptionEditText.setText(it)
        }

        hazardStatement?.takenAction?.let {
            contentBinding.mreActionsEditText.setText(it)
        }

        hazardStatement?.detectionPersonCorrectiveMeasures?.let {
            contentBinding.mreCorrectiveMeasuresEditText.setText(it)
        }

        if (typeCode == HazardTypeCode.WITH_HAZARD) {
            setEmployeesCountVisibility(true)
            hazardStatement?.workersNumber?.let {
                contentBinding.mreEmployeesCountEditText.setText(it.toString())
            }
        }

        // Only ever checks the box; a non-matching or missing value leaves it as it is.
        if (hazardStatement?.stopWork?.xmlId?.lowercase() == WORK_STOPPED_VALUE) contentBinding.mreStopWork.isChecked =
            true
    }

    /**
     * Fills the applicant card with photo, name, position and personnel number. The card's phone
     * button and its label are always hidden.
     */
    private fun setupCreateUser(hazardPerson: EmployeeSearchModel) {
        with(hazardPerson) {
            App.photoManager.loadImage(
                LoadPhotoConfig(
                    photo,
                    R.dimen.applicantImageSize,
                    R.drawable.hazard_person_default
                ),
                contentBinding.personalLayout.applicantImageView
            )

            contentBinding.personalLayout.applicantNameTextView.text = fullName.checkFieldForNull("-")
            contentBinding.personalLayout.applicantPosition.text = positionName.checkFieldForNull("-")

            val personnelNumber = personnelNumber
            contentBinding.personalLayout.applicantNumberButton.text =
                personnelNumber.checkFieldForNull("-")
            contentBinding.personalLayout.applicantPhoneNumberButton.visibility = View.GONE
            contentBinding.personalLayout.applicantPhoneNumberButtonTextView.visibility = View.GONE
        }
    }

    /**
     * The calendar starts at the current moment, and only the hour and minute are replaced, so the
     * date, seconds and milliseconds stay as they are. Picking 09:30 gives today at 09:30 in
     * milliseconds. The dialog uses the 24-hour format.
     */
    private fun showTimeDialog() {
        val calendar = Calendar.getInstance()

        val timePickerDialog =
            TimePickerDialog(context, { _: TimePicker?, hourOfDay: Int, minute: Int ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                presenter.onTimeSelected(calendar.timeInMillis)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
        timePickerDialog.show()
    }

    /**
     * Text that already contains the required_field_star string is returned unchanged, just
     * wrapped in Spanny. Any other text gets the star appended in red. This makes repeated calls
     * on the same text harmless.
     */
    private fun addRedStar(text: CharSequence?): Spanny {
        val redColor = requireContext().getCompatColor(R.color.red)
        val redSpan = ForegroundColorSpan(redColor)
        return if (text?.contains(getString(R.string.required_field_star)) == true)
            Spanny(text)
        else
            Spanny(text).append(
                getString(R.string.required_field_star),
                redSpan
            )
    }

    /**
     * Each state shows exactly one of the two guilty layouts and at most one of the two guilty
     * buttons, and sets the contractor checkbox to match. The presenter's restore flag goes to
     * every fadeTo call.
     */
    override fun setGuiltyState(state: HazardGuiltyState) {
        val inRestoreState = presenter.isInRestoreState(this)

        val isDangerousAction =
            presenter.getPresentTypeCode() == HazardTypeCode.DANGEROUS_ACTION

        when (state) {
            is HazardGuiltyState.EmptyEmployee -> {
                if (contentBinding.mreContractorButton.isChecked) contentBinding.mreContractorButton.isChecked =
                    false

                contentBinding.mreContractorGuiltyLinearLayout.fadeTo(false, inRestoreState)
                contentBinding.mreEmployeeGuiltyLinearLayout.fadeTo(true, inRestoreState)
                contentBinding.mreEditGuiltyProfileButton.fadeTo(false, inRestoreState)
                contentBinding.mreSetGuiltyButton.fadeTo(true, inRestoreState)

                contentBinding.mreSetGuiltyButton.setOnClickListener { presenter.onSetGuiltyButtonClicked() }

                if (isDangerousAction) contentBinding.mreGuiltyTitleTextView.text =
                    getString(R.string.guilty)
            }
            is HazardGuiltyState.Employee -> {
                if (contentBinding.mreContractorButton.isChecked) contentBinding.mreContractorButton.isChecked =
                    false

                contentBinding.mreContractorGuiltyLinearLayout.fadeTo(false, inRestoreState)
                contentBinding.mreEmployeeGuiltyLinearLayout.fadeTo(true, inRestoreState)
                contentBinding.mreEditGuiltyProfileButton.fadeTo(true, inRestoreState)
                contentBinding.mreSetGuiltyButton.fadeTo(false, inRestoreState)

                contentBinding.mreEditGuiltyEmployeeNameTextView.text = state.employee.getShortName()
                contentBinding.mreEditGuiltyEmployeePositionTextView.text =
                    state.employee.positionName.checkFieldForNull("-")
                setGuiltyPhoto(state.employee.photo)

                contentBinding.mreEditGuiltyProfileButton.setOnClickListener { presenter.onSetGuiltyButtonClicked() }
            }
            is HazardGuiltyState.Contractor -> {
                if (!contentBinding.mreContractorButton.isChecked) contentBinding.mreContractorButton.isChecked =
                    true

                contentBinding.mreContractorGuiltyLinearLayout.fadeTo(true, inRestoreState)
                contentBinding.mreEmployeeGuiltyLinearLayout.fadeTo(false, inRestoreState)
                contentBinding.mreEditGuiltyProfileButton.fadeTo(false, inRestoreState)
                contentBinding.mreSetGuiltyButton.fadeTo(false, inRestoreState)

                contentBinding.mreContractorCompanyEditText.setText(state.company)
                if (state.company != null) presenter.onContractorCompanyChanged(requireView().findViewById<TextInputEditText>(
                    R.id.mreContractorCompanyEditText
                ).text.toString())
                contentBinding.mreContractorNameEditText.setText(state.name)
                if (state.name != null) presenter.onContractorNameChanged(requireView().findViewById<TextInputEditText>(
                    R.id.mreContractorNameEditText
                ).text.toString())

                if (isDangerousAction) contentBinding.mreGuiltyTitleTextView.text =
                    addRedStar(getString(R.string.guilty))
            }
        }
    }

    /**
     * The list fades in or out, while the arrow button fades out, changes its icon (top arrow when
     * expanded) and fades back in. Each fade takes ANIMATION_DURATION.
     */
    override fun changeVisibilityResponsible(isExpand: Boolean) {
        contentBinding.responsibleRecyclerView.animateVisibilityWithFadeEffect(isExpand)

        contentBinding.changeVisibilityResponsibleButton
            .fadeTo(false, false, ANIMATION_DURATION)
        contentBinding.changeVisibilityResponsibleButton
            .setImageResource(if (isExpand) R.drawable.arrow_top_gray else R.drawable.arrow_bottom_gray)
        contentBinding.changeVisibilityResponsibleButton.fadeTo(true, false, ANIMATION_DURATION)
    }

    /**
     * A null list means attachments are not ready, so nothing is added. A later call replaces any
     * earlier AttachFilesFragment in the container, and every change to the files goes back to the
     * presenter.
     */
    override fun initAttachFilesFragment(preloadedPhotos: List<MediaFile>?) {
        if (preloadedPhotos == null) return
        val fragment = AttachFilesFragment.getFragment(
            preloadedPhotos,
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
            .replace(R.id.mreEditAttachFilesContainer, fragment)
            .commit()
    }

    /**
     * Takes milliseconds, as fillFields and the date picker supply; an unformattable value shows
     * an empty string.
     */
    override fun updateDateView(time: Long) {
        contentBinding.mreEditDateOfDetectionButton.textBottom = (time.unixTimeToFormattedDate() ?: "")
    }

    override fun updateTimeView(time: Long) {
        contentBinding.mreEditTimeOfDetectionButton.textBottom = (time.unixTimeToFormattedTime() ?: "")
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

    /**
     * Types without a name are removed before indexing, so the position of a dialog item matches
     * namedTypes. For types [A, unnamed, C] the names are [A, C], and tapping position 1 selects
     * C. If no named type remains, a failure dialog offers a retry that loads the types from the
     * network.
     */
    override fun showSelectTypeDialog(types: List<HazardType>) {
        val namedTypes = types.filter { it.name != null }
        val hazardTypesNames = namedTypes.mapNotNull { it.name }
        if (hazardTypesNames.isEmpty()) {
            InfoDialog(
                requireContext(),
                InfoDialog.Status.FAILED,
                message = getString(R.string.no_types_error),
                primeBtnTitle = getString(R.string.release_notes_now)
            ) {
                presenter.loadTypesFromNetwork()
            }.show()
            return
        }
        SingleChoiceVBDialog(
            requireContext(),
            hazardTypesNames,
            titleRes = R.string.situation_type,
            clickItem = { presenter.onTypeSelected(namedTypes[it]) }
        ).show()
    }

    /**
     * A null type hides the classifier and shows the kind selector. A non-null type shows the
     * classifier, resets the employee count, and then applies rules for each type code.
     */
    override fun setHazardType(hazardType: HazardType?) {
        hazardType?.let { type ->
            val typeCode = type.getTypeCode()

            contentBinding.mreClassifierTitleTextView.visibility = View.VISIBLE
            contentBinding.mreClassifierButton.visibility = View.VISIBLE

            contentBinding.mreBtnHazardTypeTextView.text = type.name

            setEmployeesCountVisibility(false)

            if (typeCode == HazardTypeCode.KPB || typeCode == HazardTypeCode.WITH_HAZARD) {
                contentBinding.mreClassifierTitleTextView.text =
                    addRedStar(getString(R.string.hazard_type))
            } else {
                contentBinding.mreClassifierTitleTextView.text =
                    addRedStar(getString(R.string.hazard_statement_dangers))
            }

            // DANGEROUS_ACTION and KPB keep the current guilty state and only show the block. KPB
            // gets a starred title. Every other code resets the guilty state to EmptyEmployee,
            // hides the block and tells the presenter to delete the KPB user info. WITH_HAZARD
            // also shows the employee count again.
            when (typeCode) {
                HazardTypeCode.DANGEROUS_ACTION -> {
                    contentBinding.mreEditGuiltyLayout.setVisibleOrGone(true)
                    contentBinding.mreGuiltyTitleTextView.text = getString(R.string.guilty)
                }
                HazardTypeCode.KPB -> {
                    contentBinding.mreEditGuiltyLayout.setVisibleOrGone(true)
                    contentBinding.mreGuiltyTitleTextView.text =
                        addRedStar(getString(R.string.guilty_kpb))
                }
                HazardTypeCode.WITH_HAZARD -> {
                    setEmployeesCountVisibility(true)
                    setGuiltyState(HazardGuiltyState.EmptyEmployee)
                    contentBinding.mreEditGuiltyLayout.setVisibleOrGone(false)
                    presenter.deleteKPBUserInfo()
                }
                HazardTypeCode.DANGEROUS_CONDITION -> {
                    setGuiltyState(HazardGuiltyState.EmptyEmployee)
                    contentBinding.mreEditGuiltyLayout.setVisibleOrGone(false)
                    presenter.deleteKPBUserInfo()
                }
                else -> {
                    setGuiltyState(HazardGuiltyState.EmptyEmployee)
                    contentBinding.mreEditGuiltyLayout.setVisibleOrGone(false)
                    presenter.deleteKPBUserInfo()
                }
            }
        } ?: run {
            contentBinding.selectHazardKindButton.visibility = View.VISIBLE
            contentBinding.mreClassifierTitleTextView.visibility = View.GONE
            contentBinding.mreClassifierButton.visibility = View.GONE
        }
    }

    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        contentBinding.mreSaveApplicationButton.isEnableButton = isEnabled
    }

    override fun showSaveConfirmDialog() {
        ConfirmationDialog(
            requireContext(),
            getString(R.string.confirm_action),
            getString(R.string.hazard_statement_send_edited_application)
        ) {
            presenter.saveApplication()
        }.show()
    }

    /**
     * The callback runs when the dialog is dismissed, not when a button is pressed.
     */
    override fun showNoEditsInfoDialog(callback: () -> Unit) {
        InfoDialog(
            requireContext(),
            InfoDialog.Status.INFO,
            getString(R.string.attention),
            getString(R.string.hazard_statement_no_edits),
            onDismiss = callback
        ).show()
    }

    /**
     * The container and the progress bar are never both visible: while files are being attached,
     * only the progress bar shows.
     */
    override fun setAttachingFilesProgressBarVisibility(isVisible: Boolean) {
        with(contentBinding) {
            mreEditAttachFilesContainer.visibility = if (!isVisible) View.VISIBLE else View.GONE
            mreAttachingFilesProgressBar.visibility = if (!isVisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Without a kind, the select button replaces the classifier and the free-text input is cleared
     * and hidden. A kind with code "OTHER" shows the free-text input; any other kind clears it.
     */
    override fun setHazardKind(hazardKind: HazardKind?) {
        if (hazardKind == null) {
            with(contentBinding) {
                mreClassifierButton.visibility = View.GONE
                selectHazardKindButton.visibility = View.VISIBLE
                anotherKindEditText.setText(null)
                anotherKindInputLayout.visibility = View.GONE
            }
        } else {
            val isOtherType = hazardKind.code == "OTHER"
            contentBinding.mreClassifierTextView.text = hazardKind.name

            with(contentBinding) {
                mreClassifierButton.visibility = View.VISIBLE
                selectHazardKindButton.visibility = View.GONE
                anotherKindInputLayout.visibility = if (isOtherType) View.VISIBLE else View.GONE
            }

            if (!isOtherType) contentBinding.anotherKindEditText.setText(null)
        }
    }

    /**
     * Uses the same restore flag as setGuiltyState.
     */
    override fun updatePersonLayoutVisibility(isVisible: Boolean) {
        contentBinding.personLayout.fadeTo(isVisible, presenter.isInRestoreState(this))
    }

    /**
     * Clears the list here rather than in onDestroyView; a later fillFields call fills it again.
     */
    override fun onDestroy() {
        super.onDestroy()
        requiredViews.clear()
    }

    /**
     * The calendar is built from the current moment, which is also the latest date the picker
     * allows, so future dates cannot be chosen. Only year, month and day are replaced, so the
     * result in milliseconds keeps the current time of day.
     */
    private fun showDateDialog() {
        val calendar = Calendar.getInstance()

        val datePickerDialog =
            DatePickerDialog.newInstance { _, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                presenter.onDateSelected(calendar.timeInMillis)
            }
        datePickerDialog.setMaxDate(calendar)
        datePickerDialog.show(childFragmentManager, null)
    }

    /**
     * Stars eight fixed views for every type. The typeCode only matters for KPB, which also stars
     * the guilty title.
     */
    private fun setRequiredFields(typeCode: HazardTypeCode?) {
        requiredViews.apply {
            addAll(
                listOf(
                    contentBinding.mreEditDateOfDetectionButton,
                    contentBinding.mreEditTimeOfDetectionButton,
                    contentBinding.mreEditPhoneNumberTitleTextView,
                    contentBinding.mreHazardTypeTitleTextView,
                    contentBinding.mreClassifierTitleTextView,
                    contentBinding.mreDangerDescriptionTitleTextView,
                    contentBinding.mreBtnEditFacility,
                    contentBinding.mreBtnEditDivision
                )
            )

            if (typeCode == HazardTypeCode.KPB) contentBinding.mreGuiltyTitleTextView.text =
                addRedStar(requireView().findViewById<TextView>(R.id.mreGuiltyTitleTextView)
                    .text.toString())
        }

        // TextViews get the star on their text, menu buttons on textTop and input layouts on their
        // hint. Views of other kinds are left unchanged.
        for (view in requiredViews) {
            when (view) {
                is TextView -> view.text = addRedStar(view.text)
                is RedesignMenuButtonView -> {
                    view.textTop = addRedStar(view.textTop)
                }
                is TextInputLayout -> view.hint = addRedStar(view.hint)
            }
        }
    }

    /**
     * Uses the same size and default image as the applicant photo in setupCreateUser.
     */
    private fun setGuiltyPhoto(photoAddress: String?) {
        App.photoManager.loadImage(
            LoadPhotoConfig(
                photoAddress,
                R.dimen.applicantImageSize,
                R.drawable.hazard_person_default
            ),
            contentBinding.mreEditGuiltyEmployeePicImageView
        )
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
}
