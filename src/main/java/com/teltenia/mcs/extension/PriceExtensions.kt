package com.teltenia.mcs.extension

/**
 * The price as text, without needless zeros (see [getPrice]).
 */
val Double.price: String
    get() = getPrice()
