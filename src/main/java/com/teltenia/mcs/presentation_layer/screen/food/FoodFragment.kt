/*
 * Shows the food-division picker screen and forwards button taps and pull-to-refresh to
 * FoodPresenter, which answers through the FoodView methods here. The presenter pushes the
 * division list into showChooseDivisionDialog, which opens either a single-choice dialog or a
 * failure dialog whose button asks for a reload. Picking an entry hands the matching model back to
 * the presenter. setDivision, activateConfirmButton and setRefreshing copy presenter state onto
 * the bound views.
 */
package com.teltenia.mcs.presentation_layer.screen.food

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodDivisionModel
import com.teltenia.mcs.databinding.FragmentFoodBinding
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.SingleChoiceVBDialog

class FoodFragment : BaseVBFragment<FragmentFoodBinding>(), FoodView {

    companion object {
        /**
         * Gives the router a navigation screen; each call builds a new FoodFragment and does not
         * use the given factory.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = FoodFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: FoodPresenter

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFoodBinding = FragmentFoodBinding::inflate
    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        with(contentBinding) {
            divisionButton.setOnClickListener { presenter.onDivisionButtonClicked() }
            confirmButton.setOnClickListener { presenter.onConfirmButtonClicked() }
            swipeRefresh.setOnRefreshListener(presenter::onSwipeRefresh)
        }
    }

    /**
     * On the choice branch divisionsNames holds one name per division in the same order, so the
     * selected index maps straight back into divisions. An empty list passes the size check and
     * opens the choice dialog with no entries.
     */
    override fun showChooseDivisionDialog(divisions: List<FoodDivisionModel>) {
        // Missing names are detected only by count, e.g. 3 divisions with 2 names gives sizes 2
        // and 3.
        val divisionsNames = divisions.mapNotNull { it.name }
        // Some divisions have no name: offer a retry instead of the choice dialog
        if (divisionsNames.size != divisions.size) {
            InfoDialog(
                context = requireContext(),
                status = InfoDialog.Status.FAILED,
                title = getString(R.string.no_types_error),
                primeBtnTitle = getString(R.string.release_notes_now),
                callback = {
                    presenter.retryGettingFoodDivisions()
                }
            ).show()
        } else SingleChoiceVBDialog(
            context = requireContext(),
            titleRes = R.string.choose_division,
            values = divisionsNames,
        ) { index ->
            presenter.onDivisionSelected(divisions[index])
        }.show()
    }

    override fun setDivision(division: FoodDivisionModel) {
        contentBinding.divisionButton.textBottom = division.name
    }

    override fun activateConfirmButton() {
        contentBinding.confirmButton.isEnableButton = true
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        contentBinding.swipeRefresh.isRefreshing = isRefreshing
    }
}
