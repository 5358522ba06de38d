/*
 * Wraps the call_chooser_dialog layout, a LinearLayout root holding two Buttons and a nested
 * LinearLayout. Both inflate overloads end in bind, which looks up corporate_number, skype and
 * work_number in that order. It builds the binding only when all three exist, and otherwise throws
 * a NullPointerException naming the first absent ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class CallChooserDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button corporateNumber;

  /**
   * Typed as LinearLayout rather than Button. The view found in bind must be of that type, or the
   * assignment there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout skype;

  @NonNull
  public final Button workNumber;

  private CallChooserDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button corporateNumber, @NonNull LinearLayout skype, @NonNull Button workNumber) {
    this.rootView = rootView;
    this.corporateNumber = corporateNumber;
    this.skype = skype;
    this.workNumber = workNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallChooserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallChooserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the LinearLayout root is returned. A non-null parent is needed only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.call_chooser_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallChooserDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Stops at the first missing ID. If corporate_number is absent, the later views are not
      // checked.
      id = R.id.corporate_number;
      Button corporateNumber = ViewBindings.findChildViewById(rootView, id);
      if (corporateNumber == null) {
        break missingId;
      }

      id = R.id.skype;
      LinearLayout skype = ViewBindings.findChildViewById(rootView, id);
      if (skype == null) {
        break missingId;
      }

      id = R.id.work_number;
      Button workNumber = ViewBindings.findChildViewById(rootView, id);
      if (workNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CallChooserDialogBinding((LinearLayout) rootView, corporateNumber, skype,
          workNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
