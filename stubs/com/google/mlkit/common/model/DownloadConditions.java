// Stand-in for com.google.mlkit.common.model.DownloadConditions (ML Kit is not served): when a model
// may be downloaded; the stand-in translator downloads nothing, so nothing reads them.
package com.google.mlkit.common.model;

public class DownloadConditions {
    private DownloadConditions() {
    }

    public static class Builder {
        /**
         * Records nothing, where ML Kit's builder keeps the Wi-Fi requirement.
         */
        public Builder requireWifi() {
            return this;
        }

        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
