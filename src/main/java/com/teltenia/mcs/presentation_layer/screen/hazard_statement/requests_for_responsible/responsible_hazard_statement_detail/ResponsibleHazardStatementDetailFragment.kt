/*
 * Shows one hazard statement to the person responsible for it and turns button taps into presenter
 * calls. The presenter pushes a HazardStatement through updateView or updateStatus. updateView
 * stores the status first, then fills the sections in a fixed order. setGeneralInfo stores
 * hazardTypeCode, which the classifier, guilty, OD, rating and required-field steps read
 * afterwards. The status then decides which bottom buttons fade in, whether the rating circles
 * take taps or are disabled, and whether required labels gain or lose a red star. Two companion
 * factories put navigation data into the arguments, and providePresenter reads it back.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_detail

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.binaryfork.spanny.Spanny
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardGeneralRatingType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardStatusXmlId
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardTypeCode
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.databinding.FragmentResponsibleHazardStatementDetailBinding
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.animateVisibilityWithFadeEffect
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.fadeTo
import com.teltenia.mcs.extension.numberToFieldValue
import com.teltenia.mcs.extension.setThrottleOnClickListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.unixTimeToFormattedDate
import com.teltenia.mcs.extension.unixTimeToFormattedDateAndTime
import com.teltenia.mcs.presentation_layer.adapter.HazardResponsibleUserAdapter
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.MessageInputDialog
import com.teltenia.mcs.presentation_layer.dialog.MessageInputRedesignDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardStatementNavigationData
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_image.HazardStatementImageFragment

/**
 * Acts as the view half of the presenter pair. It keeps two pieces of mutable state,
 * hazardTypeCode and hazardStatus. Every fill method reads these instead of taking them as
 * parameters, so they must be set before the methods that depend on them run.
 */
