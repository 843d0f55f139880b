/*
 * Shows the captured intruder photos full-screen in a swipeable pager and deletes them on request.
 * onCreate reads the start index from the "POSSITION" extra. setadpter then reloads the rows from
 * HackAppPakageDB and the file paths from SaveImageTask.pathdata (sorted newest first), and pairs
 * the two lists by index to caption each photo with its stored name and file time. Delete asks for
 * confirmation, removes the database row and the file at the current index, then either closes the
 * screen or rebuilds the pager. Every caption and delete depends on the database list and the file
 * list lining up index for index.
 */
package com.mivino.IntruderSelfe;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jalrera.com.KillAllActivity;
import com.renbeza.galleryview.HackyViewPager;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;

public class GalleryExample extends AppCompatActivity {
    ViewPagerAdapter adapter;
    HackyViewPager viewPager;
    public static GalleryExample galleryExample;
    public static TextView dateandtimeTextView;
    ImageView deleteImageView;
    ArrayList<String[]> Hackpakage;
    /**
     * Starts as an empty array, so Imagepath is never null even when the folder cannot be listed.
     */
    String Imagepath[] = new String[0];
    int po = 0;
    HackAppPakageDB hackAppPakageDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfeimagedetails);
        galleryExample = this;
        KillAllActivity.kill_activity(galleryExample);

        dateandtimeTextView = findViewById(R.id.Snaptext);
        deleteImageView = findViewById(R.id.deleteimageview);
        viewPager = findViewById(R.id.pager);

        Bundle data = getIntent().getExtras();
        // Assumes the launching intent carries extras; the integer is the pager index to open on.
        po = data.getInt("POSSITION");
        setadpter(po);
        deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletes the photo currently on screen, which may differ from the start index
                // after swiping.
                dialogDelete(Imagepath[viewPager.getCurrentItem()]);
            }
        });

    }

    public static String lastmodifardate(long lastModified) {

        // hh is the 12-hour clock with no AM/PM marker, so 14:05 and 02:05 both print as 02:05.
        // Three spaces separate the date from the time.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy   hh:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastModified);
        System.out.println(formatter.format(calendar.getTime()));
        return formatter.format(calendar.getTime());
    }

    @Override
    protected void onResume() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }
    private void delete_image(String path) {
        // Removes the database row at the current pager index, matched by its second field (the
        // picture name), before deleting the file at the same index.
        new HackAppPakageDB(getApplicationContext()).remove(Hackpakage.get(viewPager.getCurrentItem())[1]);
        File deleteFile = new File(path);
        deleteFile.delete();
        // If the deleted photo was the last one, the screen closes; for example, with three photos
        // while viewing index 2. Otherwise the pager is rebuilt at the same index, which now holds
        // the next photo.
        if ((viewPager.getCurrentItem() + 1) == Imagepath.length) {
            finish();
        } else {
            setadpter(viewPager.getCurrentItem());
        }
    }
    public void dialogDelete(final String path) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getResources().getString(R.string.Are_you_sure_to_delete_all));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        delete_image(path);
                    }
                });

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.NO), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void setadpter(int possition) {

        // Both lists are rebuilt from scratch on every call, so that after a delete their indexes
        // line up again.
        Hackpakage = new ArrayList<String[]>();
        hackAppPakageDB = new HackAppPakageDB(getApplicationContext());
        Hackpakage = hackAppPakageDB.getAllLockedapp();
        getallimagepath();
        adapter = new ViewPagerAdapter(galleryExample, Imagepath, viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(possition);
        // The caption combines element 0 of the database row with the last-modified time of the
        // file at the same index.
        dateandtimeTextView.setText(getResources().getString(R.string.This_Person_snooped_on_your) + " " + Hackpakage.get(possition)[0] + "\n " + lastmodifardate(new File(Imagepath[possition]).lastModified()));
    }

    private void getallimagepath() {
        // listFiles returns null when the path is not a readable directory; Imagepath then keeps
        // its previous contents.
        File files[] = new File(SaveImageTask.pathdata).listFiles();
        if (files == null) {
            return;
        }
        // Newest files come first, which matches the reversed row order returned by
        // getAllLockedapp.
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
            } //  descending order
        });

        if (files != null) {
            Imagepath = new String[files.length];

            for (int i = 0; i < files.length; i++) {
                Imagepath[i] = files[i].getAbsolutePath();
                System.out.println();
            }

        }
    }
}
