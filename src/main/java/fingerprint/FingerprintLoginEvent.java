/*
 * Maps errors from a fingerprint login response by subclassing ErrorMapper for LoginResponse.
 * getErrorKey decodes its key at runtime through StringDecoder, and getErrorsResourceId points to
 * a raw error resource.
 */
package fingerprint;

import com.memberscooperativecu.mobile.R;

import errors.ErrorMapper;

import api.LoginResponse;

import strings.StringDecoder;

public final class FingerprintLoginEvent extends ErrorMapper<LoginResponse> {
  private static final String ERROR_KEY = "";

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
      // The primaryKey result serves as both operands of the modulus test that chooses decode's
      // input.
      i1 = StringDecoder.primaryKey();
      i2 = 68;
      i = i1;
    }
    return StringDecoder.decode(i * 5 % i1 == 0 ? ""
        : StringDecoder.decodeSecondary("", 113), i2);
  }

  @Override
  public int getErrorsResourceId() {
    // Shares this raw resource with UnenrollFingerprintErrors.
    return R.raw.dma_fingerprint_errors_gen;
  }
}
