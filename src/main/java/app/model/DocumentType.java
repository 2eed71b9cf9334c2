package app.model;

import java.io.Serializable;

/** Document type of a capture. The type names' literals were not kept, like every stripped literal. */
public final class DocumentType implements Serializable {

    public static final String DELTA = "", ZETA = "", ETA = "", THETA = "", IOTA = "", KAPPA = "", LAMBDA = "",
            MU = "", NU = "", XI = "", OMICRON = "";

    public final String name;

    public DocumentType(String name) {
        this.name = name == null ? "" : name;
    }

    public boolean isAnyKind() {
        return name.isEmpty();
    }

    public boolean isExactDelta() {
        return name.equals(DELTA);
    }

    public boolean isExactIota() {
        return name.equals(IOTA);
    }

    public boolean isExactOmicron() {
        return name.equals(OMICRON);
    }

    public boolean hasPrefixZeta() {
        return name.startsWith(ZETA);
    }

    public boolean hasPrefixEta() {
        return name.startsWith(ETA);
    }

    public boolean hasPrefixTheta() {
        return name.startsWith(THETA);
    }

    public boolean hasPrefixKappa() {
        return name.startsWith(KAPPA);
    }

    public boolean hasPrefixLambda() {
        return name.startsWith(LAMBDA);
    }

    public boolean hasPrefixMu() {
        return name.startsWith(MU);
    }

    public boolean hasPrefixNu() {
        return name.startsWith(NU);
    }

    public boolean hasPrefixXi() {
        return name.startsWith(XI);
    }
}
