/*
 * Top-level wrapper for the feed response, holding Promos under "promoList"; the expected shape is
 * {"promoList": {"promos": [ ... ]}}.
 */
package com.zalrito.vouchrcommon.engine.obj.promofeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoList {

  @SerializedName("promoList")
  @Expose
  private Promos promoList;

  /**
   * 
   * @return
   *     The promoList
   */
  public Promos getPromoList() {
    return promoList;
  }

}
