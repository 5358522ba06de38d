/*
 * Binds the item_vacation_schedule_employee_new row, whose RelativeLayout root must contain five
 * views: a LinearLayout, initials and last-name text views, an image and a SyncedScrollView.
 * inflate creates the tree and delegates to bind. bind resolves each child in declaration order
 * and builds the binding only when all five are present.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.synced_scroll_view.SyncedScrollView;

public final class ItemVacationScheduleEmployeeNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView initialsTextView;

  @NonNull
  public final ImageView itemsImage;

  @NonNull
  public final SyncedScrollView itemsScrollView;

  @NonNull
  public final TextView lastNameTextView;

  private ItemVacationScheduleEmployeeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clickLayout, @NonNull TextView initialsTextView,
      @NonNull ImageView itemsImage, @NonNull SyncedScrollView itemsScrollView,
      @NonNull TextView lastNameTextView) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.initialsTextView = initialsTextView;
    this.itemsImage = itemsImage;
    this.itemsScrollView = itemsScrollView;
    this.lastNameTextView = lastNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacationScheduleEmployeeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacationScheduleEmployeeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching is left to the
    // explicit addView below. When attachToParent is true, addView is called on parent, which then
    // must not be null.
    View root = inflater.inflate(R.layout.item_vacation_schedule_employee_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacationScheduleEmployeeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call. Reaching its end means all
    // five lookups succeeded.
    missingId: {
      id = R.id.clickLayout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.initialsTextView;
      TextView initialsTextView = ViewBindings.findChildViewById(rootView, id);
      if (initialsTextView == null) {
        break missingId;
      }

      id = R.id.itemsImage;
      ImageView itemsImage = ViewBindings.findChildViewById(rootView, id);
      if (itemsImage == null) {
        break missingId;
      }

      id = R.id.itemsScrollView;
      SyncedScrollView itemsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (itemsScrollView == null) {
        break missingId;
      }

      id = R.id.lastNameTextView;
      TextView lastNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after the child lookups. A root of another type
      // therefore throws ClassCastException only once every child has been found.
      return new ItemVacationScheduleEmployeeNewBinding((RelativeLayout) rootView, clickLayout,
          initialsTextView, itemsImage, itemsScrollView, lastNameTextView);
    }
    // Example: clickLayout, initialsTextView and itemsImage are present but itemsScrollView is
    // absent. The fourth check breaks out with id set to R.id.itemsScrollView, so the message
    // names that view and lastNameTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
