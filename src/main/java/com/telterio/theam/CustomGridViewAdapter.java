package com.telterio.theam;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Grid of classic theme pictures: the built-in ones at positions 0 to 3, the user's own after
 * them. A tap applies the picture as theme type "TWO" with its position as the classic number; an
 * own picture is also stored Base64-encoded under "Image" for the lock screens. The applied cell
 * shows a tick.
 */
public class CustomGridViewAdapter extends ArrayAdapter<Item> {
    private static final int COLUMNS = 3;

    Context context;
    int layoutResourceId;
    ArrayList<Item> data;
    GridView gridView;
    int cellwidth;

    public CustomGridViewAdapter(Context context, int layoutResourceId, ArrayList<Item> data, GridView gridView, int width) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
        this.gridView = gridView;
        this.cellwidth = width / COLUMNS;
        gridView.setNumColumns(COLUMNS);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 3) {
                    saveImage(CustomGridViewAdapter.this.data.get(position).getImage());
                }
                Saveboolean.savetheamtype(CustomGridViewAdapter.this.context, "TWO");
                Saveboolean.saveclassic_no_theam(CustomGridViewAdapter.this.context, position);
                notifyDataSetChanged();
                Theamemain.theamemain.chnageactionbar_button();
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.image = row.findViewById(R.id.item_image);
            holder.tick = row.findViewById(R.id.item_tick);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        // Cells keep the 480 x 800 shape of the cropped pictures.
        holder.image.getLayoutParams().height = cellwidth * 5 / 3;
        holder.image.setImageBitmap(data.get(position).getImage());
        if (Saveboolean.get_theamtype(context).equalsIgnoreCase("TWO")
                && Saveboolean.get_classic_no_theam(context) == position) {
            holder.tick.setVisibility(View.VISIBLE);
        } else {
            holder.tick.setVisibility(View.GONE);
        }
        return row;
    }

    /**
     * Stores the picture as PNG in Base64, where Changepincode and BasePatternActivity read it.
     */
    private void saveImage(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        String encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Image", encoded);
        editor.commit();
    }

    static class ViewHolder {
        ImageView image;
        ImageView tick;
    }
}
