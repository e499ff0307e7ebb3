/*
 * RecyclerView adapter for the daily forecast list. It keeps its own copy of the days and the
 * temperature unit chosen at construction. Each VDaily holder is an inner class and fills its row
 * from one FullDayMapping, using the shared temp formatter and the date and icon helpers.
 */
package com.oe.weatherforecasts.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.mapping.FullDayMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.data.mapping.TempMapping;
import com.oe.weatherforecasts.utils.DateTimeUtils;
import com.oe.weatherforecasts.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per forecast day: date, day and night icons, max/min in the chosen unit and the day's
 * phrase.
 */
public class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.VDaily> {

    private Context mContext;
    /**
     * Filled with a copy of the given list, so later changes to the caller's list do not reach the
     * adapter; a null list makes the constructor throw.
     */
    private List<FullDayMapping> mDays = new ArrayList<>();
    /**
     * Read once from the settings, so a new adapter is needed before a unit change shows.
     */
    private boolean isUnitC;

    public DailyAdapter(Context context, List<FullDayMapping> days, SettingMapping settings) {
        this.mContext = context;
        this.mDays.addAll(days);
        this.isUnitC = settings.getUnitsSetting().isCDegreeUnit();
    }

    @NonNull
    @Override
    public VDaily onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VDaily(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VDaily holder, int position) {
        holder.bindData(mDays.get(position));
    }

    @Override
    public int getItemCount() {
        return mDays.size();
    }

    /**
     * Null gives "--"; otherwise the value in the chosen unit is rounded to the nearest whole
     * degree, so 21.5 shows as "22°".
     */
    private String temp(TempMapping temp) {
        if (temp == null) return "--";
        return Math.round(isUnitC ? temp.getValueUnitC() : temp.getValueUnitF()) + "°";
    }

    /**
     * Not static, so bindData can reach the owning adapter's mContext and temp.
     */
    class VDaily extends RecyclerView.ViewHolder {
        @BindView(R.id.daily_date)
        TextView dailyDate;
        @BindView(R.id.daily_icon_day)
        ImageView dailyIconDay;
        @BindView(R.id.daily_icon_night)
        ImageView dailyIconNight;
        @BindView(R.id.daily_max)
        TextView dailyMax;
        @BindView(R.id.daily_min)
        TextView dailyMin;
        @BindView(R.id.daily_phrase)
        TextView dailyPhrase;

        private VDaily(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bindData(FullDayMapping data) {
            dailyDate.setText(DateTimeUtils.showDateTimeWeekday(mContext, data.getEpochDate()));
            dailyMax.setText(temp(data.getMaxTemp()));
            dailyMin.setText(temp(data.getMinTemp()));
            // A missing day or night part leaves its views untouched.
            if (data.getDay() != null) {
                dailyIconDay.setImageResource(WeatherUtils.getIconWeather(mContext, data.getDay().getIcon(), false));
                dailyPhrase.setText(data.getDay().getLongPhrase());
            }
            if (data.getNight() != null) {
                dailyIconNight.setImageResource(WeatherUtils.getIconWeather(mContext, data.getNight().getIcon(), false));
            }
        }
    }
}
