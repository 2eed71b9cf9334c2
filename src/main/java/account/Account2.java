package account;

import json.SerialName;

import api.ChallengeSession;

import ui.FragmentHelper;

import java.io.Serializable;
import java.util.Date;

public final class Account2 implements Serializable {
  @SerialName("id") private String mAccountId;
  @SerialName("") private String mOfxAccountId;
  @SerialName("ofxAccountType") private String mOfxAccountType;
  @SerialName("accountNumber") private String mAccountNumber;
  @SerialName("type") private String mType;
  @SerialName("profileName") private String mProfileName;
  @SerialName("nickname") private String mNickname;
  @SerialName("isAsset") private boolean mAsset;
  @SerialName("isLiability") private boolean mLiability;
  @SerialName("description") private String mDescription;
  @SerialName("availableBalance") private double mAvailableBalance;
  @SerialName("ledgerBalance") private double mLedgerBalance;
  @SerialName("creditLimit") private double mCreditLimit;
  @SerialName("availableCreditBalance") private double mAvailableCreditBalance;
  @SerialName("paymentDueDate") private Date mPaymentDueDate;
  @SerialName("paymentDueAmount") private double mPaymentDueAmount;
  @SerialName("interestRate") private double mInterestRate;
  @SerialName("interestYearToDate") private double mInterestYearToDate;
  @SerialName("payoffAmount") private double mPayoffAmount;
  @SerialName("loanAmount") private double mLoanAmount;
  @SerialName("openDate") private Date mOpenDate;
  @SerialName("maturityDate") private Date mMaturityDate;
  @SerialName("closeDate") private Date mCloseDate;
  @SerialName("lastPaymentDate") private Date mLastPaymentDate;
  @SerialName("lastPaymentAmount") private double mLastPaymentAmount;
  @SerialName("accountDetailsPageAt") private ChallengeSession mAccountDetailsApiPath;
  @SerialName("transactionsAt") private ChallengeSession mAccountTransactionsApiPath;
  @SerialName("changeNicknameAt") private ChallengeSession mAccountChangeNicknameApiPath;

  public ChallengeSession getAccountChangeNicknameApiPath() {
    return mAccountChangeNicknameApiPath;
  }

  public ChallengeSession getAccountDetailsApiPath() {
    return mAccountDetailsApiPath;
  }

  public String getAccountId() {
    return mAccountId;
  }

  public String getAccountNumber() {
    return mAccountNumber;
  }

  public ChallengeSession getAccountTransactionsApiPath() {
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

  public String getDisplayAvailableBalance() {
    return FragmentHelper.formatAmount(mAvailableBalance);
  }

  public String getDisplayLedgerBalance() {
    // liabilities are shown with the sign flipped
    return FragmentHelper.formatAmount(mLiability ? -mLedgerBalance : mLedgerBalance);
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
