package com.teltenia.mcs.food

import android.view.View
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.presentation_layer.screen.food.categories_list.single_category.SingleCategoryFragment
import com.teltenia.mcs.presentation_layer.screen.food.complex_content.ComplexContentFragment
import com.teltenia.mcs.presentation_layer.screen.food.create_complex.CreateComplexFragment
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** A set meal viewed and added to the cart. */
@RunWith(RobolectricTestRunner::class)
class FoodComplexTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    /**
     * The path is closed before the server stops.
     */
    @After fun stop() { path.close(); server.stop() }

    @Test
    fun aSetMealViewedGoesToTheCart() {
        path.signedIn()
        path.menuOf("Комплексы")
        path.awaitFront(SingleCategoryFragment::class.java)
        path.awaitText("Комплекс обед")
        // the set meal's weight on its row, as a dish's
        assertTrue(textsOf(path.dishRow("Комплекс обед")).toString(), "550 г" in textsOf(path.dishRow("Комплекс обед")))
        path.dishRow("Комплекс обед").findViewById<View>(R.id.previewPicture).performClick()
        path.awaitFront(ComplexContentFragment::class.java)
        path.awaitText("Комплекс обед")
        path.touch("В корзину")
        path.awaitFront(SingleCategoryFragment::class.java)
        // There must be exactly one cart holding exactly one item, and that item's nomenclatureId
        // must be the set meal's id "c1".
        val items = server.store().get("backend.example", "/standin/food/carts").asJsonArray.single().asJsonObject.getAsJsonArray("items")
        assertEquals("c1", items.single().asJsonObject.get("nomenclatureId").asString)
    }

    @Test
    fun aSetMealStillToAssembleOpensItsAssemblyFromItsPicture() {
        // put replaces every complex with this one, whose "fixed" is false and whose "items" is
        // empty.
        server.store().put("backend.example", "/standin/food/complexes", JsonParser.parseString(
            """[{"id": "c2", "complexId": "c2", "name": "Комплекс на выбор", "price": 210.0, "image": null, "weight": "500", "fixed": false, "quantity": 0, "items": []}]"""))
        path.signedIn()
        path.menuOf("Комплексы")
        path.awaitFront(SingleCategoryFragment::class.java)
        path.awaitText("Комплекс на выбор")
        // The same picture that opened the content screen above must now open the assembly screen.
        touch(path.dishRow("Комплекс на выбор").findViewById(R.id.previewPicture))
        path.awaitFront(CreateComplexFragment::class.java)
    }
}
