/*
 * Holds the string and drawable resource ids for one on-boarding page: its title, description and
 * image.
 */
package com.teltenia.mcs.presentation_layer.screen.on_boarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnBoardingConfig(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val imageRes: Int,
)
