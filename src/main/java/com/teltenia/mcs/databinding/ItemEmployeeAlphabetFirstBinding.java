/*
 * Binds a LinearLayout row that holds one letterTextView. inflate creates the row from
 * item_employee_alphabet_first and passes it to bind. bind finds the text by id and throws with
 * its resource name when it is absent, so a returned binding always has the text view.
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

public final class ItemEmployeeAlphabetFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView letterTextView;

  private ItemEmployeeAlphabetFirstBinding(@NonNull LinearLayout rootView,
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
  public static ItemEmployeeAlphabetFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeAlphabetFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the row is added by hand when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_employee_alphabet_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeAlphabetFirstBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, breaking out always leaves id at R.id.letterTextView, so a failure
    // always names that id.
    missingId: {
      id = R.id.letterTextView;
      TextView letterTextView = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here.
      return new ItemEmployeeAlphabetFirstBinding((LinearLayout) rootView, letterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
