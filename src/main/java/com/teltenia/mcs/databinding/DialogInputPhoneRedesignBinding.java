/*
 * Wraps the dialog_input_phone_redesign layout in one object that holds typed references to its
 * root LinearLayout and six child views, so callers can reach them without looking each one up
 * again. Both inflate methods build the view tree and pass its root to bind. bind is the only
 * place where children are looked up by ID and checked. A caller that already has an inflated root
 * can call bind directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;
import com.santalu.maskedittext.MaskEditText;

public final class DialogInputPhoneRedesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final NewDesignButtonView btnRate;

  @NonNull
  public final MaskEditText commentEditText;

  @NonNull
  public final TextInputLayout commentTextView;

  @NonNull
  public final TextView maxLengthTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * missing child before calling this.
   */
  private DialogInputPhoneRedesignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull NewDesignButtonView btnRate,
      @NonNull MaskEditText commentEditText, @NonNull TextInputLayout commentTextView,
      @NonNull TextView maxLengthTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRate = btnRate;
    this.commentEditText = commentEditText;
    this.commentTextView = commentTextView;
    this.maxLengthTextView = maxLengthTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPhoneRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the inflater can take layout
   * parameters from it without adding the view. The view is added only when attachToParent is
   * true, so a caller passing true must also pass a non-null parent.
   */
  @NonNull
  public static DialogInputPhoneRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_phone_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPhoneRedesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource ID in id before searching. A break out of this labeled block
    // therefore leaves id naming the first view that was not found. The code after the block runs
    // only on that path, because full success returns from inside it.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRate;
      NewDesignButtonView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      // findChildViewById returns whatever view type the assignment asks for. If the layout has a
      // different class under this ID, the assignment throws ClassCastException instead of
      // reaching the missing-ID path.
      id = R.id.commentEditText;
      MaskEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextInputLayout commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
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

      // The root is cast to LinearLayout, so binding a root of any other class fails here with
      // ClassCastException.
      return new DialogInputPhoneRedesignBinding((LinearLayout) rootView, btnClose, btnRate,
          commentEditText, commentTextView, maxLengthTextView, titleTextView);
    }
    // Example: if btnClose and btnRate are found but commentEditText is not, id still holds
    // R.id.commentEditText. getResourceName turns it into a name of the form
    // "<package>:id/commentEditText", and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
