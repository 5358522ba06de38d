/*
 * Wraps the inc_ideas_all_list_buttons layout so callers get typed references to its LinearLayout
 * root and its filter and sorting buttons. Callers either use inflate, which builds the view tree
 * and delegates to bind, or call bind directly on a tree inflated elsewhere. Either way, each
 * child is resolved once and the call fails fast if any child is absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncIdeasAllListButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final Button sortingButton;

  private IncIdeasAllListButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button filterButton, @NonNull Button sortingButton) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.sortingButton = sortingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncIdeasAllListButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncIdeasAllListButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, but attaching is left to the
    // addView below. That call runs only when attachToParent is true, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.inc_ideas_all_list_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncIdeasAllListButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing id,
    // so the code after it reports the first absent view in check order. For example, if both
    // buttons are gone, the message names filterButton.
    missingId: {
      id = R.id.filterButton;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.sortingButton;
      Button sortingButton = ViewBindings.findChildViewById(rootView, id);
      if (sortingButton == null) {
        break missingId;
      }

      return new IncIdeasAllListButtonsBinding((LinearLayout) rootView, filterButton, sortingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
