/*
 * Builds the vacation menu screen and relays its taps to VacationMainPresenter. When the view is
 * created it sets up the toolbar, back icon, bottom menu and title, then gives each menu button
 * and the refresh icon a presenter handler. The presenter sends data back through three view
 * methods: the remaining days count, the relevance text and the refresh spinner state. getScreen
 * wraps creation of the fragment in a FragmentScreen so the Cicerone router can open it.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_main

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView

class VacationMainFragment : CollapsingTitleFragment(), VacationMainView {

    /**
     * Filled by the binder class below, which creates a VacationMainPresenter and assigns it here.
     * Because the field is lateinit, reading it before that binding throws.
     */
    @InjectPresenter
    lateinit var presenter: VacationMainPresenter

    override fun getLayoutId() = R.layout.fragment_vacation_main

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
        setTitle(R.string.vacation)

        // Each lookup result is used without a null check, so every id used here must exist in
        // fragment_vacation_main.
        rootView.findViewById<MenuButtonView>(R.id.vacation_schedule_Button)
            .setOnClickListener {
                presenter.onVacationScheduleButtonClicked()
            }
        rootView.findViewById<MenuButtonView>(R.id.calendar_button)
            .setOnClickListener {
                presenter.onCalendarButtonClicked()
            }
        rootView.findViewById<MenuButtonView>(R.id.my_requests_Button)
            .setOnClickListener {
                presenter.onMyRequestsButtonClicked()
            }
        rootView.findViewById<MenuButtonView>(R.id.employees_requests_Button)
            .setOnClickListener {
                presenter.onEmployeesRequestsButtonClicked()
            }
        rootView.findViewById<Button>(R.id.new_request_Button)
            .setOnClickListener {
                presenter.onNewRequestButtonClicked()
            }
        // Starts the remote refresh of the days count. The presenter ignores repeated taps while a
        // refresh is still running.
        rootView.findViewById<ImageView>(R.id.refresh_ImageView)
            .setOnClickListener {
                presenter.onUpdateDaysCountClicked()
            }
    }

    /**
     * getQuantityString both picks the plural form for count and fills count into it as the format
     * argument. The presenter first sends 0, so the screen shows the zero form until real data
     * arrives.
     */
    override fun updateAvailableVacationDaysCount(count: Int) {
        rootView.findViewById<TextView>(R.id.vacation_available_days_count_TextView)
            .text = resources.getQuantityString(R.plurals.days_with_value, count, count)
    }

    /**
     * Null means no update time is known. The presenter sends null before loading and whenever
     * dateUpdated is missing, which selects the "not relevant" text.
     */
    override fun updateActualDateText(formattedActualDate: String?) {
        rootView.findViewById<TextView>(R.id.description_TextView)
            .text =
            formattedActualDate?.let { getString(R.string.information_is_relevant_for, formattedActualDate) } ?:
                    getString(R.string.information_is_not_relevant)
    }

    /**
     * True starts a freshly loaded spin animation on the refresh icon, and false stops it with
     * clearAnimation.
     */
    override fun setIsDaysCountUpdateInProgress(inProgress: Boolean) {
        if (inProgress) {
            rootView.findViewById<ImageView>(R.id.refresh_ImageView)
                .startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.spin))
        } else {
            rootView.findViewById<ImageView>(R.id.refresh_ImageView)
                .clearAnimation()
        }
    }

    companion object {
        /**
         * Each createFragment call returns a new VacationMainFragment, and the supplied factory is
         * not used.
         */
        fun getScreen(): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return VacationMainFragment()
                }
            }
        }
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
