/*
 * Maps one item_employee_avatar_last tree, rooted at a RelativeLayout, onto fields for an arrow
 * icon, a circular avatar, name and role text views, and the LinearLayout grouping the texts.
 * Callers either inflate, which creates the tree and immediately binds it, or bind a tree they
 * already hold. Because bind checks the five children in a fixed order and throws on the first
 * gap, any instance it returns is complete.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEmployeeAvatarLastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final TextView employeeRoleTextView;

  @NonNull
  public final LinearLayout textLayout;

  private ItemEmployeeAvatarLastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull CircleImageView avatarImageView,
      @NonNull TextView employeeNameTextView, @NonNull TextView employeeRoleTextView,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.avatarImageView = avatarImageView;
    this.employeeNameTextView = employeeNameTextView;
    this.employeeRoleTextView = employeeRoleTextView;
    this.textLayout = textLayout;
  }

  /**
   * Returns the same root instance on every call, and the covariant RelativeLayout type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeAvatarLastBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeAvatarLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_employee_avatar_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeAvatarLastBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The arrow is checked first, then the avatar, name, role and text layout. When several are
      // absent, only the first in this order is reported.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.employeeNameTextView;
      TextView employeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTextView == null) {
        break missingId;
      }

      id = R.id.employeeRoleTextView;
      TextView employeeRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeRoleTextView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout, or the cast throws.
      return new ItemEmployeeAvatarLastBinding((RelativeLayout) rootView, arrowImageView,
          avatarImageView, employeeNameTextView, employeeRoleTextView, textLayout);
    }
    // The missing id becomes a name such as package:id/arrowImageView before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
