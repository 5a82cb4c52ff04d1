/*
 * A popup list of filter categories, one third of the screen wide, that turns a tapped row into a
 * filter type and value for the listener. Rows are built from Constant.categoryOptions in order,
 * so their indices must match the position ranges in the click handler.
 */
package com.cyvatia.c2._comm.widget;

import android.content.Context;
import android.view.View;

import com.cyvatia.c2._comm.Constant;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BasePopupList;
import com.cyvatia.c2._comm.entity.PopupItem;
import com.cyvatia.c2._comm.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends BasePopupList {

    private FilterSelectListener filterSelectListener;

    public FilterPopupWindow(Context context) {
        super(context);
        List<PopupItem> data = new ArrayList<>();
        for(int i = 0; i < Constant.categoryOptions.length; i++){
            data.add(new PopupItem(0, Constant.categoryOptions[i]));
        }
        init(AppConfig.screenWidth / 3, data);
        setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View convertView, List mData, int position) {
                // Row 0 gives ageType "all", and rows 1-4 give ageType equal to the row number.
                // Rows 5-6 give languageType numbered from 1, so row 6 gives "2". Any later row
                // sends nothing but still dismisses the popup.
                if(0 == position){
                    filterSelectListener.select("ageType", "all");
                }else if(0 < position && position <= 4){
                    filterSelectListener.select("ageType", String.valueOf(position));
                }else if(4 < position && position <= 6){
                    filterSelectListener.select("languageType", String.valueOf((position - 4)));
                }
                dismiss();
            }
        });
    }

    public void setFilterSelectListener(FilterSelectListener filterSelectListener){
        this.filterSelectListener = filterSelectListener;
    }

    public interface FilterSelectListener{
        void select(String type, String value);
    }

}
