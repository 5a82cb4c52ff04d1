/*
 * Shows three pager tabs of posts (all, featured, newest) for the category code passed in the
 * launching intent, with a title-bar search box and a filter popup. initData builds one
 * PostListHolder per tab and puts their root views into the pager in title order, and the
 * indicator bar follows the pager. Scroll callbacks set up the visible page's holder when it is
 * shown and record its index in current. Search events read current so that each query goes only
 * to the holder of that page.
 */
package com.cyvatia.c2.community.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BasePagerAdapter;
import com.cyvatia.c2._comm.interfaces.EditTextListenerAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2._comm.widget.FilterPopupWindow;
import com.cyvatia.c2.community.holder.PostListHolder;

import java.util.ArrayList;
import java.util.List;

public class PostImageListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private List<View> viewList = new ArrayList<>();
    private String code="3";
    /**
     * Index of the page last reported by onPageScrolled. It runs 0 to 2 in the same order as the
     * titles and holders, and the search listener uses it to pick a holder.
     */
    private int current=0;
    private EditText editSearch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_indexpager_search);
        ButterKnife.bind(this);
        // The launching intent must carry a "code" string extra, since the next line calls equals
        // on it. A code of "3" picks the first title and any other value picks the second.
        code =getIntent().getStringExtra("code");
        if (code.equals("3")){
            initTitle(R.drawable.btn_back, "绘本", null);
        }else {
            initTitle(R.drawable.btn_back, "活动", null);
        }
        initData();
    }

    @Override
    protected void initData() {
        editSearch =(EditText) findViewById(R.id.tv_title_search);
        List<String> titles =new ArrayList<>();
        titles.add("全部");
        titles.add("精华");
        titles.add("最新");
        // The title order here must match the order of the views added to viewList below, so that
        // each tab label sits on the right page.
        indicatorBar.setTitles(titles,titles.size());
        indicatorBar.setViewPager(viewpager);
        // Every holder gets the same category code, and the second argument ("", "3", "1") is what
        // makes the three tabs differ.
        final PostListHolder allHolder =new PostListHolder(this,code,"","");
        final PostListHolder featuredHolder =new PostListHolder(this,code,"3","");
        final PostListHolder newestHolder =new PostListHolder(this,code,"1","");
        // Only the first tab loads at once; the other holders are set up by onPageScrolled when
        // their page first scrolls into view.
        allHolder.init();
        viewList.add(allHolder.getRootView());
        viewList.add(featuredHolder.getRootView());
        viewList.add(newestHolder.getRootView());
        viewpager.setAdapter(new BasePagerAdapter(this,viewList));
        viewpager.addOnPageChangeListener(this);
        initEditSearch(editSearch, new EditTextListenerAdapter() {
            @Override
            public void onCleared() {
                closeKeyboard(editSearch);
                switch (current){
                    case 0:
                        allHolder.search(editSearch.getText().toString());
                        break;
                    case 1:
                        featuredHolder.search(editSearch.getText().toString());
                        break;
                    case 2:
                        newestHolder.search(editSearch.getText().toString());
                        break;
                }
            }

            @Override
            public void onAfterTextChanged(Editable s) {
                // Typing does not search. The current page is reloaded with an empty query only
                // when the field becomes empty, so results reset as soon as the box is cleared by
                // hand.
                if (StringUtils.isEmpty(editSearch.getText().toString())){
                    switch (current){
                        case 0:
                            allHolder.search("");
                            break;
                        case 1:
                            featuredHolder.search("");
                            break;
                        case 2:
                            newestHolder.search("");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Relies on each page's root view having its PostListHolder set as its tag. During a swipe the
     * pager reports the leftmost visible page, so current changes once the new page is the first
     * one on screen.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // initialise the page's holder when it comes into view and remember it as the current page
        PostListHolder holder =(PostListHolder) viewList.get(position).getTag();
        holder.init();
        current=position;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @OnClick(R.id.layout_right)
    public void onClick() {
        FilterPopupWindow filterPopupWindow=new FilterPopupWindow(this);
        filterPopupWindow.setFilterSelectListener(new FilterPopupWindow.FilterSelectListener() {
            @Override
            public void select(String key, String content) {
                if (key.equals("ageType")){
                    if (content.equals("all")){

                    }
                }else if (key.equals("languageType")){

                }
            }
        });
        // The popup is anchored under the base class's right-hand icon and shifted left by one
        // sixth of the screen width and up by 30 pixels. For example, on a 1080-pixel screen it
        // moves 180 pixels left.
        filterPopupWindow.showAsDropDown(ivRight,-AppConfig.screenWidth/6,-30);
    }

}
