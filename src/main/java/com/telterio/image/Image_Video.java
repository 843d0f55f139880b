/*
 * Fragment whose view setup first drops the share-folder records "From Share_img" and "From
 * Share_Vid" from FolderNmaeDatabase when Hide_and_Unhide_DB holds no image or video entries for
 * them. It then publishes itself through the static image_Video field. On API 23 and later it asks
 * the host activity for READ_EXTERNAL_STORAGE if that permission is not granted. Finally it looks
 * up the four buttons and attaches click listeners.
 */
package com.telterio.image;

import android.Manifest;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.zalronia.gallerylock.ninexsoftech.R;

public class Image_Video extends Fragment {

	/**
	 * Overwritten with the current instance each time onCreateView runs, so it refers to the
	 * fragment whose view was created most recently.
	 */
	public static Image_Video image_Video;

	Button image, video, hideimage, hidevideo;
	View rootView;
	FolderNmaeDatabase folderNmaeDatabase;
	Hide_and_Unhide_DB hide_and_Unhide_DB;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.image_video, container, false);
		folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
		hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
		int imageCount = hide_and_Unhide_DB.getAllapps_lock_unlock("image",
				"From Share_img").size();
		// Only a count of zero removes the folder record; one or more hidden images keep it.
		if (imageCount == 0) {
			folderNmaeDatabase.Delete_folder("From Share_img");
		}

		int videoCount = hide_and_Unhide_DB.getAllapps_lock_unlock("video",
				"From Share_Vid").size();
		if (videoCount == 0) {
			folderNmaeDatabase.Delete_folder("From Share_Vid");
		}

		image_Video = this;
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		// Runtime permission checks exist only from API 23; older versions grant storage access at
		// install time.
		if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {

			if (ContextCompat.checkSelfPermission(getActivity(),
					Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

				// Requested through the activity with request code 1, so the answer goes to the
				// activity's onRequestPermissionsResult, not to this fragment.
				ActivityCompat.requestPermissions(getActivity(),
						new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
						1);

			}
		}

		image = rootView.findViewById(R.id.imagebtn);
		video = rootView.findViewById(R.id.videobtn);
		hideimage = rootView.findViewById(R.id.hideimage);
		hidevideo = rootView.findViewById(R.id.hidevideo);

		video.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		hideimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		hidevideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		return rootView;
	}

}
