/*
 * Shows the stored unit preferences as radio buttons and saves the user's picks. injectComponent
 * binds the views and attaches the presenter. init then has the presenter push stored values into
 * initView. The OK button turns radio state into booleans and integer codes for the presenter's
 * saveData, which calls finishAc back. The speed choices sit in two segmented groups, so click
 * handlers keep them exclusive by hand. When the activity starts with the first-run command, back
 * navigation is hidden and blocked, and finishing opens MainActivity instead of returning.
 */
package com.oe.weatherforecasts.ui.units;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.main.MainActivity;
import com.oe.weatherforecasts.utils.AdUtils;
import com.oe.weatherforecasts.utils.DefaultConfig;
import com.oe.weatherforecasts.utils.AppConstants;

import info.hoang8f.android.segmented.SegmentedGroup;

import javax.inject.Inject;

public class UnitsActivity extends BaseActivity implements IUnitsView {
    @BindView(R.id.screen_title)
    TextView screenTitle;
    @BindView(R.id.temp_c)
    RadioButton tempC;
    @BindView(R.id.temp_f)
    RadioButton tempF;
    @BindView(R.id.segmented_temp)
    SegmentedGroup segmentedTemp;
    @BindView(R.id.format_12)
    RadioButton format12;
    @BindView(R.id.format_24)
    RadioButton format24;
    @BindView(R.id.time_format)
    SegmentedGroup timeFormat;
    @BindView(R.id.format_km)
    RadioButton formatKm;
    @BindView(R.id.format_mi)
    RadioButton formatMi;
    @BindView(R.id.distance_format)
    SegmentedGroup distanceFormat;
    @BindView(R.id.format_kmh)
    RadioButton formatKmh;
    @BindView(R.id.format_fts)
    RadioButton formatFts;
    @BindView(R.id.speedformat_1)
    SegmentedGroup speedformat1;
    @BindView(R.id.format_kph)
    RadioButton formatKph;
    @BindView(R.id.format_mph)
    RadioButton formatMph;
    @BindView(R.id.format_ms)
    RadioButton formatMs;
    @BindView(R.id.format_knots)
    RadioButton formatKnots;
    @BindView(R.id.speedformat_2)
    SegmentedGroup speedformat2;
    @BindView(R.id.format_mbar)
    RadioButton formatMbar;
    @BindView(R.id.format_inhg)
    RadioButton formatInhg;
    @BindView(R.id.format_psi)
    RadioButton formatPsi;
    @BindView(R.id.format_bar)
    RadioButton formatBar;
    @BindView(R.id.format_mmhg)
    RadioButton formatMmhg;
    @BindView(R.id.pressure_format)
    SegmentedGroup pressureFormat;
    @BindView(R.id.temp_mm)
    RadioButton tempMm;
    @BindView(R.id.temp_in)
    RadioButton tempIn;
    @BindView(R.id.segmented_precip)
    SegmentedGroup segmentedPrecip;
    @BindView(R.id.action_back)
    ImageView actionBack;
    @BindView(R.id.banner_view)
    LinearLayout bannerAdView;

    /**
     * Set only in init, when the launch intent carries the first-run command. It switches finishAc
     * to open MainActivity, and onBackPressed to ignore the back key.
     */
    private boolean isFirstRun;

    /**
     * Stays null until injectComponent runs, so nothing may touch the presenter before that.
     */
    @Inject
    IUnitsPresenter<IUnitsView> mPresenter;

    @Override
    public void injectComponent() {
        // Injection must come first because onAttach below is called on the injected presenter.
        // The views are bound before init fills them.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
    }

    @Override
    protected void init() {
        screenTitle.setText(R.string.units_set_label);
        // The presenter calls initView synchronously from here, so the controls are populated
        // before the speed listeners below exist. This keeps the group listeners from reacting to
        // the initial setChecked calls.
        mPresenter.init();
        initSpeedListener();
        String cmd = getIntent().getStringExtra(AppConstants.EXTRA_COMMAND);

        // isEmpty guards against a missing extra. Only then is a case-insensitive match compared
        // to the first-run command.
        if (!TextUtils.isEmpty(cmd) && cmd.equalsIgnoreCase(AppConstants.EXTRA_FIST_RUN)) {
            actionBack.setVisibility(View.INVISIBLE);
            isFirstRun = true;
        }
    }

