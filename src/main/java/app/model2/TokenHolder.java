package app.model2;

import strings.StringDecoder;

/**
 * Wrapper for a token string.
 */
public final class TokenHolder {
    public String token;
    public final boolean verified;

    /**
     * Stores the token; any value other than the two accepted ones is replaced
     * by a fixed value.
     */
    public TokenHolder(String token) {
        this.token = token;
        verified = false;
        int seed = StringDecoder.unscrambleSeed();
        if (!token.equals(StringDecoder.unscramble(seed * 2 % seed == 0 ? "" : StringDecoder.unscramble("", 24), 14))) {
            String current = this.token;
            int seed1 = StringDecoder.unscrambleSeed();
            if (!current.equals(StringDecoder.unscramble(seed1 * 4 % seed1 == 0 ? "" : StringDecoder.unscramble("", 47), 7))) {
                int seed2 = StringDecoder.unscrambleSeed();
                this.token = StringDecoder.unscramble(seed2 * 3 % seed2 != 0 ? StringDecoder.decode("", 44) : "", 17);
            }
        }
    }

    public TokenHolder(String token, boolean verified) {
        this.token = token;
        this.verified = verified;
    }
}
