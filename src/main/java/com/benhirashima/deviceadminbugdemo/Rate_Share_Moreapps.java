package com.benhirashima.deviceadminbugdemo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.zalronia.gallerylock.ninexsoftech.R;

/**
 * Store, share and feedback actions shared by the menus, the settings and the rate prompt.
 */
public class Rate_Share_Moreapps {

    /**
     * True when a network is connected. With showMessage, a toast tells the user when none is.
     */
    public static boolean isNetworkAvaliable(Context context, boolean showMessage) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnected();
        if (!connected && showMessage) {
            Toast.makeText(context, context.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    private static String storeWebUrl(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    /**
     * Opens uri in the store app, or webUrl in a browser when no store app is installed.
     */
    private static void openStore(Activity activity, String uri, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            openWeb(activity, webUrl);
        }
    }

    private static void openWeb(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The app's own store page, to rate it.
     */
    public static void reteapp(Activity activity) {
        openStore(activity, "market://details?id=" + activity.getPackageName(), storeWebUrl(activity));
    }

    /**
     * The app's own store page, which offers the update when there is one.
     */
    public static void checkforupdate(Activity activity) {
        reteapp(activity);
    }

    /**
     * The store page of this app, opened from the "gp" buttons.
     */
    public static void gp(Activity activity) {
        reteapp(activity);
    }

    /**
     * A store search for more apps (the search words are the string more_apps_query).
     */
    public static void moreapps(Activity activity) {
        String query = Uri.encode(activity.getResources().getString(R.string.more_apps_query));
        openStore(activity, "market://search?q=" + query, "https://play.google.com/store/search?q=" + query + "&c=apps");
    }

    /**
     * The system share sheet with a line about the app and its store link.
     */
    public static void shareapp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.share_app_text) + "\n" + storeWebUrl(activity));
        activity.startActivity(Intent.createChooser(share, activity.getResources().getString(R.string.share)));
    }

    /**
     * Shares the app's store link on Facebook through its web share page.
     */
    public static void fblike(Activity activity) {
        openWeb(activity, "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(storeWebUrl(activity)));
    }

    /**
     * Posts the app's store link through Twitter's web share page.
     */
    public static void tp(Activity activity) {
        String text = activity.getResources().getString(R.string.share_app_text) + " " + storeWebUrl(activity);
        openWeb(activity, "https://twitter.com/intent/tweet?text=" + Uri.encode(text));
    }

    /**
     * A new e-mail to the feedback address (the string feedback_email), with the app's name in the
     * subject.
     */
    public static void feedback(Activity activity) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getResources().getString(R.string.feedback_email)));
        mail.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name) + " " + activity.getResources().getString(R.string.Feedback));
        activity.startActivity(Intent.createChooser(mail, activity.getResources().getString(R.string.Feedback)));
    }
}
