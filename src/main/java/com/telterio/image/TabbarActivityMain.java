/*
 * Hosts the vault's image, video and other-files fragments in a ViewPager with a TabLayout whose
 * tab names come from the adapter. The toolbar gets a custom title view and an up arrow that acts
 * as back. The adapter must be on the pager before setupWithViewPager, which builds the tabs from
 * its titles.
 */
package com.telterio.image;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrera.com.KillAllActivity;
import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The vault: three tabs with the image, video and other-files albums.
 */
public class TabbarActivityMain extends AppCompatActivity {
	/**
	 * Set to the newest instance before super.onCreate runs.
	 */
	public static TabbarActivityMain tabbarActivityMain;

	private TabLayout tabLayout;
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		tabbarActivityMain = this;
		KillAllActivity.kill_activity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recyleviewmain);

		viewPager = findViewById(R.id.viewpager);
		setupViewPager(viewPager);

		tabLayout = findViewById(R.id.tabs);
		// Reads the page titles from the adapter set in setupViewPager, so it must come after that
		// call.
		tabLayout.setupWithViewPager(viewPager);
		// The first colour is for unselected tabs and the second for the selected tab.
		tabLayout.setTabTextColors(Color.parseColor("#EAEAEA"), Color.parseColor("#ffffff"));
		tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));

		actiobar();
	}

	private void setupViewPager(ViewPager viewPager) {
		ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
		adapter.addFragment(new Hide_ImageAlbumActivity(), getResources().getString(R.string.image_V));
		adapter.addFragment(new Hide_video_AlbumActivity(), getResources().getString(R.string.video_V));
		adapter.addFragment(new OthersFiles_AlbumActivity(), getResources().getString(R.string.privateFiles));
		viewPager.setAdapter(adapter);
	}

	class ViewPagerAdapter extends FragmentPagerAdapter {
		/**
		 * The two lists are parallel: addFragment appends to both, so a position gives the
		 * fragment and its title at the same index.
		 */
		private final List<Fragment> mFragmentList = new ArrayList<Fragment>();
		private final List<String> mFragmentTitleList = new ArrayList<String>();

		public ViewPagerAdapter(FragmentManager manager) {
			super(manager);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}

		public void addFragment(Fragment fragment, String title) {
			mFragmentList.add(fragment);
			mFragmentTitleList.add(title);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentTitleList.get(position);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow enabled in actiobar arrives here and is treated as back.
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void actiobar() {
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		ActionBar actionbar = getSupportActionBar();

		// Inflated with no parent, since the action bar takes it as its custom view below.
		View customView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
		TextView title = customView.findViewById(R.id.screen_title);
		ImageView imageView_toolbar = customView.findViewById(R.id.imageView2);
		imageView_toolbar.setImageResource(R.drawable.imageicon);

		String name_cond = getResources().getString(R.string.GalleryLock);
		// Names longer than 12 characters are cut to their first 9 plus "...", so the result is 12
		// long; a 15-character name keeps 9 + 3 = 12.
		name_cond = name_cond.length() > 12 ? name_cond.substring(0, 9) + "..." : name_cond;
		title.setText(name_cond);

		// Setting only DISPLAY_SHOW_CUSTOM clears the other display flags, so home and up are
		// turned back on afterwards.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionbar.setCustomView(customView);
		actionbar.setDisplayShowHomeEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		// Runs from API 21, where setStatusBarColor exists. The translucent flag is cleared and
		// the bar-background flag is set so the colour is drawn.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}
	}
}
