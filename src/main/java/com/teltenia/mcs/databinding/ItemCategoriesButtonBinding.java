/*
 * Binds the item_categories_button layout: a FrameLayout root, also exposed as headerButton, and a
 * required tvHeader TextView inside it. Inflation goes through bind. bind casts the root, finds
 * tvHeader by R.id.tv_header, and throws with the resource name if it is absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemCategoriesButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout headerButton;

  @NonNull
  public final TextView tvHeader;

  private ItemCategoriesButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout headerButton, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.headerButton = headerButton;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_categories_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesButtonBinding bind(@NonNull View rootView) {
    // headerButton is the root itself. The cast runs before the child lookup, so a non-FrameLayout
    // root fails here first.
    FrameLayout headerButton = (FrameLayout) rootView;

    // The field is tvHeader but the id looked up is tv_header. A layout missing that id makes bind
    // throw a NullPointerException with the name from getResourceName.
    int id = R.id.tv_header;
    TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
    if (tvHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCategoriesButtonBinding((FrameLayout) rootView, headerButton, tvHeader);
  }
}
