/*
 * Lets the user pick one of sixteen theme colors from a grid of tiles and stores the choice.
 * onCreateView inflates the layout and hands off to set_color_image. That method tints each tile
 * from Utility.colorname, tints the preview circle and shows the tick for the stored color, then
 * wires the click handlers. Each tile click goes through tick_hide_unhide, which moves the tick
 * and counts calls toward MainActivity.full_add. The handler then stores the color index, type
 * "ONE" and 1000 in the classic slot through Saveboolean before calling CalassicTheams and
 * Theamemain. The stored color number is also the tile index: 0 to 15 selects a tile, and 1000 is
 * read here as no color chosen.
 */
package com.telterio.theam;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

/**
 * Sixteen tile positions map one-to-one to indices 0 to 15 of Utility.colorname and to tick views
 * t1 to t16, so tile n always uses index n-1 and tick n.
 */
public class ColorTheams extends Fragment{

	public static int angle;
	/**
	 * Set to the newest instance each time onCreateView runs, so other classes can reach this
	 * fragment statically; it stays null until the first view is created.
	 */
	public static ColorTheams colorTheams;
	Bitmap m_bitmap1;
	/**
	 * Index into Utility.colorname that the apply button saves. It is loaded from storage in
	 * set_color_image and overwritten by each tile click, so it can still hold 1000 if nothing was
	 * ever chosen.
	 */
	int theam_possition=0;
	ImageView cimage;
	/**
	 * Inflated layout kept for the fragment's lifetime; set_color_image and tick_hide_unhide find
	 * every view through it.
	 */
	View rootView;
	
	protected static final int SELECT_FILE = 222;	
	
	ImageView t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,t11,t12,t13,t14,t15,t16;
	
	/**
	 * Counts tick_hide_unhide calls on this instance; it stays between 0 and 2 because the third
	 * call resets it after calling MainActivity.full_add.
	 */
	int addcount=0;
	LayoutInflater inflater;
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		
		// Publishes this instance through the static field; a newer instance replaces any older
		// one.
		colorTheams=this;
		rootView=inflater.inflate(R.layout.theam_color, container, false);
		
		// Must run after rootView is assigned, since every view lookup in set_color_image goes
		// through rootView.
		set_color_image();
	
