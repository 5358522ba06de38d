/*
 * Wraps the item_previous_department_last layout, a LinearLayout with a tvDepartmentName TextView.
 * It has the same structure as ItemPreviousDepartmentBinding but inflates a different layout
 * resource. bind looks up the TextView by id and throws a NullPointerException naming it when it
 * is absent.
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

public final class ItemPreviousDepartmentLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDepartmentName;

  private ItemPreviousDepartmentLastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDepartmentName) {
    this.rootView = rootView;
    this.tvDepartmentName = tvDepartmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviousDepartmentLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviousDepartmentLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.item_previous_department_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousDepartmentLastBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id at R.id.tvDepartmentName, which is resolved to a
    // resource name below.
    missingId: {
      id = R.id.tvDepartmentName;
      TextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPreviousDepartmentLastBinding((LinearLayout) rootView, tvDepartmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
