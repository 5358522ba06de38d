package com.teltenia.mcs.viewers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapIn
import com.teltenia.mcs.presentation_layer.screen.on_boarding.OnBoardingFragment
import com.teltenia.mcs.presentation_layer.screen.services.redesign_screen.RedesignServicesFragment
import com.teltenia.mcs.presentation_layer.screen.zni.main_pager.ZniMainPagerFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** The onboarding carousel on a service's first launch: its pages turned to the last, then started. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun theCarouselTurnsToItsLastPageAndStarts() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.ZNI)
        val onBoarding = path.awaitFront(OnBoardingFragment::class.java)
        path.awaitText("Что такое сервис ЗНИ")
        val start = onBoarding.requireView().findViewById<View>(R.id.startButton)
        // On the first page the start button must not be shown, so the user first goes through the
        // pages.
        path.waitUntil("no start button on the first page") { !start.isShown }
        // The pager is set to page 1, the last page, directly rather than by a swipe.
        onBoarding.requireView().findViewById<ViewPager2>(R.id.onBoardingViewPager).currentItem = 1
        path.awaitText("Простой способ оценить ЗНИ")
        path.waitUntil("the start button on the last page") { start.isShown }
        // The tap looks for the text only inside the carousel's view.
        tapIn(onBoarding.requireView(), "Начать")
        path.awaitFront(ZniMainPagerFragment::class.java)
    }

    /** The services tab's first carousel made again by the system (as on a turn of the device): still the services' pages, and its close opens the services. */
    @Test
    fun theServicesCarouselMadeAgainKeepsItsPagesAndItsWayOn() {
        path.signedIn()
        path.tap("Сервисы")
        val shown = path.awaitFront(OnBoardingFragment::class.java)
        path.recreate()
        // The `!==` check waits for a different fragment instance, so the checks below run on the
        // carousel made again and not on the one shown before.
        path.waitUntil("the carousel made again") { path.front() is OnBoardingFragment && path.front() !== shown }
        path.awaitText("Все сервисы собраны в одном разделе")
        // Closing the carousel made again must still lead to the services screen.
        path.click(R.id.closeOnBoarding)
        path.awaitFront(RedesignServicesFragment::class.java)
    }
}
