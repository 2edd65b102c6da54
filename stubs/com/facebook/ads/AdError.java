/*
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt here): every load answers
 * "no fill" through the main looper.
 */
package com.facebook.ads;

public final class AdError {
    public static final AdError NO_FILL = new AdError("No fill");
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
