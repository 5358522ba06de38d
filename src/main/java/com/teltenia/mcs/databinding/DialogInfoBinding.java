package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * A view binding class for the layout resource {@code dialog_info.xml}.
 * This class can inflate and bind the associated layout resource.
 */
public final class DialogInfoBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final LinearLayout rootView;

    /**
     * Card view for the action wrap.
     */
    @NonNull
    public final CardView btnActionWrap;

    /**
     * Button for the primary action.
     */
    @NonNull
    public final Button btnPrime;

    /**
     * Text view for the hint/description in the dialog.
     */
    @NonNull
    public final TextView dialogHint;

    /**
     * Image view for the picture in the dialog.
     */
    @NonNull
    public final ImageView dialogPicture;

    /**
     * Text view for the title in the dialog.
     */
    @NonNull
    public final TextView dialogTitle;

    /**
     * Text view for the label of the second button.
     */
    @NonNull
    public final TextView secondButtonTextView;

    /**
     * Private constructor for the binding class.
     *
     * @param rootView           The root view of the layout.
     * @param btnActionWrap      Card view for the action wrap.
     * @param btnPrime           Button for the primary action.
     * @param dialogHint         Text view for the hint/description in the dialog.
     * @param dialogPicture      Image view for the picture in the dialog.
     * @param dialogTitle        Text view for the title in the dialog.
     * @param secondButtonTextView Text view for the label of the second button.
     */
    private DialogInfoBinding(
        @NonNull LinearLayout rootView,
        @NonNull CardView btnActionWrap,
        @NonNull Button btnPrime,
        @NonNull TextView dialogHint,
        @NonNull ImageView dialogPicture,
        @NonNull TextView dialogTitle,
        @NonNull TextView secondButtonTextView
    ) {
        // Only bind() calls this, after all six views have been found, so every field is non-null.
        this.rootView = rootView;
        this.btnActionWrap = btnActionWrap;
        this.btnPrime = btnPrime;
        this.dialogHint = dialogHint;
        this.dialogPicture = dialogPicture;
        this.dialogTitle = dialogTitle;
        this.secondButtonTextView = secondButtonTextView;
    }

    /**
     * Retrieves the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind().
        return rootView;
    }

    /**
     * Inflates a new instance of the {@code DialogInfoBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of the {@code DialogInfoBinding} class.
     */
    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML width and height produce no LayoutParams; the dialog
        // or container that adds getRoot() sets them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the {@code DialogInfoBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent ViewGroup to attach the layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A new instance of the {@code DialogInfoBinding} class.
     */
    @NonNull
    public static DialogInfoBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot false keeps the LinearLayout as the returned view; true would return the
        // parent. The parent still lets LayoutParams be generated.
        View root = inflater.inflate(R.layout.dialog_info, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent ends in NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the provided layout to the corresponding fields in the binding class.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of the {@code DialogInfoBinding} class.
     */
    @NonNull
    public static DialogInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each id is recorded before its lookup, so after a break id still names the absent
            // view. With several absent, the first in field-name order (btnActionWrap, btnPrime,
            // dialog_hint, …) is reported.
            id = R.id.btnActionWrap;
            // findViewById recurses, so btnPrime is found even if it sits inside this CardView
            // rather than directly under the root.
            CardView btnActionWrap = ViewBindings.findChildViewById(rootView, id);
            if (btnActionWrap == null) {
                break missingId;
            }

            id = R.id.btnPrime;
            // This is android.widget.Button. A subclass in the XML is accepted; an unrelated class
            // throws ClassCastException on assignment.
            Button btnPrime = ViewBindings.findChildViewById(rootView, id);
            if (btnPrime == null) {
                break missingId;
            }

            id = R.id.dialog_hint;
            TextView dialogHint = ViewBindings.findChildViewById(rootView, id);
            if (dialogHint == null) {
                break missingId;
            }

            id = R.id.dialog_picture;
            ImageView dialogPicture = ViewBindings.findChildViewById(rootView, id);
            if (dialogPicture == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.secondButtonTextView;
            // secondButtonTextView is a TextView. Anything bound here must extend TextView.
            TextView secondButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondButtonTextView == null) {
                break missingId;
            }

            // If rootView is not a LinearLayout, this cast throws ClassCastException.
            return new DialogInfoBinding(
                (LinearLayout) rootView,
                btnActionWrap,
                btnPrime,
                dialogHint,
                dialogPicture,
                dialogTitle,
                secondButtonTextView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: "Missing required view with ID: <package>:id/dialog_picture".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
