/*
 * Base class for a screen section built around an inflated or supplied root view, registered with
 * ViewManager under its Activity as a LifeListener. Subclasses implement initData, which init runs
 * on each call until hasInited is true. Subclasses then use the protected helpers on the root
 * view: initTitle fills a title bar found by fixed view ids, warnNoData swaps a content view for
 * an empty-state panel, and showProgress and closeProgress manage one reusable progress dialog.
 * The pageNo, noMore, isLoadMore and isLoading fields are paging state left for subclasses to
 * drive.
 */
package com.cyvatia.c2._comm.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.ViewManager;
import com.cyvatia.c2._comm.widget.C2ProgressDialog;

public abstract class BasePage implements ViewManager.LifeListener {
    protected Context mContext;
    private View mRootView;
    /**
     * Guards init, but nothing in this class sets it to true, so init keeps calling initData until
     * a subclass sets it.
     */
    protected boolean hasInited = false;

    protected ImageView ivLeft, ivRight, ivRight2;
    protected LinearLayout layoutLeft, layoutRight;
    protected TextView tvTitle, tvLeft, tvRight;
    public ScrollView noDataLay;
    public ImageView noDataIv;
    public TextView noDataTv;
    /**
     * Created lazily by showProgress and released again by closeProgress.
     */
    private C2ProgressDialog myProgressDialog; //进度
    protected LayoutInflater mLayoutInflater;

    /**
     * With this constructor mRootView and mLayoutInflater stay null, and initTitle and warnNoData
     * look up their views through mRootView. The context must be an Activity or the cast throws
     * ClassCastException.
     */
    protected BasePage(Context context) {
        this.mContext = context;
        ViewManager.getInstance().register((Activity) context, this);
    }

    protected BasePage(Context context, @LayoutRes int layoutID) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout root's own layout_* attributes are not
        // applied until the view is added to a parent with params.
        mRootView = mLayoutInflater.inflate(layoutID, null);
        ViewManager.getInstance().register((Activity) context, this);
        // Tagging the root view with this page lets code that holds only the view get the page
        // back through getTag().
        getRootView().setTag(this);
    }

    protected BasePage(Context context, View rootView) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mRootView = rootView;
        ViewManager.getInstance().register((Activity) context, this);
        getRootView().setTag(this);
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Paging state kept for subclasses; pageNo starts at 1.
     */
    protected int pageNo = 1;
    protected boolean noMore, isLoadMore;
    protected boolean isLoading;

    public void init() {
        if (hasInited){
            return;
        }
        // isLoading is raised before initData runs, so the subclass's loading code already sees it
        // set.
        isLoading = true;
        initData();
    }

    protected abstract void initData();

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /**
     * left and right each take an Integer, a String or null. An Integer is a drawable resource id
     * shown in the image view, a String is shown in the text view, and null hides that whole side
     * layout. Any other type leaves that side as the layout declared it. Found views are used
     * without a null check, so the ids needed for the given arguments must exist in the layout.
     */
    protected void initTitle(Object left, String title, Object right) {
        ivLeft = (ImageView) mRootView.findViewById(R.id.iv_left);
        tvRight = (TextView) mRootView.findViewById(R.id.tv_right);
        tvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        tvLeft = (TextView) mRootView.findViewById(R.id.tv_left);
        ivRight = (ImageView) mRootView.findViewById(R.id.iv_right);
        ivRight2 = (ImageView) mRootView.findViewById(R.id.iv_right2);
        layoutLeft = (LinearLayout) mRootView.findViewById(R.id.layout_left);
        layoutRight = (LinearLayout) mRootView.findViewById(R.id.layout_right);
        if (left != null) {
            if (left instanceof Integer) {
                ivLeft.setVisibility(View.VISIBLE);
                ivLeft.setImageResource((Integer) left);
            } else if (left instanceof String) {
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText(left.toString());
            }
        } else {
            layoutLeft.setVisibility(View.GONE);
        }
        if (right != null) {
            if (right instanceof Integer) {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource((Integer) right);
            } else if (right instanceof String) {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(right.toString());
            }
        } else {
            layoutRight.setVisibility(View.GONE);
        }
        // A null title leaves tvTitle's text and size untouched.
        if (title != null) {
            tvTitle.setText(parseTitle(tvTitle, title));
        }
    }

    private static final int MAX_LENGTH = 15;

    /**
     * Title length is measured in bytes of the default charset (UTF-8 on Android), so multi-byte
     * characters count up to three times: a 12-character Chinese title is 36 bytes and gets split.
     * The split point is half the length capped at 15, and the second line stops at character 30.
     * For example, a 40-character ASCII title becomes characters 0–14, a newline, then characters
     * 15–29, and the last 10 are dropped. Split titles use comm_size_m; single-line titles use
     * comm_size_m in an EditText and comm_size_xl otherwise.
     */
    protected String parseTitle(TextView tvTitle, String title) {
        if (title.getBytes().length >= 30) {
            int length = Math.min(title.length() / 2, MAX_LENGTH);
            String first = title.substring(0, length);
            String second = title.substring(length, Math.min(title.length(), 2 * MAX_LENGTH));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources()
                    .getDimensionPixelSize(R.dimen.comm_size_m));
            return first + '\n' + second;
        }
        if (tvTitle instanceof EditText) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.comm_size_m));
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.comm_size_xl));
        }

        return title;
    }

    protected void warnNoData(boolean show, View showView, String warnText) {
        warnNoData(show, showView, R.drawable.img_empty_search, warnText);
    }

    /**
     * Finds the empty-state views lazily on first use and does nothing if the root layout lacks
     * no_data_lay or no_data_tv. When show is true, showView is hidden and the panel is shown with
     * warnText, or with the warn_nodata string when StringUtils.isEmpty reports warnText empty.
     * When show is false, the two visibilities are reversed. showView must be non-null in both
     * cases.
     */
    protected void warnNoData(boolean show, View showView, int warnImage, String warnText) {
        if (noDataLay == null || noDataTv == null) {
            noDataLay = (ScrollView) mRootView.findViewById(R.id.no_data_lay);
            noDataIv = (ImageView) mRootView.findViewById(R.id.no_data_iv);
            noDataTv = (TextView) mRootView.findViewById(R.id.no_data_tv);
        }
        if (noDataLay == null || noDataTv == null) {
            return;
        }
        if (show) {
            noDataLay.setVisibility(View.VISIBLE);
            showView.setVisibility(View.GONE);
            if (StringUtils.isEmpty(warnText)) {
                noDataTv.setText(mContext.getString(R.string.warn_nodata));
            } else {
                noDataTv.setText(warnText);
            }
            noDataIv.setImageResource(warnImage);
        } else {
            noDataLay.setVisibility(View.GONE);
            showView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 进度
     */
    protected void showProgress() {
        // The same dialog is reused across calls until closeProgress clears it.
        if (myProgressDialog == null) {
            myProgressDialog = new C2ProgressDialog(mContext);
        }
        myProgressDialog.show();
    }

    /**
     * 关闭进度
     */
    protected void closeProgress() {
        // Only a dialog that is showing is dismissed and released; the next showProgress then
        // builds a new one.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
            myProgressDialog = null;
        }
    }


}
