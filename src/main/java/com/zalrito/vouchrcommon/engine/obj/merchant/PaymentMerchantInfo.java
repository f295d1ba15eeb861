/*
 * A Gson-mapped payment option for a merchant: its provider type, currencies, properties, price
 * bounds or fixed products, and display text and images. Fixed products, when present, drive
 * pricing. getPaymentType and getFixedList choose between labels, prices and a numeric range by
 * inspecting the first product. calculatePriceRange overwrites the stored min and max with the
 * products' extremes. getMinValue, getMaxValue and getPriceRange run that recalculation before
 * reading, so after any of them the fields reflect the products. getFixedList reads the fields
 * directly.
 */
package com.zalrito.vouchrcommon.engine.obj.merchant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.FixedProduct;
import com.zalrito.vouchrcommon.util.CurrencyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentMerchantInfo implements Serializable {
    @Expose
    @SerializedName("type")
    private Type type = Type.UNKNOWN;

    @Expose
    @SerializedName("externalId")
    private String externalId;

    @Expose
    @SerializedName("currencyList")
    private List<String> currencyList = new ArrayList<>();

    @Expose
    @SerializedName("properties")
    private Properties properties;

    /**
     * NaN marks a bound that is not set. It stays NaN when the JSON omits the key and there are no
     * fixed products.
     */
    @Expose
    @SerializedName("minValue")
    private double minValue = Double.NaN;

    @Expose
    @SerializedName("maxValue")
    private double maxValue = Double.NaN;

    @Expose
    @SerializedName("fixedFee")
    private double fixedFee = Double.NaN;

    @Expose
    @SerializedName("fixedProducts")
    private List<FixedProduct> fixedProducts = new ArrayList<>();

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("photoUrl")
    private String photoUrl;

    @Expose
    @SerializedName("shortDescription")
    private String shortDescription;

    @Expose
    @SerializedName("longDescription")
    private String longDescription;

    @Expose
    @SerializedName("giftCardPreviewImageUrl")
    private String giftCardPreviewImageUrl;

    @Expose
    @SerializedName("merchantPreviewImageUrl")
    private String merchantPreviewImageUrl;

    @Expose
    @SerializedName("symbolUrl")
    private String symbolUrl;

    @Expose
    @SerializedName("searchable")
    private List<String> searchable = new ArrayList<>();

    public Type getType() {
        return type == null ? Type.UNKNOWN : type;
    }

    public String getExternalId() {
        return externalId;
    }

    public List<String> getCurrencyList() {
        return currencyList;
    }

    public Properties getProperties() {
        return properties;
    }

    public Double getMinValue() {
        // This recalculates first, so fixed products of 10, 25 and 50 make it return 10 whatever
        // the JSON minValue held.
        calculatePriceRange();
        return minValue;
    }

    public Double getMaxValue() {
        // In the same way, products of 10, 25 and 50 make this return 50.
        calculatePriceRange();
        return maxValue;
    }

    public List<FixedProduct> getFixedProducts() {
        return fixedProducts;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getGiftCardPreviewImageUrl() {
        return giftCardPreviewImageUrl;
    }

    public String getMerchantPreviewImageUrl() {
        return merchantPreviewImageUrl;
    }

    public String getSymbolUrl() {
        return symbolUrl;
    }

    public List<String> getSearchable() {
        return searchable;
    }

    public PaymentType getPaymentType() {
        // Only the first product's label decides. A non-null label gives PRODUCT_LABEL_LIST, a
        // null label gives PRODUCT_PRICE_LIST, and no products gives RANGE.
        if (fixedProducts != null && !fixedProducts.isEmpty()) {
            if (fixedProducts.get(0).getLabel() != null) {
                return PaymentType.PRODUCT_LABEL_LIST;
            } else {
                return PaymentType.PRODUCT_PRICE_LIST;
            }
        } else {
            return PaymentType.RANGE;
        }
    }

    public List<String> getFixedList() {
        List<String> priceList;
        if (fixedProducts != null && !fixedProducts.isEmpty()) {
            // An empty label counts like a missing one here, so the prices are listed as whole
            // numbers.
            if (fixedProducts.get(0).getLabel() == null || fixedProducts.get(0).getLabel().isEmpty()) {
                priceList = getFixedProductsPriceList(false);
            } else {
                priceList = getFixedProductsDescriptionList();
            }
        } else {
            // In the range branch, bounds are cast to int and a 0 minimum becomes 1, so min 0 and
            // max 3 yield "1", "2", "3". Java casts NaN to 0, so unset bounds run from 1 to 0 and
            // give an empty list.
            int minValue = (int) this.minValue == 0 ? 1 : (int) this.minValue;
            int maxValue = (int) this.maxValue;

            priceList = new ArrayList<>();
            for (int i = minValue; i <= maxValue; i++) {
                priceList.add(String.valueOf(i));
            }
        }

        return priceList;
    }

    public String getPriceRange(String currencyCode) {
        // This recalculates so that fixed products set the bounds, then formats each bound with
        // CurrencyUtil.
        calculatePriceRange();

        String minAmount = CurrencyUtil.formatCurrency(currencyCode, minValue, true, false);
        String maxAmount = CurrencyUtil.formatCurrency(currencyCode, maxValue, true, false);

        // Equal bounds collapse to one amount, so 25 and 25 give just the formatted 25. Otherwise
        // both amounts appear, joined by a dash.
        return minValue != maxValue ? minAmount + " - " + maxAmount : minAmount;
    }

    public List<String> getFixedProductsPriceList(boolean needDouble) {
        // With needDouble, the full double text is kept, so 25.5 becomes "25.5". Without it, the
        // value is cast to int first, giving "25".
        List<String> fixedProductsList = new ArrayList<>();
        if (getFixedProducts() != null) {
            for (FixedProduct fixedProduct : getFixedProducts()) {
                if (needDouble) {
                    fixedProductsList.add(String.valueOf(fixedProduct.getValue()));
                } else {
                    fixedProductsList.add(String.valueOf((int) fixedProduct.getValue()));
                }
            }
        }
        return fixedProductsList;
    }

    private List<String> getFixedProductsDescriptionList() {
        // Each product's label is collected in list order, nulls included.
        List<String> fixedProductsDescList = new ArrayList<>();
        if (getFixedProducts() != null) {
            for (FixedProduct fixedProduct : getFixedProducts()) {
                fixedProductsDescList.add(fixedProduct.getLabel());
            }
        }
        return fixedProductsDescList;
    }

    private void calculatePriceRange() {
        // The calculation starts from the stored bounds, so without fixed products the fields keep
        // their values.
        double minValue = this.minValue;
        double maxValue = this.maxValue;

        if (getFixedProducts() != null && getFixedProducts().size() > 0) {
            // These are starting points that any product value replaces. For values 10, 25 and 50,
            // the loop ends with min 10 and max 50.
            minValue = Integer.MAX_VALUE;
            maxValue = Integer.MIN_VALUE;
            for (FixedProduct fixedProduct : getFixedProducts()) {
                if (fixedProduct.getValue() > maxValue) {
                    maxValue = fixedProduct.getValue();
                }
                if (fixedProduct.getValue() <= minValue) {
                    minValue = fixedProduct.getValue();
                }
            }
        }

        // The result is written back into the fields, so the JSON bounds are replaced for every
        // later read.
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public enum PaymentType {
        PRODUCT_LABEL_LIST,
        PRODUCT_PRICE_LIST,
        RANGE
    }

    /**
     * Each constant maps to the identical JSON string.
     */
    public enum Type {
        @SerializedName("OBBETEC_TO_PAYPAL")
        OBBETEC_TO_PAYPAL,
        @SerializedName("PAYPAL")
        PAYPAL,
        @SerializedName("RBC")
        RBC,
        @SerializedName("RBC_DYNAMIC_CARD")
        RBC_DYNAMIC_CARD,
        @SerializedName("MARQETA")
        MARQETA,
        @SerializedName("INCOMM")
        INCOMM,
        @SerializedName("VANILLA_VISA")
        VANILLA_VISA,
        @SerializedName("CARA")
        CARA,
        @SerializedName("WESTERN_UNION")
        WESTERN_UNION,
        @SerializedName("CASHLESS")
        CASHLESS,
        @SerializedName("UNKNOWN")
        UNKNOWN
    }
}
