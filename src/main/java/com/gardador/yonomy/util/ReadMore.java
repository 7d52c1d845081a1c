package com.gardador.yonomy.util;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Cuts a TextView's text to maxLines and ends it with a tappable label that shows the whole text;
 * the whole text ends with "Read Less", which cuts it again.
 */
public class ReadMore {

    public static void applyReadMore(TextView textView, int maxLines, String label, boolean viewMore) {
        apply(textView, textView.getText().toString(), maxLines, label, viewMore);
    }

    private static void apply(final TextView textView, final String fullText, final int maxLines,
                              final String moreLabel, final boolean viewMore) {
        textView.setText(fullText);
        textView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = textView.getLayout();
                if (layout == null || (viewMore && layout.getLineCount() <= maxLines)) {
                    return;
                }
                String label = viewMore ? moreLabel : "Read Less";
                String shown = fullText + " ";
                if (viewMore) {
                    int end = Math.max(0, layout.getLineEnd(maxLines - 1) - label.length() - 4);
                    shown = fullText.substring(0, end) + "... ";
                }
                SpannableStringBuilder text = new SpannableStringBuilder(shown).append(label);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        apply(textView, fullText, maxLines, moreLabel, !viewMore);
                    }
                }, shown.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(text);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }
}
