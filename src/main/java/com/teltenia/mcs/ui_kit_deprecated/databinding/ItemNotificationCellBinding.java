/*
 * Binds the notification cell layout after it is inflated straight into a caller's ViewGroup, so
 * that container becomes the binding's root. The binding keeps typed references to six children:
 * two FrameLayouts, three TextViews and an ImageButton. inflate adds the layout to parent and
 * hands parent to bind, which looks up each child by ID and throws, naming the first one missing,
 * unless all are found.
 */
package com.teltenia.mcs.ui_kit_deprecated.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.ui_kit_deprecated.R;

public final class ItemNotificationCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout badgeView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageButton icon;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemNotificationCellBinding(@NonNull View rootView, @NonNull FrameLayout badgeView,
      @NonNull TextView date, @NonNull ImageButton icon, @NonNull FrameLayout iconLayout,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.date = date;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here with a named exception
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, and its return value is
    // not kept because parent itself is the view bind searches next.
    inflater.inflate(R.layout.item_notification_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemNotificationCellBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id naming the view that was not found. For example, if badgeView exists but date does
    // not, id still holds R.id.date when the exception message is built.
    missingId: {
      id = R.id.badgeView;
      FrameLayout badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNotificationCellBinding(rootView, badgeView, date, icon, iconLayout, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
