/*
 * Lets the user pick a set of activity tickets and hand them back to the caller. onCreate seeds
 * the selection from the incoming intent, and initData mounts a TicketListHolder given that same
 * list. onItemClick toggles a ticket in or out of the list and asks the holder to redraw. The
 * title's confirm button posts the list through EventPoster and closes the screen.
 */
package com.cyvatia.c2.commodity.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.event.EventPoster;
import com.cyvatia.c2._comm.base.BaseActivity;
import com.cyvatia.c2._comm.entity.bean.TicketBean;
import com.cyvatia.c2._comm.interfaces.OnHolderClickListener;
import com.cyvatia.c2._comm.utils.ToastUtils;
import com.cyvatia.c2.mine.viewholder.TicketListHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseTicketActivity extends BaseActivity implements OnHolderClickListener {
    @Bind(R.id.contentView)
    LinearLayout contentView;
    private TicketListHolder ticketListHolder;
    /**
     * Passed to TicketListHolder as its list type; it is never changed here.
     */
    private String type = "1";
    private String activityId;
    /**
     * The same list object is handed to TicketListHolder, so it must not be null; onCreate
     * substitutes an empty list when the intent carries none.
     */
    private List<TicketBean> selectList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm);
        ButterKnife.bind(this);
        initTitle(R.drawable.btn_back, "选择活动券", getString(R.string.confirm));
        activityId = getIntent().getStringExtra("id");
        selectList = (List<TicketBean>) getIntent().getSerializableExtra("CommBeanList");
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        initData();
    }

    @Override
    protected void initData() {
        setAutoHideInput(true);
        ticketListHolder = new TicketListHolder(this, type, activityId, selectList);
        ticketListHolder.init();
        // Index 1 places the list after the container's first child, and weight 1 lets it take the
        // remaining height; the container needs at least one child already or addView throws.
        contentView.addView(ticketListHolder.getRootView(), 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        ticketListHolder.setItemClickListener(this);
    }


    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        int position = viewHolder.getAdapterPosition();
        // NO_POSITION is -1, which would make get throw, so such taps are ignored.
        if (position == RecyclerView.NO_POSITION) return;
        TicketBean ticketBean = ticketListHolder.getTickets().get(position);
        // Membership uses TicketBean equality, so a second tap on the same ticket removes it.
        if (selectList.contains(ticketBean)) {
            selectList.remove(ticketBean);
        } else {
            selectList.add(ticketBean);
        }

        ticketListHolder.refreshAdapter();
    }

    @OnClick(R.id.layout_right)
    public void onClick() {
        // An empty selection shows a toast and keeps the screen open instead of posting nothing.
        if (selectList.size() == 0) {
            ToastUtils.showToast("请选择活动券");
        } else {
            EventPoster.postTickets(selectList);
            finish();
        }
    }
}
