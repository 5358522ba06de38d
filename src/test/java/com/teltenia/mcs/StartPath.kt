package com.teltenia.mcs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create.CreatePasswordFragment
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create_info.PinCodeCreateInfoFragment
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_enter.EnterPasswordFragment
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_main.PinCodeMainActivity
import com.teltenia.mcs.presentation_layer.screen.pin_code.touch_id_create_info.TouchIdCreateInfoFragment
import com.teltenia.mcs.presentation_layer.screen.sign_in.SignInActivity
import com.teltenia.mcs.presentation_layer.screen.splash.SplashActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Walks the app's start path as a user and Android would: the launcher Activity from the manifest, taps on the
 * screens, each Activity the app starts brought up in turn (the one before it paused and gone, as on a device),
 * the main looper and the app's background threads run until the screen shows what is awaited.
 * The sign-in and sign-out pages don't render under Robolectric: the page's address is fetched from the stand-in
 * server, and its redirect handed to the app's own WebViewClient, as the page would.
 */
class StartPath {

    val app: App get() = RuntimeEnvironment.getApplication() as App
    private var controller: ActivityController<out Activity>? = null
    val activity: Activity get() = controller!!.get()

    /** Runs the main looper (its clock moving on) and the background threads until [done] holds. */
    fun waitUntil(what: String, seconds: Long = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        val looper = shadowOf(Looper.getMainLooper())
        while (true) {
            looper.idleFor(Duration.ofMillis(100))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what on ${screen()}")
            Thread.sleep(20)
        }
    }

    /** Waits until [read] finds rows of [what] in the app's database (read off the main thread, as the app reads it). */
    fun awaitStored(what: String, read: (Database) -> List<*>) {
        waitUntil("$what in the app's database") {
            val reader = java.util.concurrent.Executors.newSingleThreadExecutor()
            try {
                reader.submit<Boolean> { read(App.appComponent.database).isNotEmpty() }.get()
            } finally {
                reader.shutdown()
            }
        }
    }

    /** As [waitUntil], the window's frames drawn meanwhile as a device draws them (a pager slides its page on them). */
    fun waitDrawing(what: String, done: () -> Boolean) {
        val window = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        waitUntil(what) {
            window.draw(frame)
            done()
        }
    }

    /** The launcher Activity from the manifest's MAIN/LAUNCHER intent, started. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent)
        return start(intent!!)
    }

    private fun start(intent: Intent): Activity {
        val previous = controller
        previous?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        try {
            controller = Robolectric.buildActivity(type, intent).setup()
        } catch (e: Throwable) {
            throw AssertionError("${type.simpleName} failed to start; last toast: ${toasts()}", e)
        }
        previous?.destroy()
        return activity
    }

    /** Closes the Activity in front as Android does when the user leaves (paused, stopped, destroyed), so no late
     *  answer of the app's background threads lays out its window once the test has ended. */
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user leaves the app with the home button: the Activity in front paused and stopped; [back] brings it up again. */
    fun leave() { controller?.pause()?.stop() }

    fun back() { controller?.restart()?.resume() }

    /** The Activity in front made again by the system, as on a turn of the device; waits for the new instance. */
    fun recreate() {
        val old = activity
        old.recreate()
        waitUntil("the screen made again") { activity !== old }
    }

    /** Waits for the app to start an Activity of [type], then brings it up in place of the current one. */
    fun <T : Activity> follow(type: Class<T>, seconds: Long = 60): T {
        var next: Intent? = null
        waitUntil("${type.simpleName} to be started", seconds) {
            next = shadowOf(app).nextStartedActivity
            while (next != null && next!!.component?.className != type.name) next = shadowOf(app).nextStartedActivity
            next != null
        }
        return type.cast(start(next!!))
    }

    /** The fragment in front in the current Activity's container. */
    fun front(): Fragment? = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.lastOrNull { it.isAdded && it.view != null }

    fun <T : Fragment> awaitFront(type: Class<T>, seconds: Long = 60): T {
        waitUntil("${type.simpleName} in front", seconds) { type.isInstance(front()) }
        return type.cast(front())
    }

    fun screen(): String = (controller?.get()?.let { "${it.javaClass.simpleName} ${front()?.javaClass?.simpleName ?: ""} ${texts(it)}" } ?: "-") +
        "; last toast: ${toasts()}"

