/*
 * Gives typed access to one item_employee_avatar_closing_last tree whose root is a RelativeLayout:
 * a circular avatar, a close button, name and role text views, and the LinearLayout holding the
 * texts. inflate builds the tree and then calls bind, while bind alone wraps a tree that already
 * exists. bind resolves all five children before construction, so callers can use every public
 * field without null checks.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEmployeeAvatarClosingLastBinding implements ViewBinding {
  /**
   * The root is kept private, and getRoot exposes it with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final ImageButton employeeCloseButton;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final TextView employeeRoleTextView;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Private, so only bind can create an instance, and only once all children are found.
   */
  private ItemEmployeeAvatarClosingLastBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull ImageButton employeeCloseButton,
      @NonNull TextView employeeNameTextView, @NonNull TextView employeeRoleTextView,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.employeeCloseButton = employeeCloseButton;
    this.employeeNameTextView = employeeNameTextView;
    this.employeeRoleTextView = employeeRoleTextView;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeAvatarClosingLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeAvatarClosingLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so root is always the layout's own root
    // view. It is added to parent only when asked.
    View root = inflater.inflate(R.layout.item_employee_avatar_closing_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeAvatarClosingLastBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatarImageView;
      // findChildViewById searches below rootView, never rootView itself. A null here ends the
      // block with id at R.id.avatarImageView.
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.employeeCloseButton;
      ImageButton employeeCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (employeeCloseButton == null) {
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

      // The cast fails with ClassCastException if rootView is not a RelativeLayout.
      return new ItemEmployeeAvatarClosingLastBinding((RelativeLayout) rootView, avatarImageView,
          employeeCloseButton, employeeNameTextView, employeeRoleTextView, textLayout);
    }
    // For a missing textLayout, the message ends with its full resource name, such as
    // package:id/textLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
