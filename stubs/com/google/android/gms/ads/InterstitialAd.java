// Stand-in for the ads SDK's InterstitialAd, which no registry serves; only named as a field type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
