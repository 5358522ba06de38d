/*
 * Binds the view_menu_button layout, a RelativeLayout root holding fourteen child views: top and
 * bottom frames, a ConstraintLayout, start and end images, five HtmlTextView texts, a count
 * TextView, a text LinearLayout, a separator and a foreground View. bind casts the root once so it
 * can serve as both rootView and backgroundView. It then looks up the fourteen children by id in a
 * fixed order and throws on the first one missing. The bottomLayout id comes from the uikit
 * library's R class; every other id comes from the app's R.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView;

public final class ViewMenuButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root by cast, not by id lookup.
   */
  @NonNull
  public final RelativeLayout backgroundView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView drawableEnd;

  @NonNull
  public final ImageView drawableStart;

  /**
   * Typed only as View, so widget-specific calls need a cast by the caller.
   */
  @NonNull
  public final View foregroundView;

  /**
   * This is one of five HtmlTextView fields; textCount is the only plain TextView among the text
   * fields.
   */
  @NonNull
  public final HtmlTextView mainText;

  /**
   * Typed as plain View, like foregroundView; the null check in bind is its only verification.
   */
  @NonNull
  public final View menuButtonSeparator;

  @NonNull
  public final HtmlTextView textBottom;

  @NonNull
  public final HtmlTextView textBottomSecondary;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final HtmlTextView textTop;

  @NonNull
  public final HtmlTextView textTopSecondary;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Private, and called only from bind after every child has passed its null check; the parameter
   * order must match the argument order at the return in bind.
   */
  private ViewMenuButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundView, @NonNull FrameLayout bottomLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView drawableEnd,
      @NonNull ImageView drawableStart, @NonNull View foregroundView, @NonNull HtmlTextView mainText,
      @NonNull View menuButtonSeparator, @NonNull HtmlTextView textBottom,
      @NonNull HtmlTextView textBottomSecondary, @NonNull TextView textCount,
      @NonNull LinearLayout textLayout, @NonNull HtmlTextView textTop,
      @NonNull HtmlTextView textTopSecondary, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomLayout = bottomLayout;
    this.constraintLayout = constraintLayout;
    this.drawableEnd = drawableEnd;
    this.drawableStart = drawableStart;
    this.foregroundView = foregroundView;
    this.mainText = mainText;
    this.menuButtonSeparator = menuButtonSeparator;
    this.textBottom = textBottom;
    this.textBottomSecondary = textBottomSecondary;
    this.textCount = textCount;
    this.textLayout = textLayout;
    this.textTop = textTop;
    this.textTopSecondary = textTopSecondary;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_menu_button, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; attaching here rather than inside the
      // inflate call keeps root as the layout's own root for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuButtonBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; for example, if drawableStart is missing, bottomLayout,
    // constraintLayout and drawableEnd have already resolved and id equals R.id.drawableStart when
    // the break occurs.
    int id;
    missingId: {
      // Because the cast comes first, a root that is not a RelativeLayout throws
      // ClassCastException before any child lookup.
      RelativeLayout backgroundView = (RelativeLayout) rootView;

      // Unlike every other lookup here, this id constant comes from the uikit library's R class,
      // so changing that id in the library affects this binding.
      id = com.teltenia.libs.uikit.R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.drawableEnd;
      ImageView drawableEnd = ViewBindings.findChildViewById(rootView, id);
      if (drawableEnd == null) {
        break missingId;
      }

      id = R.id.drawableStart;
      ImageView drawableStart = ViewBindings.findChildViewById(rootView, id);
      if (drawableStart == null) {
        break missingId;
      }

      id = R.id.foregroundView;
      // Lookups typed as plain View accept any view type, so the null check is the only test
      // applied.
      View foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.mainText;
      HtmlTextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.menuButtonSeparator;
      View menuButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonSeparator == null) {
        break missingId;
      }

      id = R.id.textBottom;
      HtmlTextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.textBottomSecondary;
      HtmlTextView textBottomSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textBottomSecondary == null) {
        break missingId;
      }

      id = R.id.textCount;
      // textCount must resolve to a TextView; this is the lookup whose type differs from the
      // HtmlTextView lookups around it.
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textTop;
      HtmlTextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.textTopSecondary;
      HtmlTextView textTopSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textTopSecondary == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside backgroundView, so both fields hold the
      // same object.
      return new ViewMenuButtonBinding((RelativeLayout) rootView, backgroundView, bottomLayout,
          constraintLayout, drawableEnd, drawableStart, foregroundView, mainText,
          menuButtonSeparator, textBottom, textBottomSecondary, textCount, textLayout, textTop,
          textTopSecondary, topLayout);
    }
    // On failure the message carries the resource name of the id that broke out; a bottomLayout
    // failure reports the library id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
