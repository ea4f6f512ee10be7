/*
 * Lists the user's saved pictures in a grid, and shows a "no image" text when there are none. The
 * list is rebuilt in every onResume from the files in the external AccountName/FolderName folder
 * that WorkFileFilter accepts, so files added or deleted elsewhere appear on return. Each file
 * becomes a WorkItem that holds its formatted modified time and absolute path. onCreate loads the
 * banner and interstitial ads and publishes the activity through the static instance.
 */
package access.valley.studio.suit.namo;

import access.valley.studio.suit.namo.adapter.WorkAdapter;
import access.valley.studio.suit.namo.model.WorkItem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint({ "SimpleDateFormat", "DefaultLocale" }) public class MyWork extends Activity 
{
	// Assigned in onCreate so other classes can reach the live screen; it keeps pointing to the
	// last one created.
	static MyWork instance;
	ArrayList workItems=new ArrayList();
	boolean active=true;	
	int count;
	TextView noImageText;	
	InterstitialAd interstitialAd;
	
	@Override
	public void onBackPressed()
	{
		active=false;
		startActivity(new Intent(MyWork.this, Activity_Home.class));
		this.finish();
	}
	// Gives month abbreviation, day, 12-hour time and an AM/PM marker, with no year, so files from
	// different years can show the same text.
	private static final SimpleDateFormat dateFormat=new SimpleDateFormat("MMM dd hh:mm aaa");
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
 
		setContentView(R.layout.activity_mywork);
		
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest); 
	    
	    interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
		Toast.makeText(getApplicationContext(), "wait ad loading", 100).show();
		interstitialAd.setAdListener(new MyWorkAdListener(this));
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialRequest);
		instance = this;
	}
	
	private GridView gridView;
	private WorkAdapter adapter;
	
	@Override
	public void onResume() {
		super.onResume();
		
		// A new list each time, so items from an earlier resume never carry over.
		workItems=new ArrayList();
		File folder=new File(Environment.getExternalStorageDirectory()+"/"+getApplicationContext().getString(R.string.AccountName)+"/"+getApplicationContext().getString(R.string.FolderName));
		if(folder.exists()){
		// The grid follows listFiles order, and File.listFiles does not promise any order.
		File[] listOfFiles = folder.listFiles(new WorkFileFilter(MyWork.this));
		for(int i=0;i<listOfFiles.length;i++)
		{
			String name = listOfFiles[i].getName();
			// Takes everything before the last dot; a name with no dot would make lastIndexOf
			// return -1 and substring throw.
			name = name.substring(0, name.lastIndexOf("."));
			String imgPath = listOfFiles[i].getAbsolutePath();
			
			// Milliseconds since the epoch, formatted as local time below.
			Long lastModifiedTime = listOfFiles[i].lastModified();
			Date date = new Date(lastModifiedTime);
			String formatedDate = MyWork.dateFormat.format(date);
			workItems.add(new WorkItem(formatedDate, imgPath));
		}}
		
		
		gridView = (GridView) findViewById(R.id.mywork_gridView);
		noImageText = (TextView) findViewById(R.id.mywork_noimage);
		
		// Only one of the grid and the "no image" text is visible at a time.
		if(this.workItems.size()>0){
			noImageText.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
		adapter = new WorkAdapter(MyWork.this, workItems);
		gridView.setAdapter(adapter);
		
		// A new adapter and listener are set on every resume with data, so the grid always
		// reflects the new list.
		gridView.setOnItemClickListener(new WorkItemClickListener(this));
		}
		else
		{
			gridView.setVisibility(View.GONE);
			noImageText.setVisibility(View.VISIBLE);
		}
	}
}
