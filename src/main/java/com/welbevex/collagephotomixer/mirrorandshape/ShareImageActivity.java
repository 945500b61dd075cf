/*
 * Screen that paints the image named by the "uri" intent extra as the layout's background, offers
 * buttons to share it through a chooser or to four specific apps, and hosts an adaptive banner ad.
 * Sharing wraps the file in a FileProvider content URI under the app's provider authority. The
 * back and home buttons open a three-choice dialog whose buttons are handled by listeners in the
 * activity package. On destroy, unless keepImage is true, the file and its media store entry are
 * deleted and a rescan is requested.
 */
package com.welbevex.collagephotomixer.mirrorandshape;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.ScanDeleteListener;
import com.welbevex.collagephotomixer.activity.ShareConstants;
import com.welbevex.collagephotomixer.activity.ShareFinishClickListener;
import com.welbevex.collagephotomixer.activity.ShareNoOpClickListener;
import com.welbevex.collagephotomixer.activity.ShareOpenMainListener;
import com.welbevex.collagephotomixer.activity.ShareRunnable;
import com.welbevex.collagephotomixer.collageandscrapbook.collagelib.CollageLibState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ShareImageActivity extends Activity implements OnClickListener {

	/**
	 * Parsed from the intent in loadBackgroundImage and reused for sharing. It is null until then.
	 */
	private Uri imageUri = null;
	private LinearLayout shareDrawingLayout;
	private File imageFile;
	/**
	 * Set only at the end of a successful loadBackgroundImage. Otherwise it stays 0, which sends
	 * onDestroy down its branches for the oldest platforms.
	 */
	private int sdkVersion;
	private int imageWidth;
	private int imageHeight;
	AlertDialog editDialog;
	/**
	 * Read in onDestroy, where false causes the image file to be deleted. It is also passed on to
	 * the scan listener.
	 */
	public Boolean keepImage = false;
	private AdView adView;
	
	/**
	 * Holds the banner, and its laid-out width decides the ad size.
	 */
	private FrameLayout adContainer;

	/**
	 * keepFile is handed with this activity to ScanDeleteListener. Any exception from the scan
	 * request is only printed.
	 */
	private void scanMediaFile(final String path, boolean keepFile) {
		try {
			MediaScannerConnection.scanFile(getApplicationContext(),
					new String[] { path }, null, new ScanDeleteListener(this, keepFile));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An empty pkgName leaves the target open, so the chooser lists every matching app. Failures
	 * here are only printed, while shareImage shows them in a toast.
	 */
	private void shareToPackage(String pkgName) {
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, ShareConstants.appName);
			shareIntent.setType("image/*");
			shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.welbevex.collagephotomixer.provider", new File(imageUri.getPath())));
			shareIntent.putExtra(Intent.EXTRA_TEXT, ShareConstants.shareMessage+" "+ShareConstants.appUrl);
			if(!"".equals(pkgName)) {
				shareIntent.setPackage(pkgName);
			}
			startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.txt_shareImag).toString()));
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * getApplicationInfo throws NameNotFoundException for a package that is not installed, and
	 * that is read as false.
	 */
	private boolean isAppInstalled(String pkgName){
		try {
			getPackageManager().getApplicationInfo(pkgName, 0);
			return true;
		}
		catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	/**
	 * Ad width is given in dp, which is pixel width divided by density. For example, 1080 px at
	 * density 2.75 gives 392 dp.
	 */
	private AdSize getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float density = outMetrics.density;
		float adWidthPixels = adContainer.getWidth();
		// Before the container has been laid out its width is 0, so the full screen width is used
		// instead.
		if (adWidthPixels == 0)
			adWidthPixels = outMetrics.widthPixels;
		int adWidth = (int) (adWidthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
				adWidth);
	}
	private void loadBackgroundImage() {
		try {
			// Only NullPointerException is caught around this loading, so other exceptions leave
			// onCreate.
			imageUri = Uri.parse(getIntent().getStringExtra("uri"));
			imageFile = new File(imageUri.getPath());
			String imagePath = imageFile.getPath();
			// Keep only the part after the first ':'
			imagePath = imagePath.substring(imagePath.indexOf(":") + 1,imagePath.length());

			// Get the dimensions of the bitmap
			BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
			// A bounds-only decode fills outWidth and outHeight without allocating pixels.
			bmpFactoryOptions.inJustDecodeBounds = true;
			try (FileInputStream boundsStream = new FileInputStream(imagePath)) {
				BitmapFactory.decodeStream(
						boundsStream, null,
						bmpFactoryOptions);
			} catch (IOException e) {
				e.printStackTrace();
			}
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int deviceWidth = displaymetrics.widthPixels;
			int deviceHeight = displaymetrics.heightPixels;
			// Each side is clamped to the screen on its own, so the aspect ratio is not kept. For
			// example, a 4000x3000 image on a 1080x2340 screen becomes 1080x2340, while an 800x600
			// image stays 800x600.
			if (bmpFactoryOptions.outHeight < deviceHeight) {
				imageHeight = bmpFactoryOptions.outHeight;
			} else {
				imageHeight = deviceHeight;
			}
			if (bmpFactoryOptions.outWidth < deviceWidth) {
				imageWidth = bmpFactoryOptions.outWidth;
			} else {
				imageWidth = deviceWidth;
			}
			// Decode the image file into a Bitmap sized to fill the view
			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			// inTempStorage is a scratch buffer for the decoder, sized here at one byte per target
			// pixel.
			decodeOptions.inTempStorage = new byte[imageWidth * imageHeight];
			Bitmap decodedBitmap = BitmapFactory
					.decodeFile(imagePath, decodeOptions);
			// The full image is decoded first and then scaled to the clamped size found above.
			Bitmap resizedBitmap = Bitmap.createScaledBitmap(decodedBitmap, imageWidth,
					imageHeight, true);
			BitmapDrawable background = new BitmapDrawable(getResources(), resizedBitmap);
			shareDrawingLayout.setBackgroundDrawable(background);
			sdkVersion = Build.VERSION.SDK_INT;
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
	public final void setupAdView(){
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.BannerAd));
		// Any earlier child is removed, so only this AdView sits in the container.
		adContainer.removeAllViews();
		adContainer.addView(adView);

		// The size is read after the AdView is added, from the container's current width.
		AdSize adSize = getAdSize();

		adView.setAdSize(adSize);

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
		AdRequest adRequest = adRequestBuilder.build();
		adView.loadAd(adRequest);
	}
	private void shareImage() {
		try {
			 Intent shareIntent = new Intent(Intent.ACTION_SEND);
			 shareIntent.putExtra(Intent.EXTRA_SUBJECT, ShareConstants.appName);
			 shareIntent.setType("image/*");
			 // Unlike shareToPackage, no target package is set, and errors are shown to the user
			 // in a toast.
			 shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.welbevex.collagephotomixer.provider", new File(imageUri.getPath())));
			 shareIntent.putExtra(Intent.EXTRA_TEXT, ShareConstants.shareMessage+" "+ShareConstants.appUrl);
			startActivity(Intent.createChooser(shareIntent, "Share"));
		} catch (Exception e) {
			Toast.makeText(ShareImageActivity.this, e.toString(),
					Toast.LENGTH_LONG).show();
		}
	}

	// Removes the file's entry from the media store
	@SuppressLint("NewApi")
	public void deleteMediaEntry(ContentResolver resolver, File file) {
		try {
			// The media store keys files by path in the _data column. The canonical path is tried
			// first, and the absolute path is tried only if that deleted nothing and differs, as
			// with a symbolic link. An IOException from getCanonicalPath skips both deletes.
			String canonicalPath = file.getCanonicalPath();
			Uri files = MediaStore.Files.getContentUri("external");
			int count = resolver.delete(files, "_data=?",
					new String[] { canonicalPath });
			if (count == 0 && !file.getAbsolutePath().equals(canonicalPath))
				resolver.delete(files, "_data=?",
						new String[] { file.getAbsolutePath() });
		} catch (IOException e) {
		}
	}

	@Override
	public void onBackPressed() {
		// Cancelable, so back dismisses the dialog without running any button listener.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Would you like to edit image ?")
				.setCancelable(true)
				.setPositiveButton(getString(android.R.string.yes),
						new ShareFinishClickListener(this))
				.setNegativeButton(getString(android.R.string.cancel),
						new ShareNoOpClickListener(this))
				.setNeutralButton(this.getString(R.string.collage_lib_save_no),
						new ShareOpenMainListener(this));
		editDialog = builder.create();
		editDialog.show();
	}

	@Override
	public void onClick(View v) {
		// Back and home open the same dialog. Each of the four app buttons checks that its app is
		// installed before sharing to it, and shows a toast if it is not.
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;

		case R.id.btn_home:
			onBackPressed();
			break;
		case R.id.btn_fb:
			if(isAppInstalled("com.facebook.katana")){
				shareToPackage("com.facebook.katana");
			}else{
				Toast.makeText(this, getResources().getString(R.string.app_not_found), Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.btn_share:
			shareImage();
			break;
		case R.id.btn_twitter:
			if(isAppInstalled("com.twitter.android")){
				shareToPackage("com.twitter.android");
			}else{
				Toast.makeText(this, getResources().getString(R.string.app_not_found), Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.btn_insta:
			if(isAppInstalled("com.instagram.android")){
				shareToPackage("com.instagram.android");
			}else{
				Toast.makeText(this, getResources().getString(R.string.app_not_found), Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.btn_whatsapp:
			if(isAppInstalled("com.whatsapp")){
				shareToPackage("com.whatsapp");
			}else{
				Toast.makeText(this, getResources().getString(R.string.app_not_found), Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_image);
		shareDrawingLayout = findViewById(R.id.ll_shareDrawing);
		loadBackgroundImage();
		ImageButton btnBack = findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		ImageButton btnHome = findViewById(R.id.btn_home);
		btnHome.setOnClickListener(this);
		ImageButton btnFacebook = findViewById(R.id.btn_fb);
		btnFacebook.setOnClickListener(this);
		
		ImageButton btnInsta = findViewById(R.id.btn_insta);
		btnInsta.setOnClickListener(this);
		
		ImageButton btnWhatsapp = findViewById(R.id.btn_whatsapp);
		btnWhatsapp.setOnClickListener(this);
		
		ImageButton btnShare = findViewById(R.id.btn_share);
		ImageButton btnTwitter = findViewById(R.id.btn_twitter);
		btnTwitter.setOnClickListener(this);
		
		btnShare.setOnClickListener(this);
		 adContainer = this.findViewById(R.id.ad_view_container);
		 // Posting runs ShareRunnable later on the UI thread instead of during onCreate.
		 adContainer.post(new ShareRunnable(this));
	}

	@Override
	public void onDestroy() {
		// The ad is released before the file cleanup.
		if(adView != null) {
			adView.destroy();
		}
		if (!keepImage) {
			try {
				if (imageFile != null) {
					final File file = new File(imageFile.getPath());
					if (file.exists()) {
						file.delete();
						// The media store row is removed only when the file existed here, and this
						// step is skipped while sdkVersion is still 0.
						if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
							deleteMediaEntry(getApplicationContext()
									.getContentResolver(), file);
						}
					}
				}
				// Newer platforms scan the single path through MediaScannerConnection. Older ones,
				// including the case where sdkVersion is 0, broadcast a media-mounted intent for
				// the whole external storage.
				if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					scanMediaFile(imageFile.getPath(), keepImage);
				} else {
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
							.parse("file://"
									+ Environment.getExternalStorageDirectory())));
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
				Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				i.setData(Uri.fromFile(new File(imageFile.getPath().toString())));
				sendBroadcast(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Cleared whether or not the image is kept.
		CollageLibState.sharedResult = null;

		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The ad view can be null if it has not been set up yet.
		if(adView!=null){
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(adView!=null){
			adView.resume();
		}
	}

}
