/*
 * Shows a notice from the filepath_not_found_dialog layout with two buttons that both simply close
 * it. The code sets no message text, so the layout supplies it.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronia.gallerylock.ninexsoftech.R;

public class FilePathNotFoundDialog extends Dialog implements
        OnClickListener {
    public Activity activity;
    public Dialog d;
    public TextView orgnalpathtextview;
    public TextView canceltext;
    public TextView unhidetext;
    ImageView alertimageView;

    int folderpo;
    String foldertype;


    public FilePathNotFoundDialog(Activity a) {
        super(a);
        activity = a;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filepath_not_found_dialog);
        orgnalpathtextview = findViewById(R.id.deletetext1);
        canceltext = findViewById(R.id.ctext);
        unhidetext = findViewById(R.id.utext);

        // Either button only dismisses the dialog and leaves the host activity as it is.
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ctext:
                dismiss();
                break;

            case R.id.utext:
                dismiss();
                break;


            default:
                break;
        }
    }
}
