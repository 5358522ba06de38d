/*
 * Binds the item_create_post_image layout. bind needs a delete ImageButton and a content ImageView
 * below a ConstraintLayout root and stores them with that root. Both inflate overloads pass the
 * freshly inflated root to bind.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemCreatePostImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteImageButton;

  @NonNull
  public final ImageView postContentImageView;

  private ItemCreatePostImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteImageButton, @NonNull ImageView postContentImageView) {
    this.rootView = rootView;
    this.deleteImageButton = deleteImageButton;
    this.postContentImageView = postContentImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatePostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatePostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's top view and not the parent.
    // Attaching happens in the next step when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatePostImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, so if both views are missing, the error names deleteImageButton.
    missingId: {
      id = R.id.deleteImageButton;
      ImageButton deleteImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageButton == null) {
        break missingId;
      }

      id = R.id.postContentImageView;
      ImageView postContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (postContentImageView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when the root is a different view
      // type.
      return new ItemCreatePostImageBinding((ConstraintLayout) rootView, deleteImageButton,
          postContentImageView);
    }
    // The message uses the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
