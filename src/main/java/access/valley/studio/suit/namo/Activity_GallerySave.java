/*
 * Shows the picture built on the gallery screen, lets the user store or share it, and loads a
 * banner ad and an interstitial ad. onCreate picks the storage folder: the external storage root
 * when it is mounted, otherwise a private app directory. It then reads the bitmap that
 * SharedBitmapHolder carries and hands each button to a listener object built with this activity.
 * saveImage builds its path from the folder field, so onCreate must run before it. saveImage keeps
 * the written path in the static filePath, which is shared by every instance. saveBitmapToMedia
 * does not touch the folder and goes through MediaStore instead.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Activity_GallerySave extends Activity 
{
	String timeStamp;
	String title;
	ImageView finalImage;
	ImageView saveButton;
	ImageView shareButton;
	ImageView homeButton;
	ImageView folderButton;
	/**
	 * Static, so it holds the last saved path across instances; it is null after a failed write.
	 */
	static String filePath;
	Bitmap bitmap;
	boolean sdCardMounted;
	File folder;
	boolean active=true;	
	InterstitialAd interstitialAd;
	
	/**
	 * Compresses to JPEG in memory, then stores the bitmap through MediaStore and returns the
	 * content URI string that insertImage gives back, parsed into a Uri, or null when the insert fails.
	 */
	public static Uri saveBitmapToMedia(Context c, Bitmap b) {
		   ByteArrayOutputStream baos = new ByteArrayOutputStream();
		   b.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		   String url=MediaStore.Images.Media.insertImage(c.getContentResolver(), b, "Title", null);

		   return url == null ? null : Uri.parse(url);

		}

	// Writes the bitmap as a time-stamped PNG into the app folder and asks the media scanner to scan
	// it; returns false, with no path kept, when the file can't be written.
	static boolean saveImage(Activity_GallerySave save, Bitmap bitmap) {
		// The name has one-second resolution, so two saves within the same second get the same
		// name and the second overwrites the first file.
		save.timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		// Relies on folder having been set in onCreate; if folder were null the path would start
		// with the text "null/".
		filePath = save.folder + "/" + save.timeStamp + ".png";
		try {
			System.runFinalization();
			Runtime.getRuntime().gc();
			System.gc();
			FileOutputStream stream = new FileOutputStream(filePath);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.close();
		} catch (IOException e) {
			filePath = null;
			return false;
		}
		// This asks for a scan of the new file.
		save.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + filePath)));
		return true;
	}
	
	/**
	 * Finishes any open gallery screen and starts a fresh one, so the back stack does not keep a
	 * second gallery behind the new one.
	 */
	@Override
	public void onBackPressed()
	{
		active=false;
		if(Activity_Gallery.instance!=null){
		Activity_Gallery.instance.finish();}
		startActivity(new Intent(Activity_GallerySave.this, Activity_Gallery.class));
		this.finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallerysave);
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
		// The duration argument is passed as a raw int instead of one of the Toast LENGTH
		// constants.
		Toast.makeText(getApplicationContext(), "wait ad loading", 100).show();
		interstitialAd.setAdListener(new GallerySaveAdListener(this));
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialRequest);
		
		// Any state other than MEDIA_MOUNTED, including read-only, falls through to the private
		// folder.
		sdCardMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardMounted) 
        {
			// Creates AccountName/FolderName under the external root, and mkdirs builds the parent
			// too when it is missing.
			folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.AccountName)+ "/"+getString(R.string.FolderName));
			if (!folder.exists()) 
				folder.mkdirs();
		}
		else {
			// getDir creates a private directory for AccountName, and mkdirs then adds FolderName
			// inside it.
			folder = new File(getDir(getString(R.string.AccountName), MODE_PRIVATE), getString(R.string.FolderName));
			folder.mkdirs();
		}
		
        Bundle extras = getIntent().getExtras();
		if (extras != null) 
		{
			// Only the presence of the "save" key is checked and its value is ignored; without it
			// finalImage stays null and no image is shown.
			Object txt = extras.get("save");
			if (txt != null) 
			{
				finalImage = (ImageView) findViewById(R.id.finalgalleryimage);
				// Shows the bitmap that the capture listener stored in the static holder just
				// before it started this activity.
				finalImage.setImageBitmap(SharedBitmapHolder.bitmap);
			}
		}
        saveButton = (ImageView) findViewById(R.id.btn_save_gallery);
		saveButton.setOnClickListener(new SaveClickListener(this));
		
		folderButton = (ImageView) findViewById(R.id.btn_folder_gallery);
		folderButton.setOnClickListener(new FolderClickListener(this));
		
		
		shareButton = (ImageView) findViewById(R.id.btn_share_gallery);
		shareButton.setOnClickListener(new ShareClickListener(this));
		
		homeButton = (ImageView) findViewById(R.id.btn_home_gallery);
		homeButton.setOnClickListener(new HomeClickListener(this));

	}
}
