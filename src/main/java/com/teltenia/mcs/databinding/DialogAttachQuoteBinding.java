/*
 * Binds the dialog_attach_quote layout, a LinearLayout root with an add button, a close button and
 * one edit text for the quote. inflate produces the tree and bind resolves the three children by
 * id before building the binding, so an instance never holds a null view. Any child that cannot be
 * found makes bind throw a NullPointerException carrying the resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class DialogAttachQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final EditText quoteEditText;

  private DialogAttachQuoteBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull ImageButton closeButton, @NonNull EditText quoteEditText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.quoteEditText = quoteEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_attach_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachQuoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The same add_button and close_button ids appear in the link dialog binding; lookups here
      // search only under this rootView, so the two layouts do not collide.
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.quoteEditText;
      EditText quoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (quoteEditText == null) {
        break missingId;
      }

      // Runs only after all three children are found; the root must be a LinearLayout for this
      // cast to succeed.
      return new DialogAttachQuoteBinding((LinearLayout) rootView, addButton, closeButton,
          quoteEditText);
    }
    // id still holds the value assigned just before the lookup that returned null, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
