/*
 * Shows a bottom-sheet fragment where the user picks a status filter and, for the ZNI type, an
 * assessment filter, then returns both to the caller through the fragment result API.
 * getNewInstance packs the type and the current filters into arguments. onViewCreated reads them,
 * checks the matching radio cells, and then attaches listeners that keep selectedStatusFilter and
 * selectedAssessmentFilter in step with the radio groups. The two filter maps link each enum value
 * to its cell id and are read in both directions. Apply posts both values under
 * ZNI_FILTER_REQUEST_KEY and dismisses.
 */
package com.teltenia.mcs.presentation_layer.dialog.zni_dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teltenia.libs.uikit.cells.TextRadioButtonCell
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterAssessment
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterStatus
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.databinding.DialogZniFilterBinding
import com.teltenia.mcs.extension.setVisibleOrInvisible

class ZniFilterDialog : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Every access goes through ?., so calls
     * outside that window do nothing.
     */
    private var binding: DialogZniFilterBinding? = null

    /**
     * Read once on first use. On API 33 and later it uses the typed getParcelable overload; before
     * that it does an untyped read plus a safe cast. A missing or differently typed value falls
     * back to ZniType.ZNI.
     */
    private val zniType by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ZNI_TYPE_KEY, ZniType::class.java)
            } else {
                it.getParcelable<Parcelable>(ZNI_TYPE_KEY) as? ZniType
            }
        } ?: ZniType.ZNI
    }

    /**
     * Maps each enum value to its radio cell id. getValue reads it forward when checking cells,
     * and updateSelectedStatusFilter searches its entries backward to turn a checked id into a
     * value.
     */
    private val filterStatusMap: Map<ZniFilterStatus, Int> = mapOf(
        ZniFilterStatus.ALL to R.id.status_all_cell,
        ZniFilterStatus.DONE to R.id.status_done_cell,
        ZniFilterStatus.NOT_DONE to R.id.status_not_done_cell,
    )

    private var selectedStatusFilter: ZniFilterStatus = ZniFilterStatus.ALL

    private val filterAssessmentMap: Map<ZniFilterAssessment, Int> = mapOf(
        ZniFilterAssessment.ALL to R.id.assessment_all_cell,
        ZniFilterAssessment.WITH_ASSESSMENT to R.id.assessment_with_valuation_cell,
        ZniFilterAssessment.WITHOUT_ASSESSMENT to R.id.assessment_without_valuation_cell,
    )

    private var selectedAssessmentFilter: ZniFilterAssessment = ZniFilterAssessment.ALL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.LightBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogZniFilterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before setCheckedValues, which checks cells from the selected
        // fields. Listeners are attached only after those initial checks.
        initArguments()
        setCheckedValues()
        initView()
        initButtonsListeners()
    }

    /**
     * Inflates this dialog's views through a copy of the inflater bound to a ContextThemeWrapper,
     * so the Theme_Nlmk style attributes apply to the layout.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk),
        )
    }

    /**
     * Uses the same version-split read as zniType. An absent or mistyped value for either key
     * resets that filter to ALL.
     */
    private fun initArguments() {
        selectedStatusFilter = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(FILTER_STATUS_KEY, ZniFilterStatus::class.java)
            } else {
                it.getParcelable<Parcelable>(FILTER_STATUS_KEY) as? ZniFilterStatus
            }
        } ?: ZniFilterStatus.ALL

        selectedAssessmentFilter = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(FILTER_ASSESSMENT_KEY, ZniFilterAssessment::class.java)
            } else {
                it.getParcelable<Parcelable>(FILTER_ASSESSMENT_KEY) as? ZniFilterAssessment
            }
        } ?: ZniFilterAssessment.ALL
    }

    private fun setCheckedValues() {
        // getValue throws NoSuchElementException if the selected value has no entry in the map.
        checkRadioCell(filterStatusMap.getValue(selectedStatusFilter))
        checkRadioCell(filterAssessmentMap.getValue(selectedAssessmentFilter))
    }

    private fun initView() {
        // For any type other than ZNI, the assessment section is hidden and only the status group
        // gets a listener, so selectedAssessmentFilter keeps whatever initArguments read.
        val isZni = zniType == ZniType.ZNI

        binding?.apply {
            assessmentTitle.isVisible = isZni
            assessmentContentLayout.isVisible = isZni
            updateAssessmentRadioGroup()

            if (isZni) {
                statusRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                    updateSelectedStatusFilter(checkedId)
                    // Status changes re-run updateAssessmentRadioGroup. For example, picking DONE
                    // reveals the assessment group, and moving back to NOT_DONE checks the
                    // assessment all cell again.
                    updateAssessmentRadioGroup()
                }

                assessmentRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                    updateSelectedAssessmentFilter(checkedId)
                }
            } else {
                statusRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                    updateSelectedStatusFilter(checkedId)
                }
            }
        }
    }

    private fun initButtonsListeners() {
        binding?.apply {
            applyButton.setOnClickListener {
                onApplyButtonClicked()
            }

            resetButton.setOnClickListener {
                onResetButtonClicked()
            }
        }
    }

    private fun updateSelectedStatusFilter(checkedId: Int) {
        // Reverse lookup from cell id. An id not in the map, such as -1 when a RadioGroup's check
        // is cleared, yields ALL.
        selectedStatusFilter = filterStatusMap.entries.firstOrNull {
            it.value == checkedId
        }?.key ?: ZniFilterStatus.ALL
    }

    private fun updateSelectedAssessmentFilter(checkedId: Int) {
        selectedAssessmentFilter = filterAssessmentMap.entries.firstOrNull {
            it.value == checkedId
        }?.key ?: ZniFilterAssessment.ALL
    }

    // The assessment filter is offered only for done items; otherwise it falls back to "all"
    private fun updateAssessmentRadioGroup() {
        binding?.apply {
            val isDone = selectedStatusFilter == ZniFilterStatus.DONE
            assessmentRadioGroup.setVisibleOrInvisible(isDone)
            // The hint is gone exactly when the group is offered, and shown otherwise.
            assessmentHintText.isGone = isDone

            if (isDone.not()) {
                checkRadioCell(R.id.assessment_all_cell)
            }
        }
    }

    private fun checkRadioCell(@IdRes cellId: Int) {
        // Looks the cell up from the binding's root. If the binding is null or no view has that
        // id, nothing is checked.
        val cell = binding?.root?.findViewById<TextRadioButtonCell>(cellId)
        cell?.isChecked = true
    }

    private fun onApplyButtonClicked() {
        // Uses the same key names as the arguments, so a caller can pass the returned values
        // straight back into getNewInstance.
        setFragmentResult(ZNI_FILTER_REQUEST_KEY, bundleOf(
            FILTER_STATUS_KEY to selectedStatusFilter,
            FILTER_ASSESSMENT_KEY to selectedAssessmentFilter,
        ))

        dismiss()
    }

    private fun onResetButtonClicked() {
        // Only re-checks the all cells. The selected fields follow only if the radio groups report
        // these checks to the listeners, and nothing is posted until Apply.
        checkRadioCell(R.id.status_all_cell)
        checkRadioCell(R.id.assessment_all_cell)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    companion object {
        const val TAG = "zni_filter_dialog"

        private const val ZNI_TYPE_KEY = "zni_type_key"

        const val ZNI_FILTER_REQUEST_KEY = "zni_filter_request_key"
        const val FILTER_STATUS_KEY = "filter_status_key"
        const val FILTER_ASSESSMENT_KEY = "filter_assessment_key"

        /**
         * Builds the dialog with its type and the filters to preselect. They are stored as
         * fragment arguments, so they survive fragment recreation.
         */
        fun getNewInstance(
            zniType: ZniType,
            statusFilter: ZniFilterStatus,
            assessmentFilter: ZniFilterAssessment,
        ) = ZniFilterDialog().apply {
            arguments = bundleOf(
                ZNI_TYPE_KEY to zniType,
                FILTER_STATUS_KEY to statusFilter,
                FILTER_ASSESSMENT_KEY to assessmentFilter,
            )
        }
    }
}
