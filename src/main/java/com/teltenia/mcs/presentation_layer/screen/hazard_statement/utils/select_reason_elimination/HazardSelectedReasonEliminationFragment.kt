/*
 * Shows a refreshable, collapsing-title list of hazard elimination reasons, marks a previously
 * chosen reason as selected, and forwards a tapped reason to the presenter. getScreen creates the
 * fragment, puts the selected reason into its arguments and sets callback as a plain property;
 * providePresenter then hands that callback to the presenter, so callback has to be set before the
 * presenter is created. The presenter drives the screen back through updateList and setError, and
 * the adapter and error binding live only between view creation and onDestroyView.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_reason_elimination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleRedesignAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleRefreshRecyclerVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class HazardSelectedReasonEliminationFragment :
    CollapsingTitleRefreshRecyclerVBFragment(),
    HazardSelectedReasonEliminationView {

    /**
     * Assigned in onViewCreated and set back to null in onDestroyView, so it is non-null only
     * while the view exists.
     */
    private var adapter: SimpleTitleRedesignAdapter<HazardEliminationReason>? = null

    private var _errorBinding: IncErrorBaseBinding? = null

    @InjectPresenter
    lateinit var presenter: HazardSelectedReasonEliminationPresenter

    var callback: ((HazardEliminationReason) -> Unit)? = null

    /**
     * Throws IllegalStateException when read before createErrorView or after onDestroyView, so
     * setError needs the error view to have been inflated.
     */
    private val errorBinding get() = checkNotNull(_errorBinding)

    /**
     * Reads callback at the moment the presenter is built; getScreen sets it inside apply before
     * the fragment is shown, so it is already available here.
     */
    @ProvidePresenter
    fun providePresenter() = HazardSelectedReasonEliminationPresenter(
        callback = this.callback,
    )

    override fun createErrorView(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): View {
        _errorBinding = IncErrorBaseBinding.inflate(inflater, root, attachToRoot)
        return errorBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initLiftOnScroll(R.id.toolbar)
        setRecyclerPadding(
            R.dimen.paddingLG,
            R.dimen.paddingSM,
            R.dimen.paddingLG,
            R.dimen.paddingSM,
        )
        setTitle(R.string.hazard_statement_reason_elimination)
        // The selected item comes back out of the arguments written by getScreen, and it is null
        // when no reason was chosen before.
        adapter = SimpleTitleRedesignAdapter(
            selectedItem = arguments?.getParcelable(
                SELECTED_ITEM
            ),
            listener = object : SimpleTitleVH.VHListener<HazardEliminationReason> {
                override fun onItemClicked(item: HazardEliminationReason) {
                    // Every row tap goes to the presenter, which closes the screen and passes the
                    // reason to the callback.
                    presenter.onLocationClicked(item)
                }
            },
        )
        initLayoutManager(SafeLinearLayoutManager(context))
        // The non-null assertion holds because adapter was assigned a few lines above.
        initAdapter(adapter!!)
        // The layout may be absent, hence the safe call; pulling to refresh reloads from the
        // network instead of repeating the first load.
        swipeRefreshLayout?.setOnRefreshListener { presenter.onSwipeRefresh() }
    }

    override fun onDestroyView() {
        // References are dropped before super so the adapter and binding do not outlive the
        // destroyed view.
        adapter = null
        _errorBinding = null
        super.onDestroyView()
    }

    override fun updateList(list: List<HazardEliminationReason>) {
        adapter?.submitList(list)
    }

    override fun setError(errorText: String) {
        errorBinding.errorTextView.text = errorText
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    companion object {

        private const val SELECTED_ITEM = "selectedItem"

        /**
         * Only the selected reason goes into the arguments bundle; the callback is held on the
         * fragment instance.
         */
        fun getScreen(
            selectedItem: HazardEliminationReason?,
            callback: ((HazardEliminationReason) -> Unit)?,
        ): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                HazardSelectedReasonEliminationFragment().apply {
                    arguments = bundleOf(
                        SELECTED_ITEM to selectedItem,
                    )
                    this.callback = callback
                }
        }
    }
}
