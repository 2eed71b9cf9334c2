package app.di;

import factories.ViewFactories;
import hilt.ComponentMarker;

public abstract class BaseHiltDelegate implements ViewFactories.ViewEntryPoint, ComponentMarker {

}
