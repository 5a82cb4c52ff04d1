// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. No payment
// can be made here: payV2 answers as if the user cancelled (resultStatus "6001"), in the map of
// resultStatus, result and memo that the app's PayResult reads. Only a test may set another answer,
// through setAnswerForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> testAnswer;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call, so callers run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (testAnswer != null) {
            result.putAll(testAnswer);
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    /** Test-only: the answer every later payV2 gives; null restores the cancelled answer. */
    public static void setAnswerForTest(Map<String, String> answer) {
        testAnswer = answer;
    }
}
