/*
 * Shows the form for editing an idea and sends each change to IdeaEditPresenter, while
 * updateIdeaView fills every field from an UpdateIdeaRequest. getScreen passes the idea to the
 * fragment as JSON in its arguments, and providePresenter parses it again when the presenter is
 * created, together with the callback. The text fields, buttons, currency spinner, collaborators
 * list and a child attach-files fragment each report their changes to the presenter, which in turn
 * sets enabled states and the save button's progress. The facility, workshop and plot buttons form
 * a chain: choosing a facility enables the workshop button, and choosing a workshop enables the
 * plot button.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_edit

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.binaryfork.spanny.Spanny
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.gson.Gson
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AttachFileType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.bank_idea.Idea
import com.teltenia.mcs.data_layer.request_body.idea.IdeaCollaborator
import com.teltenia.mcs.data_layer.request_body.idea.UpdateIdeaRequest
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.presentation_layer.adapter.IdeaCollaboratorsAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesConfig
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesFragment
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesListener
import com.teltenia.mcs.presentation_layer.view_holder.IdeaCollabaratorViewHolder
import kotlinx.android.synthetic.main.fragment_idea_edit.view.*

class IdeaEditFragment : CollapsingTitleFragment(), IdeaEditView {

    // Set only by getScreen, right after construction; providePresenter passes whatever value it
    // holds at that moment to the presenter.
    var callback: ((Idea) -> Unit)? = null


    override fun getLayoutId(): Int? {
        return R.layout.fragment_idea_edit
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    @InjectPresenter
    lateinit var presenter: IdeaEditPresenter

    // The presenter binder calls this when the MVP library needs a presenter; it rebuilds the Idea
    // from the JSON string that getScreen stored under IDEA.
    @ProvidePresenter
    fun providePresenter(): IdeaEditPresenter {
        val gson = Gson()
        return IdeaEditPresenter(
            gson.fromJson(
                arguments?.getString(IDEA),
                Idea::class.java
            ), callback = callback
        )
    }

    // Created together with the fragment rather than the view; initEmployeesAdapter attaches it to
    // the list and wires its row callbacks to the presenter.
    private val employeesAdapter = IdeaCollaboratorsAdapter()

    // Labels and the currency adapter are set up before listeners are attached. bindProgressButton
    // must run before setButtonProgressVisible calls showProgress or hideProgress on the save
    // button.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.close)
        setTitle(R.string.edit_idea)
        initSpanViews()
        initCurrencyAdapter()
        rootView.saveButton.setOnClickListener { presenter.onSaveButtonClicked() }
        rootView.edIdeaName.addTextListener { presenter.onIdeaNameChanged(it) }
        rootView.edLackOfCurrentSituation.addTextListener {
            presenter.onLackOfCurrentSituationChanged(
                it
            )
        }
        rootView.edSuggestionForImprovement.addTextListener {
            presenter.onSuggestionForImprovementChanged(it)
        }
        rootView.edExpectedResult.addTextListener { presenter.onExpectedResultChanged(it) }
        rootView.edComment.addTextListener { presenter.onCommentChanged(it) }
        rootView.addCollaboratorsButton.setOnClickListener { presenter.onAddCollaboratorsButtonClicked() }
        rootView.classificatorButton.setOnClickListener { presenter.onClassificatorButtonClicked() }
        rootView.facilityButton.setOnClickListener { presenter.onFacilityButtonCLicked() }
        rootView.workshopButton.setOnClickListener { presenter.onWorkshopButtonCLicked() }
        rootView.plotButton.setOnClickListener { presenter.onPlotButtonCLicked() }
        // Sends the checked state read at click time rather than a toggled copy, so the presenter
        // always receives what the button shows.
        rootView.isRationalizationProposalButton.setOnClickListener {
            presenter.onRationalChanged(
                rootView.isRationalizationProposalButton.isChecked
            )
        }
        initEmployeesAdapter()
        bindProgressButton(rootView.saveButton)
    }

    // Enabled states come from the request itself. For example, a facility that is set with a null
    // workshop leaves the workshop button enabled and the plot button disabled.
    override fun updateIdeaView(request: UpdateIdeaRequest) {
        val rootView = rootView
        rootView.edIdeaName.setText(request.name)
        rootView.edLackOfCurrentSituation.setText(request.problem)
        rootView.edSuggestionForImprovement.setText(request.solution)
        rootView.edExpectedResult.setText(request.result)
        rootView.edComment.setText(request.comment)
        // Currency id 1 is the first spinner item, any other id the second
        rootView.currencySpinner.setSelection(if (request.paymentCurrencyId == 1) 0 else 1)
        rootView.isRationalizationProposalButton.isChecked = request.rational
        setClassificator(request.classificator)
        setFacility(request.facility)
        setWorkshop(request.workshop)
        setPlot(request.plot)
        // Repeats what setFacility does for a non-null facility, and also disables the button when
        // the facility is null.
        setChoiceWorkshopButtonEnabled(request.facility != null)
        setChoicePlaceButtonEnabled(request.workshop != null)
        updateCollaborators(request.collaborators)
        updateAttachedFiles(request.attachedFiles)
    }

    // Each label for a required field gets a red star after its text. The legend line gets the
    // star in front instead, to explain what the star means.
    private fun initSpanViews() {
        rootView.ideaNameTextView.text = getSpannyText(R.string.ideas_name)
        rootView.ideasAuthorsTextView.text = getSpannyText(R.string.ideas_authors)
        rootView.classificatorTextView.text = getSpannyText(R.string.classificator)
        rootView.currencyTextView.text = getSpannyText(R.string.currency)
        rootView.lackOfCurrentSituationTextView.text = getSpannyText(R.string.lack_of_current_situation)
        rootView.suggestionForImprovementTextView.text =
            getSpannyText(R.string.suggestion_for_improvement)
        rootView.expectedResultTextView.text = getSpannyText(R.string.expected_result)
        rootView.requiredFieldTextView.text = getSpannyText(R.string.required_fields, false)
        rootView.facilityButton.findViewById<HtmlTextView>(R.id.mainText).text =
            getSpannyText(R.string.choice_facility)
        rootView.workshopButton.findViewById<HtmlTextView>(R.id.mainText).text =
            getSpannyText(R.string.choice_workshop)
    }

    // Spinner items come from the currency string array, and their order sets the currency ids
    // that are sent to the presenter.
    private fun initCurrencyAdapter() {
        val list: ArrayList<String> =
            ArrayList(listOf(*resources.getStringArray(R.array.currency_array)))
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireContext(), R.layout.item_currency_background, R.id.currency_text, list
        )
        val currencySpinner = rootView.currencySpinner
        currencySpinner.setAdapter(adapter)
        currencySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 reports currency id 1 and position 1 reports id 2, which matches the
                // reverse mapping in updateIdeaView.
                presenter.onCurrencyChange(position + 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    // Builds the label text with the star coloured red. For example, "Name" becomes "Name*", or
    // "*Name" when isStarAtTheEnd is false.
    private fun getSpannyText(resId: Int, isStarAtTheEnd: Boolean = true): Spanny {
        val span = ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.red)
        )
        return if (isStarAtTheEnd) {
            Spanny(getString(resId))
                .append(getString(R.string.required_field_star), span)
        } else {
            Spanny(getString(R.string.required_field_star), span)
                .append(getString(resId))
        }
    }

    companion object {

        /**
         * The idea travels as a JSON string in the arguments bundle, while the callback is
         * assigned directly to the new instance.
         */
        fun getScreen(idea: Idea, callback: (it: Idea) -> Unit): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return IdeaEditFragment().apply {
                        this.callback = callback
                        this.arguments = bundleOf(IDEA to Gson().toJson(idea))
                    }
                }
            }
        }

        private const val IDEA = "idea"
    }

    // Forwards each row's percent edits and deletions to the presenter. The list itself is
    // replaced only through updateCollaborators.
    private fun initEmployeesAdapter() {
        employeesAdapter.setListener(object : IdeaCollabaratorViewHolder.ViewHolderListener {
            override fun onPercentChanged(employee: IdeaCollaborator) {
                presenter.onEmployeeCollaborationPercentChanged(employee)
            }

            override fun onItemDelete(employee: IdeaCollaborator) {
                presenter.onRemoveEmployeeButtonClicked(employee)
            }
        })
        rootView.employeesRecyclerView.layoutManager = LinearLayoutManager(context)
        rootView.employeesRecyclerView.adapter = employeesAdapter
    }

    override fun setChoiceWorkshopButtonEnabled(isEnabled: Boolean) {
        rootView.workshopButton.setEnabled(isEnabled)
    }

    override fun setChoicePlaceButtonEnabled(isEnabled: Boolean) {
        rootView.plotButton.setEnabled(isEnabled)
    }

    // A null value shows the choice placeholder, with a star, in the button's main text. A
    // non-null value switches the button to a starred top label, shows the name below it and
    // removes the end drawable.
    override fun setClassificator(company: IdNameModel?) {
        if (company == null) {
            rootView.classificatorButton.findViewById<HtmlTextView>(R.id.mainText).text =
                getSpannyText(R.string.choice_classificator)
            return
        }
        rootView.classificatorButton.setTextBottom(company.name)
        rootView.classificatorButton.setTextTopSecondary(true)
        rootView.classificatorButton.setTextTop(getSpannyText(R.string.classificator))
        rootView.classificatorButton.setDrawableEnd(null)
    }

    // Besides showing the facility, a non-null value also enables the workshop button, because a
    // workshop can be chosen only within a facility.
    override fun setFacility(company: IdNameModel?) {
        if (company == null) {
            rootView.facilityButton.findViewById<HtmlTextView>(R.id.mainText).text =
                getSpannyText(R.string.choice_facility)
            return
        }
        rootView.facilityButton.setTextBottom(company.name)
        rootView.facilityButton.setTextTopSecondary(true)
        rootView.facilityButton.setTextTop(getSpannyText(R.string.facility))
        rootView.facilityButton.setDrawableEnd(null)
        rootView.workshopButton.setEnabled(true)
    }

    // A non-null workshop enables the plot button, which is the next step in the chain.
    override fun setWorkshop(company: IdNameModel?) {
        if (company == null) {
            rootView.workshopButton.findViewById<HtmlTextView>(R.id.mainText).text =
                getSpannyText(R.string.choice_workshop)
            return
        }
        rootView.workshopButton.setTextBottom(company.name)
        rootView.workshopButton.setTextTopSecondary(true)
        rootView.workshopButton.setTextTop(getSpannyText(R.string.workshop))
        rootView.workshopButton.setDrawableEnd(null)
        rootView.plotButton.setEnabled(true)
    }

    // Unlike the other selectors, the plot placeholder and the plot top label have no red star.
    override fun setPlot(company: IdNameModel?) {
        if (company == null) {
            rootView.plotButton.findViewById<HtmlTextView>(R.id.mainText).setText(R.string.choice_plot)
            return
        }
        rootView.plotButton.setTextBottom(company.name)
        rootView.plotButton.setTextTopSecondary(true)
        rootView.plotButton.setTextTop(getString(R.string.plot))
        rootView.plotButton.setDrawableEnd(null)
    }

    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        rootView.saveButton.setEnabled(isEnabled)
    }

    // The button is disabled while the spinner shows, so it cannot be pressed twice. Hiding the
    // progress puts the save label back.
    override fun setButtonProgressVisible(isVisible: Boolean) {
        rootView.saveButton.setEnabled(!isVisible)
        if (isVisible) {
            rootView.saveButton.showProgress { progressColorRes = R.color.colorPrimary }
        } else {
            rootView.saveButton.hideProgress(R.string.save)
        }
    }

    override fun updateCollaborators(collaborators: List<IdeaCollaborator>) {
        employeesAdapter.setData(collaborators)
    }

    // Each call builds a new child fragment from the given files, allowing at most 5 attachments
    // and images only. The child reports every change in the file list back to the presenter.
    override fun updateAttachedFiles(files: List<MediaFile>) {
        val fragment = AttachFilesFragment.getFragment(
            files = files,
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
        // Replaces whatever the container holds, so repeated calls from updateIdeaView keep one
        // attach-files fragment instead of stacking several.
        childFragmentManager.beginTransaction().replace(R.id.attachFilesContainer, fragment)
            .commit()
    }
}
