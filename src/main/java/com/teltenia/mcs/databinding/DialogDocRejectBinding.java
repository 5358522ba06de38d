/*
 * Holds the six views of the dialog_doc_reject layout behind typed fields: three buttons, a scroll
 * container, a progress bar and a list. inflate turns the layout into views and passes the root to
 * bind. bind finds each child by id in a fixed order and stops at the first one that is absent.
 * Only when all six are present does it build the binding around the root LinearLayout.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * Holds the views of dialog_doc_reject. Every public field is non-null once built, because bind throws
 * before construction if any lookup fails.
 */
public final class DialogDocRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button choiceButton;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final Button otherReasonButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView reasonsRv;

  @NonNull
  public final Button resetButton;

  /**
   * Reached only from bind, so each argument has already passed its null check.
   */
  private DialogDocRejectBinding(@NonNull LinearLayout rootView, @NonNull Button choiceButton,
      @NonNull NestedScrollView contentScroll, @NonNull Button otherReasonButton,
      @NonNull ProgressBar progress, @NonNull RecyclerView reasonsRv, @NonNull Button resetButton) {
    this.rootView = rootView;
    this.choiceButton = choiceButton;
    this.contentScroll = contentScroll;
    this.otherReasonButton = otherReasonButton;
    this.progress = progress;
    this.reasonsRv = reasonsRv;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when asked to attach, since attaching here would make inflate
    // return the parent rather than the layout root.
    View root = inflater.inflate(R.layout.dialog_doc_reject, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocRejectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.choiceButton;
      Button choiceButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceButton == null) {
        break missingId;
      }

      // contentScroll must be a NestedScrollView or a subclass; any other view with this id throws
      // ClassCastException on assignment, before the later lookups run.
      id = R.id.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.otherReasonButton;
      Button otherReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A missing reasonsRv stops bind before resetButton is searched, so the error names
      // reasonsRv even when both are absent.
      id = R.id.reasonsRv;
      RecyclerView reasonsRv = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRv == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      return new DialogDocRejectBinding((LinearLayout) rootView, choiceButton, contentScroll,
          otherReasonButton, progress, reasonsRv, resetButton);
    }
    // Reached only by break, since the return above is the block's only normal exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
