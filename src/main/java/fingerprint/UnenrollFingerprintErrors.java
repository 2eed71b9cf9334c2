/*
 * Maps errors from a fingerprint unenroll response by subclassing ErrorMapper for
 * UnenrollResponse. The key comes from a StringDecoder call at runtime, and the error table is a
 * raw resource.
 */
package fingerprint;

import com.memberscooperativecu.mobile.R;

import app.body.UnenrollResponse;

import errors.ErrorMapper;

import strings.StringDecoder;

public final class UnenrollFingerprintErrors extends ErrorMapper<UnenrollResponse> {
  private static final String ERROR_KEY = "UnenrollFingerprint";

  @Override
  public String getErrorKey() {
    // the key is decoded at runtime from an encoded string
    int parseInt = Integer.parseInt("0");
    int i = 1;
    int i1;
    int i2;
    if (parseInt != 0) {
      i1 = 1;
      i2 = 1;
    } else {
      // The key from primaryKey is used twice here, as i and as i1, in the i * 2 % i1 test.
      i1 = StringDecoder.primaryKey();
      i2 = 3;
      i = i1;
    }
    return StringDecoder.decode(i * 2 % i1 == 0 ? ""
        : StringDecoder.decode("", 25), i2);
  }

  @Override
  public int getErrorsResourceId() {
    // Points to the same raw resource as FingerprintLoginEvent, so both mappers read one error
    // table.
    return R.raw.dma_fingerprint_errors_gen;
  }
}
