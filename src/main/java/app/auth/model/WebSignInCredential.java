package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class WebSignInCredential implements Parcelable {
    public static final Parcelable.Creator<WebSignInCredential> CREATOR = new Parcelable.Creator<WebSignInCredential>() {
        @Override
        public WebSignInCredential createFromParcel(Parcel parcel) {
            return new WebSignInCredential();
        }

        @Override
        public WebSignInCredential[] newArray(int size) {
            return new WebSignInCredential[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
