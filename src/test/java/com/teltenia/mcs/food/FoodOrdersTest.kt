package com.teltenia.mcs.food

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.touchAt
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.allViews
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchInDialog
import com.teltenia.mcs.presentation_layer.screen.food.order_details.OrderDetailsFragment
import com.teltenia.mcs.presentation_layer.screen.food.categories_list.CategoriesListFragment
import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryFragment
import com.teltenia.mcs.presentation_layer.screen.webview.WebViewFragment
import com.teltenia.mcs.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Server

/** The orders' history, an order's detail, the order cancelled, paid again, rated. */
@RunWith(RobolectricTestRunner::class)
class FoodOrdersTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    /** [order] added to the canteen's orders; from the main screen, the history (under the lunch's categories) and the order opened. */
    private fun openOrder(order: String): OrderDetailsFragment {
        server.store().add("backend.example", "/standin/food/orders", JsonParser.parseString(order))
        path.signedIn()
        path.lunchDate()
        // the app picks the meal of the last order itself (CategoriesListPresenter.onDateSelected), once that order is read:
        // a meal picked by hand meanwhile loaded the categories a second time, the screen's content hidden under its progress
        path.awaitText("Обед")
        path.awaitText("Горячее")
        // the carts read as the screen opens and resumes: till then the footer's progress stands in place of its buttons
        val footer = path.awaitFront(CategoriesListFragment::class.java).requireView().findViewById<View>(R.id.bottomProgressBar)
        path.waitUntil("the carts read") { !footer.isShown }
        path.touch("История заказов")
        val history = path.awaitFront(OrderHistoryFragment::class.java)
        val list = allViews(history.requireView()).filterIsInstance<RecyclerView>().first()
        path.waitUntil("the orders") { list.childCount > 0 }
        assertTrue(path.texts().containsAll(listOf("Выберите дату", "Статус заказа")) && "Очистить" !in path.texts())
        list.getChildAt(0).performClick()
        val details = path.awaitFront(OrderDetailsFragment::class.java)
        path.awaitText("Борщ")
        return details
    }

    @Test
    fun anOrderFromTheHistoryIsCancelled() {
        val details = openOrder(ORDER)
        path.waitUntil("the cancel button") { path.front()!!.requireView().findViewById<View>(R.id.btnCancelOrder).isShown }
        // the order's date and status, each value under its title, the dishes and their cost, the actions last
        assertReadDown(details.requireView(), R.id.title, R.id.tvOrder, R.id.tvOrderNumberLabel, R.id.tvOrderNumber, R.id.tvAddressLabel,
            R.id.tvAddress, R.id.menuRv, R.id.tvCostLabel, R.id.tvCost, R.id.cartPaymentLabel, R.id.cartPayment, R.id.btnCancelOrder)
        // the order's status reads on the window
        val status = details.requireView().findViewById<TextView>(R.id.tvOrder)
        assertEquals("Отправлен", status.text.toString())
        assertTrue("contrast ${contrastOf(status)}", contrastOf(status) >= 4.5)
        path.click(R.id.btnCancelOrder)
        path.touchInDialog("Да")
        path.waitUntil("the order cancelled on the server") {
            server.store().get("backend.example", "/standin/food/orders").asJsonArray[0].asJsonObject.get("status").asString == "CANCELED_BY_CLIENT"
        }
        path.awaitText("Отменён клиентом")
    }

    @Test
    fun anOrderLeftUnpaidIsPaidAgainOnTheProvidersPage() {
        openOrder(ORDER.replace("\"status\": \"SENT\",", "\"status\": \"SENT\", \"statusPayment\": \"error\", \"confirmationUrl\": \"https://pay.example/checkout/o7\","))
        path.awaitText("Оплатить повторно")
        path.tap("Оплатить повторно")
        val page = path.awaitFront(WebViewFragment::class.java)
        val webView = page.requireView().findViewById<WebView>(R.id.webView)
        path.waitUntil("the payment page") { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("https://pay.example/checkout/o7", shadowOf(webView).lastLoadedUrl)
        assertFalse(path.texts().toString(), "Таблица" in path.texts())
    }

    @Test
    fun aCompletedOrderIsRated() {
        val details = openOrder(ORDER.replace("\"status\": \"SENT\", \"statusName\": \"Отправлен\"", "\"status\": \"COMPLETED\", \"statusName\": \"Выполнен\""))
        // the template's questions: a rating titled by its question, a comment field under its hint
        path.awaitText("Оцените вкус блюд")
        val status = details.requireView().findViewById<TextView>(R.id.tvOrder)
        assertEquals("Выполнен", status.text.toString())
        assertTrue("contrast ${contrastOf(status)}", contrastOf(status) >= 4.5)
        val form = details.requireView().findViewById<RecyclerView>(R.id.ratingRv)
        val rating = allViews(form).filterIsInstance<RatingBar>().single { it.isShown }
        val comment = allViews(form).filterIsInstance<EditText>().single { it.isShown }
        assertEquals("Комментарий", (allViews(form).first { it.id == R.id.commentLayout && it.isShown } as TextInputLayout).hint)
        val rate = details.requireView().findViewById<View>(R.id.btnRate)
        assertFalse(rate.isEnabled)
        // the bar draws its 5 stars and no more; a finger on the 3rd one as drawn gives 3
        val star = starWidth(rating)
        assertEquals(rating.numStars * star, rating.width - rating.paddingLeft - rating.paddingRight)
        touchAt(rating, rating.paddingLeft + star * 2.5f)
        comment.setText("Вкусно")
        path.waitUntil("the rate button") { rate.isEnabled }
        rate.performClick()
        path.touchInDialog("Да")
        path.waitUntil("the feedback on the server") { server.store().get("backend.example", "/standin/food/feedbacks/o7") != null }
        val answers = server.store().get("backend.example", "/standin/food/feedbacks/o7").asJsonObject.getAsJsonArray("questions").map { it.asJsonObject.get("answer").asString }
        assertEquals(listOf("3.0", "Вкусно"), answers)
    }

    /** A star's width as [bar] draws it: the width the bar asks for to hold its stars, a star each. */
    private fun starWidth(bar: RatingBar): Int {
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(bar.height, View.MeasureSpec.EXACTLY))
        val star = bar.measuredWidth / bar.numStars
        bar.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        return star
    }

    companion object {
        const val ORDER = """{"id": "o7", "number": "7", "divisionId": "div1", "status": "SENT", "statusName": "Отправлен",
            "orderDate": "2026-12-15", "mealId": "lunch", "mealName": "Обед", "deliveryPointRef": "dp1", "deliveryPointName": "Проходная 1", "deliveryTime": "12:30",
            "items": [{"id": "i1", "nomenclatureId": "n1", "name": "Борщ", "image": null, "price": 95.0, "quantity": 2, "complex": false, "fixed": false, "complexItems": []}],
            "orderAmount": 190.0, "standardPaymentsAmount": 190.0, "benefitsTotalAmount": 0, "benefitsAutoAmount": 0,
            "standardPayments": [{"paymentTypeRef": "pt-cash", "paymentTypeName": "Наличные", "paymentType": "cash", "limit": null, "used": 0.0, "isSelected": true}],
            "quantitativeBenefits": [], "usedBenefits": [], "manuallyBenefits": [], "createdAt": "2026-12-14T08:00:00"}"""
    }
}
