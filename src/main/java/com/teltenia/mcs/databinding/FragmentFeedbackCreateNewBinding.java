/*
 * Wraps the feedback-creation screen's view tree. It holds typed references to the LinearLayout
 * root and nine child views: an attachments container, a masked phone input, a message input,
 * theme and send buttons, and several text labels. Callers get an instance only through inflate or
 * bind. inflate builds the tree from the layout resource and hands it to bind, which looks up
 * every child by id and fails fast on the first id it cannot find. All fields are final, so each
 * reference stays tied to the same tree for the binding's whole life.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.santalu.maskedittext.MaskEditText;

public final class FragmentFeedbackCreateNewBinding implements
        ViewBinding {

    /**
     * Private and reachable only through getRoot, which returns it already typed as LinearLayout
     * rather than plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout attachFilesContainer;

    /**
     * Typed as the library's MaskEditText, so the view with this id must be that class or a
     * subclass; otherwise the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final MaskEditText phoneNumberEditText;

    @NonNull
    public final TextView phoneTitleTextView;

    @NonNull
    public final TextView requiredFieldTextView;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final Button themeButton;

    @NonNull
    public final TextView themeTextView;

    @NonNull
    public final EditText yourMessageEditText;

    @NonNull
    public final TextView yourMessageTitleTextView;

    /**
     * Private so that instances come only from bind, after it has confirmed that every child view
     * exists.
     */
    private FragmentFeedbackCreateNewBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout attachFilesContainer,
            @NonNull MaskEditText phoneNumberEditText,
            @NonNull TextView phoneTitleTextView,
            @NonNull TextView requiredFieldTextView,
            @NonNull Button sendButton,
            @NonNull Button themeButton,
            @NonNull TextView themeTextView,
            @NonNull EditText yourMessageEditText,
            @NonNull TextView yourMessageTitleTextView) {
        this.rootView = rootView;
        this.attachFilesContainer = attachFilesContainer;
        this.phoneNumberEditText = phoneNumberEditText;
        this.phoneTitleTextView = phoneTitleTextView;
        this.requiredFieldTextView = requiredFieldTextView;
        this.sendButton = sendButton;
        this.themeButton = themeButton;
        this.themeTextView = themeTextView;
        this.yourMessageEditText = yourMessageEditText;
        this.yourMessageTitleTextView = yourMessageTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedbackCreateNewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // root's layout attributes are not applied until some parent adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackCreateNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and attaches by hand afterwards, so the
        // returned View is the layout root itself rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_feedback_create_new, parent, false);
        // A true attachToParent requires a non-null parent; with a null parent, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackCreateNewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to one error path below, with id still
        // holding the id of the view that was not found.
        missingId:
        {
            // id is set before each lookup, and the lookups run in this fixed order, so the first
            // absent view is the one reported: if sendButton and themeButton were both absent, the
            // message would name only sendButton.
            id = R.id.attachFilesContainer;
            FrameLayout attachFilesContainer = ViewBindings
                    .findChildViewById(rootView, R.id.attachFilesContainer);
            if (attachFilesContainer == null) {
                break missingId;
            }

            id = R.id.phoneNumberEditText;
            MaskEditText phoneNumberEditText = ViewBindings
                    .findChildViewById(rootView, R.id.phoneNumberEditText);
            if (phoneNumberEditText == null) {
                break missingId;
            }

            id = R.id.phoneTitleTextView;
            TextView phoneTitleTextView = ViewBindings
                    .findChildViewById(rootView, R.id.phoneTitleTextView);
            if (phoneTitleTextView == null) {
                break missingId;
            }

            id = R.id.requiredFieldTextView;
            TextView requiredFieldTextView = ViewBindings
                    .findChildViewById(rootView, R.id.requiredFieldTextView);
            if (requiredFieldTextView == null) {
                break missingId;
            }

            id = R.id.sendButton;
            Button sendButton = ViewBindings.findChildViewById(rootView, R.id.sendButton);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.themeButton;
            Button themeButton = ViewBindings.findChildViewById(rootView, R.id.themeButton);
            if (themeButton == null) {
                break missingId;
            }

            id = R.id.themeTextView;
            TextView themeTextView = ViewBindings.findChildViewById(rootView, R.id.themeTextView);
            if (themeTextView == null) {
                break missingId;
            }

            id = R.id.yourMessageEditText;
            EditText yourMessageEditText = ViewBindings
                    .findChildViewById(rootView, R.id.yourMessageEditText);
            if (yourMessageEditText == null) {
                break missingId;
            }

            id = R.id.yourMessageTitleTextView;
            TextView yourMessageTitleTextView = ViewBindings
                    .findChildViewById(rootView, R.id.yourMessageTitleTextView);
            if (yourMessageTitleTextView == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentFeedbackCreateNewBinding((LinearLayout) rootView,
                    attachFilesContainer, phoneNumberEditText, phoneTitleTextView,
                    requiredFieldTextView, sendButton, themeButton, themeTextView,
                    yourMessageEditText, yourMessageTitleTextView);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry, for a
        // readable message. This local variable does not clash with the label of the same name,
        // because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
