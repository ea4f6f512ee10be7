/*
 * Runs the home screen. It loads a banner and an interstitial ad, wires the start, folder and rate
 * buttons to listener objects, and sets up the shared image loader. When a network connection is
 * up, two background tasks fetch app lists from two server URLs. Both fetch methods POST this
 * app's package name, read the "data" array of the JSON reply, drop the entry for this app, and
 * add the rest as AppInfo objects. showLinkApps and showNewAppIcon then turn a list into views.
 * The helpers are static and take the activity as an argument, so the task, listener and handler
 * classes can call them.
 */
package access.valley.studio.suit.namo;

import access.valley.studio.suit.namo.model.AppInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Home extends Activity
{
	Context context;
	boolean active=true;	
	String packageName; 
	ArrayList appList;
	/**
	 * Both endpoints take a form POST with a single "packagename" field and reply with JSON that
	 * holds a "data" array.
	 */
	String staticAppsUrl="http://apps.example/AppStatic/static.php";
	String topAppsUrl="http://apps.example/AppTop/common.php";
	ArrayList staticApps=new ArrayList();
	ArrayList promoApps=new ArrayList();
	ArrayList topApps=new ArrayList();
	ArrayList featuredApps=new ArrayList();
	/**
	 * Declared but not assigned in this class.
	 */
	AdLoaderTask adLoader;
	
	/**
	 * This is the process-wide singleton, so it must be initialised (done in onCreate) before
	 * showNewAppIcon calls displayImage.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	
	InterstitialAd interstitialAd;
    TextView adTitle;
	
	Button startButton,folderButton,rateButton;
	@SuppressLint("NewApi")
	String response;
	/**
	 * Opens the exit screen with CLEAR_TOP and finishes home, so going back from home always
	 * passes through the exit screen.
	 */
	@Override
	public void onBackPressed()
	{
		active=false;
		Intent exitintent=new Intent(Activity_Home.this, Activity_Exit.class);
		exitintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(exitintent);
		Activity_Home.this.finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
		Toast.makeText(getApplicationContext(), "wait ad loading", 100).show();
		interstitialAd.setAdListener(new HomeAdListener(this));
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialRequest);

		
		startButton=(Button)findViewById(R.id.start);
		folderButton=(Button)findViewById(R.id.folder);
		rateButton=(Button) findViewById(R.id.rate);

		startButton.setOnClickListener(new StartClickListener(this));
		folderButton.setOnClickListener(new HomeFolderClickListener(this));
		rateButton.setOnClickListener(new RateClickListener(this));
		// Set before the fetch tasks start, because the fetch methods call getPackageName on it.
		context=this;

		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		// The loading placeholder also covers an empty URI and a failed load, so each of these
		// three cases shows the same image.
		DisplayImageOptions.Builder disOptBuilder = new DisplayImageOptions.Builder();
		disOptBuilder.showImageOnLoading(R.drawable.exit_sample_loading);
		disOptBuilder.showImageForEmptyUri(R.drawable.exit_sample_loading);
		disOptBuilder.showImageOnFail(R.drawable.exit_sample_loading);
		disOptBuilder.cacheInMemory(true); 
		disOptBuilder.cacheOnDisk(true); 
		disOptBuilder.considerExifParams(true);
		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, so a 100x100 icon takes
		// 20,000 bytes instead of 40,000; it has no alpha.
		displayOptions = disOptBuilder.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		ConnectivityManager cm =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// The null check comes first so that the repeated getActiveNetworkInfo calls are only
		// reached when a network exists.
		boolean isConnected = activeNetwork != null &&
				activeNetwork.isConnectedOrConnecting() &&
				cm.getActiveNetworkInfo().isAvailable() &&
				cm.getActiveNetworkInfo().isConnected();
		
		// When offline, no task starts and every app list stays empty.
		if(isConnected){
		new FetchStaticAppsTask(this).execute();
		new FetchTopAppsTask(this).execute();}
	
	}

	// Loads the static app list from the server, leaving out this app itself.
	static void fetchStaticApps(Activity_Home home)
	{
		// Each call makes its own client and shuts its connection manager down in the finally
		// block, whether the request succeeds or fails.
		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(home.staticAppsUrl);
		try {
			// The 3 is only the initial capacity; just one pair is added.
			ArrayList params = new ArrayList(3);
			params.add(new BasicNameValuePair("packagename", home.context.getPackageName()));
			post.setEntity(new UrlEncodedFormEntity(params));
			try {
				// Any failure while sending or reading ends the method at once, and the lists keep
				// what they held before.
				home.response = EntityUtils.toString(client.execute(post).getEntity());
			} catch (Exception e) {
				e.toString();
				return;
			} finally {
				client.getConnectionManager().shutdown();
			}
			Log.i("Response : ", home.response);
			// The reply must be a JSON object with a "data" array, and each entry needs the
			// AppName, PkgName and AppIcon strings. A missing key throws JSONException, which ends
			// the loop, so entries added before it are kept.
			JSONArray data = new JSONObject(home.response).getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject app = data.getJSONObject(i);
				String appName = app.getString("AppName");
				String pkgName = app.getString("PkgName");
				String appIcon = app.getString("AppIcon");
				// Trimmed so that the exact equals check below skips this app's own entry.
				home.packageName = home.getApplicationContext().getPackageName().trim();
				if (!pkgName.equals(home.packageName)) {
					AppInfo info = new AppInfo();
					info.setAppName(appName);
					info.setPackageName(pkgName);
					info.setAppIcon(appIcon);
					home.staticApps.add(info);
					// Called after each add with the same list object, so AppInfo ends up
					// referring to staticApps itself.
					AppInfo.setAppList(home.staticApps);
				}
			}
			return;
		} catch (JSONException | IOException e) {
		}
	}

	// Shows the link area with a grid of the given apps.
	static void showLinkApps(Activity_Home home, ArrayList list)
	{
		// Each call inflates a new link view and adds it to link_layout, so calling this twice
		// stacks two grids.
		if (list.size() >= 0) {
			RelativeLayout linkLayout = (RelativeLayout) home.findViewById(R.id.link_layout);
			linkLayout.setVisibility(View.VISIBLE);
			home.adTitle = (TextView) home.findViewById(R.id.title_ad);
			home.adTitle.setVisibility(View.VISIBLE);
			View linkView = ((LayoutInflater) home.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.access_front_link_layout, null);
			linkLayout.addView(linkView);
			GridView gridView = (GridView) linkView.findViewById(R.id.bottom_gridview);
			// The adapter and the item click listener get the same list, so grid positions map
			// directly to list indexes.
			gridView.setAdapter(new LinkAppsAdapter(home, home.context, list));
			gridView.setOnItemClickListener(new LinkAppClickListener(home, list));
		}
	}

	// Shows the first app's icon with a pulsing animation.
	static void showNewAppIcon(Activity_Home home, ArrayList list)
	{
		RelativeLayout iconLayout = (RelativeLayout) home.findViewById(R.id.new_app_icon_layout);
		iconLayout.setVisibility(View.VISIBLE);
		iconLayout.bringToFront();
		ImageView appIconView = (ImageView) home.findViewById(R.id.app_icon);
		// Reads index 0, so the list must hold at least one app; an empty list throws
		// IndexOutOfBoundsException.
		AppInfo info = (AppInfo) list.get(0);
		home.imageLoader.displayImage(info.getAppIcon(), appIconView);
		// Scales from 100% to 90% around the icon's centre. With 600 ms per pass and REVERSE, one
		// shrink and grow cycle takes 1200 ms and repeats forever.
		Animation animation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		appIconView.startAnimation(animation);
		animation.setDuration(600L);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		iconLayout.setOnClickListener(new NewAppClickListener(home, list));
	}

	// Loads the top app list from the server, leaving out this app itself.
	static void fetchTopApps(Activity_Home home)
	{
		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(home.topAppsUrl);
		try {
			ArrayList params = new ArrayList(3);
			params.add(new BasicNameValuePair("packagename", home.context.getPackageName()));
			post.setEntity(new UrlEncodedFormEntity(params));
			try {
				home.response = EntityUtils.toString(client.execute(post).getEntity());
			} catch (Exception e) {
				e.toString();
				return;
			} finally {
				client.getConnectionManager().shutdown();
			}
			Log.i("Response : ", home.response);
			JSONArray data = new JSONObject(home.response).getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject app = data.getJSONObject(i);
				String appName = app.getString("AppName");
				String pkgName = app.getString("PkgName");
				String appIcon = app.getString("AppIcon");
				home.packageName = home.getApplicationContext().getPackageName().trim();
				if (!pkgName.equals(home.packageName)) {
					AppInfo info = new AppInfo();
					info.setAppName(appName);
					info.setPackageName(pkgName);
					info.setAppIcon(appIcon);
					home.topApps.add(info);
					// After this, AppInfo refers to topApps; the call made last between the two
					// fetches decides which list it keeps.
					AppInfo.setAppList(home.topApps);
				}
			}
			return;
		} catch (JSONException | IOException e) {
		}
	}


	Handler handler=new HomeHandler(this);
}
