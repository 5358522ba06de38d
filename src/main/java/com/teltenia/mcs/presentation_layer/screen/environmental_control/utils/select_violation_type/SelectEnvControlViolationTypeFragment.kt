/*
 * Shows a refreshable list of violation types that its presenter loads, and passes the tapped item
 * back to the caller through a callback. getScreen builds a navigation screen whose fragment gets
 * the callback as a property and gets title, parent id and clear flag as arguments.
 * providePresenter reads those arguments back and hands them, together with the callback, to the
 * presenter. The presenter then drives the display through updateList, setError,
 * setProgressVisibility and setErrorVisibility, which switch between the list, the progress bar
 * and the error container, while taps and swipe-to-refresh go back to the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_violation_type

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.ViolationTypeModel
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRefreshRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class SelectEnvControlViolationTypeFragment : CollapsingTitleRefreshRecyclerFragment(),
    SelectEnvControlViolationTypeView {

    companion object {
        private const val TITLE_ID_EXTRA = "title_id_extra"
        private const val PARENT_ID_EXTRA = "select_area.parent_id_extra"
        private const val CAN_BE_CLEARED_EXTRA = "select_area.can_be_cleared"

        private const val SCREEN_KEY = "select_env_control_violation_type_screen"

        fun getScreen(
            @StringRes titleId: Int,
            parentId: Long? = null,
            canBeCleared: Boolean = false,
            callback: (ViolationTypeModel) -> Unit
        ): FragmentScreen {
            return object : FragmentScreen {
                override val screenKey: String = SCREEN_KEY

                override fun createFragment(factory: FragmentFactory): Fragment {
                    return SelectEnvControlViolationTypeFragment().apply {
                        // The callback is a plain property, not a bundle entry, and
                        // providePresenter passes it to the presenter, so it must be assigned
                        // before the presenter is provided.
                        this.callback = callback

                        val argumentsBundle = Bundle().apply {
                            putInt(TITLE_ID_EXTRA, titleId)

                            putBoolean(CAN_BE_CLEARED_EXTRA, canBeCleared)

                            // The key is written only for a non-null id, so an absent key means no
                            // parent.
                            if (parentId != null) {
                                putLong(PARENT_ID_EXTRA, parentId)
                            }
                        }

                        arguments = argumentsBundle
                    }
                }
            }
        }
    }

    /**
     * Read only in providePresenter; changing it after the presenter exists has no effect on
     * clicks.
     */
    var callback: ((ViolationTypeModel) -> Unit)? = null

    @InjectPresenter
    lateinit var presenter: SelectEnvControlViolationTypePresenter

    @ProvidePresenter
    fun providePresenter(): SelectEnvControlViolationTypePresenter {
        val argumentsBundle = arguments
        var parentId: Long? = null
        // The containsKey check keeps a missing id as null, since Bundle.getLong would otherwise
        // return 0 for an absent key.
        if (argumentsBundle != null && argumentsBundle.containsKey(PARENT_ID_EXTRA)) {
            parentId = argumentsBundle.getLong(PARENT_ID_EXTRA)
        }

        // Missing arguments or a missing key both give false, so no clearing entry is added.
        val canBeCleared = argumentsBundle?.getBoolean(CAN_BE_CLEARED_EXTRA) ?: false

        return SelectEnvControlViolationTypePresenter(parentId, canBeCleared, callback)
    }

    private val adapter = SimpleTitleAdapter<ViolationTypeModel>()

    override fun getErrorLayoutId(): Int? {
        return R.layout.inc_error_base
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initBottomMenuVisibility(false)
        initToolbarBackButton(R.drawable.back)

        setRecyclerPadding(R.dimen.paddingMD)

        val linearLayoutManager = SafeLinearLayoutManager(requireContext())

        initLayoutManager(linearLayoutManager)

        initAdapter(adapter)

        val argumentsBundle = arguments
        if (argumentsBundle != null) {
            // Without arguments the title is left unset.
            setTitle(argumentsBundle.getInt(TITLE_ID_EXTRA))
        }

        adapter.setListener(object : SimpleTitleVH.VHListener<ViolationTypeModel> {
            override fun onItemClicked(item: ViolationTypeModel) {
                presenter.onViolationTypeClick(item)
            }
        })

        adapter.setItemBackgroundsConfig(
            SimpleTitleAdapter.ItemBackgroundsConfig(
                R.drawable.button_bg_top_radius_middle,
                R.drawable.button_bg_radius_middle,
                R.drawable.button_bg_no_radius,
                R.drawable.button_bg_bottom_radius_middle
            )
        )

        // A swipe reloads only if the presenter has no load already in progress.
        setOnSwipeRefresh { presenter.onSwipeRefresh() }
    }

    override fun updateList(list: List<ViolationTypeModel>) {
        hideRefreshingBar()
        // The scroll to the top runs in the callback passed to setData, so a fresh list always
        // starts at its first item.
        adapter.setData(list) {
            rootView.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        }
    }

    /**
     * Only the text changes here; the container is shown or hidden through setErrorVisibility.
     */
    override fun setError(errorText: String) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = errorText
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val rootView = rootView
        // Showing progress hides the error container first; hiding progress leaves the error
        // container as it is.
        if (isVisible) {
            rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(!isVisible)
        }
        // The list is shown only when progress is hidden and no error is visible; for example,
        // with isVisible false and the error container visible, the list stays gone.
        rootView.findViewById<RecyclerView>(R.id.recyclerView).setVisibleOrGone(
            !isVisible && rootView.findViewById<FrameLayout>(R.id.errorContainer).visibility != View.VISIBLE
        )
        rootView.findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(isVisible)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val rootView = rootView
        // The error container and the list always take opposite visibility here.
        rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(isVisible)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).setVisibleOrGone(!isVisible)
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
