/*
 * Tests the profile tab's screens and the theme, each against a new in-process server. profile()
 * opens the main screen on the profile tab and waits until its entries have a size.
 * titledAboveContent checks that a screen's toolbar sits at its top, holds its title and ends
 * above its content. The PIN test plays the result round trip between the main activity and
 * PinCodeMainActivity by hand. The theme test changes AppCompat's static night mode and restores
 * it in a finally block.
 */
package com.teltenia.mcs.shell

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.JsonParser
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.topInWindow
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.detailed_profile.DetailedProfileFragment
import com.teltenia.mcs.presentation_layer.screen.profile.pin_code_settings.PinCodeSettingsFragment
import com.teltenia.mcs.presentation_layer.screen.profile.profile_main.ProfileMainFragment
import com.teltenia.mcs.presentation_layer.screen.theme.ThemeFragment
import com.teltenia.mcs.presentation_layer.screen.feed.feed_main.FeedMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_main.PinCodeMainActivity
import com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_enter.EnterPasswordFragment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import standin.Server

/** The profile tab and the theme. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private lateinit var server: Server
    private val shell = ShellPath()
    private val path get() = shell.path

    @Before
    fun startServer() { server = Server.start() }

    @After
    fun stopServer() {
        path.close()
        server.stop()
    }

    private fun profile(): ProfileMainFragment {
        shell.main()
        val profile = shell.tab("Профиль", ProfileMainFragment::class.java)
        // Shown alone can be true before layout gives the views a size, hence the second wait on
        // height.
        path.waitUntil("the own card") { profile.requireView().findViewById<View>(R.id.myUserProfile).isShown }
        path.waitUntil("the entries laid out") { profile.requireView().findViewById<View>(R.id.logoutButton).height > 0 }
        // Asserted once, after the wait, so these rows are checked when the logout row already has
        // its height.
        assertTrue(listOf(R.id.pinCodeButton, R.id.themeButton).all { profile.requireView().findViewById<View>(it).height > 0 })
        return profile
    }

    /** The screen's title at its top, in its toolbar, and its content below it (not the other way round). */
    private fun titledAboveContent(screen: androidx.fragment.app.Fragment, title: String, bar: Int) {
        val toolbar = screen.requireView().findViewById<View>(bar)
        val content = screen.requireView().findViewById<View>(R.id.contentContainer)
        // Equal tops in the window mean the toolbar is flush with the top of the screen, with
        // nothing above it.
        assertEquals(topInWindow(screen.requireView()), topInWindow(toolbar))
        assertTrue(shell.views(toolbar).any { it is android.widget.TextView && it.isShown && it.width > 0 && it.text.toString() == title })
        // For example, a toolbar at 0 with a height of 168 px needs its content to start at 168 px
        // or lower.
        assertTrue("the toolbar ends at ${topInWindow(toolbar) + toolbar.height}, the content starts at ${topInWindow(content)}",
            toolbar.height > 0 && topInWindow(toolbar) + toolbar.height <= topInWindow(content) && content.height > 0)
    }

    @Test
    fun theOwnCardOpensTheDetailedProfile() {
        profile()
        path.click(R.id.myUserProfile)
        val detail = path.awaitFront(DetailedProfileFragment::class.java)
        shell.await("Иванов Иван Иванович")
        titledAboveContent(detail, "Профиль", R.id.toolbar)
        // read top down: photo, name, general info, contacts, awards
        assertReadDown(detail.requireView(), R.id.profilePicture, R.id.profileName, R.id.generalInfoTitle, R.id.contactsTitle, R.id.awardsTitle)
    }

    @Test
    fun aServerErrorOnTheDetailedProfileIsShownAndTheProfileStays() {
        // Without the own employee record on the server, the detailed profile's request fails.
        server.store().remove("portal.example", "/apiv2/employee/me")
        profile()
        path.click(R.id.myUserProfile)
        path.waitUntil("the error shown") { ShadowToast.getTextOfLatestToast() != null }
        // A predicate that is never true makes the wait run out and throw; runCatching swallows
        // that, so time passes for a late navigation to show.
        runCatching { path.waitUntil("a moment", 2) { false } }
        // Despite the error, the profile list is still the screen in front.
        assertTrue(path.front() is ProfileMainFragment)
    }

    @Test
    fun afterThePinThePinSettingsTurnThePinOffAndTheFingerprintWithIt() {
        profile()
        // the device has a fingerprint sensor
        Shadow.extract<ShadowBiometricManager>(path.app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val main = path.activity
        shell.tap("Вход по отпечатку и ПИН-коду")
        // the PIN screen, started for its result over the main screen (paused under it, as on a device), asks for the PIN
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(PinCodeMainActivity::class.java.name, started.intent.component!!.className)
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // The main activity is paused by hand, as it would be under a started activity.
        instrumentation.callActivityOnPause(main)
        // Built from the very intent that was started, so the PIN screen gets the same extras.
        val pinScreen = Robolectric.buildActivity(PinCodeMainActivity::class.java, started.intent).setup()
        val pin = pinScreen.get()
        path.waitUntil("the PIN entry") { pin.supportFragmentManager.fragments.any { it is EnterPasswordFragment && it.view != null } }
        "1234".forEach { com.teltenia.mcs.tapIn(pin.window.decorView, it.toString()) }
        // The PIN screen finishes itself once it has the right digits; its result is read only
        // after that.
        path.waitUntil("the PIN screen to finish") { pin.isFinishing }
        pinScreen.pause()
        // The result is delivered after the PIN screen pauses and before main resumes, the order a
        // device follows; the started intent matches it to its request.
        shadowOf(main).receiveResult(started.intent, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)
        instrumentation.callActivityOnResume(main)
        // Stopped and destroyed last, once its result is with the main activity.
        pinScreen.stop().destroy()
        path.awaitFront(PinCodeSettingsFragment::class.java)
        shell.await("Изменить ПИН-код")
        shell.await("Вход по отпечатку пальца")
        val pinSwitch = shell.find<SwitchCompat>(R.id.pin_code_switch)!!
        assertEquals(true, pinSwitch.isChecked)
        shell.tap("Вход по ПИН-коду")
        // Turning the PIN off clears the user manager's flag at once, with no wait.
        assertFalse(App.appComponent.userManager.isPinCodeEnabled)
        assertEquals(View.GONE, shell.find<View>(R.id.touch_id_layout)!!.visibility)
        // The fingerprint row goes with the PIN: its layout is gone and its text is no longer
        // shown.
        assertEquals(null, shell.shown("Вход по отпечатку пальца"))
    }

    /**
     * A function, so each call finds the button on the screen shown at that moment.
     */
    private fun darkThemeButton() =
        shell.views(shell.find<View>(R.id.dark_theme_cell)!!).filterIsInstance<android.widget.CompoundButton>().first()

    @Test
    fun theDarkThemeChosenIsAppliedAndKept() {
        profile()
        path.touch("Тема")
        titledAboveContent(path.awaitFront(ThemeFragment::class.java), "Цвет приложения", R.id.toolbarContainer)
        val before = AppCompatDelegate.getDefaultNightMode()
        // Called before the change and undone with current = false in the finally block, so both
        // calls enclose everything that depends on night mode.
        shell.nightModeFollowedOnlyHere()
        try {
            touch(darkThemeButton())
            // The default night mode changes first; the redraw of the screen is waited for
            // separately below.
            path.waitUntil("night mode") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
            // what the user sees: the screen redrawn in the night configuration, the dark theme's button checked
            path.waitUntil("the screen in the dark theme") {
                (path.activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES &&
                    path.front() is ThemeFragment && darkThemeButton().isChecked
            }
            // readable: the screen dark, its title and the options' words light
            val screen = path.front()!!.requireView()
            // A weighted lightness of 0 to 255. For example, red 30, green 30 and blue 30 gives
            // (299·30 + 587·30 + 114·30)/1000 = 30.
            fun lightness(c: Int) = (299 * android.graphics.Color.red(c) + 587 * android.graphics.Color.green(c) + 114 * android.graphics.Color.blue(c)) / 1000
            // Below 60 counts as dark; the screen's background must be a plain colour drawable for
            // this cast.
            assertTrue(lightness((screen.background as android.graphics.drawable.ColorDrawable).color) < 60)
            listOf("Цвет приложения", "Тёмная").forEach { t ->
                val words = shell.views(screen).first { it is android.widget.TextView && it.text.toString() == t } as android.widget.TextView
                // Above 190 counts as light, for the title and the option's word alike.
                assertTrue(t, lightness(words.currentTextColor) > 190)
            }
            // the back arrow reads on the dark window; on the feed, so do its top-right icon and the initials on their circle
            fun contrast(fg: Int, bg: Int) = androidx.core.graphics.ColorUtils.calculateContrast(fg, bg)
            // Assumes a GradientDrawable with a colour state list; any other drawable makes the
            // cast throw.
            fun colorOf(d: android.graphics.drawable.Drawable?) = (d as android.graphics.drawable.GradientDrawable).color!!.defaultColor
            val dark = (screen.background as android.graphics.drawable.ColorDrawable).color
            val back = shell.views(shell.find<View>(R.id.toolbar)!!).first { it is android.widget.ImageButton } as android.widget.ImageButton
            // The back arrow is measured against the dark background read from the theme screen.
            assertTrue(contrast(colorOf(back.drawable), dark) > 4.5)
            touch(back)
            path.awaitFront(ProfileMainFragment::class.java)
            val feed = shell.tab("Лента", FeedMainFragment::class.java).requireView()
            val initials = feed.findViewById<android.widget.TextView>(R.id.user_text)
            path.waitUntil("the initials") { initials.isShown && initials.text.isNotEmpty() }
            // contrastOf checks the initials against their own circle, not against the window.
            assertTrue(contrastOf(initials) > 4.5)
            assertTrue(contrast(colorOf(feed.findViewById<android.widget.ImageView>(R.id.search_btn).drawable), dark) > 4.5)
            assertEquals(com.teltenia.mcs.data_layer.enums.Theme.DARK_THEME, App.appComponent.themeManager.currentTheme())
            // The choice is stored as dark and no longer follows the system setting.
            assertFalse(App.appComponent.themeManager.isThemeLikeInSystem())
        } finally {
            // the night mode is a static of AppCompat: put back, with no dark activity left for it to recreate later
            shell.nightModeFollowedOnlyHere(current = false)
            // Put back last, after no dark activity is left for AppCompat to recreate.
            AppCompatDelegate.setDefaultNightMode(before)
        }
    }

    @Test
    fun theHolidayEventPutsTheHolidayBackgroundOnTheFeed() {
        // Only the flag is set on the current-events record; the feed reads it when the main
        // screen starts.
        server.store().put("app.company.example", "/api/v1/service_menu/events/actual",
            JsonParser.parseString("""{"showHolidayBackground":true}"""))
        shell.main()
        path.waitUntil("the holiday background") {
            val bg = path.activity.findViewById<android.widget.ImageView>(R.id.bgImage)
            // The shadow records the resource id the drawable was made from, so the exact holiday
            // image can be checked.
            bg?.drawable != null && org.robolectric.Shadows.shadowOf(bg.drawable).createdFromResId == R.drawable.bg_feed_christmas
        }
    }
}
