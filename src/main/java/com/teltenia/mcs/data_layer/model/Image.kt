package com.teltenia.mcs.data_layer.model

import java.io.Serializable

/**
 * A survey's picture object. Nothing reads its content; it is Serializable because Survey travels
 * in fragment arguments.
 */
class Image : Serializable
