/*
 * Asks the user to confirm deleting a folder, then passes the folder's position to the album
 * screen for that kind. The constructor keeps the host activity, a kind tag and the position, and
 * onCreate sets the alert text and wires both buttons. The cancel button just closes the dialog.
 * The confirm button calls update_adpter_after_delete_folder on the matching album activity's
 * static instance, then closes the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

public class DeleteFolderDilog extends Dialog implements
        OnClickListener {
    public Activity activity;
    public Dialog d;
    public TextView orgnalpathtextview;
    public TextView canceltext;
    public TextView unhidetext;
    /**
     * VIDEO or IMAGE, matched case-insensitively, select those albums; any other value goes to the
     * other-files album.
     */
    String foldertype;
    int folderpo;


    public DeleteFolderDilog(Activity a, String foldername, int f_po) {
        super(a);
        foldertype = foldername;
        activity = a;
        folderpo = f_po;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderdeletelayout);
        orgnalpathtextview = findViewById(R.id.deletetext1);
        canceltext = findViewById(R.id.ctext);
        unhidetext = findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        orgnalpathtextview.setText(activity.getResources().getString(R.string.delete_folder_alert_V));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ctext:
                dismiss();
                break;


            case R.id.utext:
                // The static album instance for the chosen kind must already be set, because it is
                // called without a null check.
                if (foldertype.equalsIgnoreCase("VIDEO")) {

                    Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_delete_folder(folderpo);
                    dismiss();


                } else if (foldertype.equalsIgnoreCase("IMAGE")) {
                    Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_delete_folder(folderpo);
                    dismiss();
                } else {
                    OthersFiles_AlbumActivity.othersFiles_AlbumActivity.update_adpter_after_delete_folder(folderpo);
                    dismiss();
                }

                break;


            default:
                break;
        }
    }
}
