/*
 * Builds the screen for creating or editing an environmental-control discrepancy and relays every
 * user action to CreateEditDiscrepancyPresenter, which calls back through the view interface to
 * update the UI. onViewCreated wires the listeners, the date formatter and the department helper,
 * so view callbacks that use these should arrive only after it has run. Text setters compare the
 * field with the new value before writing, so a value the presenter echoes back does not rewrite
 * what the user just typed. The companion object supplies navigation screens: one without a model
 * for creation and one that carries a DiscrepancyModel for editing.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.create_edit

import android.Manifest.permission
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.appendAsterisk
import com.teltenia.mcs.extension.argument
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MiddleRadiusMenuButtonView
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.DateAndTimePickerDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.EnvControlDepartmentSelectionUtil
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.fragment_environment_control_discrepancy_edit_create.view.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateEditDiscrepancyFragment: CollapsingTitleFragment(), CreateEditDiscrepancyView {
  override fun getWindowBackgroundColor(): Int
    = R.color.bgLightColor
  /**
   * Assigned only by getEditionScreen; creationScreen never sets it, so the presenter receives the
   * model only in the edit flow.
   */
  private var discrepancyModel by argument<DiscrepancyModel>()

  /**
   * Built in onViewCreated with the device default locale; before that, setDetectionDate shows no
   * text because of the safe call.
   */
  private var dateFormatter: SimpleDateFormat? = null
  /**
   * Created in onViewCreated; until then, setDepartment and setLocations do nothing because of the
   * safe calls.
   */
  private var locationSelectionUtil: EnvControlDepartmentSelectionUtil? = null

  @InjectPresenter
  lateinit var presenter: CreateEditDiscrepancyPresenter

  @ProvidePresenter
  fun providePresenter(): CreateEditDiscrepancyPresenter {
    // Called through the presenter binder, so the presenter is built with the model as it stands
    // when the binder asks for it.
    return CreateEditDiscrepancyPresenter(discrepancyModel)
  }

  override fun getLayoutId(): Int? {
    return R.layout.fragment_environment_control_discrepancy_edit_create
  }

  override fun getErrorLayoutId(): Int? {
    return R.layout.inc_error_base
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initToolbar()
    initToolbarBackButton(R.drawable.back)

    val datePattern = getString(R.string.full_date_time_pattern)
    this.dateFormatter = SimpleDateFormat(datePattern, Locale.getDefault())

    // Binding must happen before any showProgress or hideProgress call on these buttons in the
    // progress setters below.
    bindProgressButton(rootView.discrepancyCreateButton)
    bindProgressButton(rootView.discrepancySaveDraftButton)

    rootView.discrepancyWarningDateButton.setOnClickListener { presenter.onDetectionDateButtonClick() }
    rootView.discrepancyWarningTypeButton.setOnClickListener{ presenter.onWarningTypeClick() }
    // Each edit is forwarded to the presenter; the matching setters below skip writes when the
    // text is already equal, so this listener is not re-triggered with the same value.
    rootView.discrepancyWarningCustomCommentEditText.onTextChanged { presenter.onCustomCommentChange(it) }
    rootView.discrepancyWarningCommentProposalEditText.onTextChanged { presenter.onWarningCommentChange(it) }
    rootView.discrepancyDepartmentButton.setOnClickListener { presenter.onDepartmentButtonClick() }
    // A checked switch starts coordinate handling in the presenter and an unchecked switch stops
    // it; the presenter may ask for the location permission through requestLocationPermission.
    rootView.discrepancyCoordinatesSwitch.setOnCheckedChangeListener { _, checked ->
      when (checked) {
        true -> presenter.onCoordinatesSwitchOn()
        false -> presenter.onCoordinatesSwitchOff()
      }
    }
    rootView.anonymousSwitch.setOnCheckedChangeListener { _, checked -> presenter.onAnonymousSwitchChanged(checked) }
    rootView.discrepancyPhoneEditText.onTextChanged { presenter.onPhoneChange(it) }

    rootView.discrepancyCreateButton.setOnClickListener { presenter.onCreateDiscrepancyBtnClick() }
    rootView.discrepancySaveDraftButton.setOnClickListener { presenter.onSaveDraftBtnClick() }
    // Wraps the department button so that department selection and location filling both go
    // through this helper.
    locationSelectionUtil = EnvControlDepartmentSelectionUtil(rootView.discrepancyDepartmentButton)

    // Runs last, after all the views above are wired.
    setRequiredFields()
  }

  /**
   * The edit and create states differ only in the title; both label the main button "send".
   */
  override fun setEditionState(item: DiscrepancyModel) {
    setTitle(R.string.environmental_control_discrepancy_edit)
    rootView.discrepancyCreateButton.setText(R.string.send)
  }

  override fun setCreationState() {
    setTitle(R.string.environmental_control_discrepancy_create)
    rootView.discrepancyCreateButton.setText(R.string.send)
  }

  override fun setSendButtonEnabled(isEnabled: Boolean) {
    rootView.discrepancyCreateButton.isEnabled = isEnabled
  }

  override fun setDraftButtonEnabled(isEnabled: Boolean) {
    requireView().discrepancySaveDraftButton.isEnabled = isEnabled
  }

  /**
   * The button is disabled while its spinner shows and re-enabled when the spinner is hidden, with
   * its "send" label put back in place of the spinner.
   */
  override fun setSendButtonProgressVisibility(isVisible: Boolean) {
    if (isVisible) {
      rootView.discrepancyCreateButton.isEnabled = false
      rootView.discrepancyCreateButton.showProgress {
        progressColorRes = R.color.colorPrimary
      }
    } else {
      rootView.discrepancyCreateButton.isEnabled = true
      if (arguments?.containsKey(DISCREPANCY_EXTRA) == true) {
        rootView.discrepancyCreateButton.hideProgress(R.string.send)
      } else {
        rootView.discrepancyCreateButton.hideProgress(R.string.send)
      }
    }
  }

  /**
   * Mirrors the send button: disabled while busy, then re-enabled with the "save draft" label
   * restored.
   */
  override fun setDraftButtonProgressVisibility(isVisible: Boolean) {
    if (isVisible) {
      rootView.discrepancySaveDraftButton.isEnabled = false
      rootView.discrepancySaveDraftButton.showProgress {
        progressColorRes = R.color.colorPrimary
      }
    } else {
      rootView.discrepancySaveDraftButton.isEnabled = true
      rootView.discrepancySaveDraftButton.hideProgress(R.string.save_draft)
    }
  }

  override fun setDetectionDate(date: Date?) {
    // A null date clears the button text; otherwise the date is formatted with the localized full
    // date-time pattern.
    rootView.discrepancyWarningDateButton.setButtonText(date?.let { dateFormatter?.format(date) })
  }

  override fun setWarningType(type: String?) {
    rootView.discrepancyWarningTypeButton.setButtonText(type)
  }

  override fun setWarningComment(comment: String?) {
    // Writes only when the text differs, so the presenter echoing a typed comment leaves the
    // cursor and the text untouched.
    if (rootView.discrepancyWarningCommentProposalEditText.getEditTextValue().toString() != comment) {
      rootView.discrepancyWarningCommentProposalEditText.setEditTextValue(comment)
    }
  }

  override fun setPhone(phone: String?) {
    if (rootView.discrepancyPhoneEditText.getAutocompleteText() != phone) {
      rootView.discrepancyPhoneEditText.setAutocompleteText(phone)
    }
  }

  override fun onAnonymousChange(isChecked: Boolean) {
    rootView.personLayout.setVisibleOrGone(!isChecked)
    // setChecked notifies the listener set in onViewCreated only when the state actually changes,
    // so echoing the current value does not call the presenter again.
    rootView.anonymousSwitch.setChecked(isChecked)
  }

  override fun setBeforePhotosProgressVisibility(isVisible: Boolean) {
    // The photo container and its progress bar are shown one at a time: while loading, only the
    // spinner is visible.
    rootView.discrepancyPhotosContainer.setVisibility(if (isVisible) View.GONE else View.VISIBLE)
    rootView.discrepancyPhotosProgressBar.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
  }

  override fun setApplicant(user: User) {
    with(App.photoManager) {
      loadImage(
        config = LoadPhotoConfig(
          url = user.getFullImageUrl(),
          size = R.dimen.applicantImageSize,
          placeholder = R.drawable.profile_placeholder
        ),
        imageView = rootView.findViewById<CircleImageView>(R.id.applicantImageView)
      )
    }

    // checkFieldForNull is applied to the name, position and personnel number before they are
    // shown.
    rootView.findViewById<TextView>(R.id.applicantNameTextView).text = user.getFullName().checkFieldForNull()
    rootView.findViewById<MiddleRadiusMenuButtonView>(R.id.applicantPositionButton).setTextBottom(user.positionName.checkFieldForNull())
    rootView.findViewById<MiddleRadiusMenuButtonView>(R.id.applicantNumberButton).setText(user.personnelNumber.checkFieldForNull())
  }

  /**
   * The value the user picks is passed straight to onSelect; the fragment keeps no state for it.
   */
  override fun showDateAndTimePicker(title: String, selectedDate: Long?, onSelect: (Long) -> Unit) {
    DateAndTimePickerDialog(
      context = context,
      config = DateAndTimePickerDialog.DialogConfig(title, selectedDate),
      callback = onSelect
    ).show()
  }

  override fun showConfirmationDialog(
    title: Int,
    buttonText: Int,
    cancelButtonText: Int,
    buttonColor: Int,
    callback: () -> Unit
  ) {
    // Title and button labels arrive as string resource ids and are resolved here; buttonColor is
    // passed on unchanged.
    ConfirmationDialog(
      context = requireContext(),
      title = getString(title),
      buttonText = getString(buttonText),
      cancelButtonText = getString(cancelButtonText),
      buttonColor = buttonColor,
      callback = callback
    ).show()
  }

  override fun showInfoDialog(title: String?, message: String?, status: InfoDialog.Status) {
    InfoDialog(
      context = requireContext(),
      status = status,
      title = title,
      message = message
    ).show()
  }

  /**
   * replace swaps out any attachment fragment already in the photo container, so calling this
   * again does not stack fragments.
   */
  override fun initAttachFilesFragment(fragment: Fragment) {
    childFragmentManager.beginTransaction()
      .replace(R.id.discrepancyPhotosContainer, fragment)
      .commit()
  }

  override fun onBackPressed(): Boolean {
    // The presenter decides whether the back press is consumed.
    return presenter.onBackPressed()
  }

  override fun setProgressVisibility(isVisible: Boolean) {
    rootView.findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(isVisible)
  }

  override fun onCustomWarningType(isCustom: Boolean) {
    rootView.discrepancyWarningCustomCommentEditText.setVisibleOrGone(isCustom)
  }

  override fun setCustomComment(customComment: String?) {
    if (rootView.discrepancyWarningCustomCommentEditText.getEditTextValue().toString() != customComment) {
      rootView.rootView.discrepancyWarningCustomCommentEditText.setEditTextValue(customComment)
    }
  }

  override fun clearCustomCommentField() {
    // Called with no argument, so the field is reset to the setter's default value.
    rootView.discrepancyWarningCustomCommentEditText.setEditTextValue()
  }

  override fun setDepartment(department: DepartmentModel){
    locationSelectionUtil?.onDepartmentSelected(department)
  }

  override fun setLocations(departmentName: String?) {
    locationSelectionUtil?.fillLocations(departmentName)
  }

  /**
   * Shows an explanation first; the system permission prompt is launched only from the dialog's
   * callback.
   */
  override fun requestLocationPermission() {
    InfoDialog(
      context = requireContext(),
      status = InfoDialog.Status.INFO,
      message = getString(R.string.environmental_control_location_permission_info),
      callback = {
        requestLocationPermission.launch(permission.ACCESS_FINE_LOCATION)
      }
    )
      .show()
  }

  override fun showOrRemoveCoordinatesSwitch(value: Boolean) {
    rootView.discrepancyCoordinatesSwitch.setVisibleOrGone(value)
    rootView.discrepancyTerritorialBindingTitle.setVisibleOrGone(value)
  }

  override fun setCoordinatesSwitchProgressBarVisibility(isVisible: Boolean) {
    // The spinner and the switch take turns: while coordinates are loading, the switch is hidden.
    rootView.discrepancyCoordinatesSwitchProgressBar.setVisibleOrGone(isVisible)
    rootView.discrepancyCoordinatesSwitch.setVisibleOrGone(!isVisible)
  }

  override fun setupPhoneNumberAdapter(numbers: List<String>) {
    // Suggestions appear only after the user has typed MIN_SYMBOL_FOR_SEARCH_TEXT (3) characters.
    requireView().discrepancyPhoneEditText.threshold = MIN_SYMBOL_FOR_SEARCH_TEXT
    requireView().discrepancyPhoneEditText.setAdapter(numbers)
  }

  /**
   * Registered as a property initializer, so registration happens while the fragment is being
   * constructed, before it starts. When the permission is denied, nothing further happens.
   */
  private val requestLocationPermission =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
      if (isGranted) {
        presenter.startLocationListening()
      }
    }

  /**
   * Appends an asterisk to the date, photo, territorial binding and comment labels to mark them as
   * required.
   */
  private fun setRequiredFields() {
    rootView.discrepancyWarningDateButton.appendAsterisk()
    rootView.discrepancyPhoto.appendAsterisk()
    rootView.discrepancyTerritorialBindingTitle.appendAsterisk()
    rootView.discrepancyWarningCommentProposalEditText.appendAsterisk()
  }

  companion object {
    /**
     * Checked in setSendButtonProgressVisibility to tell whether the fragment was given arguments
     * under this key.
     */
    private const val DISCREPANCY_EXTRA = "discrepancyExtra"
    private const val MIN_SYMBOL_FOR_SEARCH_TEXT = 3
    private const val DISCREPANCY_SCREEN_KEY = "create_edit_discrepancy_screen_key"

    val screenKey: String get() = DISCREPANCY_SCREEN_KEY
    /**
     * Each read returns a new screen whose fragment has no model, which is the creation flow.
     */
    val creationScreen: FragmentScreen
      get() = object : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
          CreateEditDiscrepancyFragment()
      }

    fun getEditionScreen(discrepancy: DiscrepancyModel): FragmentScreen {
      return object : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): CreateEditDiscrepancyFragment =
          CreateEditDiscrepancyFragment().apply { this.discrepancyModel = discrepancy }
      }
    }
  }

}
