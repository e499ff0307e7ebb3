// Stand-in for the anjlab in-app billing library (no store here): always unpaid. isPurchased reads the
// SharedPreferences file "billing" (key = product id), which only test code writes; a purchase cannot reach
// the store, so the handler hears a billing error.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BillingProcessor {
    private static final int BILLING_UNAVAILABLE = 3;

    private final Context context;
    private final IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context.getApplicationContext();
        this.handler = handler;
    }

    public boolean isPurchased(String productId) {
        return context.getSharedPreferences("billing", Context.MODE_PRIVATE).getBoolean(productId, false);
    }

    public boolean purchase(Activity activity, String productId) {
        if (handler != null)
            handler.onBillingError(BILLING_UNAVAILABLE, new IllegalStateException("Billing service unavailable: no store here"));
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
