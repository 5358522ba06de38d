/*
 * Binds the item_hot_area layout, a CardView whose root also serves as the area button, plus an
 * arrow ImageView and two TextViews. inflate creates the tree and passes it to bind. bind reuses
 * the root for areaButton and looks up only the other three children. Because root and button are
 * one object, a click listener set on areaButton covers the whole card.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemHotAreaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView areaButton;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final TextView topTextView;

  private ItemHotAreaBinding(@NonNull CardView rootView, @NonNull CardView areaButton,
      @NonNull ImageView arrowImageView, @NonNull TextView bottomTextView,
      @NonNull TextView topTextView) {
    this.rootView = rootView;
    this.areaButton = areaButton;
    this.arrowImageView = arrowImageView;
    this.bottomTextView = bottomTextView;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card itself, and the parent is still used
    // for layout params. The manual addView below requires a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.item_hot_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // areaButton is the root cast to CardView rather than a found child, so it can never be
      // reported as missing. A root of any other type throws ClassCastException before any lookup
      // runs.
      CardView areaButton = (CardView) rootView;

      // The remaining lookups set id first, so after a break it names the first absent view among
      // arrow, bottom text and top text.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.topTextView;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // rootView and areaButton are the same instance here, and the root is cast again only to
      // match the constructor's parameter type.
      return new ItemHotAreaBinding((CardView) rootView, areaButton, arrowImageView, bottomTextView,
          topTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
