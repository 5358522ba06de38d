/*
 * Wraps the dialog_vaccination_file_picker layout: a LinearLayout root with a result text view, a
 * FrameLayout container for attached files, a send button and a close image button. inflate builds
 * the tree and passes it to bind. bind resolves the four children by ID in that order and stops at
 * the first one missing, throwing with its resource name. The resulting fields let dialog code
 * reach each widget without further lookups.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

@SuppressWarnings("NullableProblems")
public final class DialogVaccinationFilePickerBinding implements ViewBinding {
    /**
     * The top element of the inflated layout, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionResultTextView;

    @NonNull
    public final FrameLayout attachFilesContainer;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final ImageButton buttonCloseCross;

    private DialogVaccinationFilePickerBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView actionResultTextView,
            @NonNull FrameLayout attachFilesContainer,
            @NonNull Button btnSend,
            @NonNull ImageButton buttonCloseCross
    ) {
        this.rootView = rootView;
        this.actionResultTextView = actionResultTextView;
        this.attachFilesContainer = attachFilesContainer;
        this.btnSend = btnSend;
        this.buttonCloseCross = buttonCloseCross;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVaccinationFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVaccinationFilePickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the new root detached while parent still supplies layout parameters.
        // attachToParent set to true adds it explicitly and so requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_vaccination_file_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogVaccinationFilePickerBinding bind(@NonNull View rootView) {
        // viewId follows the lookups, so the thrown message names the first missing view. For
        // example, a layout with actionResultTextView and attachFilesContainer but no btnSend
        // reports R.id.btnSend.
        int viewId = R.id.actionResultTextView;
        TextView actionResultTextView =
                ViewBindings.findChildViewById(rootView, R.id.actionResultTextView);
        if (actionResultTextView != null) {
            viewId = R.id.attachFilesContainer;
            FrameLayout attachFilesContainer =
                    ViewBindings.findChildViewById(rootView, R.id.attachFilesContainer);
            if (attachFilesContainer != null) {
                viewId = R.id.btnSend;
                Button btnSend = ViewBindings.findChildViewById(rootView, R.id.btnSend);
                if (btnSend != null) {
                    viewId = R.id.buttonCloseCross;
                    ImageButton buttonCloseCross =
                            ViewBindings.findChildViewById(rootView, R.id.buttonCloseCross);
                    if (buttonCloseCross != null) {
                        // The cast requires a LinearLayout as the layout's top element; anything
                        // else throws ClassCastException.
                        return new DialogVaccinationFilePickerBinding(
                                (LinearLayout) rootView,
                                actionResultTextView,
                                attachFilesContainer,
                                btnSend,
                                buttonCloseCross
                        );
                    }
                }
            }
        }

        // getResourceName expands the numeric ID into its full resource name so the message
        // identifies the missing view.
        String resourceName = rootView.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
