/*
 * Shows one saved picture full screen, with share, delete and home buttons and a banner ad. The
 * picture's path comes in the "imgPath" intent extra and is decoded into a bitmap held by this
 * activity. Each button gets a listener built with this activity. onDestroy recycles that bitmap.
 */
package access.valley.studio.suit.namo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MyWorkView extends Activity {

	private ImageView imageView;
	private ImageView shareButton;
	private ImageView deleteButton;
	private ImageView homeButton;
	private Bitmap bitmap;
	
	/**
	 * Package-visible, so other classes in the package can read which file is on screen.
	 */
	String imagePath;
	
	@Override
	public void onBackPressed() {
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_mywork_view);
		
		this.imageView = (ImageView) findViewById(R.id.imageView_myworkview);
		this.shareButton = (ImageView) findViewById(R.id.btn_Share_myworkview);
		this.deleteButton = (ImageView) findViewById(R.id.btn_Delete_myworkview);
		this.homeButton = (ImageView) findViewById(R.id.btn_Home_myworkview);
		
		imagePath = getIntent().getStringExtra("imgPath");
		// decodeFile returns null when the path is missing or the file cannot be decoded, and the
		// view is then left empty.
		this.bitmap = BitmapFactory.decodeFile(imagePath);
		this.imageView.setImageBitmap(bitmap);
		this.imageView.invalidate();
		
		this.shareButton.setOnClickListener(new ShareWorkClickListener(this));
		this.deleteButton.setOnClickListener(new DeleteWorkClickListener(this));
		this.homeButton.setOnClickListener(new WorkHomeClickListener(this));
		
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest); 
	    
	   
	    }
	
	@Override
	protected void onDestroy() {
		// The null check covers a failed decode. After recycle the bitmap's pixels must not be
		// drawn again, which is why this happens only on destroy.
		if(bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
		super.onDestroy();
	}
}
