package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;

/**
 * Tells the user that a hidden image or video file is missing.
 */
public class FileMissingDilog extends Dialog implements
        OnClickListener {
    public Activity activity;
    public Dialog d;
    public TextView orgnalpathtextview;
    public TextView canceltext;
    String imageName = "";
    boolean IsImage;
    int folderpo;


    public FileMissingDilog(Activity a, String dg, boolean isImage) {
        super(a);
        // dg is a path; only its last segment is shown.
        imageName = dg;
        activity = a;
        IsImage = isImage;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filemissingdilog);
        orgnalpathtextview = findViewById(R.id.missingtext);
        canceltext = findViewById(R.id.utext);

        canceltext.setOnClickListener(this);

        File file = new File(imageName);
        // The character class removes every '-', '+', '.', '^', ':', ',', space, and the letters
        // p, d, f, x, m, l. For example, "clip.pdf" becomes "ci".
        String imagename = file.getName().replaceAll("[-+.^:, pdf,xml]", "");

        // Any value of false is labeled as Video.
        if (IsImage) {

            orgnalpathtextview.setText(activity.getResources().getString(R.string.The_hidden_file_V) +
                    "(Image/" + imagename + ")" + activity.getResources().getString(R.string.is_missing_V));

        } else {
            orgnalpathtextview.setText(activity.getResources().getString(R.string.The_hidden_file_V) +
                    "(Video/" + imagename + ")" + activity.getResources().getString(R.string.is_missing_V));
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.utext:
                dismiss();
                break;


            default:
                break;
        }
    }

}
