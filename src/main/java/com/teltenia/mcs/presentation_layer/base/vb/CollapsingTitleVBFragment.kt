/*
 * Builds the collapsing-toolbar screen around the base fragment and lets subclasses add optional
 * content sections. After the toolbar views are found, onViewCreated asks each create…View hook to
 * inflate into its own container inside rootView. Each hook that returns a view triggers a manual
 * measure of the app bar. The view fields are filled in onViewCreated and cleared in
 * onDestroyView, so they are usable only between those two calls. Progress and error states swap
 * the scroll view, the incContainers group and the error container.
 */
package com.teltenia.mcs.presentation_layer.base.vb

import android.animation.AnimatorInflater
import android.util.TypedValue
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone

abstract class CollapsingTitleVBFragment<VB : ViewBinding> : BaseVBFragment<VB>() {

    /**
     * Readable from outside but set only here or by subclasses; null before onViewCreated and
     * after onDestroyView.
     */
    var appBar: AppBarLayout? = null
        protected set
    /**
     * When true, progress and error states leave the incContainers group as it is, so bottom
     * sections stay on screen.
     */
    protected var isIncContainersAlwaysVisible = false
        protected set(value) {
            field = value
        }

    protected var collapsingToolbar: CollapsingToolbarLayout? = null
    protected var scrollView: NestedScrollView? = null
    protected var toolbar: androidx.appcompat.widget.Toolbar? = null

    /**
     * Views are looked up in the inflated layout before any hook runs, so subclass hooks can
     * already use appBar, toolbar and scrollView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = view.findViewById(R.id.appBar)
        collapsingToolbar = view.findViewById(R.id.collapsingToolbar)
        scrollView = view.findViewById(R.id.scrollView)
        toolbar = view.findViewById(R.id.toolbar)
        // The section hooks run in this fixed order; each non-null result re-measures the app bar,
        // so there can be up to six measure passes.
        initParallaxLayout()
        initBottomParallaxLayout()
        initFloatBottomLayout()
        initFixedBottomLayout()
        initTopScrollingLayout()
        initTopFixedLayout()
    }

    /**
     * Drops the view references so a destroyed view hierarchy is not kept alive while the fragment
     * instance remains.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        appBar = null
        collapsingToolbar = null
        scrollView = null
        toolbar = null
    }

    /**
     * Left empty because the toolbar comes from the collapsing layout found in onViewCreated.
     */
    override fun initToolbar() = Unit

    @CallSuper
    override fun setProgressVisibility(isVisible: Boolean) {
        progressBar?.setVisibleOrGone(isVisible)
        scrollView?.setVisibleOrGone(!isVisible)
        if (!isIncContainersAlwaysVisible) {
            rootView?.findViewById<ViewGroup>(R.id.incContainers)?.setVisibleOrGone(!isVisible)
        }
        // Showing progress always hides the error; hiding progress does not bring the error back.
        if (isVisible) {
            errorContainer?.setVisibleOrGone(false)
        }
    }

    @CallSuper
    override fun setErrorVisibility(isVisible: Boolean) {
        scrollView?.setVisibleOrGone(!isVisible)
        if (!isIncContainersAlwaysVisible) {
            rootView?.findViewById<ViewGroup>(R.id.incContainers)?.setVisibleOrGone(!isVisible)
        }
        errorContainer?.setVisibleOrGone(isVisible)
    }

    @CallSuper
    override fun initToolbarBackButton(@DrawableRes iconRes: Int, callback: (() -> Boolean)?) {
        super.initToolbarBackButton(iconRes, callback)
        // The theme's actionBarSize is a complex dimension; the top scrolling container is pushed
        // down by its pixel value so it sits below the toolbar.
        val typedValue = TypedValue()
        val isAttr = activity?.theme?.resolveAttribute(
            android.R.attr.actionBarSize,
            typedValue,
            true
        ) ?: false
        // With no activity or theme, or an unresolved attribute, isAttr is false and the margin is
        // left alone.
        if (isAttr) {
            addExtraMargin(TypedValue.complexToDimensionPixelSize(
                typedValue.data,
                resources.displayMetrics)
            )
        }
    }

