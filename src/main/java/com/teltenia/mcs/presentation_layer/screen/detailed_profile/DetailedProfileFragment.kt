/*
 * Shows one employee's profile and passes user actions to DetailedProfilePresenter. getScreen puts
 * the employee into the fragment arguments, and providePresenter reads it back so the presenter is
 * created with it. The presenter then drives the screen through the DetailedProfileView methods,
 * such as showProfileInfo, setBreadCrumbs and setDepartmentManager. Clicks, scroll offsets and
 * menu selections go back to the presenter, which in turn asks this fragment to copy text, dial a
 * number or open the contacts insert screen. The error binding and the breadcrumb adapter exist
 * only between view creation and onDestroyView.
 */
package com.teltenia.mcs.presentation_layer.screen.detailed_profile

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.PhoneType
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.employees_search.PhoneSearchModel
import com.teltenia.mcs.databinding.FragmentProfileDetailedBinding
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.getCompatDrawable
import com.teltenia.mcs.extension.setTitleVisibility
import com.teltenia.mcs.extension.showVioletTooltipWithoutEdge
import com.teltenia.mcs.presentation_layer.adapter.ProfileBreadCrumbsAdapter
import com.teltenia.mcs.presentation_layer.base.vb.LiftableTitleVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import kotlin.math.roundToInt

