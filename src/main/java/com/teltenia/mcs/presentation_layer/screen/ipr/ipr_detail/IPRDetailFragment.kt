/*
 * Shows the details of one PPEModel on a collapsing-title screen. getScreen puts the model into
 * the fragment's arguments, and providePresenter reads it back to build IPRDetailPresenter.
 * Building the presenter sends updateView through the presenter's view state, which delivers the
 * call to this fragment once it is attached. updateView then fills the text fields and shows a
 * dash wherever a value is null.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ppe.PPEModel
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import java.text.SimpleDateFormat
import java.util.Locale

class IPRDetailFragment : CollapsingTitleFragment(),
        IPRDetailView {
    @InjectPresenter
    lateinit var presenter: IPRDetailPresenter

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): IPRDetailPresenter {
        // The arguments must hold a PPEModel under PPE_MODEL, as getScreen sets it; if the entry
        // is missing, the cast fails.
        val ppeModel = arguments?.getSerializable(PPE_MODEL) as PPEModel
        return IPRDetailPresenter(ppeModel)
    }

    /**
     * Formats a date as day.month.four-digit year in the device locale. SimpleDateFormat is not
     * thread-safe, and here it is only used from updateView.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    private val dashText = "-"

    override fun getLayoutId(): Int? =
            R.layout.fragment_ipr_detail


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These calls go straight to the fragment, not through the presenter's view state, so they
        // run on every view creation and are never queued or replayed.
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.protection_resource)
    }

    override fun getWindowBackgroundColor(): Int =
            R.color.bgLightColor

    override fun updateView(ppeModel: PPEModel) {
        rootView.findViewById<TextView>(R.id.titleTextView).text = ppeModel.getFormattedTitle() ?: dashText

        rootView.findViewById<TextView>(R.id.statusTextView).setText(ppeModel.getPPEModelState().stringResource)
        rootView.findViewById<TextView>(R.id.statusTextView).setTextColor(ContextCompat.getColor(requireContext(), ppeModel.getPPEModelState().textColor))

        // A null value shows the dash; any other value shows its own toString, so numbers appear
        // unformatted.
        rootView.findViewById<TextView>(R.id.lifeTimeTextView).text = (ppeModel.lifeTime ?: dashText).toString()
        rootView.findViewById<TextView>(R.id.normalQuantityTextView).text = (ppeModel.normalQuantity ?: dashText).toString()

        // When the date is null, the run branch puts the dash in its place.
        ppeModel.issueDate?.let {
            rootView.findViewById<TextView>(R.id.issueDateTextView).text = dateFormat.format(ppeModel.issueDate ?: 0L)
        } ?: run {
            rootView.findViewById<TextView>(R.id.issueDateTextView).text = dashText
        }

        ppeModel.returnDate?.let {
            rootView.findViewById<TextView>(R.id.returnDateTextView).text = dateFormat.format(ppeModel.returnDate ?: 0L)
        } ?: run {
            rootView.findViewById<TextView>(R.id.returnDateTextView).text = dashText
        }
    }

    companion object {
        private const val PPE_MODEL = "ppeModel"

        /**
         * Each screen builds a new fragment. The model travels as a Serializable in the arguments
         * Bundle, which Android keeps when it recreates the fragment.
         */
        fun getScreen(ppeModel: PPEModel): FragmentScreen =
                object : FragmentScreen {
                    override fun createFragment(factory: FragmentFactory): Fragment =
                            IPRDetailFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable(PPE_MODEL, ppeModel)
                                }
                            }
                }
    }
}
