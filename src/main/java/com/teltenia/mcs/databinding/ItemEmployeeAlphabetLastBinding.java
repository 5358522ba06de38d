/*
 * Wraps the item_employee_alphabet_last layout, which exposes only its LinearLayout root and no
 * child fields. inflate creates the view and bind wraps it after a null check.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemEmployeeAlphabetLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEmployeeAlphabetLastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeAlphabetLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeAlphabetLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching happens only when attachToParent is true,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_employee_alphabet_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeAlphabetLastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to resolve, the only checks are the null test above and this cast of the
    // root.
    return new ItemEmployeeAlphabetLastBinding((LinearLayout) rootView);
  }
}
