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
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RcltrclActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private String path = "";
	private String filename = "";
	private String path1 = "";
	private String url = "";
	private String result = "";
	private double size = 0;
	private double sumCount = 0;
	
	private ObjectAnimator anim = new ObjectAnimator();
	private Intent intent = new Intent();
	
	private LinearLayout linear44;
	private LinearLayout linear2;
	private ScrollView vscroll1;
	private ImageView imageview29;
	private TextView textview30;
	private TextView textview1;
	private ProgressBar progressbar1;
	private LinearLayout linear1;
	private TextView textview31;
	private HorizontalScrollView hscroll1;
	private TextView textview32;
	private HorizontalScrollView hscroll2;
	private LinearLayout linear3;
	private LinearLayout linear45;
	private LinearLayout linear46;
	private LinearLayout linear47;
	private LinearLayout linear4;
	private LinearLayout linear51;
	private LinearLayout linear52;
	private LinearLayout linear53;
	private LinearLayout linear54;
	private ImageView imageview30;
	private ImageView imageview31;
	private ImageView imageview32;
	private ImageView imageview1;
	private ImageView imageview34;
	private ImageView imageview35;
	private LinearLayout linear49;
	private LinearLayout linear50;
	private ImageView imageview33;
	
	private AlertDialog.Builder diag;
	private TimerTask task;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.rcltrcl);
		initialize(_savedInstanceState);
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear44 = findViewById(R.id.linear44);
		linear2 = findViewById(R.id.linear2);
		vscroll1 = findViewById(R.id.vscroll1);
		imageview29 = findViewById(R.id.imageview29);
		textview30 = findViewById(R.id.textview30);
		textview1 = findViewById(R.id.textview1);
		progressbar1 = findViewById(R.id.progressbar1);
		linear1 = findViewById(R.id.linear1);
		textview31 = findViewById(R.id.textview31);
		hscroll1 = findViewById(R.id.hscroll1);
		textview32 = findViewById(R.id.textview32);
		hscroll2 = findViewById(R.id.hscroll2);
		linear3 = findViewById(R.id.linear3);
		linear45 = findViewById(R.id.linear45);
		linear46 = findViewById(R.id.linear46);
		linear47 = findViewById(R.id.linear47);
		linear4 = findViewById(R.id.linear4);
		linear51 = findViewById(R.id.linear51);
		linear52 = findViewById(R.id.linear52);
		linear53 = findViewById(R.id.linear53);
		linear54 = findViewById(R.id.linear54);
		imageview30 = findViewById(R.id.imageview30);
		imageview31 = findViewById(R.id.imageview31);
		imageview32 = findViewById(R.id.imageview32);
		imageview1 = findViewById(R.id.imageview1);
		imageview34 = findViewById(R.id.imageview34);
		imageview35 = findViewById(R.id.imageview35);
		linear49 = findViewById(R.id.linear49);
		linear50 = findViewById(R.id.linear50);
		imageview33 = findViewById(R.id.imageview33);
		diag = new AlertDialog.Builder(this);
		
		imageview29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), MenuActivity.class);
				startActivity(intent);
			}
		});
		
		linear45.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Recall Patcher");
				diag.setMessage("Do You Want To Restore Blazing Recall?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://downloads.example/recall-to-recall/raw/main/all_rcllB.zip";
									new DownloadTask().execute(url);
						
					}	});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		linear46.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Recall Patcher");
				diag.setMessage("Do You Want To Inject This Recall?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://downloads.example/recall-to-recall/raw/main/Strm_rcll.zip";
									new DownloadTask().execute(url);
						
					}	});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		linear47.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Recall Patcher");
				diag.setMessage("Do You Want To Inject This Recall?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://downloads.example/recall-to-recall/raw/main/dashing_cat_.zip";
									new DownloadTask().execute(url);
						
					}	});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		linear4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Recall Patcher");
				diag.setMessage("Do You Want To Inject This Recall?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://downloads.example/recall-to-recall/raw/main/blzng_to_soa.zip";
									new DownloadTask().execute(url);
						
					}	});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		linear52.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Recall Patcher");
				diag.setMessage("Do You Want To Inject This Recall?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://downloads.example/recall-to-recall/raw/main/blzng_to_thndr.zip";
									new DownloadTask().execute(url);
						
					}	});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		linear53.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Recall Patcher");
				diag.setMessage("Do You Want To Inject This Recall?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://downloads.example/recall-to-recall/raw/main/blazng_to_fire.zip";
									new DownloadTask().execute(url);
						
					}	});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		imageview30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Recall Patcher");
				diag.setMessage("Do You Want To Restore Blazing Recall?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://downloads.example/recall-to-recall/raw/main/all_rcllB.zip";
									new DownloadTask().execute(url);
						
					}	});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		imageview31.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Recall Patcher");
				diag.setMessage("Do You Want To Inject This Recall?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://downloads.example/recall-to-recall/raw/main/Strm_rcll.zip";
									new DownloadTask().execute(url);
						
					}	});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
		
		imageview32.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				diag.setTitle("Recall Patcher");
				diag.setMessage("Do You Want To Inject This Recall?");
				diag.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						url = "https://downloads.example/recall-to-recall/raw/main/dashing_cat_.zip";
									new DownloadTask().execute(url);
						
					}	});
				diag.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				diag.create().show();
			}
		});
	}
	
	private void initializeLogic() {
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/922/VwE67K.png")).into(imageview30);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/922/DnVCTb.png")).into(imageview31);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/923/wxMJ2H.png")).into(imageview32);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/924/QI0Nye.png")).into(imageview33);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/924/izG8GJ.png")).into(imageview1);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/924/akTmSp.png")).into(imageview34);
		Glide.with(getApplicationContext()).load(Uri.parse("https://imagizer.imageshack.com/v2/94x94q90/c/r/924/KQTsZ5.png")).into(imageview35);
		_clickAnim(linear45);
		_clickAnim(linear46);
		_clickAnim(linear47);
		_clickAnim(linear4);
		_clickAnim(linear52);
		_clickAnim(linear53);
		_SetCornerRadius(linear45, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear46, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear47, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear4, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear52, 30, 0, "#9e9e9e");
		_SetCornerRadius(linear53, 30, 0, "#9e9e9e");
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		linear2.setVisibility(View.GONE);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	private void _extra() {
	}
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		// this task's own archive: path is shared, and the next task may set it before onPostExecute runs
		private String zipPath = "";
		
		protected void  onPreExecute(){
			  linear2.setVisibility(View.VISIBLE);
			  textview1.setText("Please wait...");
		}
		
		protected String doInBackground(String... url) {
			
			try {
				filename = URLUtil.guessFileName(url[0], null, null);
				URL urli = new URL(url[0]);
				URLConnection conexion = urli.openConnection();
				if (!(conexion instanceof HttpURLConnection)) throw new IOException("URL is not an Http URL");
				HttpURLConnection httpConn = (HttpURLConnection) conexion;
				httpConn.setAllowUserInteraction(false);
				httpConn.setInstanceFollowRedirects(true);
				httpConn.setRequestMethod("GET");
				httpConn.connect();
				
				InputStream is = null;
				if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					is = httpConn.getInputStream();
					size = httpConn.getContentLength();
				} else {
					result = "There was an error";
					return result;
				}
				path = FileUtil.getExternalStorageDir().concat("/Android/data/com.mobile.legends/files/dragon2017/".concat(filename));
				zipPath = path;
				FileUtil.writeFile(path, path1);
				File file = new File(path);
				
				OutputStream os = new FileOutputStream(file);
				try {
					sumCount = 0;
					byte[] buffer = new byte[1024];
					int bufferLength = 0;
					while ((bufferLength = is.read(buffer)) != -1) {
						os.write(buffer, 0, bufferLength);
						sumCount += bufferLength;
						if (size > 0) {
							publishProgress((int)Math.round((sumCount*100/size)));
						}
					}
				}finally {
					os.close();
				}
				result = "";
				is.close();
			}
			catch(MalformedURLException e) {
				result = e.getMessage();
			}
			catch(IOException e) {
				result = e.getMessage();
			}
			catch (Exception e) {
				result = e.toString();
			}
			return result;
		}
		
		@Override
		protected void onProgressUpdate(Integer... progress) {
			textview1.setText(String.valueOf(progress[progress.length -1]).concat("% Downloaded"));
			progressbar1.setProgress(progress[progress.length-1]);
		}
		
		protected void onPostExecute(String result) {
			showMessage(result);
			linear2.setVisibility(View.GONE);
			path1 = FileUtil.getExternalStorageDir().concat("/Android/data/com.mobile.legends/files/dragon2017/");
			boolean unzipped = "".equals(result) && _UnZip(zipPath, path1);
			if (FileUtil.isFile(zipPath)) {
				FileUtil.deleteFile(zipPath);
				if (unzipped) {
					SketchwareUtil.showMessage(getApplicationContext(), "SUCCESS");
				}
			}
			diag.setCancelable(false);
		}
		
	}
	
	
	private boolean _UnZip(final String _zipPath, final String _targetLocation) {
		try{
			File unzipTargetFile = new File(_targetLocation);
			String targetCanonicalPath = unzipTargetFile.getCanonicalPath() + File.separator;
			java.util.zip.ZipInputStream zipInputStream = new java.util.zip.ZipInputStream(new FileInputStream(_zipPath));
			java.util.zip.ZipEntry zipEntry =null;
			while ((zipEntry = zipInputStream.getNextEntry()) != null) {
				String zipEntryName = zipEntry.getName();
				// skip entries that would be written outside the target folder
				if (!new File(unzipTargetFile, zipEntryName).getCanonicalPath().startsWith(targetCanonicalPath)) {
					continue;
				}
				if (zipEntry.isDirectory()) {
					mkdirs(unzipTargetFile, zipEntryName);
				}
				else {
					String dirName = dirpart(zipEntryName);
					if(dirName != null){
						mkdirs(unzipTargetFile, dirName);
					}
					extractFile(zipInputStream, unzipTargetFile, zipEntryName);
				}
			}
			zipInputStream.close();
			return true;
		}catch(IOException e){
			e.printStackTrace();
			showMessage(e.getMessage());
			return false;
		}
	}
	
	private static void extractFile(java.util.zip.ZipInputStream _zipStream, File _targetLocation, String _zipEntryName) throws IOException {
		int size;
		byte[] buffer = new byte[4096];
		FileOutputStream fileOutputStream = new FileOutputStream(new File(_targetLocation, _zipEntryName));
		BufferedOutputStream bufferOutputStream = new BufferedOutputStream(fileOutputStream, buffer.length);
		try {
			while ((size = _zipStream.read(buffer, 0, buffer.length)) != -1){
				bufferOutputStream.write(buffer, 0, size);
			}
		} finally {
			bufferOutputStream.close();
		}
	}
	private static void mkdirs(File _targetLocation, String _zipEntryName){
		File file = new File(_targetLocation, _zipEntryName);
		if (!file.exists()){
			file.mkdirs();
		}
	}
	private static String dirpart(String zipEntryName){
		final int s = zipEntryName.lastIndexOf(File.separatorChar);
		return s == -1 ? null : zipEntryName.substring(0, s);
	}
	
	
	private void _shadAnim(final View _view, final String _propertyName, final double _value, final double _duration) {
		android.animation.ObjectAnimator objectAnimator = new android.animation.ObjectAnimator();
		objectAnimator.setTarget(_view);
		objectAnimator.setPropertyName(_propertyName);
		objectAnimator.setFloatValues((float)_value);
		objectAnimator.setDuration((long)_duration);
		objectAnimator.start();
		objectAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
		objectAnimator.start();
	}
	
	
	private void _clickAnim(final View _view) {
		_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:  //Make anim
					_shadAnim(_view, "elevation", 25, 100);
					_shadAnim(_view, "scaleX", 1.5, 100);
					_shadAnim(_view, "scaleY", 1.5, 100);
					task = new TimerTask() {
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
					_timer.schedule(task, 70);
					break;
					
					case MotionEvent.ACTION_UP:  //Make anim back
					anim.cancel();
					_shadAnim(_view, "elevation", 5, 70);
					_shadAnim(_view, "scaleX", 0.9, 70);
					_shadAnim(_view, "scaleY", 0.9, 70);
					task = new TimerTask() {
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
					_timer.schedule(task, 100);
					break;
					default:
					break;
				}
				return false;
			}
		});
	}
	
	
	private void _search(final TextView _txtView, final View _OtherView, final String _key) {
		if (_txtView.getText().toString().toUpperCase().contains(_key.toUpperCase())) {
			_txtView.setVisibility(View.VISIBLE);
			_OtherView.setVisibility(View.VISIBLE);
		}else{
			_txtView.setVisibility(View.GONE);
			_OtherView.setVisibility(View.GONE);
		}
	}
	
	
	private void _SetCornerRadius(final View _view, final double _radius, final double _shadow, final String _color) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((float)_radius);
		_view.setElevation((float)_shadow);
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
