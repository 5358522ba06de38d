/*
 * Binds the item_create_post_video layout: a RelativeLayout root with two ImageButtons and one
 * ImageView, all found by ID. inflate creates the tree and always routes its root through bind.
 * bind checks every view before it creates the binding; otherwise it throws a NullPointerException
 * that names the missing ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemCreatePostVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deleteVideoButton;

  @NonNull
  public final ImageButton postContentVideoPlayButton;

  @NonNull
  public final ImageView postContentVideoView;

  private ItemCreatePostVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deleteVideoButton, @NonNull ImageButton postContentVideoPlayButton,
      @NonNull ImageView postContentVideoView) {
    this.rootView = rootView;
    this.deleteVideoButton = deleteVideoButton;
    this.postContentVideoPlayButton = postContentVideoPlayButton;
    this.postContentVideoView = postContentVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatePostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatePostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_post_video, parent, false);
    // With attachToParent true, the parent must be non-null. addView is called here because the
    // inflater itself was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatePostVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Checks run in this order: deleteVideoButton, postContentVideoPlayButton,
    // postContentVideoView. The first absent one is reported, even if later ones are absent too.
    missingId: {
      id = R.id.deleteVideoButton;
      ImageButton deleteVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteVideoButton == null) {
        break missingId;
      }

      id = R.id.postContentVideoPlayButton;
      ImageButton postContentVideoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (postContentVideoPlayButton == null) {
        break missingId;
      }

      id = R.id.postContentVideoView;
      ImageView postContentVideoView = ViewBindings.findChildViewById(rootView, id);
      if (postContentVideoView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException here,
      // after all three lookups have succeeded.
      return new ItemCreatePostVideoBinding((RelativeLayout) rootView, deleteVideoButton,
          postContentVideoPlayButton, postContentVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
