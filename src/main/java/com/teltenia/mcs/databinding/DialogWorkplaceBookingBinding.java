/*
 * Inflates the dialog_workplace_booking layout, or wraps a view already inflated from it, and
 * exposes its LinearLayout root and thirteen child views as final fields. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and calls the private constructor
 * only after all are found, so a binding never holds a null view. The first id not found stops the
 * lookups and is named in a NullPointerException. Nothing is stored beyond the views captured at
 * construction.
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

public final class DialogWorkplaceBookingBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed view to LinearLayout only after all lookups
   * pass, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookButton;

  @NonNull
  public final ProgressBar bookProgressBar;

  @NonNull
  public final FrameLayout bookingFrame;

  @NonNull
  public final TextView bookingWorkplaceNumberTextView;

  /**
   * This class sets no adapter on the RecyclerView; the code using the binding attaches one.
   */
  @NonNull
  public final RecyclerView bookingsRecyclerView;

  @NonNull
  public final Button btnConfirmBookWorkplace;

  @NonNull
  public final ImageButton buttonCloseCross;

  @NonNull
  public final TextView cancelBookWorkplaceButtonTextView;

  @NonNull
  public final ProgressBar cancelProgressBar;

  @NonNull
  public final LinearLayout confirmOrCancelLayout;

  @NonNull
  public final ProgressBar confirmProgressBar;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; it just stores the
   * references.
   */
  private DialogWorkplaceBookingBinding(@NonNull LinearLayout rootView, @NonNull Button bookButton,
      @NonNull ProgressBar bookProgressBar, @NonNull FrameLayout bookingFrame,
      @NonNull TextView bookingWorkplaceNumberTextView, @NonNull RecyclerView bookingsRecyclerView,
      @NonNull Button btnConfirmBookWorkplace, @NonNull ImageButton buttonCloseCross,
      @NonNull TextView cancelBookWorkplaceButtonTextView, @NonNull ProgressBar cancelProgressBar,
      @NonNull LinearLayout confirmOrCancelLayout, @NonNull ProgressBar confirmProgressBar,
      @NonNull TextView errorTextView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bookButton = bookButton;
    this.bookProgressBar = bookProgressBar;
    this.bookingFrame = bookingFrame;
    this.bookingWorkplaceNumberTextView = bookingWorkplaceNumberTextView;
    this.bookingsRecyclerView = bookingsRecyclerView;
    this.btnConfirmBookWorkplace = btnConfirmBookWorkplace;
    this.buttonCloseCross = buttonCloseCross;
    this.cancelBookWorkplaceButtonTextView = cancelBookWorkplaceButtonTextView;
    this.cancelProgressBar = cancelProgressBar;
    this.confirmOrCancelLayout = confirmOrCancelLayout;
    this.confirmProgressBar = confirmProgressBar;
    this.errorTextView = errorTextView;
    this.progressBar = progressBar;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout instead of View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkplaceBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogWorkplaceBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make the inflater return parent instead of the layout's root, and bind
    // would then cast and search the wrong view. So parent only supplies layout params and the
    // attach is done by hand below.
    View root = inflater.inflate(R.layout.dialog_workplace_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws with root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogWorkplaceBookingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if bookButton and bookProgressBar are found but bookingFrame is not, id holds
    // R.id.bookingFrame at the break, the remaining ten lookups are skipped, and the exception
    // names bookingFrame.
    missingId: {
      id = R.id.bookButton;
      Button bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.bookProgressBar;
      ProgressBar bookProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bookProgressBar == null) {
        break missingId;
      }

      id = R.id.bookingFrame;
      FrameLayout bookingFrame = ViewBindings.findChildViewById(rootView, id);
      if (bookingFrame == null) {
        break missingId;
      }

      id = R.id.bookingWorkplaceNumberTextView;
      TextView bookingWorkplaceNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingWorkplaceNumberTextView == null) {
        break missingId;
      }

      id = R.id.bookingsRecyclerView;
      RecyclerView bookingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnConfirmBookWorkplace;
      Button btnConfirmBookWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmBookWorkplace == null) {
        break missingId;
      }

      id = R.id.buttonCloseCross;
      ImageButton buttonCloseCross = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseCross == null) {
        break missingId;
      }

      id = R.id.cancelBookWorkplaceButtonTextView;
      TextView cancelBookWorkplaceButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookWorkplaceButtonTextView == null) {
        break missingId;
      }

      id = R.id.cancelProgressBar;
      ProgressBar cancelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cancelProgressBar == null) {
        break missingId;
      }

      id = R.id.confirmOrCancelLayout;
      LinearLayout confirmOrCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrCancelLayout == null) {
        break missingId;
      }

      id = R.id.confirmProgressBar;
      ProgressBar confirmProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (confirmProgressBar == null) {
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

      // Reached only when all thirteen lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new DialogWorkplaceBookingBinding((LinearLayout) rootView, bookButton,
          bookProgressBar, bookingFrame, bookingWorkplaceNumberTextView, bookingsRecyclerView,
          btnConfirmBookWorkplace, buttonCloseCross, cancelBookWorkplaceButtonTextView,
          cancelProgressBar, confirmOrCancelLayout, confirmProgressBar, errorTextView, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and both inflate methods never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
