/*
 * Context helpers for resolving strings, colors, drawables, night mode, and asset copies.
 */
package com.teltenia.mcs.extension

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.teltenia.mcs.data_layer.model.StringResource
import java.io.File
import java.io.FileOutputStream

/**
 * Turns a StringResource into text: ByRes resolves the resource id and ByString returns its text.
 */
fun Context.getString(stringResource: StringResource?): String? = when (stringResource) {
    is StringResource.ByRes -> getString(stringResource.resId)
    is StringResource.ByString -> stringResource.text
    null -> null
}

fun Context.getCompatColor(@ColorRes colorId: Int) = ContextCompat.getColor(this, colorId)

/**
 * A null id returns null without touching resources.
 */
fun Context.getCompatDrawable(@DrawableRes drawableId: Int? = null): Drawable? = if (drawableId != null)
    ContextCompat.getDrawable(this, drawableId)
else null

/**
 * Masks uiMode down to its night bits and compares them with the "yes" value.
 */
fun Context.isDarkThemeOn(): Boolean {
    return resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/**
 * Copies an asset into the cache directory under the same name. An existing file there is returned
 * as it is, so later calls skip the copy even if the asset's contents have changed.
 */
fun Context.createFileFromAsset(assetName: String): File {
    val outFile = File(this.cacheDir, assetName)
    if (outFile.exists()) {
        return outFile
    }
    val inputStream = assets.open(assetName)
    val fileOutputStream = FileOutputStream(outFile)
    inputStream.copyTo(fileOutputStream)
    inputStream.close()
    fileOutputStream.flush()
    fileOutputStream.close()
    return outFile
}
