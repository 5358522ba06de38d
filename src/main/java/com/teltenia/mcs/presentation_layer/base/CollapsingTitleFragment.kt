/*
 * A base fragment for screens built on a collapsing-toolbar root layout. Subclasses inflate their
 * layouts into the top scrolling, parallax, top fixed, fixed bottom and floating bottom slots,
 * then set scroll flags, collapse mode and lift-on-scroll. Progress and error states swap the
 * scroll view for the progress bar or the error container, and isIncContainersAlwaysVisible
 * decides whether the fixed bottom container is hidden with it. Setting a title or a back button
 * pushes the top scrolling container down through its top margin, and the window background color
 * is copied onto the app bar and its scrims.
 */
package com.teltenia.mcs.presentation_layer.base

import android.animation.AnimatorInflater
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.setVisibleOrGone

abstract class CollapsingTitleFragment : BaseFragment() {

    private companion object {
        /**
         * Elevation in pixels that initLiftOnScroll gives to the app bar.
         */
        const val LIFT_ELEVATION = 5f
    }

    override fun getRootViewLayoutId(): Int =
        R.layout.base_fragment_collapsing_toolbar

    /**
     * Overridden with no body, so the inherited toolbar setup never runs for these screens.
     */
    @Suppress("OverridingDeprecatedMember")
    override fun initToolbar() {
        /** intentionally empty */
    }

    /**
     * Showing progress hides the scroll view, the error container and, unless
     * isIncContainersAlwaysVisible is set, the fixed bottom container. Hiding progress restores
     * the first and last of these but leaves the error container as it is.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<View>(R.id.progressBar).setVisibleOrGone(isVisible)
        rootView.findViewById<View>(R.id.scrollView).setVisibleOrGone(isVisible.not())
        if (!isIncContainersAlwaysVisible) {
            rootView.findViewById<View>(R.id.fixedBottomContentContainer).setVisibleOrGone(isVisible.not())
        }
        if (isVisible) rootView.findViewById<View>(R.id.errorContainer)
            .setVisibleOrGone(false)
    }

    /**
     * Leaves the progress bar as it is; the error container and the scroll view always end up in
     * opposite states.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<View>(R.id.scrollView).setVisibleOrGone(isVisible.not())
        if (!isIncContainersAlwaysVisible) {
            rootView.findViewById<View>(R.id.fixedBottomContentContainer).setVisibleOrGone(isVisible.not())
        }
        rootView.findViewById<View>(R.id.errorContainer).setVisibleOrGone(isVisible)
    }

    /**
     * В разметке заранее отведено место под CollapsingToolbar. Если в тулбаре отображается имя экрана,
     * то нужно на нужно на это место добавить оступ, чтобы макет смещился вниз при передвижении тулбара
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        super.initToolbarBackButton(iconRes, callback)
        val typedValue = TypedValue()
        // When the fragment has no activity or the theme does not resolve actionBarSize, hasTheme
        // is false and no margin is set.
        val hasTheme = activity?.theme?.resolveAttribute(
            android.R.attr.actionBarSize,
            typedValue,
            true
        ) ?: false
        if (hasTheme) {
            // The attribute holds a complex dimension, so it is converted with the display
            // metrics; for example, 56dp at density 3.0 becomes 168 pixels.
            val actionBarHeight =
                TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
            addExtraMargin(actionBarHeight)
        }
    }

    @Suppress("OverridingDeprecatedMember")
    override fun setTitle(titleRes: Int) {
        super.setTitle(titleRes)
        // Uses the topScrollingContainerMargin dimension rather than the action bar height;
        // whichever margin call runs last wins.
        addExtraMargin(resources.getDimensionPixelSize(R.dimen.topScrollingContainerMargin))
    }

    override fun setTitle(title: String) {
        super.setTitle(title)
        addExtraMargin(resources.getDimensionPixelSize(R.dimen.topScrollingContainerMargin))
    }

    /**
     * This sets the margin rather than adding to it: the left, right and bottom margins become 0
     * and the top margin becomes addition, so repeated calls do not accumulate. Params that are
     * not MarginLayoutParams are left untouched.
     */
    private fun addExtraMargin(addition: Int) {
        val inc = rootView.findViewById<ViewGroup>(R.id.topScrollingContainer)
        if (inc.layoutParams is ViewGroup.MarginLayoutParams) {
            (inc.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, addition, 0, 0)
            inc.requestLayout()
        }
    }

    override fun initWindowBackgroundColor() {
        super.initWindowBackgroundColor()
        // Returns early when the fragment is not attached, because the color lookup needs a
        // context.
        val context = context ?: return
        val theme = ContextCompat.getColor(context, getWindowBackgroundColor())
        // The same color goes to the app bar and to both collapsing scrims, so the expanded and
        // the collapsed state show the same background.
        rootView.findViewById<AppBarLayout>(R.id.appBar).setBackgroundColor(theme)
        rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
            .setContentScrimColor(theme)
        rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
            .setStatusBarScrimColor(theme)
    }

