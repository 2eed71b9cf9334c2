// Stand-in for the Dynatrace agent's data collection level (com.dynatrace.android.agent.conf.DataCollectionLevel).
package com.dynatrace.android.agent.conf;

public enum DataCollectionLevel {
    USER_BEHAVIOR
}
