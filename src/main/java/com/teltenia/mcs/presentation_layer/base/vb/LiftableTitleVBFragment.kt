/*
 * Fragment base on a liftable app-bar layout that caches the app bar and toolbar after view
 * creation and lets subclasses fill fixed and floating footer slots. Progress and error states
 * switch content, error view and fixed footer against each other, leaving the footer alone when
 * isIncContainersAlwaysVisible is set. The cached views are cleared in onDestroyView.
 */
package com.teltenia.mcs.presentation_layer.base.vb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.teltenia.mcs.R

abstract class LiftableTitleVBFragment<ContentVB : ViewBinding> : BaseVBFragment<ContentVB>() {
    /**
     * Null until onViewCreated and again after onDestroyView; every use goes through a safe call.
     */
    protected var appBar: AppBarLayout? = null
    protected var toolbar: Toolbar? = null

    // если нужно, чтобы инклюды пола в базовом фрагменте
    // были видны всегда
    protected var isIncContainersAlwaysVisible: Boolean = false

    override fun getToolbarId(): Int = -1

    override fun getRootViewLayoutId(): Int = R.layout.base_fragment_liftable_toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = view.findViewById(R.id.appBar)
        toolbar = view.findViewById(R.id.toolbar)

        initFixedBottomLayout()
        initFloatBottomLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        appBar = null
        toolbar = null
    }

    /**
     * Showing progress hides content, footer and any error; hiding it restores content and footer
     * but leaves the error view as it was.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        progressBar?.isVisible = isVisible
        contentContainer?.isGone = isVisible
        if (!isIncContainersAlwaysVisible)
            rootView?.findViewById<ViewGroup?>(R.id.inclFooterContainer)?.isGone = isVisible
        if (isVisible) errorContainer?.isGone = true
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        contentContainer?.isGone = isVisible
        if (!isIncContainersAlwaysVisible)
            rootView?.findViewById<ViewGroup?>(R.id.inclFooterContainer)?.isGone = isVisible
        // True shows the error and hides content and footer; false reverses all three.
        errorContainer?.isGone = !isVisible
    }

    override fun initToolbar() {
        // Only reveals the app bar; the base toolbar setup is skipped since super is not called.
        appBar?.isVisible = true
    }

    override fun initWindowBackgroundColor() {
        super.initWindowBackgroundColor()
        // Without a context it returns early after the base call; otherwise the app bar takes the
        // same window colour.
        val color = context?.let { ContextCompat.getColor(it, getWindowBackgroundColor()) } ?: return
        appBar?.setBackgroundColor(color)
    }

    /**
     * Paints both app bar and toolbar, unlike the window-colour path, which paints only the app
     * bar.
     */
    protected fun initToolbarBackgroundColor(@ColorRes colorId: Int) {
        val color = context?.let { ContextCompat.getColor(it, colorId) } ?: return
        appBar?.setBackgroundColor(color)
        toolbar?.setBackgroundColor(color)
    }

    private fun initFixedBottomLayout() {
        createFixedBottomView(
            layoutInflater,
            rootView?.findViewById(R.id.inclFooterContainer),
            true
        )
    }

    private fun initFloatBottomLayout() {
        createFloatBottomView(
            layoutInflater,
            rootView?.findViewById(R.id.inclFloatFooterContainer),
            true
        )
    }

    /**
     * Default adds nothing; the container may be null when the layout lacks the footer id.
     */
    protected open fun createFixedBottomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean?
    ): View? = null

    protected open fun createFloatBottomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean?
    ): View? = null

    protected fun initScrollFlags(flags: Int) {
        val params = toolbar?.layoutParams as? AppBarLayout.LayoutParams
        params?.scrollFlags = flags
        toolbar?.layoutParams = params
    }

    protected fun initLiftOnScrollTargetView(@IdRes targetViewId: Int) {
        appBar?.liftOnScrollTargetViewId = targetViewId
    }
}
