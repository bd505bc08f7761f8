package com.zennonor.www.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Styles the first occurrence of a target inside a text. A target that does not occur (or is
 * null) leaves the text plain. The TextView argument is not used (callers pass null).
 */
public class SpanUtils {

    /**
     * text with target in sizeSp (dp-scaled), e.g. ("12.50元", "元", 12).
     */
    public static SpannableString getSizeSpan(Context context, TextView textView, String text, String target, int sizeSp) {
        SpannableString span = new SpannableString(text);
        setSpan(span, target, new AbsoluteSizeSpan(sizeSp, true));
        return span;
    }

    /**
     * text with target in the colour colorRes.
     */
    public static SpannableString getColorSpan(Context context, TextView textView, String text, String target, int colorRes) {
        SpannableString span = new SpannableString(text);
        setSpan(span, target, new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)));
        return span;
    }

    /**
     * text with every target in the colour colorRes and in sizeSp.
     */
    public static SpannableString getSpan(Context context, TextView textView, String text, String[] targets, int colorRes, int sizeSp) {
        SpannableString span = new SpannableString(text);
        int color = ContextCompat.getColor(context, colorRes);
        for (String target : targets) {
            setSpan(span, target, new ForegroundColorSpan(color));
            setSpan(span, target, new AbsoluteSizeSpan(sizeSp, true));
        }
        return span;
    }

    private static void setSpan(SpannableString span, String target, Object what) {
        int start = target == null || target.isEmpty() ? -1 : span.toString().indexOf(target);
        if (start >= 0) {
            span.setSpan(what, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
