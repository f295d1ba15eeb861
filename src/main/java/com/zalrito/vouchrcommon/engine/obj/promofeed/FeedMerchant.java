/*
 * Describes the merchant attached to a promo in the promo feed. Gson fills it from JSON with no
 * constructor or setters, and it is read only through getters. Each field maps to the key in its
 * SerializedName, and a key missing from the JSON leaves that field null. The Expose marks take
 * effect only when the Gson instance is built to exclude unannotated fields.
 */
package com.zalrito.vouchrcommon.engine.obj.promofeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedMerchant {
  /**
   * Boxed, so an absent id stays null instead of 0; callers that unbox it must check for null
   * first.
   */
  @SerializedName("id")
  @Expose
  private Long id;
  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("photoUrl")
  @Expose
  private String photoUrl;
  @SerializedName("previewPhotoUrl")
  @Expose
  private String previewPhotoUrl;
  /**
   * Kept as the raw string from the feed; nothing here parses it into a colour value.
   */
  @SerializedName("backgroundColour")
  @Expose
  private String backgroundColour;

  @SerializedName("websiteUrl")
  @Expose
  private String websiteUrl;

  /**
   * The four featured fields are separate from photoUrl and previewPhotoUrl and stay null for
   * merchants sent without them.
   */
  @SerializedName("featuredButtonImageUrl")
  @Expose
  private String featuredButtonImageUrl;
  @SerializedName("featuredBackgroundImageUrl")
  @Expose
  private String featuredBackgroundImageUrl;
  @SerializedName("featuredHeading")
  @Expose
  private String featuredHeading;
  @SerializedName("featuredSubheading")
  @Expose
  private String featuredSubheading;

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
   *     The name
   */
  public String getName() {
    return name;
  }

  /**
   * 
   * @return
   *     The photoUrl
   */
  public String getPhotoUrl() {
    return photoUrl;
  }

  /**
   * 
   * @return
   *     The previewPhotoUrl
   */
  public String getPreviewPhotoUrl() {
    return previewPhotoUrl;
  }

  /**
   * 
   * @return
   *     The backgroundColour
   */
  public String getBackgroundColour() {
    return backgroundColour;
  }

  public String getWebsiteUrl() {
    return websiteUrl;
  }

  public String getFeaturedButtonImageUrl() {
    return featuredButtonImageUrl;
  }

  public String getFeaturedBackgroundImageUrl() {
    return featuredBackgroundImageUrl;
  }

  public String getFeaturedHeading() {
    return featuredHeading;
  }

  public String getFeaturedSubheading() {
    return featuredSubheading;
  }
}
