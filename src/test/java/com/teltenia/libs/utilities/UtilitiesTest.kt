/*
 * Runs three helpers of the utilities library under Robolectric with a plain Application: a
 * permission request made after the screen's pause and resume, shareEmail with two attachments,
 * and crop of a bitmap region into a bitmap made beforehand. Each test drives Android objects
 * through Robolectric's shadows, such as granting permissions, reading the Intent that was started
 * and idling the main looper. It then asserts one visible result.
 */
package com.teltenia.libs.utilities

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import com.teltenia.libs.utilities.android.permissions.NlmkPermissionController
import com.teltenia.libs.utilities.files.shareEmail
import com.teltenia.libs.utilities.images.extensions.crop
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The utilities library's helpers on plain input. A plain Application: the tests need none of the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilitiesTest {

    @Test
    fun permissionIsRequestedAfterADialogActivityOverTheScreenCloses() {
        val app = RuntimeEnvironment.getApplication()
        val controller = NlmkPermissionController(app)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // a dialog-themed activity opens over the screen and closes: the screen is paused and resumed, never stopped
        screen.pause()
        val dialog = Robolectric.buildActivity(Activity::class.java).setup()
        dialog.pause()
        screen.resume()
        // The dialog is stopped and destroyed only after the screen has resumed, which is the
        // order Android uses when a dialog-themed activity closes.
        dialog.stop().destroy()

        // The permission is granted before the request, so the expected answer is true.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        var granted: Boolean? = null
        controller.requestPermission(Manifest.permission.CAMERA) { granted = it }
        // Idling the main looper lets a callback that was posted to the main thread run before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Because granted is a nullable Boolean, a callback that never ran (null) fails this check
        // just as false does.
        assertEquals(true, granted)
    }

    @Test
    fun emailWithSeveralAttachmentsCarriesThemAsAList() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attachments = arrayOf(Uri.parse("content://files/report.pdf"), Uri.parse("content://files/photo.jpg"))

        activity.shareEmail("Отчёт", "Во вложении", arrayOf("hr@example.com"), attachments = attachments)

        // shareEmail starts a chooser, and the mail Intent itself travels inside the chooser as
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Both attachments must come back as one EXTRA_STREAM list, in the order they were passed.
        assertEquals(attachments.toList(), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pixels drawn as on a phone
    fun cropIntoADestinationOfTheRectsSizeStartsAtItsCorner() {
        // Only the pixel at (2, 2) of the 4x4 source is red.
        val source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { setPixel(2, 2, Color.RED) }
        val destination = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)

        // Rect(2, 2, 4, 4) covers columns 2–3 and rows 2–3, a 2x2 region that matches the
        // destination, so source (2, 2) should land at destination (0, 0).
        source.crop(Rect(2, 2, 4, 4), destination)

        assertEquals(Color.RED, destination.getPixel(0, 0))
    }
}
