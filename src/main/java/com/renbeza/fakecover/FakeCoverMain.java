/*
 * Runs a three-page swipeable screen where each page is a fragment offering one fake-cover option:
 * FakeCoverNon, FakeCoverCress and FakeCoverFingerPrint, in that order. onCreate stores the
 * instance in a static field, builds the toolbar, and attaches a fragment adapter and a page
 * indicator to the ViewPager. It also installs a transformer that shrinks neighbouring pages
 * vertically. Whenever a page is selected, the listener passes the shared activity to each
 * fragment class's static updatebutton so every switch is resynced. Back and the toolbar home
 * button both just finish the activity.
 */
package com.renbeza.fakecover;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrera.com.KillAllActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

public class FakeCoverMain extends AppCompatActivity
{
    private ExtensiblePageIndicator extensiblePageIndicator;
    /**
     * The adapter reports this count. It matches the three branches in getItem; raising it without
     * adding a branch makes the extra positions fall back to FakeCoverNon.
     */
    private int WIZARD_PAGES_COUNT = 3;
    /**
     * Static so code outside this instance can reach the pager. Each onCreate reassigns it to the
     * newest instance's pager.
     */
    public static ViewPager viewPager;
    /**
     * Reassigned on every onCreate, then handed to the fragments' updatebutton calls when a page
     * is selected.
     */
    public static FakeCoverMain fakeCoverMain;
    /**
     * Scale of the centred page. DIFF_SCALE (about 0.3) is how much the scale drops per page of
     * distance from the centre.
     */
    public static final float BIG_SCALE = 1.0f;
    public static final float SMALL_SCALE = 0.7f;
    public static final float DIFF_SCALE = BIG_SCALE - SMALL_SCALE;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before any listener can fire, because onPageSelected passes this static to the
        // fragments.
        fakeCoverMain=this;
        setContentView(R.layout.intromain);
        KillAllActivity.kill_activity(fakeCoverMain);
        actiobar();
        extensiblePageIndicator =findViewById(R.id.flexibleIndicator);
        viewPager = findViewById(R.id.viewPager);
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new WizardPageChangeListener());
        extensiblePageIndicator.initViewPager(viewPager);
        // With only three pages, a limit of 3 keeps every fragment alive, so their switches stay
        // inflated while offscreen.
        viewPager.setOffscreenPageLimit(3);
        // Adds a 22-pixel gap between adjacent pages.
        viewPager.setPageMargin(22);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {


                // Scale falls linearly with distance from the centre. For example, position 0.5
                // gives 1.0 - 0.5*0.3 = 0.85, and position -1 gives 1.0 - 0.3 = 0.7.
                float scale = 0.0f;
                if (position > 0) {
                    scale = BIG_SCALE - (position * DIFF_SCALE);
                } else {
                    scale = BIG_SCALE + (position * DIFF_SCALE);
                }
                // Below 0 is only reached beyond about 3.3 pages away. The clamp stops a negative
                // scale from mirroring the page.
                scale = scale < 0 ? 0 : scale;
                // Only the height shrinks; the width stays full.
                page.setScaleY(scale);}
        });

    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly instead of using the default back handling.
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;


        }
        // Returns true for every item, so any menu selection is reported as handled, not just
        // home.
        return true;
    }
    private void actiobar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.fakescreen));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Clears translucent status and lets the window draw the bar background, so the status
        // colour set below takes effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    /**
     * Maps each pager position to a new fragment. FragmentPagerAdapter keeps the created
     * fragments, so each getItem call builds a fragment only the first time.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter
    {
        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            if(position==0){
                return new FakeCoverNon();
            }else if(position==1){
                return new FakeCoverCress();
            }else  if(position==2){
                return new FakeCoverFingerPrint();
            }


            // Fallback for any position outside 0 to 2.
            return new FakeCoverNon();
        }

        @Override
        public int getCount()
        {
            return WIZARD_PAGES_COUNT;
        }
    }


    private class WizardPageChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public void onPageScrollStateChanged(int state)
        {
            System.out.println();
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            System.out.println();
            System.out.println();
        }
        @Override
        public void onPageSelected(int position)
        {
            // All three are refreshed on every page change, not only the selected one, so pages
            // kept offscreen also show the stored value.
            FakeCoverCress.updatebutton(fakeCoverMain);
            FakeCoverFingerPrint.updatebutton(fakeCoverMain);
            FakeCoverNon.updatebutton(fakeCoverMain);
        }
    }
}
