/*
 * Binds view_titled_autocomplete_textview content that is inflated directly into a supplied
 * parent, which then serves as the binding's root. inflate attaches the layout's views to the
 * parent and calls bind on that parent. bind finds the title text and the autocomplete field among
 * the parent's descendants and throws naming the first one absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.teltenia.mcs.R;

public final class ViewTitledAutocompleteTextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView autoCompleteTitle;

  @NonNull
  public final MaterialAutoCompleteTextView autocompleteTextView;

  private ViewTitledAutocompleteTextviewBinding(@NonNull View rootView,
      @NonNull TextView autoCompleteTitle,
      @NonNull MaterialAutoCompleteTextView autocompleteTextView) {
    this.rootView = rootView;
    this.autoCompleteTitle = autoCompleteTitle;
    this.autocompleteTextView = autocompleteTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitledAutocompleteTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message naming it, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this inflate overload attach the content to it, so nothing is added
    // afterwards.
    inflater.inflate(R.layout.view_titled_autocomplete_textview, parent);
    // Lookups run on the whole parent, so a matching id from views the parent already held would
    // be found too.
    return bind(parent);
  }

  @NonNull
  public static ViewTitledAutocompleteTextviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // autoCompleteTitle is checked before autocompleteTextView; the first absent one decides the
    // message.
    missingId: {
      id = R.id.autoCompleteTitle;
      TextView autoCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTitle == null) {
        break missingId;
      }

      id = R.id.autocompleteTextView;
      // If a view with this id is not a MaterialAutoCompleteTextView, the assignment raises
      // ClassCastException instead of the missing-view error.
      MaterialAutoCompleteTextView autocompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteTextView == null) {
        break missingId;
      }

      return new ViewTitledAutocompleteTextviewBinding(rootView, autoCompleteTitle,
          autocompleteTextView);
    }
    // id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
