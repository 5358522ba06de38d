/*
 * Gives typed access to the item_employee_list layout: a CardView root holding six required
 * children, including a CircleImageView from the hdodenhof circleimageview library. inflate
 * creates the tree detached, optionally adds it to parent, and always returns bind's result. bind
 * finds each child by id and returns a binding only when all six are present. Otherwise it throws
 * a NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEmployeeListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * The view found under avatarImageView must be a CircleImageView, since bind assigns it to that
   * type; a plain ImageView there fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final TextView employeeRoleTextView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final LinearLayout userLayoutPass;

  private ItemEmployeeListBinding(@NonNull CardView rootView, @NonNull ImageView arrowImageView,
      @NonNull CircleImageView avatarImageView, @NonNull TextView employeeNameTextView,
      @NonNull TextView employeeRoleTextView, @NonNull LinearLayout textLayout,
      @NonNull LinearLayout userLayoutPass) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.avatarImageView = avatarImageView;
    this.employeeNameTextView = employeeNameTextView;
    this.employeeRoleTextView = employeeRoleTextView;
    this.textLayout = textLayout;
    this.userLayoutPass = userLayoutPass;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_employee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is arrowImageView, avatarImageView, employeeNameTextView,
    // employeeRoleTextView, textLayout, userLayoutPass. id is set before each search, so a break
    // leaves it pointing at the first child that was not found, and later children are not
    // searched.
    missingId: {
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

      id = R.id.userLayoutPass;
      LinearLayout userLayoutPass = ViewBindings.findChildViewById(rootView, id);
      if (userLayoutPass == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException
      // unless the view is a CardView.
      return new ItemEmployeeListBinding((CardView) rootView, arrowImageView, avatarImageView,
          employeeNameTextView, employeeRoleTextView, textLayout, userLayoutPass);
    }
    // For example, if employeeRoleTextView is missing, the first three lookups succeed and id is
    // R.id.employeeRoleTextView. The message names it, and textLayout and userLayoutPass are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
