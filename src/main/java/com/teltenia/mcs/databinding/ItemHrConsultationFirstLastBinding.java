/*
 * Wraps the item_hr_consultation_first_last layout, storing only its LinearLayout root. inflate
 * creates the view and passes it to bind. bind validates only that the root is non-null and is a
 * LinearLayout. No child references are kept, so any content has to be reached through getRoot.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemHrConsultationFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHrConsultationFirstLastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHrConsultationFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHrConsultationFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching to the flag check below. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_hr_consultation_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHrConsultationFirstLastBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout's shape, so a root of another type throws
    // ClassCastException.
    return new ItemHrConsultationFirstLastBinding((LinearLayout) rootView);
  }
}
