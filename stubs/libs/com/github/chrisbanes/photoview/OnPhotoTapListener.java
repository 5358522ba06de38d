// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), written here: only the members the app calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Told of a tap on the photo, with the tap's place as fractions (0..1) of the shown photo's width
 * and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
