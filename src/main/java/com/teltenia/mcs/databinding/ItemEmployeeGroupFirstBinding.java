/*
 * Gives typed access to the item_employee_group_first layout: a LinearLayout root and three
 * required TextViews. inflate creates the views without attaching them, optionally adds them to
 * parent, then calls bind. bind looks up each child by id and throws a NullPointerException naming
 * the first one it cannot find, so a constructed binding never holds a null view.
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

public final class ItemEmployeeGroupFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupTextView;

  @NonNull
  public final TextView resultsCountTextView;

  @NonNull
  public final TextView subGroupTextView;

  private ItemEmployeeGroupFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupTextView, @NonNull TextView resultsCountTextView,
      @NonNull TextView subGroupTextView) {
    this.rootView = rootView;
    this.groupTextView = groupTextView;
    this.resultsCountTextView = resultsCountTextView;
    this.subGroupTextView = subGroupTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeGroupFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeGroupFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_employee_group_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeGroupFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching so that a failed search can report it. The
    // TextViews are checked in the order groupTextView, resultsCountTextView, subGroupTextView,
    // and the first one missing leaves the block.
    missingId: {
      id = R.id.groupTextView;
      TextView groupTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTextView == null) {
        break missingId;
      }

      id = R.id.resultsCountTextView;
      TextView resultsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsCountTextView == null) {
        break missingId;
      }

      id = R.id.subGroupTextView;
      TextView subGroupTextView = ViewBindings.findChildViewById(rootView, id);
      if (subGroupTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast throws
      // ClassCastException if the view is not a LinearLayout.
      return new ItemEmployeeGroupFirstBinding((LinearLayout) rootView, groupTextView,
          resultsCountTextView, subGroupTextView);
    }
    // For example, if groupTextView exists but resultsCountTextView does not, id equals
    // R.id.resultsCountTextView here. The message names that id, and subGroupTextView is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
