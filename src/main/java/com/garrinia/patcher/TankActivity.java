/*
 * Shows a screen of skin buttons and, for each one the user confirms, downloads a zip into another
 * app's external files folder and unpacks it there. onCreate binds the views and wires every
 * button to the shared dialog builder diag. Setup that loads images and styles the views waits
 * until storage permission has been checked or requested. Each confirmation stores its URL in the
 * shared field url and starts a new DownloadTask. That task writes the archive to disk, reports
 * progress in the overlay panel, then extracts the archive with _UnZip and deletes it.
 */
package com.garrinia.patcher;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The activity's fields hold the bound views plus download state (path, filename, result,
 * sumCount, size). The UI thread and each DownloadTask's background thread both read and write
 * that state.
 */
public class TankActivity extends AppCompatActivity {
	private LinearLayout linear44;
	private LinearLayout linear45;
	private ScrollView vscroll1;
	private ImageView imageview29;
	private TextView textview30;
	private TextView textview31;
	private ProgressBar progressbar1;
	private LinearLayout linear1;
	private LinearLayout linear24;
	private LinearLayout linear46;
	private LinearLayout linear47;
	private LinearLayout linear48;
	private LinearLayout linear49;
	private LinearLayout linear50;
	private LinearLayout linear51;
	private LinearLayout linear52;
	private LinearLayout linear53;
	private LinearLayout linear54;
	private LinearLayout grockb_li;
	private LinearLayout grockepic_li;
	private LinearLayout grockepic1_li;
	private LinearLayout linear58;
	private ImageView imageview17;
	private TextView textview18;
	private Button button17;
	private ImageView imageview30;
	private TextView textview32;
	private Button button18;
	private ImageView imageview31;
	private TextView textview33;
	private Button button19;
	private ImageView imageview32;
	private TextView textview34;
	private Button button20;
	private ImageView imageview33;
	private TextView textview35;
	private Button button21;
	private ImageView imageview34;
	private TextView textview36;
	private Button button22;
	private ImageView imageview35;
	private TextView textview37;
	private Button button23;
	private ImageView grockb_im;
	private TextView textview38;
	private Button grockb_but;
	private ImageView grockepic_im;
	private TextView textview39;
	private Button grockepic_but;
	private ImageView grockepic1_im;
	private TextView textview40;
	private Button grockepic1_but;
	/**
	 * One builder is shared by every button. Each click resets the title, message and both button
	 * listeners before create(), so a dialog never keeps the action of an earlier click.
	 */
	private AlertDialog.Builder diag;
	
	/**
	 * Full path of the archive most recently written. The download task overwrites it each time,
	 * which is why DownloadTask keeps its own copy in zipPath.
	 */
	private String path = "";
	private String filename = "";
	/**
	 * Target folder for extraction. It stays empty until the first onPostExecute assigns it, and
	 * it is passed to FileUtil.writeFile before every download.
	 */
	private String path1 = "";
	private String url = "";
	private String result = "";
	/**
	 * Running byte count and expected length, kept as doubles so the percentage division in
	 * doInBackground is not integer division.
	 */
	private double sumCount = 0;
	private double size = 0;
	
