/*
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt here): every load answers
 * "no fill" through the main looper.
 */
package com.facebook.ads;

public interface Ad {
}
