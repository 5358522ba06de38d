/*
 * Builds the screen for creating a new request: a list of PPE items with editable sizes, desired
 * date and time pickers, and a publish button. Clicks and size edits go to the presenter, which
 * answers through the view methods below: it replaces the list, sets the button labels, shows the
 * time picker and enables or disables publishing. The date button does nothing until the presenter
 * supplies a config through setDesiredDateConfig. The time picker opens only when the presenter
 * calls showDesiredTimePickerDialog, normally after onDesiredTimeClicked.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_create_new

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.binaryfork.spanny.Spanny
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ppe.PPEItem
import com.teltenia.mcs.presentation_layer.adapter.PpeItemEditAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialogCalendar
import com.teltenia.mcs.presentation_layer.dialog.StringPickerDialog
import com.teltenia.mcs.presentation_layer.view_holder.PpeItemEditViewHolder

class IprRequestCreateNewFragment : CollapsingTitleFragment(), IprRequestCreateNewView {

    /**
     * Assigned by the presenter binder's bind, so it must not be read before that binding runs.
     */
    @InjectPresenter
    lateinit var presenter: IprRequestCreateNewPresenter

    companion object {
        /**
         * Each call builds a new fragment with no arguments and does not use the factory it is
         * given.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                IprRequestCreateNewFragment()
        }
    }

    /**
     * Created once with the fragment, so the same adapter and its data are reattached whenever the
     * view is recreated.
     */
    private val adapter = PpeItemEditAdapter()

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun getLayoutId(): Int? = R.layout.fragment_ipr_request_create

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.close)
        setTitle(R.string.new_request)

        // Each size edit in a row sends the whole edited item to the presenter, which can then
        // recompute state such as whether publishing is allowed.
        adapter.setListener(object : PpeItemEditViewHolder.ViewHolderListener {
            override fun onTextChanged(ppeItem: PPEItem) {
                presenter.onPpeItemSizeChanged(ppeItem)
            }
        })
        // The layout manager is set before the adapter, so the list can lay out as soon as it has
        // data.
        rootView.findViewById<RecyclerView>(R.id.iprItemsRecyclerView).layoutManager =
            SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.iprItemsRecyclerView).adapter = adapter

        rootView.findViewById<Button>(R.id.desiredTimeButton).setOnClickListener {
            presenter.onDesiredTimeClicked()
        }
        rootView.findViewById<ImageView>(R.id.infoButtonView).setOnClickListener {
            presenter.onInfoClicked()
        }
        rootView.findViewById<Button>(R.id.publishButton)
            .setOnClickListener { presenter.onPublishClicked() }

        initSpanViews()
    }

    private fun initSpanViews() {
        rootView.findViewById<TextView>(R.id.desiredDateOfReceiptTextView).text =
            getSpannyText(R.string.desired_date_of_receipt)
        rootView.findViewById<TextView>(R.id.desiredTimeOfReceiptTextView).text =
            getSpannyText(R.string.desired_time_of_receipt)
        rootView.findViewById<TextView>(R.id.pickYourSizesTitleTextView).text =
            getSpannyText(R.string.pick_your_sizes)
        rootView.findViewById<TextView>(R.id.requiredFieldTextView).text =
            getSpannyText(R.string.required_fields, false)
    }

    // Text with a red required-field star placed after or before it
    private fun getSpannyText(resId: Int, isStarAtTheEnd: Boolean = true): Spanny {
        // Uses requireContext, so this must run only while the fragment is attached. With the
        // default true the label comes first and the red star follows it. The required-fields note
        // passes false, so its star comes first.
        val span = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red))
        return if (isStarAtTheEnd)
            Spanny(getString(resId)).append(getString(R.string.required_field_star), span)
        else
            Spanny(getString(R.string.required_field_star), span).append(getString(resId))
    }

    override fun updatePpeItemsList(list: List<PPEItem>) {
        adapter.setData(list)
    }

    /**
     * Each call replaces the click listener, so later clicks open a new dialog with the latest
     * config. The chosen date goes to the presenter as a Long.
     */
    override fun setDesiredDateConfig(config: DatePickerDialogCalendar.DialogConfig) {
        rootView.findViewById<Button>(R.id.desiredDateButton).setOnClickListener {
            DatePickerDialogCalendar(context, config) { date: Long ->
                presenter.onDesiredDateChanged(date)
            }.show()
        }
    }

    /**
     * Opens the dialog at once, and the picked string goes back to the presenter.
     */
    override fun showDesiredTimePickerDialog(config: StringPickerDialog.DialogConfig) {
        StringPickerDialog(context, config) { time: String ->
            presenter.onDesiredTimeChanged(time)
        }.show()
    }

    /**
     * A null text clears the button label.
     */
    override fun updateDesiredDateView(text: String?) {
        rootView.findViewById<Button>(R.id.desiredDateButton).text = text
    }

    override fun updateDesiredTimeView(text: String) {
        rootView.findViewById<Button>(R.id.desiredTimeButton).text = text
    }

    /**
     * The presenter calls this to decide whether the request can be published.
     */
    override fun setButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<Button>(R.id.publishButton).isEnabled = isEnabled
    }
}
