/*
 * Lists saved locations with their current weather in a RecyclerView, and reports taps on a row's
 * delete area to an INavigationListener. The adapter keeps its own copy of the locations, along
 * with the settings; update replaces both and redraws every row. Each bind reads the temperature
 * unit from the current settings and fills in the row's background, temperature, icon and place
 * name. The delete area is hidden on the first row.
 */
package com.oe.weatherforecasts.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.utils.LogUtils;
import com.oe.weatherforecasts.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.VHLocationView> {

    private Context mContext;
    /**
     * The adapter's own copy, so changes to the caller's list do not show until update is called.
     */
    private List<LocationWeatherMapping> mLocations = new ArrayList<>();
    private INavigationListener mCallBack;
    private SettingMapping mSettings;

    public NavigationAdapter(Context context, List<LocationWeatherMapping> locs, INavigationListener listener, SettingMapping settings) {
        this.mContext = context;
        this.mLocations.addAll(locs);
        this.mCallBack = listener;
        this.mSettings = settings;
    }

    @NonNull
    @Override
    public VHLocationView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav_header, parent, false);
        return new VHLocationView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VHLocationView holder, int position) {
        LocationWeatherMapping mapping = mLocations.get(position);
        holder.bindData(mapping);
        // Position 0 cannot be deleted from here. Every other row shows its delete area.
        holder.layout_delete.setVisibility(position == 0 ? View.GONE :View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mLocations.size();
    }

    /**
     * Replaces the contents and the settings. Each bind reads the unit from them.
     */
    public void update(List<LocationWeatherMapping> value, SettingMapping settings) {
        mLocations.clear();
        mLocations.addAll(value);
        this.mSettings = settings;
        notifyDataSetChanged();
    }

    class VHLocationView extends RecyclerView.ViewHolder {
        @BindView(R.id.bg_image)
        ImageView bgImage;
        @BindView(R.id.today_degree_value)
        TextView todayDegreeValue;
        @BindView(R.id.unit_real)
        TextView unitReal;
        @BindView(R.id.icon_weather)
        GifImageView iconWeather;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.layout_delete)
        FrameLayout layout_delete;

        /**
         * The unit is read on each bind, so holders follow the settings that update passes.
         */
        boolean isCDegree;

        private VHLocationView(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(LocationWeatherMapping item) {
            isCDegree = mSettings.getUnitsSetting().isCDegreeUnit();
            if (item != null) {
                // The background, temperature, icon and place name are set only when the location
                // has a current temperature.
                if (item.getCurrentTemp() != null) {
                    // Loads the weather background for the location's icon code and clips it to
                    // rounded corners with a radius of 15 pixels.
                    Glide.with(mContext).load(WeatherUtils.getBgWeather(mContext, item.getCurrentWeatherIcon())).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(bgImage);
                    unitReal.setText(isCDegree ? "C" : "F");
                    // Shows the temperature rounded to a whole number in the chosen unit, so 18.4
                    // is shown as 18 next to "C".
                    todayDegreeValue.setText((isCDegree ? Math.round(item.getCurrentTemp().getValueUnitC()) + "" :
                            Math.round(item.getCurrentTemp().getValueUnitF()) + "") + "");
                    // An icon code of zero or less keeps the image that was there before.
                    if (item.getCurrentWeatherIcon() > 0)
                        iconWeather.setImageResource(WeatherUtils.getIconWeather(mContext, item.getCurrentWeatherIcon(), true));
                    LogUtils.LOG_VIEW("Bind Data = " + item.getPlace());
                    location.setText(item.getPlace());
                }
            }

        }

        @OnClick({R.id.layout_delete})
        public void onViewClicked() {
            // Sends the entry and its current adapter position to the listener. Without a listener
            // the click does nothing.
            // While the list rebinds there is no position, and the click does nothing.
            if (mCallBack != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                mCallBack.onDeleteLoc(mLocations.get(getAdapterPosition()), getAdapterPosition());
        }
    }

    /**
     * Called with the location and its adapter position when the delete area of a row other than
     * the first is tapped.
     */
    public interface INavigationListener {
        void onDeleteLoc(LocationWeatherMapping location, int position);
    }
}
