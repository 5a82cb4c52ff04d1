// Stand-in for the UnionPay payment plugin's entry point (com.unionpay), which no registry serves.
// No payment can be made here: startPay opens UPPayActivity, which returns at once to the calling
// activity's onActivityResult with pay_result "cancel", the extras the app's UnionPayHelper reads.
// Only a test may set another answer, through setAnswerForTest.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

    static final int REQUEST_CODE = 10;

    static String testPayResult;
    static String testResultData;

    /** tn is the order's transaction number; mode "00" is the live mode. */
    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(activity, UPPayActivity.class);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Test-only: the pay_result ("success", "fail" or "cancel") and result_data (put only when not
     * null) that every later payment returns; a null payResult restores "cancel".
     */
    public static void setAnswerForTest(String payResult, String resultData) {
        testPayResult = payResult;
        testResultData = resultData;
    }
}
