/*
 * Wraps the item_ppe layout, a LinearLayout with two TextViews for a name and a size, exposed as
 * final fields. Inflating ends in bind, which finds both children by id in a fixed order. It
 * either returns a complete binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemPpeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppeNameTextView;

  @NonNull
  public final TextView sizeTextView;

  private ItemPpeBinding(@NonNull LinearLayout rootView, @NonNull TextView ppeNameTextView,
      @NonNull TextView sizeTextView) {
    this.rootView = rootView;
    this.ppeNameTextView = ppeNameTextView;
    this.sizeTextView = sizeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPpeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPpeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent for layout params but does not attach; addView below does that when
    // asked.
    View root = inflater.inflate(R.layout.item_ppe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and a missing view breaks out of this block with id still set to that
    // view; any later lookups are skipped.
    missingId: {
      id = R.id.ppe_name_text_view;
      TextView ppeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ppeNameTextView == null) {
        break missingId;
      }

      id = R.id.size_text_view;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      return new ItemPpeBinding((LinearLayout) rootView, ppeNameTextView, sizeTextView);
    }
    // For instance, if ppe_name_text_view is found but size_text_view is absent, id is
    // R.id.size_text_view and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
