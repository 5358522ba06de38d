/*
 * Holds one row with a name text and a status icon under a LinearLayout root. Callers either
 * inflate, which creates the view and hands it to bind, or call bind on a view they already have.
 * bind resolves each child by id and throws with the id's resource name when one is absent.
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

import com.teltenia.mcs.R;

public final class ItemDocApproverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView statusIcon;

  private ItemDocApproverBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.name = name;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocApproverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is added by hand when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_doc_approver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocApproverBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labeled block while id still holds the id it just tried.
    // For example, if name is found but statusIcon is not, id equals R.id.statusIcon at the break,
    // and the message names statusIcon.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      return new ItemDocApproverBinding((LinearLayout) rootView, name, statusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
