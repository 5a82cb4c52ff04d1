/*
 * Shared base classes for the app's screens. BaseActivity registers itself with
 * App.activityManager in onCreate and removes itself in onDestroy. It forwards resume, pause and
 * destroy to ViewManager and AnalyticsHelper, and tints the status bar. Subclasses call initTitle
 * after setting their layout to wire the title bar, whose left area finishes the activity through
 * onClick. They also get helpers for an empty-data panel, two kinds of progress dialog, the soft
 * keyboard, search fields and a row of removable image thumbnails.
 */
package com.cyvatia.c2._comm.base;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.App;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.entity.ImageEntry;
import com.cyvatia.c2._comm.interfaces.EditTextListenerAdapter;
import com.cyvatia.c2._comm.utils.AnalyticsHelper;
import com.cyvatia.c2._comm.utils.ImageUtils;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ViewManager;
import com.cyvatia.c2._comm.widget.C2ProgressDialog;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements
        OnClickListener {

    protected LinearLayout layoutLeft;
    protected LinearLayout layoutRight;
    protected ImageView ivLeft;
    protected TextView tvLeft;
    protected ImageView ivRight;
    protected ImageView ivRight2;
    protected TextView tvRight;
    protected TextView tvTitle;

    private ProgressDialog progressDialog;
    private C2ProgressDialog myProgressDialog;
    /**
     * isLoading, pageNo, isLoadMore and noMore are list-paging state for subclasses; this class
     * only sets their starting values, with pageNo counting from 1.
     */
    protected boolean isLoading = true;
    protected int pageNo = 1;
    protected boolean isLoadMore;
    protected boolean noMore;
    /**
     * Created in onCreate, so it is null until super.onCreate has run.
     */
    protected SystemBarTintManager tintManager;

    /**
     * Declared for subclasses to load their data; this class never calls it, so each subclass
     * chooses when it runs.
     */
    protected abstract void initData();

    /*-----------------------------------------------  加载数据后的无数据页面  -----------------------------------------------*/
    public ImageView noDataIv;
    /**
     * The no-data views are looked up lazily by warnNoData from no_data_lay, no_data_iv and
     * no_data_tv, and stay null on layouts that lack them.
     */
    public TextView noDataTv;
    public ScrollView noDataLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_TRANSLUCENT_STATUS only exists from KitKat on, so older versions skip it and keep
        // the normal status bar.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            setTranslucentStatus(true);
        }

        // The tint manager paints colorPrimaryDark behind the translucent status bar.
        this.tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.colorPrimaryDark);

        // Paired with removeActivity in onDestroy, so the shared manager holds this activity only
        // while it is alive.
        App.activityManager.addActivity(this);
    }

    @Override
    public void onClick(View view) {
        // A subclass that overrides onClick must call super, or the left title area stops closing
        // the screen.
        switch (view.getId()) {
            case R.id.layout_left:
                finish();
                break;

        }

    }



    protected void onResume() {
        super.onResume();
        ViewManager.getInstance().dispatchResume(this);
        AnalyticsHelper.onActivityResume(this);
    }

    protected void onPause() {
        super.onPause();
        ViewManager.getInstance().dispatchPause(this);
        AnalyticsHelper.onActivityPause(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        App.activityManager.removeActivity(this);
        ViewManager.getInstance().dispatchDestroy(this);
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {

        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // OR sets the one bit, and AND with its complement clears only that bit, so other window
        // flags are left untouched.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changed params take effect only once they are written back to the window.
        win.setAttributes(winParams);
    }

    /**
     * Must run after setContentView, because it looks up the title bar views by id and
     * dereferences them. An Integer for left or right is a drawable resource id and a String is
     * text; null hides that whole side, and any other type leaves the side visible but empty. Only
     * the left side gets this activity as its click listener, so the right side needs its own.
     */
    protected void initTitle(Object left, String title, Object right) {

        this.ivLeft = (ImageView) this.findViewById(R.id.iv_left);
        this.tvRight = (TextView) this.findViewById(R.id.tv_right);
        this.tvTitle = (TextView) this.findViewById(R.id.tv_title);
        this.tvLeft = (TextView) this.findViewById(R.id.tv_left);
        this.ivRight = (ImageView) this.findViewById(R.id.iv_right);
        this.ivRight2 = (ImageView) this.findViewById(R.id.iv_right2);
        this.layoutLeft = (LinearLayout) this.findViewById(R.id.layout_left);
        this.layoutRight = (LinearLayout) this.findViewById(R.id.layout_right);

        // ！！！ 左侧内容 设置为null时会隐藏 ！！！

        if (left != null) {
            if (left instanceof Integer) {
                this.ivLeft.setVisibility(View.VISIBLE);
                this.ivLeft.setImageResource((Integer) left);
            } else if (left instanceof String) {
                this.tvLeft.setVisibility(View.VISIBLE);
                this.tvLeft.setText(left.toString());
            }
            this.layoutLeft.setOnClickListener(this);
        } else {
            this.layoutLeft.setVisibility(View.GONE);
        }


        // ！！！ 右侧内容 设置为null时会隐藏 ！！！

        if (right != null) {
            if (right instanceof Integer) {
                this.ivRight.setVisibility(View.VISIBLE);
                this.ivRight.setImageResource((Integer) right);
            } else if (right instanceof String) {
                this.tvRight.setVisibility(View.VISIBLE);
                this.tvRight.setText(right.toString());
            }
        } else {
            this.layoutRight.setVisibility(View.GONE);
        }


        // 标题内容

        if (title != null) {
            // parseTitle may split the text into two lines, and it also sets tvTitle's font size.
            this.tvTitle.setText(parseTitle(tvTitle, title));
        }
    }

    private static final int MAX_LENGTH = 15;
    /**
     * A title counts as long by its byte length in the default charset, which is UTF-8 on Android.
     * So a 10-character Chinese title (30 bytes) wraps, while a 10-letter English one does not. A
     * long title is cut at half its length, capped at MAX_LENGTH, and anything past the 30th
     * character is dropped: a 40-letter title gives two lines of 15 letters each. A short title
     * gets comm_size_xl, except in an EditText, which gets comm_size_m like wrapped titles.
     */
    protected String parseTitle(TextView textView, String title) {

        if (title.getBytes().length >= 30) {
            int mid = Math.min(title.length() / 2, MAX_LENGTH);
            String title1 = title.substring(0, mid);
            String title2 = title.substring(mid,
                    Math.min(title.length(), 30));
            title = title1 + "\n" + title2;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,  this.getResources()
                    .getDimensionPixelSize(R.dimen.comm_size_m));
        } else {
            if (textView instanceof EditText) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,  this.getResources()
                        .getDimensionPixelSize(R.dimen.comm_size_m));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.comm_size_xl));
            }
        }
        return title;
    }

    protected View getContentView(){

        // Takes the decor view's first child and then that view's first child, so the result
        // depends on how the window nests its views.
        ViewGroup view = (ViewGroup) this.getWindow().getDecorView();
        view = (ViewGroup) view.getChildAt(0);
        return view.getChildAt(0);
    }

    /**
     * Same as the four-argument form, with the img_empty_search picture.
     */
    protected void warnNoData(boolean isNoData, View contentView, String reminder){

        warnNoData(isNoData, contentView, R.drawable.img_empty_search, reminder);
    }


    /**
     * Swaps between contentView and the no-data panel. If the layout has no no_data_lay or
     * no_data_tv, the call does nothing. contentView must be non-null whenever the panel is found.
     */
    protected void warnNoData(boolean isNoData, View contentView, int resid, String reminder){


        // The lookup repeats on each call until both views are found, then the views are reused.
        if (noDataLay == null || noDataTv == null) {
            noDataLay = (ScrollView) this.findViewById(R.id.no_data_lay);
            noDataIv = (ImageView) findViewById(R.id.no_data_iv);
            noDataTv = (TextView) this.findViewById(R.id.no_data_tv);
        }

        if (noDataLay != null && noDataTv != null) {

            if (isNoData) {

                noDataLay.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
                // When StringUtils.isEmpty accepts the reminder, the warn_nodata string is shown
                // instead.
                if (StringUtils.isEmpty(reminder)) {
                    noDataTv.setText(this.getString(R.string.warn_nodata));
                } else {
                    noDataTv.setText(reminder);
                }
                noDataIv.setImageResource(resid);

            } else {

                noDataLay.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
            }
        }
    }


    /*-----------------------------------------------  显示加载进度条  -----------------------------------------------*/

    protected void showProgress() {

        // The custom C2ProgressDialog is created once and reused until closeProgress drops it.
        if (myProgressDialog == null) {
            myProgressDialog = new C2ProgressDialog(this);
        }
        myProgressDialog.show();

    }

    /**
     * Uses the platform ProgressDialog, separate from the one showProgress() shows, and a null msg
     * gets a default request-in-progress text. The outside-touch setting is applied only when the
     * dialog is first created.
     */
    public void showProgress(String msg) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        if (msg == null) {
            progressDialog.setMessage("正在请求数据…");
        } else {
            progressDialog.setMessage(msg);
        }

        progressDialog.show();
    }


    /**
     * isCancelable is applied only when a new dialog is created; a dialog still held from an
     * earlier call keeps its old cancel setting.
     */
    protected void showProgress(String msg, boolean isCancelable) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(isCancelable);
        }

        if (msg == null) {
            progressDialog.setMessage("正在请求数据…");
        } else {
            progressDialog.setMessage(msg);
        }

        progressDialog.show();
    }

    /**
     * Each dialog reference is cleared only if that dialog was showing, so a dialog that was
     * created but is hidden stays held for reuse.
     */
    protected void closeProgress() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
            myProgressDialog = null;
        }
    }


    /*-----------------------------------------------  软件盘  -----------------------------------------------*/

    protected void openKeyboard(EditText editText) {

        // SHOW_IMPLICIT makes this a soft request to the input method rather than a forced show.
        editText.setFocusable(true);
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService
                (Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

    }


    protected void closeKeyboard(EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService
                (Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager
                .HIDE_NOT_ALWAYS);

    }

    /**
     * Bridges the field's editor-action and text-watch callbacks to one EditTextListenerAdapter.
     * With a null adapter, the search key still closes the keyboard.
     */
    protected void initEditSearch(final EditText editSearch, final EditTextListenerAdapter
            searchListener) {

        editSearch.setOnEditorActionListener(new OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // 键盘的搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key closes the keyboard and reports onCleared, and returning true
                    // consumes the action. Other actions go to the adapter and return false, so
                    // the field's default handling still runs.
                    closeKeyboard(editSearch);
                    if (searchListener != null) {
                        searchListener.onCleared();
                    }
                    return true;
                } else {
                    if (searchListener != null) {
                        searchListener.onEditorAction(textView, actionId,
                                event);
                    }
                    return false;
                }
            }

        });

        editSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (searchListener != null) {
                    searchListener.onTextChanged(s, start, before,
                            count);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

                if (searchListener != null) {
                    searchListener.onBeforeTextChanged(s,
                            start, count, after);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchListener != null) {
                    searchListener.onAfterTextChanged(s);
                }
            }
        });
    }



    /**
     * Off by default. When on, dispatchTouchEvent hides the keyboard when a touch lands outside
     * the focused EditText.
     */
    boolean autoHideInput = false;
    public void setAutoHideInput(boolean autoHideInput){
        this.autoHideInput = autoHideInput;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is checked, so the keyboard is hidden once at the start of a gesture.
        // The event always goes on to super, so the touch still reaches its target.
        if (autoHideInput) {

                /*隐藏软键盘*/
            if(ev.getAction() == MotionEvent.ACTION_DOWN)
            {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev))
                {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // v cannot be null here, because isShouldHideInput returns false for a null
                    // view.
                    if (imm != null && v.getWindowToken() != null)
                    {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }



    // 触摸点是否在当前获得焦点的输入框之外
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch with the focused EditText's bounds from getLocationInWindow, and
        // returns false when the focused view is not an EditText. The checks are strict, so a
        // touch exactly on an edge counts as outside. For a field at x 100 with width 200, a touch
        // at x 100 or 300 hides the keyboard, while 101 to 299 keeps it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * 照片条目
     */
    protected void addImageItem(final LinearLayout container, final List<ImageEntry> imgPathList, String imgPath, final View.OnClickListener delListener) {

        // Adds a thumbnail to container and an entry to imgPathList, unless the list already
        // contains new ImageEntry(imgPath); whether that matches depends on how ImageEntry defines
        // equality. Each thumbnail loads at an eighth of the screen width into a square cell of
        // add_image_layout pixels.
        final int dimension = getResources().getDimensionPixelOffset(R.dimen.add_image_layout);

        if (!imgPathList.contains(new ImageEntry(imgPath))) {

            final Bitmap bitmap = ImageUtils.loadThumbnail(imgPath, AppConfig.screenWidth / 8);
            imgPathList.add(new ImageEntry(imgPath, bitmap));

            final View layout = getLayoutInflater().inflate(R.layout.item_new_img, null);
            layout.setLayoutParams(new LinearLayout.LayoutParams(dimension, dimension));
            ImageView ivIcon = (ImageView) layout.findViewById(R.id.iv_new_image);
            ImageView ivDel = (ImageView) layout.findViewById(R.id.iv_del);
            // The path travels in the delete icon's tag, so the click handler can rebuild the
            // entry it removes.
            ivDel.setTag(imgPath);
            ivIcon.setImageBitmap(bitmap);
            // Index 0 puts the newest picture first in the row.
            container.addView(layout, 0);

            //移除照片
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String removedPath = (String) v.getTag();
                    container.removeView(layout);
                    // The view, the list entry and the bitmap are all gone before delListener
                    // runs; it receives the delete icon, which still carries the path as its tag.
                    imgPathList.remove(new ImageEntry(removedPath));

                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    if (delListener != null)
                        delListener.onClick(v);
                }
            });


        }
    }

}
