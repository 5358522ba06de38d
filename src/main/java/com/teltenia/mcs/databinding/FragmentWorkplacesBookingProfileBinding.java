/*
 * Binds the fragment_workplaces_booking_profile layout: a NestedScrollView root holding
 * LinearLayout blocks, TextViews, a RecyclerView and a CircleImageView. inflate builds the tree
 * and passes the root to bind. bind looks up twelve children by ID and reuses the root for
 * swipeRefreshLayout instead of searching for it. Lookups stop at the first missing ID, which a
 * NullPointerException reports. A returned binding has every field non-null.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentWorkplacesBookingProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bookingProfileErrorContainer;

  @NonNull
  public final TextView bookingProfileErrorTextView;

  @NonNull
  public final LinearLayout profileContactInfoBlock;

  @NonNull
  public final TextView profileEmailTextView;

  @NonNull
  public final TextView profileMainPhoneTextView;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final LinearLayout profilePhoneBlock;

  @NonNull
  public final LinearLayout profilePhonesBlock;

  @NonNull
  public final TextView profilePhonesTextView;

  @NonNull
  public final TextView profilePositionTextView;

  @NonNull
  public final RecyclerView rvProfileBooking;

  /**
   * Typed NestedScrollView and set to the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final NestedScrollView swipeRefreshLayout;

  /**
   * The view under this ID must be a CircleImageView or a subclass, or its assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView workplaceProfileAvatarBig;

  /**
   * Private, so only bind creates instances, after the twelve lookups and the root cast have
   * passed.
   */
  private FragmentWorkplacesBookingProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bookingProfileErrorContainer,
      @NonNull TextView bookingProfileErrorTextView,
      @NonNull LinearLayout profileContactInfoBlock, @NonNull TextView profileEmailTextView,
      @NonNull TextView profileMainPhoneTextView, @NonNull TextView profileNameTextView,
      @NonNull LinearLayout profilePhoneBlock, @NonNull LinearLayout profilePhonesBlock,
      @NonNull TextView profilePhonesTextView, @NonNull TextView profilePositionTextView,
      @NonNull RecyclerView rvProfileBooking, @NonNull NestedScrollView swipeRefreshLayout,
      @NonNull CircleImageView workplaceProfileAvatarBig) {
    this.rootView = rootView;
    this.bookingProfileErrorContainer = bookingProfileErrorContainer;
    this.bookingProfileErrorTextView = bookingProfileErrorTextView;
    this.profileContactInfoBlock = profileContactInfoBlock;
    this.profileEmailTextView = profileEmailTextView;
    this.profileMainPhoneTextView = profileMainPhoneTextView;
    this.profileNameTextView = profileNameTextView;
    this.profilePhoneBlock = profilePhoneBlock;
    this.profilePhonesBlock = profilePhonesBlock;
    this.profilePhonesTextView = profilePhonesTextView;
    this.profilePositionTextView = profilePositionTextView;
    this.rvProfileBooking = rvProfileBooking;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.workplaceProfileAvatarBig = workplaceProfileAvatarBig;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkplacesBookingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkplacesBookingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_workplaces_booking_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkplacesBookingProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before its lookup, so a null result breaks out with id naming the view
    // that was not found.
    missingId: {
      id = R.id.bookingProfileErrorContainer;
      LinearLayout bookingProfileErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookingProfileErrorContainer == null) {
        break missingId;
      }

      id = R.id.bookingProfileErrorTextView;
      TextView bookingProfileErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingProfileErrorTextView == null) {
        break missingId;
      }

      id = R.id.profileContactInfoBlock;
      LinearLayout profileContactInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (profileContactInfoBlock == null) {
        break missingId;
      }

      id = R.id.profileEmailTextView;
      TextView profileEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailTextView == null) {
        break missingId;
      }

      id = R.id.profileMainPhoneTextView;
      TextView profileMainPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileMainPhoneTextView == null) {
        break missingId;
      }

      id = R.id.profileNameTextView;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.profilePhoneBlock;
      LinearLayout profilePhoneBlock = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneBlock == null) {
        break missingId;
      }

      id = R.id.profilePhonesBlock;
      LinearLayout profilePhonesBlock = ViewBindings.findChildViewById(rootView, id);
      if (profilePhonesBlock == null) {
        break missingId;
      }

      id = R.id.profilePhonesTextView;
      TextView profilePhonesTextView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhonesTextView == null) {
        break missingId;
      }

      id = R.id.profilePositionTextView;
      TextView profilePositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (profilePositionTextView == null) {
        break missingId;
      }

      id = R.id.rvProfileBooking;
      RecyclerView rvProfileBooking = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileBooking == null) {
        break missingId;
      }

      // The root cast sits between two lookups. A root of the wrong class is detected only after
      // the first eleven children are found, and in that case a missing avatar is never reported.
      NestedScrollView swipeRefreshLayout = (NestedScrollView) rootView;

      id = R.id.workplaceProfileAvatarBig;
      CircleImageView workplaceProfileAvatarBig = ViewBindings.findChildViewById(rootView, id);
      if (workplaceProfileAvatarBig == null) {
        break missingId;
      }

      // rootView is cast again here; the same check already passed at the swipeRefreshLayout
      // assignment.
      return new FragmentWorkplacesBookingProfileBinding((NestedScrollView) rootView,
          bookingProfileErrorContainer, bookingProfileErrorTextView, profileContactInfoBlock,
          profileEmailTextView, profileMainPhoneTextView, profileNameTextView, profilePhoneBlock,
          profilePhonesBlock, profilePhonesTextView, profilePositionTextView, rvProfileBooking,
          swipeRefreshLayout, workplaceProfileAvatarBig);
    }
    // Only the earliest missing view in lookup order is named. If profileEmailTextView and
    // rvProfileBooking are both absent, the message names profileEmailTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
