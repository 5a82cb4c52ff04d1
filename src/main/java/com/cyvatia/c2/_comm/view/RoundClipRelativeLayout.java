/*
 * Does the same clipping for a RelativeLayout: its content is drawn inside a rounded rectangle or
 * centered circle with a stroked outline. Attributes from RoundLayout pick color, radius and shape
 * at construction. onSizeChanged sizes mRectF, and draw renders everything offscreen at that size
 * before painting it through a bitmap shader shaped to fit.
 */
package com.cyvatia.c2._comm.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cyvatia.c2.R;

/**
 * RelativeLayout whose content is clipped to a rounded rectangle or a circle,
 * with an optional outline.
 */
public class RoundClipRelativeLayout extends RelativeLayout {
	
	/**
	 * Default used when roundCornerRadius is not set in the layout; the value is in pixels.
	 */
	private float mCornerRadius = 8;
	/**
	 * Reused on every draw, which swaps in a shader for the new offscreen bitmap.
	 */
	private Paint mPaint;
	/**
	 * Defaults to 0, a transparent color, so the outline is invisible unless the attribute gives
	 * one.
	 */
	private int lineColor;
	/**
	 * Holds 15 by 15 until onSizeChanged first runs; draw takes the offscreen bitmap's size from
	 * it.
	 */
	private RectF mRectF = new RectF(0, 0, 15, 15);
	public static final int ROUNDEDTYPE_CIRCLE = 0;// 圆形
	public static final int ROUNDEDTYPE_RECTANGLE = 1;// 矩形
	/**
	 * Only the one-argument constructor keeps circle; the attribute constructors fall back to
	 * rectangle.
	 */
	private int ROUNDED_TYPE = ROUNDEDTYPE_CIRCLE;

	public RoundClipRelativeLayout(Context context) {
		super(context);
		onInit();
	}

	public RoundClipRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		onInit();

		TypedArray attributes = context.obtainStyledAttributes(attrs,
				R.styleable.RoundLayout);
		lineColor = attributes.getColor(R.styleable.RoundLayout_roundLineColor,0);
		mCornerRadius = attributes.getDimension(
				R.styleable.RoundLayout_roundCornerRadius,
				mCornerRadius);
		ROUNDED_TYPE = attributes.getInteger(
				R.styleable.RoundLayout_roundType, ROUNDEDTYPE_RECTANGLE);
		// Any roundType other than the two constants throws while the layout is inflated.
		if (ROUNDED_TYPE < ROUNDEDTYPE_CIRCLE
				|| ROUNDED_TYPE > ROUNDEDTYPE_RECTANGLE) {
			throw new RuntimeException(
					"ROUNDED_TYPE的值必须 等于"+ROUNDEDTYPE_CIRCLE+"或者 等于"+ROUNDEDTYPE_RECTANGLE);
		}
		attributes.recycle();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public RoundClipRelativeLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		onInit();

		TypedArray attributes = context.obtainStyledAttributes(attrs,
				R.styleable.RoundLayout);
		lineColor = attributes.getColor(R.styleable.RoundLayout_roundLineColor,0);
		mCornerRadius = attributes.getDimension(
				R.styleable.RoundLayout_roundCornerRadius,
				mCornerRadius);
		ROUNDED_TYPE = attributes.getInteger(
				R.styleable.RoundLayout_roundType, ROUNDEDTYPE_RECTANGLE);
		if (ROUNDED_TYPE < ROUNDEDTYPE_CIRCLE
				|| ROUNDED_TYPE > ROUNDEDTYPE_RECTANGLE) {
			throw new RuntimeException(
					"ROUNDED_TYPE的值必须 等于"+ROUNDEDTYPE_CIRCLE+"或者 等于"+ROUNDEDTYPE_RECTANGLE);
		}
		attributes.recycle();
	}

	protected void onInit() {
		// Clears the skip-draw flag that ViewGroups have by default so this class's draw is
		// called.
		setWillNotDraw(false);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w == oldw && h == oldh) {
			return;
		}

		mRectF = new RectF(0, 0, w, h);
	}

	@Override
	public void draw(Canvas canvas) {
		// render the content offscreen, then paint it through the clip shape
		if ((int) mRectF.right <= 0 || (int) mRectF.bottom <= 0) {
			return;
		}
		Bitmap temp = Bitmap.createBitmap((int) mRectF.right, (int) mRectF.bottom,
				Bitmap.Config.ARGB_4444);
		Canvas tempCanvas = new Canvas(temp);
		// The base draw writes background and children into the bitmap instead of the screen.
		super.draw(tempCanvas);
		BitmapShader shader = new BitmapShader(temp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		mPaint.setShader(shader);

		if (ROUNDED_TYPE == ROUNDEDTYPE_RECTANGLE) {
			canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mPaint);
			
			// draw border
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(lineColor);
			// The outline rect ends one pixel short at the right and bottom: a 100 by 60 view
			// gives an outline from 0 to 99 across and 0 to 59 down.
			RectF rect = new RectF(0, 0, mRectF.right - 1, mRectF.bottom - 1);
			canvas.drawRoundRect(rect, mCornerRadius, mCornerRadius, paint);
		} else if (ROUNDED_TYPE == ROUNDEDTYPE_CIRCLE) {
			mRectF.set(0, 0, getWidth(), getHeight());
			float cx = getWidth() / 2f;
			float cy = getHeight() / 2f;
			// Uses the smaller half-size, so a 100 by 300 view gets radius 50 centered at (50,
			// 150).
			float radius = Math.min(cx, cy);
			canvas.drawCircle(cx, cy, radius, mPaint);
			// draw border
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(lineColor);
			canvas.drawCircle(cx, cy, radius, paint);
		}
	}
}
