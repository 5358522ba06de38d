/*
 * Holds direct references into one item_employee_avatar tree rooted at a LinearLayout: an arrow
 * icon, a circular avatar, name and role text views, and the layout grouping the texts. Instances
 * come only from inflate, which builds the tree and hands it to bind, or from bind on an existing
 * tree. bind finds every child first, so a returned instance never has a null field.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEmployeeAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Reached only from bind, after all five lookups succeed.
   */
  private ItemEmployeeAvatarBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. Attaching is done
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_employee_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      // Lookups match only views below rootView, taken in this order. If the arrow exists but the
      // avatar does not, id is left at R.id.avatarImageView.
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

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new ItemEmployeeAvatarBinding((LinearLayout) rootView, arrowImageView, avatarImageView,
          employeeNameTextView, employeeRoleTextView, textLayout);
    }
    // getResourceName yields the full name for the message, for example
    // package:id/avatarImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
