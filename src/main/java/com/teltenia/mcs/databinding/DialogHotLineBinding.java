package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

/**
 * A view binding class for the layout resource {@code dialog_hot_line.xml}.
 * This class can inflate and bind the associated layout resource.
 */
public final class DialogHotLineBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final FrameLayout rootView;

    /**
     * Phone number button.
     */
    @NonNull
    public final Button btnPhoneNumber;

    /**
     * Private constructor for the binding class.
     *
     * @param rootView       The root view of the layout.
     * @param btnPhoneNumber Phone number button.
     */
    private DialogHotLineBinding(
        @NonNull FrameLayout rootView,
        @NonNull Button btnPhoneNumber
    ) {
        // Set only from bind(), after btnPhoneNumber has been found, so it is never null.
        this.rootView = rootView;
        this.btnPhoneNumber = btnPhoneNumber;
    }

    /**
     * Retrieves the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the {@code DialogHotLineBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of the {@code DialogHotLineBinding} class.
     */
    @NonNull
    public static DialogHotLineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the FrameLayout root's layout size attributes are not applied until it is
        // attached elsewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the {@code DialogHotLineBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent ViewGroup to attach the layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A new instance of the {@code DialogHotLineBinding} class.
     */
    @NonNull
    public static DialogHotLineBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The flag is false so the FrameLayout itself is returned; with true the parent would be
        // returned and fail the cast in bind().
        View root = inflater.inflate(R.layout.dialog_hot_line, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the provided layout to the corresponding fields in the binding class.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of the {@code DialogHotLineBinding} class.
     */
    @NonNull
    public static DialogHotLineBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_phone_number;
            // Button here is the uikit class, not android.widget.Button. The XML view under
            // btn_phone_number must be that class, or this assignment throws ClassCastException.
            Button btnPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoneNumber == null) {
                break missingId;
            }

            return new DialogHotLineBinding(
                (FrameLayout) rootView,
                btnPhoneNumber
            );
        }
        // With one lookup, id can only be btn_phone_number here; the message reads
        // "<package>:id/btn_phone_number".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
