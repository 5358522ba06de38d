/*
 * Wraps the dialog_parking_booking layout in an object holding its root LinearLayout and eleven
 * child views. These cover a booking section, a cancel section, a bookings list, an error text, a
 * close button and three separate progress bars. Both inflate methods build the tree and pass its
 * root to bind. bind looks up each child by ID in a fixed order and throws on the first one that
 * is absent. The constructor then receives all eleven, in the same order as the lookups.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class DialogParkingBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookButton;

  /**
   * bookProgressBar, cancelProgressBar and progressBar are three distinct ProgressBar views bound
   * under three different IDs.
   */
  @NonNull
  public final ProgressBar bookProgressBar;

  @NonNull
  public final FrameLayout bookingLayout;

  @NonNull
  public final TextView bookingParkingNumberTextView;

  @NonNull
  public final RecyclerView bookingsRecyclerView;

  @NonNull
  public final ImageButton buttonCloseCross;

  @NonNull
  public final TextView cancelBookParkingButtonTextView;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final ProgressBar cancelProgressBar;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind is the only caller and passes the eleven views in the order it found them.
   */
  private DialogParkingBookingBinding(@NonNull LinearLayout rootView, @NonNull Button bookButton,
      @NonNull ProgressBar bookProgressBar, @NonNull FrameLayout bookingLayout,
      @NonNull TextView bookingParkingNumberTextView, @NonNull RecyclerView bookingsRecyclerView,
      @NonNull ImageButton buttonCloseCross, @NonNull TextView cancelBookParkingButtonTextView,
      @NonNull LinearLayout cancelLayout, @NonNull ProgressBar cancelProgressBar,
      @NonNull TextView errorTextView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bookButton = bookButton;
    this.bookProgressBar = bookProgressBar;
    this.bookingLayout = bookingLayout;
    this.bookingParkingNumberTextView = bookingParkingNumberTextView;
    this.bookingsRecyclerView = bookingsRecyclerView;
    this.buttonCloseCross = buttonCloseCross;
    this.cancelBookParkingButtonTextView = cancelBookParkingButtonTextView;
    this.cancelLayout = cancelLayout;
    this.cancelProgressBar = cancelProgressBar;
    this.errorTextView = errorTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParkingBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added to it. With false, the
   * parent only guides inflation and the caller attaches the view.
   */
  @NonNull
  public static DialogParkingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_parking_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParkingBookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns its ID to id first, so a break leaves id naming the first view not
    // found. When all eleven are present, the method returns from inside the block and the throw
    // below is never reached.
    missingId: {
      // Field names are camelCase, but most IDs here use underscores, for example book_button for
      // bookButton. A missing-view message shows the resource form, not the field name.
      id = R.id.book_button;
      Button bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.book_progress_bar;
      ProgressBar bookProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bookProgressBar == null) {
        break missingId;
      }

      id = R.id.booking_layout;
      FrameLayout bookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingLayout == null) {
        break missingId;
      }

      id = R.id.booking_parking_number_text_view;
      TextView bookingParkingNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingParkingNumberTextView == null) {
        break missingId;
      }

      id = R.id.bookings_recycler_view;
      RecyclerView bookingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookingsRecyclerView == null) {
        break missingId;
      }

      // buttonCloseCross, errorTextView and progressBar use camelCase IDs, unlike the underscored
      // IDs around them, so their messages show the same spelling as the field.
      id = R.id.buttonCloseCross;
      ImageButton buttonCloseCross = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseCross == null) {
        break missingId;
      }

      id = R.id.cancel_book_parking_button_text_view;
      TextView cancelBookParkingButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookParkingButtonTextView == null) {
        break missingId;
      }

      // cancelLayout is a LinearLayout child of the root, found by ID like the others. Its type
      // must match the layout, or the assignment throws ClassCastException.
      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.cancel_progress_bar;
      ProgressBar cancelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cancelProgressBar == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogParkingBookingBinding((LinearLayout) rootView, bookButton, bookProgressBar,
          bookingLayout, bookingParkingNumberTextView, bookingsRecyclerView, buttonCloseCross,
          cancelBookParkingButtonTextView, cancelLayout, cancelProgressBar, errorTextView,
          progressBar);
    }
    // Example: if the first ten lookups succeed and progressBar is absent, id is R.id.progressBar.
    // The exception message ends with a name of the form "<package>:id/progressBar". If several
    // views are missing, only the earliest in lookup order appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
