/*
 * Builds the five rows of the intruder-photo settings list, choosing what each row shows from its
 * position alone. Rows 0 to 4 always get a title and subtitle from the Movie list. Row 0 shows a
 * white button instead of an icon. Rows 1 and 3 show a switch that is read from and written to
 * Saveboolean under the keys "INTRUDERSELFE" and "CLICKSOUND". Row 4 hides its divider line. The
 * icon and colour arrays are indexed by position, so the row order set by the caller must match
 * these position checks.
 */
package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.List;

public class AdpterIntruder extends RecyclerView.Adapter<AdpterIntruder.MyViewHolder> {

    private List<Movie> moviesList;
    Activity activity;
    /**
     * upbg and coloricor are both read at the bound position, so each needs an entry for every
     * row; a list with more than five rows would run past their end.
     */
    int upbg[] = {R.drawable.helpmv, R.drawable.intdur, R.drawable.ipass, R.drawable.sound, R.drawable.helpmv};
    String coloricor[] = {"#ffffff", "#80C4B5", "#6597EA", "#C297CD", "#F29488"};

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title, genre;
        SwitchCompat switchbutton;
        ImageView texticon, lineimageview;
        Button button1;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txtTitle);
            genre = view.findViewById(R.id.discrption);
            button1 = view.findViewById(R.id.button1);
            // The button, switch and icon all start hidden, and onBindViewHolder turns on the ones
            // a given position needs.
            button1.setVisibility(View.INVISIBLE);
            switchbutton = view.findViewById(R.id.settingcheckbox);
            switchbutton.setVisibility(View.INVISIBLE);
            lineimageview = view.findViewById(R.id.lineimageview);
            texticon = view.findViewById(R.id.imageView1);
            texticon.setVisibility(View.INVISIBLE);
            // When MainActivity.height is 900 or less, the switch is shrunk to 45 by 25.
            if (MainActivity.height <= 900) {
                switchbutton.setSwitchMinWidth(45);
                switchbutton.setWidth(45);
                switchbutton.setHeight(25);
            }
        }

    }

    public AdpterIntruder(List<Movie> moviesList, Activity activity) {
        this.moviesList = moviesList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_item_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Movie movie = moviesList.get(position);
        holder.title.setText((movie.getTitle()));
        holder.genre.setText((movie.getGenre()));
        // Only rows 1 and 3 carry a stored on/off flag, so only they get a visible, live switch.
        if (position == 1 || position == 3) {

            holder.switchbutton.setVisibility(View.VISIBLE);
            // The listener is cleared before setChecked runs. A recycled holder still holds the
            // listener from its previous row, and restoring this row's saved state would otherwise
            // fire it and write the value under the wrong key.
            holder.switchbutton.setOnCheckedChangeListener(null);
            setchaked_unchaked(position, holder);
        } else {
            holder.switchbutton.setVisibility(View.INVISIBLE);
        }

        // Row 0 uses the button as its label, padded with seven leading spaces, and hides the
        // icon.
        if (position == 0) {
            holder.button1.setVisibility(View.VISIBLE);
            holder.button1.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.button1.setText("       " + activity.getResources().getString(R.string.induderselfr));
            holder.texticon.setVisibility(View.INVISIBLE);
        } else {
            holder.texticon.setVisibility(View.VISIBLE);
            holder.button1.setVisibility(View.INVISIBLE);
        }
        // The icon and its tint are set for every row, even row 0 where the icon is hidden. For
        // example, position 2 gets ipass tinted #6597EA.
        holder.texticon.setImageResource(upbg[position]);
        holder.texticon.setColorFilter(Color.parseColor(coloricor[position]));
        linevisibility(position, holder.lineimageview);
        // The listener captures the bound position. It stores nothing for rows other than 1 and 3,
        // whose switches stay invisible.
        holder.switchbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (position == 1) {
                    Saveboolean.savebooleandata(activity, "INTRUDERSELFE", isChecked);
                } else if (position == 3) {
                    Saveboolean.savebooleandata(activity, "CLICKSOUND", isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    /**
     * Copies the stored flag for row 1 or row 3 into the switch; any other position is simply
     * unchecked.
     */
    private void setchaked_unchaked(int position, MyViewHolder holder) {
        if (position == 1) {
            if (Saveboolean.getbooleandata(activity, "INTRUDERSELFE")) {
                holder.switchbutton.setChecked(true);
            } else {
                holder.switchbutton.setChecked(false);

            }
        } else if (position == 3) {
            if (Saveboolean.getbooleandata(activity, "CLICKSOUND")) {
                holder.switchbutton.setChecked(true);
            } else {
                holder.switchbutton.setChecked(false);

            }

        } else {
            holder.switchbutton.setChecked(false);
        }
    }

    /**
     * Only the last row, position 4, hides its divider, so the list ends without a trailing line.
     */
    private void linevisibility(int postion, ImageView lineimageview) {

        if (postion == 4) {
            lineimageview.setVisibility(View.INVISIBLE);
        } else {
            lineimageview.setVisibility(View.VISIBLE);

        }

    }
}
