/*
 * Binds the activity_video_detail layout, a ConstraintLayout root that is also exposed as
 * mainLayout, holding a close button, an error text view and a PlayerView. inflate creates the
 * root and passes it to bind, which searches for the three children by id. The root is taken
 * directly as mainLayout. Any missing child stops bind with a NullPointerException carrying the
 * id's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.teltenia.mcs.R;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView errorTextView;

  /**
   * This is the same object as rootView, exposed under its layout name.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final PlayerView playerView;

  private ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView errorTextView,
      @NonNull ConstraintLayout mainLayout, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorTextView = errorTextView;
    this.mainLayout = mainLayout;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new root, and parent is used only for layout
    // params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookup order is close_button, errorTextView, then playerView, so the first of these that
      // is absent is the one reported.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      // mainLayout is the root itself, so it is cast rather than searched for and cannot be
      // reported missing. A root that is not a ConstraintLayout throws ClassCastException here,
      // before playerView is checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // rootView and mainLayout are passed as the same view.
      return new ActivityVideoDetailBinding((ConstraintLayout) rootView, closeButton, errorTextView,
          mainLayout, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
