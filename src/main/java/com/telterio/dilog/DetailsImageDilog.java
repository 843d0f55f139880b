/*
 * Shows details for the image currently shown in a ViewPager: name, EXIF date taken, last-modified
 * date, size, pixel dimensions and original path. One constructor takes the hidden-image list; the
 * other takes a gallery list plus a flag. onCreate picks the list by that flag and reads the entry
 * at the pager's current index. It gathers the values into string fields, then writes them into
 * labelled text views. Both buttons only close the dialog, and the static getFileSize turns a byte
 * count into a short readable size.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telterio.allarrylist.HidendataStore;
import com.telterio.model.MediaObject;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DetailsImageDilog extends Dialog implements
        OnClickListener {
    public Activity activity;
    public Dialog d;
    public TextView canceltext;
    public TextView unhidetext;
    public TextView imagenameText;
    public TextView datetakenText;
    public TextView lastmodiText;
    public TextView sizeText;
    public TextView dimensionText;
    public TextView orignalpathText;
    ViewPager viewPager;
    ArrayList<HidendataStore> image_hide_path;
    ArrayList<MediaObject> cursorData;
    /**
     * Selects the list onCreate reads: true uses cursorData, false uses image_hide_path.
     */
    boolean IS_Galleryimage = false;
    String imagename = "";
    String takentime = "";
    String lastmodife = "";
    String imagesize = "";
    String resolution = "";
    String orignalpath = "";

    /**
     * Hidden-image form; the flag stays false, so onCreate reads image_hide_path.
     */
    public DetailsImageDilog(Activity a, ViewPager v, ArrayList<HidendataStore> images_hide_path) {
        super(a);
        activity = a;
        viewPager = v;
        image_hide_path = images_hide_path;

    }

    /**
     * Gallery form; onCreate reads cursorData only when is_Galleryimage is true.
     */
    public DetailsImageDilog(Activity a, ViewPager v, ArrayList<MediaObject> images_hide_path, boolean is_Galleryimage) {
        super(a);
        activity = a;
        viewPager = v;
        cursorData = images_hide_path;
        IS_Galleryimage = is_Galleryimage;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailsimagedilog);


        if (IS_Galleryimage) {
            // The pager position must be a valid index into the list. That one entry supplies the
            // file, the name and the original path.
            String imagepath = cursorData.get(viewPager.getCurrentItem()).getPath();
            File file = new File(imagepath);
            imagename = new File(cursorData.get(viewPager.getCurrentItem()).getPath()).getName();
            // File.lastModified and File.length return 0 for a missing file, shown as size "0" and
            // the epoch day.
            lastmodife = lastmodifardate(file.lastModified());
            imagesize = getFileSize(file.length());
            orignalpath = cursorData.get(viewPager.getCurrentItem()).getPath();
            // If the EXIF reader cannot open the file, date taken and dimensions stay empty
            // strings.
            ExifInterface exif = null;
            try {

                exif = new ExifInterface(imagepath);
            } catch (IOException e1) {
                e1.printStackTrace();
            }


            if (exif != null) {
                // EXIF stores dates as year:month:day hour:minute:second; a missing tag is
                // replaced with 00:00:00.
                takentime = exif.getAttribute(ExifInterface.TAG_DATETIME);

                if (takentime == null) {
                    takentime = "00:00:00";
                }

                // Dimensions come from a bounds-only decode rather than EXIF tags, and that decode
                // runs only when EXIF opened.
                resolution = getDropboxIMGSize(Uri.fromFile(new File(imagepath)));
            }
        } else {

            // Hidden images are read from the hidden copy but named after the original path
            String imagepath = image_hide_path.get(viewPager.getCurrentItem()).getHiden_folder_path();
            File file = new File(imagepath);
            imagename = new File(image_hide_path.get(viewPager.getCurrentItem()).getImage_orignal_path()).getName();
            lastmodife = lastmodifardate(file.lastModified());
            imagesize = getFileSize(file.length());
            orignalpath = image_hide_path.get(viewPager.getCurrentItem()).getImage_orignal_path();
            ExifInterface exif = null;
            try {

                // The EXIF and bounds reads use the hidden copy as well.
                exif = new ExifInterface(imagepath);
            } catch (IOException e1) {
                e1.printStackTrace();
            }


            if (exif != null) {
                takentime = exif.getAttribute(ExifInterface.TAG_DATETIME);

                if (takentime == null) {
                    takentime = "00:00:00";
                }

                resolution = getDropboxIMGSize(Uri.fromFile(new File(imagepath)));
            }
        }

        canceltext = findViewById(R.id.ctext);
        unhidetext = findViewById(R.id.utext);
        imagenameText = findViewById(R.id.name);
        datetakenText = findViewById(R.id.namedatetaken);
        lastmodiText = findViewById(R.id.lastmodifi);
        sizeText = findViewById(R.id.size);
        dimensionText = findViewById(R.id.dimension);
        orignalpathText = findViewById(R.id.orignalpath);
        String name = activity.getResources().getString(R.string.Name_V);
        String datetaken = activity.getResources().getString(R.string.Date_taken_V);
        String lastModi = activity.getResources().getString(R.string.Last_Modified_V);
        String size = activity.getResources().getString(R.string.Size_V);
        String dimen = activity.getResources().getString(R.string.Dimension_V);
        String orignal = activity.getResources().getString(R.string.Orignal_Path_V);
        // Each line is the localized label, then " : ", then the gathered value.
        imagenameText.setText(name + " : " + imagename);
        datetakenText.setText(datetaken + " : " + takentime);
        lastmodiText.setText(lastModi + " : " + lastmodife);
        sizeText.setText(size + " : " + imagesize);
        dimensionText.setText(dimen + " : " + resolution);
        orignalpathText.setText(orignal + " : " + orignalpath);

        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons only dismiss; no unhide action runs here.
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

    /**
     * The unit index is floor(log base 1024 of size). For 1536 bytes the log is about 1.06, giving
     * unit 1 and 1536 / 1024 = 1.5, so "1.5 KB". For 1023 it is unit 0, giving "1,023 B". Zero or
     * a negative size returns "0" with no unit. The pattern keeps at most one decimal and uses the
     * default locale's separators.
     */
    public static String getFileSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    private String lastmodifardate(long finalimage) {
        // Day/month/four-digit-year in the default time zone. The same text is also printed to
        // standard output.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(finalimage);
        System.out.println(formatter.format(calendar.getTime()));
        return formatter.format(calendar.getTime());
    }

    // Reads only the image bounds, returned as height x width
    private String getDropboxIMGSize(Uri uri) {
        // inJustDecodeBounds makes the decoder read only the size, allocating no pixels. On a
        // decode failure both outputs are -1, giving "-1x-1". An image 4000 wide and 3000 tall
        // yields "3000x4000". The result is also stored in the resolution field.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(uri.getPath()).getAbsolutePath(),
                options);
        resolution = options.outHeight + "x" + options.outWidth;
        return resolution;
    }


}
