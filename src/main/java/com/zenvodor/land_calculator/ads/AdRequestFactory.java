/*
 * Builds a fresh ad request on every call, with eight fixed test device ids registered so those
 * devices get test ads. MainActivity uses it for the banner and AdManager for the interstitial,
 * which is reloaded with that same request after each close.
 */
package com.zenvodor.land_calculator.ads;

import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {

    public static AdRequest createAdRequest() {

        //Add Test Device
        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("577BC323FE16DEA1BAE8C5CD419E0E67");
        adRequestBuilder.addTestDevice("6208AE7ED64630BCF29441AB0AE5B002");
        adRequestBuilder.addTestDevice("792C5DD12646C17CAEE4B69824788C48");
        adRequestBuilder.addTestDevice("6819E7754D43A5EED328BE970A982C82");
        adRequestBuilder.addTestDevice("0BFD692BF51986F73E002BDB21E3974E");
        adRequestBuilder.addTestDevice("578C4501828BACAA95235F149C02D1C8");
        adRequestBuilder.addTestDevice("CEB0F8A3648B83C6E506F2AEA0705B75");
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        //Build the Ad Request
        return adRequestBuilder.build();
    }
}
