/*
 * Wraps the dialog_list_picker layout, whose root is a ConstraintLayout, in an object with typed
 * references to six child views: a header, a scroll view, a values container, a title and two
 * buttons. The inflate methods create the tree and delegate to bind. bind finds each child by ID,
 * stops at the first one that is absent, and reports that one by resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class DialogListPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPickItem;

  @NonNull
  public final ImageButton btnPrime;

  @NonNull
  public final RelativeLayout dialogHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout valuesLayout;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private DialogListPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPickItem, @NonNull ImageButton btnPrime,
      @NonNull RelativeLayout dialogHeader, @NonNull ScrollView scrollView,
      @NonNull TextView titleTextView, @NonNull LinearLayout valuesLayout) {
    this.rootView = rootView;
    this.btnPickItem = btnPickItem;
    this.btnPrime = btnPrime;
    this.dialogHeader = dialogHeader;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
    this.valuesLayout = valuesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the parent is then used for addView. With
   * false, a supplied parent only informs inflation and the caller places the view.
   */
  @NonNull
  public static DialogListPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first one in
    // this order is named. If both btnPrime and valuesLayout are absent, the message names
    // btnPrime.
    missingId: {
      id = R.id.btnPickItem;
      Button btnPickItem = ViewBindings.findChildViewById(rootView, id);
      if (btnPickItem == null) {
        break missingId;
      }

      // id is updated before every search so that a break always reports the view that failed,
      // never the last one that succeeded.
      id = R.id.btnPrime;
      ImageButton btnPrime = ViewBindings.findChildViewById(rootView, id);
      if (btnPrime == null) {
        break missingId;
      }

      id = R.id.dialogHeader;
      RelativeLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valuesLayout;
      LinearLayout valuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuesLayout == null) {
        break missingId;
      }

      // This requires the inflated root to be a ConstraintLayout. Any other root class throws
      // ClassCastException here.
      return new DialogListPickerBinding((ConstraintLayout) rootView, btnPickItem, btnPrime,
          dialogHeader, scrollView, titleTextView, valuesLayout);
    }
    // Reached only through a break. getResourceName maps the failed ID back to its
    // "<package>:id/<name>" form, for example ending in "id/scrollView", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
