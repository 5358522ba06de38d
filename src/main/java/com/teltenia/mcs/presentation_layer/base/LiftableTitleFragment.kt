/*
 * Base fragment for screens built on the liftable-toolbar root layout. It switches visibility
 * between the progress bar, the content, the fixed-bottom container and the error container. It
 * also shows and colours the app bar, and lets subclasses inflate bottom layouts, set scroll flags
 * and choose a lift-on-scroll target. Every helper finds its view in rootView by id, so each one
 * works only after the root layout has been inflated. The only state is the always-visible flag,
 * which decides whether the fixed-bottom container hides along with the content during loading or
 * error.
 */
package com.teltenia.mcs.presentation_layer.base

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.teltenia.mcs.R

abstract class LiftableTitleFragment : BaseFragment() {
    /**
     * When true, the progress and error toggles leave the fixed-bottom container untouched. It
     * defaults to false, so that container hides and shows together with the content.
     */
    private var isIncContainersAlwaysVisible: Boolean = false

    protected fun isIncContainersAlwaysVisible(): Boolean {
        return isIncContainersAlwaysVisible
    }

    protected fun setIncContainersAlwaysVisible(isIncContainersAlwaysVisible: Boolean) {
        this.isIncContainersAlwaysVisible = isIncContainersAlwaysVisible
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Progress and content are exclusive: true shows the bar and hides the content, and false
        // does the reverse.
        rootView.findViewById<ProgressBar>(R.id.progressBar).visibility = if (isVisible) View.VISIBLE else View.GONE
        rootView.findViewById<FrameLayout>(R.id.contentContainer).visibility = if (isVisible) View.GONE else View.VISIBLE
        if (!isIncContainersAlwaysVisible)
            rootView.findViewById<FrameLayout>(R.id.fixedBottomContentContainer).visibility =
                if (isVisible) View.GONE else View.VISIBLE
        // The error container is hidden only when loading starts. Hiding progress leaves it as it
        // was, so an error that is showing stays visible.
        if (isVisible) rootView.findViewById<FrameLayout>(R.id.errorContainer).visibility = View.GONE
    }

    /**
     * Same pattern as setProgressVisibility for the error state, except that the progress bar is
     * not touched here.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<FrameLayout>(R.id.contentContainer).visibility = if (isVisible) View.GONE else View.VISIBLE
        if (!isIncContainersAlwaysVisible)
            rootView.findViewById<FrameLayout>(R.id.fixedBottomContentContainer).visibility =
                if (isVisible) View.GONE else View.VISIBLE
        rootView.findViewById<FrameLayout>(R.id.errorContainer).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun getRootViewLayoutId(): Int = R.layout.base_fragment_liftable_toolbar

    /**
     * Returns -1 rather than a view id; initToolbar below only makes the app bar visible.
     */
    override fun getToolbarId(): Int = -1

    override fun initToolbar() {
        rootView.findViewById<AppBarLayout>(R.id.appBar).visibility = View.VISIBLE
    }

    override fun initWindowBackgroundColor() {
        // The base setup runs first, and then the app bar is painted in the same window background
        // colour. This step is skipped while the fragment has no context.
        super.initWindowBackgroundColor()
        context?.let { ctx ->
            val color = ContextCompat.getColor(ctx, getWindowBackgroundColor())
            rootView.findViewById<AppBarLayout>(R.id.appBar).setBackgroundColor(color)
        }
    }

    /**
     * Colours both the app bar and the toolbar inside it, whereas initWindowBackgroundColor
     * colours only the app bar.
     */
    protected fun initToolbarBackgroundColor(@ColorRes colorRes: Int) {
        context?.let { ctx ->
            val color = ContextCompat.getColor(ctx, colorRes)
            rootView.findViewById<AppBarLayout>(R.id.appBar).setBackgroundColor(color)
            rootView.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(color)
        }
    }

    protected fun initFixedBottomLayout(layoutId: Int) {
        // With attachToRoot set to true, the inflated views are added to the container, so calling
        // this twice adds two copies.
        layoutInflater.inflate(layoutId, rootView.findViewById<FrameLayout>(R.id.fixedBottomContentContainer), true)
    }

    /**
     * Same as initFixedBottomLayout but targets the float-bottom container, which the progress and
     * error toggles never change.
     */
    protected fun initFloatBottomLayout(layoutId: Int) {
        layoutInflater.inflate(layoutId, rootView.findViewById<FrameLayout>(R.id.floatBottomContentContainer), true)
    }

    protected fun initScrollFlags(flags: Int) {
        // The params are cast to AppBarLayout.LayoutParams and then assigned back, so the view
        // applies the new scroll flags.
        val toolbarParams = rootView.findViewById<AppBarLayout>(R.id.appBar).layoutParams as AppBarLayout.LayoutParams
        toolbarParams.scrollFlags = flags
        rootView.findViewById<AppBarLayout>(R.id.appBar).layoutParams = toolbarParams
    }

    protected fun initLiftOnScrollTargetView(@IdRes targetViewId: Int) {
        // The app bar lifts based on the scrolling of the view with this id.
        rootView.findViewById<AppBarLayout>(R.id.appBar).liftOnScrollTargetViewId = targetViewId
    }
}
