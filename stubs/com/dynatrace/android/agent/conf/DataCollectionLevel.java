// Stand-in for the Dynatrace mobile agent's data collection level (not served by any registry).
package com.dynatrace.android.agent.conf;

public enum DataCollectionLevel {
    USER_BEHAVIOR
}
