/*
 * Binds the item_profile_breadcrumb layout: a ConstraintLayout root with an arrow image and a
 * department name text view. The inflate overloads inflate the layout and delegate to bind. bind
 * finds both children by id and fails on the first one it cannot find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemProfileBreadcrumbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView breadCrumbArrow;

  @NonNull
  public final TextView tvDepartmentName;

  private ItemProfileBreadcrumbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView breadCrumbArrow, @NonNull TextView tvDepartmentName) {
    this.rootView = rootView;
    this.breadCrumbArrow = breadCrumbArrow;
    this.tvDepartmentName = tvDepartmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBreadcrumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBreadcrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, is returned for bind. When attachToParent
    // is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.item_profile_breadcrumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBreadcrumbBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break leaves the block it names the view that
    // was missing. The arrow is checked first, then the text view.
    missingId: {
      id = R.id.breadCrumbArrow;
      ImageView breadCrumbArrow = ViewBindings.findChildViewById(rootView, id);
      if (breadCrumbArrow == null) {
        break missingId;
      }

      id = R.id.tvDepartmentName;
      TextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      // Only reached when both views were found; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ItemProfileBreadcrumbBinding((ConstraintLayout) rootView, breadCrumbArrow,
          tvDepartmentName);
    }
    // Turns the missing numeric id into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
