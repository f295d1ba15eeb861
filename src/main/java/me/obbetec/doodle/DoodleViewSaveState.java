/*
 * Carries a doodle view's config and drawn paths through an Android Parcel so both survive when
 * the view is recreated. When saving, the Parcelable constructor wraps the parent state, and the
 * setters fill in both fields before writeToParcel serializes them. When restoring, CREATOR calls
 * the Parcel constructor, which reads the fields back in the same order.
 */
package me.obbetec.doodle;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

import me.obbetec.doodle.draw.SerializablePath;

public class DoodleViewSaveState extends View.BaseSavedState {

    public  static final Parcelable.Creator<DoodleViewSaveState> CREATOR =
            new Parcelable.Creator<DoodleViewSaveState>(){

                @Override
                public DoodleViewSaveState createFromParcel(Parcel source) {
                    return new DoodleViewSaveState(source);
                }

                @Override
                public DoodleViewSaveState[] newArray(int size) {
                    return new DoodleViewSaveState[size];
                }
            };
    private DoodleViewConfig config;
    private ArrayList<SerializablePath> paths;
    public DoodleViewSaveState(Parcel in) {
        super(in);

        // The read order must match writeToParcel: config first, then paths.
        this.config = (DoodleViewConfig) in.readSerializable();
        this.paths = (ArrayList<SerializablePath>) in.readSerializable();
        // Paths come back as serialized data, so each one replays its stored points as quadratic
        // segments to rebuild a path that can be drawn.
        for(SerializablePath p:this.paths)
            p.loadPathPointsAsQuadTo();


    }

    /**
     * This is the saving path: config and paths start null here and must be set through the
     * setters to be written.
     */
    public DoodleViewSaveState(Parcelable parcelable) {
        super(parcelable);
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Same order as read in the Parcel constructor
        dest.writeSerializable(this.config);
        dest.writeSerializable(this.paths);
    }


    public ArrayList<SerializablePath> getPaths() {
        return paths;
    }

    public void setPaths(ArrayList<SerializablePath> paths) {
        this.paths = paths;
    }

    public DoodleViewConfig getConfig() {
        return config;
    }

    public void setConfig(DoodleViewConfig config) {
        this.config = config;
    }

}
