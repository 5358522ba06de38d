package com.teltenia.mcs

import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.Server
import java.io.File

/**
 * The START program (`mvn -B test -Dtest=AppStart`): starts the stand-in server, launches the app's launcher Activity
 * from the manifest, signs in, creates a PIN, and on the main screen prints the texts it shows and writes a
 * screenshot to target/app-start.png (Robolectric's native graphics).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = Server.start()
        try {
            val path = StartPath()
            val splash = path.launch()
            println("START: ${splash.javaClass.simpleName}: ${path.texts()}")
            path.signIn()
            println("START: signed in")
            path.createPin("1234")
            path.waitUntil("the main screen's tabs and content") {
                path.front() != null && path.texts().size > 4
            }
            val main = path.activity as MainActivity
            println("START: ${main.javaClass.simpleName} / ${path.front()?.javaClass?.simpleName}")
            path.texts().forEach { println("START:   $it") }
            val png = path.screenshot(File("target/app-start.png"))
            println(if (png != null) "START: screenshot ${png.absolutePath}" else "START: the window can't be drawn here (no size)")
        } finally {
            server.stop()
        }
    }
}
