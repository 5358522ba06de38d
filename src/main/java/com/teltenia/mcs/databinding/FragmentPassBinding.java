/*
 * Binds the views of the fragment_pass layout to typed fields so callers can use them without
 * searching by id. A binding comes from one of the inflate overloads, which inflate the layout and
 * then call bind, or from bind on a root inflated elsewhere. bind looks up eleven child views by
 * id in a fixed order and stops at the first one that is absent, throwing with that view's
 * resource name. Only when every lookup succeeds are the views handed to the private constructor,
 * so a finished binding never holds a null view.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPassBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts whatever root it
   * receives to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final CardView btnActionWrap;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final TextView employeeRoleTextView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final CardView loggedInUser;

  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvStatusHeader;

  @NonNull
  public final TextView tvStatusHint;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull Button btnAction,
      @NonNull CardView btnActionWrap, @NonNull TextView employeeNameTextView,
      @NonNull TextView employeeRoleTextView, @NonNull ImageView ivStatus,
      @NonNull CardView loggedInUser, @NonNull ProgressBar pbStatus,
      @NonNull LinearLayout textLayout, @NonNull TextView tvStatusHeader,
      @NonNull TextView tvStatusHint) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.btnAction = btnAction;
    this.btnActionWrap = btnActionWrap;
    this.employeeNameTextView = employeeNameTextView;
    this.employeeRoleTextView = employeeRoleTextView;
    this.ivStatus = ivStatus;
    this.loggedInUser = loggedInUser;
    this.pbStatus = pbStatus;
    this.textLayout = textLayout;
    this.tvStatusHeader = tvStatusHeader;
    this.tvStatusHint = tvStatusHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params suited to that
    // container; false keeps the inflater from attaching it, and attaching is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_pass, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing every id looked up below; the same
   * method serves freshly inflated roots and roots inflated elsewhere.
   */
  @NonNull
  public static FragmentPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed and skips the return,
    // so control falls to the throw; the return is reached only when all eleven lookups found a
    // view.
    missingId: {
      id = R.id.avatar_image_view;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnActionWrap;
      CardView btnActionWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnActionWrap == null) {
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

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.logged_in_user;
      CardView loggedInUser = ViewBindings.findChildViewById(rootView, id);
      if (loggedInUser == null) {
        break missingId;
      }

      id = R.id.pbStatus;
      ProgressBar pbStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbStatus == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tvStatusHeader;
      TextView tvStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHeader == null) {
        break missingId;
      }

      id = R.id.tvStatusHint;
      TextView tvStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHint == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentPassBinding((ConstraintLayout) rootView, avatarImageView, btnAction,
          btnActionWrap, employeeNameTextView, employeeRoleTextView, ivStatus, loggedInUser,
          pbStatus, textLayout, tvStatusHeader, tvStatusHint);
    }
    // Turns the numeric id back into its full resource name; for example, a missing tvStatusHint
    // leaves id at R.id.tvStatusHint, and the message ends with a name containing id/tvStatusHint
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
