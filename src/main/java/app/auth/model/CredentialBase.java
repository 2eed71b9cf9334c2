package app.auth.model;

public abstract class CredentialBase extends Credential {
}
