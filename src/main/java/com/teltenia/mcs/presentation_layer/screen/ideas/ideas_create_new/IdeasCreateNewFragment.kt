/*
 * Builds the screen for writing a new idea. It connects each text field, picker, switch, spinner
 * and button in the layout to a callback on the injected presenter. The presenter keeps the form
 * state and updates the screen through the override methods, such as setFacility, setPlot,
 * updateCollaborators and the button-enable setters. Required labels get a red star from
 * getSpannyText. Facility, workshop and plot form a chain: choosing a facility enables the
 * workshop button, and choosing a workshop enables the plot button. Each method looks up its views
 * in rootView every time it runs, so they work only after the view exists.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_create_new

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.binaryfork.spanny.Spanny
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AttachFileType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.request_body.idea.IdeaCollaborator
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.presentation_layer.adapter.IdeaCollaboratorsAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesConfig
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesFragment
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesListener
import com.teltenia.mcs.presentation_layer.view_holder.IdeaCollabaratorViewHolder

class IdeasCreateNewFragment : CollapsingTitleFragment(), IdeasCreateNewView {
    /**
     * The property name must match the "presenter" string used by the binder. The binder's bind
     * assigns the field, and every listener set in onViewCreated calls into it.
     */
    @InjectPresenter
    lateinit var presenter: IdeasCreateNewPresenter

    /**
     * A single adapter lives as long as the fragment. initEmployeesAdapter attaches it to the
     * recycler view, and updateCollaborators replaces its data.
     */
    private val employeesAdapter = IdeaCollaboratorsAdapter()

    override fun getLayoutId() = R.layout.fragment_idea_create_new

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.close)
        setTitle(R.string.new_idea)
        // Sets the fixed labels. The classificator and plot buttons get their main text only when
        // the presenter calls setClassificator or setPlot.
        initSpanViews()

        rootView.findViewById<Button>(R.id.saveDraftButton).setOnClickListener { presenter.onSaveDraftButtonClicked() }
        rootView.findViewById<Button>(R.id.publishButton).setOnClickListener { presenter.onPublishButtonClicked() }

        rootView.findViewById<EditText>(R.id.ed_idea_name)
            .addTextListener { presenter.onIdeaNameChanged(it) }
        rootView.findViewById<EditText>(R.id.ed_lack_of_current_situation)
            .addTextListener { presenter.onLackOfCurrentSituationChanged(it) }
        rootView.findViewById<EditText>(R.id.ed_suggestion_for_improvement)
            .addTextListener { presenter.onSuggestionForImprovementChanged(it) }
        rootView.findViewById<EditText>(R.id.ed_expected_result)
            .addTextListener { presenter.onExpectedResultChanged(it) }
        rootView.findViewById<EditText>(R.id.ed_comment).addTextListener {
            presenter.onCommentChanged(
                it
            )
        }

        rootView.findViewById<Button>(R.id.addCollaboratorsButton)
            .setOnClickListener { presenter.onAddCollaboratorsButtonClicked() }

        rootView.findViewById<MenuButtonView>(R.id.classificatorButton)
            .setOnClickListener { presenter.onClassificatorButtonClicked() }

        rootView.findViewById<MenuButtonView>(R.id.facilityButton)
            .setOnClickListener { presenter.onFacilityButtonCLicked() }
        rootView.findViewById<MenuButtonView>(R.id.workshopButton)
            .setOnClickListener { presenter.onWorkshopButtonCLicked() }
        rootView.findViewById<MenuButtonView>(R.id.plotButton)
            .setOnClickListener { presenter.onPlotButtonCLicked() }

        // This reacts to clicks and reads isChecked at click time. A change made in code with
        // setChecked does not fire a click, so it never reaches onRationalChanged.
        rootView.findViewById<SwitchCompat>(R.id.is_rationalization_proposal_button).setOnClickListener {
            presenter.onRationalChanged(rootView.findViewById<SwitchCompat>(R.id.is_rationalization_proposal_button).isChecked)
        }

        // initAttachFilesFragment reads presenter.getAttachedFiles() for its starting list, so the
        // presenter must already be injected when it runs here.
        initEmployeesAdapter()
        initAttachFilesFragment()
        initCurrencyAdapter()

        // Registers both buttons with the progress-button library. This lets
        // setButtonsProgressVisible show and hide a progress indicator on them later.
        bindProgressButton(rootView.findViewById<Button>(R.id.saveDraftButton))
        bindProgressButton(rootView.findViewById<Button>(R.id.publishButton))
    }

    private fun initSpanViews() {
        rootView.findViewById<TextView>(R.id.ideaNameTextView)
            .setText(getSpannyText(R.string.ideas_name))
        rootView.findViewById<TextView>(R.id.ideasAuthorsTextView)
            .setText(getSpannyText(R.string.ideas_authors))
        rootView.findViewById<TextView>(R.id.classificatorTextView)
            .setText(getSpannyText(R.string.classificator))
        rootView.findViewById<TextView>(R.id.currencyTextView)
            .setText(getSpannyText(R.string.currency))
        rootView.findViewById<TextView>(R.id.lackOfCurrentSituationTextView)
            .setText(getSpannyText(R.string.lack_of_current_situation))
        rootView.findViewById<TextView>(R.id.suggestionForImprovementTextView)
            .setText(getSpannyText(R.string.suggestion_for_improvement))
        rootView.findViewById<TextView>(R.id.expectedResultTextView)
            .setText(getSpannyText(R.string.expected_result))
        rootView.findViewById<TextView>(R.id.requiredFieldTextView)
            .setText(getSpannyText(R.string.required_fields, isStarAtTheEnd = false))
        rootView.findViewById<MenuButtonView>(R.id.facilityButton)
            .findViewById<HtmlTextView>(R.id.mainText)
            .setText(getSpannyText(R.string.choice_facility, isStarAtTheEnd = true))
        rootView.findViewById<MenuButtonView>(R.id.workshopButton)
            .findViewById<HtmlTextView>(R.id.mainText)
            .setText(getSpannyText(R.string.choice_workshop, isStarAtTheEnd = true))
    }

    /**
     * When isStarAtTheEnd is true, the result is the label text followed by a red star. When it is
     * false, the red star comes first and the label follows, which is how the required-fields
     * legend is drawn. The default is true.
     */
    private fun getSpannyText(
        @StringRes stringRes: Int,
        isStarAtTheEnd: Boolean = true
    ): Spanny {
        // requireContext throws if the fragment is not attached, so this may only be called while
        // the fragment is attached to its host.
        val span = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red))
        return if (isStarAtTheEnd) {
            Spanny(getString(stringRes))
                .append(getString(R.string.required_field_star), span)
        } else {
            Spanny(getString(R.string.required_field_star), span)
                .append(getString(stringRes))
        }
    }

    private fun initEmployeesAdapter() {
        // Row edits and deletions only notify the presenter. The fragment never changes the
        // adapter's list here; new lists arrive only through updateCollaborators.
        employeesAdapter.setListener(object : IdeaCollabaratorViewHolder.ViewHolderListener {
            override fun onPercentChanged(employee: IdeaCollaborator) {
                presenter.onEmployeeCollaborationPercentChanged(employee)
            }

            override fun onItemDelete(employee: IdeaCollaborator) {
                presenter.onRemoveEmployeeButtonClicked(employee)
            }

        })
        rootView.findViewById<RecyclerView>(R.id.employees_recycler_view).layoutManager =
            LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.employees_recycler_view).adapter =
            employeesAdapter
    }

    private fun initCurrencyAdapter() {
        // The resource array is copied into a mutable ArrayList and handed to the ArrayAdapter,
        // which displays each entry in the currency_text view of the item layout.
        val strArray: Array<String> = resources.getStringArray(R.array.currency_array)
        val strCollection: Collection<String> = strArray.toList()
        val valuesArray: ArrayList<String> = ArrayList(strCollection)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_currency_background,
            R.id.currency_text,
            valuesArray
        )
        rootView.findViewById<Spinner>(R.id.currencySpinner).adapter = adapter

        rootView.findViewById<Spinner>(R.id.currencySpinner)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Spinner positions start at zero, but the presenter receives values starting at
                // one. The first entry of currency_array is sent as 1, and the third as 3. A
                // Spinner usually also reports its starting selection when it is laid out, so 1
                // can arrive before the user touches it.
                presenter.onCurrencyChange(position + 1)
            }

            // When nothing is selected, no call is made, so the presenter keeps the last currency
            // it received.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    override fun setSaveDraftButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<Button>(R.id.saveDraftButton).isEnabled = isEnabled
    }

    override fun setChoiceWorkshopButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<MenuButtonView>(R.id.workshopButton).isEnabled = isEnabled
    }

    override fun setChoicePlaceButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<MenuButtonView>(R.id.plotButton).isEnabled = isEnabled
    }

    /**
     * A null value puts the starred placeholder into the button's main text. A non-null value
     * switches to the two-line form: the name goes at the bottom, the starred label goes on top in
     * secondary style, and the end drawable is removed.
     */
    override fun setClassificator(company: IdNameModel?) {
        if (company == null) {
            rootView.findViewById<MenuButtonView>(R.id.classificatorButton)
                .findViewById<HtmlTextView>(R.id.mainText)
                .setText(
                    getSpannyText(
                        R.string.choice_classificator
                    )
                )
        } else {
            rootView.findViewById<MenuButtonView>(R.id.classificatorButton)
                .setTextBottom(company.name)
            rootView.findViewById<MenuButtonView>(R.id.classificatorButton)
                .setTextTopSecondary(true)
            rootView.findViewById<MenuButtonView>(R.id.classificatorButton)
                .setTextTop(getSpannyText(R.string.classificator))
            rootView.findViewById<MenuButtonView>(R.id.classificatorButton)
                .setDrawableEnd(null)
        }
    }

    /**
     * This works the same way as setClassificator. It also enables the workshop button once a
     * facility is chosen. A null facility does not disable it; disabling is done only through
     * setChoiceWorkshopButtonEnabled.
     */
    override fun setFacility(company: IdNameModel?) {
        if (company == null) {
            rootView.findViewById<MenuButtonView>(R.id.facilityButton)
                .findViewById<HtmlTextView>(R.id.mainText)
                .setText(getSpannyText(R.string.choice_facility, isStarAtTheEnd = true))
        } else {
            rootView.findViewById<MenuButtonView>(R.id.facilityButton)
                .setTextBottom(company.name)
            rootView.findViewById<MenuButtonView>(R.id.facilityButton).setTextTopSecondary(true)
            rootView.findViewById<MenuButtonView>(R.id.facilityButton)
                .setTextTop(getSpannyText(R.string.facility))
            rootView.findViewById<MenuButtonView>(R.id.facilityButton).setDrawableEnd(null)
            rootView.findViewById<MenuButtonView>(R.id.workshopButton).isEnabled = true
        }
    }

    /**
     * Choosing a workshop enables the plot button, which is the next step of the chain. Disabling
     * it is done only through setChoicePlaceButtonEnabled.
     */
    override fun setWorkshop(company: IdNameModel?) {
        if (company == null) {
            rootView.findViewById<MenuButtonView>(R.id.workshopButton)
                .findViewById<HtmlTextView>(R.id.mainText)
                .setText(getSpannyText(R.string.choice_workshop, isStarAtTheEnd = true))
        } else {
            rootView.findViewById<MenuButtonView>(R.id.workshopButton)
                .setTextBottom(company.name)
            rootView.findViewById<MenuButtonView>(R.id.workshopButton)
                .setTextTopSecondary(true)
            rootView.findViewById<MenuButtonView>(R.id.workshopButton)
                .setTextTop(getSpannyText(R.string.workshop))
            rootView.findViewById<MenuButtonView>(R.id.workshopButton).setDrawableEnd(null)
            rootView.findViewById<MenuButtonView>(R.id.plotButton).isEnabled = true
        }
    }

    /**
     * Unlike the other pickers, both the placeholder and the top label here are plain strings with
     * no red star, so plot is not marked as required.
     */
    override fun setPlot(company: IdNameModel?) {
        if (company == null) {
            rootView.findViewById<MenuButtonView>(R.id.plotButton)
                .findViewById<HtmlTextView>(R.id.mainText).setText(R.string.choice_plot)
        } else {
            rootView.findViewById<MenuButtonView>(R.id.plotButton).setTextBottom(company.name)
            rootView.findViewById<MenuButtonView>(R.id.plotButton).setTextTopSecondary(true)
            rootView.findViewById<MenuButtonView>(R.id.plotButton)
                .setTextTop(getString(R.string.plot))
            rootView.findViewById<MenuButtonView>(R.id.plotButton).setDrawableEnd(null)
        }
    }

    override fun setPublishButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<Button>(R.id.publishButton).isEnabled = isEnabled
    }

    override fun updateCollaborators(collaborators: List<IdeaCollaborator>) {
        // The collaborator list is replaced as a whole on each call. Percent edits and deletions
        // come back through the listener set in initEmployeesAdapter.
        employeesAdapter.setData(collaborators)
    }

    /**
     * Both buttons are disabled while the progress shows. When it is hidden, both are re-enabled
     * whatever their state was, and their text is restored from save_draft and publish. This
     * overrides any earlier setPublishButtonEnabled(false) or setSaveDraftButtonEnabled(false), so
     * the presenter must call those again if a button should stay disabled.
     */
    override fun setButtonsProgressVisible(isVisible: Boolean) {
        rootView.findViewById<Button>(R.id.saveDraftButton).isEnabled = !isVisible
        rootView.findViewById<Button>(R.id.publishButton).isEnabled = !isVisible

        if (isVisible) {
            rootView.findViewById<Button>(R.id.saveDraftButton)
                .showProgress { progressColorRes = R.color.colorPrimary }
            rootView.findViewById<Button>(R.id.publishButton)
                .showProgress { progressColorRes = R.color.colorPrimary }
        } else {
            rootView.findViewById<Button>(R.id.saveDraftButton).hideProgress(R.string.save_draft)
            rootView.findViewById<Button>(R.id.publishButton).hideProgress(R.string.publish)
        }
    }

    /**
     * The child fragment accepts up to 5 files, images only, and starts from the presenter's
     * current list. Every change to the list is passed to the presenter as a full list.
     */
    private fun initAttachFilesFragment() {
        val fragment = AttachFilesFragment.getFragment(
            files = presenter.getAttachedFiles(),
            config = AttachFilesConfig(
                buttonTextRes = R.string.attach_photo,
                maxFilesCount = 5,
                allowedTypes = arrayOf(AttachFileType.IMAGE),
                bgColor = R.color.bgLightColor
            ),
            listener = object : AttachFilesListener {
                override fun onAttachedFilesChanged(files: List<MediaFile>) {
                    presenter.onAttachedFilesChanged(files)
                }
            }
        )

        // replace removes any fragment already in attachFilesContainer, so running onViewCreated
        // again still leaves a single attach-files fragment there.
        childFragmentManager.beginTransaction()
            .replace(R.id.attachFilesContainer, fragment)
            .commit()
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    companion object {
        /**
         * Each call to createFragment builds a new fragment without using the given factory, so
         * the screen always starts with an empty form view.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = IdeasCreateNewFragment()
        }
    }
}
