/*
 * Holds typed references to the views of the item_platform_contact_closed layout: an arrow image,
 * a title, a LinearLayout of contacts and a divider, under a ConstraintLayout root. Both inflate
 * overloads end in bind, which looks each view up by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. Every field is final and set once in
 * the private constructor, so a binding stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemPlatformContactClosedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final LinearLayout contactsView;

  @NonNull
  public final View divider;

  private ItemPlatformContactClosedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView contactTitle,
      @NonNull LinearLayout contactsView, @NonNull View divider) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.contactTitle = contactTitle;
    this.contactsView = contactsView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformContactClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformContactClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the parent only supplies layout params and
    // bind always receives the inflated layout's own root rather than the parent; attaching is
    // done by hand below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_platform_contact_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformContactClosedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.contactTitle;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.contactsView;
      LinearLayout contactsView = ViewBindings.findChildViewById(rootView, id);
      if (contactsView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type raises
      // ClassCastException here.
      return new ItemPlatformContactClosedBinding((ConstraintLayout) rootView, arrowImageView,
          contactTitle, contactsView, divider);
    }
    // Turns the numeric id into its package-qualified resource name, so a missing divider gives a
    // message naming R.id.divider rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
