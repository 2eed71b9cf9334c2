package com.lanteza;

import app.di.ComponentHostApplication;

/** The application: its base builds the app's component (AppComponent) and starts the app. */
public class ArchitectApplication extends ComponentHostApplication {
}
