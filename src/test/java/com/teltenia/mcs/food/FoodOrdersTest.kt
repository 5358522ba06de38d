package com.teltenia.mcs.food

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.allViews
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.presentation_layer.screen.food.order_details.OrderDetailsFragment
import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryFragment
import com.teltenia.mcs.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 40: the orders' history, an order's detail, the order cancelled. */
@RunWith(RobolectricTestRunner::class)
class FoodOrdersTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun anOrderFromTheHistoryIsCancelled() {
        server.store().add("backend.example", "/standin/food/orders", JsonParser.parseString(ORDER))
        path.signedIn()
        path.openCanteen()
        path.waitUntil("the history button") { path.front()!!.requireView().findViewById<View>(R.id.historyButton).isShown }
        path.click(R.id.historyButton)
        val history = path.awaitFront(OrderHistoryFragment::class.java)
        val list = allViews(history.requireView()).filterIsInstance<RecyclerView>().first()
        path.waitUntil("the orders") { list.childCount > 0 }
        list.getChildAt(0).performClick()
        path.awaitFront(OrderDetailsFragment::class.java)
        path.awaitText("Борщ")
        path.waitUntil("the cancel button") { path.front()!!.requireView().findViewById<View>(R.id.btnCancelOrder).isShown }
        path.click(R.id.btnCancelOrder)
        path.clickInDialog(R.id.confirmButton)
        path.waitUntil("the order cancelled on the server") {
            server.store().get("backend.example", "/standin/food/orders").asJsonArray[0].asJsonObject.get("status").asString == "CANCELED_BY_CLIENT"
        }
        path.awaitText("Отменён клиентом")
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
