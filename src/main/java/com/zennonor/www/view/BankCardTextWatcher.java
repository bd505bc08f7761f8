package com.zennonor.www.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a card number in groups of four characters separated by spaces, e.g. "6222 0000 1111",
 * while it is typed. Callers strip the spaces again before use.
 */
public class BankCardTextWatcher implements TextWatcher {

    private final EditText editText;
    private boolean formatting;

    private BankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String raw = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(raw.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            // Count the non-space characters before the cursor, then put the cursor after the
            // same character in the new text.
            int selection = editText.getSelectionEnd();
            int digitsBefore = 0;
            for (int i = 0; i < Math.min(selection, s.length()); i++) {
                if (s.charAt(i) != ' ') {
                    digitsBefore++;
                }
            }
            int newSelection = digitsBefore + (digitsBefore > 0 ? (digitsBefore - 1) / 4 : 0);
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            editText.setSelection(Math.min(newSelection, s.length()));
        }
    }
}
