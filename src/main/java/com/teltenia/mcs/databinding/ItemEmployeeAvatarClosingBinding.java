/*
 * Binds one item_employee_avatar_closing tree, rooted at a LinearLayout, to typed fields for its
 * circular avatar, close button, name and role text views, and the layout around the texts.
 * inflate produces the tree and passes it to bind, and bind can also be called on a tree built
 * elsewhere. Either way, the private constructor runs only once all five children are found, so
 * each public field is non-null.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEmployeeAvatarClosingBinding implements ViewBinding {
  /**
   * The root stays private, and getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private ItemEmployeeAvatarClosingBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeAvatarClosingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeAvatarClosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // it from attaching. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_employee_avatar_closing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeAvatarClosingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each id is written before its lookup, so a break leaves the id of the missing child. With
    // the avatar and close button present but no name view, the error names employeeNameTextView.
    missingId: {
      id = R.id.avatarImageView;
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

      // rootView must be the LinearLayout root of this layout, or the cast throws.
      return new ItemEmployeeAvatarClosingBinding((LinearLayout) rootView, avatarImageView,
          employeeCloseButton, employeeNameTextView, employeeRoleTextView, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
