package com.lornelin.khmerhoroscopecollection;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn in the asset font fonts/khmerkhao.ttf.
 */
public class MyFont extends TextView {

	public MyFont(Context context) {
		this(context, null);
	}

	public MyFont(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The style set in the layout (bold, say) is kept.
		int style = getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL;
		setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/khmerkhao.ttf"), style);
	}
}
