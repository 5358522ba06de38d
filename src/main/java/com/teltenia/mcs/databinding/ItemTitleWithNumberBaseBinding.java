/*
 * Holds typed references to the image, number, subtitle and title views of the
 * item_title_with_number_base layout, under a LinearLayout root. inflate builds the layout and
 * passes its root to bind; bind can also be called on a view inflated elsewhere. bind looks up the
 * four children in a fixed order, image first, and stops at the first missing one with a
 * NullPointerException that names its ID, so it never builds a binding with a null field.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemTitleWithNumberBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemNumberTextView;

  @NonNull
  public final TextView itemSubtitleTextView;

  @NonNull
  public final TextView itemTitleTextView;

  private ItemTitleWithNumberBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImageView, @NonNull TextView itemNumberTextView,
      @NonNull TextView itemSubtitleTextView, @NonNull TextView itemTitleTextView) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemNumberTextView = itemNumberTextView;
    this.itemSubtitleTextView = itemSubtitleTextView;
    this.itemTitleTextView = itemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleWithNumberBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleWithNumberBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView so it can be skipped,
    // and calling with attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.item_title_with_number_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleWithNumberBaseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Leaving this block by break means one lookup failed; passing the last check reaches the
    // return.
    missingId: {
      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_number_text_view;
      TextView itemNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberTextView == null) {
        break missingId;
      }

      id = R.id.item_subtitle_text_view;
      TextView itemSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.item_title_text_view;
      TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTitleWithNumberBaseBinding((LinearLayout) rootView, itemImageView,
          itemNumberTextView, itemSubtitleTextView, itemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
