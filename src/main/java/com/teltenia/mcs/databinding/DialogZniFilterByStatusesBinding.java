/*
 * Inflates the dialog_zni_filter_by_statuses layout and keeps typed references to its four status
 * check boxes, reset button, show button and title, so callers reach them without their own
 * lookups. Both inflate overloads end in bind, which finds each view under the root and only then
 * calls the private constructor, so any returned instance has every field set. getRoot returns the
 * root ConstraintLayout, which the caller must place in a dialog or window itself unless inflate
 * attached it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class DialogZniFilterByStatusesBinding implements ViewBinding {
  /**
   * Same object that bind received as its argument, cast to ConstraintLayout; a layout with any
   * other root type makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox doneRadioButton;

  @NonNull
  public final CheckBox openRadioButton;

  @NonNull
  public final CheckBox rejectedRadioButton;

  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final NewDesignButtonView showCardView;

  @NonNull
  public final CheckBox uatRadioButton;

  @NonNull
  public final TextView zniByStatusesTitle;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after all
   * seven lookups succeed, which is what keeps every field non-null.
   */
  private DialogZniFilterByStatusesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox doneRadioButton, @NonNull CheckBox openRadioButton,
      @NonNull CheckBox rejectedRadioButton, @NonNull AppCompatButton resetButton,
      @NonNull NewDesignButtonView showCardView, @NonNull CheckBox uatRadioButton,
      @NonNull TextView zniByStatusesTitle) {
    this.rootView = rootView;
    this.doneRadioButton = doneRadioButton;
    this.openRadioButton = openRadioButton;
    this.rejectedRadioButton = rejectedRadioButton;
    this.resetButton = resetButton;
    this.showCardView = showCardView;
    this.uatRadioButton = uatRadioButton;
    this.zniByStatusesTitle = zniByStatusesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZniFilterByStatusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZniFilterByStatusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachToRoot
    // stays false so the call returns the layout's own root rather than the parent; attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.dialog_zni_filter_by_statuses, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZniFilterByStatusesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.doneRadioButton;
      CheckBox doneRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (doneRadioButton == null) {
        break missingId;
      }

      id = R.id.openRadioButton;
      CheckBox openRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (openRadioButton == null) {
        break missingId;
      }

      id = R.id.rejectedRadioButton;
      CheckBox rejectedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectedRadioButton == null) {
        break missingId;
      }

      // This ID is read from the ui_kit_deprecated module's R class, not the app's, so the reset
      // button in the layout must carry that module's ID to be found.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.resetButton;
      AppCompatButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.showCardView;
      NewDesignButtonView showCardView = ViewBindings.findChildViewById(rootView, id);
      if (showCardView == null) {
        break missingId;
      }

      id = R.id.uatRadioButton;
      CheckBox uatRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (uatRadioButton == null) {
        break missingId;
      }

      id = R.id.zniByStatusesTitle;
      TextView zniByStatusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (zniByStatusesTitle == null) {
        break missingId;
      }

      return new DialogZniFilterByStatusesBinding((ConstraintLayout) rootView, doneRadioButton,
          openRadioButton, rejectedRadioButton, resetButton, showCardView, uatRadioButton,
          zniByStatusesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
