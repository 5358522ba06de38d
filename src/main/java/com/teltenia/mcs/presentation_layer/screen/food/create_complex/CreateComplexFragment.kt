/*
 * Shows a screen where the user picks items for a meal complex, with a fixed bottom bar that shows
 * the complex name, its price and an add-to-cart or save button. The screen reports selection
 * changes and button taps to the presenter, which answers by calling renderByState and the setters
 * below. The presenter is built from the nav data that getScreen stores in the fragment arguments.
 * The bottom bar and error bindings are created in the base class's createFixedBottomView and
 * createErrorView callbacks and are cleared in onDestroyView. After onDestroyView, their accessors
 * throw until the views are created again.
 */
package com.teltenia.mcs.presentation_layer.screen.food.create_complex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.IncCreateComplexBottomBarBinding
import com.teltenia.mcs.databinding.IncErrorRedesingBinding
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.getPrice
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.food.CreateComplexListAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleRefreshRecyclerVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager

class CreateComplexFragment :
    CollapsingTitleRefreshRecyclerVBFragment(),
    CreateComplexView {
    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    private var _adapter: CreateComplexListAdapter? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onViewCreated assigns
     * _adapter.
     */
    private val adapter get() = requireNotNull(_adapter)

    private var _bottomBinding: IncCreateComplexBottomBarBinding? = null
    /**
     * This throws if it is read before createFixedBottomView runs or after onDestroyView, so the
     * presenter's setter calls must arrive while the view exists.
     */
    private val bottomBinding get() = requireNotNull(_bottomBinding)

    private var _errorBinding: IncErrorRedesingBinding? = null
    private val errorBinding get() = requireNotNull(_errorBinding)

    @InjectPresenter
    lateinit var presenter: CreateComplexPresenter

    @ProvidePresenter
    fun providePresenter(): CreateComplexPresenter {
        // This reads the value that getScreen put under NAV_DATA. A fragment created without those
        // arguments fails here instead of getting a presenter with no data.
        val parcelable: CreateComplexNavData = arguments?.getParcelable(NAV_DATA)
            ?: throw IllegalArgumentException("Required value was null.")
        return CreateComplexPresenter(parcelable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbarBackButton(R.drawable.back_black)
        setTitle(R.string.create_complex_title)
        initToolbar()
        initMenu(R.menu.food_menu)
        initLiftOnScroll(2131364066)
        setRecyclerPadding(
            R.dimen.paddingLG,
            R.dimen.paddingSM,
            R.dimen.paddingLG,
            R.dimen.paddingSM
        )
        setErrorVisibility(false)
        // The method reference sends each selection change from the list straight to the
        // presenter, so the injected presenter must already be set when this runs.
        _adapter = CreateComplexListAdapter(presenter::onSelectionChanged)
        initAdapter(adapter)
        initLayoutManager(SafeLinearLayoutManager(context))
    }

    override fun onDestroyView() {
        // These are released before super so that the base class's teardown cannot reach stale
        // views; any setter called after this throws through the accessors.
        _bottomBinding = null
        _errorBinding = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.userButton) presenter.onUserButtonClicked()
        // This returns true for every item, so the menu reports each tap as handled even when it
        // is not userButton.
        return true
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        if (isVisible) {
            // The error view is hidden only when progress starts; hiding progress leaves the error
            // view as it is, which is why each render method calls setErrorVisibility next.
            errorContainer?.setVisibleOrGone(false)
        }
        recyclerView?.setVisibleOrGone(!isVisible)
        progressBar?.setVisibleOrGone(isVisible)
        // The bottom bar is hidden while loading so that the cart button cannot be pressed during
        // a load.
        bottomBinding.root.setVisibleOrGone(!isVisible)
    }

    override fun createErrorView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View {
        _errorBinding = IncErrorRedesingBinding.inflate(inflater, container, isAttach)
        errorBinding.titleErrorTextView.setTextColor(
            requireContext().getCompatColor(R.color.redesignBaseTextDarkColor)
        )
        return errorBinding.root
    }

    override fun createFixedBottomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View {
        _bottomBinding =
            IncCreateComplexBottomBarBinding.inflate(inflater, container, isAttach).apply {
                root.elevation = requireContext().resources.getDimension(R.dimen.paddingSMMinus)
                addToCartButton.setOnClickListener {
                    presenter.onAddToCartButtonClicked()
                }
            }
        return bottomBinding.root
    }

    override fun renderByState(state: CreateComplexViewState) {
        // Any other state is ignored and leaves the screen unchanged.
        if (state is CreateComplexViewState.SelectionChanged) renderSelectionChanged(state)
        else if (state is CreateComplexViewState.Error) renderError(state)
        else if (state is CreateComplexViewState.InitialState) renderInitialState(state)
    }

    override fun setPrice(price: Double) {
        // The price is formatted by getPrice and then placed into the ruble_price string resource.
        bottomBinding.price.text = getString(R.string.ruble_price, price.getPrice())
    }

    private fun renderInitialState(state: CreateComplexViewState.InitialState) {
        // The initial state and a selection change render the same way: the loading and error
        // views are hidden and a new list is submitted.
        setProgressVisibility(false)
        setErrorVisibility(false)
        adapter.submitList(state.models)
    }

    private fun renderSelectionChanged(state: CreateComplexViewState.SelectionChanged) {
        setProgressVisibility(false)
        setErrorVisibility(false)
        adapter.submitList(state.models)
    }

    private fun renderError(state: CreateComplexViewState.Error) {
        setProgressVisibility(false)
        setErrorVisibility(true)
        errorBinding.titleErrorTextView.text = getString(R.string.error)
        // The fixed title is shown above the message that the presenter supplies with the state.
        errorBinding.redesignErrorTextView.text = state.message
    }

    override fun setBtnEnabled(enabled: Boolean) {
        bottomBinding.addToCartButton.isEnableButton = enabled
    }

    override fun setComplexName(name: String) {
        bottomBinding.complexName.text = name
    }

    override fun setIfComplexIsAssembled(isAssembled: Boolean) {
        // An assembled complex shows save_changes instead of add_to_cart, but the click still goes
        // to onAddToCartButtonClicked either way.
        bottomBinding.addToCartButton.textButton =
            if (isAssembled) getString(R.string.save_changes)
            else getString(R.string.add_to_cart)
    }

    companion object {
        private const val NAV_DATA = "navData"

        /**
         * The factory argument is not used. The nav data goes into a Bundle so that a fragment
         * recreated by the system still has the data that providePresenter reads.
         */
        fun getScreen(navData: CreateComplexNavData): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return CreateComplexFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(NAV_DATA, navData)
                        }
                    }
                }
            }
        }
    }
}
