/*
 * Binds the fragment_reject_doc_actions layout by finding two buttons, an NlmkShadowLayout and a
 * text view by id, and holding them with the ConstraintLayout root in final fields. inflate
 * produces the tree and passes its root to bind, which builds the binding only when all four
 * lookups succeed and otherwise throws, naming the first id it could not find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;
import com.teltenia.ui.shadow_view.NlmkShadowLayout;

@SuppressWarnings("all")
public final class FragmentRejectDocActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final NlmkShadowLayout rejectionDoc;

  @NonNull
  public final TextView rejectionDocTv;

  private FragmentRejectDocActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn, @NonNull Button proceedBtn, @NonNull NlmkShadowLayout rejectionDoc,
      @NonNull TextView rejectionDocTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.proceedBtn = proceedBtn;
    this.rejectionDoc = rejectionDoc;
    this.rejectionDocTv = rejectionDocTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRejectDocActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRejectDocActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root and not the parent; a true
    // attachToParent with a null parent then fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reject_doc_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRejectDocActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run backBtn, proceedBtn, rejectionDoc, rejectionDocTv and stop at the first miss.
      // For example, if both rejectionDoc and rejectionDocTv are absent, only rejectionDoc is
      // reported.
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.proceedBtn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.rejectionDoc;
      NlmkShadowLayout rejectionDoc = ViewBindings.findChildViewById(rootView, id);
      if (rejectionDoc == null) {
        break missingId;
      }

      id = R.id.rejectionDocTv;
      TextView rejectionDocTv = ViewBindings.findChildViewById(rootView, id);
      if (rejectionDocTv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type makes this cast throw a
      // ClassCastException after all four children were found.
      return new FragmentRejectDocActionsBinding((ConstraintLayout) rootView, backBtn, proceedBtn,
          rejectionDoc, rejectionDocTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup, so the message names exactly one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
