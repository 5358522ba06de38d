/*
 * Binds the item_employee_single_choice_first layout, a LinearLayout root holding one required
 * TextView. Each inflate method builds the view tree and passes it to bind. bind throws a
 * NullPointerException naming the id when that TextView is missing.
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

public final class ItemEmployeeSingleChoiceFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerEmployeeFirstTextView;

  /**
   * Only bind calls this, once the header TextView has been found.
   */
  private ItemEmployeeSingleChoiceFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerEmployeeFirstTextView) {
    this.rootView = rootView;
    this.headerEmployeeFirstTextView = headerEmployeeFirstTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root stays detached and gets no layout parameters from a container.
   */
  @NonNull
  public static ItemEmployeeSingleChoiceFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeSingleChoiceFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout parameters, because attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_employee_single_choice_first, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeSingleChoiceFirstBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    // With a single lookup, any break out of this block leaves id equal to
    // R.id.headerEmployeeFirstTextView.
    missingId: {
      id = R.id.headerEmployeeFirstTextView;
      TextView headerEmployeeFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerEmployeeFirstTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ItemEmployeeSingleChoiceFirstBinding((LinearLayout) rootView,
          headerEmployeeFirstTextView);
    }
    // The id is converted to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
