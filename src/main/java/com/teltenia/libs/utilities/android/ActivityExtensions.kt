package com.teltenia.libs.utilities.android

import android.app.Activity

/**
 * Возвращает текущее значение параметров ввода окна для данного [Activity].
 */
var Activity.softInputMode: Int
    get() = window.attributes.softInputMode
    set(mode) {
        // Goes through setSoftInputMode so the window applies the change, not just the stored
        // attributes.
        window.setSoftInputMode(mode)
    }
