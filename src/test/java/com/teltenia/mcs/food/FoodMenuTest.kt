package com.teltenia.mcs.food

import android.view.View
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
import com.teltenia.mcs.presentation_layer.screen.food.categories_list.CategoriesListFragment
import com.teltenia.mcs.presentation_layer.screen.food.categories_list.single_category.SingleCategoryFragment
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.textsOf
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

/** Job 36: the canteen's division, date and meal, its categories and dishes, a product card, a dish added to the cart. */
@RunWith(RobolectricTestRunner::class)
class FoodMenuTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aDishPickedFromTheMenuGoesToTheCart() {
        path.signedIn()
        path.menuOf("Горячее")
        val category = path.awaitFront(SingleCategoryFragment::class.java)
        path.awaitText("Борщ")
        assertTrue(textsOf(path.dishRow("Борщ")).toString(), "300 г" in textsOf(path.dishRow("Борщ")))
        // the product card
        path.dishRow("Борщ").findViewById<View>(R.id.previewPicture).performClick()
        path.waitUntil("the product card") {
            category.childFragmentManager.fragments.any { it is ProductDetailFragment && it.dialog?.isShowing == true }
        }
        val card = category.childFragmentManager.fragments.first { it is ProductDetailFragment } as ProductDetailFragment
        path.waitUntil("the dish's composition") { "Борщ со сметаной" in textsOf(card.dialog!!.window!!.decorView) }
        card.dismiss()
        // added to the cart
        val plus = path.dishRow("Борщ").findViewById<View>(R.id.incrementQuantity)
        assertTrue("+ ${plus.height} px", plus.height > 0 && path.dishRow("Борщ").findViewById<View>(R.id.previewPicture).height > 0)
        plus.performClick()
        path.waitUntil("the cart on the server") {
            server.store().get("backend.example", "/standin/food/carts")?.toString()?.contains("n1") == true
        }
        val cart = server.store().get("backend.example", "/standin/food/carts").asJsonArray[0].asJsonObject
        assertEquals("div1_20261215_lunch", cart.get("id").asString)
        assertEquals("2026-12-15", cart.get("date").asString)
        assertTrue(cart.toString(), cart.getAsJsonArray("items").any { it.asJsonObject.get("quantity").asInt == 1 })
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
}

/** From the main screen: the canteen tile, its only division confirmed, the date and lunch picked, [category] opened. */
fun StartPath.menuOf(category: String) {
    openCanteen()
    waitUntil("the dates") { front()!!.requireView().findViewById<View>(R.id.dateButton).isShown }
    tap("Меню на")
    tapInDialog("15.12.26")
    waitUntil("the meals") { front()!!.requireView().findViewById<View>(R.id.mealButton).isShown }
    tap("Приём пищи")
    tapInDialog("Обед")
    awaitText(category)
    tap(category)
}

/** The list row that shows [name]. */
fun StartPath.dishRow(name: String): View {
    val list = allViews(front()!!.requireView()).filterIsInstance<RecyclerView>().first { r -> allViews(r).any { (it as? android.widget.TextView)?.text?.toString() == name } }
    return (0 until list.childCount).map(list::getChildAt).first { row -> allViews(row).any { (it as? android.widget.TextView)?.text?.toString() == name } }
}
