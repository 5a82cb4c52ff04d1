/*
 * Supplies product rows to a list view, using the list passed to the constructor as the data
 * source for both getCount and getView. Each row view is inflated once, and its
 * C2ActivityListHolder is kept in the view's tag so it can be reused. getView hands the current
 * type and item to the holder's init. A tap on the row's click area opens C2ActivityDetailActivity
 * carrying that item.
 */
package com.cyvatia.c2.c2activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseAdapter;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2.c2activity.activity.C2ActivityDetailActivity;
import com.cyvatia.c2.c2activity.viewholder.C2ActivityListHolder;

import java.util.ArrayList;
import java.util.List;

public class C2ActivityListAdapter extends BaseAdapter {

    /**
     * The constructor replaces this list with its argument, so a null argument makes getCount
     * throw.
     */
    private List<ProductBean> entityList = new ArrayList<ProductBean>();
    private String type;

    public C2ActivityListAdapter(Context context, List<ProductBean> entityList, String type) {
        super(context);
        this.entityList = entityList;
        this.type = type;
    }


    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return entityList.size();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        C2ActivityListHolder holder = null;
        // A null convertView means no recycled row is available. Otherwise the holder stored in
        // its tag is reused instead of looking the views up again.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_c2_activity_list, null);
            holder = new C2ActivityListHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (C2ActivityListHolder) convertView.getTag();
        }

        holder.init(type, entityList.get(position));

        holder.layout_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), C2ActivityDetailActivity.class);
                // The detail screen reads the item under the "CommBean" key.
                intent.putExtra("CommBean", entityList.get(position));
                v.getContext().startActivity(intent);
            }
        });
        return convertView;
    }

}
