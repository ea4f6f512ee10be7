/*
 * Shows the captured photo with its suit overlay, both taken from Activity_Camera's static
 * bitmaps, and hands the save, folder, share and home buttons to listener objects holding this
 * activity. onCreate picks the save folder: on mounted external storage, a path under the storage
 * root built from two string resources; otherwise a folder inside an app-private directory.
 * saveImage writes a time-stamped PNG there and publishes its path in static savedPath. Banner and
 * interstitial ads are requested when the screen opens. Back finishes the camera screen and
 * returns home.
 */
package access.valley.studio.suit.namo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Activity_CameraSave extends Activity {

	/**
	 * Static so other classes can read the last saved path; saveImage sets it, and clears it to
	 * null when writing fails.
	 */
	static String savedPath;
	ImageView cameraImage, shareButton, suitImage, saveButton, homeButton,
			folderButton;
	Bitmap bitmap;
	boolean storageMounted;
	String title, fileName;
	File saveDir;
	InterstitialAd interstitialAd;
	boolean exiting = true;

	/**
	 * Adds the bitmap to the MediaStore under the title "Title" and returns the Uri string it
	 * reports, or null when the insert fails.
	 */
	public static Uri insertIntoMediaStore(Context appContext, Bitmap bitmap) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		String insertImage = MediaStore.Images.Media.insertImage(
				appContext.getContentResolver(), bitmap, "Title", null);
		return insertImage == null ? null : Uri.parse(insertImage);
	}

	/**
	 * Writes the bitmap as a time-stamped PNG into the save folder and asks the
	 * media scanner to pick it up; returns false, with no path kept, when the file can't be written
	 */
	static boolean saveImage(Activity_CameraSave save, Bitmap bitmap) {
		// The name has one-second resolution, so two saves within the same second share a path and
		// the later write replaces the earlier file.
		save.fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		savedPath = save.saveDir + "/" + save.fileName + ".png";
		try {
			System.runFinalization();
			Runtime.getRuntime().gc();
			System.gc();
			FileOutputStream out = new FileOutputStream(savedPath);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			// Only IOException is caught; on it the static path is cleared and no media scan is
			// requested.
			savedPath = null;
			return false;
		}
		// Asks the media scanner to scan the new file.
		save.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + savedPath)));
		return true;
	}

	@Override
	public void onBackPressed() {
		exiting = false;

		// Also finishes the camera screen when one recorded itself in its static instance, so Back
		// does not land on it again.
		if (Activity_Camera.instance != null) {
			Activity_Camera.instance.finish();
		}
		Intent back = new Intent(this, Activity_Home.class);
		startActivity(back);
		finish();

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camerasave);
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		mAdView.loadAd(new AdRequest.Builder().build());
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
		Toast.makeText(getApplicationContext(), "wait ad loading", 100).show();
		// Attached before loadAd so the listener receives this load's callbacks.
		interstitialAd.setAdListener(new SaveAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		storageMounted = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		// On external storage the folder is created only when absent; the private fallback always
		// calls mkdirs, which does nothing if it exists.
		if (storageMounted) {
			saveDir = new File(Environment.getExternalStorageDirectory() + "/"
					+ getString(R.string.AccountName) + "/"
					+ getString(R.string.FolderName));
			if (!saveDir.exists()) {
				saveDir.mkdirs();
			}
		} else {
			saveDir = new File(getDir(getString(R.string.AccountName),
					Context.MODE_PRIVATE), getString(R.string.FolderName));
			saveDir.mkdirs();
		}
		// Both images come from Activity_Camera's static fields, so they show whatever was stored
		// there before this screen started.
		cameraImage = (ImageView) findViewById(R.id.camera_image);
		cameraImage.setImageBitmap(Activity_Camera.cameraBitmap);

		suitImage = (ImageView) findViewById(R.id.suit_image);
		suitImage.setImageBitmap(Activity_Camera.suitBitmap);

		saveButton = (ImageView) findViewById(R.id.btn_save_camera);
		saveButton.setOnClickListener(new SaveImageListener(this));

		folderButton = (ImageView) findViewById(R.id.btn_folder_camera);
		folderButton.setOnClickListener(new WorkOpenListener(this));

		shareButton = (ImageView) findViewById(R.id.btn_share_camera);
		shareButton.setOnClickListener(new ShareImageListener(this));

		homeButton = (ImageView) findViewById(R.id.btn_home_camera);
		homeButton.setOnClickListener(new HomeOpenListener(this));

	}

}
