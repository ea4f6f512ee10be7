/*
 * Shows an image picked from the gallery, decoded from its content URI at an integer sample size
 * matched to the display width. Next to it sits an ImageSwitcher over twenty suit drawables, moved
 * by the next and previous listeners. The decoded bitmap is also stored in
 * SharedBitmapHolder.bitmap, and onResume redisplays whatever that holder contains. An "id" extra
 * picks the starting suit. Back returns to Activity_Camera with CLEAR_TOP.
 */
package access.valley.studio.suit.namo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.IOException;
import java.io.InputStream;

public class Activity_Gallery extends Activity {

	private Uri imageUri;
	ImageView imageView;
	Animation slideInLeft, slideOutRight, slideInRight, slideOutLeft;
	ImageView previousButton, nextButton, doneButton,frameButton;
	Bitmap bitmap;
	RelativeLayout layout;
	/**
	 * lastIndex is the last position of the twenty-entry imageIds; currentIndex starts at the
	 * first.
	 */
	int currentIndex = 0, lastIndex = 19;
	int[] imageIds = { R.drawable.namosuit_1,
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

	int imageCount = imageIds.length;
	static ImageSwitcher switcher;
	static Activity_Gallery instance;
	
	@Override
	public void onBackPressed() {
		
		  // CLEAR_TOP reuses an Activity_Camera already in the task and removes the activities
		  // above it; super.onBackPressed then finishes this screen.
		  Intent intent = new Intent(Activity_Gallery.this, Activity_Camera.class);
		  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(intent);
		   
		super.onBackPressed();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		mAdView.loadAd(new AdRequest.Builder().build());
		Activity_Gallery.instance = this;
		imageView = (ImageView) findViewById(R.id.imgview_gallery);
		imageView.setOnTouchListener(new ImageTouchListener());
		doneButton = (ImageView)findViewById(R.id.btn_done);
		
		// Receive parameters passed in with the intent used to create the
		// Activity
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.get("GalleryImage") != null) {
			// The URI is read from the intent data; Activity_Camera puts the same URI there and in
			// the extra.
			this.imageUri = getIntent().getData();
			// Read the bounds first to pick a sample size for the display width

			BitmapFactory.Options dbo = new BitmapFactory.Options();
			dbo.inJustDecodeBounds = true;

			try {

				Cursor cursor = getContentResolver().query(imageUri,
						null, null, null, null);
				cursor.moveToFirst();
				// Without a file path column, the literal string "null" is decoded, which yields
				// no usable width, and the sample size below falls back to 1.
				int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				System.out.println("idx = " + columnIndex);
				String filePath;
				filePath = columnIndex == -1 ? "null" : cursor
						.getString(columnIndex);
				cursor.close();
				BitmapFactory.decodeFile(filePath, dbo);
				
				// Get the dimensions of the display
				Display display = this.getWindowManager().getDefaultDisplay();
			
				// Integer division runs before Math.round, so the ratio is truncated. A 3000-pixel
				// image on a 1080-pixel display gives 2 and decodes at about half width; anything
				// under twice the display width gives 0 or 1 and is clamped to 1.
				dbo.inSampleSize = Math.round(dbo.outWidth / display.getWidth());
				if (dbo.inSampleSize <= 1) {
					dbo.inSampleSize = 1;
				}

				dbo.inJustDecodeBounds = false;
				// Decodes to bound image
				InputStream in = getContentResolver().openInputStream(imageUri);
				bitmap = BitmapFactory.decodeStream(in, null, dbo);
				in.close();
				// Kept in the holder so onResume, and any other screen reading it, shows this
				// bitmap.
				SharedBitmapHolder.bitmap = bitmap;
				
				imageView.setImageBitmap(bitmap);

			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		doneButton.setOnClickListener(new CaptureClickListener(this));	
		// The animation which dictates the ImageView 'flick'
		slideInLeft = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_in_left);
		slideOutRight = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_out_right);
		slideInRight = AnimationUtils.loadAnimation(this, R.anim.in_right);
		slideOutLeft = AnimationUtils.loadAnimation(this, R.anim.out_left);
		
		switcher = (ImageSwitcher) findViewById(R.id.switcher1);
		switcher.setFactory(new GalleryViewFactory(this));
		switcher.setImageResource(imageIds[0]);
		
		nextButton = (ImageView) findViewById(R.id.btn_next);
		nextButton.setOnClickListener(new NextImageListener(this));
		previousButton = (ImageView) findViewById(R.id.btn_privious);
		previousButton.setOnClickListener(new PreviousImageListener(this));
		
		frameButton = (ImageView)findViewById(R.id.btn_frame);
		frameButton.setOnClickListener(new FrameClickListener(this));

		Bundle extraBundle = getIntent().getExtras();
		// An "id" extra replaces the first suit with the adapter's image at that index and records
		// it as currentIndex.
		if(extraBundle != null && extraBundle.get("id") != null){
			int id = extraBundle.getInt("id");
			
			GalleryImageAdapter adapter = new GalleryImageAdapter(this,this);
			
			

			switcher.setImageResource(adapter.imageIds[id]);
			currentIndex = id;
		}
	}
	
	@Override
	protected void onResume() {
		// Runs on every resume, so a bitmap another screen put in the holder replaces the one
		// decoded in onCreate.
		imageView.setImageBitmap(SharedBitmapHolder.bitmap);
		super.onResume();
	}

}
