/*
 * Closes the app's open screens when the user presses Home. kill_activity registers a HomeWatcher
 * for the given activity, and each Home press or long press calls chake_and_kill_activity. That
 * method walks a fixed list of static references that the screen classes keep to an instance and
 * calls finish on each one that is not null. Screens close one after another in the order listed,
 * and nothing here clears the references afterwards.
 */
package com.jalrera.com;

import android.app.Activity;

import com.dalvanex.designdemo.Installapplication;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.Show_h_video.Videoplayer_Activity;
import com.telterio.cv.Cover_pic_Activity;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Gallery_image;
import com.telterio.image.Show_All_Album_Image;
import com.telterio.image.TabbarActivityMain;
import com.telterio.loginscreen.LockOptionActivity;
import com.telterio.loginscreen.Setpassword;
import com.telterio.settings.Change_Emial_id;
import com.telterio.settings.Changepassword;
import com.telterio.settings.GmailId_Info;
import com.telterio.settings.KeyboardColorChange;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.PrivacyPolicy;
import com.telterio.settings.Settings;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.UnlockedApplication;
import com.telterio.video.Show_All_Album_Video;
import com.telterio.video.VideoPlayer_GalleryVideo;
import com.telterio.video.Videoes_Album_Activity;
import com.mivino.IntruderSelfe.HowtoWork;
import com.mivino.IntruderSelfe.IntrudurSettings;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.mivino.appiconchange.AppIconChange;
import com.renbeza.fakecover.FakeCoverMain;
import com.renbeza.galleryview.GalleryExample;
import com.renbeza.language.LanguageList;
import com.callevex.lockscre.HomeWatcher;
import com.callevex.lockscre.OnHomePressedListener;

import recyleview.RecyleviewActivityMain;

public class KillAllActivity {



    /**
     * Each call creates and starts a new HomeWatcher bound to the given activity, and no reference
     * to it is kept here, so this class cannot stop it later.
     */
    public static void kill_activity(Activity  activity)
    {

        HomeWatcher mHomeWatcher = new HomeWatcher(activity);
        // A short press and a long press of Home are handled alike, and both close every tracked
        // screen.
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                chake_and_kill_activity();
            }

            @Override
            public void onHomeLongPressed() {

                chake_and_kill_activity();
            }
        });
        mHomeWatcher.startWatch();
    }


    /**
     * Public and static, so it can also be called directly without a Home press to close every
     * tracked screen.
     */
    public static void chake_and_kill_activity(){
    // One catch surrounds the whole list, so a RuntimeException from any finish call leaves the
    // screens after the failing one open.
    try {
        // Each check reads a static field, and a null field means that screen has no stored
        // instance, so it is skipped.
        if (TabbarActivityMain.tabbarActivityMain!=null)
        {
            // finish only asks the activity to close, and the system destroys it later, after this
            // method has returned.
            TabbarActivityMain.tabbarActivityMain.finish();
        }
        if (Show_Hide_image_Gridview.show_Hide_image_Gridview!=null)
        {
            Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
        }

        if (All_Album_Image.All_Album_Image!=null)
        {
            All_Album_Image.All_Album_Image.finish();

        }

        if (Show_All_Album_Image.show_All_Album_Image!=null)
        {
            Show_All_Album_Image.show_All_Album_Image.finish();

        }
        if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview!=null)
        {
            Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();

        }

        if (Videoes_Album_Activity.videoes_Album_Activity!=null)
        {
            Videoes_Album_Activity.videoes_Album_Activity.finish();

        }

        if (Show_All_Album_Video.show_All_Album_Video!=null)
        {
            Show_All_Album_Video.show_All_Album_Video.finish();

        }

        if (GalleryExample.galleryExample!=null)
        {
            GalleryExample.galleryExample.finish();

        }

        if (Videoplayer_Activity.videoplayer_Activity!=null)
        {
            Videoplayer_Activity.videoplayer_Activity.finish();

        }

        if (Cover_pic_Activity.cover_pic_Activity!=null)
        {
            Cover_pic_Activity.cover_pic_Activity.finish();

        }


        // From here the list covers the intruder screens, then the settings screens, then the lock
        // and gallery screens; adding a screen means adding one more null-check-and-finish block
        // like these.
        if (PhotoListActivity.photoListActivity!=null)
        {
            PhotoListActivity.photoListActivity.finish();

        }


        if (IntrudurSettings.intrudurSettings!=null)
        {
            IntrudurSettings.intrudurSettings.finish();

        }


        // This class shares its simple name with the imported
        // com.renbeza.galleryview.GalleryExample, so it is fully qualified.
        if (com.mivino.IntruderSelfe.GalleryExample.galleryExample!=null)
        {
            com.mivino.IntruderSelfe.GalleryExample.galleryExample.finish();

        }


        if (HowtoWork.howtoWork!=null)
        {
            HowtoWork.howtoWork.finish();

        }


        if (Settings.setting!=null)
        {
            Settings.setting.finish();

        }


        if (LauncherHide.launcherHide!=null)
        {
            LauncherHide.launcherHide.finish();

        }


        if (Theamemain.theamemain!=null)
        {
            Theamemain.theamemain.finish();

        }


        if (Change_Emial_id.change_Emial_id!=null)
        {
            Change_Emial_id.change_Emial_id.finish();

        }


        if (Changepassword.changepassword!=null)
        {
            Changepassword.changepassword.finish();

        }


        if (GmailId_Info.gmailId_Info!=null)
        {
            GmailId_Info.gmailId_Info.finish();

        }


        if (Installapplication.installapplication!=null)
        {
            Installapplication.installapplication.finish();

        }


        if (UnlockedApplication.unlockedApplication!=null)
        {
            UnlockedApplication.unlockedApplication.finish();

        }


        if (KeyboardColorChange.keyboardColorChange!=null)
        {
            KeyboardColorChange.keyboardColorChange.finish();

        }



        if (MustReadActivity.mustReadActivity!=null)
        {
            MustReadActivity.mustReadActivity.finish();

        }

        if (PrivacyPolicy.privacyPolicy!=null)
        {
            PrivacyPolicy.privacyPolicy.finish();

        }

        if (LanguageList.languageList!=null)
        {
            LanguageList.languageList.finish();

        }

        // This field of RecyleviewActivityMain has the same name as the one in TabbarActivityMain,
        // but it belongs to a different class and is checked separately.
        if (RecyleviewActivityMain.tabbarActivityMain!=null)
        {
            RecyleviewActivityMain.tabbarActivityMain.finish();

        }

        if (Setpassword.setpassword!=null)
        {
            Setpassword.setpassword.finish();

        }

        if (LockOptionActivity .lockOptionActivity !=null)
        {
            LockOptionActivity .lockOptionActivity.finish();

        }
        if (AppIconChange .appIconChange !=null)
        {
            AppIconChange.appIconChange.finish();

        }

        if (FakeCoverMain.fakeCoverMain !=null)
        {
            FakeCoverMain.fakeCoverMain.finish();

        }

        if (Gallery_image.gallery_image !=null)
        {
            Gallery_image.gallery_image.finish();

        }

        // VideoPlayer_GalleryVideo keeps its instance in a field named videoplayer_Activity, the
        // same name Videoplayer_Activity uses, so the two checks refer to different classes.
        if (VideoPlayer_GalleryVideo.videoplayer_Activity !=null)
        {
            VideoPlayer_GalleryVideo.videoplayer_Activity.finish();

        }

    }catch (RuntimeException e ){

    }
    }
}
