/*
 * Wraps the dialog_members layout in an object exposing its root LinearLayout, a RecyclerView for
 * the list, a title TextView and a MaterialCardView toolbar. The inflate methods build the tree
 * and pass it to bind. bind resolves the three children in order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.teltenia.mcs.R;

public final class DialogMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView members;

  @NonNull
  public final TextView membersTitle;

  @NonNull
  public final MaterialCardView toolbar;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogMembersBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView members,
      @NonNull TextView membersTitle, @NonNull MaterialCardView toolbar) {
    this.rootView = rootView;
    this.members = members;
    this.membersTitle = membersTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView. Passing a parent with false only
   * supplies layout parameters during inflation.
   */
  @NonNull
  public static DialogMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Success returns from inside this block, so the statements after it run only when a lookup
    // broke out, with id holding the failed resource ID.
    missingId: {
      id = R.id.members;
      RecyclerView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      // The field is named membersTitle, but the resource ID is members_title, so a missing-view
      // message shows the underscore form.
      id = R.id.members_title;
      TextView membersTitle = ViewBindings.findChildViewById(rootView, id);
      if (membersTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialCardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout.
      return new DialogMembersBinding((LinearLayout) rootView, members, membersTitle, toolbar);
    }
    // Example: if members is found but members_title is not, the message reads "Missing required
    // view with ID: " followed by a name ending in "id/members_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
