/*
 * Adapter for the hourly strip. It copies the given hours and keeps a reference to the settings
 * object. At each bind it reads the unit and the 12/24-hour choice from that object before filling
 * a VHHour, whose views are found once by id in its constructor.
 */
package com.oe.weatherforecasts.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.mapping.HourMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.utils.DateTimeUtils;
import com.oe.weatherforecasts.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The hourly section's horizontal strip: one item per hour with time, icon, temperature and
 * precipitation chance.
 */
public class HourlyAdapter extends RecyclerView.Adapter<HourlyAdapter.VHHour> {
    private Context mContext;
    private List<HourMapping> mHours = new ArrayList<>();
    private SettingMapping mSettings;

    public HourlyAdapter(Context context, List<HourMapping> hours, SettingMapping settings) {
        mContext = context;
        // A null list leaves the strip empty instead of failing.
        if (hours != null) mHours.addAll(hours);
        mSettings = settings;
    }

    @NonNull
    @Override
    public VHHour onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHHour(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hour_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VHHour holder, int position) {
        HourMapping hour = mHours.get(position);
        // The unit is read on every bind, so changes to the same settings object show on the next
        // rebind.
        boolean isC = mSettings.getUnitsSetting().isCDegreeUnit();
        // Each view is set only when its value is present (a time text, an icon number above 0, a
        // temperature); otherwise it keeps what it showed before.
        if (!TextUtils.isEmpty(hour.getDateTime()))
            holder.hourValue.setText(DateTimeUtils.getTimeByZone(hour.getDateTime(), mSettings.getUnitsSetting().is12HFormat()));
        if (hour.getWeatherIcon() > 0)
            holder.iconWeather.setImageResource(WeatherUtils.getIconWeather(mContext, hour.getWeatherIcon(), true));
        if (hour.getTemperature() != null)
            holder.currentValue.setText(Math.round(isC ? hour.getTemperature().getValueUnitC() : hour.getTemperature().getValueUnitF()) + "\u00B0");
        // The chance is shown as given, so 40 reads "40%".
        holder.precipitation.setText(hour.getPrecipitationProbability() + "%");
    }

    @Override
    public int getItemCount() {
        return mHours.size();
    }

    /**
     * Static holder whose views are looked up with findViewById rather than ButterKnife.
     */
    static class VHHour extends RecyclerView.ViewHolder {
        TextView hourValue, currentValue, precipitation;
        ImageView iconWeather;

        VHHour(@NonNull View view) {
            super(view);
            hourValue = view.findViewById(R.id.hour_value);
            iconWeather = view.findViewById(R.id.icon_weather);
            currentValue = view.findViewById(R.id.current_value);
            precipitation = view.findViewById(R.id.preciptation_pecent);
        }
    }
}
