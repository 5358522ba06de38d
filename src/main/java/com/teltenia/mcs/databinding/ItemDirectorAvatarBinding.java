/*
 * Binds the item_director_avatar layout: a CardView root with six child views, including a
 * CircleImageView, all found by ID. inflate creates the tree and gives its root to bind. bind
 * resolves every child before it constructs the binding, so a successful result has all six fields
 * set; any missing child ends in a NullPointerException that names its resource ID.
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

public final class ItemDirectorAvatarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final CircleImageView directorAvatarImageView;

  @NonNull
  public final TextView directorNameTextView;

  @NonNull
  public final TextView directorRoleTextView;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Unlike the field of the same name in ItemDepartmentBinding, this is a child LinearLayout found
   * by ID, not the root.
   */
  @NonNull
  public final LinearLayout userLayoutPass;

  private ItemDirectorAvatarBinding(@NonNull CardView rootView, @NonNull ImageView arrowImageView,
      @NonNull CircleImageView directorAvatarImageView, @NonNull TextView directorNameTextView,
      @NonNull TextView directorRoleTextView, @NonNull LinearLayout textLayout,
      @NonNull LinearLayout userLayoutPass) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.directorAvatarImageView = directorAvatarImageView;
    this.directorNameTextView = directorNameTextView;
    this.directorRoleTextView = directorRoleTextView;
    this.textLayout = textLayout;
    this.userLayoutPass = userLayoutPass;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectorAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectorAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps root as the inflated layout rather than the parent. The later
    // addView attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_director_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectorAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The six lookups run in field order. For example, if arrowImageView and
    // directorAvatarImageView are found but directorNameTextView is not, id holds
    // R.id.directorNameTextView when the block ends, and that name appears in the message.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.directorAvatarImageView;
      // findChildViewById is generic, so the result takes the CircleImageView type of the
      // variable. A view of another class under this ID would fail with ClassCastException on
      // assignment.
      CircleImageView directorAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (directorAvatarImageView == null) {
        break missingId;
      }

      id = R.id.directorNameTextView;
      TextView directorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (directorNameTextView == null) {
        break missingId;
      }

      id = R.id.directorRoleTextView;
      TextView directorRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (directorRoleTextView == null) {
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

      // The cast to CardView throws ClassCastException if the root is of a different type.
      return new ItemDirectorAvatarBinding((CardView) rootView, arrowImageView,
          directorAvatarImageView, directorNameTextView, directorRoleTextView, textLayout,
          userLayoutPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
