/*
 * Wraps the dialog_picker layout in an object that gives typed access to its root LinearLayout, a
 * close ImageButton, a container LinearLayout, a select Button, a title TextView and a
 * NumberPicker. The inflate methods create the tree and delegate to bind. bind checks each child
 * by ID in order and either builds the instance or throws with the first missing ID's name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class DialogPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final NumberPicker valuePicker;

  /**
   * Private, so instances come only from bind after all five lookups have returned non-null.
   */
  private DialogPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonClose,
      @NonNull LinearLayout pickerLayout, @NonNull Button selectButton,
      @NonNull TextView titleTextView, @NonNull NumberPicker valuePicker) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.pickerLayout = pickerLayout;
    this.selectButton = selectButton;
    this.titleTextView = titleTextView;
    this.valuePicker = valuePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, which then receives addView.
   * Passing false returns a detached root.
   */
  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the view that failed. A successful
    // pass returns from inside the block, so the throw below runs only after a break.
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.pickerLayout;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // valuePicker is checked last, so it is looked up only if the four earlier views were found.
      // Its layout entry must be a NumberPicker, or the assignment throws ClassCastException.
      id = R.id.valuePicker;
      NumberPicker valuePicker = ViewBindings.findChildViewById(rootView, id);
      if (valuePicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPickerBinding((LinearLayout) rootView, buttonClose, pickerLayout,
          selectButton, titleTextView, valuePicker);
    }
    // Example: if buttonClose and pickerLayout are found but selectButton is not, id is
    // R.id.selectButton. The message ends with a name of the form "<package>:id/selectButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
