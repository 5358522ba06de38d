/*
 * Shows the details of one employee passed in the fragment arguments, with a button that offers a
 * call chooser. providePresenter builds the presenter from the argument; when created, the
 * presenter pushes the employee into updateView and sets whether the button is visible. A button
 * click goes to the presenter, which calls back openCallChooserDialog with the internal and mobile
 * numbers. Views are inflated under a fixed theme through onGetLayoutInflater.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.about_employee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.buttons.FloatingActionButton
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView
import com.teltenia.mcs.presentation_layer.dialog.CallChooserDialog
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Locale

class AboutEmployeeFragment : CollapsingTitleFragment(), AboutEmployeeView {

    /**
     * Created by Moxy through providePresenter, so it is built from the fragment arguments.
     */
    @InjectPresenter
    lateinit var presenter: AboutEmployeePresenter

    /**
     * Day and month only, in the device locale; for an English locale, 5 March prints as "05
     * March", with no year.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())

    /**
     * Needs an Employee stored under EMPLOYEE, as getScreen does; if the argument is missing, the
     * non-null cast throws.
     */
    @ProvidePresenter
    fun providePresenter(): AboutEmployeePresenter =
        AboutEmployeePresenter(arguments?.getSerializable(EMPLOYEE) as Employee)

    override fun getLayoutId(): Int? = R.layout.fragment_about_employee

    override fun getWindowBackgroundColor(): Int = requireContext().getNlmkBackgroundColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        setTitle(R.string.about_employee)

        // The click only reaches the presenter, which opens the call chooser dialog rather than
        // starting a call here.
        rootView.findViewById<FloatingActionButton>(R.id.skypeButton)
            .setOnClickListener { presenter.onSkypeButtonClicked() }
    }

    /**
     * Each missing field shows "-". The role line under the name is hidden for null or empty
     * positionName, but the position row shows "-" only for null, so an empty name leaves that row
     * blank.
     */
    override fun updateView(employee: Employee) {
        with(rootView) {
            App.photoManager.loadImage(
                LoadPhotoConfig(
                    url = employee.getFullImageUrl(),
                    size = R.dimen.itemEmployeeImageSize,
                    placeholder = R.drawable.nlmk_ic_person_32
                ),
                findViewById<CircleImageView>(R.id.avatar_image_view)
            )
            // The arrow is always hidden on this screen.
            findViewById<ImageView>(R.id.arrow_image_view).setVisibleOrGone(false)
            findViewById<TextView>(R.id.employee_name_text_view).text = employee.getFullName()
            findViewById<TextView>(R.id.employee_role_text_view).apply {
                setVisibleOrGone(!employee.positionName.isNullOrEmpty())
                text = employee.positionName
            }
            findViewById<MenuButtonView>(R.id.employeePositionButton)
                .setTextBottom(employee.positionName ?: "-")
            findViewById<MenuButtonView>(R.id.employeeCompanyButton)
                .setTextBottom(employee.companyName ?: "-")
            findViewById<MenuButtonView>(R.id.employeeChiefFullNameButton)
                .setTextBottom(employee.chiefHuman ?: "-")
            findViewById<MenuButtonView>(R.id.employeeWorkEmailButton)
                .setTextBottom(employee.email ?: "-")
            findViewById<MenuButtonView>(R.id.employeeWorPhone1)
                .setTextBottom(employee.phoneInternal ?: "-")
            findViewById<MenuButtonView>(R.id.employeeWorPhone2)
                .setTextBottom(employee.phoneMobile ?: "-")
            findViewById<MenuButtonView>(R.id.employeeBirthdayButton)
                .setTextBottom(employee.birthday?.let { dateFormat.format(it) } ?: "-")
        }
    }

    /**
     * The inflater is cloned with a theme wrapper, so every view this fragment inflates takes
     * R.style.Theme_Nlmk, whatever the host activity's theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    override fun setSkypeButtonVisible(isVisible: Boolean) {
        rootView.findViewById<FloatingActionButton>(R.id.skypeButton).setVisibleOrGone(isVisible)
    }

    override fun openSkypeScreen(phoneNubmer: String?) {
        IntentScreen.skypeCallIntent(phoneNubmer)
    }

    /**
     * Shown through childFragmentManager so the dialog is tied to this fragment's lifecycle.
     */
    override fun openCallChooserDialog(workNumber: String?, corporateNumber: String?) {
        CallChooserDialog
            .getNewInstance(workNumber, corporateNumber)
            .show(childFragmentManager, "call_chooser_dialog")
    }

    companion object {
        /**
         * Factory for Cicerone navigation; the employee goes into the bundle and is read back with
         * getSerializable in providePresenter.
         */
        fun getScreen(employee: Employee): FragmentScreen {
            return FragmentScreen { AboutEmployeeFragment().apply { arguments = bundleOf(EMPLOYEE to employee) } }
        }

        private const val EMPLOYEE = "employee"
    }
}
