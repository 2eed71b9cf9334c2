/*
 * Describes a named client feature and its version as a SafeParcelable value, where a long version
 * of -1 defers to an older int version field. getVersion resolves the two, and equality, hashing,
 * the string form and parcel field 3 all go through it. So two objects that keep their version in
 * different fields can still compare equal.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ClientFeatureInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientFeatureInfo> CREATOR = new ClientFeatureInfoCreator();
    public final String clientName;
    public final long version;
    @Deprecated
    public final int legacyVersion;

    /**
     * Defaults to the telemetry client name at version 1, so getVersion returns 1 and the -1
     * legacy field is never consulted.
     */
    public ClientFeatureInfo() {
        this.clientName = "CLIENT_TELEMETRY";
        this.version = 1L;
        this.legacyVersion = -1;
    }

    public ClientFeatureInfo(String clientName, int legacyVersion, long version) {
        this.clientName = clientName;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public final long getVersion() {
        long version = this.version;
        // For example, version -1 with legacyVersion 7 yields 7, while version 3 yields 3 whatever
        // legacyVersion holds.
        return version == -1 ? this.legacyVersion : version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClientFeatureInfo) {
            ClientFeatureInfo other = (ClientFeatureInfo) obj;
            String name = this.clientName;
            if ((name != null && name.equals(other.clientName)) || (this.clientName == null && other.clientName == null)) {
                if (getVersion() == other.getVersion()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same name and resolved version that equals compares, so equal objects always
        // get equal hashes.
        return Arrays.hashCode(new Object[]{this.clientName, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper builder = Objects.toStringHelper(this);
        builder.add("name", this.clientName);
        builder.add("version", Long.valueOf(getVersion()));
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.clientName, false);
        SafeParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        // Field 3 gets the resolved version, so version -1 with legacyVersion 5 writes 5 into both
        // field 2 and field 3.
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
