/*
 * Binds the item_privilege layout: a ConstraintLayout root holding a progress bar and two text
 * views. Both inflate overloads inflate the layout and pass its root to bind. bind can also be
 * used on a view inflated elsewhere; it looks up each child by id and builds the binding. The
 * lookup stops at the first missing id and throws, so a binding that is returned holds all three
 * views.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar moneyUsedProgressBar;

  @NonNull
  public final TextView moneyUsedTextView;

  @NonNull
  public final TextView privilegeName;

  private ItemPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar moneyUsedProgressBar, @NonNull TextView moneyUsedTextView,
      @NonNull TextView privilegeName) {
    this.rootView = rootView;
    this.moneyUsedProgressBar = moneyUsedProgressBar;
    this.moneyUsedTextView = moneyUsedTextView;
    this.privilegeName = privilegeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than parent, while parent still supplies layout params; the root is attached by hand below.
    View root = inflater.inflate(R.layout.item_privilege, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view.
    // Lookups run in field order, which decides which id is reported when several are absent.
    missingId: {
      id = R.id.moneyUsedProgressBar;
      ProgressBar moneyUsedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (moneyUsedProgressBar == null) {
        break missingId;
      }

      id = R.id.moneyUsedTextView;
      TextView moneyUsedTextView = ViewBindings.findChildViewById(rootView, id);
      if (moneyUsedTextView == null) {
        break missingId;
      }

      id = R.id.privilegeName;
      TextView privilegeName = ViewBindings.findChildViewById(rootView, id);
      if (privilegeName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPrivilegeBinding((ConstraintLayout) rootView, moneyUsedProgressBar,
          moneyUsedTextView, privilegeName);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
