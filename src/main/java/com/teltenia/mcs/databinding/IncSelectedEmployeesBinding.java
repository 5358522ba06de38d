/*
 * Binds inc_selected_employees, a FrameLayout root whose only looked-up child is a Button. inflate
 * passes the new view to bind, which requires that Button. bind reuses the root as
 * selectedEmployeesLayout, so the binding holds just two distinct views.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncSelectedEmployeesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button selectedEmployeesButton;

  /**
   * Not a separate child: bind assigns the root here, so this equals getRoot().
   */
  @NonNull
  public final FrameLayout selectedEmployeesLayout;

  private IncSelectedEmployeesBinding(@NonNull FrameLayout rootView,
      @NonNull Button selectedEmployeesButton, @NonNull FrameLayout selectedEmployeesLayout) {
    this.rootView = rootView;
    this.selectedEmployeesButton = selectedEmployeesButton;
    this.selectedEmployeesLayout = selectedEmployeesLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach.
   */
  @NonNull
  public static IncSelectedEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSelectedEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView after inflation, which keeps root as the layout's own
    // top view. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.inc_selected_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSelectedEmployeesBinding bind(@NonNull View rootView) {
    // The only required lookup; when it returns null, the exception message carries the resource
    // name of R.id.selectedEmployeesButton.
    int id = R.id.selectedEmployeesButton;
    Button selectedEmployeesButton = ViewBindings.findChildViewById(rootView, id);
    if (selectedEmployeesButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout causes ClassCastException here.
    FrameLayout selectedEmployeesLayout = (FrameLayout) rootView;

    return new IncSelectedEmployeesBinding((FrameLayout) rootView, selectedEmployeesButton,
        selectedEmployeesLayout);
  }
}
