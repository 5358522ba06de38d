/*
 * Base for screens that builds each screen from a shared root layout with content, error, progress
 * and toolbar slots, and implements the common view commands on that layout. Keyboard, browser and
 * sign-in requests go to the hosting BaseActivity. Bottom-menu visibility, the screen foreground
 * and the accent snackbar are coordinated with the host only when it is a MainActivity. The root
 * view exists only between onCreateView and onDestroyView. Every resume re-applies window colours,
 * menu visibility and listeners on the activity's window.
 */
package com.teltenia.mcs.presentation_layer.base

import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.arellomobile.mvp.MvpAppCompatFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.custom_view.snackbar.BaseSnackbar
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity

abstract class BaseFragment : MvpAppCompatFragment(),
    BaseFragmentView, KeyboardChangeListener {

    private var _rootView: ViewGroup? = null
    /**
     * Throws if read before onCreateView stores the root or after onDestroyView clears it.
     */
    val rootView: ViewGroup get() = _rootView!!

    /**
     * Preferred bottom-menu visibility for this screen, false by default; it is applied on each
     * resume and whenever the keyboard closes.
     */
    private var showBottomMenu = false

    /**
     * Last accent snackbar shown, kept so that foreground taps and onDestroy can dismiss it.
     */
    var snackbar: BaseSnackbar? = null

    @LayoutRes
    abstract fun getLayoutId(): Int?

    @LayoutRes
    open fun getRootViewLayoutId() = R.layout.base_fragment

    @LayoutRes
    open fun getToolbarId() = R.layout.base_toolbar

    @ColorRes
    abstract fun getWindowBackgroundColor(): Int

    @LayoutRes
    open fun getErrorLayoutId() : Int? = null

    open fun isStatusBarTransparent(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            val rootViewLayoutId = getRootViewLayoutId()
            val contentLayoutId = getLayoutId()
            val errorLayoutId = getErrorLayoutId()

            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            _rootView = inflater.inflate(rootViewLayoutId, container, false) as ViewGroup
            // The root layout must provide contentContainer and errorContainer; a null content or
            // error layout id leaves that container empty.
            contentLayoutId?.let {
                val contentContainer = rootView.findViewById<ViewGroup>(R.id.contentContainer)
                inflater.inflate(it, contentContainer, true)
            }

            errorLayoutId?.let {
                val contentContainer = rootView.findViewById<ViewGroup>(R.id.errorContainer)
                inflater.inflate(it, contentContainer, true)
            }
            return _rootView
        } catch (e: Resources.NotFoundException) {
            // Логирование ошибки
            FirebaseCrashlytics.getInstance().setCustomKey("RootViewLayoutId", getRootViewLayoutId())
            // Only a missing resource is caught; alongside the root id, the content and error ids
            // are sent as custom keys, with a null id sent as the text "null", before the
            // exception is recorded.
            FirebaseCrashlytics.getInstance().setCustomKey(
                "ContentLayoutId",
                getLayoutId()?.toString() ?: "null"
            )
            FirebaseCrashlytics.getInstance().setCustomKey(
                "ErrorLayoutId",
                getErrorLayoutId()?.toString() ?: "null"
            )
            FirebaseCrashlytics.getInstance().log("Ошибка при создании представления в onCreateView.")
            FirebaseCrashlytics.getInstance().recordException(e)

            // Shows a generic error layout in place of the screen.
            return inflater.inflate(R.layout.inc_error_base, container, false)
        }
    }

    /**
     * Each resume re-applies state that another screen may have changed on a MainActivity host:
     * bottom-menu visibility, the keyboard listener, window colours and the foreground click
     * handler, which dismisses this screen's snackbar.
     */
    override fun onResume() {
        super.onResume()
        val activity = getBaseActivity()
        if (activity is MainActivity) {
            with (activity) {
                setBottomMenuVisibility(showBottomMenu)
                addKeyboardListener(this@BaseFragment)
            }
        }
        initWindowBackgroundColor()
        setForegroundViewListener(
            object : MainActivity.ForegroundViewListener {
                override fun onClicked() {
                    snackbar?.dismiss()
                }
            }
        )
    }

    /**
     * Hides the keyboard and unregisters the listener so that a paused screen stops reacting to
     * keyboard changes; onResume registers it again.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
        val activity = getBaseActivity()
        if (activity is MainActivity) {
            with (activity) {
                removeKeyboardListener(this@BaseFragment)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
    }

    /**
     * While the keyboard is open, the bottom menu is hidden; when it closes, the menu returns to
     * this screen's preference. For example, a screen that called initBottomMenuVisibility(true)
     * shows it again, while one that kept the default false does not.
     */
    override fun onKeyboardChanged(isOpen: Boolean) {
        val activity = getBaseActivity()
        if (activity is MainActivity) {
            if (isOpen) {
                activity.setBottomMenuVisibility(false)
            } else {
                activity.setBottomMenuVisibility(showBottomMenu)
            }
        }
    }

    /**
     * Must run before the toolbar helpers below; they look up the toolbar with safe calls and
     * silently do nothing if it was never inflated.
     */
    override fun initToolbar() {
        layoutInflater.inflate(
            getToolbarId(),
            rootView.findViewById(R.id.toolbarContainer),
            true
        )
    }

    /**
     * The callback returns true to consume the tap; when the callback is null or returns false,
     * the activity's back handling runs.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        rootView.findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(iconRes)
        rootView.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            if (callback?.invoke() != true) {
                activity?.onBackPressed()
            }
        }
    }

    override fun initMenu(menuRes: Int) {
        rootView.findViewById<Toolbar>(R.id.toolbar)?.inflateMenu(menuRes)
        // Item clicks go through the fragment's onOptionsItemSelected, so subclasses handle
        // toolbar menu items there.
        rootView.findViewById<Toolbar>(R.id.toolbar)?.setOnMenuItemClickListener {
            onOptionsItemSelected(it)
        }
    }

    override fun clearMenu() {
        rootView.findViewById<Toolbar>(R.id.toolbar)?.menu?.clear()
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        // Only stores the preference; it reaches the activity on the next onResume or keyboard
        // close.
        this.showBottomMenu = isVisible
    }

    override fun setTitle(@StringRes titleRes: Int) {
        setTitle(getString(titleRes))
    }

    override fun setTitle(title: String) {
        rootView.findViewById<Toolbar>(R.id.toolbar)?.title = title
    }

    /**
     * Showing progress hides both content and error. Hiding progress reveals content but leaves
     * the error container as it was, since this method only ever hides it.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        if (isVisible) {
            rootView.findViewById<View>(R.id.errorContainer).setVisibleOrGone(false)
        }
        rootView.findViewById<View>(R.id.contentContainer).setVisibleOrGone(!isVisible)
        rootView.findViewById<View>(R.id.progressBar).setVisibleOrGone(isVisible)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<View>(R.id.contentContainer).setVisibleOrGone(!isVisible)
        rootView.findViewById<View>(R.id.errorContainer).setVisibleOrGone(isVisible)
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showKeyboard(viewId: Int) {
        getBaseActivity()?.showKeyboard(viewId)
    }

    override fun hideKeyboard() {
        getBaseActivity()?.hideKeyboard()
    }

    override fun openCustomTabsView(url: String) {
        getBaseActivity()?.openCustomTabsView(url)
    }

    override fun openSignInScreen(url: String) {
        getBaseActivity()?.openSignInScreen(url)
    }

    protected open fun initWindowBackgroundColor() {
        // Returns early when the fragment is not attached, because the colour lookup needs a
        // context.
        val context = context ?: return
        val windowBackgroundColor = ContextCompat.getColor(context, getWindowBackgroundColor())
        rootView.setBackgroundColor(windowBackgroundColor)

        // Transparent mode draws content under the status bar with dark status-bar icons, then
        // pads the root by statusBarHeight so that content starts below the bar. The other branch
        // colours both system bars with the background and resets that padding to zero.
        if (isStatusBarTransparent()) {
            activity?.window?.statusBarColor = Color.TRANSPARENT
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            rootView.setPadding(0, resources.getDimension(R.dimen.statusBarHeight).toInt(), 0, 0)
        } else {
            activity?.window?.statusBarColor = windowBackgroundColor
            activity?.window?.navigationBarColor = windowBackgroundColor
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            rootView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Casting to a nullable type yields null when the fragment is detached, but throws if the host
     * is any other activity type.
     */
    protected fun getBaseActivity(): BaseActivity? = activity as BaseActivity?

    protected fun initSearchViewTextListener(menuItemId: Int, callback: (String) -> Unit) {
        // Looks up the SearchView set as the action view of the given toolbar menu item, so the
        // menu must already be inflated; a missing toolbar or item leaves no listener attached.
        val searchView = rootView.findViewById<Toolbar>(R.id.toolbar)
            ?.menu
            ?.findItem(menuItemId)
            ?.actionView as SearchView?
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Both typing and submitting pass the text on, with null turned into an empty string,
            // and return true to mark the event handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                callback(newText ?: "")
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                callback(query ?: "")
                return true
            }
        })
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Only a MainActivity host receives these calls; with any other host they do nothing.
     */
    protected fun setForegroundViewListener(foregroundViewListener: MainActivity.ForegroundViewListener) {
        val activity = getBaseActivity()
        if (activity is MainActivity) {
            activity.setForegroundViewListener(foregroundViewListener)
        }
    }

    protected fun setScreenForegroundVisibility(isVisible: Boolean) {
        val activity = getBaseActivity()
        if (activity is MainActivity) {
            activity.setScreenForegroundVisibility(isVisible)
        }
    }

    /**
     * Shows the screen foreground first, and the dismiss listener hides it again. A tap on the
     * foreground dismisses the snackbar through the handler set in onResume. When the host is not
     * a MainActivity, the snackbar is null and every snackbar call is skipped.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        setScreenForegroundVisibility(true)
        val snackbar = getAccentSnackbar()
        snackbar?.setText(text)
        if (isCountdown) {
            snackbar?.setCountdownTime()
        }
        snackbar?.setCloseButtonVisibility(true)
        snackbar?.show()
        snackbar?.setOnDismissListener(object : BaseSnackbar.DismissListener {
            override fun onDismiss() {
                setScreenForegroundVisibility(false)
            }
        })
        this.snackbar = snackbar
    }

    override fun showBottomPopup(message: String) {
        // Anchors on the activity's errorContainer rather than this fragment's; Snackbar.make
        // searches upward from that view for a parent, and requireActivity throws if the fragment
        // is detached.
        val text = requireActivity().findViewById<View>(R.id.errorContainer)
        val snackbar = Snackbar.make(text, message, Snackbar.LENGTH_LONG)

        // Установка позиции Snackbar внизу экрана
        val view = snackbar.view as ViewGroup
        // Gravity BOTTOM pins the bar to the bottom edge. The anchor set next places it above this
        // screen's bottomLayout; a screen without one gets a null anchor.
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.BOTTOM
        view.layoutParams = params
        // над кнопками экрана, если они есть (bottomLayout), а не поверх них
        snackbar.anchorView = this.view?.findViewById(R.id.bottomLayout)

        // Установка фона Snackbar
        view.setBackgroundColor(requireContext().getCompatColor(R.color.docInfoSnackbarColor))

        // Установка отступов для внутреннего текста Snackbar
        val paddingLeftRight = resources.getDimensionPixelSize(R.dimen.paddingMD)
        val paddingTop = resources.getDimensionPixelSize(R.dimen.paddingSMMinus)
        val paddingBottom = resources.getDimensionPixelSize(R.dimen.paddingXXXL)

        // Получение текстового элемента Snackbar и установка отступов
        val snackbarTextView = snackbar.view.findViewById<TextView>(com.teltenia.mcs.R.id.snackbar_text)
        // Up to ten centred 17sp lines let long messages show. The text view gets medium side
        // margins, a small top margin and a large bottom margin, all from dimension resources.
        snackbarTextView.maxLines = 10
        snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        snackbarTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(paddingLeftRight, paddingTop, paddingLeftRight, paddingBottom)
        snackbarTextView.layoutParams = layoutParams

        // Установка жёлтого цвета текста для Snackbar
        snackbar.setTextColor(requireContext().getCompatColor(R.color.colorYellow))

        snackbar.show()
    }

    protected fun getAccentSnackbar(): BaseSnackbar? =
        (getBaseActivity() as? MainActivity)?.getAccentSnackbar()

    override fun onDestroyView() {
        // Dropping the reference keeps the destroyed hierarchy from being held while the fragment
        // instance lives on.
        _rootView = null
        super.onDestroyView()
    }

    override fun navigateToBrowser(uri: Uri) {
        startActivity(
            IntentScreen.browserIntent(uri, null)
        )
    }
}
