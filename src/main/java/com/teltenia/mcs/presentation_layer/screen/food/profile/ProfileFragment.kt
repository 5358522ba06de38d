/*
 * This is the food-profile screen, the passive view half of an MVP pair with ProfilePresenter.
 * onViewCreated routes user taps and swipe refresh to the presenter, and the presenter answers
 * through the ProfileView overrides, such as showProfileData, the report year and month setters,
 * dialogs and highlights. Benefit and contact rows are inflated at runtime into three container
 * layouts; setIsRefreshing(true) removes all but the first child of each, so a refresh must
 * precede a new showProfileData or rows pile up. The presenter reads ProfileFragmentNavData from
 * the arguments, which getScreen puts there when it creates the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.food.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodBenefitModel
import com.teltenia.mcs.data_layer.model.food.FoodContactModel
import com.teltenia.mcs.data_layer.model.food.FoodProfileModel
import com.teltenia.mcs.databinding.FragmentFoodProfileBinding
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.setOnFocusableCheckedChangeListener
import com.teltenia.mcs.presentation_layer.base.food_bottom_cart_fragment.BottomCartFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView
import com.teltenia.mcs.presentation_layer.dialog.MessageInputDialog
import com.teltenia.mcs.presentation_layer.dialog.MessageInputRedesignDialog
import com.teltenia.mcs.presentation_layer.dialog.PhoneInputRedesignDialog
import com.teltenia.mcs.presentation_layer.dialog.RedesignAlertDialog
import com.teltenia.mcs.presentation_layer.dialog.RedesignConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.SingleChoiceVBDialog
import com.teltenia.mcs.presentation_layer.routing.IntentScreen

/**
 * Экран со сведениями о профиле пользователя
 */
class ProfileFragment : BottomCartFragment<FragmentFoodProfileBinding>(), ProfileView {

    /**
     * The generated binder assigns this through providePresenter; reading it before binding throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    /**
     * Задаёт цвет системному фону текущего фрагмента
     */
    override fun getWindowBackgroundColor() = R.color.bgLightColor

    @ProvidePresenter
    fun providePresenter(): ProfilePresenter {
        // Only getScreen puts the NAV_DATA argument, so a fragment created any other way fails
        // here with IllegalArgumentException from requireNotNull.
        val navData = requireNotNull(arguments?.getParcelable<ProfileFragmentNavData>(NAV_DATA))
        return ProfilePresenter(navData)
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFoodProfileBinding = FragmentFoodProfileBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The span's onClick reads the presenter field when clicked, not when built, so building
        // it before the listeners are set is harmless.
        val profileHelpSpannable = prepareHelpSpannable()

        initToolbar()
        initToolbarBackButton(R.drawable.back_black)

        contentBinding.run {
            helpText.setText(profileHelpSpannable, TextView.BufferType.SPANNABLE)
            helpText.movementMethod = LinkMovementMethod.getInstance() // Чтобы клики срабатывали

            benefitsLink.setOnClickListener { presenter.onBenefitsLinkClicked() }
            receiveRequestButton.setOnFocusableCheckedChangeListener {
                presenter.onReceiveRequestButtonClicked(it)
            }
            chooseYear.setOnClickListener { presenter.onChooseYearClicked() }
            chooseMonth.setOnClickListener { presenter.onChooseMonthClicked() }
            requestReport.setOnClickListener { presenter.onRequestReportClicked() }
            phoneNumber.setOnClickListener { presenter.onEditPhoneClicked() }
            email.setOnClickListener { presenter.onEditEmailClicked() }
            // A bound callable reference captures the presenter instance held at this moment,
            // while the lambdas above read the field again on every click.
            swipeRefresh.setOnRefreshListener(presenter::onSwipeRefresh)

            foodBottomDrawer.basketButton.setOnClickListener { presenter.onBasketBtnClicked() }
            foodBottomDrawer.historyButton.setOnClickListener { presenter.onHistoryBtnClicked() }
        }
    }

    /**
     * Задаёт количество продуктов в корзине на нижнем баре
     */
    override fun setCartNumber(cartsQuantity: Int) {
        with(contentBinding.foodBottomDrawer.basketButton) {
            // With cartsQuantity 0 the button is hidden; with 3 it is shown and its text is
            // formatted with 3. The text is set in both cases.
            visibility = if (cartsQuantity > 0) View.VISIBLE else View.GONE
            text = getString(R.string.cart_with_number, cartsQuantity)
        }
    }

