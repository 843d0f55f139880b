/*
 * Asks whether to restore the item shown in a ViewPager to its original location or to a fixed
 * custom folder, then unhides it. The pager's current index is captured when the dialog is built
 * and used for the path label and the unhide call. After a successful unhide, the pager moves to
 * the next item, or the host activity finishes if that item was the last. An IOException leaves
 * the pager where it is and shows a short toast.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.telterio.allarrylist.HidendataStore;
import com.telterio.image.Image_Video_Copy;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.IOException;
import java.util.ArrayList;

public class UnhideDilog extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView unhidetext;
    public TextView canceltext;
    public TextView orgnalpathtextview;
    public TextView custampathtextview;
    /**
     * Fixed at construction from the pager, so a page change while the dialog is open does not
     * change which item is unhidden.
     */
    int position = 0;
    /**
     * True means the original-path option and false the custom folder. It is passed straight to
     * Unhide_Image.
     */
    boolean ispathselection = true;
    ArrayList<HidendataStore> image_hide_path;
    ViewPager viewPager;
    RadioButton f_RadioButton, s_RadioButton;
    RelativeLayout firstoption, secondoption;

    public UnhideDilog(Activity activity, ArrayList<HidendataStore> image_hide_path, ViewPager viewPager) {
        super(activity);
        this.activity = activity;
        this.image_hide_path = image_hide_path;
        this.position = viewPager.getCurrentItem();
        this.viewPager = viewPager;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ratedilog_vault);
        // Expects position to be a valid index into the list, so an empty list throws here.
        String image_orignal_path = this.image_hide_path.get(position).getImage_orignal_path();
        this.image_hide_path.get(position).getImage_orignal_path();
        orgnalpathtextview = findViewById(R.id.pathname);
        custampathtextview = findViewById(R.id.custampath);
        canceltext = findViewById(R.id.ctext);
        unhidetext = findViewById(R.id.utext);
        firstoption = findViewById(R.id.firstop);
        secondoption = findViewById(R.id.secondop);
        // f_RadioButton is radioBrrrutton2 and belongs to the first option row, while
        // s_RadioButton is radioBrrrutton1 for the second row. The ids run opposite to the names.
        f_RadioButton = findViewById(R.id.radioBrrrutton2);
        s_RadioButton = findViewById(R.id.radioBrrrutton1);

        secondoption.setOnClickListener(this);
        firstoption.setOnClickListener(this);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        // The empty-string prefix makes a null path show as the text "null" rather than passing
        // null to setText.
        orgnalpathtextview.setText("" + image_orignal_path);
        custampathtextview.setText("/storage/emulated/0/Example Vault/");
        f_RadioButton.setChecked(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.firstop:
                ispathselection = true;
                f_RadioButton.setChecked(true);
                s_RadioButton.setChecked(false);
                break;
            case R.id.secondop:
                ispathselection = false;
                f_RadioButton.setChecked(false);
                s_RadioButton.setChecked(true);
                break;
            case R.id.ctext:
                dismiss();
                break;
            // Unhides before dismissing, and the dialog closes whether or not the unhide
            // succeeded.
            case R.id.utext:
                unhideimage();
                dismiss();
                break;
        }
    }


    private void unhideimage() {
        String hiden_folder_path = image_hide_path.get(position).getHiden_folder_path();
        String orignal_path = image_hide_path.get(position).getImage_orignal_path();
        Image_Video_Copy image_Video_Copy = new Image_Video_Copy();
        try {
            image_Video_Copy.Unhide_Image(hiden_folder_path, orignal_path, activity, ispathselection);
            // Uses the pager's live index, not position. With 5 items on index 4, 4 + 1 = 5 equals
            // the size and the activity finishes. On index 1 the pager moves to 2.
            if (viewPager.getCurrentItem() + 1 == image_hide_path.size()) {
                activity.finish();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unhide failed", Toast.LENGTH_SHORT).show();
        }
    }

}
