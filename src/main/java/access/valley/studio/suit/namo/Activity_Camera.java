/*
 * Runs the camera screen: a live preview sits under a ViewFlipper of suit overlay images, and the
 * buttons, touches and camera callbacks are handled by listener objects that each receive this
 * activity. State that other code needs is kept in static fields: the application context, the
 * flipper, this instance and the captured bitmaps. Activity_CameraSave reads the captured bitmaps
 * and finishes the activity through instance. The preview is built in onResume and torn down in
 * onPause. The starting intent's "id" extra picks one of twenty suit drawables to overlay. A
 * gallery pick returned under request code 1 is forwarded to Activity_Gallery.
 */
package access.valley.studio.suit.namo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class Activity_Camera extends Activity {

	ImageView captureButton;
	ImageView galleryButton;
	ImageView switchButton;
	ImageView frameButton;
	ImageView returnButton;
	CameraPreview cameraPreview;
	RelativeLayout previewLayout;
	/**
	 * Twenty suit drawable IDs, so the "id" extra read in onCreate is valid from 0 to 19.
	 */
	int[] suitDrawableIdList = { R.drawable.namosuit_1,
			R.drawable.namosuit_2, R.drawable.namosuit_3,
			R.drawable.namosuit_4, R.drawable.namosuit_5,
			R.drawable.namosuit_6, R.drawable.namosuit_7,
			R.drawable.namosuit_8, R.drawable.namosuit_9,
			R.drawable.namosuit_10, R.drawable.namosuit_11,
			R.drawable.namosuit_12, R.drawable.namosuit_13,
			R.drawable.namosuit_14, R.drawable.namosuit_15,
			R.drawable.namosuit_16, R.drawable.namosuit_17,
			R.drawable.namosuit_18, R.drawable.namosuit_19,
			R.drawable.namosuit_20 };
	int	selectedIndex;
	int width, height;
	Boolean frontCamera = false;
	public float scaledHeight = 0;
	public float scaledWidth = 0;
	/**
	 * Static copy of the same twenty IDs, reachable without an instance.
	 */
	static int[] suitDrawableIds = { R.drawable.namosuit_1,
			R.drawable.namosuit_2, R.drawable.namosuit_3,
			R.drawable.namosuit_4, R.drawable.namosuit_5,
			R.drawable.namosuit_6, R.drawable.namosuit_7,
			R.drawable.namosuit_8, R.drawable.namosuit_9,
			R.drawable.namosuit_10, R.drawable.namosuit_11,
			R.drawable.namosuit_12, R.drawable.namosuit_13,
			R.drawable.namosuit_14, R.drawable.namosuit_15,
			R.drawable.namosuit_16, R.drawable.namosuit_17,
			R.drawable.namosuit_18, R.drawable.namosuit_19,
			R.drawable.namosuit_20 };
	/**
	 * suitBitmap and cameraBitmap are read by Activity_CameraSave.onCreate, so whatever they hold
	 * when that screen starts is what it displays.
	 */
	static Bitmap suitBitmap;
	static Context appContext;
	static Bitmap cameraBitmap, frameBitmap;
	static Bitmap photoBitmap;
	/**
	 * Set in onCreate; Activity_CameraSave finishes this activity through it when the user backs
	 * out of the save screen.
	 */
	static Activity_Camera instance;
	static Boolean ready = false;
	static ViewFlipper viewFlipper;
	final GestureDetector gestureDetector = new GestureDetector(
			new CameraFlingListener(this));


	
	/**
	 * Round-trips bm through lossless PNG bytes. When half its width (integer division) is within
	 * maxWidth, it returns a new full-size ARGB_8888 bitmap decoded from those bytes with sample
	 * size 1 and no density scaling. Otherwise it returns bm itself. With maxWidth 500, an
	 * 800-pixel bitmap gives 400 <= 500 and a fresh copy, while a 1200-pixel one gives 600 > 500
	 * and comes back as the same object.
	 */
	public static Bitmap scaleBitmap(Bitmap bm, int maxWidth) {
		int width = 0, height = 0;
		Bitmap resizedBitmap;
		Bitmap scaledBitmap;
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos); // bm is the bitmap
															// object
		byte[] b = baos.toByteArray();
		BitmapFactory.decodeStream(new ByteArrayInputStream(b), null, o);
		width = bm.getWidth();
		height = bm.getHeight();
		if (width / 2 <= maxWidth) {

			o.inJustDecodeBounds = false;
			o.inDither = false;
			o.inSampleSize = 1;
			o.inScaled = false;
			o.inPreferredConfig = Bitmap.Config.ARGB_8888; // optional
			Log.e("PictureDemo", "*************");
			resizedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(
					b), null, o);

			width = resizedBitmap.getWidth();
			height = resizedBitmap.getHeight();
			scaledBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0,
					resizedBitmap.getWidth(), resizedBitmap.getHeight());
		} else {
			scaledBitmap = bm;
		}
		
		return scaledBitmap;
	}

	/**
	 * This method is called when the activity is created, it is used as a
	 * constructor for the views and listeners
	 */
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		mAdView.loadAd(new AdRequest.Builder().build());
		// appContext and viewFlipper are static fields that addFrameView reads, so both are
		// assigned before the frame is added at the end of onCreate.
		appContext = getApplicationContext();
		instance = this;
		previewLayout = (RelativeLayout) findViewById(R.id.mrelativelayout);
		viewFlipper = (ViewFlipper) findViewById(R.id.mcamera_viewFlipper);
		captureButton = (ImageView) findViewById(R.id.btn_capture);
		galleryButton = (ImageView) findViewById(R.id.btn_gallery);
		switchButton = (ImageView) findViewById(R.id.btn_swich_camera);
		
		viewFlipper.setBackgroundColor(Color.TRANSPARENT);

		captureButton.setOnClickListener(new CameraShutterListener(this));
		viewFlipper.setOnTouchListener(new CameraTouchListener(this));
		returnButton = (ImageView) findViewById(R.id.btn_camera_return);
		returnButton.setOnClickListener(new CameraRetakeListener(this));

		/**
		 * Switches between the front and back facing camera's on the device
		 */
		switchButton.setOnClickListener(new CameraOverlayListener(this));
		
		/**
		 * open the gallery on the device
		 */
		galleryButton.setOnClickListener(new GalleryClickListener(this));
		frameButton = (ImageView)findViewById(R.id.btn_frame);
		frameButton.setOnClickListener(new FrameOpenListener(this));

		// With no "id" extra no overlay is added. Otherwise the index picks a suit drawable, and a
		// value outside 0..19 throws ArrayIndexOutOfBoundsException.
		Bundle extras = getIntent().getExtras();
		if (extras == null || extras.get("id") == null) {
		}
		else{
			this.selectedIndex = extras.getInt("id");
			addFrameView( suitDrawableIdList[selectedIndex]);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent back = new Intent(this, Activity_Home.class);
			startActivity(back);
			finish();
			// Rewriting keyCode keeps super.onKeyDown from also handling Back for this already
			// finishing activity, and makes the return below true.
			keyCode = KeyEvent.KEYCODE_1;

		}
		// Back counts as handled; other keys only when super handles them, so volume and other
		// system keys keep working.
		return super.onKeyDown(keyCode, event) || keyCode == KeyEvent.KEYCODE_1;
	}




	/**
	 * Each call adds one more child ImageView, with the drawable as its background, to the static
	 * flipper. Repeated calls therefore stack several frames, and onCreate must already have set
	 * appContext and viewFlipper.
	 */
	static void addFrameView(int frameId)
	{
		ImageView imageview = new ImageView(Activity_Camera.appContext);
		imageview.setBackgroundResource(frameId);
		viewFlipper.addView(imageview);
	}

	/**
	 * used for image Capturing
	 */
	Camera.ShutterCallback shutterCallback = new ShutterCallback(this);
	Camera.PictureCallback pictureCallback = new PhotoCallback(this);
	Camera.PictureCallback rawPictureCallback = new CameraPictureCallback(this);
	/**
	 * Decodes the bytes at full size as ARGB_8888 and keeps that unrotated result in static
	 * photoBitmap. It returns a new filtered bitmap transformed by a matrix. For the back camera
	 * the matrix is a plain 90-degree rotation. For the front camera the matrix is rebuilt as a
	 * 270-degree rotation followed by a horizontal mirror. Either way a 640x480 input comes out
	 * 480x640.
	 */
	public final Bitmap decodeRotatedBitmap(byte[] data) {
		BitmapFactory.Options dbo = new BitmapFactory.Options();

		dbo.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, dbo);
		int rotatedWidth, rotatedHeight;
		rotatedWidth = dbo.outWidth;
		rotatedHeight = dbo.outHeight;
		Log.i("in if", "ajsdgasd");

		dbo.inJustDecodeBounds = false;
		dbo.inDither = false;
		dbo.inSampleSize = 1;
		dbo.inScaled = false;
		dbo.inPreferredConfig = Bitmap.Config.ARGB_8888; // optional

		photoBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(data),
				null, dbo);
		Matrix rotater = new Matrix();
		if (frontCamera) {
			Log.i("inclick", "asdfa");
			rotater.preRotate(90);
			
			
			// Perform horizontal flip
			rotater = new Matrix();
			Matrix flip = new Matrix();
			float[] mFlip = new float[] { -1, 0, 0, 0, 1, 0, 0, 0, 1 };
			flip.setValues(mFlip);
			rotater.postConcat(flip);
			rotater.preRotate(270);
		} else {
			rotater.postRotate(90);
		}
		Bitmap rotatedBitmap = Bitmap.createBitmap(photoBitmap, 0, 0,
					photoBitmap.getWidth(), photoBitmap.getHeight(), rotater,
					true);

		return rotatedBitmap;
	}

	/**
	 * Fits the size into a 500-pixel box while keeping the aspect ratio: the longer side becomes
	 * 500 and the other follows the ratio, and truncated copies go into width and height. 1000x750
	 * gives ratio 1.333 and 500x375; 600x800 gives ratio 0.75 and 375x500; a square takes the else
	 * branch and gives 500x500.
	 */
	public final void computeScaledSize(final int width, final int height) {
		float ratio = (float) width / height;

		if (ratio > 1) {
			scaledWidth = 500;
			scaledHeight = scaledWidth / ratio;
		} else {
			scaledHeight = 500;
			scaledWidth = scaledHeight * ratio;
		}
		this.width = (int) scaledWidth;
		this.height = (int) scaledHeight;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the gallery pick. On success the chosen URI is sent to
		// Activity_Gallery both as intent data and as the "GalleryImage" extra, which that screen
		// checks before decoding.
		switch(requestCode)
		{
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				Uri imageUri = data.getData();
				Intent galleryIntent = new Intent(this, Activity_Gallery.class);
				galleryIntent.setType("/*image");
				galleryIntent.setData(imageUri);
				galleryIntent.putExtra("GalleryImage", imageUri);
				startActivity(galleryIntent);
			}
			else{
				Toast.makeText(this, "image was not taken", Toast.LENGTH_SHORT).show();
			}
		default:
			break;
		}
	}

	/**
	 * Handles the pausing of this activity
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Stops the camera before its view is detached, then drops the reference so a new preview
		// is built on each resume.
		cameraPreview.stopCamera();
		previewLayout.removeView(cameraPreview);
		cameraPreview = null;
	}

	/**
	 * Handles the resuming of this activity
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Inserted at index 0 so it draws beneath any other children of previewLayout.
		cameraPreview = new CameraPreview(this, PreviewScale.FitToParent);
		final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		previewLayout.addView(cameraPreview, 0, lp);
	}

}
