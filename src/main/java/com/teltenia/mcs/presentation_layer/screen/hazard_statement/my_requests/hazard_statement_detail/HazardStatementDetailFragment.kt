/*
 * Shows one hazard statement in a read-only detail screen, from which the user can send it for
 * revision or edit it. A companion factory stores one of three HazardStatementNavigationData
 * variants in the arguments, and providePresenter reads it back to build the presenter, which then
 * drives the screen through HazardStatementDetailView calls. updateView fills the sections from a
 * HazardStatement. It first caches the statement's type code and status in fields that the helper
 * methods read to decide which blocks to show. The error view and the main layout swap visibility
 * through setErrorVisibility, and errorBinding exists only between createErrorView and
 * onDestroyView.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardGeneralRatingType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardStatusXmlId
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardTypeCode
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.databinding.FragmentHazardStatementDetailBinding
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.animateVisibilityWithFadeEffect
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.fadeTo
import com.teltenia.mcs.extension.numberToFieldValue
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.extension.setThrottleOnClickListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.unixTimeToFormattedDate
import com.teltenia.mcs.extension.unixTimeToFormattedDateAndTime
import com.teltenia.mcs.presentation_layer.adapter.HazardResponsibleUserAdapter
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleVBFragment
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.hazard_statement.revision.HazardRevisionDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardStatementNavigationData
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_image.HazardStatementImageFragment

@Suppress("NAME_SHADOWING")
class HazardStatementDetailFragment : CollapsingTitleVBFragment<FragmentHazardStatementDetailBinding>(),
    HazardStatementDetailView {

    companion object {

        /**
         * Passed as the factor to the unix-time formatting extensions for the detection date and
         * the elimination term.
         */
        private const val TIME_FACTOR = 1000
        /**
         * The same key is used to write the navigation data in every factory and to read it in
         * providePresenter, so both sides must stay in step.
         */
        private const val NAVIGATION_DATA_EXTRA = "navigationDataExtra"
        /**
         * Tag under which the revision dialog is added to childFragmentManager.
         */
        private const val MESSAGE_DIALOG_TAG = "hazard_statement_revision_tag"
        private const val ANIMATION_DURATION = 600L
        /**
         * Left and right margin that setGeneralRating applies to the rating block whenever the
         * statement has a performance report photo.
         */
        private const val PERFORMANCE_REPORT_PHOTO_MARGINS = 24f

        /**
         * Each factory builds a new fragment whose arguments carry one navigation variant: a
         * numeric id here, a whole statement in getScreenByStatement, or a string id plus an
         * optional push id (null by default) in the push variant.
         */
        fun getScreen(statementId: Int): FragmentScreen = FragmentScreen {
            HazardStatementDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        NAVIGATION_DATA_EXTRA,
                        HazardStatementNavigationData.ByStatementId(statementId)
                    )
                }
            }
        }

        fun getScreenByStatement(hazardStatement: HazardStatement): FragmentScreen = FragmentScreen {
            HazardStatementDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        NAVIGATION_DATA_EXTRA,
                        HazardStatementNavigationData.ByStatement(hazardStatement)
                    )
                }
            }
        }

        fun getScreen(hazardStatementId: String, pushId: String? = null): FragmentScreen = FragmentScreen {
            HazardStatementDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        NAVIGATION_DATA_EXTRA,
                        HazardStatementNavigationData.ByPushData(hazardStatementId, pushId)
                    )
                }
            }
        }
    }

    /**
     * Assigned by the Moxy binder from the presenter that providePresenter returns; it is only
     * usable after Moxy has bound it.
     */
    @InjectPresenter
    lateinit var presenter: HazardStatementDetailPresenter

    /**
     * navigationData is null when the fragment has no arguments or the key is absent, and the
     * presenter receives that null as is.
     */
    @ProvidePresenter
    fun providePresenter() = HazardStatementDetailPresenter(
        navigationData = arguments?.getParcelable(NAVIGATION_DATA_EXTRA)
    )

    /**
     * Drawables for the general rating circles; setGeneralRating sets only the circle that matches
     * the rating, or all three to the question mark.
     */
    private val redCircleChecked: Int = R.drawable.red_circle_checked
    private val yellowCircleChecked: Int = R.drawable.yellow_circle_checked
    private val questionMark: Int = R.drawable.question
    private val greenCircleChecked: Int = R.drawable.green_circle_checked

    /**
     * Nullable so that onDestroyView can drop the inflated error view; setError uses safe calls
     * and does nothing while this is null.
     */
    private var errorBinding: IncErrorBaseBinding? = null

    /**
     * Written by updateView from the statement's event type. setKpbUserInfo, setODButton and
     * setRatings read it, so they see the type of the last statement shown.
     */
    var hazardTypeCode: HazardTypeCode? = null
    /**
     * Written by updateView from the status xml id; it decides which action buttons and fields are
     * visible.
     */
    private var hazardStatus: HazardStatusXmlId? = null

    override fun createErrorView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? {
        // Keeps the binding so that setError can later write into its errorTextView.
        errorBinding = IncErrorBaseBinding.inflate(inflater, container, isAttach)
        return errorBinding?.root
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHazardStatementDetailBinding
        = FragmentHazardStatementDetailBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initLiftOnScroll(R.id.scrollView)

        // Registers the inner text view with the progress-button library; showProgress and
        // hideProgress in setRevisionButtonProgressVisible act on this same view.
        bindProgressButton(contentBinding.sendForRevisionButton.findViewById<TextView>(R.id.textInButton))

        // The send and edit actions use the throttled listener so that rapid repeated taps reach
        // the presenter less often; the expand toggle below uses a plain listener.
        contentBinding.sendForRevisionButton.setThrottleOnClickListener {
            presenter.onSendForRevisionButtonClicked()
        }

        contentBinding.mrdEditApplicationButton.setThrottleOnClickListener {
            presenter.onMrdEditApplicationButtonClicked()
        }

        contentBinding.changeVisibilityResponsibleButton.setOnClickListener {
            presenter.onChangeVisibilityResponsibleButtonClick()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        errorBinding = null
    }

    override fun setError(error: String?) {
        errorBinding?.errorTextView?.text = error
    }

    /**
     * The list fades in or out, while the toggle button is faded out, given the up or down arrow
     * and faded back in, each fade lasting ANIMATION_DURATION.
     */
    override fun changeVisibilityResponsible(isExpand: Boolean) {

        contentBinding.responsibleRecyclerView.animateVisibilityWithFadeEffect(isExpand)

        contentBinding.changeVisibilityResponsibleButton.fadeTo(
            visible = false,
            duration = ANIMATION_DURATION
        )
        // The arrow points up when the list is expanded and down when it is collapsed.
        contentBinding.changeVisibilityResponsibleButton.setImageResource(
            if (isExpand) R.drawable.arrow_top_gray else R.drawable.arrow_bottom_gray
        )
        contentBinding.changeVisibilityResponsibleButton.fadeTo(
            visible = true,
            duration = ANIMATION_DURATION
        )

    }

    override fun setErrorVisibility(isVisible: Boolean) {
        super.setErrorVisibility(isVisible)
        // The main layout is hidden while the error is shown and shown again when the error is
        // hidden.
        contentBinding.mrdMainLayout.setVisibleOrGone(!isVisible)
    }

    override fun updateView(statement: HazardStatement) {
        // Фотографии ситуации или дефекта
        initPhotosView(statement.hazardPhotos ?: listOf())
        // Статус заявки
        contentBinding.mreStatusButton.textBottom = (
            statement.status?.name.checkFieldForNull("-")
        )
        // Дата выявления
        contentBinding.dateOfDetectionButton.textBottom = (
            statement.detectionDate.unixTimeToFormattedDate(TIME_FACTOR).checkFieldForNull("-")
        )
        // Время выявления
        contentBinding.timeOfDetectionButton.textBottom = (statement.detectionTime ?: "")
        // Плановый период рассмотрения
        contentBinding.plannedReviewPeriod.textBottom = (
            statement.plannedReviewPeriod.checkFieldForNull("-")
        )
        // Список ответственных
        contentBinding.responsibleRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is created on each update, so the previous responsibles list is replaced
        // rather than merged.
        contentBinding.responsibleRecyclerView.adapter = HazardResponsibleUserAdapter()
            .apply {
                submitList(statement.responsibles)
            }
        // Заявитель
        App.photoManager.loadImage(
            config = LoadPhotoConfig(
                url = statement.userCreator?.photo,
                size = R.dimen.applicantImageSize,
                placeholder = R.drawable.hazard_person_default
            ),
            imageView = contentBinding.personLayout.applicantImageView
        )
        // ФИО заявителя
        contentBinding.personLayout.applicantNameTextView.text =
            statement.userCreator?.fullName.checkFieldForNull("-")
        // Должность заявителя
        contentBinding.personLayout.applicantPosition.text =
            statement.userCreator?.positionName.checkFieldForNull("-")
        // Подразделение заявителя
        contentBinding.personLayout.applicantNumberButton.text =
            statement.userCreator?.subDivision.checkFieldForNull("-")
        // Телефон для связи с заявителем
        contentBinding.personLayout.applicantPhoneNumberButton.text =
            statement.detectionPersonPhone.checkFieldForNull("-")

        // A null anonymousRequest counts as not anonymous, so the applicant card and its title
        // stay visible.
        val isAnonymous = statement.anonymousRequest ?: false
        contentBinding.personLayout.root.isVisible = !isAnonymous
        contentBinding.applicantTextView.isVisible = !isAnonymous

        // Подразделение (текущее)
        contentBinding.facilityButton.textBottom = (statement.locationDepth1?.name ?: "")
        // Цех
        contentBinding.departmentButton.textBottom = (
            statement.locationDepth2?.name.checkFieldForNull("-")
        )
        // Участок
        contentBinding.plotButton.textBottom = (
            statement.locationDepth3?.name.checkFieldForNull("-")
        )
        // These two fields must be assigned before the branches below and before setKpbUserInfo
        // and showResponsibleFields, all of which read them.
        hazardTypeCode = statement.hazardEventType?.getTypeCode()
        hazardStatus = statement.status?.xmlId_2
        // заголовок
        setTitle(getString(R.string.request_number_x, statement.id.toString()))
        // вид ситуации
        contentBinding.reBtnHazardTypeTextView.text =
            statement.hazardEventType?.name.checkFieldForNull("-")
        // класификатор события
        if (hazardTypeCode == HazardTypeCode.KPB || hazardTypeCode == HazardTypeCode.WITH_HAZARD) {
            // KPB and WITH_HAZARD statements hide the event classifier and always show the hazard
            // kind card.
            contentBinding.reFirstClassifierTitleTextView.visibility = View.GONE
            contentBinding.reFirstClassifierCardView.visibility = View.GONE
            contentBinding.typeHazardStatementTitleTextView.visibility = View.VISIBLE
            contentBinding.selectHazardKindCardView.visibility = View.VISIBLE
        } else {
            // For the other types the classifier is shown, and the kind card is hidden only while
            // the status is NEW. For example, DANGEROUS_CONDITION with status NEW shows the
            // classifier but no kind card.
            contentBinding.reFirstClassifierTitleTextView.visibility = View.VISIBLE
            contentBinding.reFirstClassifierCardView.visibility = View.VISIBLE
            // вид опасного события обнаружена
            if (hazardStatus == HazardStatusXmlId.NEW) {
                contentBinding.typeHazardStatementTitleTextView.visibility = View.GONE
                contentBinding.selectHazardKindCardView.visibility = View.GONE
            } else {
                contentBinding.typeHazardStatementTitleTextView.visibility = View.VISIBLE
                contentBinding.selectHazardKindCardView.visibility = View.VISIBLE
            }
        }

        if (!statement.hazardEventClassifier?.name.isNullOrEmpty()) {
            // Runs only for a non-empty name; otherwise the classifier text keeps whatever it
            // showed before.
            contentBinding.reFirstClassifierTextView.text = statement.hazardEventClassifier?.name
        }
        // Uses the first hazard kind's name if there is one, otherwise the free-text kind,
        // otherwise "-".
        contentBinding.selectHazardKindText.text =
            statement.hazardEventKind?.firstOrNull()?.name
                ?: statement.hazardEventKindOther.checkFieldForNull("-")

        // cитуация или дефект
        contentBinding.descriptionButton.textBottom = (
            statement.hazardDescription.checkFieldForNull("-")
        )
        // The workers count is made visible only for WITH_HAZARD; for other types its visibility
        // is left unchanged.
        if (hazardTypeCode == HazardTypeCode.WITH_HAZARD) {
            // кол-во наблюдаемых работников
            contentBinding.workersCountButton.apply {
                textBottom = (statement.workersNumber.numberToFieldValue("-"))
                setVisibleOrGone(true)
            }
        }
        // предпринятые действия
        contentBinding.takenActionsButton.textBottom = (
            statement.takenAction.checkFieldForNull("-")
        )
        // корректирующие мероприятия
        contentBinding.correctiveMeasuresButton.textBottom = (
            statement.detectionPersonCorrectiveMeasures.checkFieldForNull("-")
        )
        // остановить работы?
        contentBinding.stopWorkButton.textBottom = (
            statement.stopWork?.name ?: getString(R.string.no)
        )
        if (hazardTypeCode == HazardTypeCode.KPB || hazardTypeCode == HazardTypeCode.DANGEROUS_ACTION) {
            // The guilty-person block is filled only for KPB and DANGEROUS_ACTION statements.
            setKpbUserInfo(statement)
        }
        // Runs for every type; the helpers it calls pick per-type visibility from hazardTypeCode.
        showResponsibleFields(statement)

        // Editing is offered only for NEW statements, a revision only for DONE ones, and the
        // planned review period shows only for NEW ones, so at most one of the two action buttons
        // is visible.
        contentBinding.mrdEditApplicationButton.setVisibleOrGone(
            hazardStatus == HazardStatusXmlId.NEW
        )

        contentBinding.sendForRevisionButton.setVisibleOrGone(
            hazardStatus == HazardStatusXmlId.DONE
        )

        contentBinding.plannedReviewPeriod.setVisibleOrGone(
            hazardStatus == HazardStatusXmlId.NEW
        )
    }

    override fun setRevisionButtonProgressVisible(isVisible: Boolean) {
        // The button is disabled while the progress shows, which blocks further taps. hideProgress
        // restores the send_for_revision label.
        contentBinding.sendForRevisionButton.isEnabled = !isVisible
        if (isVisible) {
            contentBinding.sendForRevisionButton.findViewById<TextView>(R.id.textInButton)
                .showProgress {
                    progressColorRes = R.color.colorPrimary
                }
        } else {
            contentBinding.sendForRevisionButton.findViewById<TextView>(R.id.textInButton)
                .hideProgress(R.string.send_for_revision)
        }
    }

    override fun showRevisionDialog(hazardId: Int?) {
        // The dialog is hosted by childFragmentManager, so it belongs to this fragment's
        // lifecycle.
        HazardRevisionDialog.getInstance(hazardId)
            .show(childFragmentManager, MESSAGE_DIALOG_TAG)
    }

    override fun showEditConfirmDialog() {
        // presenter.editApplication runs only from the dialog's confirm button; dismissing the
        // dialog calls nothing.
        ConfirmationDialog(
            context = requireContext(),
            title = getString(R.string.confirm_action),
            buttonText = getString(R.string.hazard_statement_edit_application)
        ) { presenter.editApplication() }
            .show()
    }

    override fun setKpbUserInfo(
        statement: HazardStatement,
    ) {
        // The guilty block is always shown once this method runs. Its title is replaced only for
        // KPB, and DANGEROUS_ACTION keeps the layout's title.
        contentBinding.mrdGuiltyLayout.setVisibleOrGone(true)
        if (hazardTypeCode == HazardTypeCode.KPB) {
            contentBinding.mrdGuiltyTitleTextView.text = getString(R.string.guilty_kpb)
        }
        // Only an explicit true selects the contractor fields; false or null falls through to the
        // employee card.
        if (statement.isExternalUser == true) {
            // сотрудник подрядчика
            contentBinding.mrdContractorCompanyNameButton.setVisibleOrGone(true)
            contentBinding.rdContractorNameButton.setVisibleOrGone(true)
            contentBinding.mrdGuiltyProfileButton.setVisibleOrGone(false)
            // The contractor case shows the company and name text and hides the employee profile
            // button.
            contentBinding.mrdContractorCompanyNameButton.textBottom = (
                statement.companyViolated.checkFieldForNull("-")
            )
            contentBinding.rdContractorNameButton.textBottom = (
                statement.nameViolated.checkFieldForNull("-")
            )
        } else {
            // сотрудник предприятия
            contentBinding.mrdGuiltyEmployeeArrowImageView.setVisibleOrGone(true)
            // The employee case shows the rule breaker's short name, position and photo.
            contentBinding.mrdGuiltyEmployeeNameTextView.text =
                statement.ruleBreaker?.getShortName().checkFieldForNull("-")
            contentBinding.mrdGuiltyEmployeePositionTextView.text =
                statement.ruleBreaker?.positionName.checkFieldForNull("-")
            setGuiltyPhoto(statement.ruleBreaker?.photo)
            // The click is ignored when ruleBreaker is null; otherwise the presenter receives that
            // user's info.
            contentBinding.mrdGuiltyLayout.setOnClickListener {
                statement.ruleBreaker?.let { userInfo -> presenter.onGuiltyCardClicked(userInfo) }
            }

        }
    }

    /**
     * Fills the block for the responsible party's review: OD flag, ratings, risk category, causes,
     * actions, elimination term and reason, and the performance report with its photos.
     */
    private fun showResponsibleFields(statement: HazardStatement) {
        setODButton(statement)
        setRatings(statement)
        // степень серъезности опасного события
        contentBinding.mrdRiskCategoryButton.textBottom = (
            statement.riskCategoryRating?.name.checkFieldForNull("-")
        )
        // причины
        contentBinding.mrdCausesButton.textBottom = (statement.causes?.firstOrNull().checkFieldForNull("-"))
        // немедленные действия
        contentBinding.mrdImmediateActionTakenButton.textBottom = (
            statement.immediateActionTaken.checkFieldForNull("-")
        )
        // принятые мероприятия
        contentBinding.mrdMeasuresTakenButton.textBottom = (
            statement.takenMeasures.checkFieldForNull("-")
        )
        // комментарии
        contentBinding.mrdCommentsButton.textBottom = (
            statement.comments.checkFieldForNull("-")
        )
        // сроки устранения
        setEliminationTime(statement)
        // причина отсрочки
        statement.reasonPostponing?.let { reason ->
            val name = reason.name
            // "Other" reasons append the free text, e.g. "Other: no parts". A null
            // reasonElimination shows as "-".
            contentBinding.mrdReasonEliminationButton.textBottom = (
                if (reason.isOther()) "$name: ${statement.reasonElimination.checkFieldForNull("-")}"
                else name ?: ""
            )
        } ?: let {
            // Without a postponing reason, the raw reasonElimination text is shown, or "-" when it
            // is null.
            contentBinding.mrdReasonEliminationButton.textBottom = (
                statement.reasonElimination ?: "-"
            )
        }
        // отчет о проделанной работе
        contentBinding.mrdPerformanceReportButton.textBottom = (
            statement.performanceReport ?: "-"
        )
        // установка фото отчета о проделанной работе
        setPerformanceReportPhotos(statement.performanceReportPhotos ?: listOf())

    }

    /**
     * The OD field is visible only for DANGEROUS_ACTION. Its text is "yes" only when isOD is true,
     * so null reads as "no".
     */
    private fun setODButton(statement: HazardStatement) {
        // дог/не дог
        contentBinding.isODButton.visibility = if (hazardTypeCode == HazardTypeCode.DANGEROUS_ACTION) {
            View.VISIBLE
        } else {
            View.GONE
        }
        contentBinding.isODButton.textBottom = (
            if (statement.isOD == true) getString(R.string.yes) else getString(R.string.no)
        )
    }

    private fun setRatings(statement: HazardStatement) {
        // Probability, severity and frequency are filled only for DANGEROUS_CONDITION, and any
        // other type hides the whole ratings layout.
        if (hazardTypeCode == HazardTypeCode.DANGEROUS_CONDITION) {
            // показываем заполнение рейтинга
            // вероятность возникновения события
            contentBinding.mrdProbabilityButton.textBottom = (
                statement.eventRatingProbability.numberToFieldValue("-")
            )
            // тяжесть
            contentBinding.mrdSeverityButton.textBottom = (
                statement.eventRatingSeverity.numberToFieldValue("-")
            )
            // частота воздействия на работника
            contentBinding.mrdFrequencyButton.textBottom = (
                statement.eventRatingFrequency.numberToFieldValue("-")
            )
            // значение риска
            setRiskValue(statement)
        } else {
            // скрываем рейтинг
            contentBinding.mrdRatingsLinearLayout.visibility = View.GONE
        }
        // The general rating is set for every type, whether or not the detailed ratings were
        // shown.
        setGeneralRating(statement)
    }

    private fun setRiskValue(statement: HazardStatement) {
        // Each missing factor counts as 1. For example, probability 2, severity 3 and a null
        // frequency give 2 * 3 * 1 = 6, and three nulls give 1.
        contentBinding.mrdRiskValueButton.textBottom = (
            ((statement.eventRatingProbability ?: 1) *
                    (statement.eventRatingSeverity ?: 1) *
                    (statement.eventRatingFrequency ?: 1)).toString()
        )
    }

    private fun setEliminationTime(statement: HazardStatement) {
        // A null term gives "-" through checkFieldForNull.
        val time = statement.eliminationTerm
            .unixTimeToFormattedDateAndTime(TIME_FACTOR)
            .checkFieldForNull("-")
        contentBinding.mrdEliminationButton.textBottom = (time)
    }

    private fun setPerformanceReportPhotos(photos: List<String>) {

        // The plain report photo button shows only when there are no photos; the title and the
        // pager show only when there is at least one.
        contentBinding.mrdPerformancePhotoReportButton.setVisibleOrGone(photos.isEmpty())
        contentBinding.mrdPerformancePhotoReportTitleTextView.setVisibleOrGone(photos.isNotEmpty())
        contentBinding.mrdPerformancePhotosViewPager.setVisibleOrGone(photos.isNotEmpty())
        contentBinding.mrdPerformancePhotosViewPager.apply {
            // Each photo URL becomes a HazardStatementImageFragment page. Using
            // childFragmentManager ties those pages to this fragment.
            val adapter = VPAdapter(childFragmentManager)
            adapter.setList(photos.map { VPAdapterItem(fragment = HazardStatementImageFragment.getFragment(it)) })

            contentBinding.mrdPerformancePhotosViewPager.setVisibleOrGone(photos.isNotEmpty())
            contentBinding.mrdPerformancePhotosViewPager.also {
                it.setPageMargin(
                    resources.getDimensionPixelSize(R.dimen.paddingSMMinus)
                )
            }
            contentBinding.mrdPerformancePhotosViewPager.adapter = adapter
            setPageMargin(resources.getDimensionPixelSize(R.dimen.paddingSMMinus))

        }
    }

    private fun setGeneralRating(statement: HazardStatement) {
        contentBinding.mrdGeneralRatingLinearLayout.setVisibleOrGone(true)

        // The side margins are applied only when the first report photo is non-null; otherwise the
        // layout's margins stay as they are.
        if (statement.performanceReportPhotos?.firstOrNull() != null) {
            contentBinding.mrdGeneralRatingLinearLayout.setMargins(
                left = PERFORMANCE_REPORT_PHOTO_MARGINS,
                right = PERFORMANCE_REPORT_PHOTO_MARGINS
            )
        }

        // OK checks the center circle in yellow, GOOD the right one in green, and BAD the left one
        // in red. UNEXPECTED puts a question mark on all three, and any other value leaves the
        // circles unchanged.
        when (statement.getGeneralRatingType()) {
            HazardGeneralRatingType.OK -> {
                contentBinding.mrdGeneralRatingCenterCircleImageView.setImageResource(yellowCircleChecked)
            }
            HazardGeneralRatingType.GOOD -> {
                contentBinding.mrdGeneralRatingRightCircleImageView.setImageResource(greenCircleChecked)
            }
            HazardGeneralRatingType.BAD -> {
                contentBinding.mrdGeneralRatingLeftCircleImageView.setImageResource(redCircleChecked)
            }
            HazardGeneralRatingType.UNEXPECTED -> {
                with(contentBinding) {
                    mrdGeneralRatingLeftCircleImageView.setImageResource(questionMark)
                    mrdGeneralRatingCenterCircleImageView.setImageResource(questionMark)
                    mrdGeneralRatingRightCircleImageView.setImageResource(questionMark)
                }
            }
            else -> Unit
        }

        // The comment view is made visible only when a rating comment exists; a null comment
        // leaves its visibility as it was.
        statement.ratingComment?.let {
            contentBinding.mrdGeneralRatingComment.apply {
                visibility = View.VISIBLE
                text = it
            }
        }
    }

    private fun initPhotosView(images: List<String>) {

        // An empty list hides the pager, and the adapter is still attached with no pages.
        contentBinding.photosViewPager.setVisibleOrGone(images.isNotEmpty())

        contentBinding.photosViewPager.apply {
            // The adapter uses the same page setup as the report photos: one
            // HazardStatementImageFragment per URL, owned by childFragmentManager.
            val adapter = VPAdapter(childFragmentManager)
            adapter.setList(images.map { VPAdapterItem(fragment = HazardStatementImageFragment.getFragment(it)) })
            contentBinding.photosViewPager.setVisibleOrGone(images.isNotEmpty())
            contentBinding.photosViewPager.setPageMargin(
                resources.getDimensionPixelSize(R.dimen.paddingSMMinus)
            )
            contentBinding.photosViewPager.adapter = adapter
        }
    }

    private fun setGuiltyPhoto(photoAddress: String?) {
        // The guilty employee's photo loads like the applicant's, using the same size and
        // placeholder, so a null URL shows the default person image.
        App.photoManager.loadImage(
            config = LoadPhotoConfig(
                size = R.dimen.applicantImageSize,
                url = photoAddress,
                placeholder = R.drawable.hazard_person_default,
            ),
            imageView = contentBinding.mrdGuiltyEmployeePicImageView
        )
    }

    /**
     * Colour resource used for the window background while this screen is shown.
     */
    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
}
