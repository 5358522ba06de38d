/*
 * Binds a layout with a LinearLayout root and exposes a Button and a TextView found among its
 * descendants. Inflate builds the tree and calls bind, which looks up both ids in order. If either
 * is absent, bind throws a NullPointerException naming that id, so a returned holder always has
 * both views. The fields are final and read directly by callers.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemFeedErrorSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final TextView errorTextView;

  private ItemFeedErrorSeparatorBinding(@NonNull LinearLayout rootView,
      @NonNull Button errorButton, @NonNull TextView errorTextView) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorTextView = errorTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedErrorSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedErrorSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the result as the inflated root and uses the parent only for layout parameters.
    // Attachment happens below and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_feed_error_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedErrorSeparatorBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value set just before a failed lookup. Example: if errorButton is found but
    // errorTextView is not, id equals R.id.errorTextView at the break, and the message names that
    // id.
    missingId: {
      id = R.id.errorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the root to be a LinearLayout.
      return new ItemFeedErrorSeparatorBinding((LinearLayout) rootView, errorButton, errorTextView);
    }
    // getResourceName gives the package:type/entry form and throws Resources.NotFoundException if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
