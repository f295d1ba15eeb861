/*
 * Models one promo entry from the promo feed: its code, action URI, time window, amount and
 * currency, share text, display styling, merchant and kind. Gson fills every field from JSON by
 * its SerializedName key, nesting a FeedMerchant under "merchant", and the object is read-only
 * afterwards. Promos compare equal by id alone, so the same promo received twice counts as one in
 * equality-based collections.
 */
package com.zalrito.vouchrcommon.engine.obj.promofeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedPromo {

  /**
   * Gson matches the JSON "type" string exactly against the constant names; a value that names no
   * constant leaves type null.
   */
  public enum PromoType {
    OFFER,
    SPONSORED,
    REWARD;
  }

  @SerializedName("id")
  @Expose
  private Long id;
  @SerializedName("code")
  @Expose
  private String code;
  @SerializedName("actionUri")
  @Expose
  private String actionUri;
  /**
   * The three dates are boxed Longs kept exactly as received; their unit and time zone are not
   * interpreted here.
   */
  @SerializedName("dateStarts")
  @Expose
  private Long dateStarts;
  @SerializedName("dateEnds")
  @Expose
  private Long dateEnds;
  @SerializedName("dateClaimable")
  @Expose
  private Long dateClaimable;
  @SerializedName("amount")
  @Expose
  private Integer amount;
  @SerializedName("currency")
  @Expose
  private String currency;
  @SerializedName("shareMessage")
  @Expose
  private String shareMessage;
  @SerializedName("sharePhotoUrl")
  @Expose
  private String sharePhotoUrl;
  @SerializedName("merchant")
  @Expose
  private FeedMerchant merchant;
  @SerializedName("feedBackgroundColor")
  @Expose
  private String feedBackgroundColor;
  @SerializedName("feedImage")
  @Expose
  private String feedImage;
  /**
   * Boxed Boolean, so it is null rather than false when the key is absent, and unboxing it without
   * a check throws.
   */
  @SerializedName("zalritoMode")
  @Expose
  private Boolean zalritoMode;
  @SerializedName("type")
  @Expose
  private PromoType type;


  /**
   * 
   * @return
   *     The id
   */
  public Long getId() {
    return id;
  }

  /**
   * 
   * @return
   *     The code
   */
  public String getCode() {
    return code;
  }

  /**
   * 
   * @return
   *     The actionUri
   */
  public String getActionUri() {
    return actionUri;
  }

  /**
   * 
   * @return
   *     The type
   */
  public PromoType getType() {
    return type;
  }

  /**
   * 
   * @return
   *     The dateStarts
   */
  public Long getDateStarts() {
    return dateStarts;
  }

  /**
   * 
   * @return
   *     The dateEnds
   */
  public Long getDateEnds() {
    return dateEnds;
  }

  public Long getDateClaimable() {
    return dateClaimable;
  }

  /**
   * 
   * @return
   *     The amount
   */
  public Integer getAmount() {
    // Null when the promo's JSON lacked "amount".
    return amount;
  }

  /**
   * 
   * @return
   *     The currency
   */
  public String getCurrency() {
    return currency;
  }

  /**
   * 
   * @return
   *     The shareMessage
   */
  public String getShareMessage() {
    return shareMessage;
  }

  /**
   * 
   * @return
   *     The sharePhotoUrl
   */
  public String getSharePhotoUrl() {
    return sharePhotoUrl;
  }

  /**
   * 
   * @return
   *     The merchant
   */
  public FeedMerchant getMerchant() {
    return merchant;
  }

  /**
   *
   * @return
   *      The feedBackgroundColor
   */
  public String getFeedBackgroundColor() {
    return feedBackgroundColor;
  }

  /**
   *
   * @return
   *      The feedImage
   */
  public String getFeedImage() {
    return feedImage;
  }

  /**
   * 
   * @return
   *      The zalritoMode
   */
  public Boolean getZalritoMode() {
    return zalritoMode;
  }

  @Override
  public boolean equals(Object promo){
    // Two promos are equal when their ids match, whatever their other fields hold. It calls equals
    // on the other promo's id, so that id must be non-null. A null or non-FeedPromo argument
    // returns false through instanceof.
    return promo instanceof FeedPromo && ((FeedPromo) promo).getId().equals(this.getId());
  }

  @Override
  public int hashCode() {
    // Consistent with equals: depends only on id.
    return id == null ? 0 : id.hashCode();
  }

}
