/*
 * Marker type that adds no methods beyond Parcelable's own contract.
 */
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public interface ParcelablePayload extends Parcelable {
}
