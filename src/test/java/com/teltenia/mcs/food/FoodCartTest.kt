/*
 * Tests a canteen cart through the test server's store. A cart is stored before sign-in, the
 * canteen is opened by deep link, its one division is confirmed, and the cart is opened from the
 * cart list. One test raises a dish's quantity and orders the cart; the other stores the cart
 * below the minimum sum and clears it. Server.cartQuantity reads back the first line of the first
 * stored cart. openCanteen and openCart are the steps both tests share, called in that order.
 */
package com.teltenia.mcs.food

import android.view.View
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchInDialog
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.presentation_layer.screen.food.FoodFragment
import com.teltenia.mcs.presentation_layer.screen.food.cart_details.CartDetailsFragment
import com.teltenia.mcs.presentation_layer.screen.food.cart_list.CartListFragment
import com.teltenia.mcs.presentation_layer.screen.food.categories_list.CategoriesListFragment
import com.teltenia.mcs.presentation_layer.screen.food.ordering.OrderingFragment
import com.teltenia.mcs.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** The carts per division, date and meal: a quantity changed, the cart turned into an order. */
@RunWith(RobolectricTestRunner::class)
class FoodCartTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    /**
     * The path is closed before the server stops.
     */
    @After fun stop() { path.close(); server.stop() }

    @Test
    fun aCartsQuantityIsChangedAndTheCartOrdered() {
        // Stored before sign-in, so the canteen's cart list loads it.
        server.store().add("backend.example", "/standin/food/carts", JsonParser.parseString(CART))
        path.signedIn()
        path.openCart("2026-12-15 Обед")
        path.awaitText("Борщ")
        // 190 ₽, above the minimum: no hint of what is left
        path.awaitText("190 ₽")
        assertFalse(path.texts().toString(), path.texts().any { it.startsWith("До минимальной суммы") })
        val plus = path.dishRow("Борщ").findViewById<View>(R.id.incrementQuantity)
        assertEquals("+", plus.contentDescription)
        touch(plus)
        // Touching the plus must raise the stored quantity from 2 to 3.
        path.waitUntil("the quantity on the server") { server.cartQuantity() == 3 }
        // the order button at the cart's foot, in a finger's reach
        path.waitUntil("the order button after the cart's reload") { path.front()?.view?.findViewById<View>(R.id.basketButton)?.isShown == true }
        touch(path.front()!!.requireView().findViewById(R.id.basketButton))
        // Ordering asks for confirmation first.
        path.touchInDialog("Да")
        path.awaitFront(OrderingFragment::class.java)
        // single() fails unless exactly one order was stored.
        val order = server.store().get("backend.example", "/standin/food/orders").asJsonArray.single().asJsonObject
        assertEquals("div1", order.get("divisionId").asString)
        assertEquals("Борщ", order.getAsJsonArray("items")[0].asJsonObject.get("name").asString)
    }

    @Test
    fun aCartBelowTheMinimumShowsWhatIsLeftAndCantBeOrderedButCleared() {
        // A quantity of 1 makes the cart 95 ₽, and the screen must say 15 ₽ is left, so the test
        // expects a 110 ₽ minimum.
        server.store().add("backend.example", "/standin/food/carts", JsonParser.parseString(CART.replace("\"quantity\": 2", "\"quantity\": 1")))
        path.signedIn()
        path.openCart("2026-12-15 Обед")
        path.awaitText("До минимальной суммы заказа осталось 15 ₽")
        // Below the minimum sum, the order button stays hidden.
        assertFalse(path.front()!!.requireView().findViewById<View>(R.id.basketButton).isShown)
        path.touch("Очистить")
        path.touchInDialog("Да")
        // Clearing deletes the cart on the server; the screen then returns to the categories.
        path.waitUntil("the cart gone from the server") { server.store().get("backend.example", "/standin/food/carts").asJsonArray.size() == 0 }
        path.awaitFront(CategoriesListFragment::class.java)
        assertEquals("Заказ удалён", path.toasts())
    }

    companion object {
        /**
         * One cart holding one dish at 95 ₽, with a quantity of 2; the tests change the quantity
         * by replacing that text.
         */
        const val CART = """{"id": "div1_20261215_lunch", "divisionId": "div1", "date": "2026-12-15", "mealId": "lunch", "mealTitle": "Обед",
            "items": [{"id": "i1", "nomenclatureId": "n1", "name": "Борщ", "image": null, "price": 95.0, "quantity": 2, "complex": false, "fixed": false, "complexItems": []}]}"""
    }
}

/** The quantity of the first line of the stand-in's first cart (0 without one). */
fun Server.cartQuantity(): Int = store().get("backend.example", "/standin/food/carts").asJsonArray
    .firstOrNull()?.asJsonObject?.getAsJsonArray("items")?.firstOrNull()?.asJsonObject?.get("quantity")?.asInt ?: 0

/** From the main screen: the canteen tile and its only division confirmed. */
fun StartPath.openCanteen() {
    deepLink(DeepLinkScreen.FOOD)
    awaitFront(FoodFragment::class.java)
    // Both must hold before confirming: the confirm button enabled and the division's name shown.
    waitUntil("the division") { front()!!.requireView().findViewById<View>(R.id.confirmButton).isEnabled && "Столовая №1" in texts() }
    click(R.id.confirmButton)
    awaitFront(CategoriesListFragment::class.java)
}

/** The canteen's carts, and the one titled [title] opened. */
fun StartPath.openCart(title: String) {
    openCanteen()
    // The cart list is reached through the basket button, so the wait holds until that button
    // shows.
    waitUntil("the basket button") { front()!!.requireView().findViewById<View>(R.id.basketButton).isShown }
    click(R.id.basketButton)
    awaitFront(CartListFragment::class.java)
    awaitText(title)
    // Opens the cart through the order button in its own row of the list.
    touch(dishRow(title).findViewById(R.id.orderBtn))
    awaitFront(CartDetailsFragment::class.java)
}