    /** The last message the app has shown as a toast. */
    fun toasts(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

    // ---- the user's steps ----

    /** Splash → "Авторизация" → SignInActivity → the sign-in page's redirect with a code → the splash again. */
    fun signIn(): SplashActivity {
        val splash = controller?.get() as? SplashActivity ?: launch()
        waitUntil("the sign-in button") { splash.findViewById<View>(R.id.authorizationButton).isShown }
        tap(splash.getString(R.string.authorization))
        val signIn = follow(SignInActivity::class.java)
        passPage(signIn)
        return follow(SplashActivity::class.java)
    }

    /**
     * What the sign-in (or sign-out) page does in a browser: the address the app loaded is asked of the server, and
     * its redirect back to the app is handed to the app's WebViewClient.
     */
    fun passPage(signIn: SignInActivity): String {
        val webView = signIn.findViewById<WebView>(R.id.webView)
        val url = shadowOf(webView).lastLoadedUrl
        assertNotNull("the sign-in screen loaded no page", url)
        val location = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute().use {
                assertEquals("$url: ${it.peekBody(2000).string()}", 302, it.code)
                it.header("Location")!!
            }
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, location, null)
        client.onPageFinished(webView, location)
        return location
    }

    /** After sign-in: the PIN screens create [pin] (no fingerprint) and the app opens MainActivity. */
    fun createPin(pin: String): MainActivity {
        follow(PinCodeMainActivity::class.java)
        awaitFront(PinCodeCreateInfoFragment::class.java)
        tap(app.getString(R.string.pin_code_create_info_yes))
        repeat(2) { round ->
            val create = awaitFront(CreatePasswordFragment::class.java)
            val field = create.requireView().findViewById<EditText>(R.id.ed_password)
            val boxes = create.requireView().findViewById<ViewGroup>(R.id.checkboxes_layout)
            // focused, as the keyboard the screen opens (and reopens on a tap on its content) needs
            waitUntil("the PIN field ${round + 1}") { field.isEnabled && field.text.isEmpty() && field.hasFocus() }
            // read top down: the title ("Придумайте ПИН-код", then "Повторите ПИН-код"), its hint, the code's boxes
            assertReadDown(create.requireView(), R.id.tvTitle, R.id.tvInfo, R.id.checkboxes_layout)
            listOf(R.id.tvTitle, R.id.tvInfo).map { create.requireView().findViewById<TextView>(it) }
                .forEach { assertTrue("${it.text}: ${contrastOf(it)}", contrastOf(it) >= 4.5) }
            // the digits typed on a number keyboard are drawn as none: a box checked per digit
            assertTrue("the PIN field shows its digits", field.inputType == (InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_VARIATION_PASSWORD) && (!field.isShown || field.transformationMethod is PasswordTransformationMethod))
            pin.forEachIndexed { i, digit ->
                field.append(digit.toString())
                assertEquals("boxes checked", i + 1, boxes.children.count { (it as CheckBox).isChecked })
            }
            if (round == 0) waitUntil("the PIN to be asked again") { field.isEnabled && field.text.isEmpty() }
        }
        awaitFront(TouchIdCreateInfoFragment::class.java)
        tap(app.getString(R.string.pin_code_create_info_no))
        return follow(MainActivity::class.java)
    }

    /** Types [pin] on the PIN entry keypad, each key tapped by the digit it shows. */
    fun enterPin(pin: String) {
        val enter = awaitFront(EnterPasswordFragment::class.java)
        pin.forEach { tapIn(enter.requireView(), it.toString()) }
    }

    fun click(id: Int) {
        val view = front()?.view?.findViewById<View>(id) ?: activity.findViewById(id)
        assertNotNull("no view ${activity.resources.getResourceEntryName(id)} on ${screen()}", view)
        view!!.performClick()
    }

    /** Clicks the shown view whose text is [text] (or its clickable parent). */
    fun tap(text: String) {
        var view: View? = views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        assertNotNull("no \"$text\" on ${screen()}", view)
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    // ---- what the screen holds ----

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The texts shown on the Activity's window, in layout order. */
    fun texts(activity: Activity = this.activity): List<String> = views(activity.window.decorView)
        .filter { it is TextView && it.isShown }
        .map { (it as TextView).text.toString().trim() }
        .filter { it.isNotEmpty() }

    /** Draws the Activity's window into a PNG; null when it can't be drawn here. */
    fun screenshot(file: File, activity: Activity = this.activity): File? {
        val decor = activity.window.decorView
        if (decor.width == 0 || decor.height == 0) return null
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
