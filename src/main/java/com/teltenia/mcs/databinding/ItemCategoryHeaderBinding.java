/*
 * Binds the item_category_header layout, a FrameLayout root holding one required tvHeader
 * TextView. Both inflate overloads produce the view and pass it to bind, whose only work is the id
 * lookup and the root cast.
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

public final class ItemCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHeader;

  private ItemCategoryHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent controls the addView below and
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.item_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.tv_header;
    // Looks for R.id.tv_header among the root's children. When it is absent, the resource name is
    // added to the NullPointerException message so the missing view can be identified.
    TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
    if (tvHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCategoryHeaderBinding((FrameLayout) rootView, tvHeader);
  }
}