    //region INITIALIZATION LAYOUTS
    /**
     * When true, the included containers are not hidden during progress and error states.
     */
    protected var isIncContainersAlwaysVisible = false

    /**
     * Only later setProgressVisibility or setErrorVisibility calls read the flag; containers that
     * are already hidden stay hidden.
     */
    protected fun setIsIncContainersAlwaysVisible(isVisible: Boolean) {
        isIncContainersAlwaysVisible = isVisible
    }

    protected fun initToolbarBackgroundColor(@ColorRes res: Int) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        val color = requireContext().getCompatColor(res)
        rootView.findViewById<AppBarLayout>(R.id.appBar).setBackgroundColor(color)
        rootView.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(color)
    }

    protected fun initFixedBottomLayout(@LayoutRes layoutId: Int) {
        // Because attachToRoot is true, the inflated view is appended to the container, and each
        // further call adds another copy.
        layoutInflater.inflate(
            layoutId,
            rootView.findViewById<FrameLayout>(R.id.fixedBottomContentContainer),
            true
        )
    }

    protected fun initFloatBottomLayout(@LayoutRes layoutId: Int) {
        layoutInflater.inflate(
            layoutId,
            rootView.findViewById<FrameLayout>(R.id.floatBottomContentContainer),
            true
        )
    }

    protected fun initTopScrollingLayout(@LayoutRes layoutId: Int) {
        // The app bar is measured again after inflating, so its size takes in the new content.
        layoutInflater.inflate(
            layoutId,
            rootView.findViewById<LinearLayout>(R.id.topScrollingContainer),
            true
        )
        measureAppBarHeight()
    }

    protected fun initParallaxLayout(@LayoutRes layoutId: Int) {
        layoutInflater.inflate(
            layoutId,
            rootView.findViewById<FrameLayout>(R.id.parallax_content_container),
            true
        )
        measureAppBarHeight()
    }

    protected fun initTopFixedLayout(@LayoutRes layoutId: Int) {
        layoutInflater.inflate(
            layoutId,
            rootView.findViewById<FrameLayout>(R.id.topFixedContainer),
            true
        )
        measureAppBarHeight()
    }

    protected fun initScrollFlags(scrollFlags: Int) {
        (rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).layoutParams as AppBarLayout.LayoutParams)
            .run {
                setScrollFlags(scrollFlags)
                // Assigning the params back makes the view request a new layout, so the flags take
                // effect; the cast assumes the collapsing toolbar is a direct child of
                // AppBarLayout.
                rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).layoutParams =
                    this
            }
    }

    @get:LayoutRes
    protected open val parallaxLayoutId: Int?
        get() = null

    @get:Dimension
    protected open val parallaxLayoutHeight: Int?
        get() = null

    @get:Dimension
    protected open val topScrollingHeight: Int?
        get() = null
    //endregion

    //region INITIALIZATION CONTENT

    protected fun initLiftOnScroll(@IdRes targetId: Int) {
        // With lift-on-scroll enabled, the app bar lifts when the view with targetId scrolls away
        // from its top.
        rootView.findViewById<AppBarLayout>(R.id.appBar).isLiftOnScroll = true
        rootView.findViewById<AppBarLayout>(R.id.appBar).liftOnScrollTargetViewId = targetId
        rootView.findViewById<AppBarLayout>(R.id.appBar).elevation = LIFT_ELEVATION
        rootView.findViewById<AppBarLayout>(R.id.appBar).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                this@CollapsingTitleFragment.requireContext(),
                R.animator.appbar_with_elevation
            )
    }

    /**
     * collapseMode is a CollapsingToolbarLayout constant such as COLLAPSE_MODE_PIN; the cast
     * assumes the toolbar sits directly inside the collapsing toolbar.
     */
    protected fun initToolbarCollapseMode(collapseMode: Int) {
        (rootView.findViewById<Toolbar>(R.id.toolbar).layoutParams as CollapsingToolbarLayout.LayoutParams)
            .run {
                setCollapseMode(collapseMode)
                rootView.findViewById<Toolbar>(R.id.toolbar).layoutParams = this
            }
    }

    /**
     * Gives the app bar new MATCH_PARENT by WRAP_CONTENT CoordinatorLayout params, then forces a
     * measure and layout right away, so measuredWidth and measuredHeight are set before the
     * regular layout pass.
     */
    private fun measureAppBarHeight() {
        rootView.findViewById<AppBarLayout>(R.id.appBar).layoutParams =
            CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        rootView.findViewById<AppBarLayout>(R.id.appBar).measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
        )
        rootView.findViewById<AppBarLayout>(R.id.appBar).layout(
            0,
            0,
            rootView.findViewById<AppBarLayout>(R.id.appBar).measuredWidth,
            rootView.findViewById<AppBarLayout>(R.id.appBar).measuredHeight
        )
    }
    //endregion
}