    @CallSuper
    override fun setTitle(titleRes: Int) {
        super.setTitle(titleRes)
        // Both setTitle overloads replace the top margin with the dimen value, so whichever of
        // setTitle or initToolbarBackButton runs last decides the margin.
        addExtraMargin(resources.getDimensionPixelSize(R.dimen.topScrollingContainerMargin))
    }

    @CallSuper
    override fun setTitle(title: String) {
        super.setTitle(title)
        addExtraMargin(resources.getDimensionPixelSize(R.dimen.topScrollingContainerMargin))
    }

    @CallSuper
    override fun initWindowBackgroundColor() {
        super.initWindowBackgroundColor()
        // Returns early when the fragment has no context; otherwise the same colour fills the app
        // bar, both scrims and the top fixed container.
        val color = ContextCompat.getColor(context ?: return, getWindowBackgroundColor())
        appBar?.setBackgroundColor(color)
        collapsingToolbar?.setContentScrimColor(color)
        collapsingToolbar?.setStatusBarScrimColor(color)
        rootView?.findViewById<FrameLayout>(R.id.tFlContainer)?.setBackgroundColor(color)
    }

    protected fun setIsIncContainersAlwaysVisible(isVisible: Boolean) {
        isIncContainersAlwaysVisible = isVisible
    }

    protected fun initToolbarBackgroundColor(@ColorRes colorRes: Int) {
        // Colours only the app bar and toolbar, leaving the scrims as set by
        // initWindowBackgroundColor.
        val color = ContextCompat.getColor(context ?: return, colorRes)
        appBar?.setBackgroundColor(color)
        toolbar?.setBackgroundColor(color)
    }

    protected fun initScrollFlags(flags: Int) {
        // The flags apply only when the collapsing toolbar's params are AppBarLayout.LayoutParams;
        // the params are then reassigned so the layout is requested again.
        val layoutParams = collapsingToolbar?.layoutParams as? AppBarLayout.LayoutParams
        layoutParams?.scrollFlags = flags
        collapsingToolbar?.layoutParams = layoutParams
    }

    /**
     * Устанавливает интегрированную высоту AppBarLayout по ID целевой View для прокрутки
     */
    protected fun initLiftOnScroll(targetViewId: Int) {
        // Lift-on-scroll raises the app bar to LIFT_ELEVATION through the loaded state list
        // animator while the target view is scrolled.
        appBar?.isLiftOnScroll = true
        appBar?.liftOnScrollTargetViewId = targetViewId
        appBar?.elevation = LIFT_ELEVATION
        appBar?.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(requireContext(), R.animator.appbar_with_elevation)
    }

    protected fun initToolbarCollapseMode(mode: Int) {
        // Same pattern as initScrollFlags, but on the toolbar's params inside the collapsing
        // layout.
        val layoutParams = toolbar?.layoutParams as? CollapsingToolbarLayout.LayoutParams
        layoutParams?.collapseMode = mode
        toolbar?.layoutParams = layoutParams
    }

    /**
     * Устанавливает интегрированную высоту AppBarLayout по целевой View для прокрутки
     */
    protected fun initLiftOnScroll(targetView: View) {
        appBar?.isLiftOnScroll = true
        // Uses the view's id, so the target must carry an id that AppBarLayout can find.
        appBar?.liftOnScrollTargetViewId = targetView.id
        appBar?.elevation = LIFT_ELEVATION
        appBar?.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(requireContext(), R.animator.appbar_with_elevation)
    }