class ResponsibleHazardStatementDetailFragment :
    CollapsingTitleVBFragment<FragmentResponsibleHazardStatementDetailBinding>(),
    ResponsibleHazardStatementDetailView {

    /**
     * Moxy injects this field from providePresenter. That factory gives the presenter the
     * navigation data stored in this fragment's arguments.
     */
    @InjectPresenter
    lateinit var presenter: ResponsibleHazardStatementDetailPresenter

    /**
     * Holds the error layout inflated by createErrorView. It stays null until then, and setError
     * uses a safe call, so an error text set earlier is dropped.
     */
    private var errorBinding: IncErrorBaseBinding? = null
    /**
     * Sets up the toolbar with a back arrow and ties the app bar's lift effect to the scroll view.
     * It then wires each control to its presenter handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initLiftOnScroll(R.id.scrollView)

        // The four status-action buttons use the throttled listener, which guards against repeated
        // taps. The responsible-list toggle and the FAQ link below use plain listeners.
        contentBinding.rdProceedApplicationButton.setThrottleOnClickListener {
            presenter.onRdProceedApplicationButtonClick()
        }

        contentBinding.rdEditApplicationButton.setThrottleOnClickListener {
            presenter.onRdEditApplicationButtonClick()
        }

        contentBinding.rdCloseApplicationButton.setThrottleOnClickListener {
            presenter.onRdCloseApplicationButtonClick()
        }

        contentBinding.rdCloseApplicationBasedOnAnotherButton.setThrottleOnClickListener {
            presenter.onRdCloseApplicationBasedOnAnotherButtonClick()
        }

        contentBinding.changeVisibilityResponsibleButton.setOnClickListener {
            presenter.onChangeVisibilityResponsibleButtonClick()
        }

        contentBinding.riskFAQ.setOnClickListener {
            presenter.onFAQClick()
        }
    }

    /**
     * Tells the base fragment how to inflate this screen's layout. The resulting binding is what
     * contentBinding refers to throughout the class.
     */
    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentResponsibleHazardStatementDetailBinding =
        FragmentResponsibleHazardStatementDetailBinding::inflate

    /**
     * Called by the base fragment to build its error view. The binding is kept here so setError
     * can later reach its text view.
     */
    override fun createErrorView(inflater: LayoutInflater, container: ViewGroup?, isAttach: Boolean): View? {
        errorBinding = IncErrorBaseBinding.inflate(inflater, container, isAttach)
        return errorBinding?.root
    }

    /**
     * Set in setGeneralInfo from the statement's event type and left null if that type is missing.
     * It steers which classifiers, guilty block, OD row, ratings block and required stars appear.
     */
    private var hazardTypeCode: HazardTypeCode? = null
    /**
     * Copied from the statement's status in updateView and in updateStatus. The bottom buttons,
     * the rating clicks, the classifier layout and the star handling all branch on it.
     */
    private var hazardStatus: HazardStatusXmlId? = null
    /**
     * Drawable ids for the three rating circles, each in a plain and a checked form.
     * setGeneralRating shows exactly one checked circle for a known rating and leaves them all
     * untouched otherwise.
     */
    private val redCircle = R.drawable.red_circle
    private val yellowCircle = R.drawable.yellow_circle
    private val greenCircle = R.drawable.green_circle
    private val redCircleChecked = R.drawable.red_circle_checked
    private val yellowCircleChecked = R.drawable.yellow_circle_checked
    private val greenCircleChecked = R.drawable.green_circle_checked

    /**
     * Full redraw. The status must be stored before setGeneralInfo, because setClassifiers reads
     * it. setGeneralInfo must run before setResponsibleFields and setRequiredFields, because both
     * read the hazardTypeCode it stores.
     */
    override fun updateView(statement: HazardStatement) {
        hazardStatus = statement.status?.xmlId_2
        setBasicInfo(statement)
        setApplicantInfo(statement)
        setGeneralInfo(statement)
        // A null photo list is treated as empty, which hides the photo pager.
        setPhotos(statement.hazardPhotos ?: listOf())
        setResponsibleFields(statement)
        setBottomButtons(hazardStatus)

        // Runs last, after every label's text has been set. Running it earlier would let a later
        // setText drop the appended star.
        setRequiredFields(statement)
    }

    // Required fields get a red star while the request is in work; the star is removed once it is done.
    private fun setRequiredFields(statement: HazardStatement) {
        // Builds the list of labels that count as required. Worked example for a KPB statement
        // with HIGH_RISK and an elimination term: the 10 base views, plus the photo title and the
        // immediate-action label, plus the guilty title, plus 4 rating labels, plus the postponing
        // reason label, giving 18 views.
        val list = mutableListOf<View>(
            contentBinding.rdBtnFacility,
            contentBinding.rdBtnDivision,
            contentBinding.hazardTypeTitle,
            contentBinding.rdFirstClassifierTitleTextView,
            contentBinding.rdSecondClassifierTitleTextView,
            contentBinding.rdGeneralRatingTitleTextView,
            contentBinding.rdCausesTextView,
            contentBinding.rdMeasuresTakenTextView,
            contentBinding.rdPerformanceReportTextView,
            contentBinding.rdIsODTextView,
        )

        // Only the risk categories whose xmlId is HIGH_RISK or FATAL_RISK make the photo report
        // title required. For any type except WITH_HAZARD, they also make the immediate action
        // required.
        if (statement.riskCategoryRating?.xmlId == "HIGH_RISK" ||
            statement.riskCategoryRating?.xmlId == "FATAL_RISK"
        ) {
            list.add(contentBinding.mrdPerformancePhotoReportTitleTextView)
            if (hazardTypeCode != HazardTypeCode.WITH_HAZARD)
                list.add(contentBinding.rdImmediateActionTakenTextView)
        }

        // The guilty title is marked only for KPB, even though setGuilty also shows that block for
        // DANGEROUS_ACTION.
        if (hazardTypeCode == HazardTypeCode.KPB) list.add(contentBinding.rdGuiltyTitleTextView)

        // The four rating labels become required for every type except WITH_HAZARD. This includes
        // a null type code.
        if (hazardTypeCode != HazardTypeCode.WITH_HAZARD)
            list.addAll(
                listOf(
                    contentBinding.rdProbabilityTextView,
                    contentBinding.rdSeverityTextView,
                    contentBinding.rdFrequencyTextView,
                    contentBinding.rdRiskCategoryTextView,
                )
            )

        // The postponing reason is required only when an elimination term is set.
        statement.eliminationTerm?.let {
            list.add(contentBinding.rdReasonEliminationTextView)
        }

        // Only IN_WORK appends stars and only DONE strips them. Any other status, including null,
        // leaves the labels exactly as they are.
        when (hazardStatus) {
            HazardStatusXmlId.IN_WORK -> {
                list.forEach {
                    appendRedStar(it)
                }
            }

            HazardStatusXmlId.DONE -> {
                list.forEach { view ->
                    deductRedStar(view)
                }
            }

            else -> {}
        }
    }

    /**
     * Works on plain TextViews and on RedesignMenuButtonView's top text. Any other view type in
     * the list is silently skipped.
     */
    private fun appendRedStar(view: View) {
        if (view is TextView) {
            val redColor = ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red
                )
            )
            val requiredFieldStar = getString(R.string.required_field_star)
            // Wraps the current text in a Spanny and appends the star string in red. The original
            // text keeps its own spans, and only the appended star is coloured.
            val fieldWithStarSpanny = Spanny(view.text)
                .append(requiredFieldStar, redColor)
            view.text = fieldWithStarSpanny
        } else if (view is RedesignMenuButtonView) {
            val redColor = ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red
                )
            )
            val requiredFieldStar = getString(R.string.required_field_star)
            val fieldWithStarSpanny =
                Spanny(view.textTop).append(requiredFieldStar, redColor)
            view.textTop = (fieldWithStarSpanny)
        }
    }

    /**
     * Strips the star string only when the text ends with it, so labels without a star keep their
     * text unchanged.
     */
    private fun deductRedStar(view: View) {
        if (view is TextView) {
            view.text =
                view.text.removeSuffix(getString(R.string.required_field_star))
        } else if (view is RedesignMenuButtonView) {
            // A null top text on the menu button is replaced by an empty string rather than left
            // null.
            val editableButtonText: CharSequence? = view.textTop
            if (editableButtonText != null) {
                val text =
                    editableButtonText.removeSuffix(getString(R.string.required_field_star))
                view.textTop = (text)
            } else view.textTop = ""
        }
    }

    /**
     * After the user confirms, the presenter's approveApplication runs. Cancelling the dialog
     * makes no presenter call.
     */
    override fun showProceedConfirmDialog() {
        ConfirmationDialog(
            requireContext(),
            getString(R.string.confirm_action),
            getString(R.string.hazard_statement_approve_application),
        ) { presenter.approveApplication() }.show()
    }

    /**
     * Expands the collapsing app bar before resetting the scroll, so the screen returns to its
     * fully expanded top.
     */
    override fun scrollToBeginning() {
        appBar?.setExpanded(true)
        scrollView?.scrollTo(0, 0)
    }

    /**
     * Opens a large text input for the reason behind a low rating. Whatever the user enters is
     * passed to presenter.setLowGeneralRating when they save.
     */
    override fun showGeneralRatingCauseDialog() {
        val message = getString(R.string.hazard_statement_low_rating_reason)
        val hint = getString(R.string.hazard_statement_low_rating_hint)
        val confirm = getString(R.string.save)
        val config = MessageInputDialog.Config(message, hint, buttonText = confirm, isLargeInputField = true)
        MessageInputRedesignDialog(requireContext(), config) { cause ->
            presenter.setLowGeneralRating(cause)
        }.show()
    }

    /**
     * Shows or hides the base error view and sets the main content to the opposite state, so only
     * one of the two is visible.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        super.setErrorVisibility(isVisible)
        contentBinding.responsibleDetailMainLayout.setVisibleOrGone(!isVisible)
    }

    override fun setError(error: String) {
        errorBinding?.errorTextView?.text = error
    }

    /**
     * Fills the title with the statement id and the status and creation date rows, each falling
     * back to "-". It also attaches a fresh adapter holding the statement's responsibles on every
     * call.
     */
    private fun setBasicInfo(statement: HazardStatement) {
        setTitle(getString(R.string.request_number_x, statement.id.toString()))
        val createdDate =
            statement.createDate.unixTimeToFormattedDateAndTime(TIME_FACTOR) ?: "-"
        contentBinding.rdApplicationStatusTextView.setTextBottom(statement.status?.name.checkFieldForNull("-"))
        contentBinding.rdApplicationDateCreatedTextView.setTextBottom(createdDate)
        contentBinding.responsibleRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        contentBinding.responsibleRecyclerView.adapter = HazardResponsibleUserAdapter().apply {
            submitList(statement.responsibles)
        }
    }

    /**
     * When the statement has no creator, the whole applicant block is skipped. Its views then keep
     * whatever they showed before, and tapping the card does nothing new.
     */
    private fun setApplicantInfo(statement: HazardStatement) {
        statement.userCreator?.let { applicant ->
            contentBinding.personalLayout.applicantNameTextView.text = applicant.getShortName()
            contentBinding.personalLayout.applicantPosition.text =
                applicant.positionName.checkFieldForNull("-")
            // The phone shown is the statement's detection person phone, not a field of the
            // applicant object.
            contentBinding.personalLayout.applicantPhoneNumberButton.text =
                statement.detectionPersonPhone.checkFieldForNull("-")
            // Loads the applicant photo at the applicant image size, with the default person
            // drawable configured for this load.
            App.photoManager.loadImage(
                LoadPhotoConfig(
                    applicant.photo,
                    R.dimen.applicantImageSize,
                    R.drawable.hazard_person_default
                ),
                contentBinding.personalLayout.applicantImageView
            )
            contentBinding.personalLayout.applicantNumberButton.text =
                applicant.personnelNumber.checkFieldForNull("-")

            // Tapping the applicant card passes the applicant model to the presenter's employee
            // handler.
            contentBinding.personalLayout.root.setOnClickListener {
                presenter.onEmployeeCardClicked(applicant)
            }
        }
    }

    private fun setGeneralInfo(statement: HazardStatement) {

        // Joins the formatted detection date and the detection time with a comma. Each part falls
        // back to "-", so a statement with neither shows "-, -".
        val detectionDate = statement.detectionDate.unixTimeToFormattedDate(TIME_FACTOR)
            .checkFieldForNull("-") + ", " + statement.detectionTime.checkFieldForNull("-")
        contentBinding.rdDetectionDateTextView.setTextBottom(detectionDate)
        contentBinding.rdBtnFacility.setTextBottom(statement.locationDepth1?.name.checkFieldForNull("-"))
        contentBinding.rdBtnDivision.setTextBottom(statement.locationDepth2?.name.checkFieldForNull("-"))
        contentBinding.rdBtnPlot.setTextBottom(statement.locationDepth3?.name.checkFieldForNull("-"))
        contentBinding.selectHazardKindText.text =
            statement.hazardEventType?.name.checkFieldForNull("-")

        // Stores the type code used by later steps. With a null event type the code is null, so
        // none of the type-specific branches below match.
        hazardTypeCode = statement.hazardEventType?.getTypeCode()
        // The guilty block is shown only for KPB and DANGEROUS_ACTION types.
        if (hazardTypeCode == HazardTypeCode.KPB ||
            hazardTypeCode == HazardTypeCode.DANGEROUS_ACTION
        ) {
            setGuilty(statement)
        }

        setClassifiers(statement)

        contentBinding.rdDangerDescriptionTextView.setTextBottom(
            statement.hazardDescription.checkFieldForNull("-")
        )

        // Only WITH_HAZARD makes the employee count row visible. This method never hides it again
        // for other types.
        if (hazardTypeCode == HazardTypeCode.WITH_HAZARD) {
            contentBinding.rdDangerEmployeesCountTextView.setVisibleOrGone(true)
            contentBinding.rdDangerEmployeesCountTextView.setTextBottom(
                statement.workersNumber.numberToFieldValue("-")
            )
        }
        contentBinding.rdActionsTakenTextView.setTextBottom(statement.takenAction.checkFieldForNull("-"))
        contentBinding.rdCorrectiveMeasuresTextView.setTextBottom(statement.detectionPersonCorrectiveMeasures.checkFieldForNull("-"))
        // When stopWork is null, the row shows the localized "no" string instead of "-".
        contentBinding.rdStopWorkTextView.setTextBottom(
            statement.stopWork?.name ?: getString(R.string.no)
        )
    }

    /**
     * Reveals the guilty section. A KPB statement gets its own title text. An isExternalUser value
     * of exactly true shows the contractor fields, while false or null shows the employee card.
     */
    private fun setGuilty(statement: HazardStatement) {
        contentBinding.rdGuiltyLayout.setVisibleOrGone(true)
        if (hazardTypeCode == HazardTypeCode.KPB) {
            contentBinding.rdGuiltyTitleTextView.text = getString(R.string.guilty_kpb)
        }
        if (statement.isExternalUser == true) {
            setGuiltyContractorInfo(statement)
        } else {
            setGuiltyUserInfo(statement.ruleBreaker)
        }
    }

    /**
     * Shows the contractor company and name, each with a "-" fallback.
     */
    private fun setGuiltyContractorInfo(statement: HazardStatement) {
        contentBinding.rdContractorGuiltyLinearLayout.setVisibleOrGone(true)
        contentBinding.rdContractorCompanyNameButton.setTextBottom(statement.companyViolated.checkFieldForNull("-"))
        contentBinding.rdContractorNameButton.setTextBottom(statement.nameViolated.checkFieldForNull("-"))
    }

    /**
     * Fills the employee card. With a null employee the name and position show "-", the photo
     * loads with a null address, and the arrow is hidden so the card offers no navigation.
     */
    private fun setGuiltyUserInfo(guiltyEmployee: EmployeeSearchModel?) {
        contentBinding.rdGuiltyProfileButton.setVisibleOrGone(true)
        contentBinding.rdGuiltyEmployeeNameTextView.text = guiltyEmployee?.fullName.checkFieldForNull("-")
        contentBinding.rdGuiltyEmployeePositionTextView.text = guiltyEmployee?.positionName.checkFieldForNull("-")

        setGuiltyPhoto(guiltyEmployee?.photo)

        // A click listener is set only when an employee exists. With no employee the run branch
        // hides the arrow instead.
        guiltyEmployee?.let { employee ->
            contentBinding.rdGuiltyProfileButton.setOnClickListener {
                presenter.onEmployeeCardClicked(employee)
            }
        } ?: run { contentBinding.rdGuiltyEmployeeArrow.visibility = View.GONE }
    }

    /**
     * KPB and WITH_HAZARD show only the second classifier. Every other type shows the first
     * classifier, and it also shows the second unless the status is NEW.
     */
    private fun setClassifiers(statement: HazardStatement) {
        if (hazardTypeCode == HazardTypeCode.KPB || hazardTypeCode == HazardTypeCode.WITH_HAZARD) {
            contentBinding.rdBtnFirstClassifier.visibility = View.GONE
            contentBinding.rdFirstClassifierTitleTextView.visibility = View.GONE

            contentBinding.rdBtnSecondClassifier.visibility = View.VISIBLE
            contentBinding.rdSecondClassifierTitleTextView.visibility = View.VISIBLE
        } else {

            if (hazardStatus == HazardStatusXmlId.NEW) {
                contentBinding.rdBtnFirstClassifier.visibility = View.VISIBLE
                contentBinding.rdFirstClassifierTitleTextView.visibility = View.VISIBLE

                contentBinding.rdBtnSecondClassifier.visibility = View.GONE
                contentBinding.rdSecondClassifierTitleTextView.visibility = View.GONE
            } else {

                contentBinding.rdBtnFirstClassifier.visibility = View.VISIBLE
                contentBinding.rdFirstClassifierTitleTextView.visibility = View.VISIBLE

                contentBinding.rdBtnSecondClassifier.visibility = View.VISIBLE
                contentBinding.rdSecondClassifierTitleTextView.visibility = View.VISIBLE
            }
        }
        // The first classifier text is filled even when that row is hidden.
        contentBinding.rdFirstClassifierTextView.text =
            statement.hazardEventClassifier?.name.checkFieldForNull("-")
        // The second classifier text picks the first available value. It uses the free-text
        // "other" kind first, then the name of the first listed kind, and then the empty-field
        // string. Each let lambda returns Unit, which is non-null, so a set value stops the elvis
        // chain.
        statement.hazardEventKindOther?.let {
            contentBinding.rdSecondClassifierTextView.text = it
        } ?: statement.hazardEventKind?.firstOrNull()?.let {
            contentBinding.rdSecondClassifierTextView.text = it.name
        } ?: run {
            contentBinding.rdSecondClassifierTextView.text = getString(R.string.empty_field)
        }
    }

    /**
     * Loads the guilty employee's photo into the guilty card at the applicant image size, with the
     * default person drawable configured for this load.
     */
    private fun setGuiltyPhoto(photoAddress: String?) {
        App.photoManager.loadImage(
            LoadPhotoConfig(
                photoAddress,
                R.dimen.applicantImageSize,
                R.drawable.hazard_person_default
            ),
            contentBinding.rdGuiltyEmployeePicImageView
        )
    }

    /**
     * Hides the statement photo pager when the list is empty. An adapter is still built and
     * attached in that case.
     */
    private fun setPhotos(photos: List<String>) {
        contentBinding.rdPhotosViewPager.setVisibleOrGone(photos.isNotEmpty())

        // Each photo string becomes one HazardStatementImageFragment page. The pages are hosted by
        // this fragment's child fragment manager, so they follow its lifecycle.
        fun buildAdapter(photos: List<String>): VPAdapter {
            val vpAdapter = VPAdapter(this@ResponsibleHazardStatementDetailFragment.childFragmentManager)
            vpAdapter.setList(photos.map { VPAdapterItem(HazardStatementImageFragment.getFragment(it)) })

            return vpAdapter
        }

        contentBinding.rdPhotosViewPager.pageMargin = resources.getDimensionPixelSize(R.dimen.paddingSMMinus)
        contentBinding.rdPhotosViewPager.adapter = buildAdapter(photos)
    }

    /**
     * The OD row is visible only for DANGEROUS_ACTION. It reads "yes" only when isOD is exactly
     * true, and null counts as "no".
     */
    private fun setODbutton(statement: HazardStatement) {
        contentBinding.rdIsODTextView.setVisibility(if (hazardTypeCode == HazardTypeCode.DANGEROUS_ACTION) View.VISIBLE else View.GONE)
        contentBinding.rdIsODTextView.setTextBottom(if (statement.isOD == true) getString(R.string.yes) else getString(R.string.no))
    }

    /**
     * The probability, severity, frequency and risk block appears only for DANGEROUS_CONDITION.
     * The general rating circles are always refreshed here.
     */
    private fun setRatings(statement: HazardStatement) {
        if (hazardTypeCode == HazardTypeCode.DANGEROUS_CONDITION) {
            contentBinding.rdRatingsLinearLayout.setVisibility(View.VISIBLE)
            contentBinding.rdProbabilityTextView.setTextBottom(
                statement.eventRatingProbability.numberToFieldValue("-")
            )
            contentBinding.rdSeverityTextView.setTextBottom(statement.eventRatingSeverity.numberToFieldValue("-"))
            contentBinding.rdFrequencyTextView.setTextBottom(statement.eventRatingFrequency.numberToFieldValue("-"))

            setRiskValue(statement)
            contentBinding.rdRiskCategoryTextView.setTextBottom(statement.riskCategoryRating?.name.checkFieldForNull("-"))
        } else {
            contentBinding.rdRatingsLinearLayout.setVisibility(View.GONE)
        }
        setGeneralRating(statement.generalRating, statement.ratingComment)
        when (hazardStatus) {
            HazardStatusXmlId.IN_WORK -> {
                // In work, each circle sends its rating type's integer to the presenter. These
                // listeners are set again on every call to this method.
                contentBinding.rdGeneralRatingLeftCircleImageView.setThrottleOnClickListener {
                    presenter.onGeneralRatingClicked(
                        HazardGeneralRatingType.getRatingIntByType(HazardGeneralRatingType.BAD)
                    )
                }

                contentBinding.rdGeneralRatingCenterCircleImageView.setThrottleOnClickListener {
                    presenter.onGeneralRatingClicked(
                        HazardGeneralRatingType.getRatingIntByType(HazardGeneralRatingType.OK)
                    )
                }

                // The right circle uses a plain click listener, while the other two use the
                // throttled one.
                contentBinding.rdGeneralRatingRightCircleImageView.setOnClickListener {
                    presenter.onGeneralRatingClicked(
                        HazardGeneralRatingType.getRatingIntByType(HazardGeneralRatingType.GOOD)
                    )
                }
            }

            // Once done, the circles stop taking taps and the title switches to the already-rated
            // text. Other statuses leave the circles' listeners and enabled state as they were.
            HazardStatusXmlId.DONE -> {
                contentBinding.rdGeneralRatingLeftCircleImageView.isEnabled = false
                contentBinding.rdGeneralRatingCenterCircleImageView.isEnabled = false
                contentBinding.rdGeneralRatingRightCircleImageView.isEnabled = false
                contentBinding.rdGeneralRatingTitleTextView.text = getString(R.string.hazard_statement_rated_application)
            }

            else -> {}
        }
    }

    /**
     * Multiplies frequency, probability and severity, treating each missing value as 1. For
     * example, frequency 2, probability 3 and no severity gives 2 × 3 × 1 = 6.
     */
    private fun setRiskValue(statement: HazardStatement) {
        contentBinding.rdRiskValueTextView.setTextBottom(
            (((statement.eventRatingFrequency ?: 1) *
                    (statement.eventRatingProbability ?: 1)) *
                    (statement.eventRatingSeverity ?: 1)).toString()
        )
    }

    /**
     * Fills the responsible person's section. It is called both from updateView and from
     * updateStatus, and relies on the stored hazardTypeCode and hazardStatus.
     */
    private fun setResponsibleFields(statement: HazardStatement) {
        // This is overridden a few lines later by setResponsiblePhotos, which hides the pager when
        // there are no report photos.
        contentBinding.rdPerformanceReportPhotosViewPager.setVisibleOrGone(true)
        setODbutton(statement)
        setRatings(statement)

        // Only the first cause in the list is shown. A null or empty list shows "-".
        contentBinding.rdCausesTextView.setTextBottom(
            statement.causes?.firstOrNull().checkFieldForNull("-")
        )
        contentBinding.rdImmediateActionTakenTextView.setTextBottom(
            statement.immediateActionTaken.checkFieldForNull("-")
        )
        contentBinding.rdMeasuresTakenTextView.setTextBottom(
            statement.takenMeasures.checkFieldForNull("-")
        )
        contentBinding.rdEliminationTextView.setTextBottom(
            (statement.eliminationTerm.unixTimeToFormattedDateAndTime(TIME_FACTOR)).checkFieldForNull("-")
        )

        // Shows the postponing reason name, or "-" when there is none. When that reason is the
        // "other" option, the free-text elimination reason is appended after a colon, for example
        // "Other: waiting for parts".
        statement.reasonPostponing?.let {
            var reasonPostponing = it.name
            if (it.isOther()) {
                reasonPostponing += ": ${statement.reasonElimination.checkFieldForNull("-")}"
            }
            contentBinding.rdReasonEliminationTextView.setTextBottom(reasonPostponing)
        } ?: run { contentBinding.rdReasonEliminationTextView.setTextBottom("-") }

        contentBinding.rdPerformanceReportTextView.setTextBottom(
            statement.performanceReport.checkFieldForNull("-")
        )
        // A null report photo list is treated as empty.
        setResponsiblePhotos(statement.performanceReportPhotos ?: listOf())
        contentBinding.rdCommentsTextView.setTextBottom(statement.comments.checkFieldForNull("-"))
    }

    /**
     * With report photos, the pager and its title are shown and the placeholder text is hidden.
     * With none, only the placeholder text is shown.
     */
    private fun setResponsiblePhotos(photos: List<String>) {
        contentBinding.rdPerformanceReportPhotosViewPager.visibility =
            if (photos.isNotEmpty()) View.VISIBLE else View.GONE
        contentBinding.rdPerformancePhotoReportTextView.visibility =
            if (photos.isEmpty()) View.VISIBLE else View.GONE
        contentBinding.mrdPerformancePhotoReportTitleTextView.visibility =
            if (photos.isNotEmpty()) View.VISIBLE else View.GONE

        // Builds the pages the same way as the statement photos: one image fragment per photo
        // string, owned by the child fragment manager.
        fun buildResponsiblePhotosAdapter(photos: List<String>): VPAdapter {
            val responsibleVPAdapter =
                VPAdapter(this@ResponsibleHazardStatementDetailFragment.childFragmentManager)

            responsibleVPAdapter.setList(
                photos.map {
                    VPAdapterItem(HazardStatementImageFragment.getFragment(it))
                }
            )

            return responsibleVPAdapter
        }

        contentBinding.rdPerformanceReportPhotosViewPager.pageMargin =
            resources.getDimensionPixelSize(R.dimen.paddingSMMinus)
        contentBinding.rdPerformanceReportPhotosViewPager.adapter =
            buildResponsiblePhotosAdapter(photos)
    }

    /**
     * NEW offers "proceed" and "close based on another". IN_WORK offers "edit" and "close". Every
     * other status, including null, fades all four buttons out.
     */
    private fun setBottomButtons(status: HazardStatusXmlId?) {
        when (status) {
            HazardStatusXmlId.NEW -> {
                contentBinding.rdProceedApplicationButton.fadeTo(visible = true)
                contentBinding.rdEditApplicationButton.fadeTo(visible = false)
                contentBinding.rdCloseApplicationButton.fadeTo(visible = false)
                contentBinding.rdCloseApplicationBasedOnAnotherButton.fadeTo(visible = true)
            }

            HazardStatusXmlId.IN_WORK -> {
                contentBinding.rdProceedApplicationButton.fadeTo(visible = false)
                contentBinding.rdEditApplicationButton.fadeTo(visible = true)
                contentBinding.rdCloseApplicationButton.fadeTo(visible = true)
                contentBinding.rdCloseApplicationBasedOnAnotherButton.fadeTo(visible = false)
            }

            else -> {
                contentBinding.rdProceedApplicationButton.fadeTo(visible = false)
                contentBinding.rdEditApplicationButton.fadeTo(visible = false)
                contentBinding.rdCloseApplicationButton.fadeTo(visible = false)
                contentBinding.rdCloseApplicationBasedOnAnotherButton.fadeTo(visible = false)
            }
        }
    }

    /**
     * A lighter refresh than updateView. It updates the status text, buttons and responsible
     * fields, but not the stars, classifiers or general info. The hazardTypeCode it relies on
     * comes from the last updateView call.
     */
    override fun updateStatus(statement: HazardStatement) {
        hazardStatus = statement.status?.xmlId_2
        contentBinding.rdApplicationStatusTextView.setTextBottom(statement.status?.name.checkFieldForNull("-"))
        setBottomButtons(statement.status?.xmlId_2)
        setResponsibleFields(statement)
    }

    /**
     * After the user confirms, the presenter's editApplication runs.
     */
    override fun showEditConfirmDialog() {
        ConfirmationDialog(
            requireContext(),
            getString(R.string.confirm_action),
            getString(R.string.hazard_statement_change_fields),
        ) { presenter.editApplication() }.show()
    }

    /**
     * Marks the circle that matches the rating integer. Unknown or null ratings leave the circle
     * images untouched and give no rating text.
     */
    override fun setGeneralRating(rating: Int?, ratingCause: String?) {
        val ratingText: String? = when (HazardGeneralRatingType.getRatingTypeByInt(rating)) {
            HazardGeneralRatingType.GOOD -> {
                contentBinding.rdGeneralRatingLeftCircleImageView.setImageResource(redCircle)
                contentBinding.rdGeneralRatingCenterCircleImageView.setImageResource(yellowCircle)
                contentBinding.rdGeneralRatingRightCircleImageView.setImageResource(greenCircleChecked)

                getString(R.string.hazard_statement_rating_good)
            }

            HazardGeneralRatingType.OK -> {
                contentBinding.rdGeneralRatingLeftCircleImageView.setImageResource(redCircle)
                contentBinding.rdGeneralRatingCenterCircleImageView.setImageResource(yellowCircleChecked)
                contentBinding.rdGeneralRatingRightCircleImageView.setImageResource(greenCircle)

                getString(R.string.hazard_statement_rating_fine)
            }

            HazardGeneralRatingType.BAD -> {
                contentBinding.rdGeneralRatingLeftCircleImageView.setImageResource(redCircleChecked)
                contentBinding.rdGeneralRatingCenterCircleImageView.setImageResource(yellowCircle)
                contentBinding.rdGeneralRatingRightCircleImageView.setImageResource(greenCircle)

                getString(R.string.hazard_statement_rating_bad)
            }

            else -> null
        }

        contentBinding.rdGeneralRatingComment.setVisibility(View.VISIBLE)
        // A given cause replaces the rating's own label. If both the cause and the rating text are
        // null, the comment is visible but empty.
        contentBinding.rdGeneralRatingComment.text = ratingCause ?: ratingText
    }

    /**
     * Only the close button's enabled state is driven from outside. The other buttons are
     * controlled through fades in setBottomButtons.
     */
    override fun setCloseButtonEnabled(isEnabled: Boolean) {
        contentBinding.rdCloseApplicationButton.isEnableButton = isEnabled
    }

    /**
     * After the user confirms, the presenter's closeApplication runs.
     */
    override fun showCloseConfirmDialog() {
        ConfirmationDialog(
            requireContext(),
            getString(R.string.confirm_action),
            getString(R.string.hazard_statement_close_application),
        ) { presenter.closeApplication() }.show()
    }

    override fun showInfoDialog(
        status: InfoDialog.Status, title: String?, message: String?
    ) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    /**
     * Fades the responsibles list in or out. The toggle button fades out, swaps its arrow to point
     * up when the list is expanded and down when collapsed, then fades back in, using a duration
     * of 600.
     */
    override fun changeVisibilityResponsible(isExpand: Boolean) {
        contentBinding.responsibleRecyclerView.animateVisibilityWithFadeEffect(isExpand)

        contentBinding.changeVisibilityResponsibleButton.fadeTo(visible = false, duration = ANIMATION_DURATION)
        contentBinding.changeVisibilityResponsibleButton.setImageResource(
            if (isExpand) R.drawable.arrow_top_gray else R.drawable.arrow_bottom_gray
        )
        contentBinding.changeVisibilityResponsibleButton.fadeTo(visible = true, duration = ANIMATION_DURATION)
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    companion object {
        private const val NAVIGATION_DATA_EXTRA = "navigationDataExtra"
        /**
         * Builds a screen that loads the statement by id. The id is wrapped in navigation data
         * under the key that providePresenter reads.
         */
        fun getScreenById(hazardStatementId: Int): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                ResponsibleHazardStatementDetailFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            NAVIGATION_DATA_EXTRA,
                            HazardStatementNavigationData.ByStatementId(hazardStatementId)
                        )
                    }
                }
        }

        /**
         * Builds a screen from an already-loaded statement, stored under the same argument key as
         * the id-based screen.
         */
        fun getScreenByStatement(hazardStatement: HazardStatement): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                ResponsibleHazardStatementDetailFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            NAVIGATION_DATA_EXTRA,
                            HazardStatementNavigationData.ByStatement(hazardStatement)
                        )
                    }
                }
        }

        private const val ANIMATION_DURATION = 600L
        /**
         * Passed to every date-formatting extension call in this class.
         */
        private const val TIME_FACTOR = 1000
    }

    /**
     * Creates the presenter from the parcelable navigation data in the arguments. If the arguments
     * are missing, the presenter receives null.
     */
    @ProvidePresenter
    fun providePresenter() = ResponsibleHazardStatementDetailPresenter(
        arguments?.getParcelable(NAVIGATION_DATA_EXTRA)
    )
}
