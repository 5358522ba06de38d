/*
 * Binds the item_filter layout, a ConstraintLayout root with one image view and two text views.
 * Each inflate overload builds the tree, optionally attaches it to a parent, and passes it to
 * bind. bind looks up the three children by ID in a fixed order and stops at the first one that is
 * absent, so a bad layout yields a single named error and never a partly filled binding.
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

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view is non-null once bind returns, because bind throws before the constructor
   * runs if any lookup fails.
   */
  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemSubtitleTextView;

  @NonNull
  public final TextView itemTitleTextView;

  private ItemFilterBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView itemImageView, @NonNull final TextView itemSubtitleTextView,
      @NonNull final TextView itemTitleTextView) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemSubtitleTextView = itemSubtitleTextView;
    this.itemTitleTextView = itemTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With a parent given but attach false, the inflater can build layout params for the root from
    // that parent; addView then attaches it, so attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull final View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.item_image_view;
      final ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_subtitle_text_view;
      final TextView itemSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.item_title_text_view;
      final TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a root of another type
      // fails here with ClassCastException.
      return new ItemFilterBinding((ConstraintLayout) rootView, itemImageView, itemSubtitleTextView, itemTitleTextView);
    }
    // Example: if item_subtitle_text_view and item_title_text_view are both absent, id still holds
    // the subtitle ID, and getResourceName gives its full name in package:type/entry form for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
