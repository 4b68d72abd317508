// Stand-in for the "more apps" ad network's exit screen: it shows no ads and closes at once, so
// back still leaves the app.
package com.ads.made;

import android.app.Activity;
import android.os.Bundle;

public class MainE extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