    // Speed buttons are split over two groups, so exclusivity is kept by hand.
    private void initSpeedListener() {
        // A group keeps the id of its button that a click in the other group unchecked, and would
        // uncheck that button again when it is clicked next; so the group forgets such an id.
        speedformat1.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // clearCheck reports -1 back to this same listener, and the first test skips it, so
            // clearing does not recurse. For example, with km/h checked in group one, clicking m/s
            // unchecks km/h. Group one then reports km/h's id while that button is unchecked, so
            // the group clears.
            if (checkedId != -1 && !((RadioButton) radioGroup.findViewById(checkedId)).isChecked()) radioGroup.clearCheck();
        });
        speedformat2.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // Same guard for the second speed group. It handles a click in group one that unchecks
            // a button here.
            if (checkedId != -1 && !((RadioButton) radioGroup.findViewById(checkedId)).isChecked()) radioGroup.clearCheck();
        });

        // Each of the six speed handlers checks its own button and unchecks the other five across
        // both groups. So exactly one speed button remains checked after any click.
        formatKmh.setOnClickListener(v -> {
            formatKmh.setChecked(true);
            formatMph.setChecked(false);
            formatMs.setChecked(false);
            formatKph.setChecked(false);
            formatFts.setChecked(false);
            formatKnots.setChecked(false);
        });

        formatMph.setOnClickListener(v -> {
            formatKmh.setChecked(false);
            formatMph.setChecked(true);
            formatMs.setChecked(false);
            formatKph.setChecked(false);
            formatFts.setChecked(false);
            formatKnots.setChecked(false);
        });

        formatMs.setOnClickListener(v -> {
            formatKmh.setChecked(false);
            formatMph.setChecked(false);
            formatMs.setChecked(true);
            formatKph.setChecked(false);
            formatFts.setChecked(false);
            formatKnots.setChecked(false);
        });

        formatKph.setOnClickListener(v -> {
            formatKmh.setChecked(false);
            formatMph.setChecked(false);
            formatMs.setChecked(false);
            formatKph.setChecked(true);
            formatFts.setChecked(false);
            formatKnots.setChecked(false);
        });

        formatFts.setOnClickListener(v -> {
            formatKmh.setChecked(false);
            formatMph.setChecked(false);
            formatMs.setChecked(false);
            formatKph.setChecked(false);
            formatFts.setChecked(true);
            formatKnots.setChecked(false);
        });

        formatKnots.setOnClickListener(v -> {
            formatKmh.setChecked(false);
            formatMph.setChecked(false);
            formatMs.setChecked(false);
            formatKph.setChecked(false);
            formatFts.setChecked(false);
            formatKnots.setChecked(true);
        });
    }

    /**
     * Unchecks all six speed buttons. With none checked, getSpeedSelect falls back to km/h.
     */
    private void setSpeedDefault() {
        formatKmh.setChecked(false);
        formatMph.setChecked(false);
        formatMs.setChecked(false);
        formatKph.setChecked(false);
        formatFts.setChecked(false);
        formatKnots.setChecked(false);
    }

    /**
     * Unchecks all five pressure buttons, so the handler that called it can then check just its
     * own button.
     */
    private void setPressureDefault() {
        formatMbar.setChecked(false);
        formatInhg.setChecked(false);
        formatPsi.setChecked(false);
        formatBar.setChecked(false);
        formatMmhg.setChecked(false);
    }

    /**
     * Each pressure click handler clears all five buttons before checking itself, so one pressure
     * unit stays checked after a click.
     */
    private void initPressureListener() {
        formatMbar.setOnClickListener(v -> {
            setPressureDefault();
            formatMbar.setChecked(true);
        });

        formatInhg.setOnClickListener(v -> {
            setPressureDefault();
            formatInhg.setChecked(true);
        });

        formatPsi.setOnClickListener(v -> {
            setPressureDefault();
            formatPsi.setChecked(true);
        });

        formatBar.setOnClickListener(v -> {
            setPressureDefault();
            formatBar.setChecked(true);
        });

        formatMmhg.setOnClickListener(v -> {
            setPressureDefault();
            formatMmhg.setChecked(true);
        });
    }


    @Override
    protected void loadAds() {
        // The presenter decides whether ads may load. GONE removes the banner's space from the
        // layout, while VISIBLE shows the loaded banner.
        if (mPresenter.isAllowLoadAds(this)) {
            AdUtils.loadBannerAd(this, bannerAdView);
            bannerAdView.setVisibility(View.VISIBLE);
        } else {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches before the base teardown so the presenter drops its reference to this view.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @OnClick({R.id.action_back, R.id.cmd_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                // Back discards the edits; nothing is saved.
                finish();
                break;
            case R.id.cmd_ok:
                // Speed and pressure come from multi-button sets, so they are read as integer
                // codes. Each other setting is sent as the checked state of one button of its
                // pair.
                int speedUnit = getSpeedSelect();
                int pressureUnit = getPressureSelect();

                // tempC, format12, tempMm and formatKm decide the booleans. For example,
                // Fahrenheit checked sends false for Celsius. The presenter saves the values and
                // then calls finishAc.
                mPresenter.saveData(tempC.isChecked(), format12.isChecked()
                        , tempMm.isChecked(), speedUnit, formatKm.isChecked(), pressureUnit);
                break;
        }
    }

    // 1 km/h, 2 kph, 3 mph, 4 m/s, 5 Beaufort, 6 ft/s
    private int getSpeedSelect() {
        // Buttons are tested in a fixed order and the first checked one wins. For example, Beaufort
        // checked alone gives 5.
        if (formatKmh.isChecked()) {
            return DefaultConfig.SPEED_UNIT_KMH;
        }

        if (formatMph.isChecked()) {
            return DefaultConfig.SPEED_UNIT_MPH;
        }

        if (formatMs.isChecked()) {
            return DefaultConfig.SPEED_UNIT_MS;
        }

        if (formatKph.isChecked()) {
            return DefaultConfig.SPEED_UNIT_KPH;
        }

        if (formatFts.isChecked()) {
            return DefaultConfig.SPEED_UNIT_FTS;
        }

        if (formatKnots.isChecked()) {
            return DefaultConfig.SPEED_UNIT_BEAU;
        }

        // Reached only when no speed button is checked, for example after setSpeedDefault or an
        // unrecognised stored code. km/h is then saved.
        return DefaultConfig.SPEED_UNIT_KMH;
    }

    // 1 mbar, 2 inHg, 3 psi, 4 bar, 5 mmHg
    private int getPressureSelect() {
        // Same first-checked-wins rule as for speed, tested in the order mbar, inHg, psi, bar,
        // mmHg.
        if (formatMbar.isChecked()) {
            return DefaultConfig.PRESSURE_UNIT_MBAR;
        }

        if (formatInhg.isChecked()) {
            return DefaultConfig.PRESSURE_UNIT_INHG;
        }

        if (formatPsi.isChecked()) {
            return DefaultConfig.PRESSURE_UNIT_PSI;
        }

        if (formatBar.isChecked()) {
            return DefaultConfig.PRESSURE_UNIT_BAR;
        }

        if (formatMmhg.isChecked()) {
            return DefaultConfig.PRESSURE_UNIT_MMHG;
        }

        // With no pressure button checked, mbar is saved.
        return DefaultConfig.PRESSURE_UNIT_MBAR;
    }

    @Override
    public void finishAc() {
        // A normal visit just closes and returns to the previous screen. On first run no such
        // screen is assumed, so MainActivity is started before closing.
        if (!isFirstRun) {
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void initView(boolean isCDegreeUnit, boolean is12HFormat, boolean isPreciptitation
            , int speed, boolean isUnitKilometer, int pressure) {
        // Each two-choice pair is set to complementary values, so exactly one button of each pair
        // is checked.
        tempC.setChecked(isCDegreeUnit);
        tempF.setChecked(!isCDegreeUnit);

        format12.setChecked(is12HFormat);
        format24.setChecked(!is12HFormat);

        tempMm.setChecked(isPreciptitation);
        tempIn.setChecked(!isPreciptitation);

        formatKm.setChecked(isUnitKilometer);
        formatMi.setChecked(!isUnitKilometer);

        // An unrecognised speed code checks nothing. Pressing OK would then save km/h through the
        // fallback in getSpeedSelect.
        switch (speed) {
            case DefaultConfig.SPEED_UNIT_KMH:
                formatKmh.setChecked(true);
                break;

            case DefaultConfig.SPEED_UNIT_KPH:
                formatKph.setChecked(true);
                break;

            case DefaultConfig.SPEED_UNIT_MPH:
                formatMph.setChecked(true);
                break;

            case DefaultConfig.SPEED_UNIT_MS:
                formatMs.setChecked(true);
                break;
            case DefaultConfig.SPEED_UNIT_BEAU:
                // The Beaufort code checks formatKnots, which matches getSpeedSelect's mapping, so
                // this value round-trips unchanged.
                formatKnots.setChecked(true);
                break;

            case DefaultConfig.SPEED_UNIT_FTS:
                formatFts.setChecked(true);
                break;

            default:
                break;
        }

        // An unrecognised pressure code leaves every pressure button unchecked, and saving would
        // store mbar.
        switch (pressure) {
            case DefaultConfig.PRESSURE_UNIT_MBAR:
                formatMbar.setChecked(true);
                break;
            case DefaultConfig.PRESSURE_UNIT_INHG:
                formatInhg.setChecked(true);
                break;
            case DefaultConfig.PRESSURE_UNIT_PSI:
                formatPsi.setChecked(true);
                break;
            case DefaultConfig.PRESSURE_UNIT_BAR:
                formatBar.setChecked(true);
                break;
            case DefaultConfig.PRESSURE_UNIT_MMHG:
                formatMmhg.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On first run the back key is swallowed, so the user can leave only through OK, which
        // saves the units.
        if (!isFirstRun) {
            super.onBackPressed();
        }
    }

    @Override
    public void showNativeAds(UnifiedNativeAd nativeAds) {
        
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that the view binding requires, or binding throws.
        return R.layout.activity_unit;
    }
}
