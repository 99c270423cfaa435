/*
 * Draws a colored bar that slides under a row of tab title children, plus a full-width underline.
 * setScroll records the page and a fractional offset. onDraw then moves the bar's left and right
 * edges between the current and next child and blends their colors. Colors come from the
 * ColorProvider that was set; if none is set, they come from an internal ArrayColorProvider whose
 * array setColors replaces.
 */
package com.lornelin.khmerhoroscopecollection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class IndicatorView extends LinearLayout {
	
	/**
	 * The theme's foreground color at alpha 0x26, which is 38 of 255. It is used for the
	 * underline.
	 */
	private final int defaultColor;
	private final ArrayColorProvider defaultProvider;

	private int position;
	private float positionOffset;

	private final int indicatorHeight;
	private final Paint indicatorPaint;
	private final int underlineHeight;
	private final Paint underlinePaint;

	private ColorProvider colorProvider;

	IndicatorView(final Context context) {
		this(context, null);
	}

	IndicatorView(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);

		// View groups skip onDraw by default, so drawing must be enabled for the bar to appear.
		setWillNotDraw(false);

		final float depthDensity =
				getResources().getDisplayMetrics().density;
		final TypedValue typedValue = new TypedValue();

		context.getTheme().resolveAttribute(
				android.R.attr.colorForeground, typedValue, true);
		defaultColor = withAlpha(typedValue.data, (byte) 0x26);
		defaultProvider = new ArrayColorProvider();
		defaultProvider.setColors(0xFF33B5E5);
		// Zero times density gives an underline height of 0, so the underline rectangle drawn in
		// onDraw has no height.
		underlineHeight = (int) (0 * depthDensity);

		underlinePaint = new Paint();
		underlinePaint.setColor(defaultColor);

		// Bar height is 3 dp in pixels; for example, density 2.0 gives 6 px.
		indicatorHeight = (int) (3 * depthDensity);
		indicatorPaint = new Paint();
	}

	private static int withAlpha(final int color, final byte alpha) {
		return Color.argb(alpha, Color.red(color),
				Color.green(color), Color.blue(color));
	}

	/**
	 * ratio weights startColor. For example, ratio 0.25 with red channels 200 and 100 gives
	 * 0.25*200 + 0.75*100 = 125. Alpha is dropped because Color.rgb returns an opaque color.
	 */
	private static int blendColors(final int startColor, final int endColor,
			final float ratio) {
		final float inverseRatio = 1 - ratio;

		final float redAverage = Color.red(startColor) * ratio
				+ Color.red(endColor) * inverseRatio;
		final float greenAverage = Color.green(startColor) * ratio
				+ Color.green(endColor) * inverseRatio;
		final float blueAverage = Color.blue(startColor) * ratio
				+ Color.blue(endColor) * inverseRatio;

		return Color.rgb((int) redAverage, (int) greenAverage,
				(int) blueAverage);
	}

	void setScroll(final int position, final float positionOffset) {
		this.position = position;
		this.positionOffset = positionOffset;

		invalidate();
	}

	void setColorProvider(final ColorProvider colorProvider) {
		this.colorProvider = colorProvider;

		invalidate();
	}

	/**
	 * Clears any provider so the new colors take effect through defaultProvider.
	 */
	void setColors(int... colors) {
		colorProvider = null;
		defaultProvider.setColors(colors);

		invalidate();
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		final int height = getHeight();
		final int childCount = getChildCount();
		final ColorProvider colorProvider =
				this.colorProvider != null
				? this.colorProvider : defaultProvider;

		// With no children, only the underline is drawn.
		if (childCount > 0) {
			final View currentTitle = getChildAt(position);
			int leftSpot = currentTitle.getLeft();
			int rightSpot = currentTitle.getRight();
			final int currentColor = colorProvider.getColor(position);

			// Edges are interpolated only while the offset is positive and a next child exists.
			// For example, offset 0.5 with the current child at 0..100 and the next at 100..220
			// gives a bar from 50 to 160.
			if (positionOffset > 0 && position < getChildCount() - 1) {
				final int nextColor = colorProvider.getColor(position + 1);

				// Equal colors skip blending. Otherwise the next color is weighted by the offset,
				// so the bar shifts toward the next tab's color as the page scrolls.
				final int endColor =
						currentColor != nextColor
						? blendColors(nextColor, currentColor, positionOffset)
								: currentColor;

				final View nextTitle = getChildAt(position + 1);
				leftSpot =
						(int) (positionOffset * nextTitle.getLeft()
								+ (1.0f - positionOffset) * leftSpot);
				rightSpot =
						(int) (positionOffset * nextTitle.getRight()
								+ (1.0f - positionOffset) * rightSpot);

				indicatorPaint.setColor(endColor);
			} else {
				indicatorPaint.setColor(currentColor);
			}

			canvas.drawRect(leftSpot, height - indicatorHeight, rightSpot,
					height, indicatorPaint);
		}

		canvas.drawRect(0, height - underlineHeight, getWidth(), height,
				underlinePaint);
	}
}
