/*
 * Wraps the payroll document item layout, whose root is a single Button and the binding's only
 * view. inflate hands the inflated root to bind, which checks it for null and casts it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemPayrollDocumentBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemPayrollDocumentBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayrollDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayrollDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated Button itself. parent is used only for layout params, and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payroll_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayrollDocumentBinding bind(@NonNull View rootView) {
    // Rejects null with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button makes this cast throw ClassCastException.
    return new ItemPayrollDocumentBinding((Button) rootView);
  }
}
