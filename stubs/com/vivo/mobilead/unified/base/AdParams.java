package com.vivo.mobilead.unified.base;

/**
 * Stand-in for the vivo ad SDK's ad request.
 */
public class AdParams {
    public String positionId;
    public int refreshIntervalSeconds;

    public static class Builder {
        private final AdParams params = new AdParams();

        public Builder(String positionId) {
            params.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            params.refreshIntervalSeconds = seconds;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
