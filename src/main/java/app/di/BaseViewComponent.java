/*
 * Declares the Hilt view component, which adds no injectors of its own.
 */
package app.di;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseViewComponent implements ViewComponent, GeneratedComponent {

}
