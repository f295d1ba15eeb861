/*
 * Holds the packs response as a list of maps from pack key to papers, and looks up named packs by
 * key suffix.
 */
package com.zalrito.vouchrcommon.engine.obj.wrappingpaper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Packs Result
 */

public class WrappingPaperPacks {

    @Expose
    @SerializedName("packs")
    private List<Map<String, List<WrappingPaper>>> packs = new ArrayList<>();

    public List<WrappingPaper> getOccasions() {
        return get("wrappingpaper.pack.occasion");
    }

    public List<WrappingPaper> getDefaults() {
        return get("wrappingpaper.pack.default");
    }

    public List<WrappingPaper> getEmojis() {
        return get("wrappingpaper.pack.emoji");
    }

    public List<WrappingPaper> getSearchEmojis() {
        return get("wrappingpaper.pack.search");
    }

    /**
     * Scans the maps in list order and returns the first entry whose key ends with packKey, so a
     * prefixed key such as x.wrappingpaper.pack.emoji also matches; returns a new empty list when
     * nothing matches.
     */
    public List<WrappingPaper> get(String packKey){
        for (Map<String, List<WrappingPaper>> wrappingPaperMap : packs){
            for(Map.Entry<String, List<WrappingPaper>> entry: wrappingPaperMap.entrySet()){
                if(entry.getKey().endsWith(packKey)){
                    return entry.getValue();
                }
            }
        }

        return new ArrayList<>();
    }
}
