package app.di;

import authui.FragmentListener;
import app.challenge2.OobFragmentInjector;
import app.challenge2.PhoneFragmentInjector;
import factories.FragmentFactories;
import feature.FeatureFragmentInjector;
import hilt.ComponentMarker;
import screens.ScreenFragmentInjector;
import app.wellezo.challenge.ChallengeFragmentInjector;
import setup.SetupFragmentInjector;
import app.verification.FragmentInjector;

public abstract class BaseAppActivity implements FragmentListener, FeatureFragmentInjector, OobFragmentInjector, PhoneFragmentInjector, ScreenFragmentInjector, FragmentInjector, SetupFragmentInjector, ChallengeFragmentInjector, FragmentFactories.FragmentEntryPoint, ComponentMarker {
}
