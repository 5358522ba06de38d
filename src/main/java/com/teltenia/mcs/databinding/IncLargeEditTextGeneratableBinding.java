/*
 * Exposes the inc_large_edit_text_generatable layout as typed fields: an EditText, its header
 * TextView and a hint TextView under a LinearLayout root. Its shape mirrors the integer edit text
 * binding, differing in the layout and in the field and header ids it looks up. inflate builds the
 * tree and calls bind, which resolves the children once.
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

public final class IncLargeEditTextGeneratableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLargeEditTextField;

  @NonNull
  public final TextView tvLargeEditTextHeader;

  /**
   * Found through R.id.tvNecessaryHint, the same id the integer edit text binding uses; the search
   * is limited to this binding's root.
   */
  @NonNull
  public final TextView tvNecessaryHint;

  private IncLargeEditTextGeneratableBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLargeEditTextField, @NonNull TextView tvLargeEditTextHeader,
      @NonNull TextView tvNecessaryHint) {
    this.rootView = rootView;
    this.etLargeEditTextField = etLargeEditTextField;
    this.tvLargeEditTextHeader = tvLargeEditTextHeader;
    this.tvNecessaryHint = tvNecessaryHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncLargeEditTextGeneratableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncLargeEditTextGeneratableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true, addView attaches the
    // tree and requires a non-null parent.
    View root = inflater.inflate(R.layout.inc_large_edit_text_generatable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncLargeEditTextGeneratableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks decides which id is reported: with both the field and the header
    // missing, id stops at R.id.etLargeEditTextField and that name appears in the message.
    missingId: {
      id = R.id.etLargeEditTextField;
      EditText etLargeEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (etLargeEditTextField == null) {
        break missingId;
      }

      id = R.id.tvLargeEditTextHeader;
      TextView tvLargeEditTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeEditTextHeader == null) {
        break missingId;
      }

      id = R.id.tvNecessaryHint;
      TextView tvNecessaryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNecessaryHint == null) {
        break missingId;
      }

      return new IncLargeEditTextGeneratableBinding((LinearLayout) rootView, etLargeEditTextField,
          tvLargeEditTextHeader, tvNecessaryHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
