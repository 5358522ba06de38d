/*
 * Inflates the dialog_zni_filter_by_roles layout, or wraps a view already inflated from it. It
 * exposes the ConstraintLayout root with three CheckBoxes, a reset AppCompatButton, a
 * NewDesignButtonView and a title TextView. bind looks the six children up by id in order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException named
 * after the first missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class DialogZniFilterByRolesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three CheckBoxes are independent views; this class neither groups them nor reads their
   * checked state.
   */
  @NonNull
  public final CheckBox customerCheck;

  @NonNull
  public final CheckBox headOfDepartmentCheck;

  @NonNull
  public final CheckBox mbrCheck;

  @NonNull
  public final AppCompatButton resetButton;

  /**
   * Typed as the app's NewDesignButtonView, so the view with id showCardView must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NewDesignButtonView showCardView;

  @NonNull
  public final TextView zniByRolesTitle;

  private DialogZniFilterByRolesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox customerCheck, @NonNull CheckBox headOfDepartmentCheck,
      @NonNull CheckBox mbrCheck, @NonNull AppCompatButton resetButton,
      @NonNull NewDesignButtonView showCardView, @NonNull TextView zniByRolesTitle) {
    this.rootView = rootView;
    this.customerCheck = customerCheck;
    this.headOfDepartmentCheck = headOfDepartmentCheck;
    this.mbrCheck = mbrCheck;
    this.resetButton = resetButton;
    this.showCardView = showCardView;
    this.zniByRolesTitle = zniByRolesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZniFilterByRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZniFilterByRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the ConstraintLayout root that bind casts; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_zni_filter_by_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZniFilterByRolesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: with all three CheckBoxes present but no view tagged with the module's resetButton
    // id, id holds that module's R.id.resetButton, showCardView and zniByRolesTitle are not
    // searched, and the message names that id.
    missingId: {
      id = R.id.customerCheck;
      CheckBox customerCheck = ViewBindings.findChildViewById(rootView, id);
      if (customerCheck == null) {
        break missingId;
      }

      id = R.id.headOfDepartmentCheck;
      CheckBox headOfDepartmentCheck = ViewBindings.findChildViewById(rootView, id);
      if (headOfDepartmentCheck == null) {
        break missingId;
      }

      id = R.id.mbrCheck;
      CheckBox mbrCheck = ViewBindings.findChildViewById(rootView, id);
      if (mbrCheck == null) {
        break missingId;
      }

      // This one id comes from the R class of com.teltenia.mcs.ui_kit_deprecated, not the app's own R.
      // The layout must tag the reset button with that module's resetButton id for this lookup to
      // find it.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.resetButton;
      AppCompatButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.showCardView;
      NewDesignButtonView showCardView = ViewBindings.findChildViewById(rootView, id);
      if (showCardView == null) {
        break missingId;
      }

      id = R.id.zniByRolesTitle;
      TextView zniByRolesTitle = ViewBindings.findChildViewById(rootView, id);
      if (zniByRolesTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; all six arguments are non-null
      // here.
      return new DialogZniFilterByRolesBinding((ConstraintLayout) rootView, customerCheck,
          headOfDepartmentCheck, mbrCheck, resetButton, showCardView, zniByRolesTitle);
    }
    // Whichever lookup failed, its id is turned into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
