/*
 * Binds the inc_post_main_image resource, which consists of one ImageView used both as the root
 * and as postImage. Both inflate overloads inflate it and pass it to bind. bind rejects a null
 * root with a NullPointerException and otherwise casts, so a root of another type throws
 * ClassCastException.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class IncPostMainImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView postImage;

  private IncPostMainImageBinding(@NonNull ImageView rootView, @NonNull ImageView postImage) {
    this.rootView = rootView;
    this.postImage = postImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncPostMainImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncPostMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. The view is attached by addView
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.inc_post_main_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncPostMainImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView postImage = (ImageView) rootView;

    return new IncPostMainImageBinding((ImageView) rootView, postImage);
  }
}
