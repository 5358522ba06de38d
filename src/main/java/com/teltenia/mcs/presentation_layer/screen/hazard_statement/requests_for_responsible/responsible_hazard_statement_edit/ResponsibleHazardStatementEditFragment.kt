/*
 * Shows a hazard statement to the person responsible for it as an editable form, built as a Moxy
 * view whose presenter is created from the statement passed in the fragment arguments. User input
 * in the form goes to presenter handlers, and the presenter calls the view methods here back to
 * redraw single sections. updateView fills the whole form from presenter.statement, storing the
 * hazard type code before the steps that read it to choose which classifier, guilty, rating and
 * IsOD sections to show. When the user picks a new type or classifier, setHazardType,
 * setClassifiers, setFirstClassifier and setSecondClassifier redraw those same views. Required
 * fields get a red star appended by getSpannyText and taken off by deductRedStar, so which fields
 * are required can change with the chosen type or risk category.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.binaryfork.spanny.Spanny
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AttachFileType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardGeneralRatingType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardRatingType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardRiskCategoryType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardTypeCode
import com.teltenia.mcs.data_layer.model.BitrixUser
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.databinding.FragmentResponsibleHazardStatementEditBinding
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.addFocusableTextListener
import com.teltenia.mcs.extension.animateVisibilityWithFadeEffect
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.fadeTo
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.numberToFieldValue
import com.teltenia.mcs.extension.setThrottleOnClickListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.unixTimeToFormattedDate
import com.teltenia.mcs.extension.unixTimeToFormattedDateAndTime
import com.teltenia.mcs.presentation_layer.adapter.HazardResponsibleUserAdapter
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.MessageInputDialog
import com.teltenia.mcs.presentation_layer.dialog.SingleChoiceVBDialog
import com.teltenia.mcs.presentation_layer.dialog.hazard_statement.HazardTypeInfoDialog
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesConfig
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesFragment
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesListener
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardGuiltyState
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardLocationSelectionUtil
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_image.HazardStatementImageFragment
import com.teltenia.mcs.presentation_layer.utils.showVioletDefaultTooltip
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import kotlin.ranges.IntRange

/**
 * Form screen that implements the presenter's view contract. Its content binding exists only
 * between view creation and view destruction, so every method that touches contentBinding must run
 * while the view is alive.
 */
class ResponsibleHazardStatementEditFragment : CollapsingTitleVBFragment<FragmentResponsibleHazardStatementEditBinding>(), ResponsibleHazardStatementEditView {
    