		return rootView;
	}
	
	
	@Override
	public void onResume() {
				super.onResume();
	}
	
	/// set all color image
	private void set_color_image() {
		
		final ImageView colorView1=rootView.findViewById(R.id.c1);
		final ImageView colorView2=rootView.findViewById(R.id.c2);
		final ImageView colorView3=rootView.findViewById(R.id.c3);
		final ImageView colorView4=rootView.findViewById(R.id.c4);
		final ImageView colorView5=rootView.findViewById(R.id.c5);
		final ImageView colorView6=rootView.findViewById(R.id.c6);
		final ImageView colorView7=rootView.findViewById(R.id.c7);
		final ImageView colorView8=rootView.findViewById(R.id.c8);
		final ImageView colorView9=rootView.findViewById(R.id.c9);
		final ImageView colorView10=rootView.findViewById(R.id.c10);
		final ImageView colorView11=rootView.findViewById(R.id.c11);
		final ImageView colorView12=rootView.findViewById(R.id.c12);
		final ImageView colorView13=rootView.findViewById(R.id.c13);
		final ImageView colorView14=rootView.findViewById(R.id.c14);
		final ImageView colorView15=rootView.findViewById(R.id.c15);
		final ImageView colorView16=rootView.findViewById(R.id.c16);
		
		Button button =rootView.findViewById(R.id.button1);
		
		// Kept in a field so every click handler updates the same preview view.
		cimage=rootView.findViewById(R.id.circelima);
		// Seeds theam_possition from storage, so the apply button re-saves the current choice when
		// no tile has been clicked.
		theam_possition=Saveboolean.get_color_no_theam(getActivity());

		// colorname needs at least 16 entries, each a string Color.parseColor accepts, or these
		// calls throw.
		colorView1.setColorFilter(Color.parseColor(Utility.colorname[0]));
		colorView2.setColorFilter(Color.parseColor(Utility.colorname[1]));
		colorView3.setColorFilter(Color.parseColor(Utility.colorname[2]));
		colorView4.setColorFilter(Color.parseColor(Utility.colorname[3]));
		colorView5.setColorFilter(Color.parseColor(Utility.colorname[4]));
		colorView6.setColorFilter(Color.parseColor(Utility.colorname[5]));
		colorView7.setColorFilter(Color.parseColor(Utility.colorname[6]));
		colorView8.setColorFilter(Color.parseColor(Utility.colorname[7]));
		colorView9.setColorFilter(Color.parseColor(Utility.colorname[8]));
		colorView10.setColorFilter(Color.parseColor(Utility.colorname[9]));
		colorView11.setColorFilter(Color.parseColor(Utility.colorname[10]));
		colorView12.setColorFilter(Color.parseColor(Utility.colorname[11]));
		colorView13.setColorFilter(Color.parseColor(Utility.colorname[12]));
		colorView14.setColorFilter(Color.parseColor(Utility.colorname[13]));
		colorView15.setColorFilter(Color.parseColor(Utility.colorname[14]));
		colorView16.setColorFilter(Color.parseColor(Utility.colorname[15]));
			
		// The preview shows the stored color number, an index into colorname.
		if(Saveboolean.get_color_no_theam(getActivity())!=1000)
		{
			// Any stored value other than 1000 is used directly as an index, so it must lie in 0
			// to 15; a stored 4, for example, tints the preview with colorname[4], the fifth
			// tile's color.
			cimage.setColorFilter(Color.parseColor(Utility.colorname[Saveboolean.get_color_no_theam(getActivity())]));

		}else
		{
			// A stored 1000 means no color has been chosen, so the preview falls back to the first
			// tile's color.
			cimage.setColorFilter(Color.parseColor(Utility.colorname[0]));

		}

		// Ticks are numbered from 1, so the index is shifted by one: a stored 4 shows t5. A stored
		// 1000 passes 1001, which matches no tick, so all ticks stay hidden. This call also counts
		// toward addcount.
		tick_hide_unhide(Saveboolean.get_color_no_theam(getActivity())+1);
		
		// Every tile handler runs the same steps in order: move the tick, update theam_possition
		// and the preview, store the index with type "ONE", write 1000 to the classic slot, then
		// call CalassicTheams.setwall and chnageactionbar_button. Theamemain.theamemain must
		// already be set when a tile is clicked.
		colorView1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				tick_hide_unhide(1);
				// Tile 1 maps to index 0, one less than the tick number passed above.
				theam_possition=0;
				cimage.setColorFilter(Color.parseColor(Utility.colorname[0]));
				// Saved on click, so the choice persists even if the apply button is never
				// pressed.
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				
				// Writes to the classic slot the same 1000 value that this fragment reads from the
				// color slot as no color chosen.
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(2);
				theam_possition=1;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				// This filter replaces the white one set just before it, so the preview ends up
				// with colorname[1].
				cimage.setColorFilter(Color.parseColor(Utility.colorname[1]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(3);
				theam_possition=2;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[2]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(4);
				theam_possition=3;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[3]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(5);
				theam_possition=4;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[4]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(6);
				theam_possition=5;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[5]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(7);
				theam_possition=6;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[6]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(8);
				theam_possition=7;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[7]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(9);
				theam_possition=8;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[8]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(10);
				theam_possition=9;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[9]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView11.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(11);
				theam_possition=10;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[10]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView12.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(12);
				theam_possition=11;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[11]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView13.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(13);
				theam_possition=12;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[12]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView14.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(14);
				theam_possition=13;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[13]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		colorView15.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(15);
				theam_possition=14;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[14]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		// The last tile maps to index 15, the highest index any handler here reads from colorname.
		colorView16.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tick_hide_unhide(16);
				theam_possition=15;
				cimage.setColorFilter(Color.parseColor("#ffffff"));
				cimage.setColorFilter(Color.parseColor(Utility.colorname[15]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.theamemain.chnageactionbar_button();
			}
		});
		
		// Shows a confirmation and stores theam_possition again. Because tile clicks already save,
		// this writes the last clicked index, or the value loaded at setup if no tile was clicked.
		button.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				// A duration of 0 is the value of Toast.LENGTH_SHORT.
				Toast.makeText(getActivity(), 
						getResources().getString(R.string.applied_theme),0).show();
				
				// theam_possition starts at the saved colour and is changed by tile clicks, so
				// pressing the button before any click keeps the saved colour.
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				
			}
		});
	}

	
	/**
	 * Hides all sixteen tick views and shows only tick number selected, where 1 to 16 map to t1 to
	 * t16; any other value, such as 1001, leaves every tick hidden. Every call also advances
	 * addcount, so callers trigger MainActivity.full_add on each third call.
	 */
	public void tick_hide_unhide(int selected)
	{		
		addcount++;
		// Example: opening the fragment makes addcount 1 and the first tile click makes it 2. The
		// second click reaches 3, calls full_add and resets the count to 0.
		if(addcount==3)
		{
			addcount=0;
			MainActivity.full_add(getActivity());
		}
		// The tick views are looked up again on every call rather than reused, so the method only
		// needs rootView to be inflated.
		t1=rootView.findViewById(R.id.t1);
		t2=rootView.findViewById(R.id.t2);
		t3=rootView.findViewById(R.id.t3);
		t4=rootView.findViewById(R.id.t4);
		t5=rootView.findViewById(R.id.t5);
		t6=rootView.findViewById(R.id.t6);
		t7=rootView.findViewById(R.id.t7);
		t8=rootView.findViewById(R.id.t8);
		t9=rootView.findViewById(R.id.t9);
		t10=rootView.findViewById(R.id.t10);
		t11=rootView.findViewById(R.id.t11);
		t12=rootView.findViewById(R.id.t12);
		t13=rootView.findViewById(R.id.t13);
		t14=rootView.findViewById(R.id.t14);
		t15=rootView.findViewById(R.id.t15);
		t16=rootView.findViewById(R.id.t16);
		
		
		 // Clearing every tick first keeps at most one visible, whatever was shown before.
		 t1.setVisibility(View.GONE);
		 t2.setVisibility(View.GONE);
		 t3.setVisibility(View.GONE);
		 t4.setVisibility(View.GONE);
		 t5.setVisibility(View.GONE);
		 t6.setVisibility(View.GONE);
		 t7.setVisibility(View.GONE);
		 t8.setVisibility(View.GONE);
		 t9.setVisibility(View.GONE);
		 t10.setVisibility(View.GONE);
		 t11.setVisibility(View.GONE);
		 t12.setVisibility(View.GONE);
		 t13.setVisibility(View.GONE);
		 t14.setVisibility(View.GONE);
		 t15.setVisibility(View.GONE);
		 t16.setVisibility(View.GONE);
		 
			 // Only exact matches show a tick; values outside 1 to 16 fall through with nothing
			 // shown.
			 if (selected==1) {t1.setVisibility(View.VISIBLE);
				
			} else if (selected==2) {t2.setVisibility(View.VISIBLE);
				
			} else if (selected==3) {t3.setVisibility(View.VISIBLE);
				
			} else if (selected==4) {t4.setVisibility(View.VISIBLE);
				
			} else if (selected==5) {t5.setVisibility(View.VISIBLE);

			}else if (selected==6) {t6.setVisibility(View.VISIBLE);

			}else if (selected==7) {t7.setVisibility(View.VISIBLE);

			}else if (selected==8) {t8.setVisibility(View.VISIBLE);

			}else if (selected==9) {t9.setVisibility(View.VISIBLE);

			}else if (selected==10) {t10.setVisibility(View.VISIBLE);

			}else if (selected==11) {t11.setVisibility(View.VISIBLE);

			}else if (selected==12) {t12.setVisibility(View.VISIBLE);

			}else if (selected==13) {t13.setVisibility(View.VISIBLE);

			}else if (selected==14) {t14.setVisibility(View.VISIBLE);

			}else if (selected==15) {t15.setVisibility(View.VISIBLE);

			}else if (selected==16) {t16.setVisibility(View.VISIBLE);

			}
	
	}
	
}
