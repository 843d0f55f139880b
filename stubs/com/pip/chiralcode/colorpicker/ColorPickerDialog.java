// Stand-in for com.pip.chiralcode.colorpicker.ColorPickerDialog: a dialog to pick a colour with
// red, green and blue sliders and a preview, starting at the given colour. OK hands the picked
// (opaque) colour to the listener; Cancel closes it without a choice.
package com.pip.chiralcode.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog extends AlertDialog {

    private final View preview;
    private final SeekBar red;
    private final SeekBar green;
    private final SeekBar blue;

    public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener onColorSelectedListener) {
        super(context);

        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        preview = new View(context);
        content.addView(preview, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, padding * 3));

        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                preview.setBackgroundColor(getColor());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // This stub builds three red, green and blue sliders, each 0 to 255 and starting at that
        // channel of initialColor, unlike the library's dialog, which picks the colour on a colour
        // wheel.
        red = addChannel(content, Color.RED, Color.red(initialColor), update);
        green = addChannel(content, Color.GREEN, Color.green(initialColor), update);
        blue = addChannel(content, Color.BLUE, Color.blue(initialColor), update);
        preview.setBackgroundColor(getColor());

        setView(content);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onColorSelectedListener.onColorSelected(getColor());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    private static SeekBar addChannel(LinearLayout content, int tint, int value,
                                      SeekBar.OnSeekBarChangeListener listener) {
        SeekBar channel = new SeekBar(content.getContext());
        channel.setMax(255);
        channel.setProgress(value);
        channel.setProgressTintList(ColorStateList.valueOf(tint));
        channel.setOnSeekBarChangeListener(listener);
        content.addView(channel, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return channel;
    }

    private int getColor() {
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
