package com.teltenia.mcs.food

import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.allViews
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchInDialog
import com.teltenia.mcs.presentation_layer.screen.food.order_details.OrderDetailsFragment
import com.teltenia.mcs.presentation_layer.screen.food.ordering.OrderingFragment
import com.teltenia.mcs.presentation_layer.screen.webview.WebViewFragment
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.textsOf
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Server

/** Checkout: delivery point, time, payment by cash; online payment through the provider's page. */
@RunWith(RobolectricTestRunner::class)
class FoodCheckoutTest {

    /**
     * Created fresh in start and stopped in stop, so nothing stored by one test is seen by the
     * next.
     */
    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    /**
     * Seeds the cart from FoodCartTest.CART before checking out. The chosen check passes only once
     * the stored order has a selected standardPayments entry of the mapped type: "Онлайн" needs
     * "yookassa".
     */
    private fun StartPath.checkoutWith(payment: String) {
        server.store().add("backend.example", "/standin/food/carts", JsonParser.parseString(FoodCartTest.CART))
        // getValue throws for any title other than these two, so a new payment title must be
        // mapped here first.
        val type = mapOf("Наличные" to "cash", "Онлайн" to "yookassa").getValue(payment)
        checkout(server, payment, comment = "Без хлеба") {
            order().getAsJsonArray("standardPayments").any { it.asJsonObject.get("isSelected").asBoolean && it.asJsonObject.get("paymentType").asString == type }
        }
    }

    /**
     * single() fails when the store holds no order or several, so each test must make exactly one.
     */
    private fun order(): JsonObject = server.store().get("backend.example", "/standin/food/orders").asJsonArray.single().asJsonObject

    @Test
    fun anOrderPaidInCashIsSentWithItsDeliveryPointAndTime() {
        path.checkoutWith("Наличные")
        // The latest dialog may still be the confirmation, so this waits until its texts include
        // the thanks title.
        path.waitUntil("the thanks") { "Спасибо!" in textsOf(ShadowDialog.getLatestDialog().window!!.decorView) }
        // the order's day and meal
        val date = path.front()!!.requireView().findViewById<TextView>(R.id.orderDateTime).text.toString()
        // Only the day and the meal are pinned. The month word is matched by \S+ whatever its
        // form.
        assertTrue(date, date.matches(Regex("15 \\S+, Обед")))
        val order = order()
        assertEquals("SENT", order.get("status").asString)
        // the comment, typed after them, keeps the delivery point and time
        assertEquals("Без хлеба", order.get("comment").asString)
        assertEquals("dp1", order.get("deliveryPointRef").asString)
        assertEquals("12:30", order.get("deliveryTime").asString)
        // first throws if no payment is selected, which would fail the test as well.
        assertEquals("cash", order.getAsJsonArray("standardPayments").first { it.asJsonObject.get("isSelected").asBoolean }.asJsonObject.get("paymentType").asString)
        // the thanks read down, its title first; closed by a finger on its cross: the order's details
        val thanks = ShadowDialog.getLatestDialog().window!!.decorView
        assertReadDown(thanks, R.id.title, R.id.description, R.id.closeBtn)
        val words = listOf(R.id.title, R.id.description).map { thanks.findViewById<TextView>(it) }
        // Both texts must reach a ratio of at least 4.5. The list of ratios is the failure
        // message.
        assertTrue(words.map { contrastOf(it) }.toString(), words.all { contrastOf(it) >= 4.5 })
        // the title stands out from the message (larger); the close button shows its cross, not a bare square
        val (title, message) = words
        assertTrue("${title.textSize} vs ${message.textSize}", title.textSize > message.textSize)
        val close = thanks.findViewById<ImageButton>(R.id.closeBtn)
        assertTrue("${close.drawable}", close.drawable is VectorDrawable && close.contentDescription == "Закрыть")
        touch(close)
        // Closing the thanks must bring the order's details to the front.
        path.awaitFront(OrderDetailsFragment::class.java)
    }

    @Test
    fun withoutADeliveryPointTheOrderCantBeSent() {
        server.store().add("backend.example", "/standin/food/carts", JsonParser.parseString(FoodCartTest.CART))
        // The empty array replaces the delivery points, so the ordering screen has none to offer.
        server.store().put("backend.example", "/standin/food/delivery_points", com.google.gson.JsonArray())
        path.signedIn()
        path.openCart("2026-12-15 Обед")
        path.click(R.id.basketButton)
        path.touchInDialog("Да")
        val ordering = path.awaitFront(OrderingFragment::class.java)
        // A shown order number means the screen has loaded, so the disabled button below is not
        // just a screen still loading.
        path.waitUntil("the order's number") { ordering.requireView().findViewById<TextView>(R.id.orderNumber).text.isNotEmpty() }
        assertFalse(ordering.requireView().findViewById<View>(R.id.makeOrderBtn).isEnabled)
    }

