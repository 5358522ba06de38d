/*
 * Wraps the item_post_content_web_view layout, whose root is itself a WebView. bind does no id
 * lookups: it stores that one view as both rootView and postContentWebView, so the two fields are
 * the same object.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemPostContentWebViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView postContentWebView;

  private ItemPostContentWebViewBinding(@NonNull WebView rootView,
      @NonNull WebView postContentWebView) {
    this.rootView = rootView;
    this.postContentWebView = postContentWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostContentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostContentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_content_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostContentWebViewBinding bind(@NonNull View rootView) {
    // Explicit null check, since nothing else in bind would dereference a null root before the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the inflated layout is not a WebView.
    WebView postContentWebView = (WebView) rootView;

    return new ItemPostContentWebViewBinding((WebView) rootView, postContentWebView);
  }
}
