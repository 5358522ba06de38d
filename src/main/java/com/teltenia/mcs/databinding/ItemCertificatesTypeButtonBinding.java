/*
 * Binds a layout rooted in a RelativeLayout and resolves two required children, an ImageView and a
 * TextView. bind looks each up below the root, and either builds the binding with both or throws a
 * NullPointerException naming the first one not found; both inflate overloads route through bind.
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

public final class ItemCertificatesTypeButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemPickedArrow;

  @NonNull
  public final TextView tvItemName;

  private ItemCertificatesTypeButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemPickedArrow, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemPickedArrow = ivItemPickedArrow;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificatesTypeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificatesTypeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_certificates_type_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificatesTypeButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early skips the constructor and lands on the throw below, with id
    // holding the lookup that failed: if the arrow is present but the name TextView is absent, id
    // is R.id.tv_item_name.
    missingId: {
      id = R.id.iv_item_picked_arrow;
      ImageView ivItemPickedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPickedArrow == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong class
      // would raise ClassCastException.
      return new ItemCertificatesTypeButtonBinding((RelativeLayout) rootView, ivItemPickedArrow,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
