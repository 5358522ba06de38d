/*
 * Wraps one item_employee_first tree, rooted at a LinearLayout, exposing its single header text
 * view. inflate builds the tree and passes it to bind, which finds the header or throws, naming
 * its id.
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

public final class ItemEmployeeFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerEmployeeFirstTextView;

  private ItemEmployeeFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerEmployeeFirstTextView) {
    this.rootView = rootView;
    this.headerEmployeeFirstTextView = headerEmployeeFirstTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout root. addView below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_employee_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // There is only one required child, so any break here leaves id at
      // R.id.headerEmployeeFirstTextView.
      id = R.id.headerEmployeeFirstTextView;
      TextView headerEmployeeFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerEmployeeFirstTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemEmployeeFirstBinding((LinearLayout) rootView, headerEmployeeFirstTextView);
    }
    // The message ends with the header's full resource name, such as
    // package:id/headerEmployeeFirstTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
