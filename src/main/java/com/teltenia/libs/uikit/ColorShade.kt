/*
 * Pairs each colour family with resource ids for its main, medium and light tones and a
 * start-to-end gradient. RED and ORANGE use their main colour for both gradient ends, so their
 * gradient is a flat colour. The other four reference separate gradient start and end colours.
 * Every value is a resource id, not a resolved colour.
 */
package com.teltenia.libs.uikit

import androidx.annotation.ColorRes

enum class ColorShade(
    @ColorRes val main: Int,
    @ColorRes val medium: Int,
    @ColorRes val light: Int,
    val gradient: Pair<Int, Int>
) {
    BLUE(
        R.color.nlmk_blue_main,
        R.color.nlmk_blue_medium,
        R.color.nlmk_blue_light,
        R.color.nlmk_gradient_blue_default_start to R.color.nlmk_gradient_blue_default_end
    ),
    RED(
        R.color.nlmk_red_main,
        R.color.nlmk_red_medium,
        R.color.nlmk_red_light,
        R.color.nlmk_red_main to R.color.nlmk_red_main
    ),
    GREEN(
        R.color.nlmk_green_main,
        R.color.nlmk_green_medium,
        R.color.nlmk_green_light,
        R.color.nlmk_gradient_green_start to R.color.nlmk_gradient_green_end
    ),
    VIOLET(
        R.color.nlmk_violet_main,
        R.color.nlmk_violet_medium,
        R.color.nlmk_violet_light,
        R.color.nlmk_gradient_violet_start to R.color.nlmk_gradient_violet_end
    ),
    ORANGE(
        R.color.nlmk_orange_main,
        R.color.nlmk_orange_medium,
        R.color.nlmk_orange_light,
        R.color.nlmk_orange_main to R.color.nlmk_orange_main
    ),
    GREY(
        R.color.nlmk_grey_main,
        R.color.nlmk_grey_medium,
        R.color.nlmk_grey_light,
        R.color.nlmk_gradient_grey_start to R.color.nlmk_gradient_grey_end
    );
}
