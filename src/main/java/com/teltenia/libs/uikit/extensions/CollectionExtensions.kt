package com.teltenia.libs.uikit.extensions

/**
 * Return a symmetric difference of two sets
 */
fun <E> Set<E>.difference(other: Set<E>): Set<E> =
    (this.subtract(other)).union(other.subtract(this))