    /**
     * Управляет показом процесбара на нижнем баре
     */
    override fun setBottomProgressVisibility(isVisible: Boolean) = contentBinding.foodBottomDrawer.run {
        // The progress bar and the button row are never visible together: true shows only the bar,
        // false shows only the buttons.
        bottomProgressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        bottomButtonsLayout.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Срабатывает при возобновлении работы фрагмента корзины.
     */
    override fun onCartFragmentResume() {
        presenter.onResume()
    }

    /**
     * Показывает данные профиля пользователя
     */
    override fun showProfileData(profile: FoodProfileModel) {
        // None of these calls clears its container first; they only append rows, relying on
        // setIsRefreshing(true) having removed the previous ones.
        setPersonalInfo(profile)
        setBenefits(profile.availableBenefits)
        setTechnicalSupportInfo(profile.technicalSupportContactInfo)
        setQualityAndServiceInfo(profile.qualityAndServiceContactInfo)
    }

    /**
     * Копирует текст в буфер обмена и, если версия системы ниже 33, показывает сообщение о копировании.
     */
    override fun copyText(text: String?) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The same text is used as the clip label and as the clip content.
        val clip = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)
        // From API 33 onward Android shows its own clipboard confirmation, so the app message
        // appears only on older versions.
        if (Build.VERSION.SDK_INT < ANDROID_13_API)
            showMessage(getString(R.string.copied))
    }

    /**
     * Совершает пользовательский звонок
     */
    override fun makeCall(phoneNumber: String?) {
        // A null number is ignored: no intent is started and nothing is shown.
        phoneNumber?.let {
            startActivity(IntentScreen.callIntent(it))
        }
    }

    /**
     * Показывает алерт
     */
    override fun showAlert(alertText: String?) {
        // The callback is empty, so closing the alert triggers nothing further.
        RedesignAlertDialog(
            context = requireContext(),
            callback = {},
            description = alertText
        ).show()
    }

    /**
     * Переключает состояние (чек/анчек) кнопки "Получать заявки"
     */
    override fun switchReceiveRequestButton() {
        // Flips whatever state the switch has now, for example checked becomes unchecked; two
        // calls restore the original state.
        with(contentBinding.receiveRequestButton) { isChecked = !isChecked }
    }

    /**
     * Показывает список годов, доступный для получения отчёта, в специальном диалоге
     */
    override fun showChooseReportYearDialog(years: List<String>) {
        SingleChoiceVBDialog(
            context = requireContext(),
            values = years,
            titleRes = R.string.choose_year,
            clickItem = { presenter.onYearChosen(years[it]) }
        ).show()
    }

    /**
     * Задаёт выбранный год для отчёта
     */
    override fun setReportYear(year: String) {
        contentBinding.chooseYear.text = year
        // Besides the text, the colour is switched to the dark base text colour.
        contentBinding.chooseYear.setTextColor(requireContext().getCompatColor(R.color.redesignBaseTextDarkColor))
    }

    /**
     * Показывает список месяцев, доступный для получения отчёта, в специальном диалоге
     */
    override fun showChooseReportMonthDialog(months: List<String>) {
        SingleChoiceVBDialog(
            context = requireContext(),
            values = months,
            titleRes = R.string.food_profile_choose_month,
            clickItem = { presenter.onMonthChosen(months[it], it) }
        ).show()
    }

    /**
     * Задаёт выбранный месяц для отчёта
     */
    override fun setReportMonth(month: String) {
        contentBinding.chooseMonth.text = month
        contentBinding.chooseMonth.setTextColor(requireContext().getCompatColor(R.color.redesignBaseTextDarkColor))
    }

    /**
     * Управляет состоянием кнопки продолжения получения отчёта
     */
    override fun setRequestReportButtonEnabled(isEnabled: Boolean) {
        contentBinding.requestReport.isEnabled = isEnabled
    }

    /**
     * Показывает диалог смены телефона
     */
    override fun showEditPhoneDialog(userPhone: String?) {
        // The field is prefilled with the current phone (it may be null), and the dialog's result
        // goes straight to presenter.editPhone.
        PhoneInputRedesignDialog(
            context = requireContext(),
            config = MessageInputDialog.Config(
                title = getString(R.string.change_phone),
                editTextHint = getString(R.string.phone_number),
                editTextEntry = userPhone,
                buttonText = getString(R.string.change),
                minLength = PHONE_MIN_LENGTH,
                isLargeInputField = false
            ),
            callback = {
                presenter.editPhone(it)
            }
        ).show()
    }

    /**
     * Задаёт новый телефон
     */
    override fun setPhone(phone: String) {
        contentBinding.phoneNumber.textBottom = phone
    }

    /**
     * Shows a confirmation dialog with the given title; on confirmation it runs the callback that
     * the presenter supplied.
     */
    override fun showEditConfirmationDialog(title: String, callback: () -> Unit) {
        // The callback is wrapped in a lambda so that the presenter's function runs only when the
        // dialog invokes it.
        RedesignConfirmationDialog(requireContext(), title) { callback() }.show()
    }

    /**
     * Показывает диалог смены email
     */
    override fun showEditEmailDialog(userEmail: String?) {
        MessageInputRedesignDialog(
            context = requireContext(),
            config = MessageInputDialog.Config(
                title = getString(R.string.change_email_address),
                editTextHint = getString(R.string.email),
                editTextEntry = userEmail,
                buttonText = getString(R.string.change),
                minLength = EMAIL_MIN_LENGTH,
                isLargeInputField = false
            ),
            callback = {
                presenter.editEmail(it)
            }
        ).show()
    }

    /**
     * Задаёт новый email
     */
    override fun setEmail(email: String) {
        contentBinding.email.textBottom = email
    }

    /**
     * Управляет состоянием "свайп для обновления"
     */
    override fun setIsRefreshing(isRefreshing: Boolean) = contentBinding.run {
        // Only the true case clears the three dynamic containers; false just stops the spinner and
        // leaves the rows already shown in place.
        swipeRefresh.isRefreshing = isRefreshing
        if (isRefreshing) {
            cleanGeneratedViews(benefitsLayout)
            cleanGeneratedViews(technicalSupportLayout)
            cleanGeneratedViews(qualityAndServiceLayout)
        }
    }

    /**
     * Выделяет телефон в шапке профиля
     */
    override fun highlightPhone(highlight: Boolean) {
        if (highlight) {
            // post defers the scroll until after pending layout work, so phoneNumber.bottom holds
            // a laid-out position when it is read.
            contentBinding.swipeRefresh.post { contentBinding.swipeRefresh.scrollTo(0, contentBinding.phoneNumber.bottom) }
        }
        // Called for both values, so passing false also removes a highlight set earlier.
        contentBinding.phoneNumber.highlightDivider(highlight)
    }

    /**
     * Выделяет email в шапке профиля
     */
    override fun highlightEmail(highlight: Boolean) {
        if (highlight) {
            contentBinding.swipeRefresh.post { contentBinding.swipeRefresh.scrollTo(0, contentBinding.email.bottom) }
        }
        contentBinding.email.highlightDivider(highlight)
    }

    /**
     * Задаёт персональную информацию пользователя
     */
    private fun setPersonalInfo(profile: FoodProfileModel) = contentBinding.run {
        personnelNumber.setText(profile.personnelNumber.checkFieldForNull())
        division.setText(profile.divisionName.checkFieldForNull())
        phoneNumber.textBottom = profile.phone.checkFieldForNull()
        email.textBottom = profile.email.checkFieldForNull()
        // A null flag from the profile leaves the switch unchecked.
        receiveRequestButton.isChecked = profile.receiveMonthlyReports ?: false
    }

    /**
     * Показывает блок с баланам
     */
    private fun setBenefits(benefits: List<FoodBenefitModel>) {
        // An empty list hides the whole benefits block, its title included, and the loop then adds
        // nothing.
        contentBinding.benefitsLayout.visibility = if (benefits.isNotEmpty()) View.VISIBLE else View.GONE
        benefits.forEach {
            inflateBenefit(it)
            // Separators go only between items: three benefits give benefit, separator, benefit,
            // separator, benefit, with none after the last.
            if (benefits.indexOf(it) < benefits.size - 1) {
                inflateSeparator()
            }
        }
    }

    /**
     * Генерирует блок с данными льготы
     */
    private fun inflateBenefit(benefit: FoodBenefitModel) {
        // attachToRoot is false, so the parent supplies layout params but the view is added
        // explicitly at the end of this method.
        val benefitView: LinearLayout =
            layoutInflater.inflate(R.layout.item_benefit_food_profile, contentBinding.benefitsLayout, false) as LinearLayout
        benefitView.findViewById<TextView>(R.id.title).apply {
            text = context.getString(R.string.benefit_title, benefit.name)
            setOnClickListener { presenter.onBenefitClicked(benefit.description) }
        }
        // quantitative == true selects the pieces format; false or null both select the roubles
        // format.
        benefitView.findViewById<TextView>(R.id.today).text =
            if (benefit.quantitative == true) getString(R.string.remainder_today_pcs, benefit.balanceDay)
            else getString(R.string.remainder_today_rub, benefit.balanceDay)
        // The monthly row is filled and shown only when special is true; otherwise it keeps the
        // visibility set in the item layout.
        if (benefit.special == true) {
            benefitView.findViewById<TextView>(R.id.month).apply {
                text = getString(R.string.remainder_month_rub, benefit.balanceMonth)
                visibility = View.VISIBLE
            }
        }

        contentBinding.benefitsLayout.addView(benefitView)
    }

    /**
     * Генерирует разделитель блоков с балами
     */
    private fun inflateSeparator() {
        val separatorView =
            layoutInflater.inflate(R.layout.item_separator_food_profile, contentBinding.benefitsLayout, false)
        contentBinding.benefitsLayout.addView(separatorView)
    }

    /**
     * Показывает блок с данными технической поддержки
     */
    private fun setTechnicalSupportInfo(contacts: List<FoodContactModel>) {
        // An empty list leaves the block's visibility unchanged rather than hiding it, unlike
        // setBenefits.
        if (contacts.isNotEmpty()) {
            contentBinding.technicalSupportLayout.visibility = View.VISIBLE
            contacts.forEach { inflateContact(it, contentBinding.technicalSupportLayout) }
        }
    }

    /**
     * Показывает блок с данными контактов качества и сервиса
     */
    private fun setQualityAndServiceInfo(contacts: List<FoodContactModel>) {
        if (contacts.isNotEmpty()) {
            contentBinding.qualityAndServiceLayout.visibility = View.VISIBLE
            // The same row builder is used for both contact blocks; only the target layout
            // differs.
            contacts.forEach { inflateContact(it, contentBinding.qualityAndServiceLayout) }
        }
    }

    /**
     * Генерирует контакт
     */
    private fun inflateContact(contact: FoodContactModel, layout: LinearLayout) {
        val contactView =
            layoutInflater.inflate(R.layout.item_food_profile_contact, layout, false) as RedesignMenuButtonView
        contactView.textTop = contact.name
        contactView.textBottom = contact.value

        // Only PHONE rows start a call; every other type, EMAIL included, becomes a
        // copy-to-clipboard row.
        when (contact.type) {
            FoodContactModel.Type.PHONE -> preparePhoneView(contactView, contact)
            else -> prepareCopiableView(contactView, contact)
        }
        layout.addView(contactView)
    }

    /**
     * Настраивает отображение контакта типа телефон
     */
    private fun preparePhoneView(view: RedesignMenuButtonView, contact: FoodContactModel) {
        view.setOnClickListener { presenter.onPhoneCallClicked(contact.value) }
        view.setBottomDrawable(
            endDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_phone)
        )
    }

    /**
     * Настраивает отображение текстового контакта с возможностью копирования в буфер обмена
     */
    private fun prepareCopiableView(view: RedesignMenuButtonView, contact: FoodContactModel) {
        // This handler is used for every non-phone contact type, not only e-mail addresses.
        view.setOnClickListener { presenter.onEmailCopyClicked(contact.value) }
        view.setBottomDrawable(
            endDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_copy)
        )
        // Only EMAIL contacts get blue text; other copiable types keep the default colour.
        if (contact.type == FoodContactModel.Type.EMAIL)
            view.setBottomTextColor(requireContext().getCompatColor(R.color.colorTextBlue))
    }

    /**
     * Готовит спаннабл для хэлперстринга
     */
    private fun prepareHelpSpannable() = SpannableStringBuilder(getString(R.string.help_text)).apply {
        // The span covers characters 41 up to 50 (end exclusive) of help_text, so the string must
        // be at least 50 characters long; otherwise setSpan throws IndexOutOfBoundsException.
        setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The colour is resolved through requireContext on every draw, so the text must be
                // drawn only while the fragment is attached.
                ds.color = requireContext().getCompatColor(R.color.colorTextBlue)
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                presenter.onHelpLinkClicked()
            }
        }, HELP_SPANNABLE_START, HELP_SPANNABLE_END, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Очищает все динамически созданные вью (кроме заголовка)
     */
    private fun cleanGeneratedViews(layout: LinearLayout) {
        // Index 0, the block title, is kept: with 5 children, the 4 from position 1 onward are
        // removed; with only the title present, none are.
        layout.removeViews(1, layout.childCount - 1)
    }

    /**
     * Объект для навигации с передачей данных во фрагмент
     */
    companion object {
        /**
         * The Bundle key shared by getScreen, which writes the nav data, and providePresenter,
         * which reads it.
         */
        private const val NAV_DATA = "nav_data_profile"
        private const val PHONE_MIN_LENGTH = 22
        private const val EMAIL_MIN_LENGTH = 6
        private const val HELP_SPANNABLE_START = 41
        private const val HELP_SPANNABLE_END = 50
        private const val ANDROID_13_API = 33

        /**
         * Each createFragment call builds a new fragment carrying navData in its arguments, which
         * providePresenter requires.
         */
        fun getScreen(navData: ProfileFragmentNavData) =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    ProfileFragment().apply {
                        arguments = bundleOf(NAV_DATA to navData)
                    }
            }
    }
}
