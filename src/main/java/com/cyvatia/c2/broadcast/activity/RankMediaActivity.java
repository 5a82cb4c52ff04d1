/*
 * Shows a two-page ranking screen: a view pager whose pages come from a channel holder and a
 * podcast holder, with an indicator bar above it. Tapping a title in the bar opens a shared
 * drop-down list of three sort choices. Picking one reloads the page currently shown with a type
 * code from 1 to 3. The pager position decides which holder is reloaded and which remembered
 * choice is marked, so the page order in viewList and the index checks must stay in step.
 */
package com.cyvatia.c2.broadcast.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseAdapter;
import com.cyvatia.c2._comm.base.BasePagerAdapter;
import com.cyvatia.c2._comm.base.BasePopupList;
import com.cyvatia.c2._comm.entity.PopupItem;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;
import com.cyvatia.c2._comm.view.IndicatorBar;
import com.cyvatia.c2.broadcast.viewholder.RankChannelHolder;
import com.cyvatia.c2.broadcast.viewholder.RankPodcastHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:排行榜
 */
public class RankMediaActivity extends BaseActivity {
    /**
     * Created on the first popup request and reused afterwards; its adapter is kept alongside so
     * the marked row can be changed before each showing.
     */
    private BasePopupList basePopupList;
    private RankPopupAdapter popupAdapter;

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private List<View> viewList = new ArrayList<>();

    private RankChannelHolder rankChannelHolder;
    private RankPodcastHolder rankPodcastHolder;

    /**
     * Last popup position chosen for each page, so reopening the popup on a page marks that page's
     * own choice; both start at the first item.
     */
    private int channelTypeIndex = 0;
    private int podcastTypeIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_media);
        // Binding must run before initData, which uses indicatorBar and viewpager.
        ButterKnife.bind(this);

        initTitle(R.drawable.btn_back, getString(R.string.title_ranking), null);
        initData();
    }


    @Override
    protected void initData() {
        //indicatorView标题初始化
        List<String> titles = new ArrayList<>();
        titles.add("虫虫电台");
        titles.add("会员播客");
        indicatorBar.setTitles(titles, titles.size(), new ItemClickListener<String>() {
            @Override
            public void onItemClick(View v, List<String> entityList, int position) {
                initPopup(v);
            }
        });
        indicatorBar.setViewPager(viewpager);

        //viewpage初始化
        rankChannelHolder = new RankChannelHolder(this);
        rankPodcastHolder = new RankPodcastHolder(this);
        rankChannelHolder.init();
        rankPodcastHolder.init();

        // Page 0 is the channel list and page 1 the podcast list; initPopup relies on this order
        // when it reads getCurrentItem.
        viewList.add(rankChannelHolder.getRootView());
        viewList.add(rankPodcastHolder.getRootView());
        viewpager.setAdapter(new BasePagerAdapter(this, viewList));
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void initPopup(View v) {
        // The items and adapter are built once; later calls only replace the click listener,
        // refresh the marked row and show the list again.
        if (basePopupList == null) {
            int itemHeight = getResources().getDimensionPixelSize(R.dimen.popup_item_height);
            List<PopupItem> popupItems = new ArrayList<>();
            popupItems.add(new PopupItem(0, "最新"));
            popupItems.add(new PopupItem(0, "最热"));
            popupItems.add(new PopupItem(0, "推荐"));
            basePopupList = new BasePopupList(this, 0xdd999999);
            popupAdapter = new RankPopupAdapter(this, popupItems);
            basePopupList.init(AppConfig.screenWidth, itemHeight, popupItems, popupAdapter);
        }

        // A new listener is set on every showing and it reads the current page at click time, so
        // the choice goes to whichever page is visible then.
        basePopupList.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, List entityList, int position) {
                basePopupList.dismiss();
                String type = "";
                // Position maps to a one-based type string, so position 1 sends "2"; a position
                // outside 0 to 2 would leave type empty.
                switch (position) {
                    case 0:
                        type = "1";
                        break;
                    case 1:
                        type = "2";
                        break;
                    case 2:
                        type = "3";
                        break;
                }

                if (viewpager.getCurrentItem() == 0) {
                    channelTypeIndex = position;
                    rankChannelHolder.reloadChannel(type);
                } else if (viewpager.getCurrentItem() == 1) {
                    podcastTypeIndex = position;
                    rankPodcastHolder.reloadCategory(type);
                }

            }
        });

        // Marks the row last chosen on the visible page; with channelTypeIndex 2 on page 0, the
        // third item gets the check icon.
        if (viewpager.getCurrentItem() == 0) {
            popupAdapter.setTypeIndex(channelTypeIndex);
        } else if (viewpager.getCurrentItem() == 1) {
            popupAdapter.setTypeIndex(podcastTypeIndex);
        }
        basePopupList.showAsDropDown(v);
    }

    /**
     * Lists the popup items as full-width rows of fixed height and marks the row at typeIndex with
     * a check icon on the right.
     */
    private static class RankPopupAdapter extends BaseAdapter {
        private AbsListView.LayoutParams itemParams;
        List<PopupItem> entityList;
        int itemHeight;
        int typeIndex;

        RankPopupAdapter(Context context, List<PopupItem> entityList) {
            super(context);
            this.entityList = entityList;
            this.itemHeight = mContext.getResources().getDimensionPixelSize(R.dimen.popup_item_height);
            this.itemParams = new AbsListView.LayoutParams(AppConfig.screenWidth, itemHeight);
        }

        @Override
        public int getCount() {
            return entityList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PopupItem popupItem = entityList.get(position);
            if (null == convertView) {
                // Inflated without a parent, so the row gets its size from itemParams set below
                // rather than from the layout file.
                convertView = mLayoutInflater.inflate(R.layout.item_popup_list, null);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.tv_item_text);

            // The selected row gets the icon and one trailing space; other rows get no icon and
            // five spaces.
            if (position == typeIndex) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_select_white, 0);
                tv.setText(popupItem.getTextValue() + " ");
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv.setText(popupItem.getTextValue() + "     ");
            }
            convertView.setLayoutParams(itemParams);
            return convertView;
        }

        /**
         * Only stores the index; rows pick it up the next time getView runs for them.
         */
        public void setTypeIndex(int typeIndex) {
            this.typeIndex = typeIndex;
        }
    }
}
