/*
 * Inflates the dialog_zni_choose_role_for_rating layout, or wraps an existing view of it, and
 * exposes its ConstraintLayout root and four TextViews: asCustomer, asHeadOfDepartment, asMbr and
 * roleEstimateTitle. bind looks the four up by id in declaration order and constructs the binding
 * only when all exist. The first missing one is reported by resource name in a
 * NullPointerException.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class DialogZniChooseRoleForRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The as* fields are plain TextViews, and no listeners are set on them here, so any click
   * handling comes from the code using the binding.
   */
  @NonNull
  public final TextView asCustomer;

  @NonNull
  public final TextView asHeadOfDepartment;

  @NonNull
  public final TextView asMbr;

  @NonNull
  public final TextView roleEstimateTitle;

  private DialogZniChooseRoleForRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView asCustomer, @NonNull TextView asHeadOfDepartment, @NonNull TextView asMbr,
      @NonNull TextView roleEstimateTitle) {
    this.rootView = rootView;
    this.asCustomer = asCustomer;
    this.asHeadOfDepartment = asHeadOfDepartment;
    this.asMbr = asMbr;
    this.roleEstimateTitle = roleEstimateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZniChooseRoleForRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView throws a NullPointerException before bind
   * runs.
   */
  @NonNull
  public static DialogZniChooseRoleForRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_zni_choose_role_for_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZniChooseRoleForRatingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: a layout holding asCustomer and asHeadOfDepartment but no asMbr leaves the block
    // with id equal to R.id.asMbr, and roleEstimateTitle is never searched.
    missingId: {
      id = R.id.asCustomer;
      TextView asCustomer = ViewBindings.findChildViewById(rootView, id);
      if (asCustomer == null) {
        break missingId;
      }

      id = R.id.asHeadOfDepartment;
      TextView asHeadOfDepartment = ViewBindings.findChildViewById(rootView, id);
      if (asHeadOfDepartment == null) {
        break missingId;
      }

      id = R.id.asMbr;
      TextView asMbr = ViewBindings.findChildViewById(rootView, id);
      if (asMbr == null) {
        break missingId;
      }

      id = R.id.roleEstimateTitle;
      TextView roleEstimateTitle = ViewBindings.findChildViewById(rootView, id);
      if (roleEstimateTitle == null) {
        break missingId;
      }

      return new DialogZniChooseRoleForRatingBinding((ConstraintLayout) rootView, asCustomer,
          asHeadOfDepartment, asMbr, roleEstimateTitle);
    }
    // The message uses the resource name, so in that example the failure points at asMbr rather
    // than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
