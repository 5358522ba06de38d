/*
 * Wraps the dialog_string_picker layout: a LinearLayout root with a close image button, a picker
 * container, a select button, a NumberPicker and a title. inflate builds the tree and passes it to
 * bind. bind looks up the five children in that fixed order, each only if the previous one was
 * found. It either builds the binding with all of them or throws a NullPointerException naming the
 * first ID it could not resolve.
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

@SuppressWarnings("NullableProblems")
public final class DialogStringPickerBinding implements ViewBinding {
    /**
     * The top element of the inflated layout, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton buttonClose;

    @NonNull
    public final LinearLayout pickerLayout;

    @NonNull
    public final Button selectButton;

    @NonNull
    public final NumberPicker stringPicker;

    @NonNull
    public final TextView titleTextView;

    private DialogStringPickerBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton buttonClose,
            @NonNull LinearLayout pickerLayout,
            @NonNull Button selectButton,
            @NonNull NumberPicker stringPicker,
            @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.pickerLayout = pickerLayout;
        this.selectButton = selectButton;
        this.stringPicker = stringPicker;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static DialogStringPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStringPickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is told not to attach, so parent only contributes layout parameters. An
        // explicit addView follows when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_string_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogStringPickerBinding bind(@NonNull View rootView) {
        // viewId is updated before every one of the five lookups, so the error reports the first
        // failure in order. For example, if buttonClose, pickerLayout and selectButton are found
        // but stringPicker is not, viewId is left at R.id.stringPicker and titleTextView is never
        // searched.
        int viewId = R.id.buttonClose;
        ImageButton buttonClose = ViewBindings.findChildViewById(rootView, R.id.buttonClose);
        if (buttonClose != null) {
            viewId = R.id.pickerLayout;
            LinearLayout pickerLayout =
                    ViewBindings.findChildViewById(rootView, R.id.pickerLayout);
            if (pickerLayout != null) {
                viewId = R.id.selectButton;
                Button selectButton = ViewBindings.findChildViewById(rootView, R.id.selectButton);
                if (selectButton != null) {
                    viewId = R.id.stringPicker;
                    // The stringPicker field is a NumberPicker, so a view with this ID of another
                    // type throws ClassCastException at this assignment.
                    NumberPicker stringPicker =
                            ViewBindings.findChildViewById(rootView, R.id.stringPicker);
                    if (stringPicker != null) {
                        viewId = R.id.titleTextView;
                        TextView titleTextView =
                                ViewBindings.findChildViewById(rootView, R.id.titleTextView);
                        if (titleTextView != null) {
                            // The root is cast to LinearLayout; a different top-level type in the
                            // layout throws ClassCastException.
                            return new DialogStringPickerBinding(
                                    (LinearLayout) rootView,
                                    buttonClose,
                                    pickerLayout,
                                    selectButton,
                                    stringPicker,
                                    titleTextView
                            );
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
