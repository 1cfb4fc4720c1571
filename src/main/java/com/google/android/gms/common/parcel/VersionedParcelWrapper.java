/*
 * Wraps a payload with an integer version so both can travel in a Parcel. writeToParcel writes the
 * version as field 1 and the payload as field 2 between header begin and finish calls. The creator
 * reads a leading length, then reads id-tagged fields until that end position.
 */
package com.google.android.gms.common.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ParcelablePayload;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class VersionedParcelWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionedParcelWrapper> CREATOR = new VersionedParcelWrapperCreator();
    private final ParcelablePayload payload;
    private final int version;

    VersionedParcelWrapper(int version, ParcelablePayload payload) {
        this.version = version;
        this.payload = payload;
    }

    public VersionedParcelWrapper(ParcelablePayload payload) {
        // Instances built through this constructor always carry version 1.
        this(1, payload);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeParcelable(parcel, 2, this.payload, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

final class VersionedParcelWrapperCreator implements Parcelable.Creator<VersionedParcelWrapper> {
    @Override
    public VersionedParcelWrapper createFromParcel(Parcel parcel) {
        // Java evaluates readInt first, so dataPosition is taken after the length is consumed: a
        // length of 20 read at position 0 gives end 24.
        int end = parcel.readInt() + parcel.dataPosition();
        // If field 1 or field 2 never appears, the wrapper keeps version 0 or a null payload.
        int version = 0;
        ParcelablePayload payload = null;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            if (id == 1) {
                version = parcel.readInt();
            } else if (id == 2) {
                payload = parcel.readParcelable(VersionedParcelWrapper.class.getClassLoader());
            } else {
                // An unrecognised id jumps straight to the end, so any fields after it are skipped
                // and the loop exits.
                parcel.setDataPosition(end);
            }
        }
        return new VersionedParcelWrapper(version, payload);
    }

    @Override
    public VersionedParcelWrapper[] newArray(int size) {
        return new VersionedParcelWrapper[size];
    }
}
