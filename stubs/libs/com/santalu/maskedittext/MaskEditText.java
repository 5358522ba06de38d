// Stand-in for the MaskEditText library (com.santalu.maskedittext), written here: only the members the app calls.
package com.santalu.maskedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that lays its input over a mask, the layout attribute met_mask: each '#' takes one
 * digit, any other character of the mask is shown as it is between them, e.g. "+7 (###) ###-##-##".
 * rawText is the input alone, without the mask's characters.
 */
public class MaskEditText extends AppCompatEditText {

    private static final char PLACEHOLDER = '#';

    private String mask;
    private boolean formatting = false;

    public MaskEditText(Context context) {
        this(context, null);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, com.teltenia.mcs.R.styleable.MaskEditText);
        mask = a.getString(com.teltenia.mcs.R.styleable.MaskEditText_met_mask);
        a.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || mask == null || mask.isEmpty()) return;
                String formatted = format(unformat(s.toString()));
                if (formatted.contentEquals(s)) return;
                formatting = true;
                s.replace(0, s.length(), formatted);
                formatting = false;
            }
        });
        CharSequence text = getText();
        if (text != null && text.length() > 0 && mask != null) {
            setText(text);
        }
    }

    /** The input without the mask's characters; the whole text while there is no mask. */
    public String getRawText() {
        CharSequence text = getText();
        String value = text == null ? "" : text.toString();
        return mask == null || mask.isEmpty() ? value : unformat(value);
    }

    /** Lays raw over the mask, up to the last placeholder that raw fills. */
    private String format(String raw) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            char m = mask.charAt(i);
            if (m == PLACEHOLDER) {
                out.append(raw.charAt(next++));
            } else {
                out.append(m);
            }
        }
        return out.toString();
    }

    /**
     * Walks the text along the mask: characters matching the mask's own are dropped, digits fill
     * the placeholders (a digit typed where the mask has its own character goes to the next
     * placeholder), anything else is dropped.
     */
    private String unformat(String text) {
        StringBuilder raw = new StringBuilder();
        int i = 0;
        for (int k = 0; k < text.length(); k++) {
            char c = text.charAt(k);
            if (i < mask.length() && mask.charAt(i) != PLACEHOLDER && c == mask.charAt(i)) {
                i++;
                continue;
            }
            if (!Character.isDigit(c)) continue;
            while (i < mask.length() && mask.charAt(i) != PLACEHOLDER) i++;
            if (i >= mask.length()) break;
            raw.append(c);
            i++;
        }
        return raw.toString();
    }
}
