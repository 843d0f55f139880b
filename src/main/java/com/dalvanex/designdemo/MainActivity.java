/*
 * Runs the app's main screen: a toolbar, a navigation drawer whose items open other screens, and a
 * one-page pager that shows MenuScreen, along with the remove-ads purchase and a chain of
 * full-screen ads. onCreate wires the views, copies ad settings from JsonParsing into AdUtility,
 * starts billing setup and initializes three ad SDKs. It also sets the static mainActivity
 * reference, which the static ad methods later use to check the purchase and show ads, so those
 * methods rely on onCreate having run first. The purchase flag stored through Saveboolean gates
 * the ads that full_add and CallOnErrorFullAds start, and it controls whether the remove-ads
 * entries are visible; onResume refreshes those entries. full_add tries one network, and on the
 * first load error CallOnErrorFullAds tries a fallback network once.
 */
package com.dalvanex.designdemo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrera.com.AdUtility;
import com.jalrera.com.JsonParsing;
import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.cleanwiz.applock.ui.widget.actionview.ActionView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.telterio.allarrylist.BackupFileBelowAndroid11;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.LodingAdsDilog;
import com.telterio.dilog.Restartapp;
import com.telterio.dilog.Upgrade_Prinum_Dialog;
import com.telterio.lockedapps.LockedApplication;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.telterio.settings.GmailId_Info;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Saveboolean;
import com.telterio.settings.Settings;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.UnlockAppData;
import com.telterio.unlockedapp.UnlockedApplication;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.callevex.lockscre.HomeWatcher;
import com.callevex.lockscre.OnHomePressedListener;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.core.properties.SdkProperties;

import example.android.trivialdrivesample.util.IabHelper;
import example.android.trivialdrivesample.util.IabResult;
import example.android.trivialdrivesample.util.Inventory;
import example.android.trivialdrivesample.util.Purchase;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.recruit_lifestyle.android.widget.R;

