/*
 * Base class for nested fragments. onCreateView inflates the subclass's layoutId into rootView
 * without attaching it to the container. Keyboard, custom tab and sign-in requests are passed to
 * the host BaseActivity, and nothing happens while no activity is attached.
 */
package com.teltenia.mcs.presentation_layer.include.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.MvpAppCompatFragment
import com.teltenia.mcs.presentation_layer.base.BaseActivity

/**
 * Вложенный фрагмент
 */
abstract class IncludeFragment : MvpAppCompatFragment(), IncludeFragmentView {

    abstract val layoutId: Int

    /**
     * Set only in onCreateView, so reading it before the view exists throws.
     */
    protected lateinit var rootView: ViewGroup

    /**
     * The cast throws if the host activity is not a BaseActivity; the value is null only while the
     * fragment is detached.
     */
    protected val baseActivity: BaseActivity?
    get() = activity as BaseActivity?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(layoutId, container, false) as ViewGroup
        return rootView
    }

    override fun showKeyboard(viewId: Int) {
        baseActivity?.showKeyboard(viewId)
    }

    override fun hideKeyboard() {
        baseActivity?.hideKeyboard()
    }

    override fun openCustomTabsView(url: String) {
        baseActivity?.openCustomTabsView(url)
    }

    override fun openSignInScreen(url: String) {
        baseActivity?.openSignInScreen(url)
    }

}
