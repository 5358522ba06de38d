/*
 * Builds a base fragment around a collapsing app bar over a scroll view, into whose fixed-bottom,
 * floating-bottom, top-scrolling, parallax and top-fixed containers subclasses inflate their own
 * layouts. Progress and error states toggle the scroll view, the fixed bottom container and the
 * error container against each other. The isIncContainersAlwaysVisible flag keeps the fixed bottom
 * container out of that toggling. Setting a title or a back button pushes the top-scrolling
 * container down through a top margin, and the three top-area inflaters re-measure the app bar
 * right after inflating. The view helpers look up views in rootView at call time, so they act on
 * whatever root view the base fragment holds then.
 */
package com.teltenia.mcs.presentation_layer.base.redesign

import android.animation.AnimatorInflater
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.BaseFragment

@Suppress("TooManyFunctions")
abstract class CollapsingTitleRedesignedFragment : BaseFragment() {

    companion object {

        @Suppress("MagicNumber")
        @Deprecated("Устарело")
        const val LIFT_ELEVATION = 5f
    }

    /**
     * When true, progress and error changes leave fixedBottomContentContainer as it is; set it,
     * directly or through setIsIncContainersAlwaysVisible, before the first state change for it to
     * apply.
     */
    protected var isIncContainersAlwaysVisible: Boolean = false

    override fun getRootViewLayoutId(): Int = R.layout.base_fragment_collapsing_toolbar_redesigned

    /**
     * Returns without calling super, so the base class's toolbar setup does not run for this
     * layout.
     */
    override fun initToolbar() {
        return
    }

    /**
     * Showing progress hides the scroll view, the fixed bottom container unless pinned, and the
     * error container; hiding progress restores the first two but leaves errorContainer untouched,
     * so an error shown earlier stays visible.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<View>(R.id.progressBar).setVisibleOrGone(isVisible)
        rootView.findViewById<View>(R.id.scrollView).setVisibleOrGone(!isVisible)
        if (!isIncContainersAlwaysVisible) {
            rootView.findViewById<View>(R.id.fixedBottomContentContainer).setVisibleOrGone(!isVisible)
        }
        if (isVisible) {
            rootView.findViewById<View>(R.id.errorContainer).setVisibleOrGone(false)
        }
    }

    /**
     * isVisible=true hides the scroll view and, unless pinned, the fixed bottom container while
     * showing errorContainer; false reverses all three, and the progress bar is not touched here.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<View>(R.id.scrollView).setVisibleOrGone(!isVisible)
        if (!isIncContainersAlwaysVisible) {
            rootView.findViewById<View>(R.id.fixedBottomContentContainer).setVisibleOrGone(!isVisible)
        }
        rootView.findViewById<View>(R.id.errorContainer).setVisibleOrGone(isVisible)
    }

    override fun initToolbarBackButton(@DrawableRes iconRes: Int, callback: (() -> Boolean)?) {
        super.initToolbarBackButton(iconRes, callback)
        val typedValue = TypedValue()
        // Resolves the theme's actionBarSize, following references because resolveRefs is true; a
        // null activity or a missing attribute yields false and the margin is left unchanged.
        val hasThemeAttribute = activity?.theme?.resolveAttribute(
            android.R.attr.actionBarSize,
            typedValue,
            true
        ) ?: false
        if (hasThemeAttribute) {
            // complexToDimensionPixelSize turns the resolved dimension into pixels for this
            // display, e.g. 56dp at density 3.0 gives 168 px, which becomes the container's top
            // margin.
            addExtraMargin(TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics))
        }
    }

    /**
     * Устанавливает title и верхний отступ контейнера
     * @param titleRes - идентификатор текста заголовка из раздела strings
     */
    override fun setTitle(@StringRes titleRes: Int) {
        super.setTitle(titleRes)
        // addExtraMargin overwrites the top margin rather than adding to it, so whichever of
        // setTitle or initToolbarBackButton runs last decides the offset.
        addExtraMargin(resources.getDimensionPixelSize(R.dimen.topScrollingContainerMargin))
    }

    /**
     * Устанавливает title и верхний отступ контейнера
     * @param title - текст заголовка
     */
    override fun setTitle(title: String) {
        super.setTitle(title)
        addExtraMargin(resources.getDimensionPixelSize(R.dimen.topScrollingContainerMargin))
    }

