package com.teltenia.extensions

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.ToggleButton
import androidx.core.widget.ImageViewCompat
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView

/**
 * Программная отрисовка с [paint]: тени Paint.setShadowLayer рисуются только на программном слое.
 */
fun View.setSoftwareLayerType(paint: Paint?) {
    setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
}

/**
 * Окрашивает изображение в [tintList].
 */
fun ImageView.setTintList(tintList: ColorStateList?) {
    ImageViewCompat.setImageTintList(this, tintList)
}

/**
 * Один и тот же текст во включённом и выключенном состоянии.
 */
fun ToggleButton.setConstText(text: CharSequence) {
    textOn = text
    textOff = text
    this.text = text
}

/**
 * Элемент нижней навигации по его позиции, null если такой позиции нет.
 */
@SuppressLint("RestrictedApi")
fun BottomNavigationMenuView.getBottomNavigationItemView(index: Int): BottomNavigationItemView? =
    getChildAt(index) as? BottomNavigationItemView
