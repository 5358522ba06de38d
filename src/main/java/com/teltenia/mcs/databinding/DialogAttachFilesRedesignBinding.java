/*
 * Binds the dialog_attach_files_redesign layout, a LinearLayout root with two text views and a
 * nested LinearLayout, to final fields. inflate builds the tree and hands it to bind, which looks
 * up each child by id in a fixed order and constructs the binding only after all three are found,
 * so every field of a returned instance is non-null.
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

import com.teltenia.mcs.R;

public final class DialogAttachFilesRedesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notAttach;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout valuesLayout;

  private DialogAttachFilesRedesignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notAttach, @NonNull TextView titleTextView,
      @NonNull LinearLayout valuesLayout) {
    this.rootView = rootView;
    this.notAttach = notAttach;
    this.titleTextView = titleTextView;
    this.valuesLayout = valuesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachFilesRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachFilesRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_attach_files_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachFilesRedesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.notAttach;
      TextView notAttach = ViewBindings.findChildViewById(rootView, id);
      if (notAttach == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valuesLayout;
      // The nested layout is requested as a LinearLayout, so the element with this id must be one;
      // the root is cast separately when the binding is built.
      LinearLayout valuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuesLayout == null) {
        break missingId;
      }

      return new DialogAttachFilesRedesignBinding((LinearLayout) rootView, notAttach, titleTextView,
          valuesLayout);
    }
    // Reached only through a break; getResourceName turns the failing id into its full name, of
    // the form package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
