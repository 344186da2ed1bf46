// Stand-in for the push SDK (its push service is a server): the outcome of a registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private final String token;

    XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult[token=" + token + "]";
    }
}
