package com.oe.weatherforecasts.data.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands every answer to onSuccess (any HTTP status) and every transport
 * error to onFailure, both on the main looper as Retrofit does on a phone.
 */
public abstract class CancelableCallback<T> implements Callback<T> {
    public CancelableCallback(String tag) {
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onFailure(Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        new Handler(Looper.getMainLooper()).post(() -> onSuccess(call, response));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure(t));
    }
}
