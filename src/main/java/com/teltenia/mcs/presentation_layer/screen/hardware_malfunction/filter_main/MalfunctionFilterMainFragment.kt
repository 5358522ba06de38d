/*
 * Shows the summary screen of hardware malfunction filters and hands every user action to a
 * presenter created with no arguments. The presenter calls setFiltersPreview with a
 * MalfunctionFilter to fill row subtitles and the switch. The date row opens a range picker whose
 * chosen dates go back to the presenter. The apply and reset buttons live in a separate bottom
 * view that createFixedBottomView inflates and stores in filterButtonsBinding, and onViewCreated
 * wires them only if that binding already exists.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.FragmentMalfunctionFilterMainBinding
import com.teltenia.mcs.databinding.IncFilterButtonsBinding
import com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager.MalfunctionFilter
import com.teltenia.mcs.domain_layer.utils.DateUtils
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.presentation_layer.base.redesign.CollapsingLargeTitleRedesignVBFragment
import com.teltenia.mcs.presentation_layer.dialog.MonthCalendarDateRangePickerDialog

class MalfunctionFilterMainFragment : CollapsingLargeTitleRedesignVBFragment<FragmentMalfunctionFilterMainBinding>(), MalfunctionFilterMainView {

    /**
     * Set only in createFixedBottomView; while it is null, the safe calls in onViewCreated leave
     * the bottom buttons without listeners.
     */
    private var filterButtonsBinding: IncFilterButtonsBinding? = null

    @InjectPresenter
    lateinit var presenter: MalfunctionFilterMainPresenter

    @ProvidePresenter
    fun providePresenter(): MalfunctionFilterMainPresenter {
        return MalfunctionFilterMainPresenter()
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMalfunctionFilterMainBinding {
        return FragmentMalfunctionFilterMainBinding::inflate
    }

    override fun createFixedBottomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? {
        filterButtonsBinding = IncFilterButtonsBinding.inflate(inflater, container, isAttach)
        // Side margins go on the bottom bar root only, not on the content binding.
        filterButtonsBinding?.root?.setMargins(left = 24f, right = 24f)
        return filterButtonsBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // The toolbar arrow and the system back button both end in presenter.onBackPressed, so
        // back handling lives in one place.
        initToolbarBackButton(R.drawable.back_black) {
            presenter.onBackPressed()
        }
        setTitle(R.string.filter)
        // Обработка назад
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            presenter.onBackPressed()
        }
        // Нажатие на кнопки
        with(contentBinding) {
            filterMainEquipment.setOnClickListener { presenter.openFilterEquipment() }
            filterMainEquipment.setOnIconButtonClickListener { presenter.openFilterEquipment() }
            filterMainStatus.setOnClickListener { presenter.openFilterStatus() }
            filterMainStatus.setOnIconButtonClickListener { presenter.openFilterStatus() }
            // The author row is hidden, so its listeners only matter if its visibility is changed
            // elsewhere.
            filterMainAuthor.visibility = View.GONE
            filterMainAuthor.setOnClickListener { presenter.openFilterRequestAuthor() }
            filterMainAuthor.setOnIconButtonClickListener { presenter.openFilterRequestAuthor() }
            filterMainResponseArea.setOnClickListener { presenter.openFilterResponseArea() }
            filterMainResponseArea.setOnIconButtonClickListener { presenter.openFilterResponseArea() }
            filterMainDateCreated.setOnClickListener {
                // A fresh dialog is built on each tap, and the presenter gets dates only when the
                // dialog calls back.
                MonthCalendarDateRangePickerDialog(context) { startDate, endDate ->
                    presenter.setDateFilters(startDate, endDate)
                }.show()
            }
            filterMainDateCreated.setOnIconButtonClickListener {
                MonthCalendarDateRangePickerDialog(context) { startDate, endDate ->
                    presenter.setDateFilters(startDate, endDate)
                }.show()
            }
            // Only the new checked value is forwarded; the view argument is ignored.
            filterMainShowOnlyMyRequests.setOnCheckedChangedListener { _, value ->
                presenter.setSelfOnly(value)
            }
        }
        filterButtonsBinding?.let { buttons ->
            buttons.primaryButton.text = getString(R.string.apply)
            // The buttons only notify the presenter, and any new preview arrives through
            // setFiltersPreview.
            buttons.primaryButton.setOnClickListener { presenter.applyFilters() }
            buttons.resetButton.setOnClickListener { presenter.resetFilters() }
        }
    }

    /**
     * Every row subtitle is rewritten on each call, and a row gets null when its filter data is
     * empty, so stale text never survives.
     */
    override fun setFiltersPreview(filter: MalfunctionFilter) {
        with(contentBinding) {
            if (!filter.equipmentFilter.isNullOrBlank())
                filterMainEquipment.subtitle = filter.equipmentFilter
            else filterMainEquipment.subtitle = null

            if (!filter.dateFrom.isNullOrBlank()) {
                // With dateFrom A and dateTo B the subtitle reads "A - B" after formatting, and
                // with only A it reads "A". A blank dateFrom clears the subtitle even when dateTo
                // is set.
                val dateRange = buildString {
                    append(DateUtils.formatIsoDateToRussia(filter.dateFrom))
                    if (!filter.dateTo.isNullOrBlank()) {
                        append(" - ")
                        append(DateUtils.formatIsoDateToRussia(filter.dateTo))
                    }
                }
                filterMainDateCreated.subtitle = dateRange
            } else filterMainDateCreated.subtitle = null

            if (filter.statusFilter.any { it.value }) {
                // Only map entries whose value is true are listed, so {X=true, Y=false, Z=true}
                // becomes the title of X, a comma and space, then the title of Z.
                filterMainStatus.subtitle = filter.statusFilter.filter { it.value }.keys.joinToString(", ", transform = { it.title })
            } else filterMainStatus.subtitle = null
            if (filter.responseAreaFilter.any { it.value }) {
                // A null name is joined as an empty string, so the subtitle can contain an empty
                // item between separators.
                filterMainResponseArea.subtitle = filter.responseAreaFilter.filter { it.value }.keys.joinToString(", ", transform = { it.name ?: "" })
            } else filterMainResponseArea.subtitle = null
            // The switch always mirrors filter.selfOnly. The other rows are cleared when their
            // filter data is absent.
            filterMainShowOnlyMyRequests.isChecked = filter.selfOnly
        }
    }

    override fun getWindowBackgroundColor(): Int {
        // Returns a color resource id, not a resolved color value.
        return R.color.bgLightColor
    }

    companion object {

        fun getScreen(): FragmentScreen = object : FragmentScreen {
            // Each createFragment call returns a new fragment without using the given factory.
            override fun createFragment(factory: FragmentFactory): Fragment = MalfunctionFilterMainFragment()
        }

    }

}
