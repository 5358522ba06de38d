/*
 * Wraps the inc_useful_link layout: a RelativeLayout root whose descendants include two
 * ImageViews, two TextViews, a CardView and a LinearLayout. Both inflate overloads inflate
 * unattached, optionally add the root to parent, and end in bind. bind resolves the six children
 * by ID in a fixed order. It returns a binding exposing them as public fields, or throws
 * NullPointerException naming the first missing ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncUsefulLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final TextView linkNameTextView;

  @NonNull
  public final LinearLayout textLayout;

  private IncUsefulLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView descriptionTextView,
      @NonNull ImageView iconImageView, @NonNull CardView imageCardView,
      @NonNull TextView linkNameTextView, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.descriptionTextView = descriptionTextView;
    this.iconImageView = iconImageView;
    this.imageCardView = imageCardView;
    this.linkNameTextView = linkNameTextView;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncUsefulLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncUsefulLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_useful_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncUsefulLinkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break carries the failing ID out of the
      // block. If arrowImageView and descriptionTextView are found but iconImageView is missing,
      // the message names iconImageView and the last three are never looked up.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      // findChildViewById searches rootView's descendants for the ID. The result is typed by
      // assignment, so a view with this ID that is not a CardView fails with ClassCastException.
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.linkNameTextView;
      TextView linkNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkNameTextView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after every lookup, so missing children are
      // reported before a wrong root type.
      return new IncUsefulLinkBinding((RelativeLayout) rootView, arrowImageView, descriptionTextView,
          iconImageView, imageCardView, linkNameTextView, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
