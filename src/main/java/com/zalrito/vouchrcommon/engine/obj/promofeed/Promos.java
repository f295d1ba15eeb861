/*
 * Holds the "promos" array of FeedPromo entries; the list stays null when the key is absent, so
 * callers must check before iterating.
 */
package com.zalrito.vouchrcommon.engine.obj.promofeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Promos {
  @SerializedName("promos")
  @Expose
  private List<FeedPromo> promos = null;

  /**
   *
   * @return The promos
   */
  public List<FeedPromo> getPromos() {
    return promos;
  }
}
