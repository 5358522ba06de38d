/*
 * Gives typed access to the dialog_attach_link layout: a LinearLayout root with an add button, a
 * close button and two edit texts for a link's title and URL. inflate creates the tree and calls
 * bind, which resolves each child by id and fails fast with a NullPointerException naming the
 * first missing one. The binding only holds references; reading the edit texts and wiring the
 * buttons is left to the caller.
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

public final class DialogAttachLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, while closeButton below is an ImageButton; bind requests each lookup as
   * its field's type, so the layout must match.
   */
  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final EditText linkTitleEditText;

  @NonNull
  public final EditText linkUrlEditText;

  private DialogAttachLinkBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull ImageButton closeButton, @NonNull EditText linkTitleEditText,
      @NonNull EditText linkUrlEditText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.linkTitleEditText = linkTitleEditText;
    this.linkUrlEditText = linkUrlEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done by the explicit addView so
    // that the returned root is the inflated view.
    View root = inflater.inflate(R.layout.dialog_attach_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The layout ids are add_button and close_button while the fields are addButton and
      // closeButton; bind is where that mapping is made.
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

      id = R.id.linkTitleEditText;
      EditText linkTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (linkTitleEditText == null) {
        break missingId;
      }

      id = R.id.linkUrlEditText;
      EditText linkUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (linkUrlEditText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast to LinearLayout fails with a
      // ClassCastException if the layout's top element changes type.
      return new DialogAttachLinkBinding((LinearLayout) rootView, addButton, closeButton,
          linkTitleEditText, linkUrlEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
