/*
 * Wraps the raw result map and reads the status only when parseResult is called, so
 * getResultStatus returns null until then.
 */
package com.cyvatia.c2._comm.pay;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2, a map of resultStatus ("9000" is paid), result and memo;
 * parseResult reads the status out of it.
 */
public class PayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parseResult() {
        // A null map leaves resultStatus null, the same as a map without that key.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
