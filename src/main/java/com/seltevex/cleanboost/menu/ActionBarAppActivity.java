package com.seltevex.cleanboost.menu;

import android.app.Activity;

// Base of every screen
public class ActionBarAppActivity extends Activity {
}