    @Test
    fun anOnlinePaymentLeftUnpaidIsShownAsAnErrorAndAPaidOneThanked() {
        path.checkoutWith("Онлайн")
        // The server is not told the order was paid, so the app must show the error title and the
        // server must hold "error".
        assertEquals("Ошибка оформления заказа", payOnline())
        assertEquals("error", order().get("statusPayment").asString)
    }

    @Test
    fun anOnlinePaymentPaidOnTheProvidersPageIsThanked() {
        path.checkoutWith("Онлайн")
        server.pay(order().get("id").asString)
        assertEquals("Спасибо!", payOnline())
        assertEquals("succeeded", order().get("statusPayment").asString)
    }

    /** The provider's page: its address asked of the server, its redirect handed to the app's WebViewClient; then back. */
    private fun payOnline(): String {
        val page = path.awaitFront(WebViewFragment::class.java)
        val webView = page.requireView().findViewById<WebView>(R.id.webView)
        path.waitUntil("the payment page") { shadowOf(webView).lastLoadedUrl != null }
        val url = shadowOf(webView).lastLoadedUrl
        // Redirects are turned off so the first response's Location header can be read. The !!
        // fails the test if there is none, and use closes the response.
        val location = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }
        // Passes the redirect target to the app's own client as a main-frame redirect, so the
        // app's redirect handling runs without the page being loaded.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        })
        // The first ImageButton in the page's first Toolbar is taken as its back button.
        val toolbar = allViews(page.requireView()).filterIsInstance<Toolbar>().first()
        allViews(toolbar).filterIsInstance<ImageButton>().first().performClick()
        path.awaitFront(OrderingFragment::class.java)
        // Assigned inside the wait, so the matched title survives once the wait ends.
        var title = ""
        path.waitUntil("the payment's result") {
            // With no dialog yet the list is empty, so the wait keeps polling instead of throwing.
            val texts = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::textsOf) ?: emptyList()
            title = texts.firstOrNull { it == "Спасибо!" || it == "Ошибка оформления заказа" } ?: ""
            title.isNotEmpty()
        }
        return title
    }
}

/** From the main screen: a cart of borscht ordered, delivery point and time picked, [comment] typed, the payment titled [payment] chosen, the order confirmed. */
fun StartPath.checkout(server: Server, payment: String, comment: String? = null, chosen: () -> Boolean) {
    signedIn()
    openCart("2026-12-15 Обед")
    click(R.id.basketButton)
    touchInDialog("Да")
    awaitFront(OrderingFragment::class.java)
    // The delivery button is waited on before its label is touched, since it is not shown at once.
    waitUntil("the delivery points") { front()!!.requireView().findViewById<View>(R.id.deliveryLocationBtn).isShown }
    touch("Место доставки")
    tapInDialog("Проходная 1")
    // Same for the time button, after the point is picked.
    waitUntil("the delivery times") { front()!!.requireView().findViewById<View>(R.id.deliveryTimeBtn).isShown }
    touch("Время доставки")
    tapInDialog("12:30")
    // The comment is optional. Its field is awaited only after the time is picked.
    if (comment != null) {
        waitUntil("the delivery time saved") { front()!!.requireView().findViewById<View>(R.id.commentLayout).isShown }
        front()!!.requireView().findViewById<EditText>(R.id.commentEditText).setText(comment)
        // Keeps waiting while the stored comment is missing or a JSON null, and stops once it
        // equals the typed text.
        waitUntil("the comment on the server") {
            server.store().get("backend.example", "/standin/food/orders").asJsonArray.single().asJsonObject.get("comment")?.takeIf { it.isJsonPrimitive }?.asString == comment
        }
    }
    awaitText(payment)
    touch(payment)
    // chosen is the caller's check against the server, so the order is not confirmed before the
    // payment type has reached it.
    waitUntil("the payment type chosen on the server", done = chosen)
    waitUntil("the order button") { front()!!.requireView().findViewById<View>(R.id.makeOrderBtn).isEnabled }
    touch("Заказать")
    // Confirms the order in its "Да" dialog.
    touchInDialog("Да")
}
