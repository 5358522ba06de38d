/*
 * Wraps the item_post_content_image layout, whose only view is a Material ShapeableImageView. bind
 * skips id lookups and stores the root twice, as rootView and as postContentImageView, so both
 * names refer to one view.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.teltenia.mcs.R;

public final class ItemPostContentImageBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView postContentImageView;

  private ItemPostContentImageBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView postContentImageView) {
    this.rootView = rootView;
    this.postContentImageView = postContentImageView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostContentImageBinding bind(@NonNull View rootView) {
    // Explicit null check: with no child lookup, a null root would otherwise pass the casts below
    // and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is some other view type.
    ShapeableImageView postContentImageView = (ShapeableImageView) rootView;

    return new ItemPostContentImageBinding((ShapeableImageView) rootView, postContentImageView);
  }
}
