/*
 * Shows theme backgrounds in a grid, with four built-in drawables first and then user images
 * stored as byte arrays in DataBaseImage. Grid position p above 3 maps to saved image p - 4 in
 * db.imagename, and a long press on such a cell offers to delete it. Static fields hold the grid,
 * its item list, the adapter and the last created fragment, so setwall can rebuild the adapter
 * from outside.
 */
package com.telterio.theam;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class CalassicTheams extends Fragment {
    static GridView gridView;
    public static int wallpaperNo;
    DataBaseImage db;
    List<byte[]> saveimage;
    /**
     * onCreateView decodes exactly four built-in themes from this array, and both the loop bound
     * and the p - 4 offset match its length.
     */
    public static int[] theamdraeable = {R.drawable.t1d1, R.drawable.t2d2, R.drawable.t3d3, R.drawable.t4d4};
    static ArrayList<Item> gridArray;
    public static CustomGridViewAdapter customGridAdapter;
    View rootView;
    public static CalassicTheams oneFragment;
    boolean isclick=true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView= inflater.inflate(R.layout.gridactivity_main,container, false);
        oneFragment = this;
        gridArray = new ArrayList<Item>();
        db = new DataBaseImage(getActivity());
        saveimage = db.getAllContacts();

        for (int i = 0; i < 4; i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    theamdraeable[i]);
            gridArray.add(new Item(bitmap, ""));
        }
        // Saved images are appended after the built-ins in the order getAllContacts returns them,
        // and this order has to match db.imagename for the delete mapping to hold.
        for (int i = 0; i < saveimage.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(saveimage.get(i)));
            gridArray.add(new Item(bitmap, ""));
        }

        gridView = (GridView)rootView. findViewById(R.id.gridView1);
        customGridAdapter = new CustomGridViewAdapter(getActivity(), R.layout.row_grid, gridArray, gridView, MainActivity.width);
        gridView.setAdapter(customGridAdapter);
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override

            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {

                // Built-in themes at positions 0 to 3 cannot be deleted; returning false reports
                // the long press as not consumed.
                if (position > 3) {
                    String s = db.imagename.get(position - 4);
                    deletepoup(s, position);
                }


                return false;
            }
        });
        return rootView;

    }



    @Override
    public void onResume() {
        super.onResume();
    }

    private void deletepoup(final String name, final int po) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.delete_title))
                .setMessage(getResources().getString(R.string.Are_Y_Sure_delete))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The database row, the name and the grid item are removed together so
                        // that grid position p and imagename index p - 4 stay aligned.
                        db.deleteContact(name);
                        db.imagename.remove(po - 4);
                        gridArray.remove(po);

                        // For theme type TWO the stored classic theme index follows the deletion:
                        // deleting the selected theme resets it to 0, the first built-in, and
                        // deleting an earlier one shifts it down, so selected 6 with 5 deleted
                        // becomes 5.
                        if (Saveboolean.get_theamtype(getActivity()).equalsIgnoreCase("TWO")) {
                            if (Saveboolean.get_classic_no_theam(getActivity()) == po) {
                                Saveboolean.saveclassic_no_theam(getActivity(), 0);
                            } else {
                                if (Saveboolean.get_classic_no_theam(getActivity()) >= po) {
                                    int classic_no_theam = Saveboolean.get_classic_no_theam(getActivity()) - 1;
                                    Saveboolean.saveclassic_no_theam(getActivity(), classic_no_theam);
                                }
                            }
                        }

                        // A new adapter is set instead of notifying the old one, so the grid
                        // redraws from the shortened gridArray.
                        customGridAdapter = new CustomGridViewAdapter(getActivity(), R.layout.row_grid, gridArray, gridView, MainActivity.width);
                        gridView.setAdapter(customGridAdapter);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.NO), null)
                .show();
    }
    /**
     * Does nothing until onCreateView has created an adapter; after that it rebuilds the adapter
     * with oneFragment's activity and the current static list.
     */
    public static void setwall() {

        if(customGridAdapter!=null){
            customGridAdapter = new CustomGridViewAdapter(oneFragment.getActivity(), R.layout.row_grid, gridArray, gridView, MainActivity.width);
            gridView.setAdapter(customGridAdapter);
        }

    }


    /**
     * Returns the "Image" string from the private "PROJECT_NAME" preferences, or an empty string
     * when none is saved.
     */
    public  String getImage(Activity activity) {
        SharedPreferences shared = activity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        String image = (shared.getString("Image", ""));
        return image;
    }


    /**
     * Base64.decode throws IllegalArgumentException on malformed input, which is caught below, and
     * decodeByteArray returns null for bytes that are not an image, so callers get null in both
     * cases.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            // on below line we are creating a variable
            // for bitmap and initializing it as null.
            Bitmap bitmap = null;

            // on below line we are decoding
            // our string to byte array.
            byte[] bytes = Base64.decode(encodedString, Base64.DEFAULT);

            // on below line we are creating a bitmap and initializing it with our array.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            // on below line we are returning
            // our bitmap from function.
            return bitmap;
        } catch (Exception e) {
            // The message is read and discarded, so a failure shows only as the null return.
            e.getMessage();
            return null;
        }
    }

}
