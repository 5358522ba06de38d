/*
 * Binds the view_subscribe_button layout, whose root is a ConstraintLayout, to its subscribe image
 * and text view. It exposes the root a second time as roundedButtonMainLayout. The inflate
 * overloads create the layout detached, optionally attach it to a parent, and call bind on the
 * root. bind casts the root first, then looks up the two children in order and throws naming the
 * first missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ViewSubscribeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, taken by cast rather than by id.
   */
  @NonNull
  public final ConstraintLayout roundedButtonMainLayout;

  @NonNull
  public final ImageView subscribeImageView;

  @NonNull
  public final TextView textView;

  private ViewSubscribeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout roundedButtonMainLayout, @NonNull ImageView subscribeImageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.roundedButtonMainLayout = roundedButtonMainLayout;
    this.subscribeImageView = subscribeImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscribeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscribeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here; if attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.view_subscribe_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscribeButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block is left either by returning a binding or by break with id holding the failed id.
    missingId: {
      // Unlike the lookups, this cast runs first, so a non-ConstraintLayout root raises
      // ClassCastException before any child is checked.
      ConstraintLayout roundedButtonMainLayout = (ConstraintLayout) rootView;

      id = R.id.subscribeImageView;
      ImageView subscribeImageView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeImageView == null) {
        break missingId;
      }

      // Reached only after the subscribe image is found; a missing text view is reported as
      // R.id.textView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewSubscribeButtonBinding((ConstraintLayout) rootView, roundedButtonMainLayout,
          subscribeImageView, textView);
    }
    // Example: image present, text absent means the message ends with the resource name of
    // R.id.textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
