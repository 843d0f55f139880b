package com.callevex.lockscre;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Shows every character of a PIN field as a dot; the field's text itself is unchanged.
 */
public class CustomTextWatcher implements TransformationMethod {

    private static final char DOT = '\u25CF';

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    /**
     * Reads through to the source, so text typed later is masked too.
     */
    private static class MaskedCharSequence implements CharSequence {
        private final CharSequence mSource;

        MaskedCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public int length() {
            return mSource.length();
        }

        @Override
        public char charAt(int index) {
            return DOT;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new MaskedCharSequence(mSource.subSequence(start, end));
        }

        @Override
        public String toString() {
            char[] chars = new char[length()];
            java.util.Arrays.fill(chars, DOT);
            return new String(chars);
        }
    }
}
