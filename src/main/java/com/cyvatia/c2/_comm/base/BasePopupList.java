/*
 * A focusable PopupWindow that shows a list of icon-and-text items. With bgColor 0 the constructor
 * inflates popup_user_setting and uses its list; otherwise it uses a bare ListView in that colour.
 * Call addFooterView before init, because init reads footerHeight when it sizes the window. init
 * stores the items, sets the window size and attaches the adapter. Its click listener passes the
 * list view, the stored items and the position to the ItemClickListener, if one is set.
 */
package com.cyvatia.c2._comm.base;

import android.graphics.Color;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.entity.PopupItem;
import com.cyvatia.c2._comm.interfaces.IGetPopupRes;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BasePopupList extends PopupWindow {

    private AbsListView.LayoutParams itemParams;
    /**
     * Grows across init calls, because each call appends with addAll.
     */
    private List<IGetPopupRes> itemList = new ArrayList<>();
    private int itemWidth;
    private int itemHeight;
    private int footerHeight;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ListView listView;
    private ItemClickListener itemClickListener;
    private int bgColor;

    public BasePopupList(Context context) {

        this(context, 0);
    }

    public BasePopupList(Context context, int bgColor) {
        super(context);

        this.bgColor = bgColor;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

        if (bgColor == 0) {
            View contentView = mLayoutInflater.inflate(R.layout.popup_user_setting
                    , null);

            listView = (ListView) contentView.findViewById(R.id.listView);

            setContentView(contentView);

        } else {
            listView = new ListView(context);
            setContentView(listView);
            listView.setBackgroundColor(bgColor);
        }
        // With a transparent background drawable on the window, only the content view's own
        // background shows.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        listView.setFocusable(true);
        this.setFocusable(true);

    }

    /**
     * Only the height is recorded here; it counts toward the window size only if init runs
     * afterwards.
     */
    public void addFooterView(View footerView, int footerHeight) {

        if (listView != null) {
            this.footerHeight = footerHeight;
            listView.addFooterView(footerView);
        }

    }

    /**
     * Uses popup_item_height for rows and the built-in adapter, which draws from this popup's own
     * item list.
     */
    public void init(int itemWidth, List<PopupItem> itemList){

        int itemHeight = mContext.getResources().getDimensionPixelSize(R.dimen.popup_item_height);
        BaseAdapter adapter = initAdapter(mContext);
        this.init(itemWidth, itemHeight, itemList, adapter);
    }

    public void init(int itemWidth, int itemHeight, List<? extends IGetPopupRes> itemList, BaseAdapter adapter) {

        this.itemList.addAll(itemList);
        this.setWidth(itemWidth);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;

        itemParams = new AbsListView.LayoutParams(itemWidth, itemHeight);

        // Adds a border and shadow allowance: a twentieth of the screen width plus one pixel per
        // new item, or only one per item for a coloured list.
        int height = AppConfig.screenWidth / 20 + (itemList.size());//border + shadow

        if (bgColor != 0) {
            height = itemList.size();//border
        }

        // Rows are counted from all stored items, while the allowance above used only the new
        // list. Example on a 1080 by 1920 screen with four items of 120 px and bgColor 0: 54 + 4 =
        // 58, then 4 × 120 + 58 = 538. That is under the half-screen cap of 960, and footerHeight
        // is then added.
        height = Math.min(itemHeight * this.itemList.size() + height, AppConfig.screenHeight / 2);
        this.setHeight(height + footerHeight);//moreView

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(listView, BasePopupList.this.itemList, position);
                }
            }
        });

    }

    /**
     * The anonymous adapter reads the popup's itemList on every call, so it reflects items added
     * by later init calls.
     */
    private BaseAdapter initAdapter(Context mContext) {
        return new BaseAdapter(mContext) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {

                IGetPopupRes item = itemList.get(position);

                if(view == null){
                    view = mLayoutInflater.inflate(R.layout.item_popup_list, null);
                }

                TextView tvItem = (TextView) view.findViewById(R.id.tv_item_text);
                ImageView ivItem = (ImageView) view.findViewById(R.id.iv_item_icon);

                // A resource id of 0 means the item has no icon, so the image view is hidden.
                if (item.getRes() == 0) {
                    ivItem.setVisibility(View.GONE);
                } else {
                    ivItem.setImageResource(item.getRes());
                }

                tvItem.setText(item.getText());
                // Every row gets the shared itemParams, which fixes it to the width and height
                // passed to init.
                view.setLayoutParams(itemParams);
                return view;
            }

            @Override
            public int getCount() {
                return itemList.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }
        };
    }


    public void setItemClickListener(ItemClickListener itemClickListener){

        this.itemClickListener = itemClickListener;
    }

    public void dismiss() {
        super.dismiss();
    }

}
