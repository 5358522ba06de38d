/*
 * Binds the item_vacation_schedule_section layout: a RelativeLayout root holding a background
 * ImageView and a number TextView, both required. inflate creates the views and bind looks them
 * up. The binding stores the found views so callers can update them without searching again.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemVacationScheduleSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final TextView tvNumber;

  private ItemVacationScheduleSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundView, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacationScheduleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacationScheduleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vacation_schedule_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacationScheduleSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, backgroundView first. id is overwritten before each one, so
    // a break leaves it set to the ID of the first missing child.
    missingId: {
      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Both children were found at this point. The cast of the root to RelativeLayout happens
      // only now and throws ClassCastException if the layout's root has another type.
      return new ItemVacationScheduleSectionBinding((RelativeLayout) rootView, backgroundView,
          tvNumber);
    }
    // Example: if backgroundView is missing, the first check breaks with id equal to
    // R.id.backgroundView, and tvNumber is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
