package app.auth.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class Credential extends AbstractSafeParcelable {
}