class DetailedProfileFragment : LiftableTitleVBFragment<FragmentProfileDetailedBinding>(),
	DetailedProfileView {

	companion object {
		private const val EMPLOYEE_EXTRA = "detailed_profile.employee_extra"
		private const val TITLE_ANIMATION_DURATION = 300L

		/**
		 * The employee travels as a Serializable in the arguments Bundle, so providePresenter can
		 * read it back after the fragment is recreated.
		 */
		fun getScreen(employee: EmployeeSearchModel): FragmentScreen = object : FragmentScreen {
			override fun createFragment(factory: FragmentFactory) = DetailedProfileFragment().apply {
				arguments = Bundle().apply {
					putSerializable(EMPLOYEE_EXTRA, employee)
				}
			}
		}
	}

	@InjectPresenter
	lateinit var presenter: DetailedProfilePresenter

	/**
	 * Set in createErrorView and cleared in onDestroyView. Reading errorBinding outside that
	 * window throws IllegalStateException from checkNotNull.
	 */
	private var _errorBinding: IncErrorBaseBinding? = null
	private val errorBinding: IncErrorBaseBinding
		get() = checkNotNull(_errorBinding)

	/**
	 * Resolved on first use, which needs an attached context. NONE skips locking, which holds as
	 * long as only the main thread reads it.
	 */
	private val titleColor by lazy(LazyThreadSafetyMode.NONE) {
		requireContext().getCompatColor(R.color.redesignBaseTextDarkColor)
	}

	/**
	 * Created in onViewCreated and cleared in onDestroyView. Reading breadCrumbsAdapter outside
	 * that window throws IllegalArgumentException from requireNotNull.
	 */
	private var _breadCrumbsAdapter: ProfileBreadCrumbsAdapter? = null
	private val breadCrumbsAdapter: ProfileBreadCrumbsAdapter
		get() = requireNotNull(_breadCrumbsAdapter)

	@ProvidePresenter
	fun providePresenter(): DetailedProfilePresenter {
		// TODO: Боремся с SERIALIZABLE FOCKING GARBAGE
		val arguments = requireArguments()
		// From API 33 the typed getSerializable overload is used. Older releases use the untyped
		// call with a safe cast, so a value of another type becomes null.
		val employee = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments.getSerializable(
				EMPLOYEE_EXTRA,
				EmployeeSearchModel::class.java
			)
		} else {
			@Suppress("DEPRECATION")
			arguments.getSerializable(EMPLOYEE_EXTRA) as? EmployeeSearchModel
		}

		// A missing or unreadable argument still yields a presenter, built with a default
		// EmployeeSearchModel instead of failing.
		return DetailedProfilePresenter(employee ?: EmployeeSearchModel())
	}

	override fun createErrorView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		isAttach: Boolean
	): View {
		_errorBinding = IncErrorBaseBinding.inflate(inflater, container, isAttach)
		return errorBinding.root
	}

	override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileDetailedBinding =
		FragmentProfileDetailedBinding::inflate

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initToolbar()
		initToolbarBackButton(R.drawable.back_black)
		initMenu(R.menu.add_contact_menu)
		initBottomMenuVisibility(false)
		setErrorVisibility(false)

		setTitle(R.string.profile)

		initLiftOnScrollTargetView(R.id.nestedScrollView)
		// The adapter must exist before it is attached to the RecyclerView below, because the
		// breadCrumbsAdapter getter throws while the field is null.
		_breadCrumbsAdapter = ProfileBreadCrumbsAdapter()

		// Only the vertical offset is forwarded, and the presenter uses it to decide when the
		// toolbar title should appear.
		contentBinding.root.setOnScrollChangeListener(
			NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
				presenter.onScroll(scrollY)
			}
		)

		contentBinding.breadCrumbsRecyclerView.layoutManager = LinearLayoutManager(context)
		contentBinding.breadCrumbsRecyclerView.adapter = breadCrumbsAdapter

		contentBinding.showDepartmentStructureButton.setOnClickListener {
			presenter.onShowDepartmentStructureButtonClick()
		}

		contentBinding.manager.setOnClickListener {
			presenter.onDepartmentManagerClick()
		}

		contentBinding.company.setOnClickListener {
			presenter.onCompanyButtonClick()
		}

		// The icon is tinted deep blue while the tooltip is up. The trailing callback passed to
		// the tooltip tints it back to buttonGray.
		contentBinding.awardsInfoIcon.setOnClickListener { view ->
			contentBinding.awardsInfoIcon.setColorFilter(view.resources.getColor(R.color.deep_blue, null))
			showVioletTooltipWithoutEdge(
				contentBinding.awardsInfoIcon,
				null,
				R.string.awards_description,
			) {
				contentBinding.awardsInfoIcon.setColorFilter(view.resources.getColor(R.color.buttonGray, null))
			}
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.addToContactsItem) {
			requestPermissionLauncher.launch(Manifest.permission.WRITE_CONTACTS)
		}

		return true
	}

	override fun onDestroyView() {
		// Both references are dropped before super so nothing holds on to the destroyed view
		// hierarchy.
		_errorBinding = null
		_breadCrumbsAdapter = null
		super.onDestroyView()
	}

	override fun clipText(text: String?) {
		// If the clipboard service cannot be obtained, the null-safe call leaves the clipboard
		// unchanged.
		val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
		val clip = ClipData.newPlainText(getString(R.string.email_label), text)
		clipboard?.setPrimaryClip(clip)
	}

	override fun makeCall(phoneNumber: String?) {
		startActivity(IntentScreen.callIntent(phoneNumber))
	}

	override fun addToContacts(
		name: String,
		contactData: ArrayList<ContentValues>,
	) {
		// Opens the system contact editor pre-filled with the name and the ContentValues rows. The
		// user still confirms the save there.
		val intent = Intent(Intent.ACTION_INSERT)
		intent.type = ContactsContract.RawContacts.CONTENT_TYPE
		intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
		intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, contactData)

		startActivity(intent)
	}

	override fun setTitleVisibility(isVisible: Boolean, skipAnimation: Boolean) {
		// With skipAnimation, or while the presenter is replaying state to this view, the duration
		// is 0 so the title snaps into place. Otherwise it animates for 300 ms.
		val animDuration = if (presenter.isInRestoreState(this) || skipAnimation) 0L else TITLE_ANIMATION_DURATION

		toolbar?.setTitleVisibility(
			isVisible = isVisible,
			color = titleColor,
			animDuration = animDuration
		)
	}

	override fun showProfileInfo(employee: EmployeeSearchModel) {
		contentBinding.profileName.text = presenter.getFullName(employee)

		// With no photo URL nothing is loaded, and the image view keeps whatever it already shows.
		if (employee.photo != null) {
			App.photoManager.loadImage(
				config = LoadPhotoConfig(
					url = employee.photo!!,
					size = R.dimen.detailed_profile,
					placeholder = R.drawable.profile_placeholder
				),
				imageView = contentBinding.profilePicture
			)
		}

		// A blank email gets the plain text colour and no end icon, and no click listener is set,
		// so tapping it does nothing.
		if (employee.email.isNullOrBlank()) {
			contentBinding.email.apply {
				setBottomTextColor(requireContext().getCompatColor(R.color.fontBlackEnable))
				setBottomDrawable(endDrawable = null)
			}
		} else {
			contentBinding.email.setOnClickListener {
				presenter.onEmailButtonClick()
			}
		}
		contentBinding.email.textBottom = employee.email.checkFieldForNull()
		contentBinding.position.textBottom = employee.positionName.checkFieldForNull()

		// Null phones give an empty list. Each phone is paired with its "type:" label, so phones
		// that share a type label are all kept in their original order.
		val officePhones = employee.phones?.filterByType(PhoneType.OFFICE)?.mapToUiPhones() ?: listOf()
		val corporatePhones = employee.phones?.filterByType(PhoneType.CORPORATE)?.mapToUiPhones() ?: listOf()

		if (officePhones.isEmpty()) {
			contentBinding.emptyOfficePhones.visibility = View.VISIBLE
		} else {
			// Each pair becomes a new button appended to the office container. Tapping it sends
			// the bare number, without the label, to the presenter.
			officePhones.forEach { (phoneType, phone) ->
				createPhoneView().apply {
					textTop = phoneType
					textBottom = phone
					setOnClickListener {
						presenter.onPhoneButtonClick(phone)
					}
					contentBinding.officePhones.addView(this)
				}
			}
		}

		if (corporatePhones.isEmpty()) {
			contentBinding.emptyCorporatePhones.visibility = View.VISIBLE

		} else {
			// Same layout as the office phones, but appended to the corporate container.
			corporatePhones.forEach { (phoneType, phone) ->
				createPhoneView().apply {
					textTop = phoneType
					textBottom = phone
					setOnClickListener {
						presenter.onPhoneButtonClick(phone)
					}
					contentBinding.corporatePhones.addView(this)
				}
			}
		}

		// The company row is tappable and shows an arrow only when a name is present. Otherwise it
		// is disabled and shows the empty-field text.
		if (!employee.companyName.isNullOrBlank()) {
			setCompanyButtonEnabled(true)
			contentBinding.company.textBottom = employee.companyName
		} else {
			setCompanyButtonEnabled(false)
			contentBinding.company.textBottom = getString(R.string.empty_field)
		}

		// A null or blank department name shows the empty-field text instead.
		contentBinding.department.textBottom = (
			if (employee.departmentName.isNullOrBlank()) {
				getString(R.string.empty_field)
			} else {
				employee.departmentName
			}
		)
	}

	override fun setError(error: String) {
		errorBinding.errorTextView.text = error
	}

	override fun setBreadCrumbsVisibility(isVisible: Boolean) {
		// The arrow shows the current state: up while the breadcrumb list is expanded, down while
		// it is hidden.
		contentBinding.breadCrumbsRecyclerView.visibility = if (isVisible) {
			View.VISIBLE
		} else {
			View.GONE
		}

		val arrowDrawableRes = if (isVisible) {
			R.drawable.arrow_top_gray
		} else {
			R.drawable.arrow_bottom_gray
		}

		contentBinding.department.setBottomDrawable(
			endDrawable = requireContext().getCompatDrawable(arrowDrawableRes)
		)
	}

	override fun setBreadCrumbs(breadcrumbs: List<String>?) {
		// With no breadcrumbs the row loses its arrow and gets no click listener, and the adapter
		// keeps its previous data.
		if (breadcrumbs.isNullOrEmpty()) {
			contentBinding.department.setBottomDrawable(endDrawable = null)
		} else {
			breadCrumbsAdapter.setData(breadcrumbs)

			contentBinding.department.setOnClickListener {
				presenter.onDepartmentButtonClick()
			}
		}
	}

	override fun setShowDepartmentButtonEnabled(isEnabled: Boolean) {
		contentBinding.showDepartmentStructureButton.isEnableButton = isEnabled
	}

	private fun setCompanyButtonEnabled(isEnabled: Boolean) {
		contentBinding.company.isEnabled = isEnabled
		contentBinding.company.setBottomDrawable(
			endDrawable = if (isEnabled) getArrowRightSmallDrawable() else null
		)
	}

	/**
	 * A null manager disables the row, removes its arrow and shows the empty-field text. Otherwise
	 * the row shows the manager's full name, built by the presenter.
	 */
	override fun setDepartmentManager(employee: EmployeeSearchModel?) {
		contentBinding.manager.isEnabled = employee != null
		contentBinding.manager.setBottomDrawable(
			endDrawable = if (employee != null) {
				getArrowRightSmallDrawable()
			} else {
				null
			}
		)
		if (employee == null) {
			contentBinding.manager.textBottom = getString(R.string.empty_field)
		}
		employee?.let {
			contentBinding.manager.textBottom = presenter.getFullName(it)
		}
	}

	/**
	 * Registered as a property initializer, which runs while the fragment is constructed. That
	 * satisfies the AndroidX rule that launchers be registered before the fragment is created.
	 */
	private val requestPermissionLauncher = registerForActivityResult(
		ActivityResultContracts.RequestPermission()
	) { isGranted: Boolean ->
		if (isGranted) {
			// The presenter builds the contact data only once the permission is granted. A denial
			// only shows an informational dialog.
			presenter.addProfileToContacts()
		} else {
			InfoDialog(
				context = requireContext(),
				status = InfoDialog.Status.INFO,
				title = getString(R.string.workplaces_booking_qr_request_info_title),
				message = getString(R.string.add_contact_permission_request_denied_message)
			).show()
		}
	}

	private fun createPhoneView(): RedesignMenuButtonView {
		val context = requireContext()
		val view = RedesignMenuButtonView(context)
		view.apply {
			// Full width with a small top margin, so stacked phone buttons do not touch each
			// other.
			layoutParams = LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			).apply {
				setMargins(
					0,
					view.resources.getDimension(R.dimen.paddingSM).roundToInt(),
					0,
					0
				)
			}

			isVisibleDivider = false

			val paddingX = view.resources.getDimension(R.dimen.paddingLG).roundToInt()
			val paddingY = view.resources.getDimension(R.dimen.paddingXS).roundToInt()
			val defaultFontTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

			setTopTextTypeface(defaultFontTypeface)
			setTopTextColor(context.getCompatColor(R.color.fontBlackEnable))
			setTopTextSize(view.resources.getDimension(R.dimen.txtSizeLG))
			setBottomTextColor(context.getCompatColor(R.color.fontBlackEnable))
			setBottomTextSize(view.resources.getDimension(R.dimen.txtSizeXX))
			setBottomDrawable(
				endDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_phone)
			)
			setPadding(paddingX, paddingY, paddingX, paddingY)
		}

		return view
	}

	/**
	 * Phones without a type id are dropped. The rest are kept only when PhoneType.getTypeById maps
	 * their id to the requested type.
	 */
	private fun List<PhoneSearchModel>.filterByType(type: PhoneType) = filter {
		val phoneTypeId = it.phoneTypeId
		phoneTypeId != null && PhoneType.getTypeById(phoneTypeId) == type
	}

	/**
	 * Each phone becomes a label and number pair. For example, phoneType "Mobile" and number "123"
	 * give ("Mobile:", "123").
	 */
	private fun List<PhoneSearchModel>.mapToUiPhones() = map {
		"${it.phoneType}:" to "${it.phoneNumber}"
	}

	@ColorRes
	override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

	/**
	 * Returns null if the drawable cannot be resolved. setBottomDrawable then receives null, as in
	 * the disabled rows.
	 */
	private fun getArrowRightSmallDrawable() =
		ContextCompat.getDrawable(requireContext(), R.drawable.arrow_right_small)
}
