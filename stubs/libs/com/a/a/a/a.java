// Stand-in for the request library's Application base class (obfuscated name kept).
package com.a.a.a;

import android.app.Application;

public class a extends Application {
}
