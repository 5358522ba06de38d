/*
 * Shows a screen with two employee lists, a picked list and a main list, over a date range, plus a
 * title, previous and next buttons, a progress bar and an error panel, all driven by a presenter.
 * getScreen packs the config into the fragment's arguments and providePresenter reads it back to
 * build the presenter, so the screen has to be created through getScreen. Each list update
 * replaces that list's adapter. Both adapters share one ScrollManager, and clicks from either list
 * reach the same presenter method.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_table

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.VacationScheduleEmployeesAdapter
import com.teltenia.mcs.presentation_layer.base.LargeTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.synced_scroll_view.ScrollManager
import com.teltenia.mcs.presentation_layer.view_holder.VacationScheduleEmployeeViewHolder

class VacationScheduleTableFragment : LargeTitleFragment(), VacationScheduleTableView {

    companion object {

        /**
         * Bundle key used both by getScreen, which writes the config, and by providePresenter,
         * which reads it, so the two must agree.
         */
        const val CONFIG = "config"

        /**
         * The fragment is created only when the router calls createFragment, and each call uses
         * the same config captured here.
         */
        fun getScreen(config: VacationScheduleTableConfig): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    val fragment = VacationScheduleTableFragment()
                    val bundle = Bundle()
                    // Stored as Serializable, which is why VacationScheduleTableConfig implements
                    // Serializable.
                    bundle.putSerializable(CONFIG, config)

                    fragment.arguments = bundle
                    return fragment
                }
            }
    }

    /**
     * Assigned by the presenter binder; reading it before that throws, because it is lateinit.
     */
    @InjectPresenter
    lateinit var presenter: VacationScheduleTablePresenter

    /**
     * Null until the presenter first sends the main list, then replaced on every update.
     */
    private var employeesAdapter: VacationScheduleEmployeesAdapter? = null
    private var pickedEmployeesAdapter: VacationScheduleEmployeesAdapter? = null


    /**
     * One instance passed to both adapters, so rows of the picked list and the main list work with
     * the same ScrollManager.
     */
    private val scrollManager = ScrollManager()

    @ProvidePresenter
    fun providePresenter(): VacationScheduleTablePresenter {
        // The cast throws when arguments are missing or hold no config, so this only works for
        // fragments built by getScreen.
        val config = arguments?.getSerializable(CONFIG) as VacationScheduleTableConfig
        return VacationScheduleTablePresenter(config)
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_vacation_schedule_table
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The buttons only forward to the presenter, and this fragment keeps no period state of
        // its own.
        rootView.findViewById<ImageButton>(R.id.prevButton).setOnClickListener {
            presenter.onPrevButtonClicked()
        }
        rootView.findViewById<ImageButton>(R.id.nextButton).setOnClickListener {
            presenter.onNextButtonClicked()
        }
    }

    override fun updateTitle(title: String?) {
        rootView.findViewById<TextView>(R.id.titleTextView).text = title
    }

    override fun updatePickedWorkersList(
        list: List<Employee>,
        startDate: Long,
        endDate: Long
    ) {
        // A new adapter is built on each call because the date range goes only to the constructor,
        // and setData takes just the list.
        pickedEmployeesAdapter = VacationScheduleEmployeesAdapter(startDate, endDate, scrollManager)
        rootView.findViewById<RecyclerView>(R.id.pickedEmployeesRecyclerView).adapter = pickedEmployeesAdapter
        rootView.findViewById<RecyclerView>(R.id.pickedEmployeesRecyclerView).layoutManager = LinearLayoutManager(context)
        // Hidden when the list is empty; for example, with no picked employees only the main list
        // stays on screen.
        rootView.findViewById<RecyclerView>(R.id.pickedEmployeesRecyclerView).setVisibleOrGone(list.isNotEmpty())
        // Clicks from this list and from the main list reach the same presenter method, which
        // receives only the employee.
        pickedEmployeesAdapter?.setListener(object : VacationScheduleEmployeeViewHolder.ViewHolderListener {
            override fun onEmployeeClicked(employee: Employee) {
                this@VacationScheduleTableFragment.presenter.onEmployeeClicked(
                    employee
                )
            }
        })
        pickedEmployeesAdapter?.setData(list)
    }

    override fun updateWorkersList(
        list: List<Employee>,
        startDate: Long,
        endDate: Long
    ) {
        // Same rebuild steps as for the picked list, applied to the main RecyclerView and its
        // adapter field.
        employeesAdapter = VacationScheduleEmployeesAdapter(startDate, endDate,scrollManager)
        rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView).adapter = employeesAdapter
        rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView).layoutManager = LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView).setVisibleOrGone(list.isNotEmpty())
        employeesAdapter?.setListener(object : VacationScheduleEmployeeViewHolder.ViewHolderListener {
            override fun onEmployeeClicked(employee: Employee) {
                this@VacationScheduleTableFragment.presenter.onEmployeeClicked(
                    employee
                )
            }
        })
        employeesAdapter?.setData(list)
    }

    /**
     * Sets the container and the progress bar to opposite states, so only one is shown: true shows
     * the spinner and hides both lists.
     */
    override fun setListsProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<LinearLayout>(R.id.listsContainer).setVisibleOrGone(!isVisible)
        rootView.findViewById<ProgressBar>(R.id.listsProgressBar).setVisibleOrGone(isVisible)
    }

    /**
     * Only toggles the panel, while the text comes separately through setErrorMessage.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(isVisible)
    }

    override fun setErrorMessage(error: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
