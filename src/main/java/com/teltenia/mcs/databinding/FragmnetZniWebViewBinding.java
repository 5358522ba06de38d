/*
 * Wraps a layout whose only view is a WebView, which serves as both the root and the zniWebView
 * field. inflate hands the inflated root to bind. bind needs no ID lookup and simply casts the
 * root, so it fails only on a null root or a root that is not a WebView.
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

public final class FragmnetZniWebViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView zniWebView;

  private FragmnetZniWebViewBinding(@NonNull WebView rootView, @NonNull WebView zniWebView) {
    this.rootView = rootView;
    this.zniWebView = zniWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetZniWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetZniWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmnet_zni_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetZniWebViewBinding bind(@NonNull View rootView) {
    // This explicit check is needed because @NonNull is not enforced at run time; a null root
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; the cast throws ClassCastException for any other view type.
    WebView zniWebView = (WebView) rootView;

    return new FragmnetZniWebViewBinding((WebView) rootView, zniWebView);
  }
}
