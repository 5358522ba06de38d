/*
 * Wraps nullable text, or an id with format arguments, as StringResource.
 */
@file:JvmName("StringResourceKt")

package com.teltenia.libs.utilities.strings

fun strRes(text: String?) = StringResource.ByString(text)
fun strRes(text: Int, vararg formatArgs : Any) = StringResource.ByRes(text, *formatArgs)
