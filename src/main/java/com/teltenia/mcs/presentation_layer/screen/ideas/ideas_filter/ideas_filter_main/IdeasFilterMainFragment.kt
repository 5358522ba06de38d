/*
 * Drives the ideas filter screen as the view side of a Moxy-style MVP pair. Clicks on the source
 * row, the name and description checkboxes, the facility, workshop and plot buttons, the date rows
 * and the save, apply and show-all buttons are passed to IdeasFilterMainPresenter, which calls the
 * view setters below to redraw. getScreen writes the current FilterIdeas as Gson JSON and two
 * FilterItem lists through FilterItemConverter into the arguments, and providePresenter reads them
 * back with the same keys. The apply callback is not put in the bundle; getScreen sets it on a
 * field before the presenter is created.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_main

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.gson.Gson
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.entity.FilterNews
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.domain_layer.converter.FilterItemConverter
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.filter.FilterAdapter
import com.teltenia.mcs.presentation_layer.adapter.filter.FilterAdapterItem
import com.teltenia.mcs.presentation_layer.adapter.filter.FilterViewHolder
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.custom_view.VerticalStartMarginItemDecorator
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView
import com.teltenia.mcs.presentation_layer.custom_view.snackbar.BaseSnackbar
import com.teltenia.mcs.presentation_layer.dialog.CalendarPickerDialog
import com.teltenia.mcs.presentation_layer.dialog.SaveFilterDialog

class IdeasFilterMainFragment : CollapsingTitleFragment(), IdeasFilterMainView {

    @InjectPresenter
    lateinit var presenter: IdeasFilterMainPresenter

    /**
     * Shows the saved filters in filters_recycler_view; its rows are filled by setSavedFilters and
     * its clicks are set up in onViewCreated.
     */
    private val filterAdapter = FilterAdapter()

    /**
     * Set by getScreen right after construction and handed to the presenter in providePresenter,
     * so it must be assigned before Moxy asks for the presenter.
     */
    private var applyCallback: ((FilterIdeas) -> Unit)? = null

    @ProvidePresenter
    fun providePresenter(): IdeasFilterMainPresenter {
        // Reverses what getScreen stored under the same three keys. A null filterIdeas is written
        // by Gson as the JSON text "null", which fromJson turns back into null.
        return IdeasFilterMainPresenter(
            currentFilterIdeas = Gson().fromJson(
                arguments?.getString(FILTER_IDEAS),
                FilterIdeas::class.java
            ),
            currentSourceItems = FilterItemConverter().toList(arguments?.getString(FILTER_ITEMS_SOURCE)),
            currentEffectTypeItems = FilterItemConverter().toList(arguments?.getString(FILTER_ITEMS_EFFECT_TYPE)),
            applyCallback = applyCallback
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ideas_filter
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.filters)

        rootView.findViewById<ImageView>(R.id.source_button).setOnClickListener {
            presenter.onSourceSelectClicked()
        }

        // Reads isChecked inside the listener, so the value sent is the state after the tap has
        // toggled it.
        requireView().findViewById<CheckBox>(R.id.source_checkbox).setOnClickListener {
            presenter.onSourceCheckedChanged(
                requireView().findViewById<CheckBox>(R.id.source_checkbox).isChecked
            )
        }
        // Tapping the whole row toggles the checkbox by hand. The checkbox's own listener is
        // cleared first and put back after the presenter has been told, so the presenter is called
        // once per tap.
        requireView().findViewById<LinearLayout>(R.id.ideaNameCheckboxButton).setOnClickListener {
            rootView.findViewById<CheckBox>(R.id.ideaNameCheckbox)
                .setOnClickListener(null)
            rootView.findViewById<CheckBox>(R.id.ideaNameCheckbox).isChecked =
                !rootView.findViewById<CheckBox>(R.id.ideaNameCheckbox).isChecked
            presenter.onIdeaNameCheckedChanged(
                rootView.findViewById<CheckBox>(R.id.ideaNameCheckbox).isChecked
            )
            setIdeaNameCheckboxListener()
        }

        requireView().findViewById<LinearLayout>(R.id.ideaDescriptionCheckboxButton)
            .setOnClickListener {
                rootView.findViewById<CheckBox>(R.id.ideaDescriptionCheckbox)
                    .setOnClickListener(null)
                rootView.findViewById<CheckBox>(R.id.ideaDescriptionCheckbox).isChecked =
                    !rootView.findViewById<CheckBox>(R.id.ideaDescriptionCheckbox).isChecked
                presenter.onIdeaDescriptionCheckedChanged(
                    rootView.findViewById<CheckBox>(R.id.ideaDescriptionCheckbox).isChecked
                )
                setIdeaDescriptionCheckboxListener()
            }

        // First attachment of both checkbox listeners; every later state change clears them and
        // calls these helpers again.
        setIdeaNameCheckboxListener()

        setIdeaDescriptionCheckboxListener()

        // Facility, workshop and plot form a chain: setFacility enables the workshop button and
        // setWorkshop enables the plot button once a value is chosen.
        rootView.findViewById<MenuButtonView>(R.id.facility_button).setOnClickListener {
            presenter.onFacilityButtonCLicked()
        }

        rootView.findViewById<MenuButtonView>(R.id.workshop_button).setOnClickListener {
            presenter.onWorkshopButtonCLicked()
        }

        rootView.findViewById<MenuButtonView>(R.id.plot_button).setOnClickListener {
            presenter.onPlotButtonCLicked()
        }

        rootView.findViewById<LinearLayout>(R.id.date_from_button).setOnClickListener {
            openDateFromDialog()
        }

        rootView.findViewById<LinearLayout>(R.id.date_to_button).setOnClickListener {
            openDateToDialog()
        }

        rootView.findViewById<Button>(R.id.saveFilterButton).setOnClickListener {
            presenter.onSaveButtonCLicked()
        }

        rootView.findViewById<Button>(R.id.apply_filter_button).setOnClickListener {
            presenter.onApplyButtonCLicked()
        }

        rootView.findViewById<Button>(R.id.show_all_filters_button).setOnClickListener {
            presenter.showAllFiltersButtonClicked()
        }

        // The divider is added only when the drawable resolves; if getDrawable returns null the
        // list is shown without dividers.
        val layoutManager = SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.filters_recycler_view).layoutManager =
            layoutManager
        rootView.findViewById<RecyclerView>(R.id.filters_recycler_view).adapter =
            filterAdapter
        ContextCompat.getDrawable(requireContext(), R.drawable.recycler_view_divider_right_padding)
            ?.let { drawable ->
                rootView.findViewById<RecyclerView>(R.id.filters_recycler_view).addItemDecoration(
                    VerticalStartMarginItemDecorator(requireContext(), 1).apply { setDrawable(drawable) }
                )
            }

        // Only idea filters react to clicks; the news callback is left empty because this adapter
        // only lists idea filters here.
        filterAdapter.listener = object : FilterViewHolder.Listener {
            override fun onFilterIdeasClicked(filterIdeas: FilterIdeas) {
                presenter.onFilterIdeasClicked(filterIdeas)
            }

            override fun onFilterNewsClicked(filterNews: FilterNews) {}
        }
    }

    override fun setSavedFilters(list: List<FilterAdapterItem>) {
        filterAdapter.setData(list)
    }

    /**
     * The saved filters card and its title are always shown or hidden together.
     */
    override fun setSavedFilterVisibility(isVisible: Boolean) {
        rootView.findViewById<CardView>(R.id.savedFiltersCardView).setVisibleOrGone(isVisible)
        rootView.findViewById<TextView>(R.id.saved_filters_title_text_view)
            .setVisibleOrGone(isVisible)
    }

    override fun setSavedFiltersShowAllButtonVisibility(isVisible: Boolean) {
        rootView.findViewById<Button>(R.id.show_all_filters_button).setVisibleOrGone(isVisible)
    }

    override fun setSavedFiltersShowAllButtonText(text: String) {
        rootView.findViewById<Button>(R.id.show_all_filters_button).text = text
    }

    /**
     * Reads the checkbox state inside the listener, so the presenter receives the value after the
     * click has flipped it.
     */
    private fun setIdeaNameCheckboxListener() {
        rootView.findViewById<CheckBox>(R.id.ideaNameCheckbox).setOnClickListener {
            presenter.onIdeaNameCheckedChanged(
                rootView.findViewById<CheckBox>(R.id.ideaNameCheckbox).isChecked
            )
        }
    }

    private fun setIdeaDescriptionCheckboxListener() {
        rootView.findViewById<CheckBox>(R.id.ideaDescriptionCheckbox).setOnClickListener {
            presenter.onIdeaDescriptionCheckedChanged(
                rootView.findViewById<CheckBox>(R.id.ideaDescriptionCheckbox).isChecked
            )
        }
    }

    /**
     * The dialog is set up from the presenter's config, and the picked date goes back through
     * onDateFromChanged; this view changes no text itself.
     */
    private fun openDateFromDialog() {
        CalendarPickerDialog(
            context = context,
            config = presenter.getDateFromDialogConfig()
        ) {
            presenter.onDateFromChanged(it)
        }.show()
    }

    private fun openDateToDialog() {
        CalendarPickerDialog(
            context = context,
            config = presenter.getDateToDialogConfig()
        ) {
            presenter.onDateToChanged(it)
        }.show()
    }

    /**
     * Keeps the two text options mutually exclusive when turning one on. Both listeners are
     * cleared, the states are set, then both are reattached. Example: true gives name checked and
     * description unchecked; false unchecks name and leaves description as it was.
     */
    override fun setIdeaNameCheckboxState(isChecked: Boolean) {
        rootView.findViewById<CheckBox>(R.id.ideaNameCheckbox).setOnClickListener(null)
        rootView.findViewById<CheckBox>(R.id.ideaDescriptionCheckbox).setOnClickListener(null)

        rootView.findViewById<CheckBox>(R.id.ideaNameCheckbox).isChecked = isChecked
        if (isChecked) rootView.findViewById<CheckBox>(R.id.ideaDescriptionCheckbox).isChecked =
            !isChecked

        setIdeaNameCheckboxListener()
        setIdeaDescriptionCheckboxListener()
    }

    /**
     * Mirror of setIdeaNameCheckboxState: true checks description and unchecks name, while false
     * changes only the description box.
     */
    override fun setIdeaDescriptionCheckboxState(isChecked: Boolean) {
        rootView.findViewById<CheckBox>(R.id.ideaNameCheckbox).setOnClickListener(null)
        rootView.findViewById<CheckBox>(R.id.ideaDescriptionCheckbox).setOnClickListener(null)

        rootView.findViewById<CheckBox>(R.id.ideaDescriptionCheckbox).isChecked = isChecked
        if (isChecked) rootView.findViewById<CheckBox>(R.id.ideaNameCheckbox).isChecked = !isChecked

        setIdeaNameCheckboxListener()
        setIdeaDescriptionCheckboxListener()
    }

    /**
     * With a value, the button shows the facility name at the bottom, the label as secondary top
     * text and no end icon, and enables the workshop button. A null value rewrites only the main
     * text to the prompt and leaves the workshop button's enabled state alone;
     * setChoiceWorkshopButtonEnabled controls that.
     */
    override fun setFacility(company: IdNameModel?) {
        if (company == null) {
            rootView.findViewById<MenuButtonView>(R.id.facility_button)
                .findViewById<HtmlTextView>(R.id.mainText).text =
                getString(R.string.choice_facility)
        } else {
            rootView.findViewById<MenuButtonView>(R.id.facility_button).setTextBottom(company.name)
            rootView.findViewById<MenuButtonView>(R.id.facility_button).setTextTopSecondary(true)
            rootView.findViewById<MenuButtonView>(R.id.facility_button)
                .setTextTop(getString(R.string.facility))
            rootView.findViewById<MenuButtonView>(R.id.facility_button).setDrawableEnd(null)

            rootView.findViewById<MenuButtonView>(R.id.workshop_button).isEnabled = true
        }
    }

    /**
     * Same layout as setFacility, one level down; a chosen workshop enables the plot button.
     */
    override fun setWorkshop(company: IdNameModel?) {
        if (company == null) {
            rootView.findViewById<MenuButtonView>(R.id.workshop_button)
                .findViewById<HtmlTextView>(R.id.mainText).text =
                getString(R.string.choice_workshop)
        } else {
            rootView.findViewById<MenuButtonView>(R.id.workshop_button).setTextBottom(company.name)
            rootView.findViewById<MenuButtonView>(R.id.workshop_button).setTextTopSecondary(true)
            rootView.findViewById<MenuButtonView>(R.id.workshop_button)
                .setTextTop(getString(R.string.workshop))
            rootView.findViewById<MenuButtonView>(R.id.workshop_button).setDrawableEnd(null)

            rootView.findViewById<MenuButtonView>(R.id.plot_button).isEnabled = true
        }
    }

    /**
     * Last level of the chain, so a chosen plot enables no other button.
     */
    override fun setPlot(company: IdNameModel?) {
        if (company == null) {
            rootView.findViewById<MenuButtonView>(R.id.plot_button)
                .findViewById<HtmlTextView>(R.id.mainText).setText(R.string.choice_plot)
        } else {
            rootView.findViewById<MenuButtonView>(R.id.plot_button).setTextBottom(company.name)
            rootView.findViewById<MenuButtonView>(R.id.plot_button).setTextTopSecondary(true)
            rootView.findViewById<MenuButtonView>(R.id.plot_button)
                .setTextTop(getString(R.string.plot))
            rootView.findViewById<MenuButtonView>(R.id.plot_button).setDrawableEnd(null)
        }
    }

    override fun setChoiceWorkshopButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<MenuButtonView>(R.id.workshop_button).isEnabled = isEnabled
    }

    override fun setChoicePlaceButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<MenuButtonView>(R.id.plot_button).isEnabled = isEnabled
    }

    override fun setApplyButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<Button>(R.id.apply_filter_button).isEnabled = isEnabled
    }

    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<Button>(R.id.saveFilterButton).isEnabled = isEnabled
    }

    override fun setDateFromText(text: String) {
        rootView.findViewById<TextView>(R.id.date_from_text_view).text = text
    }

    override fun setDateToText(text: String) {
        rootView.findViewById<TextView>(R.id.date_to_text_view).text = text
    }

    /**
     * The source checkbox and the summary line follow the list. An empty list unchecks the box and
     * hides the text. Titles that are null are skipped, so titles "A", null, "B" show as "A, B".
     */
    override fun updateSourceItems(list: List<FilterItem>) {
        rootView.findViewById<TextView>(R.id.sourcesTextView).setVisibleOrGone(list.isNotEmpty())
        rootView.findViewById<CheckBox>(R.id.source_checkbox).isChecked = list.isNotEmpty()
        rootView.findViewById<TextView>(R.id.sourcesTextView).text =
            list.mapNotNull { it.title }.joinToString(", ")
    }

    override fun updateEffectTypeItems(list: List<FilterItem>) {
    }

    /**
     * The entered name goes to the presenter, and saving goes through onFilterNameEntered.
     */
    override fun showFilterNameDialog() {
        SaveFilterDialog(
            context = context,
            callback = { filterName ->
                presenter.onFilterNameEntered(filterName)
            }
        ).show()
    }

    /**
     * Shows an undo snackbar after a saved filter is deleted and shows the screen foreground while
     * it is up. Cancel closes it and passes the same FilterIdeas to onFilterDeleteCanceled.
     * Closing by any route hides the foreground through the dismiss listener. The snackbar is
     * stored in the inherited snackbar field.
     */
    override fun showDeletedFilterSnackbar(filterIdeas: FilterIdeas) {
        setScreenForegroundVisibility(true)
        val snackbar = BaseSnackbar.make(rootView)
        val filterDeletedText = getString(R.string.filter_deleted)
        snackbar.setText(filterDeletedText)
        val cancelText = getString(R.string.cancel)
        snackbar.setAction(cancelText) {
            snackbar.dismiss()
            presenter.onFilterDeleteCanceled(filterIdeas)
        }
        snackbar.setCountdownTime()
        snackbar.show()
        snackbar.setOnDismissListener(object : BaseSnackbar.DismissListener {
            override fun onDismiss() {
                setScreenForegroundVisibility(false)
            }
        })
        this.snackbar = snackbar
    }

    companion object {

        /**
         * Argument keys shared by getScreen, which writes them, and providePresenter, which reads
         * them.
         */
        private const val FILTER_IDEAS = "filterIdeas"
        private const val FILTER_ITEMS_SOURCE = "filterItemsSource"
        private const val FILTER_ITEMS_EFFECT_TYPE = "filterItemsEffectType"

        /**
         * Builds the Cicerone screen. The lists are serialized into the arguments when the
         * fragment is created, but applyCallback is only set on the new instance.
         */
        fun getScreen(
            filterIdeas: FilterIdeas?,
            sourceItems: List<FilterItem>,
            effectTypeItems: List<FilterItem>,
            applyCallback: (FilterIdeas) -> Unit
        ): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return IdeasFilterMainFragment().apply {
                        this.applyCallback = applyCallback
                        arguments = bundleOf(
                            FILTER_IDEAS to Gson().toJson(filterIdeas),
                            FILTER_ITEMS_SOURCE to FilterItemConverter().fromList(sourceItems),
                            FILTER_ITEMS_EFFECT_TYPE to FilterItemConverter().fromList(effectTypeItems)
                        )
                    }
                }
            }
        }
    }
}
