package com.teltenia.mcs.food

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.allViews
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.presentation_layer.dialog.product_details_dialog.ProductDetailFragment
import com.teltenia.mcs.presentation_layer.screen.food.FoodFragment
import com.teltenia.mcs.presentation_layer.screen.food.cart_list.CartListFragment
import com.teltenia.mcs.presentation_layer.screen.food.categories_list.CategoriesListFragment
import com.teltenia.mcs.presentation_layer.screen.food.categories_list.single_category.SingleCategoryFragment
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.touchInDialog
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.Server

/** The canteen's division, date and meal, its categories and dishes, a product card, a dish added to the cart. */
@RunWith(RobolectricTestRunner::class)
class FoodMenuTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { path.close(); server.stop() }

    @Test
    fun aDishPickedFromTheMenuGoesToTheCart() {
        path.signedIn()
        path.menuOf("Горячее")
        val category = path.awaitFront(SingleCategoryFragment::class.java)
        path.awaitText("Борщ")
        assertTrue(textsOf(path.dishRow("Борщ")).toString(), "300 г" in textsOf(path.dishRow("Борщ")))
        // the "Питание" header on top, above the dishes
        assertTrue("Питание" in textsOf(category.requireView().findViewById(R.id.title)))
        assertReadDown(category.requireView(), R.id.title, R.id.menuRv)
        // the product card
        touch(path.dishRow("Борщ").findViewById(R.id.previewPicture))
        path.waitUntil("the product card") {
            category.childFragmentManager.fragments.any { it is ProductDetailFragment && it.dialog?.isShowing == true }
        }
        val card = category.childFragmentManager.fragments.first { it is ProductDetailFragment } as ProductDetailFragment
        path.waitUntil("the dish's composition") { "Борщ со сметаной" in textsOf(card.dialog!!.window!!.decorView) }
        card.dismiss()
        // added to the cart by its "+", one more and one less
        val plus = path.dishRow("Борщ").findViewById<View>(R.id.incrementQuantity)
        assertEquals("+", plus.contentDescription)
        touch(plus)
        path.waitUntil("the cart on the server") { server.cartQuantity() == 1 }
        val cart = server.store().get("backend.example", "/standin/food/carts").asJsonArray[0].asJsonObject
        assertEquals("div1_20261215_lunch", cart.get("id").asString)
        assertEquals("2026-12-15", cart.get("date").asString)
        assertEquals("n1", cart.getAsJsonArray("items")[0].asJsonObject.get("nomenclatureId").asString)
        path.waitUntil("the row's quantity") { path.dishRow("Борщ").findViewById<TextView>(R.id.quantity).text == "1" }
        touch(path.dishRow("Борщ").findViewById(R.id.incrementQuantity))
        path.waitUntil("two on the server") { server.cartQuantity() == 2 }
        path.waitUntil("the row's quantity") { path.dishRow("Борщ").findViewById<TextView>(R.id.quantity).text == "2" }
        val minus = path.dishRow("Борщ").findViewById<View>(R.id.decrementQuantity)
        assertEquals("−", minus.contentDescription)
        touch(minus)
        path.waitUntil("one on the server") { server.cartQuantity() == 1 }
        // the cart under the category's dishes
        path.waitUntil("the basket button") { "Корзина (1)" in path.texts() }
        path.touch("Корзина (1)")
        path.awaitFront(CartListFragment::class.java)
    }


    @Test
    fun theMenuWaitsForADivisionToBePicked() {
        server.store().add("backend.example", "/api/v1/food/divisions", JsonParser.parseString("""{"id": "div2", "name": "Столовая №2"}"""))
        path.signedIn()
        path.deepLink(DeepLinkScreen.FOOD)
        val food = path.awaitFront(FoodFragment::class.java)
        val confirm = food.requireView().findViewById<View>(R.id.confirmButton)
        path.waitUntil("the division's choice and the confirm button") { path.texts().containsAll(listOf("Выберите подразделение", "Продолжить")) }
        assertFalse(confirm.isEnabled)
        // the canteen's title above its division, "Продолжить" last
        assertReadDown(food.requireView(), R.id.divisionChoiceTitle, R.id.divisionButton, R.id.confirmButton)
        // the choice is built as it opens: opened again until the divisions have come from the server
        path.waitUntil("the divisions in the choice") {
            val shown = ShadowDialog.getLatestDialog()
            (shown?.isShowing == true && "Столовая №2" in textsOf(shown.window!!.decorView))
                .also { if (!it) { shown?.dismiss(); path.click(R.id.divisionButton) } }
        }
        assertFalse(confirm.isEnabled)
        path.tapInDialog("Столовая №2")
        path.waitUntil("the confirm button") { confirm.isEnabled }
        path.click(R.id.confirmButton)
        path.awaitFront(CategoriesListFragment::class.java)
    }

    @Test
    fun theDivisionConfirmedBeforeIsPickedAgainOnlyWhileItIsOffered() {
        server.store().add("backend.example", "/api/v1/food/divisions", JsonParser.parseString("""{"id": "div2", "name": "Столовая №2"}"""))
        path.signedIn()
        path.deepLink(DeepLinkScreen.FOOD)
        path.awaitFront(FoodFragment::class.java)
        path.waitUntil("the divisions in the choice") { divisionsShown("Столовая №2") }
        path.tapInDialog("Столовая №2")
        path.waitUntil("the confirm button") { path.front()!!.requireView().findViewById<View>(R.id.confirmButton).isEnabled }
        path.click(R.id.confirmButton)
        path.awaitFront(CategoriesListFragment::class.java)
        // the canteen opened again: the division confirmed before is picked once more
        path.deepLink(DeepLinkScreen.FOOD)
        path.awaitFront(FoodFragment::class.java)
        path.waitUntil("the division confirmed before") {
            path.front()!!.requireView().findViewById<View>(R.id.confirmButton).isEnabled && "Столовая №2" in path.texts()
        }
        path.click(R.id.confirmButton)
        path.awaitFront(CategoriesListFragment::class.java)
        // that division no longer offered, another one is: nothing is picked
        server.store().remove("backend.example", "/api/v1/food/divisions/div2")
        server.store().add("backend.example", "/api/v1/food/divisions", JsonParser.parseString("""{"id": "div3", "name": "Столовая №3"}"""))
        path.deepLink(DeepLinkScreen.FOOD)
        val food = path.awaitFront(FoodFragment::class.java)
        path.waitUntil("the divisions in the choice") { divisionsShown("Столовая №3") }
        ShadowDialog.getLatestDialog().dismiss()
        path.waitUntil("the choice closed") { ShadowDialog.getLatestDialog()?.isShowing != true }
        assertFalse(food.requireView().findViewById<View>(R.id.confirmButton).isEnabled)
        assertFalse(path.texts().toString(), "Столовая №2" in path.texts())
    }

    /** The division's choice opened, again until it holds [name] (it is built from the divisions come so far). */
    private fun divisionsShown(name: String): Boolean {
        val shown = ShadowDialog.getLatestDialog()
        return (shown?.isShowing == true && name in textsOf(shown.window!!.decorView))
            .also { if (!it) { shown?.dismiss(); path.click(R.id.divisionButton) } }
    }
}

/** From the main screen: the canteen tile, its only division confirmed, the date and lunch picked, [category] opened. */
fun StartPath.menuOf(category: String) {
    lunchMenu()
    awaitText(category)
    tap(category)
}

/** From the main screen: the canteen tile, its only division confirmed, the date picked by a finger. */
fun StartPath.lunchDate() {
    openCanteen()
    waitUntil("the dates") { front()!!.requireView().findViewById<View>(R.id.dateButton).isShown }
    tap("Меню на")
    touchInDialog("15.12.26")
}

/** From the main screen: the canteen tile, its only division confirmed, the date and lunch picked. */
fun StartPath.lunchMenu() {
    lunchDate()
    waitUntil("the meals") { front()!!.requireView().findViewById<View>(R.id.mealButton).isShown }
    tap("Приём пищи")
    tapInDialog("Обед")
}

/** The list row that shows [name]. */
fun StartPath.dishRow(name: String): View {
    val list = allViews(front()!!.requireView()).filterIsInstance<RecyclerView>().first { r -> allViews(r).any { (it as? android.widget.TextView)?.text?.toString() == name } }
    return (0 until list.childCount).map(list::getChildAt).first { row -> allViews(row).any { (it as? android.widget.TextView)?.text?.toString() == name } }
}
