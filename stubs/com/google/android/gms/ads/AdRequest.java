// Stand-in for the ads SDK's AdRequest (an ad service, not runnable here): holds the test-device
// ids its Builder was given.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdRequest {

    private final List<String> testDeviceIds;

    private AdRequest(List<String> testDeviceIds) {
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public static final class Builder {

        private final List<String> testDeviceIds = new ArrayList<>();

        /**
         * Only stores the id; the SDK also uses such ids to serve test ads to matching devices.
         */
        public Builder addTestDevice(String deviceId) {
            testDeviceIds.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDeviceIds);
        }
    }
}
