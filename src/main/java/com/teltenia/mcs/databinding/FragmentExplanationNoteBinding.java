/*
 * Binds the fragment_explanation_note layout, a back image button and a WebView under a
 * LinearLayout root, so a caller can reach them as fields. inflate creates the layout and passes
 * the root to bind. bind looks up backButton, then noteWebView, and returns a binding only if both
 * are present; otherwise it throws for the first one missing.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * Holds the views of fragment_explanation_note. Every public field is non-null once built, because bind throws
 * before construction if any lookup fails.
 */
public final class FragmentExplanationNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final WebView noteWebView;

  private FragmentExplanationNoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull WebView noteWebView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.noteWebView = noteWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplanationNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplanationNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; any requested attachment happens through addView
    // below, so that the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_explanation_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplanationNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.noteWebView;
      // A view under this id that is not a WebView or a subclass fails with ClassCastException at
      // this assignment.
      WebView noteWebView = ViewBindings.findChildViewById(rootView, id);
      if (noteWebView == null) {
        break missingId;
      }

      return new FragmentExplanationNoteBinding((LinearLayout) rootView, backButton, noteWebView);
    }
    // Reached only via break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
