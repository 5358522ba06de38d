/*
 * Exposes the item_employee_group_last layout, a LinearLayout root with a required TextView and a
 * required LinearLayout container. inflate builds the tree detached, attaches it when asked, and
 * always returns bind's result. bind throws a NullPointerException naming the first missing id
 * instead of returning a partial binding.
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

public final class ItemEmployeeGroupLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showAllButton;

  @NonNull
  public final LinearLayout showAllContainer;

  private ItemEmployeeGroupLastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showAllButton, @NonNull LinearLayout showAllContainer) {
    this.rootView = rootView;
    this.showAllButton = showAllButton;
    this.showAllContainer = showAllContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeGroupLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeGroupLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_employee_group_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeGroupLastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // showAllButton is searched before showAllContainer, so if both are missing, only
    // showAllButton is reported. id is updated before each search so the failure path knows which
    // one failed.
    missingId: {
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

      return new ItemEmployeeGroupLastBinding((LinearLayout) rootView, showAllButton,
          showAllContainer);
    }
    // For example, if only showAllContainer is missing, id is R.id.showAllContainer here, and the
    // message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