    protected fun initBottomParallax(marginTop: Int) {
        // Sets the parallax container's top margin and zeroes its other margins; nothing happens
        // if its params carry no margins.
        val parallaxContainer = rootView?.findViewById<ViewGroup>(R.id.parallax_content_container)
        val params = parallaxContainer?.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.setMargins(0, marginTop, 0, 0)
            parallaxContainer?.requestLayout()
        }
    }

    private fun measureAppBarHeight() {
        // Gives the app bar fresh full-width, wrap-content params, then measures it at screen
        // width with unlimited height so its height fits the inflated sections.
        appBar?.layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.WRAP_CONTENT
        )
        appBar?.measure(
            View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Lays the app bar out at the origin right away, so measuredHeight and height are valid
        // before the normal layout pass.
        appBar?.layout(0, 0, appBar?.measuredWidth ?: 0, appBar?.measuredHeight ?: 0)
    }

    private fun initParallaxLayout() {
        // Each init… method passes true as isAttach, so a hook that inflates with it adds its view
        // to the container directly.
        val view = createParallaxView(
            layoutInflater,
            rootView?.findViewById(R.id.parallax_content_container),
            true
        )
        if (view != null) {
            measureAppBarHeight()
        }
    }

    private fun initBottomParallaxLayout() {
        val view = createBottomParallaxView(
            layoutInflater,
            rootView?.findViewById(R.id.bottomParallaxContentContainer),
            true
        )
        if (view != null) {
            measureAppBarHeight()
        }
    }

    private fun initFixedBottomLayout() {
        val view = createFixedBottomView(
            layoutInflater,
            rootView?.findViewById(R.id.incContainers),
            true
        )
        if (view != null) {
            measureAppBarHeight()
        }
    }

    private fun initFloatBottomLayout() {
        val view = createFloatBottomView(
            layoutInflater,
            rootView?.findViewById(R.id.incContainers2),
            true
        )
        if (view != null) {
            measureAppBarHeight()
        }
    }

    private fun initTopScrollingLayout() {
        val view = createTopScrolledView(
            layoutInflater,
            rootView?.findViewById(R.id.topScrollingContainer),
            true
        )
        if (view != null) {
            measureAppBarHeight()
        }
    }

    private fun initTopFixedLayout() {
        val view = createTopFixedView(
            layoutInflater,
            rootView?.findViewById(R.id.tFlContainer),
            true
        )
        if (view != null) {
            measureAppBarHeight()
        }
    }

    /**
     * Replaces the top margin rather than adding to it, and sets left, right and bottom to zero.
     */
    private fun addExtraMargin(topMargin: Int) {
        val topScrolledContainer = rootView?.findViewById<ViewGroup>(R.id.topScrollingContainer)
        val params = topScrolledContainer?.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.setMargins(0, topMargin, 0, 0)
            topScrolledContainer?.requestLayout()
        }
    }

    /**
     * Each hook defaults to null, which adds no section and skips the app bar measure.
     */
    protected open fun createParallaxView(inflater: LayoutInflater, container: ViewGroup?, isAttach: Boolean): View? = null

    protected open fun createBottomParallaxView(inflater: LayoutInflater, container: ViewGroup?, isAttach: Boolean): View? = null

    protected open fun createFixedBottomView(inflater: LayoutInflater, container: ViewGroup?, isAttach: Boolean): View? = null

    protected open fun createFloatBottomView(inflater: LayoutInflater, container: ViewGroup?, isAttach: Boolean): View? = null

    protected open fun createTopScrolledView(inflater: LayoutInflater, container: ViewGroup?, isAttach: Boolean): View? = null

    protected open fun createTopFixedView(inflater: LayoutInflater, container: ViewGroup?, isAttach: Boolean): View? = null

    protected open fun getTopScrollingHeight(): Int? = null

    protected open fun getParallaxLayoutId(): Int? = null

    protected open fun getParallaxLayoutHeight(): Int? = null

    override fun getRootViewLayoutId(): Int = R.layout.base_fragment_collapsing_toolbar

    private companion object {
        /**
         * Elevation in pixels applied when lift-on-scroll is enabled.
         */
        const val LIFT_ELEVATION = 5f
    }
}
