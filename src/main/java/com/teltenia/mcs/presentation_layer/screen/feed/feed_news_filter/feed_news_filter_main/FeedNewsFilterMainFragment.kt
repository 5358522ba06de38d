/*
 * Shows the news filter screen and passes user actions to FeedNewsFilterMainPresenter, which calls
 * back into the view methods to update rubrics, checkboxes, dates, saved filters and button
 * states. getScreen builds the fragment: it stores the apply callback in a field and writes the
 * current filter and three item lists into the arguments bundle as strings. providePresenter reads
 * those strings back when the presenter is created. Checkbox changes made by the presenter go
 * through the set...CheckboxState methods, which detach the click listener, set isChecked and then
 * reattach it.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_news_filter.feed_news_filter_main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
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
import com.teltenia.libs.uikit.buttons.CheckBox
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.entity.FilterNews
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.domain_layer.converter.FilterItemConverter
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.filter.FilterAdapter
import com.teltenia.mcs.presentation_layer.adapter.filter.FilterAdapterItem
import com.teltenia.mcs.presentation_layer.adapter.filter.FilterViewHolder
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.custom_view.VerticalStartMarginItemDecorator
import com.teltenia.mcs.presentation_layer.custom_view.snackbar.BaseSnackbar
import com.teltenia.mcs.presentation_layer.dialog.CalendarPickerDialog
import com.teltenia.mcs.presentation_layer.dialog.SaveFilterDialog
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class FeedNewsFilterMainFragment : CollapsingTitleFragment(), FeedNewsFilterMainView {

    override fun getLayoutId(): Int? =
        R.layout.fragment_news_filter

    /**
     * This must be assigned before the presenter is provided, because providePresenter passes its
     * value at that moment into the presenter. getScreen sets it right after constructing the
     * fragment.
     */
    var applyCallback: ((FilterNews) -> Unit)? = null

    @InjectPresenter
    lateinit var presenter: FeedNewsFilterMainPresenter

    @ProvidePresenter
    fun providePresenter(): FeedNewsFilterMainPresenter {
        return FeedNewsFilterMainPresenter(
            currentFilterNews = Gson().fromJson(
                arguments?.getString(FILTER_NEWS),
                FilterNews::class.java
            ),
            currentRubricItems = FilterItemConverter().toList(arguments?.getString(FILTER_ITEMS_RUBRIC)),
            currentVacancyItems = FilterItemConverter().toList(arguments?.getString(FILTER_ITEMS_VACANCY)),
            currentAppointmentItems = FilterItemConverter().toList(arguments?.getString(FILTER_ITEMS_APPOINTMENT)),
            applyCallback = applyCallback
        )
    }

    /**
     * The adapter is created along with the fragment, while its click listener is attached only in
     * onViewCreated.
     */
    private val filterAdapter = FilterAdapter()

    override fun getWindowBackgroundColor(): Int = requireContext().getNlmkBackgroundColor()

    /**
     * Wraps the inflater in a ContextThemeWrapper with Theme_Nlmk, so views inflated for this
     * fragment take that theme whatever the activity theme is.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initFixedBottomLayout(R.layout.inc_apply_and_reset_btns)
        setTitle(R.string.filters)

        // Tapping the rubric row and tapping its checkbox are separate actions: the row asks the
        // presenter for rubric selection, and the checkbox reports its own isChecked value as read
        // when the click is handled.
        rootView.findViewById<LinearLayout>(R.id.newsRubricsItem).setOnClickListener {
            presenter.onRubricSelectClicked()
        }

        rootView.findViewById<CheckBox>(R.id.newsRubricsCheckbox).setOnClickListener {
            presenter.onRubricCheckedChanged(
                rootView.findViewById<CheckBox>(
                    R.id.newsRubricsCheckbox
                ).isChecked
            )
        }

        // The checkbox listener is detached while toggling so the change is reported only once
        requireView().findViewById<LinearLayout>(R.id.communitiesCheckboxButton)
            .setOnClickListener {
                rootView.findViewById<CheckBox>(R.id.communitiesCheckbox)
                    .setOnClickListener(null)
                // The state is flipped by negating the current value, so tapping anywhere on the
                // row acts like tapping the checkbox itself.
                rootView.findViewById<CheckBox>(R.id.communitiesCheckbox).isChecked =
                    !rootView.findViewById<CheckBox>(R.id.communitiesCheckbox).isChecked
                presenter.onCommunitiesCheckedChanged(
                    rootView.findViewById<CheckBox>(
                        R.id.communitiesCheckbox
                    ).isChecked
                )
                // Reattaching the listener restores reporting for direct taps on the checkbox.
                setCommunitiesCheckboxListener()
            }

        requireView().findViewById<LinearLayout>(R.id.blogsCheckboxButton)
            .setOnClickListener {
                rootView.findViewById<CheckBox>(R.id.blogCheckbox).setOnClickListener(null)
                rootView.findViewById<CheckBox>(R.id.blogCheckbox).isChecked =
                    !rootView.findViewById<CheckBox>(R.id.blogCheckbox).isChecked
                presenter.onBlogCheckedChanged(rootView.findViewById<CheckBox>(R.id.blogCheckbox).isChecked)
                setBlogCheckboxListener()
            }

        requireView().findViewById<LinearLayout>(R.id.appointmentCheckboxButton)
            .setOnClickListener {
                rootView.findViewById<CheckBox>(R.id.appointmentCheckbox).setOnClickListener(null)
                rootView.findViewById<CheckBox>(R.id.appointmentCheckbox).isChecked =
                    !rootView.findViewById<CheckBox>(R.id.appointmentCheckbox).isChecked
                presenter.onAppointmentCheckedChanged(rootView.findViewById<CheckBox>(R.id.appointmentCheckbox).isChecked)
                setAppointmentCheckboxListener()
            }

        // These listeners on the checkboxes themselves must be installed once here, because the
        // row handlers and the set...CheckboxState methods only reattach them after detaching.
        setCommunitiesCheckboxListener()
        setBlogCheckboxListener()
        setAppointmentCheckboxListener()

        rootView.findViewById<LinearLayout>(R.id.dateFromButton).setOnClickListener {
            openDateFromDialog()
        }

        rootView.findViewById<LinearLayout>(R.id.dateToButton).setOnClickListener {
            openDateToDialog()
        }

        rootView.findViewById<Button>(R.id.showAllFiltersButton).setOnClickListener {
            presenter.showAllFiltersButtonClicked()
        }

        rootView.findViewById<RecyclerView>(R.id.filtersRecyclerView).run {
            // The layout manager and adapter are set before the divider, and the divider is added
            // only if the drawable resolves to a non-null value.
            layoutManager = SafeLinearLayoutManager(this@FeedNewsFilterMainFragment.context)
            adapter = filterAdapter
            ContextCompat.getDrawable(requireContext(), R.drawable.recycler_view_divider_right_padding)
                ?.let { drawable ->
                    addItemDecoration(VerticalStartMarginItemDecorator(requireContext(), 1).apply {
                        setDrawable(
                            drawable
                        )
                    })
                }
        }

        // Only news filter clicks reach the presenter, and they are passed without the clicked
        // item. Clicks on idea filters do nothing on this screen.
        filterAdapter.listener = object : FilterViewHolder.Listener {
            override fun onFilterNewsClicked(filterNews: FilterNews) {
                presenter.onFilterNewsClicked()
            }

            override fun onFilterIdeasClicked(filterIdeas: FilterIdeas) {}
        }

        // Apply and reset are plain presenter calls. Whether apply can be used is controlled
        // separately through setApplyButtonEnabled.
        rootView.findViewById<com.teltenia.libs.uikit.buttons.Button>(R.id.applyButton)
            .setOnClickListener {
                presenter.onApplyButtonCLicked()
            }

        rootView.findViewById<com.teltenia.libs.uikit.buttons.Button>(R.id.resetButton).setOnClickListener {
            presenter.onResetFiltersButtonClicked()
        }
    }

    /**
     * Replaces the adapter's whole list with the presenter's saved filters.
     */
    override fun setSavedFilters(list: List<FilterAdapterItem>) {
        filterAdapter.setData(list)
    }

    override fun setSavedFilterVisibility(isVisible: Boolean) {
        // The saved filters card and its title are shown or hidden together, so an empty section
        // leaves no orphan heading.
        rootView.findViewById<CardView>(R.id.savedFiltersCardView).setVisibleOrGone(isVisible)
        rootView.findViewById<TextView>(R.id.savedFiltersTitleTextView).setVisibleOrGone(isVisible)
    }

    override fun setSavedFiltersShowAllButtonVisibility(isVisible: Boolean) {
        rootView.findViewById<Button>(R.id.showAllFiltersButton).setVisibleOrGone(isVisible)
    }

    override fun setSavedFiltersShowAllButtonText(text: String) {
        rootView.findViewById<Button>(R.id.showAllFiltersButton).apply { setText(text) }
    }

    /**
     * Called from onViewCreated, after each row tap and after each presenter-driven state change.
     * It reads isChecked at click time and reports it to the presenter.
     */
    private fun setCommunitiesCheckboxListener() {
        rootView.findViewById<CheckBox>(R.id.communitiesCheckbox).setOnClickListener {
            presenter.onCommunitiesCheckedChanged(
                rootView.findViewById<CheckBox>(
                    R.id.communitiesCheckbox
                ).isChecked
            )
        }
    }

    /**
     * An empty list hides the rubric text and unchecks the checkbox. Otherwise the non-null titles
     * are joined with commas; for example, titles A, null and B give the text A, B.
     */
    override fun updateRubricItems(list: List<FilterItem>) {
        rootView.findViewById<TextView>(R.id.newsRubricsTextView)
            .setVisibleOrGone(list.isNotEmpty())
        rootView.findViewById<CheckBox>(R.id.newsRubricsCheckbox)
            .apply { isChecked = list.isNotEmpty() }
        rootView.findViewById<TextView>(R.id.newsRubricsTextView)
            .apply { text = list.mapNotNull { it.title }.joinToString(", ") {it} }
    }

    /**
     * Vacancy items are not shown by this view, so the update is ignored.
     */
    override fun updateVacancyItems(list: List<FilterItem>) {}

    override fun showFilterNameDialog() {
        // The name the user enters in the dialog goes straight to the presenter, which decides
        // what to save.
        SaveFilterDialog(context) {
            presenter.onFilterNameEntered(it)
        }.show()
    }

    /**
     * The same detach, set and reattach sequence as the row click, used when the presenter, not
     * the user, drives the state.
     */
    override fun setCommunityCheckboxState(isChecked: Boolean) {
        rootView.findViewById<CheckBox>(R.id.communitiesCheckbox).setOnClickListener(null)
        rootView.findViewById<CheckBox>(R.id.communitiesCheckbox).isChecked = isChecked
        setCommunitiesCheckboxListener()
    }

    override fun showDeletedFilterSnackbar(filterNews: FilterNews) {
        // The screen foreground is shown while the snackbar is up and hidden again by its dismiss
        // listener.
        setScreenForegroundVisibility(true)

        val snackbar = BaseSnackbar
            .make(rootView)
            .apply {
                setText(getString(R.string.filter_deleted))
                // Cancel first dismisses the snackbar, which clears the foreground, then asks the
                // presenter to restore the deleted filter.
                setAction(getString(R.string.cancel)) {
                    dismiss()
                    presenter.onFilterDeleteCanceled(filterNews)
                }
                setCountdownTime()
                show()
                setOnDismissListener(object : BaseSnackbar.DismissListener {
                    override fun onDismiss() {
                        setScreenForegroundVisibility(false)
                    }
                })
            }

        // Stored in the inherited snackbar property so the base fragment can reach the current
        // snackbar.
        this.snackbar = snackbar
    }

    /**
     * The save button is not managed by this view, so the request is ignored.
     */
    override fun setSaveButtonEnabled(isEnabled: Boolean) {}

    private fun setBlogCheckboxListener() {
        rootView.findViewById<CheckBox>(R.id.blogCheckbox).setOnClickListener {
            presenter.onBlogCheckedChanged(rootView.findViewById<CheckBox>(R.id.blogCheckbox).isChecked)
        }
    }

    override fun setBlogCheckboxState(isChecked: Boolean) {
        rootView.findViewById<CheckBox>(R.id.blogCheckbox).setOnClickListener(null)
        rootView.findViewById<CheckBox>(R.id.blogCheckbox).isChecked = isChecked
        setBlogCheckboxListener()
    }

    private fun setAppointmentCheckboxListener() {
        rootView.findViewById<CheckBox>(R.id.appointmentCheckbox).setOnClickListener {
            presenter.onAppointmentCheckedChanged(rootView.findViewById<CheckBox>(R.id.appointmentCheckbox).isChecked)
        }
    }

    override fun setAppointmentCheckboxState(isChecked: Boolean) {
        rootView.findViewById<CheckBox>(R.id.appointmentCheckbox).setOnClickListener(null)
        rootView.findViewById<CheckBox>(R.id.appointmentCheckbox).isChecked = isChecked
        setAppointmentCheckboxListener()
    }

    private fun openDateFromDialog() {
        // The presenter supplies the picker configuration and receives the chosen value, so the
        // date bounds stay in the presenter's state. openDateToDialog does the same for the end
        // date.
        CalendarPickerDialog(context, presenter.getDateFromDialogConfig()) {
            presenter.onDateFromChanged(it)
        }.show()
    }

    private fun openDateToDialog() {
        CalendarPickerDialog(context, presenter.getDateToDialogConfig()) {
            presenter.onDateToChanged(it)
        }.show()
    }

    override fun setApplyButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<com.teltenia.libs.uikit.buttons.Button>(R.id.applyButton).isEnabled =
            isEnabled
    }

    /**
     * A null text shows the R.string.choice placeholder instead of an empty field. setDateToText
     * below does the same for the end date.
     */
    override fun setDateFromText(text: String?) {
        rootView.findViewById<TextView>(R.id.dateFromTextView)
            .apply { this.text = text ?: getText(R.string.choice) }
    }

    override fun setDateToText(text: String?) {
        rootView.findViewById<TextView>(R.id.dateToTextView)
            .apply { this.text = text ?: getText(R.string.choice) }
    }

    companion object {
        /**
         * Bundle keys shared by getScreen, which writes them, and providePresenter, which reads
         * them, so both sides must use the same constants.
         */
        private const val FILTER_NEWS = "filterNews"
        private const val FILTER_ITEMS_RUBRIC = "filterItemsRubric"
        private const val FILTER_ITEMS_VACANCY = "filterItemsVacancy"
        private const val FILTER_ITEMS_APPOINTMENT = "filterItemsAppointment"

        /**
         * Returns a Cicerone screen that builds the fragment on demand. The callback goes into a
         * field, while the filter and the three item lists are turned into strings for the
         * arguments bundle.
         */
        fun getScreen(
            filterNews: FilterNews?,
            rubricItems: List<FilterItem>,
            vacancyItems: List<FilterItem>,
            appointmentItems: List<FilterItem>,
            applyCallback: (FilterNews) -> Unit
        ): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                val fragment = FeedNewsFilterMainFragment()
                fragment.applyCallback = applyCallback
                fragment.arguments = bundleOf(
                    FILTER_NEWS to Gson().toJson(filterNews),
                    FILTER_ITEMS_RUBRIC to FilterItemConverter().fromList(rubricItems),
                    FILTER_ITEMS_VACANCY to FilterItemConverter().fromList(vacancyItems),
                    FILTER_ITEMS_APPOINTMENT to FilterItemConverter().fromList(appointmentItems)
                )
                return fragment
            }
        }
    }
}
