package app.auth.model;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CredentialCreatorsTest {
    @Test
    public void signInCredentialSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new SignInCredential("id", "tok", "nm", new WebSignInCredential(), "photo", "en", "origin").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SignInCredential read = SignInCredential.CREATOR.createFromParcel(parcel);
        assertEquals("id tok nm photo en origin", String.join(" ", read.id, read.token, read.name, read.photoUrl, read.locale, read.origin));
        SignInCredential web = SignInCredential.fromWebCredential(new WebSignInCredential());
        assertEquals("", web.id);
        assertNull(web.token);
        assertThrows(NullPointerException.class, () -> SignInCredential.fromWebCredential(null));
    }

    @Test
    public void creatorsReadTheirFieldsAndSkipUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 9, "ignored", false);
        SafeParcelWriter.writeString(parcel, 1, "a", false);
        SafeParcelWriter.writeString(parcel, 2, "b", false);
        SafeParcelWriter.writeLong(parcel, 3, 42L);
        SafeParcelWriter.writeString(parcel, 4, "d", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        TokenBundle bundle = (TokenBundle) new TokenBundleCreator().createFromParcel(parcel);
        assertEquals("42 a b d", bundle.longValue + " " + bundle.first + " " + bundle.second + " " + bundle.fourth);
        parcel.setDataPosition(0);
        assertEquals("a", ((UserName) new UserNameCreator().createFromParcel(parcel)).name);
        parcel.setDataPosition(0);
        AccountPair pair = (AccountPair) new AccountPairCreator().createFromParcel(parcel);
        assertEquals("a b", pair.first + " " + pair.second);
    }
}
