/*
 * The constructor stores the text, keyword and colour resource; each call to matcherSearchTitle
 * builds a fresh builder. It finds matches in lower-cased copies and puts spans at the same
 * offsets in the original text.
 */
package cn.com.cynerex.tools.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Highlights a search keyword in a text: every occurrence, ignoring case, gets the given colour.
 */
public class StringFormatUtil {
    private Context context;
    private String text;
    private String keyword;
    private int colorRes;

    public StringFormatUtil(Context context, String text, String keyword, int colorRes) {
        this.context = context;
        // A null text becomes an empty one, so building and searching never meet null.
        this.text = text == null ? "" : text;
        this.keyword = keyword;
        this.colorRes = colorRes;
    }

    public SpannableStringBuilder matcherSearchTitle() {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // A null or empty keyword gives the plain text back; an empty keyword would also match at
        // every offset and the loop below would never move forward.
        if (TextUtils.isEmpty(keyword)) {
            return builder;
        }
        int color = ContextCompat.getColor(context, colorRes);
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKeyword = keyword.toLowerCase(Locale.ROOT);
        int start = lowerText.indexOf(lowerKeyword);
        while (start >= 0) {
            int end = start + lowerKeyword.length();
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching on from the match's end, not start plus one, keeps spans from overlapping:
            // "aa" in "aaaa" is coloured at 0 and at 2.
            start = lowerText.indexOf(lowerKeyword, end);
        }
        return builder;
    }
}
