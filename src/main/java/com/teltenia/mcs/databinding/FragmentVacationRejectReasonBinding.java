/*
 * Binds the two child views of the fragment_vacation_reject_reason layout, an EditText and a
 * Button, under a LinearLayout root. Both inflate overloads end in bind, which looks up the
 * EditText and then the Button. It throws, naming the first view that is absent, and otherwise
 * passes both views to the private constructor.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentVacationRejectReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edRejectReason;

  @NonNull
  public final Button sendButton;

  private FragmentVacationRejectReasonBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edRejectReason, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.edRejectReason = edRejectReason;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacationRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacationRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vacation_reject_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacationRejectReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is the one reported.
    int id;
    // Looked up first, so if both views are missing, the error names ed_reject_reason and
    // sendButton is never searched for.
    missingId: {
      id = R.id.ed_reject_reason;
      EditText edRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (edRejectReason == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if both
      // children were found.
      return new FragmentVacationRejectReasonBinding((LinearLayout) rootView, edRejectReason,
          sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
