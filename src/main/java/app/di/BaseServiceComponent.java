/*
 * Merges the fast-balance service injector and the push service injector into one abstract Hilt
 * service component.
 */
package app.di;

import app.push.PushServiceInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.widget.fastbalance.ServiceInjector;

public abstract class BaseServiceComponent implements ServiceInjector, PushServiceInjector, ServiceComponent, GeneratedComponent {

}
