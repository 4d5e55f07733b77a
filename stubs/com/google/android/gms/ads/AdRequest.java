/*
 * Stand-in for the ad service's request: the ad service is not rebuilt here. It carries nothing;
 * the builder takes the calls that the screens make.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * The id is ignored here; the real builder records it on the request.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
