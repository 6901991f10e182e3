/*
 * Collects a name: the button saves the typed text under "name" in the private "darna" preferences
 * and then opens MenuActivity, which the tests show reading that name back.
 */
package com.garrinia.patcher;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class UsernameActivity extends AppCompatActivity {
	
	private EditText edittext1;
	private Button button1;
	
	private SharedPreferences darna;
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.username);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		edittext1 = (EditText) findViewById(R.id.edittext1);
		button1 = (Button) findViewById(R.id.button1);
		darna = getSharedPreferences("darna", Activity.MODE_PRIVATE);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit writes before returning, unlike apply, so the name is already stored when
				// MenuActivity starts and reads it.
				darna.edit().putString("name", edittext1.getText().toString()).commit();
				intent.setClass(getApplicationContext(), MenuActivity.class);
				startActivity(intent);
			}
		});
	}
	
	private void initializeLogic() {
	}
}
