/*
 * Binds a list of hidden-image albums to a RecyclerView, inflating a grid or a list row layout
 * depending on the flag given at construction. Each data entry is a String array whose first
 * element is the album name shown and whose second is the key passed to both databases to find a
 * cover image. Taps and long presses on a row go through the ViewHolder to the supplied
 * ClickListener with the adapter position, while the row's option button calls the option dialog
 * on the static Hide_ImageAlbumActivity instance.
 */
package com.telterio.showhideimage;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class Hide_album_Adpter extends SelectableAdapter<Hide_album_Adpter.ViewHolder> {

    /**
     * Set once per adapter: true inflates the grid row layout for every holder, false the list row
     * layout.
     */
    boolean isapply_l = false;
    private Context mContext;
    private ArrayList<String[]> data;
    RecyclerView mrecyclerView;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    CoverPhoto_DataBase coverPhoto_DataBase;
    private LayoutInflater mLayoutInflater;
    private ViewHolder.ClickListener clickListener;
    /**
     * When true, every bind runs a scale-in animation on the row, so rows animate again when they
     * are rebound while scrolling.
     */
    boolean isanimationstart=false;


    public Hide_album_Adpter(Context context, ArrayList<String[]> data, boolean isapply_l, RecyclerView mrecyclerView, ViewHolder.ClickListener clickListener, boolean isanimationstart) {
        this.mContext = context;
        this.isapply_l = isapply_l;
        this.data = data;
        this.mrecyclerView = mrecyclerView;
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mContext);
        coverPhoto_DataBase = new CoverPhoto_DataBase(mContext);
        this.clickListener = clickListener;
        this.isanimationstart=isanimationstart;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        mLayoutInflater = LayoutInflater.from(mContext);
        View v;

        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        }
        // The ViewHolder constructor later sets itself as the click listener on this same view,
        // and a View keeps only one, so taps reach the ViewHolder.
        v.setOnClickListener(new RecyclerView_click());
        return new ViewHolder(v, clickListener);

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        String[] stringarray = data.get(position);

        // Default cover from the hide database; it is replaced below only when a cover chosen in
        // CoverPhoto_DataBase points to a file that exists.
        String imagecoverpic = hide_and_Unhide_DB.getcoverpic("image", stringarray[1]);
        String albumname = stringarray[0];

        // Names longer than 20 characters are cut to 18 plus an ellipsis, so a 25-character name
        // shows as 21 characters.
        int length = albumname.length();
        if (length > 20) {
            albumname = albumname.substring(0, 18) + "...";
        }


        // The count comes from a static field of Hide_and_Unhide_DB, not from this entry of data.
        viewHolder.albumName.setText(albumname + "\n" + Hide_and_Unhide_DB.image_number_in_folder);


        final ArrayList<String[]> arrayList = coverPhoto_DataBase.get_coverpic("image", stringarray[1]);
        String setimageurl_from_db = null;

        // With no stored cover the text "null" is used, which the check below rejects the same way
        // as a stored "null" path.
        if (arrayList.size() > 0) {
            String[] array = arrayList.get(0);
            setimageurl_from_db = array[1];
        } else {
            setimageurl_from_db = "null";
        }
        // Only the first row from get_coverpic is considered, and only if its file is still on
        // disk; otherwise the default cover stays.
        if (!setimageurl_from_db.equalsIgnoreCase("null") && new File(setimageurl_from_db).exists()) {
            imagecoverpic = setimageurl_from_db;
        }


        //define target here
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(viewHolder.setimage);

        //loading the image
        Glide
                .with(mContext)
                .load(Uri.fromFile(new File(imagecoverpic)).toString())
                .placeholder(R.drawable.limage)
                .into(imageViewTarget);

        if (isanimationstart) {
            new ScaleInAnimation(viewHolder.itemView).animate();
        }


        viewHolder.optionmenubutton.setVisibility(View.VISIBLE);

        viewHolder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog call is skipped while the static activity reference is null, and
                // position is the value captured when this row was bound.
                if (Hide_ImageAlbumActivity.hide_ImageAlbumActivity != null) {
                    Hide_ImageAlbumActivity.hide_ImageAlbumActivity.option_dilog_Call(position);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The background image and the Utility helpers are applied once per holder here, not on each
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private TextView albumName;
        ImageView imagebg, setimage;
        ImageView optionmenubutton;
        private ClickListener listener;

        public ViewHolder(View itemView,

                          ClickListener listener) {

            super(itemView);
            this.listener = listener;
            albumName = itemView.findViewById(R.id.list_gallery_album_tv_albumname);
            imagebg = itemView.findViewById(R.id.transimage);
            setimage = itemView.findViewById(R.id.albumimage);
            imagebg.setImageResource(R.drawable.imagecard);
            optionmenubutton = itemView.findViewById(R.id.optionmenubutton);

            Utility.setimageview(imagebg, setimage);
            Utility.setimageview_textmargime(albumName);
            Utility.setOptionButoon_po(optionmenubutton);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION while the adapter is
                // updating, and that value is passed on unchanged.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }

        public static interface ClickListener {
            public void onItemClicked(int position);

            public boolean onItemLongClicked(int position);
        }

    }

    class RecyclerView_click implements View.OnClickListener {

        @Override
        public void onClick(View v) {


        }
    }
}
