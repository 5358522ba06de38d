/*
 * Binds the item_attach_employee_more_button layout, whose whole content is one Button serving as
 * the root. inflate delegates to bind, which rejects a null root and casts it, so
 * employeesMoreButton and getRoot share one instance.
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

public final class ItemAttachEmployeeMoreButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button employeesMoreButton;

  private ItemAttachEmployeeMoreButtonBinding(@NonNull Button rootView,
      @NonNull Button employeesMoreButton) {
    this.rootView = rootView;
    this.employeesMoreButton = employeesMoreButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachEmployeeMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachEmployeeMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attach_employee_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachEmployeeMoreButtonBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a Button throws ClassCastException on this cast.
    Button button = (Button) rootView;

    return new ItemAttachEmployeeMoreButtonBinding((Button) rootView, button);
  }
}