    companion object {
        /**
         * Bounds of the probability, severity and frequency scale. They produce the labels "1" to
         * "5" in ratings.
         */
        private const val MIN_RATING = 1
        private const val MAX_RATING = 5
        /**
         * Limits passed to the attach-files fragment for performance report photos: at most 10
         * files and 30 units of size, with the unit set to megabytes in initAttachFilesFragment.
         */
        private const val MAX_ATTACHED_FILES_COUNT = 10
        private const val MAX_ATTACHED_FILES_SIZE = 30
        /**
         * Passed as the factor to the unix-time formatting extensions used for the statement's
         * dates.
         */
        private const val TIME_FACTOR = 1000
        /**
         * Base for the latest selectable elimination date. The date picker adds 5 to it before it
         * is used.
         */
        private const val DAYS_IN_YEAR = 365
        // risk category xml ids
        private const val HIGH_RISK = "HIGH_RISK"
        /**
         * Compared with riskCategory.xmlId in setRiskCategory. Either value makes the photo report
         * and immediate-action fields required.
         */
        private const val FATAL_RISK = "FATAL_RISK"
        /**
         * Duration, in milliseconds, of each half of the fade on the button that expands or
         * collapses the responsible section.
         */
        private const val ANIMATION_DURATION = 600L
        // extras
        private const val HAZARD_STATEMENT = "hazardStatement"
        
        /**
         * Cicerone screen for this form. The statement is put into the fragment's arguments
         * instead of a constructor, so providePresenter can read it back after the system
         * recreates the fragment.
         */
        fun getScreen(hazardStatement: HazardStatement): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                ResponsibleHazardStatementEditFragment().apply {
                    arguments = Bundle().apply { putParcelable(HAZARD_STATEMENT, hazardStatement) }
                }
        }
    }
    
    /**
     * Drawables for the three general-rating circles. Each has a plain and a checked variant, and
     * setGeneralRating shows the checked variant on at most one circle.
     */
    private val redCircle = com.teltenia.mcs.R.drawable.red_circle
    private val yellowCircle = com.teltenia.mcs.R.drawable.yellow_circle
    private val greenCircle = com.teltenia.mcs.R.drawable.green_circle
    private val redCircleChecked = com.teltenia.mcs.R.drawable.red_circle_checked
    private val yellowCircleChecked = com.teltenia.mcs.R.drawable.yellow_circle_checked
    private val greenCircleChecked = com.teltenia.mcs.R.drawable.green_circle_checked
    
    /**
     * Labels "1".."5" for the rating dialog. A position picked in the dialog is an index into this
     * list, so position 0 stands for rating "1".
     */
    val ratings  = IntRange(MIN_RATING, MAX_RATING).map { it.toString() }
    
    @InjectPresenter
    lateinit var presenter: ResponsibleHazardStatementEditPresenter
    
    /**
     * Moxy calls this factory when it needs a new presenter. The statement comes from the
     * arguments set in getScreen, and the presenter is given null if the fragment was built
     * without them.
     */
    @ProvidePresenter
    fun providePresenter(): ResponsibleHazardStatementEditPresenter {
        val hazardStatement = arguments?.getParcelable<HazardStatement>(HAZARD_STATEMENT)
        return ResponsibleHazardStatementEditPresenter(hazardStatement)
    }
    
    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentResponsibleHazardStatementEditBinding
        = FragmentResponsibleHazardStatementEditBinding::inflate
    
    /**
     * Set only in createErrorView. Until then setError finds it null and does nothing.
     */
    private var errorBinding: IncErrorBaseBinding? = null
    override fun createErrorView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? {
        errorBinding = IncErrorBaseBinding.inflate(inflater, container, isAttach)
        return errorBinding?.root
    }
    
    /**
     * Created in onViewCreated and cleared in onDestroyView. setResponsibles uses a safe call, so
     * a list that arrives after the view is gone is dropped.
     */
    private var responsibleAdapter: HazardResponsibleUserAdapter? = null
    /**
     * Created in setGeneralInfo during updateView. Before that, setFacility, setDivision and
     * setPlot find it null and change nothing.
     */
    private var hazardLocationUtil: HazardLocationSelectionUtil? = null
    /**
     * Cached type code of the statement or of the type just chosen. setHazardsHierarchy,
     * setInitialClassifiers, setRatings, setIsODButton and setRiskCategory read it instead of the
     * statement.
     */
    private var hazardTypeCode: HazardTypeCode? = null
    private var ratingTitleTextViews: Array<TextView>? = null
    
    /**
     * Wires every input of the form to its presenter handler. Field values are not filled here;
     * updateView does that when the presenter asks for it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(com.teltenia.mcs.R.drawable.back_black)
        initLiftOnScroll(com.teltenia.mcs.R.id.scrollView)

        contentBinding.apply {
            // Free-text input for the "other" hazard kind. Its visibility is controlled by
            // setSecondClassifier and setInitialClassifiers.
            anotherKindEditText.addFocusableTextListener { presenter.onAnotherKindChanged(it) }
            // Setting isChecked from code also fires this listener when the state changes.
            // setIsODButton therefore reports the loaded value to the presenter as well.
            reSetIsODSwitch.setOnCheckedChangeListener { _, isChecked ->
                presenter.onIsODChanged(isChecked)
            }
            reAddResponsibleButton.setOnClickListener { presenter.onResponsibleAdditionButtonClicked() }
            reAddResponsibleByLocationButton.setOnClickListener {
                presenter.onAddResponsibleByLocationButtonClicked()
            }
            // Passing isResponsibleSelection = true lets these handlers share code with the hazard
            // location buttons below, while the presenter treats the choice as the location used
            // to find responsibles.
            reBtnResponsibleFacility.setThrottleOnClickListener {
                presenter.onReBtnFacilityClicked(isResponsibleSelection = true)
            }
            // Marks the responsible facility as required. getSpannyText does not add a second star
            // if one is already present.
            reBtnResponsibleFacility.textTop = (getSpannyText(reBtnResponsibleFacility.textTop))
            reBtnResponsibleDivision.setThrottleOnClickListener {
                presenter.onReBtnDivisionClicked(isResponsibleSelection = true)
            }
            reBtnResponsiblePlot.setThrottleOnClickListener {
                presenter.onReBtnPlotClicked(isResponsibleSelection = true)
            }
            reAddResponsibleBySelectedLocationButton.setOnClickListener {
                presenter.onAddResponsibleBySelectedLocationButtonClicked()
            }
            // location
            reBtnFacility.setThrottleOnClickListener {
                presenter.onReBtnFacilityClicked()
            }
            reBtnDivision.setThrottleOnClickListener {
                presenter.onReBtnDivisionClicked()
            }
            reBtnPlot.setThrottleOnClickListener {
                presenter.onReBtnPlotClicked()
            }
            // guilty
            reContractorButton.setOnCheckedChangeListener { _, isContractor ->
                presenter.onContractorCompanyChanged("")
                presenter.onContractorNameChanged("")
                // By this point the contractor company and name have been blanked in the
                // presenter. The guilty type then switches, and only when switching to contractor
                // are the texts still in the edit fields sent back. Switching to employee
                // therefore leaves no contractor data in the presenter, while the typed texts stay
                // in the views.
                presenter.onGuiltyTypeChanged(isContractor)
                if (isContractor) {
                    presenter.onContractorCompanyChanged(reContractorCompanyEditText.text.toString())
                    presenter.onContractorNameChanged(reContractorNameEditText.text.toString())
                }
            }
            // These three ratings only matter for dangerous conditions, because setRatings hides
            // their layout for every other type.
            reBtnProbability.setThrottleOnClickListener { presenter.onBtnProbabilityClicked() }
            reBtnSeverity.setThrottleOnClickListener { presenter.onBtnSeverityClicked() }
            reBtnFrequency.setThrottleOnClickListener { presenter.onBtnFrequencyClicked() }
            //causes
            reCausesEditTextView.addFocusableTextListener { presenter.onCausesChanged(it) }
            reImmediateActionTakenEditTextView.addFocusableTextListener {
                presenter.onImmediateActionTakenChanged(
                    it
                )
            }
            reTakenMeasuresEditTextView.addFocusableTextListener { presenter.onTakenMeasuresChanged(it) }
            reBtnEliminationTerm.setThrottleOnClickListener { presenter.onBtnEliminationTermClicked() }
            reBtnReasonElimination.setThrottleOnClickListener {
                presenter.onBtnReasonEliminationClicked()
            }
            reReasonEliminationEditTextView.addFocusableTextListener { presenter.onReasonEliminationChanged(it) }
            rePerformanceReportEditTextView.addFocusableTextListener { presenter.onPerformanceReportChanged(it) }
            reCommentsEditTextView.addFocusableTextListener { presenter.onCommentsChanged(it) }
            // Each circle sends the integer that HazardGeneralRatingType assigns to its type. The
            // presenter then calls back setGeneralRating, and for a low rating it may call
            // showGeneralRatingCauseDialog.
            reGeneralRatingLeftCircleImageView.setThrottleOnClickListener {
                presenter.onGeneralRatingClicked(
                    HazardGeneralRatingType.getRatingIntByType(HazardGeneralRatingType.BAD))
            }
            reGeneralRatingCenterCircleImageView.setThrottleOnClickListener {
                presenter.onGeneralRatingClicked(
                    HazardGeneralRatingType.getRatingIntByType(HazardGeneralRatingType.OK))
            }
            reGeneralRatingRightCircleImageView.setOnClickListener {
                presenter.onGeneralRatingClicked(
                    HazardGeneralRatingType.getRatingIntByType(HazardGeneralRatingType.GOOD))
            }

            reContractorCompanyEditText.addFocusableTextListener { presenter.onContractorCompanyChanged(it) }
            reContractorNameEditText.addFocusableTextListener { presenter.onContractorNameChanged(it) }
            
            // Saving goes through the presenter. The presenter decides whether to show
            // showSaveConfirmDialog or showNoEditsInfoDialog.
            reSaveApplicationButton.setThrottleOnClickListener { presenter.onSaveApplicationButtonClick() }
            changeVisibilityResponsibleButton.setOnClickListener { presenter.onChangeVisibilityResponsibleButtonClick() }
    
            // SafeLinearLayoutManager is the project's layout manager for this list. The list
            // contents arrive later through setResponsibles.
            responsibleAdapter = HazardResponsibleUserAdapter()
            responsibleRecyclerView.layoutManager = SafeLinearLayoutManager(requireContext())
            responsibleRecyclerView.adapter = responsibleAdapter
    
            riskFAQ.setOnClickListener { presenter.onFAQClick() }
        }
    }
    
    /**
     * Drops the adapter along with the view, so it is not kept between view lifecycles. A new one
     * is created on the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        responsibleAdapter = null
    }
    
    /**
     * Redraws the whole form from presenter.statement. The type code is stored first because
     * setGeneralInfo, the classifier setup and setResponsibleFields all branch on it.
     * setRequiredFields runs last to add the stars. Because getSpannyText skips texts that already
     * hold a star, calling updateView again does not double them.
     */
    override fun updateView() {
        contentBinding.apply {
            val statement = presenter.statement
            hazardTypeCode = statement?.hazardEventType?.getTypeCode()
            setBasicInfo(statement)
            setApplicantInfo(statement)
            setGeneralInfo(statement)
            // A missing photo list becomes an empty list, which hides the pager in setPhotos.
            setPhotos(statement?.hazardPhotos ?: emptyList())
            setResponsibleFields(statement)
            setRequiredFields(statement)
        }
    }
    
    private fun setBasicInfo(statement: HazardStatement?) {
        setTitle(getString(com.teltenia.mcs.R.string.request_number_x, statement?.id?.toString()))
        // Produces the creation date text, with "-" passed as the fallback for a missing date.
        val dateCreate = statement?.createDate.unixTimeToFormattedDateAndTime(TIME_FACTOR).checkFieldForNull("-")
        contentBinding.apply {
            reApplicationStatusTextView.textBottom = (statement?.status?.name.checkFieldForNull("-"))
            reApplicationDateCreatedTextView.textBottom = (dateCreate)
        }
    }
    
    private fun setApplicantInfo(statement: HazardStatement?) {
        // Without a statement or a creator, the applicant card keeps its layout defaults and gets
        // no click listener.
        statement ?: return
        val applicant = statement.userCreator ?: return

        // The creator's photo is loaded at the applicant image size, with the default person
        // drawable as the placeholder.
        App.photoManager.loadImage(
            LoadPhotoConfig(
                url = applicant.photo,
                placeholder = com.teltenia.mcs.R.drawable.hazard_person_default,
                size = com.teltenia.mcs.R.dimen.applicantImageSize
            ), contentBinding.personalLayout.applicantImageView
        )
        contentBinding.apply {
            personalLayout.apply {
                applicantNameTextView.text = applicant.getShortName()
                applicantPosition.text = applicant.positionName.checkFieldForNull("-")
                applicantNumberButton.text = applicant.personnelNumber.checkFieldForNull("-")
                applicantPhoneNumberButton.text =
                    statement.detectionPersonPhone.checkFieldForNull("-")
                // Tapping the applicant card opens that user's card through the presenter.
                root.setOnClickListener { presenter.onEmployeeCardClicked(applicant) }
            }
        }
    }
    
    private fun setGeneralInfo(statement: HazardStatement?) {
        // Joins date and time as "date, time". Each part falls back to "-" on its own, so a
        // missing time still shows the date.
        val datetime = "${statement?.detectionDate.unixTimeToFormattedDate(TIME_FACTOR).checkFieldForNull("-")}" +
                ", ${statement?.detectionTime.checkFieldForNull("-")}"
        contentBinding.reDetectionDateTextView.textBottom = (datetime)
        
        // A new location helper is bound to the three location buttons on every call and filled
        // with the statement's three location levels. The presenter's later setFacility,
        // setDivision and setPlot calls go through this helper.
        hazardLocationUtil = HazardLocationSelectionUtil(
            facilityButton = contentBinding.reBtnFacility,
            divisionButton = contentBinding.reBtnDivision,
            plotButton = contentBinding.reBtnPlot
        ).apply {
            fillLocations(statement?.locationDepth1?.name, statement?.locationDepth2?.name, statement?.locationDepth3?.name)
        }
    
        setHazardsHierarchy(statement)
        contentBinding.reDangerDescriptionTextView.textBottom = (statement?.hazardDescription ?: "")

        // Refreshed before the branching below. Only statements with a hazard also show the number
        // of affected employees.
        hazardTypeCode = statement?.hazardEventType?.getTypeCode()
        if (hazardTypeCode == HazardTypeCode.WITH_HAZARD) {
            contentBinding.reDangerEmployeesCountTextView.apply {
                setVisibleOrGone(true)
                textBottom = (statement?.workersNumber.numberToFieldValue("-"))
            }
        }
        
        // Picks the guilty section by type. Dangerous actions and KPB show it and let the
        // presenter push the current guilty state; KPB also gets its own title with a required
        // star. Statements with a hazard hide both the guilty and the rating sections, and any
        // other type hides only the guilty section.
        when (hazardTypeCode) {
            HazardTypeCode.DANGEROUS_ACTION -> {
                contentBinding.reGuiltyLayout.visibility = View.VISIBLE
                presenter.setGuiltyInfo()
            }
            
            HazardTypeCode.KPB -> {
                contentBinding.reGuiltyLayout.visibility = View.VISIBLE
                contentBinding.reGuiltyTitleTextView.text = getString(com.teltenia.mcs.R.string.guilty_kpb)
                // The KPB title is set first and then re-read, so the red star is appended to the
                // new text rather than to the layout default.
                contentBinding.reGuiltyTitleTextView.text =
                    getSpannyText(contentBinding.reGuiltyTitleTextView.text)
                presenter.setGuiltyInfo()
            }
            HazardTypeCode.WITH_HAZARD -> {
                contentBinding.reGuiltyLayout.visibility = View.GONE
                contentBinding.reRatingsLinearLayout.visibility = View.GONE
            }
            else -> {
                contentBinding.reGuiltyLayout.visibility = View.GONE
            }
        }
        contentBinding.apply {
            reActionsTakenTextView.textBottom = (statement?.takenAction.checkFieldForNull("-"))
            reCorrectiveMeasuresTextView.textBottom = (statement?.detectionPersonCorrectiveMeasures.checkFieldForNull("-"))
            // A missing stop-work value is shown as the "no" string. The hint appears only when
            // the value's name equals the localized "yes" string.
            reStopWorkTextView.textBottom = (statement?.stopWork?.name ?: getString(com.teltenia.mcs.R.string.no))
            stopWorkingHint.setVisibleOrGone(statement?.stopWork?.name == getString(com.teltenia.mcs.R.string.yes))
        }
    }
    
    /**
     * Called by the presenter with the current guilty party. Contractor shows the company and name
     * inputs. EmptyEmployee shows the pick-employee button. Employee shows the chosen person's
     * card. Each fadeTo call gets inRestoreState as its second argument.
     */
    override fun setGuiltyState(state: HazardGuiltyState) {
        // Asked of the presenter for this view and passed to every fadeTo call below.
        val inRestoreState = presenter.isInRestoreState(this)
        val isDangerousAction = presenter.getPresentTypeCode() == HazardTypeCode.DANGEROUS_ACTION
            when(state) {
        
                is HazardGuiltyState.Contractor -> {
                    // Checking the switch fires the guilty listener from onViewCreated, which
                    // resets the contractor values in the presenter and re-sends them. It is only
                    // flipped when it does not already match the state.
                    if (!contentBinding.reContractorButton.isChecked) contentBinding.reContractorButton.isChecked = true
                    contentBinding.apply {
                        reContractorGuiltyLinearLayout.fadeTo(true, inRestoreState)
                        reEmployeeGuiltyLinearLayout.fadeTo(false, inRestoreState)
                        reGuiltyProfileButton.fadeTo(false, inRestoreState)
                        reBtnSetGuilty.fadeTo(false, inRestoreState)
                        
                        // The texts from the state are written to the fields and, when present,
                        // sent to the presenter explicitly instead of through the field's text
                        // listener.
                        reContractorCompanyEditText.setText(state.company)
                        state.company?.let {
                            presenter.onContractorCompanyChanged(reContractorCompanyEditText.text.toString())
                        }
                        reContractorNameEditText.setText(state.name)
                        state.name?.let {
                            presenter.onContractorNameChanged(reContractorNameEditText.text.toString())
                        }
                        // For dangerous actions the guilty party is required while a contractor is
                        // chosen, so the title gets its star. EmptyEmployee removes the star
                        // again.
                        if (isDangerousAction) {
                            reGuiltyTitleTextView.setText(
                                getSpannyText(contentBinding.reGuiltyTitleTextView.text))
                        }
                    }
                }
                
                is HazardGuiltyState.EmptyEmployee -> {
                    // Unchecking turns the contractor mode off through the same listener, which
                    // clears the contractor company and name in the presenter.
                    if (contentBinding.reContractorButton.isChecked) contentBinding.reContractorButton.isChecked = false
                    contentBinding.apply {
                        reContractorGuiltyLinearLayout.fadeTo(false, inRestoreState)
                        reEmployeeGuiltyLinearLayout.fadeTo(true, inRestoreState)
                        reGuiltyProfileButton.fadeTo(false, inRestoreState)
                        reBtnSetGuilty.fadeTo(true, inRestoreState)
                        // The listener is set again on each call. The presenter handles the choice
                        // of a guilty employee.
                        reBtnSetGuilty.setOnClickListener { presenter.onGuiltyClicked() }
                        if (isDangerousAction) {
                            reGuiltyTitleTextView.text =
                                deductRedStar(contentBinding.reGuiltyTitleTextView.text)
                        }
                    }
                }
                
                is HazardGuiltyState.Employee -> {
                    // A chosen employee replaces contractor mode in the same way as the empty
                    // employee state. The employee's short name, position and photo fill the
                    // profile card.
                    if (contentBinding.reContractorButton.isChecked) contentBinding.reContractorButton.isChecked = false
                    contentBinding.apply {
                        reContractorGuiltyLinearLayout.fadeTo(false, inRestoreState)
                        reEmployeeGuiltyLinearLayout.fadeTo(true, inRestoreState)
                        reGuiltyProfileButton.fadeTo(true, inRestoreState)
                        reBtnSetGuilty.fadeTo(false, inRestoreState)
                        reEditGuiltyEmployeeNameTextView.text = state.employee.getShortName()
                        reEditGuiltyEmployeePositionTextView.text =
                            state.employee.positionName.checkFieldForNull("-")
                        setGuiltyPhoto(state.employee.photo)
                        // Tapping the profile card goes to the same presenter handler as the
                        // empty-state button.
                        reGuiltyProfileButton.setOnClickListener {
                            presenter.onGuiltyClicked()
                        }
                    }
                }
            }
    }
    
    /**
     * Shows or hides the validation hint text.
     */
    override fun setButtonHintVisibility(isVisible : Boolean) {
        contentBinding.validationHint.setVisibleOrGone(isVisible)
    }
    
    /**
     * Loads the guilty employee's photo with the same placeholder and size as the applicant photo.
     */
    private fun setGuiltyPhoto(photoAddress : String?) {
        App.photoManager.loadImage(
            LoadPhotoConfig(
                url = photoAddress,
                placeholder = com.teltenia.mcs.R.drawable.hazard_person_default,
                size = com.teltenia.mcs.R.dimen.applicantImageSize
            ), contentBinding.reGuiltyEmployeePicImageView
        )
    }
    
    /**
     * Shows the loaded type as a card and hides the empty type button. setHazardType reverses this
     * when the presenter clears the type.
     */
    private fun setHazardsHierarchy(statement: HazardStatement?) {
        contentBinding.apply {
            reBtnHazardTypeCardView.visibility = View.VISIBLE
            reBtnHazardTypeTextView.text = statement?.hazardEventType?.name
            reBtnHazardType.apply {
                visibility = View.GONE
            }
            // For KPB statements neither the card nor the button gets a click listener here, so
            // the type cannot be changed from this screen.
            if (hazardTypeCode != HazardTypeCode.KPB) {
                reBtnHazardTypeCardView.apply {
                    setThrottleOnClickListener {
                        presenter.onRdBtnHazardTypeClicked()
                    }
                }
                reBtnHazardType.setThrottleOnClickListener {
                    presenter.onRdBtnHazardTypeClicked()
                }
            }
            setInitialClassifiers(statement)
        }
    }
    
    /**
     * Sets up classifiers for a loaded statement. KPB and statements with a hazard use only the
     * second classifier as the single level. Other types use two levels, where the second is
     * chosen within the first.
     */
    private fun setInitialClassifiers(statement: HazardStatement?) {
        contentBinding.apply {
            // Single-level types hide the first classifier and open the second one with
            // isOnlyClassifier = true.
            if (hazardTypeCode == HazardTypeCode.KPB || hazardTypeCode == HazardTypeCode.WITH_HAZARD) {
                reFirstClassifierTitleTextView.visibility = View.GONE
                reBtnFirstClassifier.visibility = View.GONE
                reSecondClassifierTitleTextView.visibility = View.VISIBLE
                reSecondClassifierCardView.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { presenter.onSecondClassifierClicked(isOnlyClassifier = true) }
                }
            } else {
                // Two-level types show both classifier blocks. The first can always be re-picked.
                // The second card only gets a listener when a first classifier is already stored.
                reFirstClassifierTitleTextView.visibility = View.VISIBLE
                reFirstClassifierCardView.apply {
                    visibility = View.VISIBLE
                }
                reSecondClassifierTitleTextView.visibility = View.VISIBLE
                reSecondClassifierCardView.visibility = View.VISIBLE
                reBtnFirstClassifier.setOnClickListener { presenter.onFirstClassifierClicked() }
                contentBinding.reFirstClassifierCardView.setOnClickListener { presenter.onFirstClassifierClicked() }
                if (statement?.hazardEventClassifier != null) {
                    reSecondClassifierCardView.setOnClickListener { presenter.onSecondClassifierClicked(isOnlyClassifier = false) }
                }
            }
            // The first classifier name falls back to "-". For single-level types this text is set
            // but not visible.
            reFirstClassifierTextView.text = (statement?.hazardEventClassifier?.name).checkFieldForNull("-")
            // A null or empty kind list hides the second card and shows the choose button with its
            // hint. Otherwise only the first kind of the list is shown.
            if (statement?.hazardEventKind.isNullOrEmpty()) {
                reSecondClassifierCardView.visibility = View.GONE
                reBtnSecondClassifier.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { presenter.onSecondClassifierClicked(isOnlyClassifier = false) }
                }
                reBtnSecondClassifierHint.visibility = View.VISIBLE
            } else {
                reSecondClassifierTextView.text =
                    (statement?.hazardEventKind?.firstOrNull()?.name).checkFieldForNull("-")
            }
            // The "other" free-text input appears when the statement carries that field at all,
            // even as an empty string. An empty value leaves the edit text as it is.
            if (statement?.hazardEventKindOther != null) {
                contentBinding.anotherKindInputLayout.visibility = View.VISIBLE
                if (statement.hazardEventKindOther.isNotEmpty()) {
                    contentBinding.anotherKindEditText.setText(statement.hazardEventKindOther)
                }
            }
        }
    }
    
    /**
     * A new pager adapter, with one image fragment per photo, is created on each call through the
     * child fragment manager. An empty list hides the pager but still installs an empty adapter.
     */
    private fun setPhotos(photos: List<String>) {
        contentBinding.rePhotosViewPager.setVisibleOrGone(photos.isNotEmpty())
        val adapter = VPAdapter(childFragmentManager).apply {
            setList(photos.map { VPAdapterItem(fragment = HazardStatementImageFragment.getFragment(it)) })
        }
        with(contentBinding.rePhotosViewPager) {
            // Sets the gap between photo pages from a dimension resource.
            pageMargin = resources.getDimensionPixelSize(R.dimen.paddingSMMinus)
            this.adapter = adapter
        }
    }
    
    /**
     * Fills the fields the responsible person edits. Only the first entry of causes is shown in
     * the single causes field. Absent values leave the fields empty.
     */
    private fun setResponsibleFields(statement: HazardStatement?) {
        setIsODButton(statement)
        setRatings(statement)
        statement?.causes?.let { statementCauses ->
            statementCauses.firstOrNull()?.let { cause -> contentBinding.reCausesEditTextView.setText(cause) }
        }
        statement?.immediateActionTaken?.let { contentBinding.reImmediateActionTakenEditTextView.setText(it) }
        statement?.takenMeasures?.let { contentBinding.reTakenMeasuresEditTextView.setText(it) }
        // The elimination term and postponing reason fall back to "-".
        contentBinding.reBtnEliminationTerm.textBottom = (statement?.eliminationTerm.unixTimeToFormattedDateAndTime(TIME_FACTOR).checkFieldForNull("-"))
        contentBinding.reBtnReasonElimination.textBottom = (statement?.reasonPostponing?.name.checkFieldForNull("-"))
        // A stored elimination reason also reveals its title, which otherwise stays hidden until
        // setEliminationReasonType picks the "other" reason.
        statement?.reasonElimination?.let {
            contentBinding.reReasonEliminationTitleTextView.visibility = View.VISIBLE
            contentBinding.reReasonEliminationEditTextView.setText(it)
        }
        // Once a term exists, the term button stops taking taps, so a saved term cannot be picked
        // again here.
        statement?.eliminationTerm?.let { contentBinding.reBtnEliminationTerm.isClickable = false }
        statement?.performanceReport?.let { contentBinding.rePerformanceReportEditTextView.setText(it) }
        statement?.comments?.let { contentBinding.reCommentsEditTextView.setText(it) }
    }
    
    /**
     * Probability, severity, frequency, risk value and category are shown only for dangerous
     * conditions. The general rating is set for every type.
     */
    private fun setRatings(statement: HazardStatement?) {
        if (hazardTypeCode == HazardTypeCode.DANGEROUS_CONDITION) {
            contentBinding.reBtnProbability.textBottom = (statement?.eventRatingProbability.numberToFieldValue("-"))
            contentBinding.reBtnSeverity.textBottom = (statement?.eventRatingSeverity.numberToFieldValue("-"))
            contentBinding.reBtnFrequency.textBottom = (statement?.eventRatingFrequency.numberToFieldValue("-"))
            setRiskValue(statement)
            contentBinding.reBtnRiskCategory.textBottom = (statement?.riskCategoryRating?.name.checkFieldForNull("-"))
        } else {
            contentBinding.reRatingsLinearLayout.visibility = View.GONE
        }
        // Passes the stored rating and its comment. A stored comment replaces the default rating
        // text.
        setGeneralRating(statement?.generalRating, statement?.ratingComment)
    }
    
    /**
     * The IsOD switch reflects the stored flag, with false when it is missing, and is visible only
     * for dangerous actions.
     */
    private fun setIsODButton(statement: HazardStatement?) {
        val isDangerousAction = hazardTypeCode == HazardTypeCode.DANGEROUS_ACTION
        contentBinding.reSetIsODSwitch.isChecked = statement?.isOD ?: false
        contentBinding.reSetIsODLinearLayout.visibility = if (isDangerousAction) View.VISIBLE else View.GONE
    }
    
    /**
     * Appends the red star to every field that is always required on this form. Fields that are
     * required only under some conditions are handled in setGuiltyState, setHazardType and
     * setRiskCategory.
     */
    private fun setRequiredFields(statement: HazardStatement?) {
        contentBinding.apply {
            reBtnFacility.textTop = (getSpannyText(reBtnFacility.textTop))
            reBtnDivision.textTop = (getSpannyText(reBtnDivision.textTop))
            reLocationsTitleTextView.text = getSpannyText(reLocationsTitleTextView.text)
            reHazardTypeTitleTextView.text = getSpannyText(reHazardTypeTitleTextView.text)
            reFirstClassifierTitleTextView.text = getSpannyText(reFirstClassifierTitleTextView.text)
            reSecondClassifierTitleTextView.text =
                getSpannyText(reSecondClassifierTitleTextView.text)
            reBtnProbability.textTop = (getSpannyText(reBtnProbability.textTop))
            reBtnSeverity.textTop = (getSpannyText(reBtnSeverity.textTop))
            reBtnFrequency.textTop = (getSpannyText(reBtnFrequency.textTop))
            reBtnRiskCategory.textTop = (getSpannyText(reBtnRiskCategory.textTop))
            reCausesTitleTextView.hint = getSpannyText(reCausesTitleTextView.hint)
            reTakenMeasuresTitleTextView.hint =
                getSpannyText(reTakenMeasuresTitleTextView.hint)
            reBtnReasonElimination.textTop = (getSpannyText(reBtnReasonElimination.textTop))
            rePerformanceReportTitleTextView.hint =
                getSpannyText(rePerformanceReportTitleTextView.hint)
            
            reSetIsOdButtonTextView.text = getSpannyText(reSetIsOdButtonTextView.text)
            // KPB statements also need a guilty party, so its title gets the star as well.
            if (statement?.hazardEventType?.getTypeCode() == HazardTypeCode.KPB) reGuiltyTitleTextView.text =
                getSpannyText(reGuiltyTitleTextView.text)
        }
    }
    
    /**
     * Returns the text with the red "required" star appended, unless the text already contains the
     * star, in which case it is only wrapped. For example, "Facility" becomes "Facility" followed
     * by a red star, and a second call leaves that result unchanged.
     */
    private fun getSpannyText(text: CharSequence?): Spanny {
        val red: Int = requireContext().getCompatColor(com.teltenia.mcs.R.color.red)
        val redColorText = ForegroundColorSpan(red)
        return if (text?.contains(getString(com.teltenia.mcs.R.string.required_field_star)) == true) Spanny(text)
        else Spanny(text)
            .append(
                getString(com.teltenia.mcs.R.string.required_field_star),
                redColorText
            )
    }
    
    /**
     * Removes the star only when it is the last part of the text, which is where getSpannyText
     * puts it. Text without a trailing star comes back unchanged.
     */
    private fun deductRedStar(text: CharSequence?): CharSequence? {
        return if (text != null) {
            text.removeSuffix(getString(com.teltenia.mcs.R.string.required_field_star))
        } else null
    }
    
    /**
     * With a statement, the risk is frequency × probability × severity, and each missing rating
     * counts as 1. For example, frequency 3, no probability and severity 4 gives 3 × 1 × 4 = 12.
     * Without a statement, the riskValue passed in is shown instead.
     */
    override fun setRiskValue(statement: HazardStatement?, riskValue: Int?) {
        contentBinding.reRiskValueTextView.textBottom = (
            if (statement != null) {
                val frequency = statement.eventRatingFrequency ?: 1
                val probability = statement.eventRatingProbability ?: 1
                val severity = statement.eventRatingSeverity ?: 1
                val riskVal = frequency * probability * severity
                riskVal.toString()
            } else riskValue.toString()
        )
    }
    
    /**
     * Replaces the responsible list through the adapter's submitList. Nothing happens once the
     * view has been destroyed.
     */
    override fun setResponsibles(responsibles: List<BitrixUser>) { responsibleAdapter?.submitList(responsibles) }
    
    override fun setAddResponsibleButtonVisibility(isVisible: Boolean) { contentBinding.reAddResponsibleButton.setVisibleOrGone(isVisible) }
    
    override fun setAddResponsibleByLocationButtonVisibility(isVisible: Boolean) { contentBinding.reAddResponsibleByLocationButton.setVisibleOrGone(isVisible) }
    
    override fun setAddResponsibleBySelectedLocationButtonVisibility(isVisible: Boolean) { contentBinding.reAddResponsibleBySelectedLocationButton.setVisibleOrGone(isVisible) }
    
    override fun setBtnResponsibleFacilityVisibility(isVisible: Boolean) { contentBinding.reBtnResponsibleFacility.setVisibleOrGone(isVisible) }
    
    /**
     * With no name, the facility button shows the blank placeholder. Division and plot use a
     * different placeholder for the lower levels.
     */
    override fun setResponsibleFacility(name: String?) { contentBinding.reBtnResponsibleFacility.textBottom = (name ?: getString(com.teltenia.mcs.R.string.add_responsible_by_location_facility_blank)) }
    
    override fun setBtnResponsibleDivisionVisibility(isVisible: Boolean) { contentBinding.reBtnResponsibleDivision.setVisibleOrGone(isVisible) }
    
    override fun setResponsibleDivision(name: String?) { contentBinding.reBtnResponsibleDivision.textBottom = (name ?: getString(com.teltenia.mcs.R.string.add_responsible_by_location_other_levels_blank)) }
    
    override fun setBtnResponsiblePlotVisibility(isVisible: Boolean) { contentBinding.reBtnResponsiblePlot.setVisibleOrGone(isVisible) }
    
    override fun setResponsiblePlot(name: String?) { contentBinding.reBtnResponsiblePlot.textBottom = (name ?: getString(com.teltenia.mcs.R.string.add_responsible_by_location_other_levels_blank)) }
    
    /**
     * The progress bar and the attach container are shown alternately: while files load, the
     * container is hidden.
     */
    override fun setAttachingFilesProgressBarVisibility(isVisible: Boolean) {
        contentBinding.apply {
            reAttachingFilesProgressBar.setVisibleOrGone(isVisible)
            reAttachPerformanceReportPhotosContainer.setVisibleOrGone(!isVisible)
        }
    }
    
    /**
     * Puts a new attach-files fragment into the performance report container, preloaded with the
     * given photos. Each call replaces the earlier fragment. Every change to the attached list is
     * forwarded as a whole to the presenter.
     */
    override fun initAttachFilesFragment(preloadedPhotos: List<MediaFile>) {
        // Only images are accepted, limited to MAX_ATTACHED_FILES_COUNT files and
        // MAX_ATTACHED_FILES_SIZE megabytes.
        val attachFilesConfig = AttachFilesConfig(
            buttonTextRes = com.teltenia.mcs.R.string.attach_photo,
            maxFilesCount = MAX_ATTACHED_FILES_COUNT,
            maxFilesSize = MAX_ATTACHED_FILES_SIZE,
            maxFilesSizeUnits = AttachFilesConfig.SizeUnits.MB,
            allowedTypes = arrayOf(AttachFileType.IMAGE)
        )
        val attachFilesFragment = AttachFilesFragment.getFragment(
            files = preloadedPhotos,
            config = attachFilesConfig,
            listener = object : AttachFilesListener {
                override fun onAttachedFilesChanged(files: List<MediaFile>) {
                    presenter.onAttachedPerformanceReportPhotosChanged(files)
                }
            }
        )
        childFragmentManager.beginTransaction().replace(com.teltenia.mcs.R.id.reAttachPerformanceReportPhotosContainer, attachFilesFragment)
            .commit()
    }
    
    /**
     * These pass the presenter's choice to the location helper, which updates the three location
     * buttons.
     */
    override fun setFacility(facility: HazardLocation) { hazardLocationUtil?.onFacilityNameSelected(facility) }
    
    override fun setDivision(division: HazardLocation?) { hazardLocationUtil?.onDivisionNameSelected(division) }
    
    override fun setPlot(plot: HazardLocation?) { hazardLocationUtil?.onPlotNameSelected(plot) }
    
    /**
     * Types without a name are left out of the dialog. When none remain, an error dialog is shown
     * instead, and its button asks the presenter to load the types from the network.
     */
    override fun showSelectTypeDialog(types: List<HazardType>, isActiveTooltip: Boolean) {
        val typeNames = types.mapNotNull { it.name }
        if (typeNames.isEmpty()) {
            InfoDialog(
                context = requireContext(),
                status = InfoDialog.Status.FAILED,
                message = getString(com.teltenia.mcs.R.string.no_types_error),
                primeBtnTitle = getString(com.teltenia.mcs.R.string.release_notes_now),
                callback = { presenter.loadTypesFromNetwork() }
            ).show()
        } else {
            // The picked position indexes the filtered list, so it is mapped back through the same
            // non-null-name filter. For example, for types [null-named A, B, C] the dialog shows
            // [B, C], and position 1 selects C. The help tooltip is offered only when
            // isActiveTooltip is true.
            SingleChoiceVBDialog(
                context = requireContext(),
                values = typeNames,
                titleRes = com.teltenia.mcs.R.string.situation_type,
                imageRes = com.teltenia.mcs.R.drawable.hazard_help,
                openTooltip = if (isActiveTooltip) ::openHelpHazardTooltip else null,
                imageClick = presenter::onImageButtonClicked,
                clickItem = { position: Int -> presenter.onTypeSelected(types.filter { it.name != null }[position]) }
            ).show()
        }
    }
    
    /**
     * Redraws the form after the user picks a type. The type card and its listener are restored,
     * the classifiers are reset for the new type, and the guilty, IsOD and rating sections are
     * shown or hidden to match the type. A null type brings back the empty type button with no
     * classifiers.
     */
    override fun setHazardType(hazardType: HazardType?) {
        contentBinding.apply {
            if (hazardType != null) {
                reBtnHazardTypeCardView.apply {
                    visibility = View.VISIBLE
                    setThrottleOnClickListener { presenter.onRdBtnHazardTypeClicked() }
                }
                reBtnHazardType.visibility = View.GONE
                reBtnFirstClassifier.visibility = View.GONE
                reBtnSecondClassifier.visibility = View.GONE
                reBtnSecondClassifierHint.visibility = View.GONE
                reBtnHazardTypeTextView.text = hazardType.name
                // setClassifiers hides every classifier view and clears the "other" text.
                // Classifier choices made under the previous type are not shown after this.
                setClassifiers(hazardType.getTypeCode())
                // The rating section is made visible first. Each branch below that does not use
                // ratings hides it again.
                contentBinding.reRatingsLinearLayout.visibility = View.VISIBLE
                when (hazardType.getTypeCode()) {
                    // Dangerous actions show the guilty section with the plain title and the IsOD
                    // switch. The required star for the guilty party is added later by
                    // setGuiltyState when a contractor is chosen.
                    HazardTypeCode.DANGEROUS_ACTION -> {
                        contentBinding.reGuiltyLayout.visibility = View.VISIBLE
                        reGuiltyTitleTextView.text = getString(com.teltenia.mcs.R.string.guilty)
                        reRatingsLinearLayout.visibility = View.GONE
                        reSetIsODLinearLayout.visibility = View.VISIBLE
                    }
                    // KPB uses its own guilty title, made required, and has no ratings or IsOD
                    // switch.
                    HazardTypeCode.KPB -> {
                        contentBinding.reGuiltyLayout.visibility = View.VISIBLE
                        reGuiltyTitleTextView.text = getString(R.string.guilty_kpb)
                        reGuiltyTitleTextView.text = getSpannyText(contentBinding.reGuiltyTitleTextView.text)
                        reSetIsODLinearLayout.visibility = View.GONE
                        reRatingsLinearLayout.visibility = View.GONE
                    }
                    // Dangerous conditions keep the ratings visible and drop any guilty data.
                    // setGuiltyState with EmptyEmployee unchecks contractor mode, which also
                    // clears the contractor values through the switch listener.
                    HazardTypeCode.DANGEROUS_CONDITION -> {
                        presenter.clearGuiltyValues()
                        contentBinding.reGuiltyLayout.visibility = View.GONE
                        setGuiltyState(HazardGuiltyState.EmptyEmployee)
                        reSetIsODLinearLayout.visibility = View.GONE
                        ratingTitleTextViews?.forEach { textView ->
                            textView.text = getSpannyText(textView.text)
                        }
                    }
                    else -> {
                        // Every other type clears the guilty data and hides the guilty, IsOD and
                        // rating sections.
                        presenter.clearGuiltyValues()
                        contentBinding.reGuiltyLayout.visibility = View.GONE
                        setGuiltyState(HazardGuiltyState.EmptyEmployee)
                        contentBinding.reSetIsODLinearLayout.visibility = View.GONE
                        contentBinding.reRatingsLinearLayout.visibility = View.GONE
                    }
                }
            } else {
                // No type: only the empty type button stays, and its tap opens the type dialog
                // again.
                reBtnHazardTypeCardView.visibility = View.GONE
                reBtnHazardType.apply {
                    visibility = View.VISIBLE
                    setThrottleOnClickListener { presenter.onRdBtnHazardTypeClicked() }
                }
                hideClassifiers()
            }
        }
    }
    
    /**
     * Shows the empty classifier buttons that fit the type. Single-level types get only the second
     * button, opened with isOnlyClassifier = true. Two-level types get both buttons, and the first
     * must be chosen before the second can be used.
     */
    private fun setClassifiers(selectedHazardTypeCode: HazardTypeCode?) {
        // Starts from a fully hidden state, so only the views set below end up visible.
        hideClassifiers()
        when (selectedHazardTypeCode) {
            HazardTypeCode.KPB, HazardTypeCode.WITH_HAZARD -> {
                contentBinding.apply {
                    reBtnSecondClassifier.apply {
                        visibility = View.VISIBLE
                        setOnClickListener { presenter.onSecondClassifierClicked(isOnlyClassifier = true) }

                    }
                    reBtnSecondClassifierHint.visibility = View.VISIBLE
                    reSecondClassifierTitleTextView.visibility = View.VISIBLE
                }
            }
            else -> {
                contentBinding.apply {
                    reFirstClassifierCardView.visibility = View.GONE
                    reFirstClassifierTitleTextView.visibility = View.VISIBLE
                    reBtnFirstClassifier.apply {
                        visibility = View.VISIBLE
                        setOnClickListener { presenter.onFirstClassifierClicked() }
                    }
                    reBtnSecondClassifier.apply {
                        visibility = View.VISIBLE
                        // does nothing until the first classifier is chosen
                        setOnClickListener {  }
                    }
                    reBtnSecondClassifierHint.visibility = View.VISIBLE
                    reSecondClassifierTitleTextView.visibility = View.VISIBLE
                }
            }
        }
        // Clears and hides the "other" input, because the new type has no kind chosen yet.
        contentBinding.anotherKindEditText.setText(null)
        contentBinding.anotherKindInputLayout.visibility = View.GONE
    }

    /**
     * Hides every classifier title, button, hint and card. Callers then show what the current type
     * needs.
     */
    private fun hideClassifiers() {
        contentBinding.apply {
            reFirstClassifierCardView.setVisibility(View.GONE)
            reBtnFirstClassifier.visibility = View.GONE
            reFirstClassifierTitleTextView.visibility = View.GONE
            reBtnSecondClassifier.visibility = View.GONE
            reBtnSecondClassifierHint.visibility = View.GONE
            reSecondClassifierTitleTextView.visibility = View.GONE
            reSecondClassifierCardView.visibility = View.GONE
        }
    }

    /**
     * A chosen first classifier shows its card and replaces the inactive second button listener
     * set by setClassifiers with one that opens the second level. A second classifier card shown
     * earlier is hidden, so a new second choice is needed.
     */
    override fun setFirstClassifier(hazardKind: HazardKind?) {
        contentBinding.apply {
            if (hazardKind != null) {
                reBtnFirstClassifier.visibility = View.GONE
                reFirstClassifierCardView.visibility = View.VISIBLE
                reFirstClassifierTextView.text = hazardKind.name
                reBtnSecondClassifier.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { presenter.onSecondClassifierClicked(isOnlyClassifier = false) }
                }
                reBtnSecondClassifierHint.visibility = View.VISIBLE
                reSecondClassifierCardView.visibility = View.GONE
            } else {
                // Clearing the first classifier brings back its button and removes the "other"
                // text.
                reSecondClassifierTitleTextView.visibility = View.VISIBLE
                reBtnFirstClassifier.visibility = View.VISIBLE
                reFirstClassifierCardView.visibility = View.GONE
                anotherKindEditText.setText(null)
                anotherKindInputLayout.visibility = View.GONE
            }
        }
    }

    /**
     * A chosen kind shows its card. When its code is "OTHER" the free-text input appears, and for
     * any other code the input is emptied and hidden. A null kind brings the choose button and
     * hint back.
     */
    override fun setSecondClassifier(hazardKind: HazardKind?) {
        contentBinding.apply {
            if (hazardKind != null) {
                reSecondClassifierCardView.visibility = View.VISIBLE
                reBtnSecondClassifier.visibility = View.GONE
                reBtnSecondClassifierHint.visibility = View.GONE
                reSecondClassifierTextView.text = hazardKind.name
                val otherKind = hazardKind.code == "OTHER"
                anotherKindInputLayout.visibility = if (otherKind) View.VISIBLE else View.GONE
                if (!otherKind) anotherKindEditText.setText(null)
            } else {
                reSecondClassifierCardView.visibility = View.GONE
                reBtnSecondClassifier.visibility = View.VISIBLE
                reBtnSecondClassifierHint.visibility = View.VISIBLE
                anotherKindEditText.setText(null)
                anotherKindInputLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the 1–5 picker titled for the rating type. The picked position goes, with the rating
     * type and this fragment, to ResponsibleHazardStatementEditRatingSelectedAction.
     */
    override fun showSelectRatingDialog(type: HazardRatingType) {
        val titleId = when (type) {
            HazardRatingType.PROBABILITY -> com.teltenia.mcs.R.string.hazard_statement_probability
            HazardRatingType.SEVERITY -> com.teltenia.mcs.R.string.hazard_statement_severity
            HazardRatingType.FREQUENCY -> com.teltenia.mcs.R.string.hazard_statement_frequency
        }
        SingleChoiceVBDialog(
            context = requireContext(),
            values = ratings,
            titleRes = titleId,
            clickItem = { position: Int ->
                ResponsibleHazardStatementEditRatingSelectedAction(type, this@ResponsibleHazardStatementEditFragment)(position)
            }
        ).show()
    }

    /**
     * A null rating shows the "choice" prompt. Severity and frequency behave the same way.
     */
    override fun setProbability(rating: String?) {
        contentBinding.reBtnProbability.textBottom = (rating ?: getString(com.teltenia.mcs.R.string.choice))
    }

    override fun setSeverity(rating: String?) {
        contentBinding.reBtnSeverity.textBottom = (rating ?: getString(com.teltenia.mcs.R.string.choice))
    }

    override fun setFrequency(rating: String?) {
        contentBinding.reBtnFrequency.textBottom = (rating ?: getString(com.teltenia.mcs.R.string.choice))
    }

    /**
     * The category name, or "-" when there is none, is shown. High and fatal risk make the photo
     * report required, and also the immediate action, except for statements with a hazard. Any
     * other category removes both stars.
     */
    override fun setRiskCategory(riskCategory: HazardRiskCategoryType?) {
        if (riskCategory != null) {
            contentBinding.reBtnRiskCategory.textBottom = (riskCategory.categoryName)
        } else {
            contentBinding.reBtnRiskCategory.textBottom = ("-")
        }
        if (riskCategory?.xmlId == HIGH_RISK ||
            riskCategory?.xmlId == FATAL_RISK) {
            contentBinding.rePerformancePhotoreportTitleTextView.text =
                getSpannyText(contentBinding.rePerformancePhotoreportTitleTextView.text)
            if (hazardTypeCode != HazardTypeCode.WITH_HAZARD) {
                contentBinding.reImmediateActionTakenTitleTextView.hint =
                    getSpannyText(contentBinding.reImmediateActionTakenTitleTextView.hint)
            }
        } else {
            contentBinding.rePerformancePhotoreportTitleTextView.text =
                deductRedStar(contentBinding.rePerformancePhotoreportTitleTextView.text)
            contentBinding.reImmediateActionTakenTitleTextView.hint =
                deductRedStar(contentBinding.reImmediateActionTakenTitleTextView.hint)
        }
    }

    /**
     * Marks the circle matching the rating with its checked drawable and resets the other two.
     * NOT_RATED and UNEXPECTED leave all three unchecked. NOT_RATED has an empty description, and
     * UNEXPECTED shows the default error message.
     */
    override fun setGeneralRating(rating : Int?, ratingCause : String?) {
        val type = HazardGeneralRatingType.getRatingTypeByInt(rating)
        val description = when(type) {
            HazardGeneralRatingType.BAD -> {
                contentBinding.apply {
                    reGeneralRatingLeftCircleImageView.setImageResource(redCircleChecked)
                    reGeneralRatingCenterCircleImageView.setImageResource(yellowCircle)
                    reGeneralRatingRightCircleImageView.setImageResource(greenCircle)
                }
                getString(com.teltenia.mcs.R.string.hazard_statement_rating_bad)
            }
            HazardGeneralRatingType.OK -> {
                contentBinding.apply {
                    reGeneralRatingLeftCircleImageView.setImageResource(redCircle)
                    reGeneralRatingCenterCircleImageView.setImageResource(yellowCircleChecked)
                    reGeneralRatingRightCircleImageView.setImageResource(greenCircle)
                }
                getString(com.teltenia.mcs.R.string.hazard_statement_rating_fine)
            }
            HazardGeneralRatingType.GOOD -> {
                contentBinding.apply {
                    reGeneralRatingLeftCircleImageView.setImageResource(redCircle)
                    reGeneralRatingCenterCircleImageView.setImageResource(yellowCircle)
                    reGeneralRatingRightCircleImageView.setImageResource(greenCircleChecked)
                }
                getString(com.teltenia.mcs.R.string.hazard_statement_rating_good)
            }
            HazardGeneralRatingType.NOT_RATED -> {
                contentBinding.apply {
                    reGeneralRatingLeftCircleImageView.setImageResource(redCircle)
                    reGeneralRatingCenterCircleImageView.setImageResource(yellowCircle)
                    reGeneralRatingRightCircleImageView.setImageResource(greenCircle)
                }
                ""
            }
            HazardGeneralRatingType.UNEXPECTED -> {
                contentBinding.apply {
                    reGeneralRatingLeftCircleImageView.setImageResource(redCircle)
                    reGeneralRatingCenterCircleImageView.setImageResource(yellowCircle)
                    reGeneralRatingRightCircleImageView.setImageResource(greenCircle)
                }
                getString(com.teltenia.mcs.R.string.default_error_message)
            }
        }
        // A rating comment from the statement or from the low-rating dialog takes precedence over
        // the rating's default text.
        contentBinding.reGeneralRatingComment.text = ratingCause ?: description
    }

    /**
     * Asks for a reason for a low general rating in a large input field, and passes the entered
     * text to presenter.setLowGeneralRating.
     */
    override fun showGeneralRatingCauseDialog() {
        MessageInputDialog(
            context = requireContext(),
            config = MessageInputDialog.Config(
                title = getString(com.teltenia.mcs.R.string.hazard_statement_low_rating_reason),
                editTextHint = getString(com.teltenia.mcs.R.string.hazard_statement_low_rating_hint),
                buttonText = getString(com.teltenia.mcs.R.string.save),
                isLargeInputField = true
            ),
            callback = { cause :String -> presenter.setLowGeneralRating(cause) }
        ).show()
    }

    /**
     * Picks the elimination term. The Calendar starts at the current moment, and the chosen year,
     * month and day are written into it, so the time of day when the dialog opened is kept in
     * timeInMillis.
     */
    override fun showDateDialog() {
        val date = Calendar.getInstance()
        DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                date.set(Calendar.YEAR, year)
                date.set(Calendar.MONTH, monthOfYear)
                date.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                presenter.onEliminationTermSelected(date.timeInMillis)
            }
        ).apply {
            date.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH))
            minDate = date
            // Calendar is lenient by default, so day-of-month 370 rolls forward past the month's
            // end. For example, starting in a 31-day month it lands 369 days after the first of
            // that month.
            date.set(Calendar.DAY_OF_MONTH, DAYS_IN_YEAR + 5)
            maxDate = date
            show(childFragmentManager, null)
        }
    }

    /**
     * Shows the formatted term, or an empty text when formatting gives null. The
     * reason-for-postponing button appears only when a term could be formatted.
     */
    override fun updateEliminationTerm(time: Long) {
        val stringTime = time.unixTimeToFormattedDate()
        contentBinding.reBtnEliminationTerm.textBottom = (stringTime ?: "")
        contentBinding.reBtnReasonElimination.visibility = if (stringTime != null) View.VISIBLE else View.GONE
    }

    /**
     * A null reason changes nothing. The "other" reason reveals the free-text title, and any other
     * reason hides it and clears its text.
     */
    override fun setEliminationReasonType(reason: HazardEliminationReason?) {
        if (reason != null) {
            contentBinding.reBtnReasonElimination.textBottom = (reason.name ?: "")
            if (reason.xmlId == "other") {
                contentBinding.reReasonEliminationTitleTextView.visibility= View.VISIBLE
            } else {
                contentBinding.reReasonEliminationTitleTextView.visibility = View.GONE
                contentBinding.reReasonEliminationEditTextView.setText(null)
            }
        }
    }
    
    /**
     * Enables or disables the save button through its isEnableButton property.
     */
    override fun setSaveButtonEnabled(isEnabled : Boolean) {
        contentBinding.reSaveApplicationButton.isEnableButton = isEnabled
    }
    
    /**
     * Asks for confirmation before presenter.saveApplication runs. Nothing is saved when the
     * dialog is dismissed.
     */
    override fun showSaveConfirmDialog() {
        ConfirmationDialog(
            context = requireContext(),
            title = getString(com.teltenia.mcs.R.string.confirm_action),
            buttonText = getString(com.teltenia.mcs.R.string.hazard_statement_save_fields),
            callback = { presenter.saveApplication() }
        ).show()
    }
    
    /**
     * Informs the user that there are no edits to save and runs the caller's callback when the
     * dialog is dismissed.
     */
    override fun showNoEditsInfoDialog(callback : () -> Unit) {
        InfoDialog(
            context = requireContext(),
            status = InfoDialog.Status.INFO,
            title = getString(R.string.attention),
            message = getString(R.string.hazard_statement_no_edits),
            onDismiss = callback
        ).show()
    }
    
    override fun showHelpDialog() {
        HazardTypeInfoDialog(requireContext()).show()
    }
    
    /**
     * Writes the error text into the error layout inflated by createErrorView.
     */
    override fun setError(error: String) {
        errorBinding?.errorTextView?.text = error
    }
    
    /**
     * The main form is hidden while the error view is shown, and shown again when the error is
     * hidden.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        super.setErrorVisibility(isVisible)
        contentBinding.responsibleEditMainLayout.setVisibleOrGone(!isVisible)
    }
    
    /**
     * Generic info dialog whose status, title and message are given by the presenter.
     */
    override fun showInfoDialog(status : InfoDialog.Status, title : String?, message : String?) {
        InfoDialog(context = requireContext(), status, title, message).show()
    }
    
    // Shows the help tooltip anchored to the given view
    internal fun openHelpHazardTooltip(view: View) {
        // The tooltip is tied to the view lifecycle, not the fragment's, so it follows the view's
        // destruction. Its dismissal is reported to the presenter.
        showVioletDefaultTooltip(
            requireContext(),
            this.viewLifecycleOwner.lifecycle,
            view,
            getString(R.string.help),
            getString(R.string.hazard_statement_help_description),
            onDismissCallback = presenter::onHelpTooltipDismiss
        )
    }
    
    /**
     * Fades the responsible section in or out. The arrow button fades out, gets the up arrow when
     * expanded or the down arrow when collapsed, and fades back in, each fade lasting
     * ANIMATION_DURATION.
     */
    override fun changeVisibilityResponsible(isExpand: Boolean) {
        contentBinding.responsibleContainer.animateVisibilityWithFadeEffect(isExpand)
        contentBinding.changeVisibilityResponsibleButton.apply {
            fadeTo(
                visible = false,
                duration = ANIMATION_DURATION
            )
            setImageResource(
                if (isExpand) R.drawable.arrow_top_gray
                else R.drawable.arrow_bottom_gray
            )
            fadeTo(
                visible = true,
                duration = ANIMATION_DURATION
            )
        }
    }
    
    /**
     * Shows or hides the first-level field label.
     */
    override fun setFieldFirstLevelTextViewVisibility(isVisible: Boolean) {
        contentBinding.fieldFirstLevelTextView.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }
    
    /**
     * Window background colour resource used for this screen.
     */
    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
    
}
