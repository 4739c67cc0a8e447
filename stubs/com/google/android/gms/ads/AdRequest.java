/*
 * Stand-in for Google Mobile Ads' ad request. Ad services are not rebuilt here: the request
 * carries nothing and goes nowhere.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
