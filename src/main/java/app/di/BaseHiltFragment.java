package app.di;

import background.BackgroundInjector;
import hilt.ComponentMarker;
import app.widget.fastbalance.ServiceInjector;

public abstract class BaseHiltFragment implements ServiceInjector, BackgroundInjector, ComponentMarker {

}
