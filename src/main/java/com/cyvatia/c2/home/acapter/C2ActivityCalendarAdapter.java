/*
 * Renders the cells of a month grid of activity days, each showing a day number or festival name
 * above an event count. notifyDataSetChanged reads the shown month from the shared list's
 * sixteenth entry before redrawing. getView then compares each cell with that month and with the
 * instant the adapter was created to pick text, colours and background. Cells are recycled through
 * the view's tag, so on every path with data the colours and background are set again.
 */
package com.cyvatia.c2.home.acapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.base.BaseAdapter;
import com.cyvatia.c2._comm.entity.bean.CalendarBean;
import com.cyvatia.c2._comm.utils.DateUtils;
import com.cyvatia.c2._comm.utils.StringUtils;

import java.util.Calendar;
import java.util.List;

public class C2ActivityCalendarAdapter extends BaseAdapter {

    private List<CalendarBean> calendarBeanList;

    /**
     * Taken once when the adapter is built and not reset in this class; every past or future test
     * compares against this instant, time of day included.
     */
    private Calendar todayCalendar = Calendar.getInstance();

    private Calendar currentMonth = Calendar.getInstance();

    public C2ActivityCalendarAdapter(Context context, List<CalendarBean> calendarBeanList) {
        super(context);
        this.calendarBeanList = calendarBeanList;
    }


    @Override
    public void notifyDataSetChanged() {
        // Entry 15 is taken to lie inside the shown month, since the edge rows can hold
        // neighbouring months' days. This runs before super so the redraw that follows sees the
        // new month.
        if (calendarBeanList.size() > 0) {
            CalendarBean calendarBean = calendarBeanList.get(15);
            currentMonth = Calendar.getInstance();
            currentMonth.setTime(DateUtils.parseDate(calendarBean.getTime()));
        }
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_c2_activity_calendar, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (calendarBeanList.size() > 0) {
            CalendarBean calendarBean = calendarBeanList.get(position);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateUtils.parseDate(calendarBean.getTime()));
            // A festival name replaces the day number; an entry dated the 9th with no festival
            // shows "9".
            if (StringUtils.isEmpty(calendarBean.getFestival())) {
                holder.tvDate.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            } else {
                holder.tvDate.setText(calendarBean.getFestival());
            }

            // With events, the status shows the count plus a unit, so 3 gives "3场". It is blue
            // only when the cell's time is strictly after the creation instant, otherwise light
            // black.
            if (calendarBean.getNum() > 0) {
                holder.tvStatus.setText(calendarBean.getNum() + "场");
                if (todayCalendar.getTimeInMillis() < calendar.getTimeInMillis()) {
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                } else {
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_black_light));
                }
            } else {
                // With no events, cells from now on read as pending and earlier ones as zero. The
                // same-day test keeps today pending when its parsed time is earlier than the
                // creation instant, such as midnight against a 10:00 start.
                if (calendar.getTimeInMillis() >= todayCalendar.getTimeInMillis()
                        || (calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)
                        && calendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR))) {
                    holder.tvStatus.setText("待定");
                } else {
                    holder.tvStatus.setText("0场");
                }
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.grey_dark));
            }

            // Only MONTH is compared, so days of the previous or next month fall to the grey
            // branch below.
            if (currentMonth.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                // Today's cell replaces the text set above with the today label and a red dot, and
                // turns the status white. This must follow the status colour lines above or they
                // would overwrite the white.
                if (calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) &&
                        calendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH) &&
                        calendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR)) {
                    holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvDate.setText("今天");
                    holder.layoutDate.setBackgroundResource(R.drawable.bg_red_point);
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.red_dark));
                    if (calendar.getTimeInMillis() >= todayCalendar.getTimeInMillis()) {
                        holder.layoutDate.setBackgroundResource(R.color.transparency);
                    } else {
                        holder.layoutDate.setBackgroundResource(R.color.grey_light);
                    }
                }
                if (StringUtils.isEmpty(calendarBean.getFestival())) {
                    holder.tvDate.getPaint().setFakeBoldText(true);
                } else {
                    holder.tvDate.getPaint().setFakeBoldText(false);
                }
            } else {
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.grey_dark));
                if (calendar.getTimeInMillis() >= todayCalendar.getTimeInMillis()) {
                    holder.layoutDate.setBackgroundResource(R.color.transparency);
                } else {
                    holder.layoutDate.setBackgroundResource(R.color.grey_light);
                }
                holder.tvDate.getPaint().setFakeBoldText(false);
            }
        } else {
            holder.layoutDate.setBackgroundResource(R.color.transparency);
            holder.tvStatus.setText("-");
            holder.tvDate.setText("-");
        }
        // Makes the date block a square of 8/60 of the screen width, multiplying before the
        // integer division; a 1080-pixel screen gives 144 by 144.
        holder.layoutDate.setLayoutParams(new RelativeLayout.LayoutParams(AppConfig.screenWidth * 8 / 60, AppConfig.screenWidth * 8 / 60));

        return convertView;
    }

    @Override
    public int getCount() {
        return calendarBeanList.size();
    }

    /**
     * Keeps a cell's three views so a recycled cell reuses them from its tag instead of looking
     * them up again.
     */
    static
    class ViewHolder {
        @Bind(R.id.layout_date)
        LinearLayout layoutDate;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
