/*
 * Declares a RecyclerView adapter for a list of languages, along with its row holder. The holder
 * binds its radio button through ButterKnife, which also wires the button's clicks to
 * onViewClicked.
 */
package com.oe.weatherforecasts.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.network.model.lang.Language;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.VLanguage> {

    private Context mContext;
    private ArrayList<Language> mLanguages;

    /**
     * Starts at -1, which is not a valid row position.
     */
    private int selection = -1;

    @NonNull
    @Override
    public VLanguage onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VLanguage holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class VLanguage extends RecyclerView.ViewHolder {
        @BindView(R.id.rd_button)
        RadioButton rdButton;

        public VLanguage(@NonNull View itemView) {
            super(itemView);
            // Fills rdButton and attaches the click listener. This throws if the row's layout has
            // no rd_button view.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rd_button)
        public void onViewClicked() {
        }
    }
}
