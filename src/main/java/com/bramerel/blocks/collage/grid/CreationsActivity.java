package com.bramerel.blocks.collage.grid;

import android.app.Activity;

public class CreationsActivity extends Activity {
}
