/*
 * Carries one sign-in credential as seven fields and writes them into a SafeParcel under field
 * numbers 1 to 7; SignInCredentialCreator, exposed as CREATOR, reads the same numbers back and
 * passes them to the constructor in the same order.
 */
package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInCredential
extends CredentialBase {
    public static final Parcelable.Creator<SignInCredential> CREATOR = new SignInCredentialCreator();
    public final String id;
    public final String token;
    public final String name;
    public final WebSignInCredential webCredential;
    public final String photoUrl;
    public final String locale;
    public final String origin;

    public SignInCredential(String id, String token, String name, WebSignInCredential webCredential, String photoUrl, String locale, String origin) {
        // A null id is stored as an empty string, so id is non-null after construction, including
        // after a parcel round trip in which field 1 was absent.
        this.id = id == null ? "" : id;
        this.token = token;
        this.name = name;
        this.webCredential = webCredential;
        this.photoUrl = photoUrl;
        this.locale = locale;
        this.origin = origin;
    }

    /**
     * Builds a credential holding only the web credential; the id becomes the empty string and
     * every other field stays null.
     */
    public static SignInCredential fromWebCredential(WebSignInCredential webSignInCredential) {
        if (webSignInCredential == null) {
            throw new NullPointerException("Must specify a non-null webSignInCredential");
        }
        return new SignInCredential(null, null, null, webSignInCredential, null, null, null);
    }

    /**
     * The new instance shares the same field objects, including webCredential.
     */
    public final Credential copy() {
        return new SignInCredential(this.id, this.token, this.name, this.webCredential, this.photoUrl, this.locale, this.origin);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With the final argument false, null fields are left out of the parcel and come back as
        // null when read.
        SafeParcelWriter.writeString(parcel, 1, this.id, false);
        SafeParcelWriter.writeString(parcel, 2, this.token, false);
        SafeParcelWriter.writeString(parcel, 3, this.name, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.webCredential, flags, false);
        SafeParcelWriter.writeString(parcel, 5, this.photoUrl, false);
        SafeParcelWriter.writeString(parcel, 6, this.locale, false);
        SafeParcelWriter.writeString(parcel, 7, this.origin, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
