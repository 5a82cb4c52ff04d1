// Stand-in for the UnionPay payment plugin's payment screen (com.unionpay), which no registry
// serves: it shows nothing and returns at once with pay_result "cancel" (or the answer a test set
// through UPPayAssistEx.setAnswerForTest).
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UPPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        if (UPPayAssistEx.testPayResult != null) {
            data.putExtra("pay_result", UPPayAssistEx.testPayResult);
            if (UPPayAssistEx.testResultData != null) {
                data.putExtra("result_data", UPPayAssistEx.testResultData);
            }
        } else {
            data.putExtra("pay_result", "cancel");
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
