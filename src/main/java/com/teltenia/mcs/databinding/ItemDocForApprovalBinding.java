/*
 * Binds an approval item whose FrameLayout root also serves as fileToApprove, with docName as the
 * only child found by id. inflate creates the tree and calls bind. bind throws with the resource
 * name when docName is absent, and otherwise returns a holder in which the root and fileToApprove
 * are one object.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemDocForApprovalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView docName;

  @NonNull
  public final FrameLayout fileToApprove;

  private ItemDocForApprovalBinding(@NonNull FrameLayout rootView, @NonNull TextView docName,
      @NonNull FrameLayout fileToApprove) {
    this.rootView = rootView;
    this.docName = docName;
    this.fileToApprove = fileToApprove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocForApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocForApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below only when attachToParent is true, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_doc_for_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocForApprovalBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any break from this block leaves id equal to R.id.docName, and
    // the message always names that view.
    missingId: {
      id = R.id.docName;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      // fileToApprove is not searched for: it is the root cast again, so getRoot() and
      // fileToApprove return the same FrameLayout.
      FrameLayout fileToApprove = (FrameLayout) rootView;

      return new ItemDocForApprovalBinding((FrameLayout) rootView, docName, fileToApprove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
