package com.teltenia.mcs.presentation_layer.base.food_bottom_cart_fragment

import androidx.viewbinding.ViewBinding
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment

/**
 * Фрагмент с корзиной, актуализирует информацию корзине в своем методе [onCartFragmentResume]
 */
abstract class BottomCartFragment<ContentVB : ViewBinding> : BaseVBFragment<ContentVB>() {

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume(), so the cart count is refreshed every time the fragment
        // returns to the foreground.
        onCartFragmentResume()
    }

    /**
     * Вызывает актуализацию информации о корзине
     */
    abstract fun onCartFragmentResume()
}
