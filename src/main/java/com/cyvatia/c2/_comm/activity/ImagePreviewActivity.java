/*
 * Shows a swipeable list of images, passed in as a serializable list under "CommBeanList" and
 * starting at the "Index" extra. It keeps a 1-based "n / total" label in step with the selected
 * page. On destroy it clears Glide's memory cache.
 */
package com.cyvatia.c2._comm.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.adapter.ImagePreviewAdapter;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.entity.bean.ImageItemBean;

import java.util.List;

public class ImagePreviewActivity extends BaseActivity{
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.tv_index)
    TextView tvIndex;

    private List<ImageItemBean> urlList;
    private int currentIndex=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back,"预览",null);

        currentIndex = getIntent().getIntExtra("Index", 0);
        // If this extra is missing the result is null, and initData then skips all pager setup.
        urlList= (List<ImageItemBean>) getIntent().getSerializableExtra("CommBeanList");
        initData();
    }

    @Override
    protected void initData() {
        if (urlList!=null&&urlList.size()>0){
            pager.setAdapter(new ImagePreviewAdapter(this,urlList));
            // The label is 1-based, so index 2 of 5 images shows "3 / 5".
            tvIndex.setText(String.valueOf(currentIndex+1) + " / " + urlList.size());
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    currentIndex = position;
                    tvIndex.setText(String.valueOf(currentIndex+1) + " / " + urlList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Moves to the requested start page; the label was already set for this index above.
            pager.setCurrentItem(currentIndex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops Glide's in-memory image cache when the preview closes, then asks the VM to run
        // garbage collection.
        Glide.get(AppConfig.getApp()).clearMemory();
        System.gc();
    }

}