public class MainActivity extends AppCompatActivity implements
		IUnityAdsInitializationListener {

    /**
     * This activity is passed as the listener in intilizeUnityAd. Both the success and failure
     * callbacks are empty, so ShowUnityFullAds tries to load whether or not initialization
     * succeeded.
     */
    @Override
    public void onInitializationComplete() {
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

    }

    /**
     * Pager adapter with exactly one page. getCount returns 1, so only position 0 is requested,
     * and getItem builds a new MenuScreen for any position.
     */
    static class DesignDemoPagerAdapter extends
			FragmentStatePagerAdapter {

		public DesignDemoPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int poseparate) {
			Fragment frame = null;
			switch (poseparate) {
			case 0:
				frame = new MenuScreen();
				break;
			default:
				frame = new MenuScreen();
			}
			return frame;
		}

		@Override
		public int getCount() {
			return 1;
		}

		@Override
		public CharSequence getPageTitle(int poseparate) {
			// Page titles are "Tab " followed by the position, so the only page is titled "Tab 0".
			return "Tab " + poseparate;
		}
	}

	LinearLayout layout;
	private DrawerLayout mDrawerLayout;
	public ActionView actionView;
	NavigationView navigationView;
	/**
	 * Pixel size of the default display, read once in onCreate. These are public statics, so they
	 * stay 0 until this activity has been created.
	 */
	public static int width;
	public static int height;
	ImageView backserch;
	EditText sertext;
	ImageView cleartext;

	ArrayList<Applications> aaList;
	SerchListView serchListView;
	/**
	 * Assigned at the start of onCreate and read by the static ad methods below. It points at the
	 * most recently created instance.
	 */
	public static MainActivity mainActivity;
	/**
	 * Both lists are recreated empty in onCreate and again on every back press, so anything stored
	 * in them is dropped at those points.
	 */
	public static ArrayList<UnlockAppData> unlockedapp_befordelet;
	public static ArrayList<Applications> arrlist_permanebt;
	HomeWatcher homeWatcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		unlockedapp_befordelet = new ArrayList<UnlockAppData>();
		arrlist_permanebt = new ArrayList<>();
		mainActivity = this;

		// Checks the storage folder. If it is missing and the device is below Android 11 (R), a
		// non-cancelable progress dialog is shown while BackupFileBelowAndroid11 runs. When the
		// task reports back, the user is sent to LoginScreen and this activity finishes. The rest
		// of onCreate keeps running while the task works. On Android 11 and later, or when the
		// folder exists, nothing extra happens.
		String filepath = Utility.pathdata + "/" + Utility.fldername;

		File file = new File(filepath);
		if (!file.exists()) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
				showProgress();
				new BackupFileBelowAndroid11() {
					@Override
					public void onRecived(Long data) {
						// pd was created by showProgress just before execute was called, and it is
						// closed here before leaving for the login screen.
						pd.dismiss();
						Intent intent = new Intent(MainActivity.this,
								LoginScreen.class);
						startActivity(intent);
						finish();
					}

					@Override
					public void Ontick() {
					}
				}.execute();
			}
		}

		Display menuu = getWindowManager().getDefaultDisplay();
		width = menuu.getWidth();
		height = menuu.getHeight();
		// The toolbar must be set up before the drawer and the search views are looked up.
		actiobar();
		mDrawerLayout = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.drawer_layout);

		layout = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.linearLayout_search);
		serchListView = new SerchListView(MainActivity.this);
		backserch = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.image_search_back);
		sertext = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.editText1);
		cleartext = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.clearSearch);
		// The four AdUtility values are copied only after JsonParsing.jsonparser has run with this
		// activity.
		jsonParsing = new JsonParsing();
		JsonParsing.jsonparser(mainActivity);
		AdUtility.Nativeadtype = JsonParsing.getNativeAddType();
		AdUtility.NativeErrorAdType = JsonParsing.getErrorNativeAdType();
		AdUtility.FacebookNativeAdUnderID = JsonParsing.getFacebookNativeAdUnder();
		AdUtility.FacebookFullAd_under_ID = JsonParsing.getFacebookFullAdUnder();
		poupmenuslcick();
		// Billing setup finishes asynchronously. Its inventory result overwrites the stored
		// remove-ads flag.
		inapppurchase();

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					boolean x = MenuScreen.isratedialog;
				} catch (NullPointerException e) {
				}

			}
		}, 1000);

		navigationView = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.navigation_view);
		// The first drawer entry is shown as selected at startup.
		Menu menu = navigationView.getMenu();
		MenuItem item = menu.getItem(0);
		item.setChecked(true);

		/**
		 * Setup click events on the Navigation View Items.
		 */
		navigationView
				.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

					@Override
					public boolean onNavigationItemSelected(MenuItem menuItem) {
						// Closes the drawer, then matches the item's title, ignoring case, against
						// string resources. Items that open a screen wait 200 ms on a one-shot
						// Timer and then start the target activity on the UI thread, using
						// CLEAR_TOP, NO_ANIMATION and a push-down transition. More apps, share,
						// rate and remove-ads act at once. Every title returns true, so the tapped
						// item stays checked.
						menuItem.setChecked(true);
						mDrawerLayout.closeDrawers();
						String title = (String) menuItem.getTitle();
						if (title
								.equalsIgnoreCase(getResources().getString(
										R.string.action_settings))) {
							Timer timer = new Timer();
							TimerTask task = new TimerTask() {

								@Override
								public void run() {
									// TimerTask runs on the Timer's own thread. Cancelling inside
									// the task ends that thread after this single run, and the
									// activity start is posted to the UI thread because it must
									// happen there.
									timer.cancel();
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Intent settingintent = new Intent(
													MainActivity.this,
													Settings.class);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
											startActivity(settingintent);
											overridePendingTransition(
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_in,
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_out);
										}
									});
								}
							};
							// Because of the 200 ms delay, the new screen starts after
							// closeDrawers has already been called above.
							timer.schedule(task, 200);
						} else if (title
								.equalsIgnoreCase(getResources()
										.getString(
												com.zalronia.gallerylock.ninexsoftech.R.string.antilostguide_V))) {

							// Uses the same delayed launch as the settings branch, but opens
							// MustReadActivity.
							Timer timer = new Timer();
							TimerTask task = new TimerTask() {

								@Override
								public void run() {
									timer.cancel();
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Intent settingintent = new Intent(
													MainActivity.this,
													MustReadActivity.class);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
											startActivity(settingintent);
											overridePendingTransition(
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_in,
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_out);
										}
									});
								}
							};
							timer.schedule(task, 200);

						} else if (title
								.equalsIgnoreCase(getResources()
										.getString(
												com.zalronia.gallerylock.ninexsoftech.R.string.Uapp))) {

							// Same delayed launch, opening UnlockedApplication.
							Timer timer = new Timer();
							TimerTask task = new TimerTask() {

								@Override
								public void run() {
									timer.cancel();
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Intent settingintent = new Intent(
													MainActivity.this,
													UnlockedApplication.class);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
											startActivity(settingintent);
											overridePendingTransition(
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_in,
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_out);
										}
									});
								}
							};
							timer.schedule(task, 200);

						} else if (title
								.equalsIgnoreCase(getResources()
										.getString(
												com.zalronia.gallerylock.ninexsoftech.R.string.Lapp))) {
							// Same delayed launch, opening LockedApplication.
							Timer timer = new Timer();
							TimerTask task = new TimerTask() {

								@Override
								public void run() {
									timer.cancel();
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Intent settingintent = new Intent(
													MainActivity.this,
													LockedApplication.class);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
											startActivity(settingintent);
											overridePendingTransition(
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_in,
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_out);
										}
									});
								}
							};
							timer.schedule(task, 200);

						} else if (title
								.equalsIgnoreCase(getResources()
										.getString(
												com.zalronia.gallerylock.ninexsoftech.R.string.privantuninstaller))) {

							// Same delayed launch, opening Theamemain.
							Timer timer = new Timer();
							TimerTask task = new TimerTask() {

								@Override
								public void run() {
									timer.cancel();
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Intent settingintent = new Intent(
													MainActivity.this,
													Theamemain.class);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
											startActivity(settingintent);
											overridePendingTransition(
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_in,
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_out);
										}
									});
								}
							};
							timer.schedule(task, 200);

						} else if (title
								.equalsIgnoreCase(getResources().getString(
										com.zalronia.gallerylock.ninexsoftech.R.string.Icon_Hide))) {
							// Same delayed launch, opening LauncherHide.
							Timer timer = new Timer();
							TimerTask task = new TimerTask() {

								@Override
								public void run() {
									timer.cancel();
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Intent settingintent = new Intent(
													MainActivity.this,
													LauncherHide.class);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
											startActivity(settingintent);
											overridePendingTransition(
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_in,
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_out);
										}
									});
								}
							};
							timer.schedule(task, 200);

						} else if (title
								.equalsIgnoreCase(getResources().getString(
										com.zalronia.gallerylock.ninexsoftech.R.string.Uninstaller))) {

							Timer timer = new Timer();
							TimerTask task = new TimerTask() {

								@Override
								public void run() {
									timer.cancel();
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
										}
									});
								}
							};
							timer.schedule(task, 200);
						} else if (title
								.equalsIgnoreCase(getResources().getString(
										com.zalronia.gallerylock.ninexsoftech.R.string.induderselfr))) {

							// Same delayed launch, opening PhotoListActivity.
							Timer timer = new Timer();
							TimerTask task = new TimerTask() {

								@Override
								public void run() {
									timer.cancel();
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Intent settingintent = new Intent(
													MainActivity.this,
													PhotoListActivity.class);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											settingintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
											startActivity(settingintent);
											overridePendingTransition(
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_in,
													com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_out);
										}
									});
								}
							};
							timer.schedule(task, 200);

						}

						else if (title.equalsIgnoreCase(getResources()
								.getString(com.zalronia.gallerylock.ninexsoftech.R.string.moreapps))) {
							// These three entries call Rate_Share_Moreapps directly, with no timer
							// delay.
							Rate_Share_Moreapps.moreapps(MainActivity.this);
						} else if (title.equalsIgnoreCase(getResources()
								.getString(com.zalronia.gallerylock.ninexsoftech.R.string.share))) {
							Rate_Share_Moreapps.shareapp(MainActivity.this);
                        }
						else if (title
								.equalsIgnoreCase(getResources()
										.getString(com.zalronia.gallerylock.ninexsoftech.R.string.rate))) {
							Rate_Share_Moreapps.reteapp(MainActivity.this);
                        }
						else if (title.equalsIgnoreCase(getResources()
								.getString(com.zalronia.gallerylock.ninexsoftech.R.string.Noads))) {
							mDrawerLayout.closeDrawers();
							// Opens the same upgrade dialog as the remove-ads row in the drawer
							// header.
							remove_add_dialog();
						}
						return true;
					}
				});
		// Fills in the drawer header. onResume calls it again so the header follows the current
		// stored purchase flag.
		account_center(navigationView);
		View hView = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.drawer_layout);
		// The drawer is looked up again by the same id. The listener is attached only when that
		// view really is a DrawerLayout.
		if (hView != null && hView instanceof DrawerLayout) {
			mDrawerLayout = (DrawerLayout) hView;
			mDrawerLayout
					.setDrawerListener(new DrawerLayout.DrawerListener() {
						@Override
						public void onDrawerClosed(View drawerView) {
							// After the drawer closes, the status bar gets back the status color
							// that actiobar set.
							if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
								Window window = MainActivity.this.getWindow();
								window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
								window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
								window.setStatusBarColor(getResources()
										.getColor(com.zalronia.gallerylock.ninexsoftech.R.color.status));
							}
						}

						@Override
						public void onDrawerOpened(View drawerView) {

						}

						@Override
						public void onDrawerSlide(View drawerView,
												  float slideOffset) {
							// This runs on every slide movement, so the status bar stays
							// transparent for the whole drag and is only restored in
							// onDrawerClosed.
							if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
								Window window = MainActivity.this.getWindow();
								window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
								window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
								window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
							}
						}

						@Override
						public void onDrawerStateChanged(int newState) {
						}
					});
		}

		// Create adapter for the viewpager using the fragment manager.
		DesignDemoPagerAdapter mDesignDemoPagerAdapter = new DesignDemoPagerAdapter(
				getSupportFragmentManager());

		// Set up the ViewPager with the sections adapter.
		ViewPager mViewPager = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.viewpager);
		// The adapter supplies the single MenuScreen page.
		mViewPager.setAdapter(mDesignDemoPagerAdapter);
		// Started here and stopped in onDestroy. Both home-press callbacks are empty.
		homeWatcher = new HomeWatcher(MainActivity.this);
		homeWatcher.setOnHomePressedListener(new OnHomePressedListener() {

			@Override
			public void onHomePressed() {

			}

			@Override
			public void onHomeLongPressed() {

			}
		});
		homeWatcher.startWatch();

		// Runs last, after mainActivity is set, because intilizeUnityAd passes mainActivity as the
		// Unity listener.
		allAdsInitialize();
	}

	@Override
	protected void onResume() {

		// Rebuilds the header and the remove-ads menu item on every resume, so they follow the
		// stored purchase flag. For example, once a purchase saves true, both remove-ads entries
		// are hidden.
		if (navigationView != null) {
			account_center(navigationView);
		}
		update_ads();
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			System.out.println("");
			return true;
		}

		switch (id) {
			case android.R.id.home:
				// The toolbar's home button opens the drawer from the start edge.
				mDrawerLayout.openDrawer(Gravity.START);
				System.out.println("");
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is sent to onBackPressed and consumed, so the default back handling does
		// not run as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {

		// A back press closes the drawer if it is open; otherwise it finishes the activity. In
		// both cases the two static lists are emptied afterwards.
		if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
			mDrawerLayout.closeDrawer(Gravity.LEFT);
		} else {

			this.finish();
		}
		unlockedapp_befordelet = new ArrayList<UnlockAppData>();
		arrlist_permanebt = new ArrayList<>();
	}

	private void account_center(NavigationView navigationView) {
		// Uses header view index 0. Each call sets the saved email text and replaces the click
		// listeners. The top area opens GmailId_Info after the same 200 ms delay used by the
		// drawer items. The remove-ads row is visible only while Saveboolean reports no purchase.
		View header = navigationView.getHeaderView(0);

		RelativeLayout top_left_area = (RelativeLayout) header
				.findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.top_left_area);
		TextView textView = header.findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.upertext);
		TextView Gmail_id = header.findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.Gmailidtext);

		Gmail_id.setText(SavePasswordand_emailid.get_EmailID(this));
		top_left_area.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDrawerLayout.closeDrawers();
				Timer timer = new Timer();
				TimerTask task = new TimerTask() {
					@Override
					public void run() {
						timer.cancel();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								Intent intent2 = new Intent(MainActivity.this,
										GmailId_Info.class);
								startActivity(intent2);
								overridePendingTransition(com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_in,
										com.zalronia.gallerylock.ninexsoftech.R.anim.push_down_out);
							}
						});
					}
				};
				timer.schedule(task, 200);
			}
		});

		RelativeLayout removeaddlayout = header.findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.removeadd);
		boolean isads = Saveboolean.get_IsAds(getApplicationContext());
		if (!isads) {
			removeaddlayout.setVisibility(View.VISIBLE);
		} else {
			removeaddlayout.setVisibility(View.GONE);
		}

		removeaddlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mDrawerLayout != null) {
					mDrawerLayout.closeDrawers();
				}
				remove_add_dialog();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * The more button forwards to the static MenuScreen.menuScreen, so that reference must be set
	 * by the time the button is tapped.
	 */
	private void poupmenuslcick() {
		actionView = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.btn_more);
		actionView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MenuScreen.menuScreen.btnClickMore();
			}
		});
	}

	/**
	 * Sets the toolbar as the action bar, shows the menu icon as home, replaces the title with a
	 * custom view holding an icon and a shortened app name, and colors the status bar.
	 */
	private void actiobar() {
		Toolbar toolbar = findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(com.zalronia.gallerylock.ninexsoftech.R.drawable.ic_menu);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(
				com.zalronia.gallerylock.ninexsoftech.R.layout.actionbar_layout_for_all, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.screen_title);
		ImageView image = (ImageView) mCustomView
				.findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.imageView2);
		image.setImageResource(com.zalronia.gallerylock.ninexsoftech.R.drawable.imageicon);
		String titel = "";
		titel = titel
				+ getResources().getString(com.zalronia.gallerylock.ninexsoftech.R.string.GalleryLock);

		// Titles longer than 12 characters keep their first 9 characters plus "...", which gives
		// 12 characters. For example, the 15-character "ABCDEFGHIJKLMNO" becomes "ABCDEFGHI...". A
		// title of exactly 12 characters is left unchanged.
		if (titel.length() > 12) {
			String s = titel.substring(0, 9);
			s = s + "...";
			titel = s;
		}
		mTitleTextView.setText(titel);
		getSupportActionBar().setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(mCustomView);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		// setStatusBarColor is only called above KitKat, matching the checks in the drawer
		// listener.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(com.zalronia.gallerylock.ninexsoftech.R.color.status));
		}
	}

	/**
	 * Shows the adremove drawer item only when no purchase is stored. If the menu has no item with
	 * that id, findItem returns null, the resulting NullPointerException is caught, and the menu
	 * is left as it is.
	 */
	private void update_ads() {

		try {
			boolean isads = Saveboolean.get_IsAds(getApplicationContext());

			if (!isads) {
				if (navigationView != null) {
					navigationView.getMenu().findItem(com.zalronia.gallerylock.ninexsoftech.R.id.adremove).setVisible(true);
				}
			} else {
				if (navigationView != null) {
					navigationView.getMenu().findItem(com.zalronia.gallerylock.ninexsoftech.R.id.adremove).setVisible(false);
				}
			}
		}
		catch (NullPointerException e)
		{}

	}

	private void remove_add_dialog() {
		Upgrade_Prinum_Dialog dialog = new Upgrade_Prinum_Dialog(MainActivity.this);
		// requestFeature has to be called before show, because the window rejects feature requests
		// once content is added. The fully transparent background lets the dialog's own layout set
		// its shape.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		ColorDrawable cd = new ColorDrawable(Color.parseColor("#00000000"));
		dialog.getWindow().setBackgroundDrawable(cd);
	}

	IabHelper mHelper;
	/**
	 * Passed to IabHelper when billing is set up in inapppurchase.
	 */
	String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmcKqnmgX3LWrpaWeuQxUT9a1xt3srazzQyVeC/Vr6SISQpQsZXbX9USlvytw41/FSFvL3wXq6/hlTMjXGvvR/h/vOmqVSK+aLvQ65sUptu/Kq2eAUDM8cRgwZxoVYGVI5Y802CY5JrvceDxDUQaVX4p7KEjrzkuKxiLrg7lgZq4CQtSAL8rTHY8Ok9uMkCJ0N66sOXuuxyQb/e/9mw/IHyg8D/Z+v91UFUQ/F0kNNSXqopnA2NrF88AFWlrKFQg+xMO6mee502HJR3ehhGKq5P4eb947ewn7tg6t963XrJJPLXgRebFMxn9JfCk7YiBPJKs+fdL8kuya4L+gEBfn+QIDAQAB";
	String payload = "ANY_PAYLOAD_STRING";
	/**
	 * The same SKU is used to launch the purchase and to look it up in the inventory, so both stay
	 * in step.
	 */
	static final String SKU_REMOVE_ADS = "com.ninexsoftech.gallerylock.removeads";
	/**
	 * Request code passed to launchPurchaseFlow. onActivityResult lets mHelper see each result
	 * before the superclass does.
	 */
	static final int RC_REQUEST = 10111;

	private void inapppurchase() {
		try {
			mHelper = new IabHelper(this, base64EncodedPublicKey);
			// debug logging stays off
			mHelper.enableDebugLogging(false);
			// If setup fails, the callback returns and the stored flag is left unchanged.
			// mGotInventoryListener is a field initialized when the object is constructed, so it
			// is already set when this callback uses it. The null check covers a helper that
			// onDestroy disposed in the meantime.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					if (!result.isSuccess()) {
						return;
					}

					// Have we been disposed of in the meantime? If so, quit.
					if (mHelper == null) return;

					// IAB is fully set up. Now, let's get an inventory of stuff we own.
					mHelper.queryInventoryAsync(mGotInventoryListener);
				}
			});
		} catch (NullPointerException e) {

		}
	}

	/**
	 * The work is posted to the UI thread, so callers on any thread can use this method.
	 * flagEndAsync is called first, and then the purchase flow is launched with the SKU, request
	 * code, purchase listener and payload. An IllegalStateException from either call is caught and
	 * ignored, and it has no other effect.
	 */
	public void purchaseRemoveAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (mHelper != null) {
					try {
						mHelper.flagEndAsync();
						mHelper.launchPurchaseFlow(MainActivity.this, SKU_REMOVE_ADS, RC_REQUEST, mPurchaseFinishedListener, payload);
					} catch (IllegalStateException e) {

					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// mHelper gets the first look at every result; only results it does not handle reach the
		// superclass.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// The flag is saved in both directions. If the inventory has a purchase for
		// SKU_REMOVE_ADS, true is stored; otherwise false is stored and ads show again. A failed
		// query returns early and leaves the flag unchanged.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null) return;

			// Is it a failure?
			if (result.isFailure()) {
				return;
			}

			// Do we have the premium upgrade?
			Purchase removeAdsPurchase = inventory.getPurchase(SKU_REMOVE_ADS);

			boolean removeads = removeAdsPurchase != null && verifyDeveloperPayload(removeAdsPurchase);
			Saveboolean.saveAds(getApplicationContext(), removeads);
		}
	};

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// Only a successful result that passes verifyDeveloperPayload and matches SKU_REMOVE_ADS
		// stores true and shows the restart dialog. Any other SKU is ignored.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {


			// if we were disposed of in the meantime, quit.
			if (mHelper == null) return;

			if (result.isFailure()) {
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				return;
			}

			if (purchase.getSku().equals(SKU_REMOVE_ADS)) {
				Saveboolean.saveAds(getApplicationContext(), true);
				show_Dialog_after_purchese();
			}

		}
	};

	/**
	 * Reads the payload and returns true for every purchase, so the outcome depends only on the
	 * result and SKU checks made by the callers.
	 */
	boolean verifyDeveloperPayload(Purchase p) {
		p.getDeveloperPayload();

		return true;
	}

	@Override
	protected void onDestroy() {
		// The helper is disposed and the field set to null, so billing callbacks that arrive later
		// stop at their mHelper null checks.
		try {
			if (mHelper != null) {
				mHelper.dispose();
				mHelper = null;
			}
		} catch (IllegalArgumentException e) {}
		if (homeWatcher != null) {
			homeWatcher.stopWatch();
		}
		super.onDestroy();

	}

	/**
	 * Sets up the restart dialog the same way remove_add_dialog does, with requestFeature before
	 * show and a transparent background.
	 */
	private void show_Dialog_after_purchese() {
		Restartapp dialog = new Restartapp(MainActivity.this);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		ColorDrawable cd = new ColorDrawable(Color.parseColor("#00000000"));
		dialog.getWindow().setBackgroundDrawable(cd);
	}

	/**
	 * Initializes Unity Ads (skipped if it is already initialized), then Mobile Ads, then Audience
	 * Network.
	 */
	private void allAdsInitialize() {
		intilizeUnityAd(this);
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
				for (String adapterClass : statusMap.keySet()) {
					AdapterStatus status = statusMap.get(adapterClass);
					// Logs each mediation adapter's class name, description and latency under the
					// tag "MyApp".
					Log.d("MyApp", String.format(
							"Adapter name: %s, Description: %s, Latency: %d",
							adapterClass, status.getDescription(), status.getLatency()));
				}
			}
		});
		// Initialize AudienceNetworkAds SDK
		AudienceNetworkAds.initialize(this);
	}
  /**
   * One-shot fallback flag. full_add sets it, and the first load error from any network clears it
   * and calls CallOnErrorFullAds. Because CallOnErrorFullAds never sets it again, each full_add
   * call allows at most one fallback.
   */
  static boolean IsOnceErorFullAddCall;
	/**
	 * Does nothing once the ad purchase is stored. Otherwise it checks the flags in order
	 * Facebook, AdMob, Bidding, Unity and uses the first one equal to "BD" (ignoring case); if
	 * none matches, it uses Facebook. For example, with AdMobAds "BD" and FacebookAds "AB", AdMob
	 * loads first, and if that load fails, the fallback tries Facebook.
	 */
	public static void full_add(Context context) {
		boolean isAdsBought_status = Saveboolean.get_IsAds(context);
		if (!isAdsBought_status) {

			IsOnceErorFullAddCall=true;
			if ("BD".equalsIgnoreCase(AdUtility.FacebookAds)) {
				facebbokNativeads(context);
			}
			else
			if ("BD".equalsIgnoreCase(AdUtility.AdMobAds))
			{
				admobfull_ads(context, AdUtility.AdmobFullAdId);
			}
			else
			if ("BD".equalsIgnoreCase(AdUtility.BiddingAds)) {
				admobfull_ads(context, AdUtility.AdmobBiddingFullAdId);
			}
			else
			if ("BD".equalsIgnoreCase(AdUtility.UnityAds)) {
				ShowUnityFullAds();
			}
			else {
				facebbokNativeads(context);
			}
		}
	}

	/**
	 * Checks the same four flags in the same order but looks for "AB". With no match there is no
	 * default, so no ad is shown. A fallback load that fails again finds the flag already cleared
	 * and stops.
	 */
	public static void CallOnErrorFullAds(Context context) {
		boolean isAdsBought_status = Saveboolean.get_IsAds(context);
		if (!isAdsBought_status) {
			if ("AB".equalsIgnoreCase(AdUtility.FacebookAds)) {
				facebbokNativeads(context);
			}
			else if ("AB".equalsIgnoreCase(AdUtility.AdMobAds))
			{
				admobfull_ads(context, AdUtility.AdmobFullAdId);
			}
			else if ("AB".equalsIgnoreCase(AdUtility.BiddingAds)) {
				admobfull_ads(context, AdUtility.AdmobBiddingFullAdId);
			}
			else if ("AB".equalsIgnoreCase(AdUtility.UnityAds)) {
				ShowUnityFullAds();
			}
		}
		}

	public static InterstitialAd interstitialAd;

	/**
	 * The purchase check reads the static mainActivity, not the passed context. Each call replaces
	 * the static interstitialAd, registers AdUtility.hashid as a test device and starts a load. A
	 * loaded ad is shown through ShowAdsDialog. On an error the reference is cleared and the
	 * one-time fallback runs.
	 */
	public static void facebbokNativeads(final Context mainActivitys) {
		boolean isAdsBought_status = Saveboolean.get_IsAds(mainActivity);
		if (!isAdsBought_status) {
			interstitialAd = new InterstitialAd(mainActivitys,
					AdUtility.FacebookFullAd_under_ID);
			// Create listeners for the Interstitial Ad
			InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
				@Override
				public void onInterstitialDisplayed(Ad ad) {
					// Interstitial displayed callback
				}

				@Override
				public void onInterstitialDismissed(Ad ad) {
					// Interstitial dismissed callback
				}

				@Override
				public void onError(Ad ad, AdError adError) {
					interstitialAd=null;
					// Ad error callback
					if(IsOnceErorFullAddCall)
					{
						IsOnceErorFullAddCall=false;
						CallOnErrorFullAds(mainActivity);
					}
					System.out.println("Test Add==FB error=="+adError.getErrorMessage());
				}

				@Override
				public void onAdLoaded(Ad ad) {
					// Interstitial ad is loaded and ready to be displayed
					try {
						mainActivity.ShowAdsDialog(null, interstitialAd, false);
					}catch (IllegalStateException e)
					{

					}
				}

				@Override
				public void onAdClicked(Ad ad) {
					// Ad clicked callback
				}

				@Override
				public void onLoggingImpression(Ad ad) {
					// Ad impression logged callback
				}
			};
			AdSettings.addTestDevice(AdUtility.hashid);
			interstitialAd.loadAd(interstitialAd
					.buildLoadAdConfig()
					.withAdListener(interstitialAdListener)
					.build());
		}
		}

	/**
	 * Loads with the static mainActivity. The context parameter is only passed on to
	 * CallOnErrorFullAds on failure. A loaded ad goes to ShowAdsDialog.
	 */
	public static void admobfull_ads(Context context, String FullAdId) {

		AdRequest adRequest = new AdRequest.Builder().build();
		com.google.android.gms.ads.interstitial.InterstitialAd.load(mainActivity, FullAdId, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
						System.out.println("Test Add==AB Load==1");
						mainActivity.ShowAdsDialog(interstitialAd, null, false);
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error
						System.out.println("Test Add==AB error==2");
						if(IsOnceErorFullAddCall)
						{
							IsOnceErorFullAddCall=false;
							CallOnErrorFullAds(context);
						}
					}
				});
	}

	/**
	 * Initializes only while SdkProperties reports Unity is not yet initialized, so repeated calls
	 * do not initialize again.
	 */
	public static void intilizeUnityAd(Activity baseActivity) {
		if (!SdkProperties.isInitialized()) {
			UnityAds.initialize(baseActivity, AdUtility.unityGameID, AdUtility.testMode, mainActivity);
		}
	}

	/**
	 * Loads the configured placement. On success, ShowAdsDialog shows it through the Unity flag.
	 * On failure, the one-time fallback runs.
	 */
	public static void ShowUnityFullAds() {
		UnityAds.load(AdUtility.placementId, new IUnityAdsLoadListener() {
			@Override
			public void onUnityAdsAdLoaded(String s) {
				mainActivity.ShowAdsDialog(null, null, true);
			}

			@Override
			public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
				System.out.println("Test Add==Unity Error");
				if(IsOnceErorFullAddCall) {
					IsOnceErorFullAddCall = false;
					System.out.println("Test Add==Unity Error");
					CallOnErrorFullAds(mainActivity);
				}
			}
		});
	}

	/**
	 * Starts LodingAdsDilog as a new task brought to the front, then waits 1500 ms on a one-shot
	 * Timer. After that, on the UI thread, it finishes the loading screen and shows whichever ad
	 * was passed. Callers in this class pass exactly one ad: an AdMob ad, a Facebook ad, or the
	 * Unity flag.
	 */
	private void ShowAdsDialog(final com.google.android.gms.ads.interstitial.InterstitialAd admob_interstitialAd, final InterstitialAd interstitialAd, final boolean unityaddShow) {
		try {
			Intent intent = new Intent(MainActivity.this, LodingAdsDilog.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					timer.cancel();
					mainActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The loading screen is reached through its static reference and
							// closed before the ad appears, so it does not stay behind the ad.
							if (LodingAdsDilog.lodingAdsDilog != null) {
								LodingAdsDilog.lodingAdsDilog.finish();
							}
							if (admob_interstitialAd != null) {
								admob_interstitialAd.show(MainActivity.this);
							}
							if (interstitialAd != null) {
								interstitialAd.show();
							}

							if (unityaddShow) {
								UnityAds.show(MainActivity.this, AdUtility.placementId, new UnityAdsShowOptions());
							}
						}
					});
				}
			};
			timer.schedule(task, 1500);

		} catch (NullPointerException e) {
			// If anything in the block throws a NullPointerException, the loading screen is closed
			// so it does not stay open.
			if (LodingAdsDilog.lodingAdsDilog != null) {
				LodingAdsDilog.lodingAdsDilog.finish();
			}
		}
	}
	ProgressDialog pd;

	/**
	 * Builds a transparent progress dialog whose content is a custom layout with an indeterminate
	 * bar tinted in the primary color. Any exception while building it is caught and ignored.
	 */
	protected void showProgress() {
		try {
			pd = new ProgressDialog(this,
					com.zalronia.gallerylock.ninexsoftech.R.style.TransparentProgressDialog);
			pd.setMessage("");
			pd.setTitle(null);
			pd.show();
			pd.setProgressStyle(com.zalronia.gallerylock.ninexsoftech.R.style.TransparentProgressDialog);
			View view = getLayoutInflater().inflate(
					com.zalronia.gallerylock.ninexsoftech.R.layout.custom_progress_dialog, null);
			ProgressBar mProgressBar = (ProgressBar) view
					.findViewById(com.zalronia.gallerylock.ninexsoftech.R.id.progress);
			mProgressBar.getIndeterminateDrawable().setColorFilter(
					getResources().getColor(com.zalronia.gallerylock.ninexsoftech.R.color.primary),
					PorterDuff.Mode.MULTIPLY);

			pd.setContentView(view);
			// The dialog cannot be cancelled, so it stays up until onRecived dismisses it.
			pd.setCancelable(false);
			pd.setIndeterminate(true);
		} catch (Exception e) {
		}

	}
	/**
	 * Assigned in onCreate before JsonParsing.jsonparser is called.
	 */
	static JsonParsing jsonParsing;
	public static int privas_pro_imag = 0;
	public static int privas_pro_video = 0;
}
