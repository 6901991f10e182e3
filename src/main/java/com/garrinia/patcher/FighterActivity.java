/*
 * A screen activity with no code beyond what AppCompatActivity provides.
 */
package com.garrinia.patcher;

import androidx.appcompat.app.AppCompatActivity;

public class FighterActivity extends AppCompatActivity {
}
