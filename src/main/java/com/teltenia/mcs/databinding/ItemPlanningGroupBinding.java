/*
 * Connects the planning group item layout, a LinearLayout root, to a separator view and a text
 * view. Both inflate overloads inflate the layout and pass its root to bind. bind finds the two
 * children by ID in order, builds the binding only when both exist, and otherwise throws naming
 * the first missing one. The separator is held as a plain View, so only View methods are available
 * on it without a cast.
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

public final class ItemPlanningGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView textView;

  private ItemPlanningGroupBinding(@NonNull LinearLayout rootView, @NonNull View separator2,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.separator2 = separator2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanningGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanningGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the root rather than parent. parent only decides the root's
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_planning_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanningGroupBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, keeping its ID for the error message.
    int id;
    // If separator2 is missing, the break leaves id as R.id.separator2 and textView is never
    // searched. Only when separator2 exists is textView looked up.
    missingId: {
      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPlanningGroupBinding((LinearLayout) rootView, separator2, textView);
    }
    // Converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
