/*
 * Inflates the dialog_workplaces_booking_help layout, or wraps a view already inflated from it,
 * and exposes a FrameLayout root with a WebView, a ProgressBar and two buttons. Both inflate
 * overloads go through bind, which finds the four children by id in order. It constructs the
 * binding only when all four are present and otherwise throws a NullPointerException naming the
 * first absent id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class DialogWorkplacesBookingHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ProgressBar pbWebViewLoading;

  /**
   * The WebView is only looked up here; this class applies no URL, settings or client to it.
   */
  @NonNull
  public final WebView webView;

  private DialogWorkplacesBookingHelpBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnOkay, @NonNull ProgressBar pbWebViewLoading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOkay = btnOkay;
    this.pbWebViewLoading = pbWebViewLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkplacesBookingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkplacesBookingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own FrameLayout root, which
    // bind casts; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_workplaces_booking_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkplacesBookingHelpBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If btnClose is absent, the block exits at once with id set to R.id.btnClose and the other
    // three lookups never run.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.pbWebViewLoading;
      ProgressBar pbWebViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbWebViewLoading == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; all four children are non-null
      // here.
      return new DialogWorkplacesBookingHelpBinding((FrameLayout) rootView, btnClose, btnOkay,
          pbWebViewLoading, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
