/*
 * Binds the item_white_rounded_text layout: a LinearLayout root with one required TextView,
 * roundWhiteText. inflate creates the tree and bind finds that child. The binding is returned only
 * when the child exists.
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

public final class ItemWhiteRoundedTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roundWhiteText;

  private ItemWhiteRoundedTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roundWhiteText) {
    this.rootView = rootView;
    this.roundWhiteText = roundWhiteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteRoundedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteRoundedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // addView below attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_white_rounded_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteRoundedTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.roundWhiteText;
      TextView roundWhiteText = ViewBindings.findChildViewById(rootView, id);
      if (roundWhiteText == null) {
        break missingId;
      }

      return new ItemWhiteRoundedTextBinding((LinearLayout) rootView, roundWhiteText);
    }
    // id is still R.id.roundWhiteText here, the only ID tried. A missing child therefore always
    // yields a NullPointerException whose message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
