/*
 * Hosts a three-tab screen whose pages are Show_RecyleView_Image fragments for the kinds "image",
 * "video" and "otherfiles". onCreate stores itself in a static field and passes itself to
 * KillAllActivity. It then inflates the layout, builds the pager, links the tab strip to it and
 * sets up the custom toolbar. Tab titles come from string resources; the toolbar shows the Recycle
 * Bin string.
 */
package recyleview;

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

import com.jalrera.com.KillAllActivity;
import com.google.android.material.tabs.TabLayout;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.ArrayList;
import java.util.List;

public class RecyleviewActivityMain extends AppCompatActivity {
	/**
	 * Static reference to the instance created most recently, set first in onCreate.
	 */
	public static RecyleviewActivityMain tabbarActivityMain;

	private TabLayout tabLayout;
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		tabbarActivityMain=this;
		KillAllActivity.kill_activity(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.recyleviewmain);

		viewPager = findViewById(R.id.viewpager);
		// The pager needs its adapter before setupWithViewPager, since TabLayout builds its tabs
		// from the adapter's page titles.
		setupViewPager(viewPager);

		tabLayout = findViewById(R.id.tabs);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabTextColors(Color.parseColor("#EAEAEA"), Color.parseColor("#ffffff"));
		tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));

		actiobar();
	}

	private void setupViewPager(ViewPager viewPager) {
		// The order of addFragment calls fixes the tab order: position 0 is image, 1 is video and
		// 2 is otherfiles.
		ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

		adapter.addFragment(new Show_RecyleView_Image("image"), getResources().getString(R.string.image_V));
		adapter.addFragment(new Show_RecyleView_Image("video"), getResources().getString(R.string.video_V));
		adapter.addFragment(new Show_RecyleView_Image("otherfiles"), getResources().getString(R.string.privateFiles));

		viewPager.setAdapter(adapter);
	}

	/**
	 * Keeps fragments and titles in two parallel lists; addFragment appends to both, so index i of
	 * each describes the same page.
	 */
	class ViewPagerAdapter extends FragmentPagerAdapter {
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
		// The toolbar's up arrow reports android.R.id.home and is handled as a back press.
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

		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View customView = layoutInflater.inflate(R.layout.actionbar_layout_for_all, null);

		TextView title = customView.findViewById(R.id.screen_title);
		ImageView imageView_toolbar = customView.findViewById(R.id.imageView2);

		imageView_toolbar.setImageResource(R.drawable.imageicon);

		String name_cond = getResources().getString(R.string.Recycle_Bin);
		// Titles longer than 12 characters are cut to 9 plus "...", so a 15-character title
		// becomes 12 characters; titles of 12 or fewer are kept whole.
		name_cond = name_cond.length() > 12 ? name_cond.substring(0, 9) + "..." : name_cond;
		title.setText(name_cond);

		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(customView);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		actionbar.setDisplayHomeAsUpEnabled(true);
		// The status bar colour is set only above KitKat; setStatusBarColor needs the
		// system-bar-backgrounds flag set and translucent status cleared.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}
	}

}
