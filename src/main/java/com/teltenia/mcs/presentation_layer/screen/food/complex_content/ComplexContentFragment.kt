/*
 * Shows the dishes of one food complex as a list, with a fixed bottom bar that holds the complex
 * name, its price and an add-to-cart button. The fragment is built by getScreen from a complex and
 * its navigation data, both stored in the arguments bundle. providePresenter reads both back to
 * create the presenter, which then drives the screen through setComplexName, setComplexPrice,
 * showContent and the progress and error toggles. The base class obtains the error and bottom
 * views through createErrorView and createFixedBottomView; the toggles read bottomBinding, so they
 * only work between inflation of the bottom bar and onDestroyView.
 */
package com.teltenia.mcs.presentation_layer.screen.food.complex_content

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
import com.teltenia.mcs.data_layer.model.food.FoodMenuComplexModel
import com.teltenia.mcs.databinding.IncCreateComplexBottomBarBinding
import com.teltenia.mcs.databinding.IncErrorRedesingBinding
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.getPrice
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.food.ComplexContentListAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleRefreshRecyclerVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.ComplexContentViewHolder

class ComplexContentFragment :
    CollapsingTitleRefreshRecyclerVBFragment(),
    ComplexContentView {

    companion object {
        private const val COMPLEX = "complex.content.complex"
        private const val NAV_DATA = "complex.content.navData"
        fun getScreen(
            complex: FoodMenuComplexModel,
            navData: ComplexContentNavData
        ): FragmentScreen {
            // The screen object does not use the factory; it builds the fragment directly so the
            // arguments are attached before the fragment is shown.
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return ComplexContentFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(COMPLEX, complex)
                            putParcelable(NAV_DATA, navData)
                        }
                    }
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: ComplexContentPresenter

    @ProvidePresenter
    fun providePresenter(): ComplexContentPresenter {
        // Both arguments are required; a fragment created without getScreen fails here, when the
        // presenter is first requested.
        val complex: FoodMenuComplexModel = arguments?.getParcelable(COMPLEX)
            ?: throw IllegalArgumentException("Required value was null.")
        val navData: ComplexContentNavData = arguments?.getParcelable(NAV_DATA)
            ?: throw IllegalArgumentException("Required value was null.")

        return ComplexContentPresenter(complex, navData)
    }

    private var _adapter: ComplexContentListAdapter? = null
    /**
     * Throws if read before onViewCreated creates the adapter.
     */
    private val adapter get() = _adapter ?: throw IllegalArgumentException("Required value was null.")

    private var _errorBinding: IncErrorRedesingBinding? = null
    private val errorBinding get() = _errorBinding ?: throw IllegalArgumentException("Required value was null.")

    private var _bottomBinding: IncCreateComplexBottomBarBinding? = null
    /**
     * Throws outside the span between createFixedBottomView and onDestroyView; every visibility
     * and bottom-bar setter goes through it.
     */
    private val bottomBinding get() = _bottomBinding ?: throw IllegalArgumentException("Required value was null.")


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbarBackButton(R.drawable.back_black)
        initToolbar()
        initMenu(R.menu.food_menu)
        initLiftOnScroll(R.id.root)
        setRecyclerPadding(
            R.dimen.paddingLG,
            R.dimen.paddingSM,
            R.dimen.paddingLG,
            R.dimen.paddingSM
        )
        // Shows the list and bottom bar and hides the error view; this reads bottomBinding, so the
        // bottom bar must already be inflated by this point.
        setErrorVisibility(false)
        _adapter = ComplexContentListAdapter()
        initAdapter(adapter)
        initLayoutManager(SafeLinearLayoutManager(requireContext()))
        // Pull-to-refresh only dismisses the indicator
        swipeRefreshLayout?.setOnRefreshListener { swipeRefreshLayout?.isRefreshing = false }
    }


    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.userButton) {
            presenter.onUserButtonClicked()
        }
        return true
    }

    override fun onDestroyView() {
        // Dropping the bindings lets the destroyed views be collected; any later call to a setter
        // that uses them throws.
        _errorBinding = null
        _bottomBinding = null
        super.onDestroyView()
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Showing progress also hides the error, so the two never appear together; hiding progress
        // leaves the error view as it is.
        if (isVisible) {
            errorContainer?.setVisibleOrGone(false)
        }
        recyclerView?.setVisibleOrGone(!isVisible)
        progressBar?.setVisibleOrGone(isVisible)
        // The bottom bar follows the list: with progress on, both are hidden.
        bottomBinding.root.setVisibleOrGone(!isVisible)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        // Mirrors setProgressVisibility: turning the error on hides progress, list and bottom bar.
        if (isVisible) {
            progressBar?.setVisibleOrGone(false)
        }
        errorContainer?.setVisibleOrGone(isVisible)
        recyclerView?.setVisibleOrGone(!isVisible)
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
        _bottomBinding = IncCreateComplexBottomBarBinding.inflate(inflater, container, isAttach)
        bottomBinding.root.elevation = requireContext().resources
            .getDimension(R.dimen.paddingSMMinus)
        bottomBinding.addToCartButton.setOnClickListener { presenter.onAddToCartBtnClick() }
        return bottomBinding.root
    }

    override fun setComplexName(name: String) {
        bottomBinding.complexName.text = name
    }

    override fun setComplexPrice(price: Double) {
        // The price is formatted by getPrice and inserted into the ruble_price template.
        bottomBinding.price.text = getString(R.string.ruble_price, price.getPrice())
    }

    override fun showContent(content: List<ComplexContentViewHolder.Model>) {
        // Calling both toggles with false shows the list and bottom bar and hides both progress
        // and error, whatever state the screen was in.
        setProgressVisibility(false)
        setErrorVisibility(false)
        adapter.submitList(content)
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
