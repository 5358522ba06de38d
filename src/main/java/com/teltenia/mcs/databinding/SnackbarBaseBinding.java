/*
 * Binds snackbar_base, a ConstraintLayout whose eight required children include action and close
 * buttons, an image, a text view and a nested ConstraintLayout. They also include a progress area
 * made of a FrameLayout, a CircularProgressBar and a label. inflate creates the tree, and bind
 * checks the children in order, throwing NullPointerException for the first absent one. Two of the
 * IDs are read from R classes in other packages, so bind depends on those constants matching the
 * IDs the layout gives its views.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.teltenia.mcs.R;

public final class SnackbarBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ConstraintLayout endLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * A CircularProgressBar from the circularprogressbar library, not an android.widget.ProgressBar,
   * so the layout's view with this ID has to be that class.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarLayout;

  @NonNull
  public final TextView progressBarTextView;

  @NonNull
  public final TextView textView;

  private SnackbarBaseBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ImageButton buttonClose, @NonNull ConstraintLayout endLayout,
      @NonNull ImageView imageView, @NonNull CircularProgressBar progressBar,
      @NonNull FrameLayout progressBarLayout, @NonNull TextView progressBarTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonClose = buttonClose;
    this.endLayout = endLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.progressBarTextView = progressBarTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.snackbar_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses only the integer value. The constant is read from the ui_kit_deprecated
      // package's R class, and the layout's button must carry that same value.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.endLayout;
      // endLayout is a ConstraintLayout nested inside the root and is itself a required child. A
      // view with this ID anywhere under the root satisfies the lookup.
      ConstraintLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.progressBarTextView;
      TextView progressBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTextView == null) {
        break missingId;
      }

      // As with actionButton, this ID comes from another package's R class, here the
      // materialdialogs datetime one, and the TextView is matched by that value.
      id = com.afollestad.materialdialogs.datetime.R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind on a root of another class throws
      // ClassCastException after the lookups succeed.
      return new SnackbarBaseBinding((ConstraintLayout) rootView, actionButton, buttonClose,
          endLayout, imageView, progressBar, progressBarLayout, progressBarTextView, textView);
    }
    // getResourceName returns package:type/entry. For the two IDs taken from other R classes, the
    // package part may not be com.teltenia.mcs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
