/*
 * Shows one PPE request on a collapsing-title screen: its status, planned and actual issue dates,
 * responsible person, a withdraw button and the list of items. Callers open it through one of two
 * getScreen factories, which put either a request id with an optional push id or a whole
 * PPERequestModel into the fragment arguments. providePresenter reads the same keys back and
 * passes them to the presenter. The view methods updateView, setError and setErrorVisibility fill
 * the layout, and withdraw clicks go back to the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_detail_info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.PpeItemAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import kotlinx.android.synthetic.main.fragment_ipr_request_detail_info.view.*
import kotlinx.android.synthetic.main.inc_error_base.view.*

class IprRequestDetailInfoFragment : CollapsingTitleFragment(), IprRequestDetailInfoView {

    @InjectPresenter
    lateinit var presenter: IprRequestDetailInfoPresenter

    private val adapter = PpeItemAdapter()
    private val emptyText = ""

    // Only the keys written by the chosen getScreen are in the bundle, and the others read back as
    // null. With the id variant the model argument is null, and with the model variant both ids
    // are null.
    @ProvidePresenter
    fun providePresenter() = IprRequestDetailInfoPresenter(
        arguments?.getString(IPR_REQUEST_ID),
        arguments?.getString(PUSH_ID),
        arguments?.getSerializable(IPR_REQUEST_MODEL) as PPERequestModel?
    )

    override fun getLayoutId(): Int = R.layout.fragment_ipr_request_detail_info

    override fun getErrorLayoutId(): Int = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)

        // The adapter is made once with the fragment and is attached to the new RecyclerView each
        // time onViewCreated runs.
        rootView.iprItemsRecyclerView.layoutManager = SafeLinearLayoutManager(context)
        rootView.iprItemsRecyclerView.adapter = adapter

        rootView.buttonWithdraw.setOnClickListener { presenter.onWithdrawClicked() }
    }

    override fun setError(error: String?) {
        rootView.errorTextView.text = error
    }

    // The error layout and the main content take turns: when the error is visible, mainLayout is
    // gone, and the other way round.
    override fun setErrorVisibility(isVisible: Boolean) {
        super.setErrorVisibility(isVisible)
        rootView.mainLayout.setVisibleOrGone(!isVisible)
    }

    override fun updateView(ppeRequestModel: PPERequestModel) {
        val requestId = ppeRequestModel.id.toString()
        setTitle(getString(R.string.request_number_x, requestId))

        val status = ppeRequestModel.status
        // A missing timeslot becomes an empty string, which the visibility checks below treat as
        // no date.
        val plannedDate = ppeRequestModel.prefIssueTimeslot?.getFormattedDate() ?: ""
        val actualDate = ppeRequestModel.factIssueTimeslot?.getFormattedDate() ?: ""

        rootView.requestStatusTextView.text = status ?: ""
        rootView.ppePlannedDayLayout.setVisibleOrGone(plannedDate.isNotEmpty())
        rootView.ppeActualDayLayout.setVisibleOrGone(actualDate.isNotEmpty())
        // For example, if only a planned date exists, the planned row and the card show, while the
        // actual row and the separator are hidden. If neither date exists, the whole card is
        // hidden.
        rootView.ppeDateSeparator.setVisibleOrGone(plannedDate.isNotEmpty() && actualDate.isNotEmpty())
        rootView.ppeCardViewLayout.setVisibleOrGone(plannedDate.isNotEmpty() || actualDate.isNotEmpty())
        rootView.plannedDateTextView.text = plannedDate
        rootView.actualDateTextView.text = actualDate

        // isAvailableDelete is nullable. True enables the button. False disables it and shows the
        // reason text. Null disables it without showing any reason.
        rootView.buttonWithdraw.isEnabled = ppeRequestModel.isAvailableDelete == true
        rootView.withdrawNotAvailableReasonTextView
            .setVisibleOrGone(ppeRequestModel.isAvailableDelete == false)

        val personFullName = ppeRequestModel.responsible?.getFullName()
        val positionName = ppeRequestModel.responsible?.positionName
        // The card's visibility uses isNullOrEmpty, but the branch below tests only for null, so
        // an empty name is still written into a hidden card.
        rootView.personCardView.setVisibleOrGone(!personFullName.isNullOrEmpty())
        if (personFullName != null) {
            // A name with a position gives "name (position)", and a null or empty position gives
            // the name alone.
            rootView.personTextView.text =
                if (positionName.isNullOrEmpty()) personFullName
                else "$personFullName ($positionName)"
        } else {
            rootView.personTextView.text = emptyText
        }

        val ppeItems = ppeRequestModel.ppeItems
        // A null or empty list hides the items section, and orEmpty keeps setData from getting
        // null.
        rootView.iprItemsLayout.setVisibleOrGone(!ppeItems.isNullOrEmpty())
        adapter.setData(ppeItems.orEmpty())
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    companion object {

        private const val IPR_REQUEST_ID = "iprRequestId"
        private const val PUSH_ID = "pushId"
        private const val IPR_REQUEST_MODEL = "iprRequestModel"

        /**
         * pushId defaults to null and is stored as null, so providePresenter also reads back null.
         */
        fun getScreen(ppeRequestId: String, pushId: String? = null): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    IprRequestDetailInfoFragment().apply {
                        arguments = Bundle().apply {
                            putString(IPR_REQUEST_ID, ppeRequestId)
                            putString(PUSH_ID, pushId)
                        }
                    }
            }

        /**
         * The serialized model lets the screen open without any ids.
         */
        fun getScreen(ppeRequestModel: PPERequestModel): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    IprRequestDetailInfoFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable(IPR_REQUEST_MODEL, ppeRequestModel)
                        }
                    }
            }
    }
}
