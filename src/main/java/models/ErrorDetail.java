package models;

/** The pre-authentication answer: the lowest app and OS versions served, with the message shown below each. */
public class ErrorDetail {
    public String minAppVersion, minOsVersion, upgradeMessage, osMessage;
}
