/*
 * Binds the item_employee_group_first_last layout, whose LinearLayout root holds four TextViews
 * and a LinearLayout container, all required. Both inflate overloads end in bind. bind searches
 * the children by id in a fixed order and returns a binding only when every view is found;
 * otherwise it throws a NullPointerException naming the missing id.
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

public final class ItemEmployeeGroupFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupTextView;

  @NonNull
  public final TextView resultsCountTextView;

  /**
   * bind assigns the view found under this id to a TextView variable, so a view of another type
   * there fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final TextView showAllButton;

  @NonNull
  public final LinearLayout showAllContainer;

  @NonNull
  public final TextView subGroupTextView;

  private ItemEmployeeGroupFirstLastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupTextView, @NonNull TextView resultsCountTextView,
      @NonNull TextView showAllButton, @NonNull LinearLayout showAllContainer,
      @NonNull TextView subGroupTextView) {
    this.rootView = rootView;
    this.groupTextView = groupTextView;
    this.resultsCountTextView = resultsCountTextView;
    this.showAllButton = showAllButton;
    this.showAllContainer = showAllContainer;
    this.subGroupTextView = subGroupTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeGroupFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeGroupFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_employee_group_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeGroupFirstLastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in this order: groupTextView, resultsCountTextView, showAllButton,
    // showAllContainer, subGroupTextView. id is set before each one, so after a break it holds
    // exactly the id that came back null.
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

      id = R.id.showAllButton;
      TextView showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.showAllContainer;
      LinearLayout showAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (showAllContainer == null) {
        break missingId;
      }

      id = R.id.subGroupTextView;
      TextView subGroupTextView = ViewBindings.findChildViewById(rootView, id);
      if (subGroupTextView == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; every argument here is non-null, matching the
      // fields' @NonNull.
      return new ItemEmployeeGroupFirstLastBinding((LinearLayout) rootView, groupTextView,
          resultsCountTextView, showAllButton, showAllContainer, subGroupTextView);
    }
    // For example, with showAllButton present but showAllContainer absent, the exception names
    // showAllContainer, and subGroupTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
