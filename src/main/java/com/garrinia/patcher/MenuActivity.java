/*
 * Shows a menu screen whose tiles either open other screens or, after a Yes in a confirmation
 * dialog, download a zip archive over HTTP and unpack it into a folder under another app's
 * external data directory. Setup runs in two stages. initialize binds views and listeners.
 * initializeLogic runs once storage permission is held or has been asked for; it styles the tiles,
 * loads their pictures with Glide and starts a repeating latency probe. The probe, its ms counter
 * and the tile touch effects share one Timer and one TimerTask field, and each timer task moves to
 * the UI thread before it touches views. DownloadTask downloads off the UI thread and reports
 * percentage progress, then _UnZip extracts the archive, skipping any entry whose resolved path
 * leaves the destination folder.
 */
package com.garrinia.patcher;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.URLUtil;
import android.widget.HorizontalScrollView;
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
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MenuActivity extends AppCompatActivity {
	
	
	/**
	 * The ping loop, the response delay and the tile touch effects all use this one Timer.
	 * onDestroy cancels it, and after that any schedule call throws IllegalStateException, which
	 * is why the ping callbacks check isDestroyed before scheduling.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout progress_liner;
	private ScrollView vscroll1;
	private TextView text_prog;
	private ProgressBar progress_inject;
	private LinearLayout linear18;
	private LinearLayout linear31;
	private LinearLayout linear34;
	private TextView textview1;
	private LinearLayout linear19;
	private LinearLayout linear28;
	private TextView textview2;
	private LinearLayout linear20;
	private LinearLayout linear21;
	private TextView textview3;
	private HorizontalScrollView hscroll1;
	private TextView textview5;
	private TextView textview6;
	private TextView textview8;
	private TextView textview7;
	private LinearLayout linear33;
	private LinearLayout chu_kof_li;
	private LinearLayout chu_hero_li;
	private LinearLayout gus_cllctr_li;
	private ImageView chu_kof_im;
	private ImageView chu_hero_im;
	private ImageView gus_cllctr_im;
	private LinearLayout haya_epic_li;
	private LinearLayout jh_cllctr_li;
	private LinearLayout chu_epic_li;
	private ImageView haya_epic_im;
	private ImageView jh_cllctr_im;
	private ImageView chu_epic_im;
	private LinearLayout assassin_role;
	private LinearLayout fighter_role;
	private LinearLayout marksman_role;
	private ImageView ass_im;
	private ImageView imageview1;
	private ImageView imageview2;
	private LinearLayout tank_role;
	private LinearLayout mage_role;
	private LinearLayout support_role;
	private ImageView chou_kof_emote;
	private ImageView imageview3;
	private ImageView imageview4;
	private LinearLayout linear22;
	private LinearLayout emotee;
	private LinearLayout recall_li;
	private LinearLayout elimination_li;
	private LinearLayout sktsk_li;
	private LinearLayout linear27;
	private ImageView emote;
	private ImageView recall;
	private ImageView elimination;
	private ImageView skintoskin;
	
	private AlertDialog.Builder diag;
	private RequestNetwork net;
	/**
	 * Preferences file that initializeLogic reads for the saved "name" string shown in textview6.
	 */
	private SharedPreferences darna;
	
	/**
	 * Holds the most recently created timer task; the ping, response and touch code each overwrite
	 * it just before scheduling, so it never identifies one task for long.
	 */
	private TimerTask t;
	
	private String add = "";
	/**
	 * Absolute path of the archive being downloaded; doInBackground sets it, and every
	 * DownloadTask shares it.
	 */
	private String path = "";
	private String filename = "";
	/**
	 * Starts empty and is set to the extraction folder in onPostExecute. doInBackground writes its
	 * current value as the new file's first contents, and the FileOutputStream opened next
	 * replaces them because it opens the file for overwriting.
	 */
	private String path1 = "";
	/**
	 * Content-Length of the current download, or -1 when the server sends none; -1 stops progress
	 * updates.
	 */
	private double size = 0;
	/**
	 * Bytes written so far. As a double, sumCount*100 cannot overflow the way an int would for
	 * large files.
	 */
	private double sumCount = 0;
	/**
	 * Empty after a successful download, otherwise error text; onPostExecute only unzips when it
	 * is empty.
	 */
	private String result = "";
	private String url = "";
	/**
	 * Toggle flag for linear33: 0 while textview7 is hidden, 1 while it is shown.
	 */
	private double n = 0;
	/**
	 * True while a probe request is in flight and the ms counter should keep ticking.
	 */
	private boolean start = false;
	/**
	 * Counter ticks since the current probe request was issued; the screen shows it as
	 * milliseconds.
	 */
	private double ping = 0;
	
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * One reusable Intent; each navigation listener only changes its target class before
	 * startActivity.
	 */
	private Intent i = new Intent();
	private ObjectAnimator anim = new ObjectAnimator();
	private RequestNetwork.RequestListener _net_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.menu);
		initialize(_savedInstanceState);
		// If either storage permission is denied, initializeLogic waits, so the folder creation
		// and the first network request only happen after the permission dialog returns.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Runs initializeLogic whenever request 1000 returns, whatever grantResults holds, so the
		// screen still fills in if the user declines.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	/**
	 * Binds every view and attaches listeners without starting any work; initializeLogic must
	 * follow to load images, style tiles and start the probe.
	 */
	private void initialize(Bundle _savedInstanceState) {
		progress_liner = (LinearLayout) findViewById(R.id.progress_liner);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		text_prog = (TextView) findViewById(R.id.text_prog);
		progress_inject = (ProgressBar) findViewById(R.id.progress_inject);
		linear18 = (LinearLayout) findViewById(R.id.linear18);
		linear31 = (LinearLayout) findViewById(R.id.linear31);
		linear34 = (LinearLayout) findViewById(R.id.linear34);
		textview1 = (TextView) findViewById(R.id.textview1);
		linear19 = (LinearLayout) findViewById(R.id.linear19);
		linear28 = (LinearLayout) findViewById(R.id.linear28);
		textview2 = (TextView) findViewById(R.id.textview2);
		linear20 = (LinearLayout) findViewById(R.id.linear20);
		linear21 = (LinearLayout) findViewById(R.id.linear21);
		textview3 = (TextView) findViewById(R.id.textview3);
		hscroll1 = (HorizontalScrollView) findViewById(R.id.hscroll1);
		textview5 = (TextView) findViewById(R.id.textview5);
		textview6 = (TextView) findViewById(R.id.textview6);
		textview8 = (TextView) findViewById(R.id.textview8);
		textview7 = (TextView) findViewById(R.id.textview7);
		linear33 = (LinearLayout) findViewById(R.id.linear33);
		chu_kof_li = (LinearLayout) findViewById(R.id.chu_kof_li);
		chu_hero_li = (LinearLayout) findViewById(R.id.chu_hero_li);
		gus_cllctr_li = (LinearLayout) findViewById(R.id.gus_cllctr_li);
		chu_kof_im = (ImageView) findViewById(R.id.chu_kof_im);
		chu_hero_im = (ImageView) findViewById(R.id.chu_hero_im);
		gus_cllctr_im = (ImageView) findViewById(R.id.gus_cllctr_im);
		haya_epic_li = (LinearLayout) findViewById(R.id.haya_epic_li);
		jh_cllctr_li = (LinearLayout) findViewById(R.id.jh_cllctr_li);
		chu_epic_li = (LinearLayout) findViewById(R.id.chu_epic_li);
		haya_epic_im = (ImageView) findViewById(R.id.haya_epic_im);
		jh_cllctr_im = (ImageView) findViewById(R.id.jh_cllctr_im);
		chu_epic_im = (ImageView) findViewById(R.id.chu_epic_im);
		assassin_role = (LinearLayout) findViewById(R.id.assassin_role);
		fighter_role = (LinearLayout) findViewById(R.id.fighter_role);
		marksman_role = (LinearLayout) findViewById(R.id.marksman_role);
		ass_im = (ImageView) findViewById(R.id.ass_im);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		tank_role = (LinearLayout) findViewById(R.id.tank_role);
		mage_role = (LinearLayout) findViewById(R.id.mage_role);
		support_role = (LinearLayout) findViewById(R.id.support_role);
		chou_kof_emote = (ImageView) findViewById(R.id.chou_kof_emote);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		imageview4 = (ImageView) findViewById(R.id.imageview4);
		linear22 = (LinearLayout) findViewById(R.id.linear22);
		emotee = (LinearLayout) findViewById(R.id.emotee);
		recall_li = (LinearLayout) findViewById(R.id.recall_li);
		elimination_li = (LinearLayout) findViewById(R.id.elimination_li);
		sktsk_li = (LinearLayout) findViewById(R.id.sktsk_li);
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		emote = (ImageView) findViewById(R.id.emote);
		recall = (ImageView) findViewById(R.id.recall);
		elimination = (ImageView) findViewById(R.id.elimination);
		skintoskin = (ImageView) findViewById(R.id.skintoskin);
		// One dialog builder serves every skin tile and the back press. Each use resets the title,
		// message and both buttons before create, so callbacks from an earlier use do not carry
		// over.
		diag = new AlertDialog.Builder(this);
		net = new RequestNetwork(this);
		darna = getSharedPreferences("darna", Activity.MODE_PRIVATE);
		
		textview7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), UsernameActivity.class);
				startActivity(i);
			}
		});
		
		// Each tap flips n and shows or hides textview7, which opens UsernameActivity.
		linear33.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (n == 0) {
					n = 1;
					textview7.setVisibility(View.VISIBLE);
				}
				else {
					n = 0;
					textview7.setVisibility(View.GONE);
				}
			}
		});
		
		// Each skin tile asks for confirmation. Yes stores the tile's archive address in url and
		// starts a new DownloadTask; No only closes the dialog. The six skin tiles differ only in
		// that address.
		chu_kof_li.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("SkinPatcher");
				diag.setMessage("Do You Want To Inject This Skin?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://skins.example/raw/main/chu_kof_fix_lobby_audio.zip";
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
		
		chu_hero_li.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("SkinPatcher");
				diag.setMessage("Do You Want To Inject This Skin?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://skins.example/raw/main/chu_hero_fullbg.zip";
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
		
		gus_cllctr_li.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("SkinPatcher");
				diag.setMessage("Do You Want To Inject This Skin?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://skins.example/raw/main/gus_collctr_fix_audio.zip";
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
		
		haya_epic_li.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("SkinPatcher");
				diag.setMessage("Do You Want To Inject This Skin?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://skins.example/raw/main/haya_epic.zip";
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
		
		jh_cllctr_li.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("SkinPatcher");
				diag.setMessage("Do You Want To Inject This Skin?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://skins.example/raw/main/jh_cllctr.zip";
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
		
		chu_epic_li.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("SkinPatcher");
				diag.setMessage("Do You Want To Inject This Skin?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://skins.example/raw/main/chu_epic.zip";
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
		
		// The role, emote, recall, elimination and skin-to-skin tiles each open their own screen
		// through the shared Intent.
		assassin_role.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), AssassinActivity.class);
				startActivity(i);
			}
		});
		
		fighter_role.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), FighterActivity.class);
				startActivity(i);
			}
		});
		
		marksman_role.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), MarksmanActivity.class);
				startActivity(i);
			}
		});
		
		tank_role.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), TankActivity.class);
				startActivity(i);
			}
		});
		
		mage_role.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), MageActivity.class);
				startActivity(i);
			}
		});
		
		support_role.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), SupportActivity.class);
				startActivity(i);
			}
		});
		
		emotee.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), EmoteActivity.class);
				startActivity(i);
			}
		});
		
		recall_li.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), RcltrclActivity.class);
				startActivity(i);
			}
		});
		
		elimination_li.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), EliminationEffectActivity.class);
				startActivity(i);
			}
		});
		
		sktsk_li.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), SkSkActivity.class);
				startActivity(i);
			}
		});
		
		// Latency probe: each response waits 100 ms, then shows the tick count, restarts the
		// counter and sends the next GET, so requests run back to back while the activity lives.
		// Example: if the counter reached 85 ticks before the reply, textview8 reads "85ms".
		_net_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2) {
				if (isDestroyed()) {
					return;
				}
				// Stops the counter during the 100 ms pause so the pause itself is not counted.
				start = false;
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The cast to long drops the fraction; ping only holds whole
								// counts, so 42.0 shows as "42ms".
								textview8.setText(String.valueOf((long)(ping)).concat("ms"));
								// The order matters: _ping_start only ticks while start is true,
								// so the counter is reset and start set before the loop begins.
								ping = 0;
								start = true;
								_ping_start();
								net.startRequestNetwork("GET", "https://www.google.com/", "a", _net_request_listener);
							}
						});
					}
				};
				_timer.schedule(t, 100);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				if (isDestroyed()) {
					return;
				}
				// On failure the next request goes out at once, with no pause. start stays true
				// and ping is not reset, so the counter keeps running across failed attempts and
				// the next value shown includes them.
				start = true;
				textview8.setText("~~ms");
				net.startRequestNetwork("GET", "https://www.google.com/", "a", _net_request_listener);
			}
		};
	}
	
	private void initializeLogic() {
		// Creates this app's own folder under external storage before any other work.
		FileUtil.makeDir(FileUtil.getExternalStorageDir().concat("/Android/data/com.garrinia.patcher/files/"));
		textview6.setText(darna.getString("name", ""));
		textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lastninja.ttf"), Typeface.BOLD_ITALIC);
		// The first probe request goes out while start is still false, so no ticks are counted and
		// the first response shows "0ms"; counting begins with the second request.
		net.startRequestNetwork("PUT", "https://www.google.com/", "a", _net_request_listener);
		// Glide fetches each tile picture asynchronously into its ImageView; using the application
		// context ties the load to the app rather than to this activity.
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/922/eLUnXU.png")).into(chu_kof_im);
		// Each tile gets a gray rounded background with a 30 px radius and zero elevation. Only
		// tiles also passed to _clickAnim scale when touched.
		_SetCornerRadius(chu_kof_li, 30, 0, "#9e9e9e");
		_clickAnim(chu_kof_li);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/922/TUDLjy.png")).into(chu_hero_im);
		_SetCornerRadius(chu_hero_li, 30, 0, "#9e9e9e");
		_clickAnim(chu_hero_li);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/923/nXPZaQ.png")).into(gus_cllctr_im);
		_SetCornerRadius(gus_cllctr_li, 30, 0, "#9e9e9e");
		_clickAnim(gus_cllctr_li);
		_SetCornerRadius(assassin_role, 30, 0, "#9e9e9e");
		_clickAnim(assassin_role);
		_SetCornerRadius(fighter_role, 30, 0, "#9e9e9e");
		_clickAnim(fighter_role);
		_SetCornerRadius(marksman_role, 30, 0, "#9e9e9e");
		_clickAnim(marksman_role);
		_SetCornerRadius(tank_role, 30, 0, "#9e9e9e");
		_clickAnim(tank_role);
		_SetCornerRadius(mage_role, 30, 0, "#9e9e9e");
		_clickAnim(mage_role);
		_SetCornerRadius(support_role, 30, 0, "#9e9e9e");
		_clickAnim(support_role);
		_SetCornerRadius(emotee, 30, 0, "#9e9e9e");
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/924/0r1Vmm.png")).into(emote);
		_SetCornerRadius(recall_li, 30, 0, "#9e9e9e");
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/924/KQTsZ5.png")).into(recall);
		_SetCornerRadius(sktsk_li, 30, 0, "#9e9e9e");
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/923/nXPZaQ.png")).into(skintoskin);
		_SetCornerRadius(elimination_li, 30, 0, "#9e9e9e");
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/924/bIKJgG.png")).into(elimination);
		_SetCornerRadius(haya_epic_li, 30, 0, "#9e9e9e");
		_clickAnim(haya_epic_li);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/922/z3VL5e.png")).into(haya_epic_im);
		_SetCornerRadius(chu_epic_li, 30, 0, "#9e9e9e");
		_clickAnim(chu_epic_li);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/922/5OyNU7.png")).into(chu_epic_im);
		_SetCornerRadius(jh_cllctr_li, 30, 0, "#9e9e9e");
		_clickAnim(jh_cllctr_li);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/923/bAB3lI.png")).into(jh_cllctr_im);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Back press asks before leaving; Yes uses finishAffinity to close this activity and every
		// activity below it in the same task.
		diag.setTitle("SkinPatcher");
		diag.setMessage("Do You Want To Exit To The App?");
		diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				_finish_affinity();
			}
		});
		diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		diag.create().show();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible, including after returning from another
		// screen, so the progress panel and textview7 start hidden.
		progress_liner.setVisibility(View.GONE);
		textview7.setVisibility(View.GONE);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops all pending timer tasks; nothing can be scheduled on this Timer afterwards.
		_timer.cancel();
	}
	
	private void _hide() {
		// Any exception is ignored, including the NullPointerException thrown when the activity
		// has no action bar.
		try {
			getSupportActionBar().hide();
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * Gives _view a solid rounded background with a ripple of the _ripple color over it. On touch
	 * down it scales to 90%, and on touch up back to full size, each over _animDuration ms.
	 * Returning false leaves the event unconsumed, so normal click handling still runs.
	 */
	private void _Ui_clickAnim(final String _color, final double _round, final String _ripple, final double _animDuration, final View _view) {
		android.graphics.drawable.GradientDrawable gd = new  android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((int)_round);
		// A ColorStateList whose only state set is empty matches every state, so the ripple always
		// uses the one color.
		android.content.res.ColorStateList rp = new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{ Color.parseColor(_ripple)});
		android.graphics.drawable.RippleDrawable ripdr = new android.graphics.drawable.RippleDrawable(rp, gd, null);
		_view.setClickable(true);
		_view.setBackground(ripdr); 
		_view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()){
					case MotionEvent.ACTION_DOWN:
					ObjectAnimator anim = new ObjectAnimator();
					anim.setTarget(_view);
					anim.setPropertyName("scaleX");
					anim.setFloatValues(0.9f);
					anim.setDuration((int)_animDuration);
					anim.start();
					ObjectAnimator anim2 = new ObjectAnimator();
					anim2.setTarget(_view);
					anim2.setPropertyName("scaleY");
					anim2.setFloatValues(0.9f);
					anim2.setDuration((int)_animDuration);
					anim2.start();
					break;
					case MotionEvent.ACTION_UP:
					ObjectAnimator anim3 = new ObjectAnimator();
					anim3.setTarget(_view);
					anim3.setPropertyName("scaleX");
					anim3.setFloatValues(1.0f);
					anim3.setDuration((int)_animDuration);
					anim3.start();
					ObjectAnimator anim4 = new ObjectAnimator();
					anim4.setTarget(_view);
					anim4.setPropertyName("scaleY");
					anim4.setFloatValues(1.0f);
					anim4.setDuration((int)_animDuration);
					anim4.start();
					break;
					default: break;
				}
				return false;
			}
		});
	}
	
	
	private void _finish_affinity() {
		finishAffinity();
	}
	
	
	/**
	 * Sets a solid rounded background plus elevation; elevation is only applied from API 21, where
	 * View.setElevation exists. With _clickAnim true it adds the same 90% press-scale effect with
	 * a fixed 100 ms duration.
	 */
	private void _CardStyle(final View _view, final double _elevation, final double _round, final String _color, final boolean _clickAnim) {
		android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
		d.setColor(Color.parseColor(_color));
		d.setCornerRadius((int)_round);
		 _view.setBackground(d);
		if(android.os.Build.VERSION.SDK_INT>=21){
			_view.setElevation((int)_elevation);
		}
		if(_clickAnim){
			_view.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()){
						case MotionEvent.ACTION_DOWN:
						ObjectAnimator anim = new ObjectAnimator();
						anim.setTarget(_view);
						anim.setPropertyName("scaleX");
						anim.setFloatValues(0.9f);
						anim.setDuration(100);
						anim.start();
						ObjectAnimator anim2 = new ObjectAnimator();
						anim2.setTarget(_view);
						anim2.setPropertyName("scaleY");
						anim2.setFloatValues(0.9f);
						anim2.setDuration(100);
						anim2.start();
						break;
						case MotionEvent.ACTION_UP:
						ObjectAnimator anim3 = new ObjectAnimator();
						anim3.setTarget(_view);
						anim3.setPropertyName("scaleX");
						anim3.setFloatValues(1.0f);
						anim3.setDuration(100);
						anim3.start();
						ObjectAnimator anim4 = new ObjectAnimator();
						anim4.setTarget(_view);
						anim4.setPropertyName("scaleY");
						anim4.setFloatValues(1.0f);
						anim4.setDuration(100);
						anim4.start();
						break;
						default: break;
					}
					return false;
				}
			});
		}
	}
	
	
	/**
	 * Animates one float property of _view from its current value to _size over _dur ms; given a
	 * single value, ObjectAnimator reads the start value from the view. Any float property with a
	 * setter works, such as elevation, scaleX or scaleY.
	 */
	private void _shadAnim(final View _view, final String _prop, final double _size, final double _dur) {
		ObjectAnimator anim = new ObjectAnimator();
		anim.setTarget(_view);
		anim.setPropertyName(_prop);
		anim.setFloatValues((float)_size);
		anim.setDuration((long)_dur);
		anim.start();
		// The interpolator is set after the first start, so linear timing applies from the second
		// start call onward.
		anim.setInterpolator(new LinearInterpolator());
		anim.start();
	}
	
	
	/**
	 * On touch down the view grows to 1.5x with elevation 25 over 100 ms, and a task 70 ms later
	 * animates it back to 1x with elevation 10. On touch up it shrinks to 0.9x with elevation 5
	 * over 70 ms, then returns to 1x with elevation 1 after 100 ms. Each step overwrites the
	 * shared t field, and returning false lets the tile's click listener still fire.
	 */
	private void _clickAnim(final View _view) {
		_view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()){
					case MotionEvent.ACTION_DOWN:
					_shadAnim(_view, "elevation", 25, 100);
					_shadAnim(_view, "scaleX", 1.5, 100);
					_shadAnim(_view, "scaleY", 1.5, 100);
					t = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									_shadAnim(_view, "elevation", 10, 100);
									_shadAnim(_view, "scaleX", 1, 100);
									_shadAnim(_view, "scaleY", 1, 100);
								}
							});
						}
					};
					_timer.schedule(t, 70);
					break;
					case MotionEvent.ACTION_UP:
					anim.cancel();
					_shadAnim(_view, "elevation", 5, 70);
					_shadAnim(_view, "scaleX", 0.9, 70);
					_shadAnim(_view, "scaleY", 0.9, 70);
					t = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									_shadAnim(_view, "elevation", 1, 100);
									_shadAnim(_view, "scaleX", 1, 100);
									_shadAnim(_view, "scaleY", 1, 100);
								}
							});
						}
					};
					_timer.schedule(t, 100);
					break;
					default: break;
				}
				return false;
			}
		});
	}
	
	
	/**
	 * _n is the corner radius in pixels, _s the view's elevation and _c a color string for
	 * Color.parseColor, such as "#9e9e9e"; a string it cannot parse throws
	 * IllegalArgumentException.
	 */
	private void _SetCornerRadius(final View _view, final double _n, final double _s, final String _c) {
		android.graphics.drawable.GradientDrawable b = new android.graphics.drawable.GradientDrawable();
		b.setColor(Color.parseColor(_c));
		b.setCornerRadius((float)_n);
		_view.setElevation((float)_s);
		_view.setBackground(b);
	}
	
	
	private void _extra() {
	}
	
	// Downloads a skin archive into the game's data folder, then unpacks it there.
	private class DownloadTask extends AsyncTask<String, Integer, String> {	
		// this task's own archive: path is shared, and the next task may set it before onPostExecute runs
		private String zipPath = "";
		@Override
		protected void onPreExecute() {
			// Shows the progress panel before the background thread starts; onPostExecute hides it
			// again.
			progress_liner.setVisibility(View.VISIBLE);
			text_prog.setText("Please wait...");
		}	
		@Override	
		protected String doInBackground(String... arg0) {
			InputStream input = null;
				OutputStream output = null;
				try {
					filename = URLUtil.guessFileName(arg0[0], null, null);
					URL url = new URL(arg0[0]);
					URLConnection connection = url.openConnection();
					// Only http and https URLs yield an HttpURLConnection; any other scheme fails
					// with this message as the result.
					if(!(connection instanceof HttpURLConnection)) {
						throw new IOException("URL is not an Http URL");
					}
					HttpURLConnection httpConnection = (HttpURLConnection) connection;
					httpConnection.setAllowUserInteraction(false);
					httpConnection.setInstanceFollowRedirects(true);
					httpConnection.setRequestMethod("GET");
					httpConnection.connect();
					if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					input = httpConnection.getInputStream();
					// getContentLength returns -1 when the length is unknown; the size > 0 check
					// below then skips progress.
					size = httpConnection.getContentLength();
				} else {
				    result = "There was an error";
				    return result;
				}
				path = FileUtil.getExternalStorageDir().concat("/Android/data/com.mobile.legends/files/dragon2017/".concat(filename));
				zipPath = path;
				FileUtil.writeFile(path, path1);
				File fd = new File(path);
				output = new FileOutputStream(fd);
				try {
					sumCount = 0;
					byte data[] = new byte[1024];
					int count;
					while((count=input.read(data)) != -1) {
					output.write(data,0,count);
					sumCount += count;
					if (size > 0) {
					    // Percentage of bytes so far. With size 2,048,000 and 512,000 bytes read,
					    // 512,000*100/2,048,000 = 25, so 25 is published. Math.round keeps 24.6
					    // from becoming 24.
					    publishProgress((int) Math.round((sumCount*100)/size));
					}
					
					}
					}
					finally {
					    // Closes the file even if a read or write throws; the exception then
					    // reaches the catch blocks below and becomes result.
					    output.close();
					}
					result = "";
					input.close();
					} 
					catch(MalformedURLException e) {
					    // MalformedURLException is also an IOException but is caught by the first
					    // clause. The last clause uses toString so the class name still appears
					    // when an unexpected exception has no message.
					    result = e.getMessage();
				} catch (IOException e) {
				    result = e.getMessage();
				} catch (Exception e) {
				    result = e.toString();
				}		
				return result;
		}	
		@Override
		protected void onProgressUpdate(Integer... values) {
			// Several publishProgress calls can arrive in one batch, so only the last value is
			// shown.
			text_prog.setText(values[values.length -1]+"% Downloaded");
			progress_inject.setProgress(values[values.length -1]);
		}	
		@Override
		protected void onPostExecute(String result) {
			// Shows result as a toast, so a failure message reaches the user; on success the
			// string is empty.
			showMessage(result);
			progress_liner.setVisibility(View.GONE);
			path1 = FileUtil.getExternalStorageDir().concat("/Android/data/com.mobile.legends/files/dragon2017/");
			// Short-circuit: _UnZip only runs when result is empty, so a failed download is never
			// extracted and unzipped stays false.
			boolean unzipped = "".equals(result) && _UnZip(zipPath, path1);
			// The archive is deleted whether or not extraction worked, and SUCCESS only appears
			// when it did.
			if(FileUtil.isFile(zipPath)) {
				FileUtil.deleteFile(zipPath);
				if (unzipped) {
					SketchwareUtil.showMessage(getApplicationContext(), "SUCCESS");
				}
			}
			diag.setCancelable(false);
		}
	}
	
	
	/**
	 * Reads the archive entry by entry, creating folders as needed and writing each file under
	 * _destinationFolder. Returns true after the last entry, or shows the error as a toast and
	 * returns false on any IOException. Files with the same names are overwritten, because
	 * FileOutputStream truncates.
	 */
	private boolean _UnZip(final String _filePath, final String _destinationFolder) {
		try {
			File destinationFolder = new File(_destinationFolder);
			// Canonical form plus a trailing separator makes the prefix test reject a sibling such
			// as "/x/dir2/a", which a bare "/x/dir" prefix would accept. An entry like "../a"
			// resolves outside the folder and is skipped.
			String destinationPath = destinationFolder.getCanonicalPath() + File.separator;
			ZipInputStream zis = new ZipInputStream(new FileInputStream(_filePath));
			ZipEntry zipEntry;
			while ((zipEntry = zis.getNextEntry()) != null) {
				String entryName = zipEntry.getName();
				// skip entries that would end up outside the destination folder
				if (!new File(destinationFolder, entryName).getCanonicalPath().concat(File.separator).startsWith(destinationPath)) {
					continue;
				}
				if (zipEntry.isDirectory()) {
					mkdirs(destinationFolder, entryName);
				}
				else {
					// Parent folders are created first because an archive need not list directory
					// entries before the files inside them.
					String dirName = dirpart(entryName);
					if (dirName != null) {
						mkdirs(destinationFolder, dirName);
					}
					extractFile(zis, destinationFolder, entryName);
				}
			}
			zis.close();
			return true;
		}
		catch (IOException e) {
			e.printStackTrace();
			showMessage(e.getMessage());
			return false;
		}
	}
	
	/**
	 * Copies the current entry's bytes until read returns -1, which marks the end of that entry
	 * rather than the archive; the ZipInputStream stays open for the next getNextEntry.
	 */
	private static void extractFile(ZipInputStream in, File outdir, String name) throws IOException {
		byte[] buffer = new byte[4096];
		BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(new File(outdir, name)));
		int c;
		try {
			while ((c = in.read(buffer)) != -1) {
				out.write(buffer, 0, c);
			}
		} finally {
			out.close();
		}
	}
	
	/**
	 * Only creates folders that are missing. If mkdirs fails, the later FileOutputStream throws
	 * FileNotFoundException, which _UnZip catches as an IOException.
	 */
	private static void mkdirs(File outdir, String path) {
		File d = new File(outdir, path);
		if (!d.exists()) {
			d.mkdirs();
		}
	}
	
	/**
	 * Returns the text before the last separator, so "a/b/c.png" gives "a/b". A bare "c.png" gives
	 * null, meaning no folder needs creating.
	 */
	private static String dirpart(String name) {
		int s = name.lastIndexOf(File.separatorChar);
		return s == -1 ? null : name.substring(0, s);
	}
	
	
	// While a ping request is pending, counts up roughly once per millisecond.
	private void _ping_start() {
		// Stops once start is false or the activity is destroyed, which also keeps it from
		// scheduling on the cancelled Timer.
		if (start && !isDestroyed()) {
			ping++;
			t = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_ping_start();
						}
					});
				}
			};
			// Each tick waits for the Timer and then for the UI thread, so one tick can take
			// longer than 1 ms; the value shown is a tick count.
			_timer.schedule(t, 1);
		}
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
		// Converts dp to pixels with the current display density; 16 at density 2.0 gives 32.0.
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
	
}
