/*
 * Binds the item_services_settings layout, a CardView root holding a drag-handle ImageView, a
 * SwitchButton and a category TextView. Inflation goes through the three-argument inflate, which
 * loads the layout, optionally adds it to the parent and calls bind. bind resolves the three
 * children by id in order and stops at the first absent one.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.SwitchButton;
import com.teltenia.mcs.R;

public final class ItemServicesSettingsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final SwitchButton switchCategory;

  @NonNull
  public final TextView txtServiceCategory;

  private ItemServicesSettingsBinding(@NonNull CardView rootView, @NonNull ImageView ivDrag,
      @NonNull SwitchButton switchCategory, @NonNull TextView txtServiceCategory) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.switchCategory = switchCategory;
    this.txtServiceCategory = txtServiceCategory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_services_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared throw below, with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.switch_category;
      SwitchButton switchCategory = ViewBindings.findChildViewById(rootView, id);
      if (switchCategory == null) {
        break missingId;
      }

      id = R.id.txt_service_category;
      TextView txtServiceCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceCategory == null) {
        break missingId;
      }

      // All three children were found at this point; the root is cast to CardView, which throws
      // ClassCastException if it is another type.
      return new ItemServicesSettingsBinding((CardView) rootView, ivDrag, switchCategory,
          txtServiceCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
