/*
 * Shows a grid of emote tiles that each download a zip archive and unpack it into a fixed
 * game-data folder under external storage, plus a restore tile that fetches a backup archive the
 * same way. onCreate binds views, and once storage permissions are settled, initializeLogic loads
 * thumbnails and styles the tiles. A confirmed tap stores an address in the shared url field and
 * starts a DownloadTask. That task streams the archive to disk in the background while updating
 * the progress panel, then on the UI thread unzips it with _UnZip, deletes the archive and reports
 * the outcome. A single Timer drives the delayed second half of the tile press animations, and
 * onDestroy cancels it.
 */
package com.garrinia.patcher;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;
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
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class EmoteActivity extends AppCompatActivity {

	
	/**
	 * Shared by every tile's touch listener to schedule the settle-back half of the press
	 * animation; cancelled in onDestroy.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear3;
	private LinearLayout linear4;
	private ScrollView vscroll1;
	private ImageView imageview1;
	private TextView textview2;
	private TextView textview1;
	private ProgressBar progressbar1;
	private LinearLayout linear1;
	private ImageView backup_emote;
	private LinearLayout linear2;
	private LinearLayout linear7;
	private LinearLayout linear9;
	private LinearLayout chu_kof_em;
	private LinearLayout guin_kof_em;
	private LinearLayout ling_star_em;
	private ImageView chou_kof_emote;
	private ImageView guin_kof_;
	private ImageView ling_star_emote;
	private LinearLayout layla_cry_em;
	private LinearLayout gs_kof_em;
	private LinearLayout aurora_kof_em;
	private ImageView layla_cry;
	private ImageView gs_kof_;
	private ImageView aurora_kof;
	private LinearLayout dyrroth_kof_em;
	private LinearLayout lesley_byebye_em;
	private LinearLayout vale_hero_em;
	private ImageView dyrroth_kof;
	private ImageView lesley_byebye;
	private ImageView vale_hero;
	
	/**
	 * One builder reused by every tile: each click rewrites its title, message and both buttons
	 * before create(), so no dialog keeps settings from an earlier tap.
	 */
	private AlertDialog.Builder diag;
	/**
	 * Target file of the download in progress; DownloadTask sets it on its worker thread.
	 */
	private String path = "";
	private String filename = "";
	/**
	 * Extraction directory; empty until the first onPostExecute sets it, and passed to
	 * FileUtil.writeFile by later downloads.
	 */
	private String path1 = "";
	/**
	 * Content length reported by the server, or -1 when unknown, which turns progress updates off.
	 */
	private double size = 0;
	private double sumCount = 0;
	/**
	 * Outcome text of the last download: an empty string means success and anything else is an
	 * error message.
	 */
	private String result = "";
	private String url = "";
	private TimerTask timerTask;
	private Intent intent = new Intent();
	private ObjectAnimator anim = new ObjectAnimator();
	
	/**
	 * Calls initializeLogic right away only when both storage permissions are already held;
	 * otherwise it waits for the permission callback, so thumbnails and tile styling are never set
	 * up twice.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.emote);
		initialize(_savedInstanceState);
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	/**
	 * Runs initializeLogic whenever a result for request code 1000 arrives, whatever the grant
	 * results say.
	 */
	@Override
	public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		if (_requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Binds every view from the layout and wires the click handlers; it must run before
	 * initializeLogic, which styles and animates these views.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textview2 = (TextView) findViewById(R.id.textview2);
		textview1 = (TextView) findViewById(R.id.textview1);
		progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		backup_emote = (ImageView) findViewById(R.id.backup_emote);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear9 = (LinearLayout) findViewById(R.id.linear9);
		chu_kof_em = (LinearLayout) findViewById(R.id.chu_kof_em);
		guin_kof_em = (LinearLayout) findViewById(R.id.guin_kof_em);
		ling_star_em = (LinearLayout) findViewById(R.id.ling_star_em);
		chou_kof_emote = (ImageView) findViewById(R.id.chou_kof_emote);
		guin_kof_ = (ImageView) findViewById(R.id.guin_kof_);
		ling_star_emote = (ImageView) findViewById(R.id.ling_star_emote);
		layla_cry_em = (LinearLayout) findViewById(R.id.layla_cry_em);
		gs_kof_em = (LinearLayout) findViewById(R.id.gs_kof_em);
		aurora_kof_em = (LinearLayout) findViewById(R.id.aurora_kof_em);
		layla_cry = (ImageView) findViewById(R.id.layla_cry);
		gs_kof_ = (ImageView) findViewById(R.id.gs_kof_);
		aurora_kof = (ImageView) findViewById(R.id.aurora_kof);
		dyrroth_kof_em = (LinearLayout) findViewById(R.id.dyrroth_kof_em);
		lesley_byebye_em = (LinearLayout) findViewById(R.id.lesley_byebye_em);
		vale_hero_em = (LinearLayout) findViewById(R.id.vale_hero_em);
		dyrroth_kof = (ImageView) findViewById(R.id.dyrroth_kof);
		lesley_byebye = (ImageView) findViewById(R.id.lesley_byebye);
		vale_hero = (ImageView) findViewById(R.id.vale_hero);
		diag = new AlertDialog.Builder(this);
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), MenuActivity.class);
				startActivity(intent);
			}
		});
		
		backup_emote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("EmoteKit");
				diag.setMessage("Do You Want To Restore Your Emote?");
				// Confirming only stores the archive address and starts the task; all work and
				// messages happen inside DownloadTask.
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://files.example/emote/raw/main/emoteB.zip";
						new DownloadTask().execute(url);
					}
				});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		// Each emote tile repeats this pattern and differs only in the archive address it
		// downloads.
		chu_kof_em.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("EmoteKit");
				diag.setMessage("Do You Want To Inject This Emote?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://files.example/emote/raw/main/chou_kof_emote.zip";
						new DownloadTask().execute(url);
					}
				});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		guin_kof_em.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("EmoteKit");
				diag.setMessage("Do You Want To Inject This Emote?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://files.example/emote/raw/main/guin_kof_em.zip";
						new DownloadTask().execute(url);
					}
				});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		ling_star_em.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("EmoteKit");
				diag.setMessage("Do You Want To Inject This Emote?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://files.example/emote/raw/main/ling_star_em.zip";
						new DownloadTask().execute(url);
					}
				});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		layla_cry_em.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("EmoteKit");
				diag.setMessage("Do You Want To Inject This Emote?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://files.example/emote/raw/main/lyla_cry.zip";
						new DownloadTask().execute(url);
					}
				});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		gs_kof_em.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("EmoteKit");
				diag.setMessage("Do You Want To Inject This Emote?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://files.example/emote/raw/main/gus_kof_em.zip";
						new DownloadTask().execute(url);
					}
				});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		aurora_kof_em.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("EmoteKit");
				diag.setMessage("Do You Want To Inject This Emote?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://files.example/emote/raw/main/aurora_kof_em.zip";
						new DownloadTask().execute(url);
					}
				});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		dyrroth_kof_em.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("EmoteKit");
				diag.setMessage("Do You Want To Inject This Emote?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://files.example/emote/raw/main/dyrroth_kof_em.zip";
						new DownloadTask().execute(url);
					}
				});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		lesley_byebye_em.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("EmoteKit");
				diag.setMessage("Do You Want To Inject This Emote?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://files.example/emote/raw/main/lesley_bye_bye_emote.zip";
						new DownloadTask().execute(url);
					}
				});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		vale_hero_em.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("EmoteKit");
				diag.setMessage("Do You Want To Inject This Emote?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://files.example/emote/raw/main/vale_hero_emote.zip";
						new DownloadTask().execute(url);
					}
				});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
	}
	
	/**
	 * Loads the tile thumbnails asynchronously with Glide, then gives each tile a 30-pixel rounded
	 * grey background with a ripple and zero elevation, then the press animation. Styling comes
	 * first because _clickAnim animates elevation from the value set here.
	 */
	private void initializeLogic() {
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/924/Rs9mrK.png")).into(backup_emote);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/924/X7uKAz.png")).into(chou_kof_emote);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/924/acSQpH.png")).into(ling_star_emote);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/924/UisvrU.png")).into(layla_cry);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/924/0r1Vmm.png")).into(guin_kof_);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/922/kUjfLr.png")).into(gs_kof_);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/924/YwLG3t.png")).into(aurora_kof);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/922/WwUxmR.png")).into(dyrroth_kof);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/923/oHmZyh.png")).into(lesley_byebye);
		Glide.with(getApplicationContext()).load(Uri.parse("https://files.example/Pics/raw/main/Storm_is_Coming.png")).into(vale_hero);
		setViewStyle(chu_kof_em, 30, 0, "#bdbdbd", true);
		setViewStyle(guin_kof_em, 30, 0, "#bdbdbd", true);
		setViewStyle(layla_cry_em, 30, 0, "#bdbdbd", true);
		setViewStyle(ling_star_em, 30, 0, "#bdbdbd", true);
		setViewStyle(gs_kof_em, 30, 0, "#bdbdbd", true);
		setViewStyle(aurora_kof_em, 30, 0, "#bdbdbd", true);
		setViewStyle(dyrroth_kof_em, 30, 0, "#bdbdbd", true);
		setViewStyle(lesley_byebye_em, 30, 0, "#bdbdbd", true);
		setViewStyle(vale_hero_em, 30, 0, "#bdbdbd", true);
		_clickAnim(chu_kof_em);
		_clickAnim(guin_kof_em);
		_clickAnim(layla_cry_em);
		_clickAnim(ling_star_em);
		_clickAnim(gs_kof_em);
		_clickAnim(aurora_kof_em);
		_clickAnim(dyrroth_kof_em);
		_clickAnim(lesley_byebye_em);
		_clickAnim(vale_hero_em);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Hides the progress panel each time the activity becomes visible; onPreExecute shows it again
	 * and onPostExecute hides it.
	 */
	@Override
	public void onStart() {
		super.onStart();
		linear4.setVisibility(View.GONE);
	}
	
	/**
	 * A cancelled Timer drops its pending tasks, so no delayed animation runs on views of a
	 * destroyed activity.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	private void _extra() {
		
	}
	
	
	/**
	 * Unpacks each entry of _zipfile under _directory and returns true, or returns false after
	 * showing the IOException message. Every entry name is checked before anything is written, so
	 * an entry that resolves outside the target stops extraction with an exception. Directory
	 * entries are created; file entries get their parent folders first, then their bytes are
	 * copied. Existing files with the same names are overwritten.
	 */
	private boolean _UnZip(final String _zipfile, final String _directory) {
		FileInputStream fis;
		//create a file input stream to read the zipfile
		try {
			fis = new FileInputStream(_zipfile);
			ZipInputStream zis = new ZipInputStream(fis);
			ZipEntry entry;
			File directory = new File(_directory);
			while
			((entry = zis.getNextEntry()) != null) {
				String entryName = entry.getName();
				// Must run before any mkdirs or write for this entry, because it is the only check
				// that keeps the entry inside directory.
				checkInside(directory, entryName);
				if (entry.isDirectory()) {
					mkdirs(directory, entryName);
				}
				else {
					// For "a/b/c.png" this yields "a/b", which is created before writing; for
					// "c.png" it yields null and the file goes straight into directory.
					String dirpart = dirpart(entryName);
					if (dirpart != null) {
						mkdirs(directory, dirpart);
					}
					extractFile(zis, directory, entryName);
				}
			}
			zis.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			showMessage(e.getMessage());
			return false;
		}
	}
	
	
	/**
	 * Resolves both paths canonically, so ".." segments and symbolic links are followed before
	 * comparing. With base /x/dir, the entry "../evil" resolves to /x/evil and throws. The
	 * separator-ended prefix keeps a sibling such as /x/dir2 from passing as inside /x/dir. A name
	 * that resolves to the base itself, such as ".", is accepted.
	 */
	private static void checkInside(File dir, String name) throws IOException {
		String base = dir.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		String target = new File(dir, name).getCanonicalPath();
		if (!target.equals(base) && !target.startsWith(prefix)) {
			throw new IOException("Zip entry is outside the target directory: " + name);
		}
	}
	
	/**
	 * Copies only the current entry: ZipInputStream.read returns -1 at the end of each entry, not
	 * of the whole archive. It closes the output file but leaves the zip stream open for the
	 * caller's next getNextEntry.
	 */
	private static void extractFile(ZipInputStream in, File directory, String name) throws IOException {
		byte[] buffer = new byte[4096];
		File file = new File(directory, name);
		BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
		int count = -1;
		try {
			while
			((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} finally {
			out.close();
		}
	}
	
	/**
	 * Creates the folder and any missing parents; an existing folder is left alone.
	 */
	private static void mkdirs(File dir, String path) {
		File f = new File(dir, path);
		if (!f.exists()) {
			f.mkdirs();
		}
	}
	
	/**
	 * Splits on the platform separator, which is '/' on Android, the same character zip entry
	 * names use.
	 */
	private static String dirpart(String name) {
		int s = name.lastIndexOf(File.separatorChar);
		return s == -1 ? null : name.substring(0, s);
	}
	
	
	/**
	 * _radius is in pixels and is cast to int, as is _elevation.
	 */
	private void setViewStyle(View view, double _radius, double _elevation, String _color, boolean _ripple){
		// The background colour goes inside a RippleDrawable with no mask, so the ripple is
		// clipped to the rounded shape. Making the view clickable lets it show pressed-state
		// feedback.
		if (_ripple) {
			android.graphics.drawable.GradientDrawable smoothBackground = new android.graphics.drawable.GradientDrawable();
			smoothBackground.setColor(Color.parseColor(_color));
			smoothBackground.setCornerRadius((int)_radius);
			
			view.setElevation((int)_elevation);
			
			// A state list with one empty state set matches every state, so the ripple is always
			// this dark grey.
			android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor("#212121")});
			android.graphics.drawable.RippleDrawable smoothRippleDrawable;
			
			smoothRippleDrawable = new android.graphics.drawable.RippleDrawable(rippleColor, smoothBackground, null);
			view.setClickable(true);
			view.setBackground(smoothRippleDrawable);
		}
		else {
			android.graphics.drawable.GradientDrawable smoothBackground = new android.graphics.drawable.GradientDrawable();
			smoothBackground.setColor(Color.parseColor(_color));
			smoothBackground.setCornerRadius((int)_radius);
			view.setBackground(smoothBackground);
			view.setElevation((int)_elevation);
		}
	}
	
	
	/**
	 * Animates one float property, named as in the View property names such as "scaleX" or
	 * "elevation", from its current value to _value over _time milliseconds with linear timing.
	 * Each call builds its own animator, so calls for different properties run at once.
	 */
	private void _shadAnim(final View _v, final String _type, final double _value, final double _time) {
		ObjectAnimator anim = new ObjectAnimator();
		anim.setTarget(_v);
		anim.setPropertyName(_type);
		anim.setFloatValues((float) _value);
		anim.setDuration((long)_time);
		anim.start();
		anim.setInterpolator(new android.view.animation.LinearInterpolator());
		anim.start();
	}
	
	
	/**
	 * Press feedback in two phases. On touch down the tile grows to 1.5x with elevation 25 over
	 * 100 ms, and 70 ms later it starts settling back to 1.0x with elevation 10. On release it
	 * shrinks to 0.9x with elevation 5 over 70 ms, and after 100 ms it returns to 1.0x with
	 * elevation 1.
	 */
	private void _clickAnim(final View _target) {
		_target.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					_shadAnim(_target, "elevation", 25, 100);
					_shadAnim(_target, "scaleX", 1.5, 100);
					_shadAnim(_target, "scaleY", 1.5, 100);
					timerTask = new TimerTask() {
						@Override
						public void run() {
							// TimerTask runs on the Timer's own thread, and view animations must
							// start on the UI thread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									_shadAnim(_target, "elevation", 10, 100);
									_shadAnim(_target, "scaleX", 1.0, 100);
									_shadAnim(_target, "scaleY", 1.0, 100);
								}
							});
						}
					};
					_timer.schedule(timerTask, 70);
					break;
					case MotionEvent.ACTION_UP:
					anim.cancel();
					_shadAnim(_target, "elevation", 5, 70);
					_shadAnim(_target, "scaleX", 0.9, 70);
					_shadAnim(_target, "scaleY", 0.9, 70);
					timerTask = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									_shadAnim(_target, "elevation", 1, 100);
									_shadAnim(_target, "scaleX", 1.0, 100);
									_shadAnim(_target, "scaleY", 1.0, 100);
								}
							});
						}
					};
					_timer.schedule(timerTask, 100);
					break;
					default:
					break;
				}
				// Returning false leaves the event unconsumed, so the tile's click listener and
				// ripple still get the touch.
				return false;
			}
		});
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Both location helpers return coordinates relative to the window, not the screen.
	 */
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
	
	/**
	 * Inclusive at both ends: with min 3 and max 5, nextInt(3) gives 0 to 2, and adding 3 gives 3
	 * to 5. If max is less than min, the bound is not positive and nextInt throws.
	 */
	@Deprecated
	public int getRandom(int _minValue, int _maxValue){
		Random random = new Random();
		return random.nextInt(_maxValue - _minValue + 1) + _minValue;
	}
	
	/**
	 * Keeps only positions whose checked flag is true, because the sparse array can also hold
	 * positions that were unchecked.
	 */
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
	
	/**
	 * Converts a dp value to pixels for the current screen density.
	 */
	@Deprecated
	public float getDip(int _input){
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
	 * Runs one download-and-install cycle: the panel is shown before the work, the archive streams
	 * to disk on a background thread, progress goes to the UI, and onPostExecute unpacks and
	 * deletes the archive on the UI thread. The string it returns is empty on success and holds an
	 * error text otherwise.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		// this task's own archive: path is shared, and the next task may set it before onPostExecute runs
		private String zipPath = "";
		
		@Override
		protected void onPreExecute() {
			linear4.setVisibility(View.VISIBLE);
			textview1.setText("Please wait...");
			
		}
		
		@Override
		protected String doInBackground(String... _params) {
		
			try {
				
				//**** get filename from url ****//
				filename = URLUtil.guessFileName(_params[0], null, null);
				
				//**** url connection via HttpURLConnection ****//
				URL url = new URL(_params[0]);
				URLConnection urlConnection = url.openConnection();
				// Check if it is an HTTP connection
				if (urlConnection instanceof HttpURLConnection) {
					
					HttpURLConnection connection = (HttpURLConnection) urlConnection;
					connection.setAllowUserInteraction(false);
					connection.setInstanceFollowRedirects(true);
					connection.setRequestMethod("GET");
					
					connection.connect();
					
					InputStream inputStream;
					// if connection is responding with 200 OK
					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						inputStream = connection.getInputStream();
						// getContentLength gives -1 when the server sends no length, so the size
						// check below skips progress updates instead of dividing by an unknown
						// size.
						size = connection.getContentLength();
					}
					else {
						result = "There was an error";
						return result;
					}
					
					//**** download file with a progress bar ****//
					
					path = FileUtil.getExternalStorageDir().concat("/Android/data/com.mobile.legends/files/dragon2017/".concat(filename));
					zipPath = path;
					FileUtil.writeFile(path, path1);
					File file = new File(path);
					// FileOutputStream truncates the file, so the download replaces whatever is
					// already at this path.
					OutputStream outputStream = new FileOutputStream(file);
					try {
						int read;
						sumCount = 0;
						byte[] bytes = new byte[1024];
						
						while ((read = inputStream.read(bytes)) != -1) {
							outputStream.write(bytes, 0, read);
							
							// Update the progress bar
							sumCount += read;
							if (size > 0) {
								// With 512000 of 1024000 bytes read, 512000 * 100 / 1024000 gives
								// 50, shown as "50% Downloaded".
								publishProgress((int)Math.round((sumCount * 100)/size));
							}
						}
						
					} finally {
						outputStream.close();
					}
					
					// The empty string is the success signal that onPostExecute checks before
					// unzipping.
					result = "";
					//**** close stream ****//
					inputStream.close();
					
				}
				else {
					throw new IOException("URL is not an Http URL");
				}
				
			}
			
			//define exceptions
			catch (MalformedURLException e) {
				// Errors become the result text, so the user sees them in the toast and the
				// archive is not unpacked.
				result = e.getMessage();
			}
			catch (IOException e) {
				result = e.getMessage();
			}
			catch (Exception e) {
				result = e.toString();
			}
			
			return result;
		}
		
		/**
		 * Several values can arrive in one call; only the newest is shown.
		 */
		@Override
		protected void onProgressUpdate(Integer... progress) {
			
			//**** change progress num and bar reactively ****//
			textview1.setText(progress[progress.length - 1].toString().concat("% Downloaded"));
			progressbar1.setProgress(progress[progress.length - 1]);
			
		}
		
		@Override
		protected void onPostExecute(String _result) {
			// Shows the result text whether or not it is an error; on success that text is empty.
			showMessage(_result);
			linear4.setVisibility(View.GONE);
			path1 = FileUtil.getExternalStorageDir().concat("/Android/data/com.mobile.legends/files/dragon2017/");
			// The && skips _UnZip completely when the download failed, so unzipped stays false.
			boolean unzipped = "".equals(_result) && _UnZip(zipPath, path1);
			// The archive is removed whenever it exists, even after a failed unzip. "SUCCESS" is
			// shown only when the archive existed and unpacking worked.
			if (FileUtil.isFile(zipPath)) {
				FileUtil.deleteFile(zipPath);
				if (unzipped) {
					SketchwareUtil.showMessage(getApplicationContext(), "SUCCESS");
				}
			}
			
			diag.setCancelable(false);
		}
	}
}
