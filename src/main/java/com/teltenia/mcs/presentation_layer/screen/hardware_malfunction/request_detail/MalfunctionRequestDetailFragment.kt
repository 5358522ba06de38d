/*
 * Shows one malfunction request on a collapsing-title screen. A Cicerone screen carries the
 * request id in the fragment arguments, and providePresenter reads it back to build the presenter.
 * The presenter then pushes states to updateState. Loading shows the progress bar, Success fills
 * the fields and shows the detail layout, and Error shows a toast and asks the presenter to leave
 * the screen.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.request_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.FragmentMalfunctionRequestDetailBinding
import com.teltenia.mcs.domain_layer.utils.DateUtils
import com.teltenia.mcs.presentation_layer.base.redesign.CollapsingLargeTitleRedesignVBFragment
import com.teltenia.mcs.presentation_layer.utils.orDash

class MalfunctionRequestDetailFragment :
    CollapsingLargeTitleRedesignVBFragment<FragmentMalfunctionRequestDetailBinding>(),
    MalfunctionRequestDetailView {

    companion object {
        private const val REQUEST_ID = "request_id"

        /**
         * Builds the navigation target. The id travels only through the arguments bundle, so a
         * fragment created any other way gets a null id.
         */
        fun getScreen(requestId: String) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory) =
                MalfunctionRequestDetailFragment().apply {
                    arguments = bundleOf(REQUEST_ID to requestId)
                }
        }
    }

    @InjectPresenter
    lateinit var presenter: MalfunctionRequestDetailPresenter

    @ProvidePresenter
    fun providePresenter() = MalfunctionRequestDetailPresenter(arguments?.getString(REQUEST_ID))

    override fun getContentBindingInflate()
            : (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ) -> FragmentMalfunctionRequestDetailBinding
        = FragmentMalfunctionRequestDetailBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        // The request id fills the placeholder of the application_number_x string, so the title is
        // set before any data loads.
        setTitle(getString(R.string.application_number_x, arguments?.getString(REQUEST_ID)))
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(true)
    }

    override fun updateState(state: MalfunctionRequestDetailState) {
        when (state) {
            MalfunctionRequestDetailState.Error -> {
                Toast.makeText(
                    requireContext(),
                    R.string.malfunction_request_error,
                    Toast.LENGTH_SHORT
                ).show()
                // The presenter answers by calling router.exit, so every Error state closes this
                // screen after the toast.
                presenter.onError()
            }

            // Loading and Success switch the same two views in opposite ways, so after either
            // state only one of the progress bar and the detail layout is visible.
            MalfunctionRequestDetailState.Loading -> {
                contentBinding.progressBar.visibility = View.VISIBLE
                contentBinding.requestDetailLayout.visibility = View.GONE
            }

            is MalfunctionRequestDetailState.Success -> {
                state.data.apply {
                    contentBinding.requestDateCreated.text =
                        DateUtils.formatIsoDateToRussia(dateCreated).orDash()
                    contentBinding.requestEquipment.text = equipment.orDash()
                    contentBinding.requestUnit.text = unit.orDash()
                    contentBinding.requestAuthor.text = author.orDash()
                    contentBinding.requestText.text = text.orDash()
                    contentBinding.requestDetailedText.text = detailedText.orDash()

                    // A null status leaves the status view unchanged. Otherwise its title is
                    // shown, and its color, a resource id, is resolved against the context.
                    malfunctionRequestStatus?.let {
                        contentBinding.requestStatus.text = it.title
                        contentBinding.requestStatus.setTextColor(
                            ContextCompat.getColor(requireContext(), it.color)
                        )
                    }

                    contentBinding.requestResponseArea.text = responsibilityArea.orDash()
                    contentBinding.requestPlannedEliminationDate.text = planningDate.orDash()

                    // The layout is shown only after all fields are written.
                    contentBinding.progressBar.visibility = View.GONE
                    contentBinding.requestDetailLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
}
