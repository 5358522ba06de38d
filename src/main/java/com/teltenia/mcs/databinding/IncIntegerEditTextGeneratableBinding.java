/*
 * Binds the inc_integer_edit_text_generatable layout, exposing an EditText field, its header
 * TextView and a hint TextView beneath a LinearLayout root. A binding is created either through
 * inflate, which builds the tree and calls bind, or through bind alone on an existing tree. Either
 * way the three children are resolved once and kept in final fields.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncIntegerEditTextGeneratableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIntegerEditTextField;

  @NonNull
  public final TextView tvIntegerEditTextHeader;

  /**
   * Looked up by R.id.tvNecessaryHint, an id shared with IncLargeEditTextGeneratableBinding; the
   * lookup is scoped to this binding's rootView.
   */
  @NonNull
  public final TextView tvNecessaryHint;

  private IncIntegerEditTextGeneratableBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etIntegerEditTextField, @NonNull TextView tvIntegerEditTextHeader,
      @NonNull TextView tvNecessaryHint) {
    this.rootView = rootView;
    this.etIntegerEditTextField = etIntegerEditTextField;
    this.tvIntegerEditTextHeader = tvIntegerEditTextHeader;
    this.tvNecessaryHint = tvNecessaryHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncIntegerEditTextGeneratableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncIntegerEditTextGeneratableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false, so parent only supplies layout params;
    // attaching, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_integer_edit_text_generatable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncIntegerEditTextGeneratableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order field, header, hint. The first null lookup exits the labelled block,
    // and the code after it converts the stored id to its resource name for the exception message.
    missingId: {
      id = R.id.etIntegerEditTextField;
      EditText etIntegerEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (etIntegerEditTextField == null) {
        break missingId;
      }

      id = R.id.tvIntegerEditTextHeader;
      TextView tvIntegerEditTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegerEditTextHeader == null) {
        break missingId;
      }

      id = R.id.tvNecessaryHint;
      TextView tvNecessaryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNecessaryHint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new IncIntegerEditTextGeneratableBinding((LinearLayout) rootView, etIntegerEditTextField,
          tvIntegerEditTextHeader, tvNecessaryHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
