/*
 * Shows a two-column grid of four fixed community sections, each with a name, an icon and a short
 * description, and opens the matching list screen when one is tapped. onCreate reads an optional
 * title from the intent, then initData sets that title and attaches CommunityAdapter. Each holder
 * fills its views from its position and, at tap time, picks the target screen and code extra from
 * the position.
 */
package com.cyvatia.c2.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.base.BaseRcAdapter;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.view.MyRecycleView;
import com.cyvatia.c2._comm.view.roundimageview.RoundedImageView;

/**
 * 社区群组
 */
public class GroupHomeActivity extends BaseActivity {

    /**
     * This is the optional title from the launching intent. When it is empty or absent, the header
     * keeps the blank text set in onCreate.
     */
    private String title;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private CommunityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_group);
        // The header starts blank, and initData replaces it with the intent title when one was
        // given.
        initTitle(R.drawable.btn_back, "", null);
        ButterKnife.bind(this);
        // The title must be read before initData runs, because initData uses it.
        title = getIntent().getStringExtra("title");
        initData();
    }

    @Override
    protected void initData() {
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Two columns, so the four items form a 2 by 2 grid.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycleView.setLayoutManager(manager);
        adapter = new CommunityAdapter(this);
        recycleView.setAdapter(adapter);
    }

    /**
     * Serves a fixed set of four items. No data is passed in, and all item content lives in
     * CommunityHolder.init.
     */
    class CommunityAdapter extends BaseRcAdapter {

        CommunityAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommunityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_menu, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((CommunityHolder) holder).init(position);
        }

        @Override
        public int getItemCount() {
            // This count must match the positions 0 to 3 handled in init and in the click switch.
            // A larger count would show items whose views are never filled.
            return 4;
        }

        class CommunityHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.iv_icon)
            RoundedImageView ivIcon;
            @Bind(R.id.tv_desc)
            TextView tvDesc;
            @Bind(R.id.tv_name)
            TextView tvName;

            CommunityHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Fills the views for positions 0 to 3 and sets a click listener. Each bind sets a
             * fresh listener, replacing the one left from the item view's earlier position.
             */
            void init(int position) {

                switch (position) {
                    case 0:
                        tvName.setText("学堂");
                        ivIcon.setImageResource(R.drawable.icon_post_school);
                        tvDesc.setText("对话名机构名师");
                        break;
                    case 1:
                        tvName.setText("方法");
                        ivIcon.setImageResource(R.drawable.icon_post_method);
                        tvDesc.setText("专业人士经验分享");
                        break;
                    case 2:
                        tvName.setText("绘本");
                        ivIcon.setImageResource(R.drawable.icon_post_picbook);
                        tvDesc.setText("绘本心得，收获");
                        break;
                    case 3:
                        tvName.setText("活动");
                        ivIcon.setImageResource(R.drawable.icon_post_activity);
                        tvDesc.setText("大家参加的分享");
                        break;
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener reads getAdapterPosition at tap time rather than the bound
                        // position, so it follows the item's current place in the adapter.
                        switch (getAdapterPosition()) {
                            case 0:
                                // Positions 0 and 1 both open MethodHomeActivity, with code "2"
                                // and "1" respectively. MethodHomeActivity treats "1" as its
                                // method mode and any other code as its school mode.
                                Intent schoolIntent = new Intent(mContext, MethodHomeActivity.class);
                                schoolIntent.putExtra("code", "2");
                                mContext.startActivity(schoolIntent);
                                break;
                            case 1:
                                Intent methodIntent = new Intent(mContext, MethodHomeActivity.class);
                                methodIntent.putExtra("code", "1");
                                mContext.startActivity(methodIntent);
                                break;
                            case 2:
                                // Positions 2 and 3 open PostImageListActivity instead, with codes
                                // "3" and "4".
                                Intent picBookIntent = new Intent(mContext, PostImageListActivity.class);
                                picBookIntent.putExtra("code", "3");
                                mContext.startActivity(picBookIntent);
                                break;
                            case 3:
                                Intent activityIntent = new Intent(mContext, PostImageListActivity.class);
                                activityIntent.putExtra("code", "4");
                                mContext.startActivity(activityIntent);
                                break;
                        }
                    }
                });


            }
        }
    }
}
