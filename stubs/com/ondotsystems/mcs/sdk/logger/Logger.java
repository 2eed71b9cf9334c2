// Stand-in for the Ondot card-controls SDK's logger interface (com.ondotsystems.mcs.sdk.logger.Logger).
package com.ondotsystems.mcs.sdk.logger;

public interface Logger {
}
