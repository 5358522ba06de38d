/*
 * Wraps the dialog_message layout in an object that holds its root LinearLayout and five child
 * views: a close image, a Button, an EditText and two TextViews. Compared with
 * DialogInputPhoneRedesignBinding, it uses the same IDs for these five but plain Android widget
 * types, and it has no TextInputLayout. The inflate methods create the tree and pass the root to
 * bind, which checks each child by ID before building the instance.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final TextView maxLengthTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, whose lookups have each returned non-null.
   */
  private DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnRate, @NonNull EditText commentEditText,
      @NonNull TextView maxLengthTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRate = btnRate;
    this.commentEditText = commentEditText;
    this.maxLengthTextView = maxLengthTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView. When false,
   * the caller is responsible for adding the returned root.
   */
  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before the search, so breaking out leaves id naming the first
    // absent view. The throw after the block is reached only on that path.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // btnRate is typed as a plain Button here. A layout that puts a different view class under
      // this ID makes the assignment throw ClassCastException rather than take the missing-ID
      // path.
      id = R.id.btnRate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.maxLengthTextView;
      TextView maxLengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxLengthTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogMessageBinding((LinearLayout) rootView, btnClose, btnRate, commentEditText,
          maxLengthTextView, titleTextView);
    }
    // Example: if btnClose, btnRate and commentEditText are found but maxLengthTextView is not, id
    // is R.id.maxLengthTextView. The resulting message ends with that name resolved as
    // "<package>:id/maxLengthTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