    /**
     * Replaces all four margins: top becomes topMargin and left, right and bottom are reset to 0.
     * lineSpacingAdd on the collapsing toolbar is zeroed on every call. If the params are not
     * MarginLayoutParams, only the line spacing changes.
     */
    @Suppress("RESOURCE_TYPE_MISMATCH")
    private fun addExtraMargin(topMargin: Int) {
        rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).lineSpacingAdd = 0f
        val topScrollingContainer = rootView.findViewById<ViewGroup>(R.id.topScrollingContainer)
        if (topScrollingContainer.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = topScrollingContainer.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, topMargin, 0, 0)
            // Changing fields on the existing params object does not trigger layout by itself, so
            // requestLayout is needed for the new margin to take effect.
            topScrollingContainer.requestLayout()
        }
    }

    override fun initWindowBackgroundColor() {
        super.initWindowBackgroundColor()
        // Returns early when the fragment has no context; the base implementation has already run
        // by then.
        val context = this.context ?: return
        // One color from getWindowBackgroundColor is used for the app bar background, the content
        // scrim and the status bar scrim, so all three match in both collapsed and expanded
        // states.
        val windowBackgroundColor = ContextCompat.getColor(context, getWindowBackgroundColor())
        rootView.findViewById<AppBarLayout>(R.id.appBar).setBackgroundColor(windowBackgroundColor)
        rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).setContentScrimColor(windowBackgroundColor)
        rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).setStatusBarScrimColor(windowBackgroundColor)
    }

    protected fun setIsIncContainersAlwaysVisible(isVisible: Boolean) {
        isIncContainersAlwaysVisible = isVisible
    }

    /**
     * Unlike initWindowBackgroundColor, this also colors the toolbar itself, and requireContext
     * throws IllegalStateException when the fragment is not attached.
     */
    protected fun initToolbarBackgroundColor(@ColorRes colorRes: Int) {
        val context = requireContext()
        val windowBackgroundColor = context.getCompatColor(colorRes)
        rootView.findViewById<AppBarLayout>(R.id.appBar).setBackgroundColor(windowBackgroundColor)
        rootView.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(windowBackgroundColor)
    }

    @Suppress("UnusedPrivateMember", "UNUSED_PARAMETER")
    protected open fun getParallaxLayoutId(): Int? = null

    @Suppress("UnusedPrivateMember", "UNUSED_PARAMETER")
    protected open fun getParallaxLayoutHeight(): Int? = null

    @Suppress("UnusedPrivateMember", "UNUSED_PARAMETER")
    protected open fun getTopScrollingHeight(): Int? = null

    /**
     * attachToRoot is true, so views are appended to the container; a second call adds another
     * copy instead of replacing the first.
     */
    protected fun initFixedBottomLayout(@LayoutRes bottomLayoutId: Int) {
        layoutInflater.inflate(bottomLayoutId, rootView.findViewById<FrameLayout>(R.id.fixedBottomContentContainer), true)
    }

    protected fun initFloatBottomLayout(@LayoutRes bottomLayoutId: Int) {
        layoutInflater.inflate(bottomLayoutId, rootView.findViewById<FrameLayout>(R.id.floatBottomContentContainer), true)
    }

    /**
     * After inflation the app bar is re-measured so its height includes the newly added content;
     * the parallax and top-fixed inflaters below do the same.
     */
    protected fun initTopScrollingLayout(@LayoutRes scrollingLayoutId: Int) {
        layoutInflater.inflate(scrollingLayoutId, rootView.findViewById<LinearLayout>(R.id.topScrollingContainer), true)
        measureAppBarHeight()
    }

    protected fun initParallaxLayout(@LayoutRes parallaxLayoutId: Int) {
        layoutInflater.inflate(parallaxLayoutId, rootView.findViewById<FrameLayout>(R.id.parallax_content_container), true)
        measureAppBarHeight()
    }

    protected fun initTopFixedLayout(@LayoutRes topFixedLayoutId: Int) {
        layoutInflater.inflate(topFixedLayoutId, rootView.findViewById<FrameLayout>(R.id.topFixedContainer), true)
        measureAppBarHeight()
    }

    /**
     * flags are AppBarLayout.LayoutParams scroll flags such as SCROLL_FLAG_SCROLL or
     * SCROLL_FLAG_EXIT_UNTIL_COLLAPSED and replace any set before; assigning layoutParams back
     * makes the view request a new layout.
     */
    protected fun initScrollFlags(flags: Int) {
        val params = rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = flags
        rootView.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).layoutParams = params
    }

    /**
     * Lifts the app bar while the view with targetViewId is scrolled, setting elevation to
     * LIFT_ELEVATION and loading a state list animator from resources for the lifted state.
     */
    protected fun initLiftOnScroll(@IdRes targetViewId: Int) {
        rootView.findViewById<AppBarLayout>(R.id.appBar).setLiftOnScroll(true)
        rootView.findViewById<AppBarLayout>(R.id.appBar).setLiftOnScrollTargetViewId(targetViewId)
        rootView.findViewById<AppBarLayout>(R.id.appBar).setElevation(LIFT_ELEVATION)
        rootView.findViewById<AppBarLayout>(R.id.appBar)
            .stateListAnimator = AnimatorInflater.loadStateListAnimator(requireContext(), R.animator.appbar_with_elevation_redesigned)
    }

    /**
     * collapseMode takes a CollapsingToolbarLayout.LayoutParams constant such as COLLAPSE_MODE_PIN
     * or COLLAPSE_MODE_PARALLAX; the cast throws if the toolbar is not a direct child of a
     * CollapsingToolbarLayout.
     */
    protected fun initToolbarCollapseMode(collapseMode: Int) {
        val params = rootView.findViewById<Toolbar>(R.id.toolbar).layoutParams as CollapsingToolbarLayout.LayoutParams
        params.collapseMode = collapseMode
        rootView.findViewById<Toolbar>(R.id.toolbar).layoutParams = params
    }

    /**
     * Gives the app bar fresh MATCH_PARENT by WRAP_CONTENT params, then measures and lays it out
     * at once so its bounds match the new content before the next layout pass.
     */
    private fun measureAppBarHeight() {
        rootView.findViewById<AppBarLayout>(R.id.appBar).layoutParams =
            CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT)
        // The width and the height are measured unbounded. The app bar is then laid
        // out from the top-left corner at its measured size.
        rootView.findViewById<AppBarLayout>(R.id.appBar).measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        rootView.findViewById<AppBarLayout>(R.id.appBar).layout(
            0,
            0,
            rootView.findViewById<AppBarLayout>(R.id.appBar).measuredWidth,
            rootView.findViewById<AppBarLayout>(R.id.appBar).measuredHeight
        )
    }
}
