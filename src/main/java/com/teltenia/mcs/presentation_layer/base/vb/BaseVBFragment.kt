/*
 * Base fragment for MVP screens whose content is a view binding inflated into a shared root
 * layout. onCreateView inflates the root layout, places the subclass binding in its
 * contentContainer and an optional error view in its errorContainer. onViewCreated caches the
 * progress, error and content views, and onDestroyView releases all of them. On resume and pause
 * it keeps a MainActivity host in step by applying the requested bottom-menu visibility and
 * registering or removing the keyboard listener. Toolbar, progress and error toggling, messages,
 * snackbars, window colours and permission helpers build on these cached views and on the host
 * activity, and most of them do nothing when the view or a MainActivity host is missing.
 */
package com.teltenia.mcs.presentation_layer.base.vb

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.arellomobile.mvp.MvpAppCompatFragment
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.BaseActivity
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.base.KeyboardChangeListener
import com.teltenia.mcs.presentation_layer.custom_view.snackbar.BaseSnackbar
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity

abstract class BaseVBFragment<ContentVB : ViewBinding> : MvpAppCompatFragment(), BaseFragmentView,
    KeyboardChangeListener {

    /**
     * Root of the inflated base layout. It is set in onCreateView and nulled in onDestroyView, so
     * it is null outside the view's lifetime.
     */
    protected var rootView: View? = null

    private var _contentBinding: ContentVB? = null
    /**
     * Throws when read before onCreateView, after onDestroyView, or when getContentBindingInflate
     * returned null.
     */
    val contentBinding: ContentVB
        get() = _contentBinding ?: throw IllegalStateException("ContentViewBinding is null")

    protected var progressBar: ProgressBar? = null

    protected var errorContainer: ViewGroup? = null

    protected var contentContainer: ViewGroup? = null

    /**
     * Holds the last accent snackbar from showAccentSnackbar, so a tap on the foreground overlay
     * or onDestroy can dismiss it.
     */
    var snackbar: BaseSnackbar? = null

    /**
     * Bottom-menu visibility this screen asks for, false until initBottomMenuVisibility sets it.
     * It is reapplied on resume and whenever the keyboard closes, so an open keyboard hides the
     * menu only for a while.
     */
    private var showBottomMenu = false

    /**
     * Subclasses inflate their error layout here. It is called with isAttach true and
     * errorContainer as the parent. The default returns null and adds nothing.
     */
    protected open fun createErrorView(inflater: LayoutInflater, container: ViewGroup?, isAttach: Boolean): View? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        rootView = inflater.inflate(getRootViewLayoutId(), container, false)

        // The binding's root goes into contentContainer. A null factory leaves _contentBinding
        // null.
        _contentBinding =
            getContentBindingInflate()
                ?.invoke(inflater, rootView?.findViewById(R.id.contentContainer), true)

        createErrorView(inflater, rootView?.findViewById(R.id.errorContainer), true)

        return rootView
    }

    /**
     * Returning null skips content inflation, after which reading contentBinding throws.
     */
    protected abstract fun getContentBindingInflate(): ((LayoutInflater, ViewGroup?, Boolean) -> ContentVB)?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)
        errorContainer = view.findViewById(R.id.errorContainer)
        contentContainer = view.findViewById(R.id.contentContainer)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so this fragment's window and status-bar styling is reapplied each
        // time it comes back to the front.
        initWindowBackgroundColor()
    }

    override fun onResume() {
        super.onResume()
        (baseActivity as? MainActivity)?.apply {
            setBottomMenuVisibility(showBottomMenu)
            addKeyboardListener(this@BaseVBFragment)
        }
        // A tap on the activity's foreground overlay dismisses the current snackbar.
        setForegroundViewListener(object : MainActivity.ForegroundViewListener {
            override fun onClicked() {
                snackbar?.dismiss()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden before the listener is removed. Any visibility change it triggers
        // is therefore still reported to this fragment.
        hideKeyboard()
        (baseActivity as? MainActivity)?.apply {
            removeKeyboardListener(this@BaseVBFragment)
        }
    }

    open fun onBackPressed() = false

    override fun onDestroyView() {
        super.onDestroyView()
        _contentBinding = null
        errorContainer = null
        contentContainer = null
        progressBar = null
        rootView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // snackbar is not cleared in onDestroyView, so it can outlive the view until the fragment
        // itself is destroyed here.
        snackbar?.dismiss()
    }

    /**
     * An open keyboard always hides the bottom menu. Closing it restores showBottomMenu rather
     * than forcing the menu visible.
     */
    override fun onKeyboardChanged(isOpen: Boolean) {
        (baseActivity as? MainActivity)?.apply {
            if (isOpen)
                setBottomMenuVisibility(false)
            else
                setBottomMenuVisibility(showBottomMenu)
        }
    }

    @LayoutRes
    open fun getRootViewLayoutId(): Int {
        return R.layout.base_fragment
    }

    @LayoutRes
    protected open fun getToolbarId(): Int {
        return R.layout.base_toolbar
    }

    /**
     * Inflates the toolbar layout into toolbarContainer. The toolbar helpers below look up
     * R.id.toolbar under rootView, so they find nothing from this layout until this has run.
     */
    override fun initToolbar() {
        layoutInflater.inflate(
            getToolbarId(),
            rootView?.findViewById(R.id.toolbarContainer),
            true
        )
    }

    override fun initToolbarBackButton(@DrawableRes iconRes: Int, callback: (() -> Boolean)?) {
        rootView?.findViewById<Toolbar>(R.id.toolbar)?.let {
            it.setNavigationIcon(iconRes)
            it.setNavigationOnClickListener {
                // A callback that returns true consumes the click. A false result, or no callback,
                // falls back to the activity's back dispatcher.
                if (callback?.invoke() != true)
                    activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    override fun initMenu(@MenuRes menuRes: Int) {
        rootView?.findViewById<Toolbar>(R.id.toolbar)?.let {
            it.inflateMenu(menuRes)
            // Menu clicks are routed to the fragment's own onOptionsItemSelected.
            it.setOnMenuItemClickListener { item -> onOptionsItemSelected(item) }
        }
    }

    override fun clearMenu() {
        rootView?.findViewById<Toolbar>(R.id.toolbar)?.let {
            it.menu.clear()
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        // Only stores the flag. It takes effect on the next onResume or the next time the keyboard
        // closes.
        showBottomMenu = isVisible
    }

    override fun setTitle(@StringRes titleRes: Int) {
        setTitle(getString(titleRes))
    }

    override fun setTitle(title: String) {
        rootView?.findViewById<Toolbar>(R.id.toolbar)?.let {
            it.title = title
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Showing progress hides both the content and the error view. Hiding progress shows the
        // content again and leaves the error container as it was.
        if (isVisible) errorContainer?.setVisibleOrGone(false)
        contentContainer?.setVisibleOrGone(!isVisible)
        progressBar?.setVisibleOrGone(isVisible)
    }

    /**
     * Content and error are swapped; the progress bar is left untouched.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        contentContainer?.setVisibleOrGone(!isVisible)
        errorContainer?.setVisibleOrGone(isVisible)
    }

    override fun showMessage(message: String) {
        // An empty message is logged as an error instead of being shown as a toast.
        if (message != null && message.isNotEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            if (message == null) Log.e("BaseVBFragment", "Attempted to show NULL Toast message")
            else Log.e("BaseVBFragment", "Attempted to show EMPTY Toast message")
        }
    }

    override fun showKeyboard(viewId: Int) {
        baseActivity?.showKeyboard(viewId)
    }

    override fun hideKeyboard() {
        baseActivity?.hideKeyboard()
    }

    protected open fun initWindowBackgroundColor() {
        // Without a context the fragment is detached, and nothing is restyled.
        context?.let { ctx ->
            val color = ContextCompat.getColor(ctx, getWindowBackgroundColor())
            rootView?.setBackgroundColor(color)
            // In transparent mode the layout is drawn under the status bar, so the root is padded
            // down by statusBarHeight. Otherwise the bar takes the background colour and the
            // padding is reset, because the same rootView can be restyled on every onStart.
            if (isStatusBarTransparent()) {
                activity?.window?.statusBarColor = Color.TRANSPARENT
                activity?.window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                rootView?.setPadding(
                    0,
                    resources.getDimension(R.dimen.statusBarHeight).toInt(),
                    0, 0
                )
            } else {
                activity?.window?.statusBarColor = color
                activity?.window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                rootView?.setPadding(0, 0, 0, 0)
            }
        }
    }

    @ColorRes
    abstract fun getWindowBackgroundColor(): Int

    open fun isStatusBarTransparent(): Boolean = false

    override fun openCustomTabsView(url: String) {
        baseActivity?.openCustomTabsView(url)
    }

    override fun openSignInScreen(url: String) {
        baseActivity?.openSignInScreen(url)
    }

    override fun navigateToBrowser(uri: Uri) {
        startActivity(IntentScreen.browserIntent(uri, null))
    }

    /**
     * The screen foreground is shown first and hidden again by the dismiss listener. Without a
     * MainActivity host the accent snackbar is null, and the only effect is that snackbar becomes
     * null.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        setScreenForegroundVisibility(true)
        val accentSnackbar = getAccentSnackbar()
        accentSnackbar?.setText(text)
        if (isCountdown) {
            accentSnackbar?.setCountdownTime()
        }
        accentSnackbar?.setCloseButtonVisibility(true)
        accentSnackbar?.show()
        accentSnackbar?.setOnDismissListener(object : BaseSnackbar.DismissListener {
            override fun onDismiss() {
                setScreenForegroundVisibility(false)
            }
        })
        snackbar = accentSnackbar
    }

    override fun showBottomPopup(message: String) {
        // requireActivity throws when the fragment is detached. The snackbar is anchored to the
        // activity's contentContainer view.
        val snackbar: Snackbar = Snackbar.make(
            requireActivity().findViewById(R.id.contentContainer),
            message, Snackbar.LENGTH_LONG
        )

        val snakView = snackbar.view as ViewGroup
        // A null layoutParams throws explicitly, and params of any type other than
        // FrameLayout.LayoutParams fail the cast.
        val params: FrameLayout.LayoutParams =
            (snakView.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.widget.FrameLayout.LayoutParams")) as FrameLayout.LayoutParams
        params.gravity = Gravity.BOTTOM
        snakView.layoutParams = params

        snakView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bgLightColor))
        val paddingHorisont = resources.getDimensionPixelSize(R.dimen.paddingMD)
        val paddingVert = resources.getDimensionPixelSize(R.dimen.paddingSMMinus)
        val paddingBottom = resources.getDimensionPixelSize(R.dimen.paddingXXXL)
        val snackText: TextView = snackbar.view.findViewById(R.id.snackbar_text)
        // The text is allowed up to ten lines, centred at 17sp, with paddingMD on the sides,
        // paddingSMMinus on top and paddingXXXL at the bottom.
        snackText.maxLines = 10
        snackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        snackText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        val params2 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params2.setMargins(
            paddingHorisont, paddingVert,
            paddingHorisont, paddingBottom
        )
        snackText.layoutParams = params2
        snackbar.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorYellow))
        snackbar.show()
    }

    /**
     * Null when detached. An attached activity that is not a BaseActivity makes this cast throw.
     */
    protected val baseActivity: BaseActivity?
        get() = activity as BaseActivity?


    protected fun initSearchViewTextListener(@IdRes menuItemId: Int, callback: (String) -> Unit){
        // Submit and every text change both pass the query to callback, with null turned into an
        // empty string, and return true to mark the event handled. Nothing is wired when the
        // toolbar or menu item is missing or the item has no action view.
        rootView?.findViewById<Toolbar>(R.id.toolbar)?.
        let{
            val searchItem = it.menu.findItem(menuItemId)

            val searchView = searchItem?.actionView as SearchView?
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                override fun onQueryTextSubmit(query: String?): Boolean {
                    callback.invoke(query?:"")
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    callback.invoke(newText ?:"")
                    return true
                }
            })
        }
    }

    /**
     * This and the next two helpers forward to MainActivity and do nothing, or return null, under
     * any other host.
     */
    protected fun setForegroundViewListener(listener: MainActivity.ForegroundViewListener){
        (baseActivity as? MainActivity)?.apply {
            setForegroundViewListener(listener)
        }
    }

    protected fun setScreenForegroundVisibility(isVisible: Boolean){
        (baseActivity as? MainActivity)?.apply {
            setScreenForegroundVisibility(isVisible)
        }
    }

    protected fun getAccentSnackbar(): BaseSnackbar? {
        return (baseActivity as? MainActivity)?.getAccentSnackbar()
    }

    /**
     * callback runs once Dexter reports the results, whether the permissions were granted or
     * denied. Rationale requests are continued without any explanation being shown. requireContext
     * throws when the fragment is detached.
     */
    protected fun checkPermissions(permissions: List<String>, callback: (() -> Unit)?) {
        val dialogMultiplePermissionsListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                callback?.invoke()
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                token?.continuePermissionRequest()
            }
        }
        Dexter.withContext(requireContext())
            .withPermissions(permissions)
            .withListener(dialogMultiplePermissionsListener)
            .check()
    }
}
