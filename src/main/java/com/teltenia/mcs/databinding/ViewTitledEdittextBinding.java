/*
 * Binds view_titled_edittext content that is inflated into a supplied parent, which becomes the
 * binding's root. The content holds an edit text and its title. inflate attaches the views to the
 * parent and calls bind on it. bind finds the edit text and then the title, and throws on the
 * first one missing.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ViewTitledEdittextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView editTextTitle;

  private ViewTitledEdittextBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull TextView editTextTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextTitle = editTextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitledEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null parent is rejected with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The non-null parent receives the inflated content directly, so bind below searches the
    // parent itself.
    inflater.inflate(R.layout.view_titled_edittext, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTitledEdittextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both views are absent, editText is the one reported because it is checked first.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTextTitle;
      TextView editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      return new ViewTitledEdittextBinding(rootView, editText, editTextTitle);
    }
    // Message names the id that failed, e.g. R.id.editTextTitle when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
