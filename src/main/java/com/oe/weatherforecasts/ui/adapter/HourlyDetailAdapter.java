/*
 * Shows hourly forecasts in a RecyclerView, with a date header above the first hour of each day.
 * The constructor copies the hours and runs analyzeData, which records in sectionPos the positions
 * where a new formatted date begins. onBindViewHolder reads that array to tell the holder whether
 * to show its header. Each holder reads the temperature unit, the time format and the wind unit
 * from the settings once, when it is created, and uses them for every row it binds after that.
 */
package com.oe.weatherforecasts.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.mapping.HourMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.data.mapping.WindMapping;
import com.oe.weatherforecasts.utils.DateTimeUtils;
import com.oe.weatherforecasts.utils.WeatherUtils;
import com.oe.weatherforecasts.utils.DefaultConfig;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class HourlyDetailAdapter extends RecyclerView.Adapter<HourlyDetailAdapter.VHourlyHorder> {

    private Context mContext;
    /**
     * The adapter's own copy of the hours, so later changes to the caller's list do not reach it.
     */
    private ArrayList<HourMapping> mHoursValue = new ArrayList<>();
    /**
     * Holds one entry per hour: 0 means no header, and any other value is the position plus one,
     * so position 0 can still be marked with a non-zero value.
     */
    private int[] sectionPos;
    private SettingMapping mSettings;

    public HourlyDetailAdapter(Context context, ArrayList<HourMapping> mHoursValue, SettingMapping settings) {
        this.mContext = context;
        this.mHoursValue.addAll(mHoursValue);
        this.mSettings = settings;
        // Sized from the argument, which has the same length as mHoursValue because the copy began
        // empty.
        sectionPos = new int[mHoursValue.size()];
        analyzeData();
    }

    /**
     * Compares each hour's formatted date with the date of the last header. For the dates A, A, B,
     * B, C the array becomes 1, 0, 3, 0, 5. A section opens only when the date differs from the
     * last header's date, so a date that returns after another one opens a new section.
     */
    private void analyzeData() {
        ArrayList<String> dates = new ArrayList<>();
        for (HourMapping hour : mHoursValue) {
            dates.add(DateTimeUtils.formatDateHourWithTimeZone(mContext, hour.getDateTime()));
        }
        for (int i=0;i<sectionPos.length;i++) sectionPos[i] = 0; // init
        // An empty list leaves the array empty, so no headers are shown.
        if(dates.size() > 0 && sectionPos.length > 0) {
            String temp = dates.get(0);
            // The first hour always opens a section.
            sectionPos[0] = 1;
            for (int i = 1; i < dates.size(); i++) {
                if (!temp.equals(dates.get(i))) {
                    sectionPos[i] = (i + 1);
                    temp = dates.get(i);
                }
            }
        }
    }

    @NonNull
    @Override
    public VHourlyHorder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hourly, parent, false);
        return new VHourlyHorder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VHourlyHorder holder, int position) {
        HourMapping val = mHoursValue.get(position);
        // Any non-zero entry means that this row starts a day.
        if(sectionPos[position] > 0) {
            holder.bindData(val, true);
        } else {
            holder.bindData(val, false);
        }
    }

    @Override
    public int getItemCount() {
        return mHoursValue.size();
    }

    class VHourlyHorder extends RecyclerView.ViewHolder {
        @BindView(R.id.section_title)
        TextView sectionTitle;
        @BindView(R.id.icon_weather)
        GifImageView iconWeather;
        @BindView(R.id.hour_value)
        TextView hourValue;
        @BindView(R.id.preciptation_pecent)
        TextView preciptationPecent;
        @BindView(R.id.current_value)
        TextView currentValue;
        @BindView(R.id.real_value)
        TextView realValue;
        @BindView(R.id.weather_summary)
        TextView weatherSummary;
        @BindView(R.id.wind_value)
        TextView windValue;
        @BindView(R.id.wind_unit)
        TextView windUnit;
        @BindView(R.id.wind_direction)
        TextView windDirection;

        /**
         * Read from the adapter's settings in the constructor. A holder keeps these values for
         * every row it binds, even after being recycled.
         */
        private boolean isUnitC, is12HFormat;
        private int unitWind;

        private VHourlyHorder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            isUnitC = mSettings.getUnitsSetting().isCDegreeUnit();
            is12HFormat = mSettings.getUnitsSetting().is12HFormat();
            unitWind = mSettings.getUnitsSetting().getSpeed();
        }

        /**
         * isDateTime only switches the header's visibility. Its text is still set whenever the
         * hour has a date, so a header that is hidden now shows the right date if it is shown
         * later.
         */
        private void bindData(HourMapping data, boolean isDateTime) {
            if (data != null) {
                sectionTitle.setVisibility(isDateTime ? View.VISIBLE : View.GONE);
                if(!TextUtils.isEmpty(data.getDateTime())) {
                    Log.d("Hourly", data.getDateTime() +"/"+ DateTimeUtils.formatDateHourWithTimeZone(mContext, data.getDateTime()));
                    // Hours that fall on today get the today label string instead of the formatted
                    // date.
                    if(DateTimeUtils.isToday(data.getDateTime())) {
                        sectionTitle.setText(R.string.today_label);
                    } else {
                        sectionTitle.setText(DateTimeUtils.formatDateHourWithTimeZone(mContext, data.getDateTime()));
                    }
                }
                // When the value is null the view is cleared, so a recycled holder shows no text
                // from its earlier row.
                if(data.getTemperature() != null) {
                    // Rounds the temperature in the chosen unit to a whole number, so 21.6 is
                    // shown as 22.
                    currentValue.setText((isUnitC ? Math.round(data.getTemperature().getValueUnitC()) + "" :
                            Math.round(data.getTemperature().getValueUnitF()) + "") + "");
                } else {
                    currentValue.setText("");
                }
                if(data.getRealFeelTemperature() != null) {
                    realValue.setText((isUnitC ? Math.round(data.getRealFeelTemperature().getValueUnitC()) + "" :
                            Math.round(data.getRealFeelTemperature().getValueUnitF()) + "") + "");
                } else {
                    realValue.setText("");
                }

                // An icon code of zero or less leaves the image as it was.
                if(data.getWeatherIcon() > 0) iconWeather.setImageResource(WeatherUtils.getIconWeather(mContext, data.getWeatherIcon(),
                        true));
                if(!TextUtils.isEmpty(data.getDateTime())) hourValue.setText(DateTimeUtils.getTimeByZone(data.getDateTime(), is12HFormat));
                weatherSummary.setText(data.getIconPhrase());
                if (data.getWindRealm() != null) windDirection.setText(data.getWindRealm().getDirection());
                // Writes the value followed by a space and a percent sign, so 40 is shown as "40
                // %".
                preciptationPecent.setText(String.format("%s %%", String.valueOf(data.getPrecipitationProbability())));
                WindMapping wind = data.getWindRealm();
                if (wind != null) {
                    // Codes 1 to 6 select the unit. Any other code leaves the wind value and unit
                    // text unchanged.
                    switch (unitWind) {
                        case DefaultConfig.SPEED_UNIT_KMH: {
                            windValue.setText(String.format(" %d", Math.round(wind.getSpeedUnit_KMH())));
                            windUnit.setText(R.string.kmh_unit);
                            break;
                        }
                        case DefaultConfig.SPEED_UNIT_KPH: {
                            windValue.setText(String.format(" %d", Math.round(wind.getSpeedUnit_KPH())));
                            windUnit.setText(R.string.kph_unit);
                            break;
                        }
                        case DefaultConfig.SPEED_UNIT_MPH: {
                            windValue.setText(String.format(" %d", Math.round(wind.getSpeedUnit_MPH())));
                            windUnit.setText(R.string.mph_unit);
                            break;
                        }
                        case DefaultConfig.SPEED_UNIT_MS: {
                            windValue.setText(String.format(" %d", Math.round(wind.getSpeedUnit_MS())));
                            windUnit.setText(R.string.ms_unit);
                            break;
                        }
                        // The Beaufort figure is read from its own value rather than converted
                        // from another unit.
                        case DefaultConfig.SPEED_UNIT_BEAU:
                            windValue.setText(String.format(" %d", Math.round(wind.getSpeedUnit_BEA())));
                            windUnit.setText(R.string.beaufort_unit);
                            break;
                        // Feet per second is derived from the km/h value: 10.97 km/h divided by
                        // 1.09728 gives about 10.0, which is shown as 10.
                        case DefaultConfig.SPEED_UNIT_FTS:
                            // 1 ft/s is 1.09728 km/h.
                            windValue.setText(String.format(" %d", Math.round(wind.getSpeedUnit_KMH() / 1.09728f)));
                            windUnit.setText(R.string.fts_unit);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

}
