/*
 * Binds a LinearLayout row with a single letterTextView, using the same steps as the other
 * alphabet rows but the item_employee_alphabet_first_last layout. inflate creates the tree and
 * calls bind. bind requires the text view and throws with its resource name when it is absent.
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

public final class ItemEmployeeAlphabetFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView letterTextView;

  private ItemEmployeeAlphabetFirstLastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView letterTextView) {
    this.rootView = rootView;
    this.letterTextView = letterTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeAlphabetFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeAlphabetFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to parent below only on request, so parent may be null while attachToParent
    // is false.
    View root = inflater.inflate(R.layout.item_employee_alphabet_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeAlphabetFirstLastBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is looked up, so the error path always reports letterTextView; no other id can
    // reach it.
    missingId: {
      id = R.id.letterTextView;
      TextView letterTextView = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type, and a mismatch throws
      // ClassCastException.
      return new ItemEmployeeAlphabetFirstLastBinding((LinearLayout) rootView, letterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
