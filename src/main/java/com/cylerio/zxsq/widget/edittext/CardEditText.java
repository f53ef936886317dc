package com.cylerio.zxsq.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A bank-card number field: the digits show in groups of four separated by spaces, e.g.
 * "6222 0200 1234 5678", as typed or as set with setText.
 */
public class CardEditText extends EditText {

    public CardEditText(Context context) {
        this(context, null);
    }

    public CardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            private boolean mFormatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                if (!grouped.toString().equals(s.toString())) {
                    mFormatting = true;
                    s.replace(0, s.length(), grouped);
                    mFormatting = false;
                }
            }
        });
    }
}
