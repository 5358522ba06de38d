/*
 * Drives a Moxy MVP form that creates a new environmental-control act or edits an existing one.
 * The fragment forwards clicks and text changes to CreateEditActPresenter, and renders whatever
 * the presenter sends back through the CreateEditActView setters, dialogs and progress states. The
 * mode depends on whether an ActModel is present: the creation screen leaves it null, and the
 * edition screen sets it before providePresenter hands it to the presenter. The date formatters
 * and the location helper are built in onViewCreated, so setters that use them do nothing useful
 * before that. The text setters write only when the field's current value differs, so a value the
 * presenter echoes back after a text change is not written again.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.create_edit

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentAreaModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.data_layer.model.environmental_control.status.ActStatus
import com.teltenia.mcs.extension.appendAsterisk
import com.teltenia.mcs.extension.argument
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MiddleRadiusMenuButtonView
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledAutoCompleteTextView
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledButtonView
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledEditTextView
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.DateAndTimePickerDialog
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.PickerDialog
import com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.EnvControlLocationSelectionUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateEditActFragment : CollapsingTitleFragment(), CreateEditActView {
    companion object {
        /**
         * Both companion screens share this key, so create and edit are the same screen key to the
         * navigator.
         */
        private const val SCREEN_KEY = "nlmk.env_control.create_edit_screen"
        /**
         * Autocomplete threshold: for example, suggestions from setupViolationAdapter start once
         * three characters are typed.
         */
        private const val MIN_SYMBOL_FOR_SEARCH_TEXT = 3

        fun getCreationScreen(): FragmentScreen = object : FragmentScreen {
            override val screenKey: String = SCREEN_KEY

            override fun createFragment(factory: FragmentFactory) = CreateEditActFragment()
        }

        /**
         * The act is assigned before the fragment is returned, so it is already in place when
         * providePresenter builds the presenter.
         */
        fun getEditionScreen(act: ActModel): FragmentScreen = object : FragmentScreen {
            override val screenKey: String = SCREEN_KEY

            override fun createFragment(factory: FragmentFactory) =
                    CreateEditActFragment().apply { actModel = act }
        }
    }

    @InjectPresenter
    lateinit var presenter: CreateEditActPresenter

    /**
     * Read through the argument() delegate. It is null on the creation screen and set on the
     * edition screen, and setSendButtonProgressVisibility checks it.
     */
    private var actModel: ActModel? by argument()

    /**
     * Both formatters stay null until onViewCreated builds them from string-resource patterns, and
     * the default locale.
     */
    private var dateFormatterWithTime: SimpleDateFormat? = null
    private var dateFormatter: SimpleDateFormat? = null

    /**
     * Created in onViewCreated. Until then, setDepartment, setArea and setLocations are skipped
     * through the safe call.
     */
    private var locationSelectionUtil: EnvControlLocationSelectionUtil? = null

    /**
     * The presenter binder calls this to create the presenter, passing the act so the presenter
     * can pick edit or create mode.
     */
    @ProvidePresenter
    fun providePresenter() = CreateEditActPresenter(actModel)

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun getLayoutId(): Int? = R.layout.fragment_environment_control_act_create_edit

    override fun getErrorLayoutId(): Int = R.layout.inc_error_base

    /**
     * Wires every input to its presenter callback, then builds the helpers the setters depend on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)

        dateFormatterWithTime = SimpleDateFormat(getString(R.string.full_date_time_pattern), Locale.getDefault())
        dateFormatter = SimpleDateFormat(getString(R.string.date_day_month_year_pattern), Locale.getDefault())

        rootView.apply {
            // Registers the send button with the progress-button library. The showProgress and
            // hideProgress calls on it later rely on this registration.
            this@CreateEditActFragment.bindProgressButton(findViewById<Button>(R.id.sendRequestButton))
            findViewById<TitledButtonView>(R.id.dateButton).setOnClickListener {
                presenter.onDateButtonClick()
            }
            findViewById<TitledButtonView>(R.id.deadlineButton).setOnClickListener {
                presenter.onDeadlineButtonClick()
            }
            findViewById<TitledButtonView>(R.id.violationTypeButton).setOnClickListener {
                presenter.onViolationTypeButtonClick()
            }
            findViewById<TitledAutoCompleteTextView>(R.id.violationTextEditText).apply {
                onTextChanged {
                    presenter.onViolationTextChanged(it)
                }
            }
            findViewById<TitledButtonView>(R.id.violationsCountButton).setOnClickListener {
                presenter.onViolationsCountButtonClick()
            }
            findViewById<Button>(R.id.sendRequestButton).setOnClickListener {
                presenter.onSendButtonClick()
            }
            findViewById<Button>(R.id.saveDraftButton).setOnClickListener {
                presenter.onSaveDraftButtonClick()
            }
            findViewById<TitledEditTextView>(R.id.reasonEditText).apply {
                onTextChanged {
                    presenter.onReasonChanged(it)
                }
            }
            findViewById<TitledAutoCompleteTextView>(R.id.injunctionEditText).apply {
                onTextChanged {
                    presenter.onInjunctionChanged(it)
                }
            }
            findViewById<MiddleRadiusMenuButtonView>(R.id.departmentButton).setOnClickListener {
                presenter.onDepartmentButtonClick()
            }
            findViewById<MiddleRadiusMenuButtonView>(R.id.areaButton).setOnClickListener {
                presenter.onAreaButtonClick()
            }
            findViewById<TitledEditTextView>(R.id.representativeEditText).apply {
                onTextChanged {
                    presenter.onRepresentativeChanged(it)
                }
            }

            // The same department and area buttons whose clicks go to the presenter also go to
            // this helper, which only receives the results through the setters below.
            locationSelectionUtil = EnvControlLocationSelectionUtil(
                findViewById<MiddleRadiusMenuButtonView>(R.id.departmentButton),
                findViewById<MiddleRadiusMenuButtonView>(R.id.areaButton)
            )

            // Runs after all listeners are set, on every view creation.
            setRequiredFields()
        }
    }

    /**
     * Edit mode shows the reason field only for ON_APPROVAL acts and the draft button only for
     * DRAFT acts. For example, a DRAFT act hides the reason field and offers the draft button.
     */
    override fun setEditionState(act: ActModel) {
        rootView.apply {
            setTitle(R.string.environmental_control_edit_act)
            findViewById<Button>(R.id.sendRequestButton).setText(R.string.environmental_control_send_to)
            findViewById<TitledEditTextView>(R.id.reasonEditText).isVisible = act.statusType == ActStatus.ON_APPROVAL
            findViewById<Button>(R.id.saveDraftButton).isVisible = act.statusType == ActStatus.DRAFT
        }
    }

    /**
     * Create mode always hides the reason field, offers the draft button, and pre-fills the
     * injunction field with a starting pattern from resources.
     */
    override fun setCreationState() {
        rootView.apply {
            setTitle(R.string.environmental_control_create_act)
            findViewById<Button>(R.id.sendRequestButton).setText(R.string.environmental_control_send_to)
            findViewById<TitledEditTextView>(R.id.reasonEditText).isVisible = false
            findViewById<Button>(R.id.saveDraftButton).isVisible = true
            findViewById<TitledAutoCompleteTextView>(R.id.injunctionEditText).setAutocompleteText(
                R.string.environmental_control_injunction_field_start_pattern
            )
        }
    }

    /**
     * Disabling the button while progress shows blocks a second send. On hide, the button is
     * re-enabled and hideProgress puts the send label back.
     */
    override fun setSendButtonProgressVisibility(isVisible: Boolean) {
        rootView.apply {
            if (isVisible) {
                findViewById<Button>(R.id.sendRequestButton).isEnabled = false
                findViewById<Button>(R.id.sendRequestButton).showProgress {
                    progressColorRes = R.color.colorPrimary
                }
            } else {
                findViewById<Button>(R.id.sendRequestButton).isEnabled = true
                if (actModel != null) {
                    findViewById<Button>(R.id.sendRequestButton).hideProgress(R.string.environmental_control_send_to)
                } else {
                    findViewById<Button>(R.id.sendRequestButton).hideProgress(R.string.environmental_control_send_to)
                }
            }
        }
    }

    /**
     * Mirrors the send button logic. On hide, the label returns to the save-draft text.
     */
    override fun setDraftButtonProgressVisibility(isVisible: Boolean) {
        rootView.apply {
            if (isVisible) {
                findViewById<Button>(R.id.saveDraftButton).isEnabled = false
                findViewById<Button>(R.id.saveDraftButton).showProgress {
                    progressColorRes = R.color.colorPrimary
                }
            } else {
                findViewById<Button>(R.id.saveDraftButton).isEnabled = true
                findViewById<Button>(R.id.saveDraftButton).hideProgress(R.string.save_draft)
            }
        }
    }

    /**
     * Swaps the before-photos container and its spinner, so exactly one of the two is visible.
     */
    override fun setBeforePhotosProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<FrameLayout>(R.id.beforePhotosContainer).isVisible = !isVisible
        rootView.findViewById<ProgressBar>(R.id.beforePhotosProgressBar).isVisible = isVisible
    }

    /**
     * Passes the possibly-null fragment context. The chosen value reaches the presenter only
     * through onSelect.
     */
    override fun showDateAndTimePicker(title: String, selectedDate: Long?, onSelect: (Long) -> Unit) {
        DateAndTimePickerDialog(
            context,
            DateAndTimePickerDialog.DialogConfig(title, selectedDate),
            onSelect
        ).show()
    }

    override fun showDatePicker(title: String, selectedDate: Long?, onSelect: (Long) -> Unit) {
        DatePickerDialog(
            context,
            DatePickerDialog.DialogConfig(title, selectedDate = selectedDate),
            onSelect
        ).show()
    }

    /**
     * Shows the given quantity strings in a picker under a fixed resource title. The picker
     * returns an Int to onSelect.
     */
    override fun showSelectQuantityDialog(quantity: List<String>, onSelect: (Int) -> Unit) {
        PickerDialog(
            context,
            PickerDialog.DialogConfig(R.string.environmental_control_select_violations_quantity, quantity),
            onSelect
        ).show()
    }

    /**
     * requireContext throws if the fragment is detached, unlike the picker dialogs, which pass the
     * nullable context.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    /**
     * The title and button texts are string resource ids resolved here. buttonColor is passed
     * through unresolved.
     */
    override fun showConfirmationDialog(
        title: Int,
        buttonText: Int,
        cancelButtonText: Int,
        buttonColor: Int,
        callback: () -> Unit
    ) {
        ConfirmationDialog(
            requireContext(),
            getString(title),
            getString(buttonText),
            getString(cancelButtonText),
            buttonColor,
            callback
        ).show()
    }

    /**
     * Always reports the press as handled, so the presenter alone decides whether the screen
     * closes.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun setSendButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<Button>(R.id.sendRequestButton).isEnabled = isEnabled
    }

    override fun setDraftButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<Button>(R.id.saveDraftButton).isEnabled = isEnabled
    }

    /**
     * A null date, or a formatter not yet built, gives null button text.
     */
    override fun setDate(date: Date?) {
        rootView.findViewById<TitledButtonView>(R.id.dateButton).setButtonText(date?.let { dateFormatterWithTime?.format(it) })
    }

    /**
     * Uses the date-only pattern, unlike setDate, which includes the time.
     */
    override fun setDeadline(date: Date?) {
        rootView.findViewById<TitledButtonView>(R.id.deadlineButton).setButtonText(date?.let { dateFormatter?.format(it) })
    }

    override fun setViolationType(type: String?) {
        rootView.findViewById<TitledButtonView>(R.id.violationTypeButton).setButtonText(type)
    }

    /**
     * Compares the field's text with the incoming value. For example, field "abc" and reason "abc"
     * skips the write. A null reason never equals the field's string, so it is always written.
     */
    override fun setReason(reason: String?) {
        rootView.apply {
            if (findViewById<TitledEditTextView>(R.id.reasonEditText).getEditTextValue().toString() != reason) {
                findViewById<TitledEditTextView>(R.id.reasonEditText).setEditTextValue(reason)
            }
        }
    }

    override fun setViolationCount(count: String?) {
        rootView.findViewById<TitledButtonView>(R.id.violationsCountButton).setButtonText(count)
    }

    /**
     * Same guard as setReason, using the autocomplete field's text getter.
     */
    override fun setViolationText(text: String?) {
        rootView.apply {
            if (findViewById<TitledAutoCompleteTextView>(R.id.violationTextEditText).getAutocompleteText() != text) {
                findViewById<TitledAutoCompleteTextView>(R.id.violationTextEditText).setAutocompleteText(text)
            }
        }
    }

    override fun setInjunction(injunction: String?) {
        rootView.apply {
            if (findViewById<TitledAutoCompleteTextView>(R.id.injunctionEditText).getAutocompleteText() != injunction) {
                findViewById<TitledAutoCompleteTextView>(R.id.injunctionEditText).setAutocompleteText(injunction)
            }
        }
    }

    /**
     * Uses the child fragment manager, so the attachment fragment follows this fragment's
     * lifecycle. Calling it again replaces the previous one in the container.
     */
    override fun initAttachFilesFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.attachFilesFragment, fragment)
            .commit()
    }

    /**
     * The department is non-null, while the area may be null. Both are handled by the location
     * helper.
     */
    override fun setDepartment(department: DepartmentModel) {
        locationSelectionUtil?.onDepartmentSelected(department)
    }

    override fun setArea(area: DepartmentAreaModel?) {
        locationSelectionUtil?.onAreaSelected(area)
    }

    /**
     * Passes only names to the helper, for when full models are not available.
     */
    override fun setLocations(departmentName: String?, areaName: String?) {
        locationSelectionUtil?.fillLocations(departmentName, areaName)
    }

    override fun setRepresentative(representative: String?) {
        rootView.apply {
            if (findViewById<TitledEditTextView>(R.id.representativeEditText).getEditTextValue().toString() != representative) {
                findViewById<TitledEditTextView>(R.id.representativeEditText).setEditTextValue(representative)
            }
        }
    }

    /**
     * view!! throws if called before the view exists or after it is destroyed.
     */
    override fun setupViolationAdapter(violations: List<String>) {
        view!!.findViewById<TitledAutoCompleteTextView>(R.id.violationTextEditText).apply {
            threshold = MIN_SYMBOL_FOR_SEARCH_TEXT
            setAdapter(violations)
        }
    }

    /**
     * Same setup as the violation adapter, with the same three-character threshold.
     */
    override fun setupInjunctionAdapter(injunctions: List<String>) {
        view!!.findViewById<TitledAutoCompleteTextView>(R.id.injunctionEditText).apply {
            threshold = MIN_SYMBOL_FOR_SEARCH_TEXT
            setAdapter(injunctions)
        }
    }

    /**
     * Marks the required inputs. The department is marked through its title TextView, and the area
     * has no mark.
     */
    private fun setRequiredFields() {
        rootView.apply {
            findViewById<TitledButtonView>(R.id.dateButton).appendAsterisk()
            findViewById<TitledButtonView>(R.id.deadlineButton).appendAsterisk()
            findViewById<TitledButtonView>(R.id.violationTypeButton).appendAsterisk()
            findViewById<TitledAutoCompleteTextView>(R.id.violationTextEditText).appendAsterisk()
            findViewById<TitledButtonView>(R.id.violationsCountButton).appendAsterisk()
            findViewById<TitledAutoCompleteTextView>(R.id.injunctionEditText).appendAsterisk()
            findViewById<TextView>(R.id.departmentTitle).appendAsterisk()
        }
    }
}
