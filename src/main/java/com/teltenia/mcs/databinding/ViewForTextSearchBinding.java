/*
 * Binds the view_for_text_search layout, a LinearLayout holding a clear icon, a matches TextView
 * and an EditText filter. inflate builds the detached tree, attaches it only on request, and
 * passes it to bind. bind resolves clearInputText, matches and textFilter in that order. The first
 * id that resolves to null is reported by resource name in a NullPointerException, so a returned
 * binding has every field set.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ViewForTextSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearInputText;

  @NonNull
  public final TextView matches;

  @NonNull
  public final EditText textFilter;

  private ViewForTextSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearInputText, @NonNull TextView matches, @NonNull EditText textFilter) {
    this.rootView = rootView;
    this.clearInputText = clearInputText;
    this.matches = matches;
    this.textFilter = textFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForTextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_for_text_search, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForTextSearchBinding bind(@NonNull View rootView) {
    // Trace: if matches is absent, the clearInputText lookup succeeds, id becomes R.id.matches,
    // that lookup returns null, and the break leaves that id for the message; textFilter is never
    // looked up.
    int id;
    missingId: {
      id = R.id.clearInputText;
      ImageView clearInputText = ViewBindings.findChildViewById(rootView, id);
      if (clearInputText == null) {
        break missingId;
      }

      id = R.id.matches;
      TextView matches = ViewBindings.findChildViewById(rootView, id);
      if (matches == null) {
        break missingId;
      }

      id = R.id.textFilter;
      EditText textFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      // The root is cast only after all three children exist.
      return new ViewForTextSearchBinding((LinearLayout) rootView, clearInputText, matches,
          textFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
