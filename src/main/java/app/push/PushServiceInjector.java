package app.push;

import com.lanteza.features.pushnotification.FireBasePushMessagingService;

/**
 * Injects dependencies into the push messaging service.
 */
public interface PushServiceInjector {
    void injectService(FireBasePushMessagingService service);

}
