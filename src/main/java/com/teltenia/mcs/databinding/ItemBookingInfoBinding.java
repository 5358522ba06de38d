/*
 * Wraps the item_booking_info layout, a LinearLayout root holding an arrow image, an avatar image,
 * text views for booking time, email, employee name and phone, an image card, a reserved card and
 * an inner text layout. inflate creates the view and passes it to bind, which looks up all nine
 * children by id and returns a holder only when every one is found. Callers then reach each child
 * through its public field.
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

public final class ItemBookingInfoBinding implements ViewBinding {
  /**
   * The outer LinearLayout; textLayout is a different LinearLayout found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView bookingTimeTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final TextView phoneMoreTextView;

  @NonNull
  public final CardView reservedCard;

  @NonNull
  public final LinearLayout textLayout;

  private ItemBookingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull ImageView avatarImageView,
      @NonNull TextView bookingTimeTextView, @NonNull TextView emailTextView,
      @NonNull TextView employeeNameTextView, @NonNull CardView imageCardView,
      @NonNull TextView phoneMoreTextView, @NonNull CardView reservedCard,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.avatarImageView = avatarImageView;
    this.bookingTimeTextView = bookingTimeTextView;
    this.emailTextView = emailTextView;
    this.employeeNameTextView = employeeNameTextView;
    this.imageCardView = imageCardView;
    this.phoneMoreTextView = phoneMoreTextView;
    this.reservedCard = reservedCard;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, leaving the root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root its parent's layout params while
    // still returning the root itself. addView then attaches it when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_booking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The nine lookups run in field order and the first null breaks out. A layout missing both
    // emailTextView and reservedCard reports only emailTextView, since the block exits before
    // reservedCard is sought.
    missingId: {
      id = R.id.arrowImageView;
      // findChildViewById searches below the root, so each id must belong to a descendant; the
      // root's own id is never matched.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.bookingTimeTextView;
      TextView bookingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.employeeNameTextView;
      TextView employeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTextView == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.phoneMoreTextView;
      TextView phoneMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneMoreTextView == null) {
        break missingId;
      }

      id = R.id.reservedCard;
      CardView reservedCard = ViewBindings.findChildViewById(rootView, id);
      if (reservedCard == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found; a root of another type throws
      // ClassCastException here.
      return new ItemBookingInfoBinding((LinearLayout) rootView, arrowImageView, avatarImageView,
          bookingTimeTextView, emailTextView, employeeNameTextView, imageCardView, phoneMoreTextView,
          reservedCard, textLayout);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
