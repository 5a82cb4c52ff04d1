/*
 * Lists the user's tribes and opens a chat on tap. onCreateView binds the views and installs an
 * adapter that reads straight from tribeList, and onResume refills that list from the tribe
 * service and notifies the adapter. The click listener indexes the same list, so list positions
 * and adapter rows always match.
 */
package com.cyvatia.c2.contact.tribe;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups tab of ContactActivity: the user's tribes from the IM tribe service, reloaded on each
 * resume so a tribe just created or joined shows up. A tap opens the tribe's chat.
 */
public class TribeFragment extends Fragment {

    @Bind(R.id.lv_tribe)
    ListView lvTribe;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Shared by the adapter and the click listener; only loadTribes changes it, clearing and
     * refilling it in place so the adapter keeps the same list object.
     */
    private List<YWTribe> tribeList = new ArrayList<>();
    private TribeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_tribe, container, false);
        ButterKnife.bind(this, view);
        adapter = new TribeAdapter(getActivity());
        lvTribe.setAdapter(adapter);
        // The list shows tvEmpty instead of rows whenever getCount returns 0.
        lvTribe.setEmptyView(tvEmpty);
        lvTribe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YWTribe tribe = tribeList.get(position);
                startActivity(AppConfig.getInstance().getIMKit().getTribeChattingActivityIntent(tribe.getTribeId()));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadTribes();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void loadTribes() {
        // Returns early while no adapter exists, since there would be nothing to notify.
        if (adapter == null) {
            return;
        }
        // Clearing before adding keeps the list from growing by the whole tribe set on every
        // resume.
        tribeList.clear();
        tribeList.addAll(AppConfig.getInstance().getIMKit().getTribeService().getAllTribes());
        adapter.notifyDataSetChanged();
    }

    private class TribeAdapter extends BaseAdapter {

        TribeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            return tribeList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused: a recycled view is only refilled, so both texts are set on every
            // call to overwrite the previous tribe's values.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.item_contact_tribe, parent, false);
            }
            YWTribe tribe = tribeList.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(tribe.getTribeName());
            ((TextView) convertView.findViewById(R.id.tv_notice)).setText(tribe.getTribeNotice());
            return convertView;
        }
    }
}
