/*
 * Shows an exit screen listing other apps fetched from a server. onCreate initialises the shared
 * image loader and its display options, then checks connectivity. Offline, it shows a blocking
 * alert; online, it starts ExitLoadTask. loadApps posts this package name as the form field
 * "packagename" and parses the reply's "data" array into AppInfo entries, leaving out this app
 * itself. It appends each entry to exitItems and publishes that list through AppInfo.setAppList.
 * showAppList binds a list to the ListView and its click listener.
 */
package access.valley.studio.suit.namo;

import access.valley.studio.suit.namo.model.AppInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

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

@SuppressLint("NewApi")
public class Activity_Exit extends Activity {

	Button yesButton;
	String response, packageName;
	ListView listView;
	DisplayImageOptions displayOptions;
	ArrayList drawnIndices;
	Context context;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * An empty string makes loadApps skip the request.
	 */
	String url ="http://apps.example/exit/applist.php";
	ArrayList<AppInfo> exitItems = new ArrayList<AppInfo>();
	ArrayList<AppInfo> pendingItems = new ArrayList<AppInfo>();
	ViewHolder viewHolder;
	
	Handler handler = new ExitHandler(this);

	/**
	 * Posts this package name to the server and collects the other apps it
	 * returns
	 */
	static void loadApps(Activity_Exit exit) {
		// The request runs on the calling thread; this method starts no thread of its own.
		if (!exit.url.equals("")) {
			DefaultHttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(exit.url);
			try {
				ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>(3);
				params.add(new BasicNameValuePair("packagename", exit.context.getPackageName()));
				post.setEntity(new UrlEncodedFormEntity(params));
				try {
					// Any request failure is swallowed and leaves response unchanged, so with no
					// earlier reply it stays null and the method returns before parsing.
					exit.response = EntityUtils.toString(client.execute(post).getEntity());
				} catch (Exception e) {
					e.toString();
				} finally {
					client.getConnectionManager().shutdown();
				}
				if (exit.response == null) {
					return;
				}
				// Expects an object whose "data" array holds AppName, PkgName, AppDescreption and
				// AppIcon strings. A missing key throws JSONException, which ends the loop but
				// keeps the entries added before it.
				JSONArray data = new JSONObject(exit.response).getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject item = data.getJSONObject(i);
					String appName = item.getString("AppName");
					String pkgName = item.getString("PkgName");
					String description = item.getString("AppDescreption");
					String icon = item.getString("AppIcon");
					exit.packageName = exit.getApplicationContext().getPackageName().trim();
					// Skip this app itself
					if (!pkgName.equals(exit.packageName)) {
						AppInfo info = new AppInfo();
						info.setAppName(appName);
						info.setPackageName(pkgName);
						info.setDescription(description);
						info.setAppIcon(icon);
						// exitItems is never cleared here, so a second call appends duplicates;
						// AppInfo receives the same list object each time.
						exit.exitItems.add(info);
						AppInfo.setAppList(exit.exitItems);
					}
				}
			} catch (JSONException e) {
				e.toString();
			} catch (IOException e) {
				e.toString();
			}
		}
	}

	/**
	 * The adapter and the click listener get the same list, so a row position means the same entry
	 * in both.
	 */
	static void showAppList(Activity_Exit exit, ArrayList list) {
		if (list.size() >= 0) {
			exit.listView = (ListView) exit.findViewById(R.id.listView_exit);
			AppListAdapter listAdapter = new AppListAdapter(exit, exit, list);
			exit.listView.setAdapter(listAdapter);
			exit.listView.setOnItemClickListener(new ExitItemClickListener(exit, list));
		}
	}
	
	@Override
	public void onBackPressed() {

		// super.onBackPressed finishes this activity; Activity_Home is then started in its place.
		super.onBackPressed();
		Intent back = new Intent(this.getApplicationContext(), Activity_Home.class);
		startActivity(back);
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.access_exit_layout);
		context = this;

		yesButton = (Button) findViewById(R.id.btn_yes);
		yesButton.setOnClickListener(new YesClickListener(this));		
		// The shared loader is initialised before any row can request an icon. The loading
		// drawable stands in for loading, empty-URI and failed icons; icons are cached in memory
		// and on disk and decoded as RGB_565.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));	
		DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
		b.showImageOnLoading(R.drawable.exit_sample_loading);
		b.showImageForEmptyUri(R.drawable.exit_sample_loading);
		b.showImageOnFail(R.drawable.exit_sample_loading);
		b.cacheInMemory(true);
		b.cacheOnDisk(true);
		b.considerExifParams(true);
		this.displayOptions = b.bitmapConfig(Bitmap.Config.RGB_565).build();
	
		// connected ends true only when an active network exists, reports connected-or-connecting,
		// and is both available and connected; a network still connecting leaves it false.
		boolean connected = false;
		ConnectivityManager conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
			if (conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected()) 
				{
				connected = true;
				}
				else
				{
				connected = false;
				}
				}

		// The alert cannot be cancelled with Back, and ExitLoadTask is not started; its OK button
		// goes to ExitDialogListener.
		if(connected == false)
		{
			AlertDialog alert = new AlertDialog.Builder(Activity_Exit.this).create();
			alert.setTitle("Alert !");
			alert.setMessage("Please Connect Internet !!!!");
			alert.setCancelable(false);
			alert.setButton("OK",new ExitDialogListener(this,alert));
			alert.show();
		}
		else{

			new ExitLoadTask(this).execute();
		}

	}
}
