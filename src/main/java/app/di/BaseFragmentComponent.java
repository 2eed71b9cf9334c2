package app.di;

import authui.FragmentListener;
import app.challenge2.OobFragmentInjector;
import app.challenge2.PhoneFragmentInjector;
import factories.FragmentFactories;
import dagger.hilt.android.components.FragmentComponent;
import fragments.ItemFragmentInjector;
import dagger.hilt.internal.GeneratedComponent;
import app.wellezo.challenge.ChallengeFragmentInjector;
import app.verification.FragmentInjector;

public abstract class BaseFragmentComponent implements FragmentListener, ItemFragmentInjector, OobFragmentInjector, PhoneFragmentInjector, FragmentInjector, ChallengeFragmentInjector, FragmentFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
