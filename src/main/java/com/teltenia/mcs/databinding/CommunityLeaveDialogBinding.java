/*
 * Wraps the community_leave_dialog layout, a LinearLayout root with a back TextView and a leave
 * button. The leave field uses a Button class from a UI kit library rather than
 * android.widget.Button. bind resolves back first and leave second, and returns the binding only
 * when both are found.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class CommunityLeaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  /**
   * The view with ID leave must be this UI kit Button or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button leave;

  private CommunityLeaveDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull Button leave) {
    this.rootView = rootView;
    this.back = back;
    this.leave = leave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLeaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLeaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout itself comes back for bind. Attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.community_leave_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLeaveDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If back is missing, the block exits before leave is checked, so only back appears in the
      // message.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.leave;
      Button leave = ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommunityLeaveDialogBinding((LinearLayout) rootView, back, leave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
