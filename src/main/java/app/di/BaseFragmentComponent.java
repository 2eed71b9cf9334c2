/*
 * Combines the authentication, item, OOB, phone, verification and challenge fragment injectors
 * with the fragment factory entry point into one abstract Hilt fragment component. A single
 * generated component can then inject each of those fragment types.
 */
package app.di;

import authui.AuthenticationFragmentInjector;
import app.challenge2.OobFragmentInjector;
import app.challenge2.PhoneFragmentInjector;
import factories.FragmentFactories;
import dagger.hilt.android.components.FragmentComponent;
import fragments.ItemFragmentInjector;
import dagger.hilt.internal.GeneratedComponent;
import app.wellezo.challenge.ChallengeFragmentInjector;
import app.verification.FragmentInjector;

public abstract class BaseFragmentComponent implements AuthenticationFragmentInjector, ItemFragmentInjector, OobFragmentInjector, PhoneFragmentInjector, FragmentInjector, ChallengeFragmentInjector, FragmentFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
