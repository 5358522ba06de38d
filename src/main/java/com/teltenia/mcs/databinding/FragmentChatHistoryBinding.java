/*
 * Binds fragment_chat_history, which holds a toolbar and a RecyclerView under a ConstraintLayout
 * root. inflate builds the tree and calls bind. bind wraps the toolbar's view in a
 * BaseAiToolbarBinding and finds the RecyclerView, throwing with the missing id's resource name if
 * either is absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseAiToolbarBinding baseToolbar;

  @NonNull
  public final RecyclerView idRcView;

  private FragmentChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseAiToolbarBinding baseToolbar, @NonNull RecyclerView idRcView) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.idRcView = idRcView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_history, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so it names the missing one on failure.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      // Found as a plain View because only the nested binding below needs it. A null here means
      // the toolbar is reported as the missing id.
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The nested binding is made before idRcView is checked, so it is built even when bind goes
      // on to throw for a missing list.
      BaseAiToolbarBinding binding_baseToolbar = BaseAiToolbarBinding.bind(baseToolbar);

      id = R.id.id_rcView;
      RecyclerView idRcView = ViewBindings.findChildViewById(rootView, id);
      if (idRcView == null) {
        break missingId;
      }

      // Both fields are set only on this path, and the root cast needs a ConstraintLayout.
      return new FragmentChatHistoryBinding((ConstraintLayout) rootView, binding_baseToolbar,
          idRcView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
