/*
 * Binds an array of file paths to rows that each show the image and its last-modified time. Glide
 * loads each file into the row's image view, centre-cropped, showing lodingim until the load
 * finishes. The row count is the array's length, and each caption is formatted the same way as
 * GalleryExample.lastmodifardate.
 */
package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PhotoAdpter extends RecyclerView.Adapter<PhotoAdpter.MyViewHolder> {

   String moviesList[];
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

          TextView settime_andd_ate;
          ImageView setImageView;


        public MyViewHolder(View view) {
            super(view);


            settime_andd_ate=view.findViewById(R.id.textView1);
            setImageView=view.findViewById(R.id.piclayout);

        }
    }


    public PhotoAdpter(String moviesList[], Activity activity) {
        this.moviesList = moviesList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.potolistadpter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each row's image and caption come from the file at this path.
        final String path = moviesList[position];
        Glide.with(activity).load(Uri.fromFile(new File(path)).toString()).centerCrop().placeholder(R.drawable.lodingim).into(holder.setImageView);
        // File.lastModified returns 0 for a missing file, so such a row is captioned with the
        // epoch in the local time zone.
        holder.settime_andd_ate.setText("  " + lastmodifardate(new File(path).lastModified()));


    }

    @Override
    public int getItemCount() {
        return moviesList.length;
    }

    /**
     * Uses the 12-hour dd/MM/yyyy   hh:mm pattern with no AM/PM marker, and prints the result to
     * standard output on every call.
     */
    private String lastmodifardate(long lastModified) {

        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy   hh:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastModified);
        System.out.println(formatter.format(calendar.getTime()));
        return formatter.format(calendar.getTime());
    }
}
