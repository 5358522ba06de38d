/*
 * Binds the bottom navigation item layout after inflating it directly into a caller-supplied
 * ViewGroup, which becomes the binding's root. bind resolves an ImageView icon and two plain View
 * marks by ID, in the order icon, mark, select mark. It throws, naming the first ID it cannot
 * find.
 */
package com.teltenia.mcs.ui_kit_deprecated.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.ui_kit_deprecated.R;

public final class ViewBottomNavigationItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final View markView;

  @NonNull
  public final View selectMarkView;

  private ViewBottomNavigationItemBinding(@NonNull View rootView,
      @NonNull ImageView iconImageView, @NonNull View markView, @NonNull View selectMarkView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.markView = markView;
    this.selectMarkView = selectMarkView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime, and both the inflate and
    // bind calls need a real container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_bottom_navigation_item, parent);
    // parent is bound as the root, so the three views are searched for among parent's children.
    return bind(parent);
  }

  @NonNull
  public static ViewBottomNavigationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.mark_view;
      View markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.select_mark_view;
      View selectMarkView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarkView == null) {
        break missingId;
      }

      // markView and selectMarkView are typed as plain View, so callers get only View methods on
      // them.
      return new ViewBottomNavigationItemBinding(rootView, iconImageView, markView, selectMarkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
