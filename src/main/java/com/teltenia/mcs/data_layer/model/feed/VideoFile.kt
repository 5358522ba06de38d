/*
 * Pairs a video File with a Bitmap preview, both fixed at construction.
 */
package com.teltenia.mcs.data_layer.model.feed

import android.graphics.Bitmap
import java.io.File

class VideoFile(val file: File, val preview: Bitmap)
