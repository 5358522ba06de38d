/*
 * Base for the app's MVP activities: it binds a navigator to each activity's fragment container
 * and adds keyboard helpers, custom-tab and sign-in launching, back-press forwarding to visible
 * fragments and a guarded review prompt. The navigator is built in onCreate and given to the App
 * only between onResume and onPause, so only the activity in the foreground gets navigation
 * commands.
 */
package com.teltenia.mcs.presentation_layer.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Lifecycle
import com.arellomobile.mvp.MvpAppCompatActivity
import com.github.terrakok.cicerone.Navigator
import com.teltenia.mcs.App
import com.teltenia.mcs.extension.requestAppReview
import com.teltenia.mcs.presentation_layer.routing.AppNavigator
import com.teltenia.mcs.presentation_layer.screen.sign_in.SignInActivity

abstract class BaseActivity : MvpAppCompatActivity(), BaseActivityView {

    // Индефикатор контейнера для фрагмента
    abstract fun getFragmentContainerId(): Int

    // Приложение MCS
    val app: App get() = application as App

    private var navigator: Navigator? = null

    // РЕГИСТРАЦИЯ И РАзРЕГИСТРАЦИЯ МАРШРУТИЗАТОРА
    // -----------------------------------------------------------------------------------------//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = AppNavigator(this, getFragmentContainerId())
    }

    override fun onResume() {
        super.onResume()
        // Depends on onCreate having built the navigator. It is set again on every resume so that
        // returning to this activity takes navigation back.
        navigator?.run { app.setNavigator(this) }
    }

    override fun onPause() {
        super.onPause()
        if (navigator != null) app.removeNavigator()
    }

    // РАБОТА С КЛАВИАТУРОЙ
    //-----------------------------------------------------------------------------------------//
    fun showKeyboard(view: View) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        view.requestFocus()
        imm?.showSoftInput(view, 0)
    }

    override fun showKeyboard(viewId: Int) {
        // A view id that is not found is ignored instead of failing.
        val view = this.findViewById<View>(viewId) ?: return
        showKeyboard(view)
    }

    override fun hideKeyboard() {
        // With nothing focused there is no window token to hide the keyboard from, so it returns
        // early.
        if (currentFocus == null) return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    // РАБОТА С БРАУЗЕРОМ
    //-------------------------------------------------------------------------------------//
    // Возвращения Intent для кастомных табов
    val customTabsIntent : Intent
        get(){
            val customTabsIntent = CustomTabsIntent.Builder().build().intent
            // Built fresh on each read. The URI has only the https scheme, so resolving it asks
            // whether any app handles https links at all, not a particular page.
            customTabsIntent.data = Uri.parse("https://")
            customTabsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return customTabsIntent
        }

    // Проверка на наличие браузера
    fun isIntentCanBeResolved(intent: Intent): Boolean {
        return intent.resolveActivity(packageManager) != null
    }

    // Отобразить кастомные табы
    override fun openCustomTabsView(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder().build().intent
        customTabsIntent.data = Uri.parse(url)
        customTabsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(customTabsIntent)
        // The activity finishes right after launching the tab, which removes it from the back
        // stack once the tab opens.
        finish()
    }

    // Отобразить экран аутентификации
    override fun openSignInScreen(url: String) {
        val intent = Intent(baseContext, SignInActivity::class.java).apply {
            putExtra("authUrl", url ?: "")
        }
        startActivity(intent)
        // As with custom tabs, this activity finishes so that the sign-in screen replaces it; the
        // URL travels in the authUrl extra.
        finish()
    }

    //----------------------------------------------------------------------------//
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Для всех активных дочерних фрагментов вызываем onBackPressed
        var handled = false
        // Only visible BaseFragment instances are asked. Default back handling runs only when
        // none of them handled the press.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment != null && fragment.isVisible && fragment is BaseFragment) {
                // Every visible fragment is asked even after one has handled the press, so several
                // fragments can react to the same press.
                if (fragment.onBackPressed()) handled = true
            }
        }
        if (!handled) super.onBackPressed()
    }

    override fun launchReviewFlow(onComplete: (() -> Unit)?) {
        // Below RESUMED the request is dropped and onComplete is never invoked, so callers cannot
        // rely on the callback.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            requestAppReview(onComplete)
        }
    }

    // true - полноэкранный режим, false - обычный режим
    fun isImmersiveModeOn(): Boolean {
        // Masking the flags means other set bits do not matter: any value that contains the
        // immersive bit gives true.
        return (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE) == View.SYSTEM_UI_FLAG_IMMERSIVE
    }
}
