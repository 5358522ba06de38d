/*
 * Binds the item_list_picker_dialog layout, a RelativeLayout root with an arrow ImageView and a
 * name TextView. inflate builds the tree and hands it to bind. bind looks up the two children in
 * turn and throws, naming the first one it cannot find.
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

@SuppressWarnings("NullableProblems")
public final class ItemListPickerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemPickedArrow;

  @NonNull
  public final TextView tvItemName;

  private ItemListPickerDialogBinding(@NonNull RelativeLayout rootView,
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
  public static ItemListPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout parameters without
    // adding the root. addView then adds it only on request, and a null parent at that point is
    // not allowed.
    View root = inflater.inflate(R.layout.item_list_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow is looked up before the name, so if both are missing the exception names
      // iv_item_picked_arrow.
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

      return new ItemListPickerDialogBinding((RelativeLayout) rootView, ivItemPickedArrow,
          tvItemName);
    }
    // When control arrives here, id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
