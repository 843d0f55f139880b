package me.zhanghai.android.patternlock;

import android.os.Bundle;
import android.view.View;

import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for a new pattern: it is drawn once, then again to confirm. When both match,
 * onSetPattern gets it and the screen closes. The "ISSETPASSWORD" extra is handed to subclasses
 * as ISSetpassword ("YES" on first setup, "NO" when an existing lock is changed).
 */
public abstract class SetPatternActivity extends BasePatternActivity implements PatternView.OnPatternListener {

    private static final int MIN_PATTERN_SIZE = 4;

    protected String ISSetpassword;
    /**
     * The first drawing, kept until the confirming one; null while the first is awaited.
     */
    private List<PatternView.Cell> mFirstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BasePatternActivity lays out its screen for the package in PAKAGENAME; a new pattern is
        // set for this app itself.
        getIntent().putExtra("PAKAGENAME", getPackageName());
        super.onCreate(savedInstanceState);
        ISSetpassword = getIntent().getStringExtra("ISSETPASSWORD");
        // A fingerprint must not stand in for drawing a new pattern: stop the listening that
        // BasePatternActivity may have started, and keep onResume from starting it again.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
        fingerprint.setVisibility(View.GONE);
        mMessageText.setText(R.string.pl_draw_pattern);
        mPatternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternStart() {
        removeClearPatternRunnable();
        mMessageText.setText(mFirstPattern == null ? R.string.pl_draw_pattern : R.string.pl_draw_pattern_again);
    }

    @Override
    public void onPatternCleared() {
        removeClearPatternRunnable();
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        if (mFirstPattern == null) {
            if (pattern.size() < MIN_PATTERN_SIZE) {
                mMessageText.setText(R.string.pl_pattern_too_short);
                mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            } else {
                mFirstPattern = new ArrayList<PatternView.Cell>(pattern);
                mMessageText.setText(R.string.pl_draw_pattern_again);
            }
            postClearPatternRunnable();
        } else if (mFirstPattern.equals(pattern)) {
            onSetPattern(pattern);
            setResult(RESULT_OK);
            finish();
        } else {
            // A mismatch starts over from the first drawing.
            mFirstPattern = null;
            mMessageText.setText(R.string.pl_patterns_dont_match);
            mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            postClearPatternRunnable();
        }
    }

    /**
     * Receives the confirmed pattern; the screen finishes right after.
     */
    protected abstract void onSetPattern(List<PatternView.Cell> pattern);
}
