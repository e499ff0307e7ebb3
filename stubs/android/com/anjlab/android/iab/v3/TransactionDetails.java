// Stand-in for the anjlab in-app billing library's TransactionDetails (no store here): never made, as nothing is bought.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
