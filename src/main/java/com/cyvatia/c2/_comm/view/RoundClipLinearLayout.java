/*
 * Clips a LinearLayout's background and children to a rounded rectangle or a centered circle, then
 * strokes an outline over that shape. The constructors read the RoundLayout attributes for outline
 * color, corner radius and shape. onSizeChanged keeps mRectF at the view's size. draw renders the
 * view into an offscreen bitmap of that size and paints it back through a shader in the chosen
 * shape.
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
import android.widget.LinearLayout;

import com.cyvatia.c2.R;

/**
 * LinearLayout whose content is clipped to a rounded rectangle or a circle,
 * with an optional outline.
 */
public class RoundClipLinearLayout extends LinearLayout {

	/**
	 * Default used when roundCornerRadius is not set in the layout; the value is in pixels.
	 */
	private float mCornerRadius = 8;
	/**
	 * Antialiased paint from onInit; each draw call gives it a new shader over a freshly rendered
	 * bitmap.
	 */
	private Paint mPaint;
	/**
	 * Until the first onSizeChanged this stays 15 by 15; its right and bottom set the offscreen
	 * bitmap's size.
	 */
	private RectF mRectF = new RectF(0, 0, 15, 15);
	public static final int ROUNDEDTYPE_CIRCLE = 0;// 圆形
	public static final int ROUNDEDTYPE_RECTANGLE = 1;// 矩形
	/**
	 * Stays circle only with the one-argument constructor; when attributes are read, a missing
	 * roundType gives rectangle.
	 */
	private int ROUNDED_TYPE = ROUNDEDTYPE_CIRCLE;
	/**
	 * Read with default 0, which is fully transparent, so the outline cannot be seen unless
	 * roundLineColor is set.
	 */
	private int lineColor;

	public RoundClipLinearLayout(Context context) {
		super(context);
		onInit();
	}

	public RoundClipLinearLayout(Context context, AttributeSet attrs) {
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
		// Only the two shape constants are accepted; any other roundType ends inflation with an
		// exception.
		if (ROUNDED_TYPE < ROUNDEDTYPE_CIRCLE
				|| ROUNDED_TYPE > ROUNDEDTYPE_RECTANGLE) {
			throw new RuntimeException(
					"ROUNDED_TYPE的值必须 等于"+ROUNDEDTYPE_CIRCLE+"或者 等于"+ROUNDEDTYPE_RECTANGLE);
		}

		attributes.recycle();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public RoundClipLinearLayout(Context context, AttributeSet attrs,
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
		// ViewGroups skip their own drawing by default; clearing that flag makes the framework
		// call the overridden draw.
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
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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
		// Background and children land in the bitmap, not on screen; only the shaded shape below
		// reaches the real canvas.
		super.draw(tempCanvas);
		BitmapShader shader = new BitmapShader(temp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		mPaint.setShader(shader);
		
		if (ROUNDED_TYPE == ROUNDEDTYPE_RECTANGLE) {
			canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mPaint);

			// draw border
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(lineColor);
			// Inset by one pixel on each side so the stroke stays inside the clipped shape; a 100
			// by 60 view gets an outline from 1 to 99 across and 1 to 59 down.
			RectF rect = new RectF(1, 1, mRectF.right - 1, mRectF.bottom - 1);
			canvas.drawRoundRect(rect, mCornerRadius, mCornerRadius, paint);
		} else if (ROUNDED_TYPE == ROUNDEDTYPE_CIRCLE) {
			mRectF.set(0, 0, getWidth(), getHeight());
			float cx = getWidth() / 2f;
			float cy = getHeight() / 2f;
			// The circle fits the shorter side: a 200 by 100 view gives center (100, 50) and
			// radius 50, so content to the left and right is cut away.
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
