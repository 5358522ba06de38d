/*
 * Shows the report card filter screen: one cell previewing the chosen employees, one previewing
 * the chosen statuses, and an apply button. onViewCreated sets up the toolbar and sends each tap
 * to the presenter, which picks the next screen or exits. The presenter pushes display names back
 * through the two preview setters, and each setter joins its names into one line of text. The
 * companion's getScreen wraps the fragment so a router can open it.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.FragmentReportCardFilterBinding
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.base.redesign.LargeTitleRedesignFragment

class ReportCardFilterFragment : LargeTitleRedesignFragment<FragmentReportCardFilterBinding>(), ReportCardFilterView {

    /**
     * Supplies the inflate function behind contentBinding, which onViewCreated and both preview
     * setters read.
     */
    override fun getContentBindingInflate(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> FragmentReportCardFilterBinding {
        return FragmentReportCardFilterBinding::inflate
    }

    /**
     * Moxy fills this field through the fragment's presenter binder, which casts and stores the
     * instance that providePresenter returns.
     */
    @InjectPresenter
    lateinit var presenter: ReportCardFilterPresenter

    /**
     * The binder's providePresenter calls this whenever Moxy needs a new presenter instance.
     */
    @ProvidePresenter
    fun providePresenter(): ReportCardFilterPresenter {
        return ReportCardFilterPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        this.setTitle(R.string.filter)
        contentBinding.employeesFilterCell.setOnClickListener {
            presenter.onEmployeesFilterClick()
        }
        contentBinding.statusesFilterCell.setOnClickListener {
            presenter.onStatusesFilterClick()
        }
        contentBinding.applyButton.setOnClickListener {
            presenter.onApplyClick()
        }
    }

    override fun setEmployeesPreview(list: List<String>) {
        // The names are joined with ", ", so ["Ann", "Bo"] shows as "Ann, Bo". The presenter
        // passes one fixed label in place of an empty list.
        contentBinding.employeesFilterCell.setText(list.joinToString(", ") { it })
    }

    override fun setStatusesPreview(list: List<String>) {
        contentBinding.statusesFilterCell.setText(list.joinToString(", ") { it })
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    companion object {
        @JvmStatic
        fun getScreen(): FragmentScreen {
            // Each call creates a new fragment, and the factory argument is not used.
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return ReportCardFilterFragment()
                }
            }
        }
    }
}
