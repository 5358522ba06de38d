/*
 * Binds the password entry screen, a RelativeLayout holding a ten-key digit pad, a delete key, a
 * checkboxes row, a content area, an invalid-code message, a help button, a touch ID image and a
 * title. inflate builds the fragment_enter_password layout and passes its root to bind, which
 * resolves all seventeen children by id, stopping at the first one that is absent and throwing
 * with its resource name. The digit keys resolve through a second package's R class while the rest
 * use the app's own R.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * button0 through button9 and buttonDelete are typed as LinearLayout rather than Button, so the
   * layout must declare each key as a LinearLayout or a subclass; any other widget type at those
   * ids throws ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout button0;

  @NonNull
  public final LinearLayout button1;

  @NonNull
  public final LinearLayout button2;

  @NonNull
  public final LinearLayout button3;

  @NonNull
  public final LinearLayout button4;

  @NonNull
  public final LinearLayout button5;

  @NonNull
  public final LinearLayout button6;

  @NonNull
  public final LinearLayout button7;

  @NonNull
  public final LinearLayout button8;

  @NonNull
  public final LinearLayout button9;

  @NonNull
  public final LinearLayout buttonDelete;

  @NonNull
  public final LinearLayout checkboxesLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView invalidCodeTextView;

  @NonNull
  public final Button needHelpButton;

  @NonNull
  public final ImageView touchIdButton;

  @NonNull
  public final TextView tvTitle;

  private FragmentEnterPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout button0, @NonNull LinearLayout button1, @NonNull LinearLayout button2,
      @NonNull LinearLayout button3, @NonNull LinearLayout button4, @NonNull LinearLayout button5,
      @NonNull LinearLayout button6, @NonNull LinearLayout button7, @NonNull LinearLayout button8,
      @NonNull LinearLayout button9, @NonNull LinearLayout buttonDelete,
      @NonNull LinearLayout checkboxesLayout, @NonNull LinearLayout contentView,
      @NonNull TextView invalidCodeTextView, @NonNull Button needHelpButton,
      @NonNull ImageView touchIdButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonDelete = buttonDelete;
    this.checkboxesLayout = checkboxesLayout;
    this.contentView = contentView;
    this.invalidCodeTextView = invalidCodeTextView;
    this.needHelpButton = needHelpButton;
    this.touchIdButton = touchIdButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; with attachToRoot false the inflater
    // returns the RelativeLayout itself, which bind needs, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The digit keys are looked up first, so a layout missing both a digit key and, say, tvTitle
    // reports only the digit key. Trace: with button4 absent, button0 to button3 succeed, id is
    // set to the button4 id, and the break skips every later lookup and the constructor.
    missingId: {
      // The digit keys take their ids from com.teltenia.mcs.ui_kit_deprecated.R, not the app's R. The
      // layout must use those ids, and renaming them in that package breaks these lookups.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.button0;
      LinearLayout button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = com.teltenia.mcs.ui_kit_deprecated.R.id.button1;
      LinearLayout button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = com.teltenia.mcs.ui_kit_deprecated.R.id.button2;
      LinearLayout button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = com.teltenia.mcs.ui_kit_deprecated.R.id.button3;
      LinearLayout button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = com.teltenia.mcs.ui_kit_deprecated.R.id.button4;
      LinearLayout button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = com.teltenia.mcs.ui_kit_deprecated.R.id.button5;
      LinearLayout button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = com.teltenia.mcs.ui_kit_deprecated.R.id.button6;
      LinearLayout button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = com.teltenia.mcs.ui_kit_deprecated.R.id.button7;
      LinearLayout button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = com.teltenia.mcs.ui_kit_deprecated.R.id.button8;
      LinearLayout button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = com.teltenia.mcs.ui_kit_deprecated.R.id.button9;
      LinearLayout button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      // From here on the ids come from the app's own R again, so these names must exist in this
      // module's resources for the code to compile.
      id = R.id.buttonDelete;
      LinearLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.checkboxesLayout;
      LinearLayout checkboxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.invalidCodeTextView;
      TextView invalidCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (invalidCodeTextView == null) {
        break missingId;
      }

      id = R.id.needHelpButton;
      Button needHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

      id = R.id.touchIdButton;
      // touchIdButton is an ImageView, not a Button, so the layout may use ImageView or any
      // subclass such as ImageButton at this id.
      ImageView touchIdButton = ViewBindings.findChildViewById(rootView, id);
      if (touchIdButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seventeen children are present once control reaches here; the root cast then needs the
      // layout's top-level view to be a RelativeLayout, else ClassCastException.
      return new FragmentEnterPasswordBinding((RelativeLayout) rootView, button0, button1, button2,
          button3, button4, button5, button6, button7, button8, button9, buttonDelete,
          checkboxesLayout, contentView, invalidCodeTextView, needHelpButton, touchIdButton,
          tvTitle);
    }
    // id still holds the last lookup attempted, which is the failed one; getResourceName turns it
    // into a full package:type/entry string, for example ending in id/tvTitle when that view was
    // the one missing after sixteen successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
