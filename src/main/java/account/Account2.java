/*
 * A serializable data holder for one account, filled from JSON by Gson through the SerializedName
 * keys and read through getters. The class has no setters or constructor, so its fields get values
 * only by reflection such as Gson deserialization. JSON keys that are missing leave the numbers at
 * 0, the booleans false and the references null. Two getters return display strings by passing a
 * balance to NumberFormatter.formatAmount, and only the ledger one depends on the liability flag.
 */
package account;

import com.google.gson.annotations.SerializedName;

import api.ApiLink;

import app.main.NumberFormatter;

import java.io.Serializable;
import java.util.Date;

public final class Account2 implements Serializable {
  @SerializedName("id") private String mAccountId;
  @SerializedName("") private String mOfxAccountId;
  @SerializedName("ofxAccountType") private String mOfxAccountType;
  @SerializedName("accountNumber") private String mAccountNumber;
  @SerializedName("type") private String mType;
  @SerializedName("profileName") private String mProfileName;
  @SerializedName("nickname") private String mNickname;
  /**
   * Kept apart from mLiability with no rule tying the two, so both, one or neither may be true
   * depending on the JSON.
   */
  @SerializedName("isAsset") private boolean mAsset;
  /**
   * This is the only flag that changes output: getDisplayLedgerBalance negates the ledger balance
   * when it is set.
   */
  @SerializedName("isLiability") private boolean mLiability;
  @SerializedName("description") private String mDescription;
  @SerializedName("availableBalance") private double mAvailableBalance;
  @SerializedName("ledgerBalance") private double mLedgerBalance;
  @SerializedName("creditLimit") private double mCreditLimit;
  @SerializedName("availableCreditBalance") private double mAvailableCreditBalance;
  @SerializedName("paymentDueDate") private Date mPaymentDueDate;
  @SerializedName("paymentDueAmount") private double mPaymentDueAmount;
  @SerializedName("interestRate") private double mInterestRate;
  @SerializedName("interestYearToDate") private double mInterestYearToDate;
  @SerializedName("payoffAmount") private double mPayoffAmount;
  @SerializedName("loanAmount") private double mLoanAmount;
  @SerializedName("openDate") private Date mOpenDate;
  @SerializedName("maturityDate") private Date mMaturityDate;
  @SerializedName("closeDate") private Date mCloseDate;
  @SerializedName("lastPaymentDate") private Date mLastPaymentDate;
  @SerializedName("lastPaymentAmount") private double mLastPaymentAmount;
  /**
   * These three links are held as ApiLink objects and returned unchanged for callers to follow to
   * the details, transactions and nickname-change endpoints.
   */
  @SerializedName("accountDetailsPageAt") private ApiLink mAccountDetailsApiPath;
  @SerializedName("transactionsAt") private ApiLink mAccountTransactionsApiPath;
  @SerializedName("changeNicknameAt") private ApiLink mAccountChangeNicknameApiPath;

  public ApiLink getAccountChangeNicknameApiPath() {
    return mAccountChangeNicknameApiPath;
  }

  public ApiLink getAccountDetailsApiPath() {
    return mAccountDetailsApiPath;
  }

  public String getAccountId() {
    return mAccountId;
  }

  public String getAccountNumber() {
    return mAccountNumber;
  }

  public ApiLink getAccountTransactionsApiPath() {
    return mAccountTransactionsApiPath;
  }

  public double getAvailableBalance() {
    return mAvailableBalance;
  }

  public double getAvailableCreditBalance() {
    return mAvailableCreditBalance;
  }

  public Date getCloseDate() {
    return mCloseDate;
  }

  public double getCreditLimit() {
    return mCreditLimit;
  }

  public String getDescription() {
    return mDescription;
  }

  /**
   * Formats the raw available balance with no sign change, unlike the ledger display below.
   */
  public String getDisplayAvailableBalance() {
    return NumberFormatter.formatAmount(mAvailableBalance);
  }

  /**
   * For example, a ledger balance of 250.0 gives formatAmount(-250.0) when mLiability is true and
   * formatAmount(250.0) when it is false, while mAsset has no effect.
   */
  public String getDisplayLedgerBalance() {
    // liabilities are shown with the sign flipped
    return NumberFormatter.formatAmount(mLiability ? -mLedgerBalance : mLedgerBalance);
  }

  public double getInterestRate() {
    return mInterestRate;
  }

  public double getInterestYearToDate() {
    return mInterestYearToDate;
  }

  public double getLastPaymentAmount() {
    return mLastPaymentAmount;
  }

  public Date getLastPaymentDate() {
    return mLastPaymentDate;
  }

  /**
   * Returns the stored value with its sign as received, so callers that want the sign flipped for
   * display should use getDisplayLedgerBalance.
   */
  public double getLedgerBalance() {
    return mLedgerBalance;
  }

  public double getLoanAmount() {
    return mLoanAmount;
  }

  public Date getMaturityDate() {
    return mMaturityDate;
  }

  public String getNickname() {
    return mNickname;
  }

  public String getOfxAccountId() {
    return mOfxAccountId;
  }

  public String getOfxAccountType() {
    return mOfxAccountType;
  }

  public Date getOpenDate() {
    return mOpenDate;
  }

  public double getPaymentDueAmount() {
    return mPaymentDueAmount;
  }

  public Date getPaymentDueDate() {
    return mPaymentDueDate;
  }

  public double getPayoffAmount() {
    return mPayoffAmount;
  }

  public String getProfileName() {
    return mProfileName;
  }

  public String getType() {
    return mType;
  }

  public boolean isAsset() {
    return mAsset;
  }

  public boolean isLiability() {
    return mLiability;
  }
}
