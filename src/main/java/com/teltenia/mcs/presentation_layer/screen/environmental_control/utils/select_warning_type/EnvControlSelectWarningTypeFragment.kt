/*
 * Shows a refreshable list of warning types to pick from and reports the picked one through a
 * callback. getScreen creates the fragment and puts the title, the optional parent id and the
 * clear flag into its arguments. It sets the callback on the instance, and providePresenter later
 * reads all of these back to build the presenter. Item taps and swipe refresh go to the presenter,
 * which drives the view through updateList, setError, setProgressVisibility and
 * setErrorVisibility. The last two share the error container, the recycler and the progress bar,
 * so the order of their calls decides which one ends up visible.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_warning_type

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.WarningTypeModel
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRefreshRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class EnvControlSelectWarningTypeFragment : CollapsingTitleRefreshRecyclerFragment(), EnvControlSelectWarningTypeView {
    @InjectPresenter
    lateinit var presenter: EnvControlSelectWarningTypePresenter
    /**
     * Held only on this instance, not in the arguments; getScreen sets it right after
     * construction, so it is in place when providePresenter passes it on to the presenter.
     */
    private var callback: ((WarningTypeModel) -> Unit)? = null

    private val adapter = SimpleTitleAdapter<WarningTypeModel>()

    @ProvidePresenter
    fun providePresenter():EnvControlSelectWarningTypePresenter{
        var parentId: Long? = null
        // getLong returns 0 for a missing key, so the key is checked first; when getScreen got no
        // parent id, parentId stays null instead of becoming 0.
        if (arguments?.containsKey(PARENT_ID_EXTRA) == true){
            parentId = arguments?.getLong(PARENT_ID_EXTRA)
        }

        // Missing arguments and a missing key both give false.
        val canBeCleared = arguments?.getBoolean(CAN_BE_CLEARED_EXTRA) ?: false
        return EnvControlSelectWarningTypePresenter(parentId, canBeCleared, callback)
    }

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initBottomMenuVisibility(false)
        initToolbarBackButton(R.drawable.back)
        setRecyclerPadding(R.dimen.paddingMD)
        initLayoutManager(SafeLinearLayoutManager(requireContext()))
        initAdapter(adapter)
        arguments?.let {
            setTitle(it.getInt (TITLE_ID_EXTRA))
        }

        // Taps only reach the presenter; what happens next depends on the callback given to
        // getScreen.
        adapter.setListener(object : SimpleTitleVH.VHListener<WarningTypeModel>{
            override fun onItemClicked(item: WarningTypeModel) {
                presenter.onWarningTypeClick(item)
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

        // The presenter ignores this while a load is still running.
        setOnSwipeRefresh { presenter.onSwipeRefresh() }

    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun updateList(list: List<WarningTypeModel>) {
        // hideRefreshingBar is called only here, so the swipe indicator goes away when a list
        // arrives; the block given to setData scrolls back to position 0, so a reloaded list
        // starts at its first item.
        hideRefreshingBar()
        adapter.setData(list) {
            rootView.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        }
    }

    override fun setError(errorText: String?) {
        // Only the text is set here; visibility is left to setErrorVisibility.
        rootView.findViewById<TextView>(R.id.error_text_view).text = errorText ?: this.getString(R.string.err_unknown)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // The error container is only touched when progress turns on. Turning progress off leaves
        // it as it is, so an error set by the response stays visible and the list stays hidden.
        if (isVisible) rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(!isVisible)
        // Example: a failed load calls setErrorVisibility(true) before
        // setProgressVisibility(false); the container is then visible, so the recycler stays gone.
        rootView.findViewById<RecyclerView>(R.id.recyclerView).setVisibleOrGone(
            !isVisible && rootView.findViewById<FrameLayout>(R.id.errorContainer).visibility != View.VISIBLE
        )
        rootView.findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(isVisible)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        // Error and list are set as opposites; the progress bar is not touched.
        rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(isVisible)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).setVisibleOrGone(!isVisible)
    }

    companion object{
        private const val TITLE_ID_EXTRA = "select_warning.title_id_extra"
        private const val PARENT_ID_EXTRA = "select_warning.parent_id_extra"
        private const val CAN_BE_CLEARED_EXTRA = "select_warning.can_be_cleared"

        /**
         * parentId is put only when it is non-null, which matches the containsKey check in
         * providePresenter; the title and canBeCleared are always put.
         */
        fun getScreen(titleId:Int, parentId: Long? = null, canBeCleared:Boolean = false, callback:(WarningTypeModel) -> Unit): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): EnvControlSelectWarningTypeFragment {
                val fragment = EnvControlSelectWarningTypeFragment()
                fragment.callback = callback
                val args = Bundle()
                args.putInt(TITLE_ID_EXTRA, titleId)
                args.putBoolean(CAN_BE_CLEARED_EXTRA, canBeCleared)
                parentId?.let{args.putLong(PARENT_ID_EXTRA, it)}
                fragment.arguments = args
                return fragment
            }
        }
    }
}
