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
import android.view.animation.LinearInterpolator;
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
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SkSkActivity extends AppCompatActivity {

	private Timer _timer = new Timer();

	private String path = "";
	private String filename = "";
	private String path1 = "";
	private double sumCount = 0;
	private double size = 0;
	private String result = "";
	private String url = "";

	private AlertDialog.Builder diag;
	private Intent intent = new Intent();

	private LinearLayout linear44;
	private LinearLayout linear26;
	private ScrollView vscroll1;
	private ImageView imageview29;
	private TextView textview30;
	private TextView textview19;
	private ProgressBar progressbar1;
	private LinearLayout linear1;
	private LinearLayout linear24;
	private LinearLayout linear25;
	private LinearLayout linear45;
	private LinearLayout linear28;
	private LinearLayout linear30;
	private LinearLayout linear46;
	private LinearLayout linear48;
	private LinearLayout gun;
	private LinearLayout linear50;
	private ImageView imageview17;
	private Button button1;
	private ImageView imageview20;
	private ImageView imageview21;
	private ImageView imageview19;
	private ImageView imageview22;
	private ImageView imageview39;
	private ImageView imageview23;
	private Button button2;
	private ImageView imageview24;
	private ImageView imageview25;
	private ImageView imageview26;
	private ImageView imageview27;
	private ImageView imageview34;
	private Button button3;
	private ImageView imageview35;
	private ImageView imageview36;
	private ImageView imageview37;
	private ImageView imageview38;
	private TimerTask timerTask;
	private ObjectAnimator anim = new ObjectAnimator();

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sk_sk);
		initialize(_savedInstanceState);
		if ((ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
				|| (ContextCompat.checkSelfPermission(this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
			ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1000);
		} else {
			initializeLogic();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1000) {
			initializeLogic();
		}
	}

	private void initialize(Bundle _savedInstanceState) {

		linear44 = (LinearLayout) findViewById(R.id.linear44);
		linear26 = (LinearLayout) findViewById(R.id.linear26);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		imageview29 = (ImageView) findViewById(R.id.imageview29);
		textview30 = (TextView) findViewById(R.id.textview30);
		textview19 = (TextView) findViewById(R.id.textview19);
		progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		linear25 = (LinearLayout) findViewById(R.id.linear25);
		linear45 = (LinearLayout) findViewById(R.id.linear45);
		linear28 = (LinearLayout) findViewById(R.id.linear28);
		linear30 = (LinearLayout) findViewById(R.id.linear30);
		linear46 = (LinearLayout) findViewById(R.id.linear46);
		linear48 = (LinearLayout) findViewById(R.id.linear48);
		gun = (LinearLayout) findViewById(R.id.gun);
		linear50 = (LinearLayout) findViewById(R.id.linear50);
		imageview17 = (ImageView) findViewById(R.id.imageview17);
		button1 = (Button) findViewById(R.id.button1);
		imageview20 = (ImageView) findViewById(R.id.imageview20);
		imageview21 = (ImageView) findViewById(R.id.imageview21);
		imageview19 = (ImageView) findViewById(R.id.imageview19);
		imageview22 = (ImageView) findViewById(R.id.imageview22);
		imageview39 = (ImageView) findViewById(R.id.imageview39);
		imageview23 = (ImageView) findViewById(R.id.imageview23);
		button2 = (Button) findViewById(R.id.button2);
		imageview24 = (ImageView) findViewById(R.id.imageview24);
		imageview25 = (ImageView) findViewById(R.id.imageview25);
		imageview26 = (ImageView) findViewById(R.id.imageview26);
		imageview27 = (ImageView) findViewById(R.id.imageview27);
		imageview34 = (ImageView) findViewById(R.id.imageview34);
		button3 = (Button) findViewById(R.id.button3);
		imageview35 = (ImageView) findViewById(R.id.imageview35);
		imageview36 = (ImageView) findViewById(R.id.imageview36);
		imageview37 = (ImageView) findViewById(R.id.imageview37);
		imageview38 = (ImageView) findViewById(R.id.imageview38);
		diag = new AlertDialog.Builder(this);

		imageview29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), MenuActivity.class);
				startActivity(intent);
			}
		});

		imageview17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
			}
		});

		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (linear25.getVisibility() == View.GONE) {
					linear25.setVisibility(View.VISIBLE);
					button1.setText("Hide Skins");
				} else {
					linear25.setVisibility(View.GONE);
					button1.setText("Show Skins");
				}
			}
		});

		imageview20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Patcher");
				diag.setMessage("Do You Want To Restore To Original Hairstylist?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url ="https://github.com/patcher-dev/Skin-To-Skin-Replacement/raw/main/gs%20elt%20b.zip";
						(new DownloadTask()).execute(url);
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

		imageview19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Patcher");
				diag.setMessage("Do You Want To  Replace Gusion Elite To Legend");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://github.com/patcher-dev/Skin-To-Skin-Replacement/raw/main/Gs%20elt%20t%20lgnd.zip";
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

		imageview22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Patcher");
				diag.setMessage("Do You Want To Replace Gusion Elite To Kof?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url ="https://github.com/patcher-dev/Skin-To-Skin-Replacement/raw/main/gs%20elt%20t%20kf.zip";
						(new DownloadTask()).execute(url);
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

		imageview39.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Patcher");
				diag.setMessage("Do You Want To Replace Gusion Elite To Collector");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://github.com/patcher-dev/Skin-To-Skin-Replacement/raw/main/Gs_elt_to_cllctr.zip";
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

		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (linear30.getVisibility() == View.GONE) {
					linear30.setVisibility(View.VISIBLE);
					button2.setText("Hide Skins");
				} else {
					linear30.setVisibility(View.GONE);
					button2.setText("Show Skins");
				}
			}
		});

		imageview24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Patcher");
				diag.setMessage("Do You Want To Restore To Original Normal Skin?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://github.com/skins-dev/pics/raw/main/NormalB.zip";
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

		imageview26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Patcher");
				diag.setMessage("Do You Want To Replace Chou Normal Skin To Kof?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://github.com/skins-dev/pics/raw/main/NormalToKOF.zip";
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

		imageview27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Patcher");
				diag.setMessage("Do You Want To Replace Chou Normal Skin To Hero?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://github.com/skins-dev/pics/raw/main/NormalToHERO.zip";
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

		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (gun.getVisibility() == View.GONE) {
					gun.setVisibility(View.VISIBLE);
					button3.setText("Hide Skins");
				} else {
					gun.setVisibility(View.GONE);
					button3.setText("Show Skins");
				}
			}
		});
	}

	private void initializeLogic() {
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/924/ZmqcGu.png")).into(imageview17);
		Glide.with(getApplicationContext())
				.load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/922/9oyyKp.png")).into(imageview19);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/924/ZmqcGu.png")).into(imageview20);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/922/UFooTS.png")).into(imageview22);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/924/DKMdT2.png"))
				.into(imageview23);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/924/DKMdT2.png"))
				.into(imageview24);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/922/eLUnXU.png"))
				.into(imageview26);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/922/TUDLjy.png"))
				.into(imageview27);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/320xq90/r/923/nXPZaQ.png"))
				.into(imageview39);

		_SetCornerRadius(linear24, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear25, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear28, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear30, 30, 0, "#9e9e9e");

		_clickAnim(imageview29);

		_CardStyle(imageview19, 0, 40, "#9e9e9e", true);
		_CardStyle(imageview20, 0, 40, "#9e9e9e", true);
		_CardStyle(imageview22, 0, 40, "#9e9e9e", true);
		_CardStyle(imageview23, 0, 40, "#9e9e9e", true);
		_CardStyle(imageview24, 0, 40, "#9e9e9e", true);
		_CardStyle(imageview26, 0, 40, "#9e9e9e", true);
		_CardStyle(imageview27, 0, 40, "#9e9e9e", true);
	}

	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}

	@Override
	public void onStart() {
		super.onStart();
		linear30.setVisibility(View.GONE);
		linear25.setVisibility(View.GONE);
		linear26.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}

	private void _extra() {
	}

	private boolean _UnZip(final String _source, final String _target) {
		try {
			File _t = new File(_target);
			ZipInputStream _zis = new ZipInputStream(new FileInputStream(_source));
			ZipEntry _ze;
			while ((_ze = _zis.getNextEntry()) != null) {
				String _fpath = _ze.getName();
				if (_ze.isDirectory()) {
					mkdirs(_t, _fpath);
				} else {
					String _dirpart = dirpart(_fpath);
					if (_dirpart != null)
						mkdirs(_t, _dirpart);
					extractFile(_zis, _t, _fpath);
				}
			}
			_zis.close();
			return true;
		} catch (IOException _e) {
			_e.printStackTrace();
			showMessage(_e.getMessage());
			return false;
		}
	}

	private static void extractFile(ZipInputStream in, File outdir, String name) throws IOException {
		byte[] buffer = new byte[4096];
		BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(new File(outdir, name)));
		int count = -1;
		try {
			while ((count = in.read(buffer)) != -1)
				out.write(buffer, 0, count);
		} finally {
			out.close();
		}
	}

	private static void mkdirs(File outdir, String path) {
		File d = new File(outdir, path);
		if (!d.exists())
			d.mkdirs();
	}

	private static String dirpart(String name) {
		int s = name.lastIndexOf(File.separatorChar);
		return s == -1 ? null : name.substring(0, s);
	}

	private void _SetCornerRadius(final View _view, final double _radius, final double _shadow, final String _color) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((float) _radius);
		_view.setElevation((float) _shadow);
		_view.setBackground(gd);
	}

	private void _CardStyle(final View _view, final double _shadow, final double _radius, final String _color,
			final boolean _touchAnim) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((int) _radius);
		_view.setBackground(gd);
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			_view.setElevation((int) _shadow);
		}
		if (_touchAnim) {
			_view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent ev) {
					switch (ev.getAction()) {
					case MotionEvent.ACTION_DOWN:
						ObjectAnimator shrinkX = new ObjectAnimator();
						shrinkX.setTarget(_view);
						shrinkX.setPropertyName("scaleX");
						shrinkX.setFloatValues(0.9f);
						shrinkX.setDuration(100);
						shrinkX.start();
						ObjectAnimator shrinkY = new ObjectAnimator();
						shrinkY.setTarget(_view);
						shrinkY.setPropertyName("scaleY");
						shrinkY.setFloatValues(0.9f);
						shrinkY.setDuration(100);
						shrinkY.start();
						break;
					case MotionEvent.ACTION_UP:
						ObjectAnimator restoreX = new ObjectAnimator();
						restoreX.setTarget(_view);
						restoreX.setPropertyName("scaleX");
						restoreX.setFloatValues(1f);
						restoreX.setDuration(100);
						restoreX.start();
						ObjectAnimator restoreY = new ObjectAnimator();
						restoreY.setTarget(_view);
						restoreY.setPropertyName("scaleY");
						restoreY.setFloatValues(1f);
						restoreY.setDuration(100);
						restoreY.start();
						break;
					default:
						break;
					}
					return false;
				}
			});
		}
	}

	private void _clickAnim(final View _view) {
		_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					_shadAnim(_view, "elevation", 25, 100);
					_shadAnim(_view, "scaleX", 1.5, 100);
					_shadAnim(_view, "scaleY", 1.5, 100);
					timerTask = new TimerTask() {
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
					_timer.schedule(timerTask, 70);
					break;
				case MotionEvent.ACTION_UP:
					anim.cancel();
					_shadAnim(_view, "elevation", 5, 70);
					_shadAnim(_view, "scaleX", 0.9, 70);
					_shadAnim(_view, "scaleY", 0.9, 70);
					timerTask = new TimerTask() {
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
					_timer.schedule(timerTask, 100);
					break;
				default:
					break;
				}
				return false;
			}
		});
	}

	private void _shadAnim(final View _view, final String _propertyName, final double _value, final double _time) {
		final ObjectAnimator objectAnimator = new ObjectAnimator();
		objectAnimator.setTarget(_view);
		objectAnimator.setPropertyName(_propertyName);
		objectAnimator.setFloatValues((float) _value);
		objectAnimator.setDuration((long) _time);
		objectAnimator.start();
		objectAnimator.setInterpolator(new LinearInterpolator());
		objectAnimator.start();
	}

	private class DownloadTask extends AsyncTask<String, Integer, String> {
		// this task's own archive: path is shared, and the next task may set it before onPostExecute runs
		private String zipPath = "";

		@Override
		protected void onPreExecute() {
			linear26.setVisibility(View.VISIBLE);
			textview19.setText("Please wait...");
		}

		@Override
		protected String doInBackground(String... strings) {
			try {
				filename = URLUtil.guessFileName(strings[0], null, null);
				URL url = new URL(strings[0]);
				URLConnection conn = url.openConnection();
				if (conn instanceof HttpURLConnection) {
					HttpURLConnection httpConn = (HttpURLConnection) conn;
					httpConn.setAllowUserInteraction(false);
					httpConn.setInstanceFollowRedirects(true);
					httpConn.setRequestMethod("GET");
					httpConn.connect();
					InputStream in = null;
					if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						in = httpConn.getInputStream();
						size = httpConn.getContentLength();
					} else {
						result = "There was an error";
						return result;
					}
					path = FileUtil.getExternalStorageDir()
							.concat("/Android/data/com.mobile.legends/files/dragon2017/".concat(filename));
					zipPath = path;
					FileUtil.writeFile(path, path1);
					File mFile = new File(path);
					OutputStream out = new FileOutputStream(mFile);
					try {
						sumCount = 0;
						byte[] buffer = new byte[1024];
						int count;
						while ((count = in.read(buffer)) != -1) {
							out.write(buffer, 0, count);
							sumCount += count;
							if (size > 0) {
								publishProgress((int) Math.round((sumCount * 100) / size));
							}
						}
					} finally {
						out.close();
					}
					result = "";
					in.close();
				} else {
					throw new IOException("URL is not an Http URL");
				}
			} catch (MalformedURLException e) {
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
			String progress = values[values.length - 1] + "% Downloaded";
			textview19.setText(progress);
			progressbar1.setProgress(values[values.length - 1]);
		}

		@Override
		protected void onPostExecute(String result) {
			showMessage(result);
			linear26.setVisibility(View.GONE);
			path1 = FileUtil.getExternalStorageDir()
					.concat("/Android/data/com.mobile.legends/files/dragon2017/");

			boolean unzipped = "".equals(result) && _UnZip(zipPath, path1);

			if (FileUtil.isFile(zipPath)) {
				FileUtil.deleteFile(zipPath);
				if (unzipped)
					TastyToast.makeText(getApplicationContext(), "SUCCESS", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
			}
			diag.setCancelable(false);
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
				_result.add((double) _arr.keyAt(_iIdx));
		}
		return _result;
	}

	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input,
				getResources().getDisplayMetrics());
	}

	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
