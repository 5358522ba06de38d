/*
 * Binds the view_rounded_button layout, whose root is a RelativeLayout, to two image views and two
 * text views. It also exposes the root a second time as roundedButtonMainLayout. The inflate
 * overloads create the layout detached, optionally add it to a parent, and hand the root to bind.
 * bind looks up the children in a fixed order and throws naming the first missing id, so a
 * returned binding has every field set.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ViewRoundedButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewEnd;

  /**
   * The same object as the root, taken by cast rather than by id lookup, so both references reach
   * one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout roundedButtonMainLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewEnd;

  private ViewRoundedButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageViewEnd, @NonNull RelativeLayout roundedButtonMainLayout,
      @NonNull TextView textView, @NonNull TextView textViewEnd) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewEnd = imageViewEnd;
    this.roundedButtonMainLayout = roundedButtonMainLayout;
    this.textView = textView;
    this.textViewEnd = textViewEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no LayoutParams from its layout_ attributes until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoundedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view while still letting parent shape
    // its LayoutParams.
    View root = inflater.inflate(R.layout.view_rounded_button, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoundedButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order of checks: imageView, imageViewEnd, textView, textViewEnd; the earliest missing one is
    // the one reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewEnd;
      ImageView imageViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEnd == null) {
        break missingId;
      }

      // This cast runs after both image lookups. A missing image view is therefore reported by
      // name before a root of the wrong type would raise ClassCastException here.
      RelativeLayout roundedButtonMainLayout = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewEnd;
      TextView textViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnd == null) {
        break missingId;
      }

      // Both root arguments are the same RelativeLayout instance.
      return new ViewRoundedButtonBinding((RelativeLayout) rootView, imageView, imageViewEnd,
          roundedButtonMainLayout, textView, textViewEnd);
    }
    // Example: if only textViewEnd is absent, the first three checks pass and the message names
    // R.id.textViewEnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
