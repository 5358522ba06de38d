/*
 * Binds inc_search_view, whose whole layout is a single EditText, so there is no child lookup.
 * bind casts the root and uses it for both the root and the searchEditText fields.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class IncSearchViewBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  /**
   * Same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final EditText searchEditText;

  private IncSearchViewBinding(@NonNull EditText rootView, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static IncSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSearchViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null passed by a Java caller is
    // caught here as a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an EditText.
    EditText searchEditText = (EditText) rootView;

    return new IncSearchViewBinding((EditText) rootView, searchEditText);
  }
}
