/*
 * Adapter listing folders of hidden "other" files, using the grid layout when isapply_l is true
 * and the list layout otherwise. Each entry holds the folder's display name at index 0 and its key
 * at index 1, and the key drives every database lookup in a bind. A bind shortens the name, adds
 * the count held by the Hide_and_Unhide_DB object, and picks a cover path. That path is the one
 * saved in CoverPhoto_DataBase if the file still exists, otherwise the folder's first hidden file.
 * The cover's original path gives the type for the placeholder icon. The options button forwards
 * the row position to the static OthersFiles_AlbumActivity instance.
 */
package com.telterio.otherfiles;

import android.content.Context;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class Otherfilesalbum_Adpter extends SelectableAdapter<Otherfilesalbum_Adpter.ViewHolder> {
    /**
     * Each instance uses the context it was constructed with.
     */
    private Context mContext;

    /**
     * Each array holds the display name at [0] and the folder key at [1].
     */
    private ArrayList<String[]> data;
    private LayoutInflater mLayoutInflater;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    CoverPhoto_DataBase coverPhoto_DataBase;
    FolderNmaeDatabase folderNmaeDatabase;
    boolean isapply_l = false;

    /**
     * When true, every bind plays the scale-in animation, including rebinding while scrolling.
     */
    boolean startanimatoon = false;
    RecyclerView mrecyclerView;
    private ViewHolder.ClickListener clickListener;

    public Otherfilesalbum_Adpter(Context context, ArrayList<String[]> data, boolean isapply_l, RecyclerView mrecyclerView, boolean animation, final ViewHolder.ClickListener clickListener) {
        this.mContext = context;
        this.isapply_l = isapply_l;
        this.data = data;
        this.mrecyclerView = mrecyclerView;
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mContext);
        coverPhoto_DataBase = new CoverPhoto_DataBase(mContext);

        this.clickListener = clickListener;
        startanimatoon = animation;

        folderNmaeDatabase=new FolderNmaeDatabase(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);

        View v;
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        } else
            v = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        // Every row gets its own touch listener, backed by the shared gestureDetector.
        v.setOnTouchListener(new RecyclerView_click());
        return new ViewHolder(v, clickListener);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String[] folder_info=data.get(position);
        // Its first element is the fallback cover path, so this array must have at least one
        // entry.
        String[] folder_data=hide_and_Unhide_DB.getcoverpic_otherfiles(OtherFilesUtility.Hiden_path_Type,folder_info[1]);
        String albumname1 = folder_info[0];

        String albumname="";
        // Names longer than 12 characters keep 11 characters plus "...": "Holiday Documents" (17
        // characters) becomes "Holiday Doc...". A name of exactly 12 characters is left unchanged.
        if(albumname1.length()>12){
            albumname=albumname1.substring(0, (11))+"...";
        }else
            albumname=albumname1;
        // The count is read from the DB helper's image_number_in_folder field right after the
        // cover query for this folder.
        holder.albumName.setText(albumname+"\n"+hide_and_Unhide_DB.image_number_in_folder);


        // The string "null", compared ignoring case, marks that no cover was saved.
        String file_path = "null";
        ArrayList<String[]> getpath_from_DB = coverPhoto_DataBase.get_coverpic(OtherFilesUtility.Hiden_path_Type, folder_info[1]);

        // Only the first saved row is used, and its [1] column is the cover path.
        if (getpath_from_DB.size() > 0) {
            String[] data = getpath_from_DB.get(0);
            file_path = data[1];
        }
        // Falls back to the folder's first hidden file when no cover was saved or the saved file
        // is gone from disk.
        if (!file_path.equalsIgnoreCase("null")) {
            if (!new File(file_path).exists()) {
                file_path = folder_data[0];
            }
        } else
            file_path = folder_data[0];



        // The type comes from the original path of the chosen hidden file, and it picks the
        // placeholder icon below.
        int file_type=OtherFilesUtility.getFileType(hide_and_Unhide_DB.get_hideFile_Orignal_path(file_path, folder_info[1]));





        final GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(holder.setimage);
        // An empty path gets the generic docmntloding placeholder. Otherwise GIFs, detected by
        // their original path, skip centerCrop.
        if (!file_path.equalsIgnoreCase("")) {
            if (Utility.IsGiffile(new File(hide_and_Unhide_DB.ge_image_orignal(OtherFilesUtility.Hiden_path_Type, file_path))))
                Glide.with(mContext).load(Uri.fromFile(new File(file_path)).toString()).placeholder(Utility.files_typ_im[file_type]).into(target);
            else
                Glide.with(mContext).load(Uri.fromFile(new File(file_path)).toString()).placeholder(Utility.files_typ_im[file_type]).centerCrop().into(target);
        } else
            Glide.with(mContext).load(Uri.fromFile(new File(file_path)).toString()).placeholder(R.drawable.docmntloding).centerCrop().into(target);

        if (startanimatoon) {
            ScaleInAnimation scaleInAnimation = new ScaleInAnimation(holder.itemView);
            scaleInAnimation.animate();
        }


        holder.optionmenubutton.setVisibility(View.VISIBLE);

        // The click passes the position captured when this row was bound.
        holder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The static reference is checked first, so a click does nothing when no
                // OthersFiles_AlbumActivity instance is set.
                if (OthersFiles_AlbumActivity.othersFiles_AlbumActivity != null) {
                    OthersFiles_AlbumActivity.othersFiles_AlbumActivity.option_dilog_Call(position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView albumName;
        ImageView setimage;
        ImageView vodeoicon;
        ImageView optionmenubutton;


        private ClickListener listener;


        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;

            albumName = itemView.findViewById(R.id.list_gallery_album_tv_albumname);
            setimage = itemView.findViewById(R.id.albumimage);
            vodeoicon = itemView.findViewById(R.id.transimage);
            // The overlay image is fixed to imagecard for every row, whatever the file type.
            vodeoicon.setImageResource(R.drawable.imagecard);
            optionmenubutton = itemView.findViewById(R.id.optionmenubutton);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            Utility.setimageview_textmargime(albumName);
            Utility.setimageview(vodeoicon, setimage);
            Utility.setOptionButoon_po(optionmenubutton);
        }


        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                return listener.onItemLongClicked(getAdapterPosition());
            }

            return false;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClicked(getAdapterPosition());
            }
        }

        public interface ClickListener {

            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(Otherfilesalbum_Adpter.ViewHolder holder) {
        // Clears any animation on the RecyclerView itself whenever a row detaches; the row's own
        // animation is not touched here.
        mrecyclerView.clearAnimation();

        super.onViewDetachedFromWindow(holder);
    }

    class RecyclerView_click implements RecyclerView.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {


            // The listener returns false from every callback it does not override, so the detector
            // rarely reports a touch as handled and touches usually reach the row's click
            // listeners.
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Built while the adapter is constructed. This GestureDetector constructor creates a Handler,
     * so the adapter must be built on a thread with a Looper, normally the main thread.
     */
    final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e){
        }
    });

    /**
     * Only views the layout manager currently holds are cleared; positions without a view return
     * null and are skipped.
     */
    private void removeRevyleview_Animation() {
        for (int i = 0; i < data.size(); i++) {
            View myView = mrecyclerView.getLayoutManager().findViewByPosition(i);
            if (myView != null) {
                myView.clearAnimation();
            }

        }
    }
}