	/**
	 * One Intent is reused for navigation; setClass replaces its target on each use.
	 */
	private Intent i = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.tank);
		initialize(_savedInstanceState);
		// If either storage permission is missing, both are requested together under code 1000.
		// initializeLogic is then deferred to onRequestPermissionsResult; otherwise it runs
		// straight away.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(
		int requestCode, 
		String[] permissions, 
		int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The code 1000 matches the request made in onCreate. The deferred setup runs once the
		// user answers, and grantResults is not read here.
		switch (requestCode) {
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	/**
	 * Binds every view from the tank layout and attaches the click listeners. It has to run before
	 * initializeLogic and onStart, because both use these fields.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear44 = (LinearLayout) findViewById(R.id.linear44);
		linear45 = (LinearLayout) findViewById(R.id.linear45);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		imageview29 = (ImageView) findViewById(R.id.imageview29);
		textview30 = (TextView) findViewById(R.id.textview30);
		textview31 = (TextView) findViewById(R.id.textview31);
		progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		linear46 = (LinearLayout) findViewById(R.id.linear46);
		linear47 = (LinearLayout) findViewById(R.id.linear47);
		linear48 = (LinearLayout) findViewById(R.id.linear48);
		linear49 = (LinearLayout) findViewById(R.id.linear49);
		linear50 = (LinearLayout) findViewById(R.id.linear50);
		linear51 = (LinearLayout) findViewById(R.id.linear51);
		linear52 = (LinearLayout) findViewById(R.id.linear52);
		linear53 = (LinearLayout) findViewById(R.id.linear53);
		linear54 = (LinearLayout) findViewById(R.id.linear54);
		grockb_li = (LinearLayout) findViewById(R.id.grockb_li);
		grockepic_li = (LinearLayout) findViewById(R.id.grockepic_li);
		grockepic1_li = (LinearLayout) findViewById(R.id.grockepic1_li);
		linear58 = (LinearLayout) findViewById(R.id.linear58);
		imageview17 = (ImageView) findViewById(R.id.imageview17);
		textview18 = (TextView) findViewById(R.id.textview18);
		button17 = (Button) findViewById(R.id.button17);
		imageview30 = (ImageView) findViewById(R.id.imageview30);
		textview32 = (TextView) findViewById(R.id.textview32);
		button18 = (Button) findViewById(R.id.button18);
		imageview31 = (ImageView) findViewById(R.id.imageview31);
		textview33 = (TextView) findViewById(R.id.textview33);
		button19 = (Button) findViewById(R.id.button19);
		imageview32 = (ImageView) findViewById(R.id.imageview32);
		textview34 = (TextView) findViewById(R.id.textview34);
		button20 = (Button) findViewById(R.id.button20);
		imageview33 = (ImageView) findViewById(R.id.imageview33);
		textview35 = (TextView) findViewById(R.id.textview35);
		button21 = (Button) findViewById(R.id.button21);
		imageview34 = (ImageView) findViewById(R.id.imageview34);
		textview36 = (TextView) findViewById(R.id.textview36);
		button22 = (Button) findViewById(R.id.button22);
		imageview35 = (ImageView) findViewById(R.id.imageview35);
		textview37 = (TextView) findViewById(R.id.textview37);
		button23 = (Button) findViewById(R.id.button23);
		grockb_im = (ImageView) findViewById(R.id.grockb_im);
		textview38 = (TextView) findViewById(R.id.textview38);
		grockb_but = (Button) findViewById(R.id.grockb_but);
		grockepic_im = (ImageView) findViewById(R.id.grockepic_im);
		textview39 = (TextView) findViewById(R.id.textview39);
		grockepic_but = (Button) findViewById(R.id.grockepic_but);
		grockepic1_im = (ImageView) findViewById(R.id.grockepic1_im);
		textview40 = (TextView) findViewById(R.id.textview40);
		grockepic1_but = (Button) findViewById(R.id.grockepic1_but);
		diag = new AlertDialog.Builder(this);
		
		imageview29.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					i.setClass(getApplicationContext(), MenuActivity.class);
					startActivity(i);
				}
			});
		
		// Every skin button follows the same pattern: a Yes/No dialog whose Yes handler stores a
		// zip URL and starts a DownloadTask. The "Restore" buttons differ from the "Inject"
		// buttons only in message text and URL.
		button17.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					diag.setTitle("SkinPatcher");
					diag.setMessage("Do You Want To Restore?");
					diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								// The URL is passed to execute as well as stored in url, so the
								// task reads its own argument and not the shared field, which a
								// later click may change.
								url = "https://skins-a.example/skins/raw/main/aki_b.zip";
								new DownloadTask().execute(url);
							}
						});
					// No does nothing beyond letting the dialog close.
					diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
					diag.create().show();
				}
			});
		
		button18.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					diag.setTitle("SkinPatcher");
					diag.setMessage("Do You Want To Inject This Skin?");
					diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								url = "https://skins-a.example/skins/raw/main/aki_s19.zip";
								new DownloadTask().execute(url);
							}
						});
					diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
					diag.create().show();
				}
			});
		
		button19.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					diag.setTitle("SkinPatcher");
					diag.setMessage("Do You Want To Restore?");
					diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								url = "https://skins-b.example/pics/raw/main/khuf__b.zip";
								new DownloadTask().execute(url);
							}
						});
					diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
					diag.create().show();
				}
			});
		
		button20.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					diag.setTitle("SkinPatcher");
					diag.setMessage("Do You Want To Inject This Skin?");
					diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								url = "https://skins-b.example/pics/raw/main/khuf__epic.zip";
								new DownloadTask().execute(url);
							}
						});
					diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
					diag.create().show();
				}
			});
		
		button21.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					diag.setTitle("SkinPatcher");
					diag.setMessage("Do You Want To Inject This Skin?");
					diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								url = "https://skins-b.example/pics/raw/main/khuf__star.zip";
								new DownloadTask().execute(url);
							}
						});
					diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
					diag.create().show();
				}
			});
		
		button22.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					diag.setTitle("SkinPatcher");
					diag.setMessage("Do You Want To Restore?");
					diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								url = "https://skins-a.example/skins/raw/main/BartsB.zip";
								new DownloadTask().execute(url);
							}
						});
					diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
					diag.create().show();
				}
			});
		
		button23.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					diag.setTitle("SkinPatcher");
					diag.setMessage("Do You Want To Inject This Skin?");
					diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								url = "https://skins-a.example/skins/raw/main/Barts_Elt.zip";
								new DownloadTask().execute(url);
							}
						});
					diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
					diag.create().show();
				}
			});
		
		grockb_but.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					diag.setTitle("SkinPatcher");
					diag.setMessage("Do You Want To Restore?");
					diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								url = "https://skins-b.example/pics/raw/main/grock__b.zip";
								new DownloadTask().execute(url);
							}
						});
					diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
					diag.create().show();
				}
			});
		
		grockepic_but.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					diag.setTitle("SkinPatcher");
					diag.setMessage("Do You Want To Inject This Skin?");
					diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								url = "https://skins-b.example/pics/raw/main/grock__venom.zip";
								new DownloadTask().execute(url);
							}
						});
					diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
					diag.create().show();
				}
			});
		
		grockepic1_but.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					diag.setTitle("SkinPatcher");
					diag.setMessage("Do You Want To Inject This Skin?");
					diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								url = "https://skins-b.example/pics/raw/main/grock__epic.zip";
								new DownloadTask().execute(url);
							}
						});
					diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
					diag.create().show();
				}
			});
	}
	
	/**
	 * Loads the remote preview images into the ten skin image views with Glide. It then gives each
	 * of the ten buttons a red rounded background with a press animation, and ten of the row
	 * layouts a grey rounded background.
	 */
	private void initializeLogic() {
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/924/gPtVrl.png")).into(imageview17);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/922/yi8XSe.png")).into(imageview30);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/923/kbOeUG.png")).into(imageview31);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/924/ltEMvq.png")).into(imageview32);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/922/HbhOB8.png")).into(imageview33);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/923/yVK3lc.png")).into(imageview34);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/922/G1cxpx.png")).into(imageview35);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/922/M2EbsE.png")).into(grockb_im);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/924/CnPjoQ.png")).into(grockepic_im);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/923/TTe3vx.png")).into(grockepic1_im);
		// The arguments are elevation 0, corner radius 30, red fill, and the press-scale animation
		// turned on.
		_CardStyle(button17, 0, 30, "#F44336", true);
		_CardStyle(button18, 0, 30, "#F44336", true);
		_CardStyle(button19, 0, 30, "#F44336", true);
		_CardStyle(button20, 0, 30, "#F44336", true);
		_CardStyle(button21, 0, 30, "#F44336", true);
		_CardStyle(button22, 0, 30, "#F44336", true);
		_CardStyle(button23, 0, 30, "#F44336", true);
		_CardStyle(grockb_but, 0, 30, "#F44336", true);
		_CardStyle(grockepic_but, 0, 30, "#F44336", true);
		_CardStyle(grockepic1_but, 0, 30, "#F44336", true);
		// This helper takes radius before elevation, the reverse of _CardStyle, so 30 here is the
		// corner radius and 0 is the elevation.
		_SetCornerRadius(linear24, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear46, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear48, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear49, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear50, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear52, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear53, 30, 0, "#9e9e9e");
		_SetCornerRadius(grockb_li, 30, 0, "#9e9e9e");
		_SetCornerRadius(grockepic_li, 30, 0, "#9e9e9e");
		_SetCornerRadius(grockepic1_li, 30, 0, "#9e9e9e");
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// linear45 is the progress panel that DownloadTask shows in onPreExecute and hides in
		// onPostExecute. Hiding it here makes the screen open without it each time the activity
		// comes to the foreground.
		linear45.setVisibility(View.GONE);
	}
	
	private void _extra() {
	}
	
	/**
	 * Returns true once every entry has been read, or false after showing the IOException's
	 * message as a toast. Entries that resolve outside the target folder are skipped silently, not
	 * treated as errors.
	 */
	private boolean _UnZip(final String _zipFile, final String _targetLocation) {
		
		// extracts every entry of the zip below the target folder
		File dirout = new File(_targetLocation);
		
		try {
			ZipInputStream zin = new ZipInputStream(new FileInputStream(_zipFile));
			ZipEntry ze = null;
			// getNextEntry moves the stream to the start of the next entry's data. extractFile
			// then reads through that same stream only up to the end of the current entry.
			while ((ze = zin.getNextEntry()) != null) {
				
				String path = ze.getName();
				
				// Stops entry names such as "../x" from writing outside the target. With a target
				// of /sdcard/T, that name resolves to /sdcard/x, which fails the prefix check, so
				// the entry is skipped.
				if (!isInside(dirout, path)) {
					continue;
				}
				
				if (ze.isDirectory()) {
					mkdirs(dirout, path);
				}
				else {
					// The parent folders of a file are created first, because an archive may list
					// a file before its directory entry or leave the directory entry out. For
					// example, "a/b.png" gives "a", which is created before b.png is written.
					String dir = dirpart(path);
					if (dir != null)
					mkdirs(dirout, dir);
					
					extractFile(zin, dirout, path);
				}
			}
			// The stream is closed only on the success path; the catch branch returns without
			// closing it.
			zin.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			showMessage(e.getMessage());
			return false;
		}
	}
	/**
	 * Copies the current entry's bytes into a file under dirout in 4096-byte chunks. read returns
	 * -1 at the end of this entry, not at the end of the archive.
	 */
	private static void extractFile(ZipInputStream zipInputStream,
		File dirout,
		String path) throws IOException {
		
		int c;
		byte[] buffer = new byte[4096];
		
		BufferedOutputStream bout = new BufferedOutputStream(
		new FileOutputStream(new File(dirout, path)));
		try {
			while ((c = zipInputStream.read(buffer)) != -1) {
				bout.write(buffer, 0, c);
			}
		} finally {
			// Only the output file is closed. The zip stream stays open because the caller's loop
			// still needs it for the remaining entries.
			bout.close();
		}
	}
	/**
	 * The result of mkdirs is ignored. If creation fails, the later FileOutputStream throws, and
	 * _UnZip reports that failure.
	 */
	private static void mkdirs(File outdir, String path) {
		File d = new File(outdir, path);
		if (!d.exists()) {
			d.mkdirs();
		}
	}
	/**
	 * Returns everything before the last separator, or null when the name has no folder part. For
	 * example, "x/y/z.png" gives "x/y" and "z.png" gives null. On Android the separator is '/',
	 * which matches the form zip entry names use.
	 */
	private static String dirpart(String name) {
		int s = name.lastIndexOf(File.separatorChar);
		return s == -1 ? null : name.substring(0, s);
	}
	/**
	 * Compares canonical paths so that "..", "." and symbolic links are resolved before the check.
	 * A separator is appended to the base so that a sibling such as /sdcard/Tx does not pass as
	 * being inside /sdcard/T.
	 */
	private static boolean isInside(File dir, String name) throws IOException {
		String base = dir.getCanonicalPath();
		String target = new File(dir, name).getCanonicalPath();
		return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	}
	
	
	/**
	 * Gives a view a solid rounded background and, when _anim is true, a touch listener that
	 * shrinks the view while pressed. The radius and elevation are cast to int, so fractional
	 * values are truncated.
	 */
	private void _CardStyle(final View _view, final double _elevation, final double _radius, final String _color, final boolean _anim) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((int)_radius);
		_view.setBackground(gd);
		// View.setElevation exists only from API 21, so on older releases the elevation is left
		// unset.
		if (Build.VERSION.SDK_INT >= 21) {
			 _view.setElevation((int)_elevation);
		}
		if (_anim) {
			_view.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent motionEvent) {
						switch (motionEvent.getAction()) {
								// On press, the view scales to 90% on both axes over 100 ms. Each
								// animator starts from the view's current scale, so a quick
								// release reverses smoothly.
								case MotionEvent.ACTION_DOWN: {
									ObjectAnimator scaleX = new ObjectAnimator();
									scaleX.setTarget(_view); scaleX.setPropertyName("scaleX"); scaleX.setFloatValues(0.90f); scaleX.setDuration(100); scaleX.start();
									ObjectAnimator scaleY = new ObjectAnimator();
									scaleY.setTarget(_view); scaleY.setPropertyName("scaleY"); scaleY.setFloatValues(0.90f); scaleY.setDuration(100); scaleY.start();
									
									break;
								}
								case MotionEvent.ACTION_UP: {
									ObjectAnimator scaleX = new ObjectAnimator();
									scaleX.setTarget(_view); scaleX.setPropertyName("scaleX"); scaleX.setFloatValues(1f); scaleX.setDuration(100); scaleX.start();
									ObjectAnimator scaleY = new ObjectAnimator();
									scaleY.setTarget(_view); scaleY.setPropertyName("scaleY"); scaleY.setFloatValues(1f); scaleY.setDuration(100); scaleY.start();
									
									break;
								}
								// Other actions, such as moves and cancels, leave the scale
								// unchanged.
								default: {
									break;
								}
						}
						// Returning false leaves the event unconsumed, so the button's
						// OnClickListener still fires after the animation.
						return false;
					}
				});
		}
	}
	
	
	/**
	 * Applies a solid rounded background and sets the elevation. Unlike _CardStyle, it has no
	 * API-level check and no touch animation.
	 */
	private void _SetCornerRadius(final View _view, final double _radius, final double _elevation, final String _color) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((float)_radius);
		_view.setElevation((float)_elevation);
		_view.setBackground(gd);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts density-independent pixels to pixels for the current screen. On a display with
		// density 2.0, an input of 16 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Downloads one URL into the other app's files folder on a background thread, reports the
	 * percentage to the overlay, then extracts and deletes the archive on the UI thread. An empty
	 * result string means success; any other string is the error text that is shown.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		// this task's own archive: path is shared, and the next task may set it before onPostExecute runs
		private String zipPath = "";
		
		@Override
		protected void onPreExecute(){
			// The overlay with textview31 and progressbar1 appears before the background work
			// starts, because onPreExecute runs on the UI thread first.
			linear45.setVisibility(View.VISIBLE);
			textview31.setText("Please wait...");
		}
		
		@Override
		protected String doInBackground(final String... _url) {
			try
			{
				
				// The local file name comes from the URL's last path segment; for example,
				// ".../aki_s19.zip" gives "aki_s19.zip".
				filename = URLUtil.guessFileName(_url[0], null, null);
				int count;
				
				URL url_c = new URL(_url[0]);
				
				URLConnection urlConnection = url_c.openConnection();
				// Any scheme other than http or https ends the download here, and the
				// IOException's message becomes the result.
				if (!(urlConnection instanceof HttpURLConnection)) 
				throw new IOException("URL is not an Http URL");
				HttpURLConnection httpConnection = (HttpURLConnection)urlConnection;
				
				httpConnection.setAllowUserInteraction(false);
				httpConnection.setInstanceFollowRedirects(true);
				httpConnection.setRequestMethod("GET");
				
				httpConnection.connect();
				
				InputStream instream = null;
				OutputStream outstream;
				
				// Any status other than 200 returns "There was an error" before a file is created,
				// so onPostExecute finds no archive to extract or delete.
				if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
				{
					instream = httpConnection.getInputStream();
					// getContentLength returns -1 when the server sends no length. The size > 0
					// test below then stops any progress from being published.
					size = httpConnection.getContentLength();
				}
				else {
					result = "There was an error";
					return result;
				}
				
				path = FileUtil.getExternalStorageDir().concat("/Android/data/com.mobile.legends/files/dragon2017/".concat(filename));
				zipPath = path;
				// FileUtil.writeFile is called on the target path before the output stream opens
				// it. On the first download, path1 is still empty here.
				FileUtil.writeFile(path, path1);
				File fileout = new File(path);
				outstream = new FileOutputStream(fileout);
				
				try
				{
					byte buffer [] = new byte[1024];
					sumCount = 0;
					
					while ((count = instream.read(buffer)) != -1) {
						outstream.write(buffer, 0, count);
						sumCount += count;
						if (size > 0) {
							// Percentage of bytes received, rounded. For example, 512000 of
							// 2048000 bytes gives round(25.0) = 25.
							publishProgress((int)(Math.round((sumCount * 100) / size)));
						}
					}
				}
				finally
				{
					// The finally block closes the file even when a read or write fails. The
					// exception then reaches the catch clauses below, and its message becomes the
					// result.
					outstream.close();
				}
				// An empty string is the success marker that onPostExecute checks.
				result = "";
				instream.close();
				
			}
			catch(MalformedURLException mue) { result = mue.getMessage(); }
			catch (IOException ioe) { result = ioe.getMessage(); }
			catch (Exception e) { result = e.toString(); }
			return result;
		}
		
		@Override
		protected void onProgressUpdate(Integer... progress) {
			// The last published value is used in case several arrive in one batch.
			textview31.setText(progress[progress.length - 1] + "% Downloaded");
			progressbar1.setProgress(progress[progress.length - 1]);
		}
		
		@Override
		protected void onPostExecute(final String _result) {
			// This always shows the result, including the empty string after a successful
			// download.
			showMessage(_result);
			linear45.setVisibility(View.GONE);
			path1 = FileUtil.getExternalStorageDir().concat("/Android/data/com.mobile.legends/files/dragon2017/");
			// Extraction runs only when the download succeeded, and SUCCESS shows only when it did too.
			boolean unzipped = "".equals(_result) && _UnZip(zipPath, path1);
			// The archive is deleted whenever it exists, whether extraction ran, failed or was
			// skipped. This means a partly written file from a failed download is not left behind.
			if (FileUtil.isFile(zipPath)) {
				FileUtil.deleteFile(zipPath);
				if (unzipped) {
					TastyToast.makeText(getApplicationContext(), "SUCCESS", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
				}
			}
			// This changes the shared builder, so every dialog created from diag after the first
			// download finishes cannot be dismissed with the back button.
			diag.setCancelable(false);
		}
	}
}
