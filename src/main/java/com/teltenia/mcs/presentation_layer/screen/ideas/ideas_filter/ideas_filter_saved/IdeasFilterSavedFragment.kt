/*
 * Shows and edits one saved ideas filter, with Moxy carrying the work between the fragment and
 * IdeasFilterSavedPresenter. getScreen packs the filter and the source and effect-type lists into
 * string arguments and keeps the apply, save and delete callbacks in fields. providePresenter
 * reads those arguments back and passes them, with the callbacks, to the presenter. After that,
 * each click on a button, checkbox, date dialog or the apply menu item goes to the presenter,
 * which updates the screen through the IdeasFilterSavedView setters further down.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_saved

import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.gson.Gson
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.domain_layer.converter.FilterItemConverter
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialogCalendar
import kotlinx.android.synthetic.main.fragment_ideas_filter_saved.view.*
import android.os.Bundle

/**
 * The checkbox widgets hold their own checked state, and the presenter receives each change as a
 * boolean; the facility, workshop, plot and date selections reach the screen only through the
 * setters.
 */
class IdeasFilterSavedFragment : CollapsingTitleFragment(), IdeasFilterSavedView {

    companion object {
        /**
         * Bundle keys under which getScreen stores the filter and both item lists as strings, and
         * providePresenter reads them back.
         */
        private const val FILTER_IDEAS = "filterIdeas"
        private const val FILTER_ITEMS_SOURCE = "filterItemsSource"
        private const val FILTER_ITEMS_EFFECT_TYPE = "filterItemsEffectType"

        /**
         * Each createFragment call builds a new fragment that shares the same three callbacks and
         * the same serialized arguments.
         */
        fun getScreen(
            filterIdeas: FilterIdeas?,
            sourceItems: List<FilterItem>,
            effectTypeItems: List<FilterItem>,
            applyCallback: (FilterIdeas) -> Unit,
            saveCallback: (FilterIdeas) -> Unit,
            deleteCallback: (FilterIdeas) -> Unit
        ): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    val fragment = IdeasFilterSavedFragment()
                    // These fields must be set before the presenter is provided, because
                    // providePresenter passes them on. An instance built without them that has to
                    // provide one leaves the screen.
                    fragment.applyCallback = applyCallback
                    fragment.saveCallback = saveCallback
                    fragment.deleteCallback = deleteCallback

                    // A null filterIdeas is written by Gson as JSON null and read back by
                    // providePresenter as null.
                    val args = bundleOf(
                        FILTER_IDEAS to Gson().toJson(filterIdeas),
                        FILTER_ITEMS_SOURCE to FilterItemConverter().fromList(sourceItems),
                        FILTER_ITEMS_EFFECT_TYPE to FilterItemConverter().fromList(effectTypeItems)
                    )
                    fragment.arguments = args
                    return fragment
                }
            }
        }
    }

    /**
     * The callbacks are kept in plain fields, not in the arguments, so a fragment recreated by the
     * system starts with all three null.
     */
    private var applyCallback: ((FilterIdeas) -> Unit)? = null
    private var saveCallback: ((FilterIdeas) -> Unit)? = null
    private var deleteCallback: ((FilterIdeas) -> Unit)? = null

    /**
     * Assigned by the generated binder below, using the instance returned from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: IdeasFilterSavedPresenter

    @ProvidePresenter
    fun providePresenter(): IdeasFilterSavedPresenter {
        // If the arguments or the key are missing, getString returns null and Gson.fromJson
        // returns null as well.
        val filterIdeas = Gson().fromJson(arguments?.getString(FILTER_IDEAS), FilterIdeas::class.java)
        val sourceItems = FilterItemConverter().toList(arguments?.getString(FILTER_ITEMS_SOURCE))
        val effectTypeItems =
            FilterItemConverter().toList(arguments?.getString(FILTER_ITEMS_EFFECT_TYPE))
        // Made again by the system in a new process, the fragment has no callbacks and the screen
        // that opened it can't hand them back, so it leaves instead of showing buttons that do
        // nothing.
        if (applyCallback == null) parentFragmentManager.popBackStack()
        return IdeasFilterSavedPresenter(filterIdeas, sourceItems, effectTypeItems, applyCallback, saveCallback, deleteCallback)
    }

    override fun getLayoutId() = R.layout.fragment_ideas_filter_saved

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.filters)
        initMenu(R.menu.saved_filter_menu)

        // The source row opens the selection, while the checkbox only reports its new checked
        // state.
        rootView.sourceButton.setOnClickListener { presenter.onSourceSelectClicked() }
        rootView.sourceCheckbox.setOnClickListener {
            presenter.onSourceCheckedChanged(
                rootView.sourceCheckbox.isChecked
            )
        }

        // The checkbox listener is detached while toggling so the change is reported only once
        rootView.ideaNameCheckboxButton.setOnClickListener {
            rootView.ideaNameCheckbox.setOnClickListener(null)
            // The whole row flips the checkbox, and the presenter then gets the state after the
            // flip.
            rootView.ideaNameCheckbox.isChecked = !rootView.ideaNameCheckbox.isChecked
            presenter.onIdeaNameCheckedChanged(rootView.ideaNameCheckbox.isChecked)
            setIdeaNameCheckboxListener()
        }

        rootView.ideaDescriptionCheckboxButton.setOnClickListener {
            rootView.ideaDescriptionCheckbox.setOnClickListener(null)
            rootView.ideaDescriptionCheckbox.isChecked = !rootView.ideaDescriptionCheckbox.isChecked
            presenter.onIdeaDescriptionCheckedChanged(rootView.ideaDescriptionCheckbox.isChecked)
            setIdeaDescriptionCheckboxListener()
        }

        // These are the first attachments; both state setters below detach and reattach the
        // listeners each time they run.
        setIdeaNameCheckboxListener()
        setIdeaDescriptionCheckboxListener()

        // Workshop and plot selection are chained: setFacility enables workshopButton, and
        // setWorkshop enables plotButton.
        rootView.facilityButton.setOnClickListener { presenter.onFacilityButtonCLicked() }

        rootView.workshopButton.setOnClickListener { presenter.onWorkshopButtonCLicked() }

        rootView.plotButton.setOnClickListener { presenter.onPlotButtonCLicked() }

        rootView.dateFromButton.setOnClickListener { openDateFromDialog() }

        rootView.dateToButton.setOnClickListener { openDateToDialog() }

        rootView.saveFilterButton.setOnClickListener { presenter.onSaveButtonCLicked() }

        rootView.deleteFilterButton.setOnClickListener { presenter.onDeleteButtonCLicked() }
    }

    /**
     * Returns true for every item, so none fall through to the superclass. Only navApply reaches
     * the presenter.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.navApply) {
            presenter.onApplyButtonClicked()
        }
        return true
    }

    private fun setIdeaNameCheckboxListener() {
        rootView.ideaNameCheckbox.setOnClickListener {
            presenter.onIdeaNameCheckedChanged(
                rootView.ideaNameCheckbox.isChecked
            )
        }
    }

    private fun setIdeaDescriptionCheckboxListener() {
        rootView.ideaDescriptionCheckbox.setOnClickListener {
            presenter.onIdeaDescriptionCheckedChanged(
                rootView.ideaDescriptionCheckbox.isChecked
            )
        }
    }

    /**
     * The picked value goes to onDateFromChanged; the visible text changes only when the presenter
     * calls setDateFromText.
     */
    private fun openDateFromDialog() {
        DatePickerDialogCalendar(context, presenter.getDateFromDialogConfig()) {
            presenter.onDateFromChanged(it)
        }.show()
    }

    private fun openDateToDialog() {
        DatePickerDialogCalendar(context, presenter.getDateToDialogConfig()) {
            presenter.onDateToChanged(it)
        }.show()
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    // Name and description search options exclude each other
    override fun setIdeaNameCheckboxState(isChecked: Boolean) {
        rootView.ideaNameCheckbox.setOnClickListener(null)
        rootView.ideaDescriptionCheckbox.setOnClickListener(null)
        rootView.ideaNameCheckbox.isChecked = isChecked
        if (isChecked) {
            rootView.ideaDescriptionCheckbox.isChecked = !isChecked
        }
        setIdeaNameCheckboxListener()
        setIdeaDescriptionCheckboxListener()
    }

    /**
     * The mirror of setIdeaNameCheckboxState: true checks the description box and clears the name
     * box.
     */
    override fun setIdeaDescriptionCheckboxState(isChecked: Boolean) {
        rootView.ideaNameCheckbox.setOnClickListener(null)
        rootView.ideaDescriptionCheckbox.setOnClickListener(null)
        rootView.ideaDescriptionCheckbox.isChecked = isChecked
        if (isChecked) {
            rootView.ideaNameCheckbox.isChecked = !isChecked
        }
        setIdeaNameCheckboxListener()
        setIdeaDescriptionCheckboxListener()
    }

    /**
     * With null, the placeholder goes into the inner mainText view and the method returns early,
     * leaving workshopButton's enabled state unchanged. With a company, the name goes below the
     * facility label, the end drawable is removed and workshopButton is enabled.
     */
    override fun setFacility(company: IdNameModel?) {
        if (company == null) {
            rootView.facilityButton.findViewById<HtmlTextView>(R.id.mainText)
                .setText(getString(R.string.choice_facility))
            return
        }

        rootView.facilityButton.run {
            setTextBottom(company.name)
            setTextTopSecondary(true)
            setTextTop(getString(R.string.facility))
            setDrawableEnd(null)
        }
        rootView.workshopButton.isEnabled = true
    }

    /**
     * Works like setFacility, one level down: a non-null workshop enables plotButton.
     */
    override fun setWorkshop(company: IdNameModel?) {
        if (company == null) {
            rootView.workshopButton.findViewById<HtmlTextView>(R.id.mainText)
                .setText(getString(R.string.choice_workshop))
            return
        }

        rootView.workshopButton.run {
            setTextBottom(company.name)
            setTextTopSecondary(true)
            setTextTop(getString(R.string.workshop))
            setDrawableEnd(null)
        }
        rootView.plotButton.isEnabled = true
    }

    /**
     * The placeholder here is set by resource id rather than through getString. The plot is the
     * last level, so nothing else is enabled.
     */
    override fun setPlot(company: IdNameModel?) {
        if (company == null) {
            rootView.plotButton.findViewById<HtmlTextView>(R.id.mainText)
                .setText(R.string.choice_plot)
            return
        }

        rootView.plotButton.run {
            setTextBottom(company.name)
            setTextTopSecondary(true)
            setTextTop(getString(R.string.plot))
            setDrawableEnd(null)
        }
    }

    override fun setChoiceWorkshopButtonEnabled(isEnabled: Boolean) {
        rootView.workshopButton.isEnabled = isEnabled
    }

    /**
     * Despite its name, this method toggles plotButton.
     */
    override fun setChoicePlaceButtonEnabled(isEnabled: Boolean) {
        rootView.plotButton.isEnabled = isEnabled
    }

    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        rootView.saveFilterButton.isEnabled = isEnabled
    }

    override fun setDateFromText(text: String) {
        rootView.dateFromTextView.text = text
    }

    override fun setDateToText(text: String) {
        rootView.dateToTextView.text = text
    }

    /**
     * Example: items titled "A", null and "B" show "A, B" with the box checked; an empty list
     * hides the text and clears the box.
     */
    override fun updateSourceItems(list: List<FilterItem>) {
        rootView.sourcesTextView.setVisibleOrGone(list.isNotEmpty())
        rootView.sourceCheckbox.isChecked = list.isNotEmpty()
        rootView.sourcesTextView.text = list.mapNotNull { it.title }.joinToString(", ") { it }
    }

    /**
     * Effect-type updates leave this screen unchanged.
     */
    override fun updateEffectTypeItems(list: List<FilterItem>) {}
}
