/*
 * Shows a screen of tappable grid cards, opens a follow-up screen for the tapped card, and hosts a
 * banner and an interstitial ad. onCreate reads the integer extra "val", builds the header view,
 * and fills gridItems in one of two ways: the full list from loadServiceItems when val is -1 or
 * absent, or a two-card list otherwise. That same list is handed to ContentGridAdapter and read
 * again by the click listener, so both see one order. With val -1 a tap passes the card's fields
 * to VumiShebaDetailsActivity; otherwise it opens WebViewActivity with a fixed code. setUpAds must
 * run after setContentView and before showInterstitial, and onResume reports each resume to
 * AdManager.
 */
package com.zenvodor.land_calculator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvodor.land_calculator.ContentGridAdapter;
import com.zenvodor.land_calculator.GridItem;
import com.zenvodor.land_calculator.R;
import com.zenvodor.land_calculator.VumiShebaDetailsActivity;
import com.zenvodor.land_calculator.ads.AdManager;
import com.zenvodor.land_calculator.ads.AdRequestFactory;
import com.zenvodor.land_calculator.ads.InterstitialHost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * As an InterstitialHost, this activity answers showInterstitial with the interstitial fetched in
 * setUpAds, and the boolean result reports whether it was displayed.
 */
public class GridActivity extends AppCompatActivity implements InterstitialHost {

    /**
     * Looked up once in onCreate after setContentView and kept, so the adapter and the click
     * listener are attached to the same view.
     */
    private GridView gridView;
    /**
     * Backing list for the grid. It starts empty and is filled in onCreate, and the adapter
     * receives this same reference, so index i here is the card the click listener looks up for
     * grid position i.
     */
    List<GridItem> gridItems = new ArrayList<GridItem>();

    /**
     * Appends the full card set in display order: 27 GridItems. Each is built from a heading
     * literal, a description string resource, a time literal (a string resource for the first
     * card), an asset page URL and a drawable. The gridItemN numbers do not follow list order; for
     * example, gridItem11 is the second card and gridItem12 the twenty-fifth, so only the order of
     * the add calls decides a card's grid position. Nothing clears the list first, so a second
     * call would append every card again.
     */
    private void loadServiceItems() {
        GridItem gridItem1 = new GridItem(
                "\u09a8\u09be\u09ae\u099c\u09be\u09b0\u09bf \u0993 \u099c\u09ae\u09be\u09ad\u09be\u0997/\u099c\u09ae\u09be \u098f\u0995\u09a4\u09cd\u09b0\u09c0\u0995\u09b0\u09a3",
                getResources().getString(R.string.namjariojomavag_descrpt),
                getResources().getString(R.string.get_service_01),
                "file:///android_asset/namjariojomacombine.html",
                R.drawable.ic_img_1);
        gridItems.add(gridItem1);

        // From this card on, the third argument is an inline literal instead of a resource lookup,
        // so changing these texts means editing this file rather than the string resources.
        GridItem gridItem11 = new GridItem(
                "\u09a8\u09be\u09ae\u099c\u09be\u09b0\u09bf \u0993 \u099c\u09ae\u09be\u09ad\u09be\u0997/\u099c\u09ae\u09be \u098f\u0995\u09a4\u09cd\u09b0\u09c0\u0995\u09b0\u09a3\u09c7\u09b0 \u0986\u09a6\u09c7\u09b6\u09c7\u09b0 \u09b0\u09bf\u09ad\u09bf\u0989",
                getResources().getString(R.string.namjarijomaoreview_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09ea\u09eb-\u09ec\u09e6 \u09a6\u09bf\u09a8",
                "file:///android_asset/namjarijomaoreview.html",
                R.drawable.ic_img_1);
        gridItems.add(gridItem11);

        GridItem gridItem2 = new GridItem(
                "\u09a8\u09be\u09ae\u099c\u09be\u09b0\u09bf \u0993 \u099c\u09ae\u09be\u09ad\u09be\u0997/\u099c\u09ae\u09be \u098f\u0995\u09a4\u09cd\u09b0\u09c0\u0995\u09b0\u09a3 \u0995\u09c7\u09b8\u09c7\u09b0 \u09a1\u09c1\u09aa\u09cd\u09b2\u09bf\u0995\u09c7\u0987\u099f \u0996\u09a4\u09bf\u09df\u09be\u09a8 \u09aa\u09cd\u09b0\u09a6\u09be\u09a8",
                getResources().getString(R.string.namjarijomaodupkotiyan_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09eb-\u09ed \u09a6\u09bf\u09a8",
                "file:///android_asset/namjarijomaodupkotiyan.html",
                R.drawable.ic_img_2);
        gridItems.add(gridItem2);

        GridItem gridItem3 = new GridItem(
                "\u09a8\u09be\u09ae\u099c\u09be\u09b0\u09bf \u0993 \u099c\u09ae\u09be\u09ad\u09be\u0997/\u099c\u09ae\u09be \u098f\u0995\u09a4\u09cd\u09b0\u09c0\u0995\u09b0\u09a3/\u09ac\u09bf\u09ac\u09bf\u09a7 \u0995\u09c7\u09b8\u09c7\u09b0 \u0986\u09a6\u09c7\u09b6\u09c7\u09b0 \u09a8\u0995\u09b2/\u09b8\u09be\u09b0\u099f\u09bf\u09ab\u09be\u0987\u09a1 \u0995\u09aa\u09bf \u09aa\u09cd\u09b0\u09a6\u09be\u09a8",
                getResources().getString(R.string.namjarijomacertifiedcopy_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09eb-\u09ed \u09a6\u09bf\u09a8",
                "file:///android_asset/namjarijomacertifiedcopy.html",
                R.drawable.ic_img_3);
        gridItems.add(gridItem3);

        GridItem gridItem4 = new GridItem(
                "\u0996\u09a4\u09bf\u09df\u09be\u09a8\u09c7\u09b0 \u0995\u09b0\u09a3\u09bf\u0995 \u09ad\u09c1\u09b2 \u09b8\u0982\u09b6\u09cb\u09a7\u09a8",
                getResources().getString(R.string.khotiyaninfo_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09e9\u09e6-\u09ea\u09eb \u09a6\u09bf\u09a8",
                "file:///android_asset/khotiyanflowchart.html",
                R.drawable.ic_img_4);
        gridItems.add(gridItem4);


        // Adding or removing a card anywhere in this method shifts the positions of every card
        // after it. The click handler reads by position from this same list, so there is no
        // separate index table to keep in step.
        GridItem gridItem6 = new GridItem(
                "\u09a6\u09c7\u0993\u09df\u09be\u09a8\u09c0 \u0986\u09a6\u09be\u09b2\u09a4\u09c7\u09b0 \u09b0\u09be\u09df/\u0986\u09a6\u09c7\u09b6 \u09ae\u09c2\u09b2\u09c7 \u09b0\u09c7\u0995\u09b0\u09cd\u09a1 \u09b8\u0982\u09b6\u09cb\u09a7\u09a8",
                getResources().getString(R.string.dewoniadalotray_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09ea\u09eb \u09a6\u09bf\u09a8",
                "file:///android_asset/dewoniadalotray.html",
                R.drawable.ic_img_6);
        gridItems.add(gridItem6);


        GridItem gridItem7 = new GridItem(
                "\u09ad\u09c2\u09ae\u09bf \u0989\u09a8\u09cd\u09a8\u09df\u09a8 \u0995\u09b0 \u09a8\u09bf\u09b0\u09cd\u09a7\u09be\u09b0\u09a3\u09c0\u09b0 \u09a8\u09bf\u09b7\u09cd\u09aa\u09a4\u09cd\u09a4\u09bf",
                getResources().getString(R.string.vumidevelopkorinfo_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09e8\u09e6-\u09e8\u09eb \u09a6\u09bf\u09a8",
                "file:///android_asset/vumidevelopkor.html",
                R.drawable.ic_img_7);
        gridItems.add(gridItem7);


        GridItem gridItem8 = new GridItem(
                "\u09ad\u09c2\u09ae\u09bf\u09b0 \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u09ad\u09bf\u09a4\u09cd\u09a4\u09bf\u0995 \u09ad\u09c2\u09ae\u09bf \u0989\u09a8\u09cd\u09a8\u09df\u09a8 \u0995\u09b0 \u09a8\u09bf\u09b0\u09cd\u09a7\u09be\u09b0\u09a3\u09c7 \u09a6\u09be\u09ac\u09bf\u09b0 \u0986\u09aa\u09a4\u09cd\u09a4\u09bf \u0986\u09ac\u09c7\u09a6\u09a8 \u09a8\u09bf\u09b7\u09cd\u09aa\u09a4\u09cd\u09a4\u09bf",
                getResources().getString(R.string.vumidevelopkorsubmit_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09e8\u09e6-\u09e8\u09eb \u09a6\u09bf\u09a8",
                "file:///android_asset/vumidevelopkorsubmit.html",
                R.drawable.ic_img_7);
        gridItems.add(gridItem8);


        GridItem gridItem9 = new GridItem(
                "\u09aa\u09c2\u09b0\u09cd\u09ac\u09c7\u09b0 \u09b0\u09bf\u099f\u09be\u09b0\u09cd\u09a8 \u09ac\u09be\u09a4\u09bf\u09b2 \u09ac\u09be \u09a8\u09a4\u09c1\u09a8 \u09b0\u09bf\u099f\u09be\u09b0\u09cd\u09a8  \u09a6\u09be\u0996\u09bf\u09b2\u09c7\u09b0 \u09ae\u09be\u09a7\u09cd\u09af\u09ae\u09c7 \u09ad\u09c2\u09ae\u09bf \u0989\u09a8\u09cd\u09a8\u09df\u09a8 \u0995\u09b0 \u09b9\u09be\u09b0 \u09a8\u09bf\u09b0\u09cd\u09a7\u09be\u09b0\u09a3",
                getResources().getString(R.string.returnbatilbumidevelop_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09e8\u09e6-\u09e8\u09eb \u09a6\u09bf\u09a8",
                "file:///android_asset/returnbatilbumidevelop.html",
                R.drawable.ic_img_8);
        gridItems.add(gridItem9);


        GridItem gridItem10 = new GridItem(
                "\u09b8\u09bf\u0995\u09b8\u09cd\u09a4\u09bf \u099c\u09a8\u09bf\u09a4 \u09ad\u09c2\u09ae\u09bf \u0989\u09a8\u09cd\u09a8\u09df\u09a8 \u0995\u09b0\u09c7\u09b0 \u09b9\u09be\u09b0 \u09aa\u09c1\u09a8\u0983\u09a8\u09bf\u09b0\u09cd\u09a7\u09be\u09b0\u09a3\u09c7\u09b0 \u0986\u09ac\u09c7\u09a6\u09a8 \u09a8\u09bf\u09b7\u09cd\u09aa\u09a4\u09cd\u09a4\u09bf",
                getResources().getString(R.string.shikostivumidevelop_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09e8\u09eb-\u09e9\u09e6 \u09a6\u09bf\u09a8",
                "file:///android_asset/shikostivumidevelop.html",
                R.drawable.ic_img_6);
        gridItems.add(gridItem10);

        GridItem gridItem14 = new GridItem(
                "\u09ad\u09c2\u09ae\u09bf\u09b9\u09c0\u09a8\u09cd\u09a6\u09c7\u09b0 \u09ae\u09be\u099d\u09c7 \u0995\u09c3\u09b7\u09bf \u0996\u09be\u09b8 \u099c\u09ae\u09bf \u09ac\u09a8\u09cd\u09a6\u09cb\u09ac\u09b8\u09cd\u09a4 \u09aa\u09cd\u09b0\u09a6\u09be\u09a8",
                getResources().getString(R.string.vumihinkasjomi2_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09ef\u09e6-\u09e7\u09e8\u09e6 \u09a6\u09bf\u09a8",
                "file:///android_asset/vumihinkasjomi2.html",
                R.drawable.ic_img_10);
        gridItems.add(gridItem14);

        GridItem gridItem15 = new GridItem(
                "\u09ac\u09a8\u09cd\u09a6\u09cb\u09ac\u09b8\u09cd\u09a4\u0995\u09c3\u09a4 \u0996\u09be\u09b8 \u099c\u09ae\u09bf\u09b0 \u09a6\u0996\u09b2 \u09ac\u09c1\u099d\u09bf\u09df\u09c7 \u09a6\u09c7\u09df\u09be",
                getResources().getString(R.string.bondhobostokhasjomi_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09e8\u09e6-\u09e8\u09eb \u09a6\u09bf\u09a8",
                "file:///android_asset/bondhobostokhasjomi.html",
                R.drawable.ic_img_11);
        gridItems.add(gridItem15);

        GridItem gridItem16 = new GridItem(
                "\u0985\u0995\u09c3\u09b7\u09bf \u0996\u09be\u09b8 \u099c\u09ae\u09bf \u09ac\u09a8\u09cd\u09a6\u09cb\u09ac\u09b8\u09cd\u09a4\u09c7\u09b0 \u09aa\u09cd\u09b0\u0995\u09cd\u09b0\u09bf\u09df\u09be\u0995\u09b0\u09a3",
                getResources().getString(R.string.kasjomiinfo_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09e9-\u09ea \u09ae\u09be\u09b8, \u09ac\u09bf\u09b7\u09df\u099f\u09bf \u09ae\u09a8\u09cd\u09a4\u09cd\u09b0\u09a3\u09be\u09b2\u09df\u09c7\u09b0 \u0985\u09a8\u09c1\u09ae\u09cb\u09a6\u09a8\u09c7\u09b0 \u0985\u09aa\u09b0 \u09a8\u09bf\u09b0\u09cd\u09ad\u09b0 \u0995\u09b0\u09c7",
                "file:///android_asset/kasJomiflowchart.html",
                R.drawable.ic_img_12);
        gridItems.add(gridItem16);

        GridItem gridItem17 = new GridItem(
                "\u0985\u09b0\u09cd\u09aa\u09bf\u09a4 \u09b8\u09ae\u09cd\u09aa\u09a4\u09cd\u09a4\u09bf\u09b0 \u09b2\u09bf\u099c \u09a8\u09ac\u09be\u09df\u09a8",
                getResources().getString(R.string.orpitoproperties1_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09e8\u09e6-\u09e8\u09eb \u09a6\u09bf\u09a8",
                "file:///android_asset/orpitoproperties1_descrpt.html",
                R.drawable.ic_img_13);
        gridItems.add(gridItem17);

        GridItem gridItem18 = new GridItem(
                "\u0985\u09b0\u09cd\u09aa\u09bf\u09a4 \u09b8\u09ae\u09cd\u09aa\u09a4\u09cd\u09a4\u09bf\u09b0 \u09b2\u09bf\u099c\u09bf\u09b0 \u09a8\u09be\u09ae \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8\u09b8\u09b9 \u09b2\u09bf\u099c \u09a8\u09ac\u09be\u09df\u09a8",
                getResources().getString(R.string.orpitopropertieschange_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09e9\u09e6-\u09ea\u09eb \u09a6\u09bf\u09a8",
                "file:///android_asset/orpitoflowchart.html",
                R.drawable.ic_img_13);
        gridItems.add(gridItem18);


        GridItem gridItem19 = new GridItem(
                "\u09aa\u09b0\u09bf\u09a4\u09cd\u09af\u0995\u09cd\u09a4 \u09b8\u09ae\u09cd\u09aa\u09a4\u09cd\u09a4\u09bf\u09b0(\u098f\u09aa\u09bf) \u0987\u099c\u09be\u09b0\u09be \u09aa\u09cd\u09b0\u09a6\u09be\u09a8",
                getResources().getString(R.string.poritagtopropernamchange_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4\u09a8 \u09e8\u09e6-\u09e9\u09e6 \u09a6\u09bf\u09a8",
                "file:///android_asset/PoritagtoPropertiesAP1.html",
                R.drawable.ic_img_14);
        gridItems.add(gridItem19);

        // The description resource poritagtopropernamchange_descrpt is passed to this card, the
        // one before it and the one after it, so editing that resource changes the text shown for
        // all three.
        GridItem gridItem20 = new GridItem(
                "\u09aa\u09b0\u09bf\u09a4\u09cd\u09af\u0995\u09cd\u09a4 \u09b8\u09ae\u09cd\u09aa\u09a4\u09cd\u09a4\u09bf\u09b0(\u098f\u09aa\u09bf) \u0987\u099c\u09be\u09b0\u09be \u09a8\u09ac\u09be\u09df\u09a8",
                getResources().getString(R.string.poritagtopropernamchange_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4\u09a8 \u09e8\u09e6-\u09e9\u09e6 \u09a6\u09bf\u09a8",
                "file:///android_asset/PoritagtoPropertiesAP2.html",
                R.drawable.ic_img_15);
        gridItems.add(gridItem20);

        GridItem gridItem21 = new GridItem(
                "\u09aa\u09b0\u09bf\u09a4\u09cd\u09af\u0995\u09cd\u09a4 \u09b8\u09ae\u09cd\u09aa\u09a4\u09cd\u09a4\u09bf\u09b0(\u098f\u09aa\u09bf) \u0987\u099c\u09be\u09b0\u09be\u0997\u09cd\u09b0\u09b9\u09c0\u09a4\u09be\u09b0 \u09a8\u09be\u09ae \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8",
                getResources().getString(R.string.poritagtopropernamchange_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4\u09a8 \u09e8\u09e6-\u09e8\u09eb \u09a6\u09bf\u09a8",
                "file:///android_asset/poritagtopropernamchange.html",
                R.drawable.ic_img_16);
        gridItems.add(gridItem21);

        GridItem gridItem22 = new GridItem(
                "\u09b9\u09be\u099f\u09ac\u09be\u099c\u09be\u09b0\u09c7\u09b0 \u099a\u09be\u09a8\u09cd\u09a6\u09bf\u09a8\u09be\u09ad\u09bf\u099f\u09bf \u098f\u0995\u09b8\u09a8\u09be \u09ac\u09a8\u09cd\u09a6\u09cb\u09ac\u09b8\u09cd\u09a4 \u09aa\u09cd\u09b0\u09a6\u09be\u09a8",
                getResources().getString(R.string.hatbazarChandina_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4\u09a8 \u09ea\u09eb-\u09ec\u09e6 \u09a6\u09bf\u09a8",
                "file:///android_asset/hatbazachandinaLise.html",
                R.drawable.ic_img_17);
        gridItems.add(gridItem22);


        GridItem gridItem23 = new GridItem(
                "\u09b9\u09be\u099f\u09ac\u09be\u099c\u09be\u09b0\u09c7\u09b0 \u099a\u09be\u09a8\u09cd\u09a6\u09bf\u09a8\u09be \u09ad\u09bf\u099f\u09bf \u09ac\u09cd\u09af\u09be\u09ac\u09b9\u09be\u09b0\u09c7\u09b0 \u09b2\u09be\u0987\u09b8\u09c7\u09a8\u09cd\u09b8 \u09a8\u09ac\u09be\u09df\u09a8",
                getResources().getString(R.string.hatbazachandinalisence_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4\u09a8 \u09e8\u09eb \u09a6\u09bf\u09a8",
                "file:///android_asset/hatbazachandinaLisence.html",
                R.drawable.ic_img_18);
        gridItems.add(gridItem23);

        GridItem gridItem24 = new GridItem(
                "\u09b9\u09be\u099f\u09ac\u09be\u099c\u09be\u09b0\u09c7\u09b0 \u099a\u09be\u09a8\u09cd\u09a6\u09bf\u09a8\u09be\u09ad\u09bf\u099f\u09bf \u09b2\u09bf\u099c \u0997\u09cd\u09b0\u09b9\u09c0\u09a4\u09be \u09ac\u09be \u09ac\u09cd\u09af\u09be\u09ac\u09b9\u09be\u09b0\u09c7\u09b0 \u0985\u09a8\u09c1\u09ae\u09cb\u09a6\u09a8 \u0997\u09cd\u09b0\u09b9\u09c0\u09a4\u09be\u09b0 \u09a8\u09be\u09ae \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8\u09b8\u09b9 \u09a8\u09ac\u09be\u09df\u09a8",
                getResources().getString(R.string.hatbazarchanlisencenamchange_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4\u09a8 \u09e8\u09e6-\u09e8\u09eb \u09a6\u09bf\u09a8",
                "file:///android_asset/hatbazarchanlisencenamchange.html",
                R.drawable.ic_img_17);
        gridItems.add(gridItem24);

        GridItem gridItem25 = new GridItem(
                "\u09b9\u09be\u099f\u09ac\u09be\u099c\u09be\u09b0 \u09ac\u09be\u09ce\u09b8\u09b0\u09bf\u0995 \u0987\u099c\u09be\u09b0\u09be \u09aa\u09cd\u09b0\u09a6\u09be\u09a8 (\u09aa\u09cc\u09b0\u09b8\u09ad\u09be/\u09b8\u09bf\u099f\u09bf \u0995\u09b0\u09cd\u09aa\u09cb\u09b0\u09c7\u09b6\u09a8 \u09a8\u09bf\u09df\u09a8\u09cd\u09a4\u09cd\u09b0\u09bf\u09a4 \u09b9\u09be\u099f\u09ac\u09be\u099c\u09be\u09b0 \u09ac\u09cd\u09af\u09a4\u09c0\u09a4)",
                getResources().getString(R.string.hatbazarejara_descrpt),
                "\u0995\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09a1\u09be\u09b0 \u09ac\u09b0\u09cd\u09b7\u09c7\u09b0 \u09b6\u09c1\u09b0\u09c1\u09b0 \u09aa\u09c2\u09b0\u09cd\u09ac\u09c7\u0987 \u09e8 \u09ae\u09be\u09b8 (\u0986\u09a8\u09c1\u09ae\u09be\u09a8\u09bf\u0995)",
                "file:///android_asset/hatbazarejara.html",
                R.drawable.ic_img_18);
        gridItems.add(gridItem25);

        GridItem gridItem26 = new GridItem(
                "\u09b8\u09b0\u0995\u09be\u09b0\u09bf \u099c\u09b2\u09ae\u09b9\u09be\u09b2 \u0987\u099c\u09be\u09b0\u09be \u09aa\u09cd\u09b0\u09a6\u09be\u09a8 \u09ac\u09cd\u09af\u09ac\u09b8\u09cd\u09a5\u09be\u09aa\u09a8\u09be",
                getResources().getString(R.string.jolmoholejarainfo_descrpt),
                "\u0989\u09a8\u09cd\u09a8\u09df\u09a8 \u09aa\u09cd\u09b0\u0995\u09aa\u09cd\u09b2\u09c7 \u099c\u09b2\u09ae\u09b9\u09be\u09b2 \u0987\u099c\u09be\u09b0\u09be\u09b0 \u0995\u09cd\u09b7\u09c7\u09a4\u09cd\u09b0\u09c7 \u09ea(\u099a\u09be\u09b0) \u09ae\u09be\u09b8(\u09aa\u09cd\u09b0\u09be\u09df)",
                "file:///android_asset/jolmoholejara.html",
                R.drawable.ic_img_17);
        gridItems.add(gridItem26);

        GridItem gridItem27 = new GridItem(
                "\u0986\u09a6\u09bf\u09ac\u09be\u09b8\u09bf\u09a6\u09c7\u09b0 \u099c\u09ae\u09bf \u09b9\u09b8\u09cd\u09a4\u09be\u09a8\u09cd\u09a4\u09b0\u09c7\u09b0 \u0985\u09a8\u09c1\u09ae\u09a4\u09bf \u09aa\u09cd\u09b0\u09a6\u09be\u09a8",
                getResources().getString(R.string.adivasijomihostantor_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09e8\u09eb \u09a6\u09bf\u09a8",
                "file:///android_asset/adivasijomihostantor.html",
                R.drawable.ic_img_19);
        gridItems.add(gridItem27);


        GridItem gridItem12 = new GridItem(
                "\u099c\u09ae\u09bf \u0985\u0996\u09a3\u09cd\u09a1\u09a4\u09be\u09b0 \u09b8\u09a8\u09a6\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u0986\u09ac\u09c7\u09a6\u09a8 \u09a8\u09bf\u09b8\u09cd\u09aa\u09a4\u09cd\u09a4\u09bf\u0995\u09b0\u09a3",
                getResources().getString(R.string.jomiokondosubmit_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09e8\u09eb-\u09e9\u09e6 \u09a6\u09bf\u09a8",
                "file:///android_asset/jomiokondosubmit.html",
                R.drawable.ic_img_20);
        gridItems.add(gridItem12);

        GridItem gridItem13 = new GridItem(
                "\u0995\u09b0\u09be\u09a4 \u0995\u09b2 \u09b8\u09cd\u09a5\u09be\u09aa\u09a8\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u099c\u09ae\u09bf\u09b0 \u09ae\u09be\u09b2\u09bf\u0995\u09be\u09a8\u09be\u09b0 \u09aa\u09cd\u09b0\u09a4\u09cd\u09a4\u09df\u09a8\u09aa\u09a4\u09cd\u09b0 \u09aa\u09cd\u09b0\u09a6\u09be\u09a8",
                getResources().getString(R.string.koratcallestablist_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09e8\u09e6-\u09e9\u09e6 \u09a6\u09bf\u09a8",
                "file:///android_asset/koratcallestablist.html",
                R.drawable.ic_img_21);
        gridItems.add(gridItem13);

        GridItem gridItem28 = new GridItem(
                "\u09ad\u09c2\u09ae\u09bf\u09b0 \u09b6\u09cd\u09b0\u09c7\u09a3\u09bf \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8\u09c7\u09b0 \u0986\u09ac\u09c7\u09a6\u09a8 \u09a8\u09bf\u09b8\u09cd\u09aa\u09a4\u09cd\u09a4\u09bf",
                getResources().getString(R.string.vumiclasschangeinfo_descrpt),
                "\u09b8\u09be\u09a7\u09be\u09b0\u09a3\u09a4 \u09e8\u09e6-\u09e9\u09e6 \u09a6\u09bf\u09a8",
                "file:///android_asset/vumiclasschangeinfo.html",
                R.drawable.ic_img_13);
        // This last add brings the list to 27 entries, giving grid positions 0 to 26 for the click
        // handler.
        gridItems.add(gridItem28);
    }


    //  Ad task
    InterstitialAd interstitialAd;
    /**
     * Banner view taken from the activity layout; it stays null until setUpAds runs.
     */
    AdView adView;
    /**
     * Built by AdRequestFactory in setUpAds and passed to the banner's loadAd.
     */
    AdRequest adRequest;

    /**
     * Fetches the interstitial from AdManager, finds the banner in the inflated layout and starts
     * its load. findViewById only finds R.id.adView once setContentView has run, so onCreate calls
     * this right after it; called earlier, adView would be null and loadAd would throw.
     */
    void setUpAds() {
        // This class never loads the interstitial itself, so the isLoaded check in
        // showInterstitial reflects only what AdManager has done with the object it returns.
        interstitialAd = AdManager.getInterstitial(this);
        adView = findViewById(R.id.adView);
        adRequest = AdRequestFactory.createAdRequest();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean showInterstitial() {
        // Returns true only when isLoaded() is true and the activity is not finishing, and the caller
        // learns from the result whether anything was shown. interstitialAd is assigned in
        // setUpAds, so this must not run before onCreate has called it.
        if (interstitialAd.isLoaded() && !isFinishing()) {
            // show is reached only after both the loaded check and the not-finishing check pass,
            // so nothing is shown over an activity that is closing.
            interstitialAd.show();
            // Both outcomes are logged at error level under the tag "inter", so they appear in
            // logcat even when lower levels are filtered out.
            Log.e("inter", "has shown");
            return true;

        } else {
            Log.e("inter", "not shown");
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        // Ad setup comes before the intent is read and the grid is built; loadAd returns at once,
        // and the banner keeps loading while the rest of onCreate runs.
        setUpAds();

        // -1 is both the default when the extra is missing and the value that selects the full
        // card list. Any other value, including 0, selects the two-card list; for example, val 3
        // gives two cards.
        int val = getIntent().getIntExtra("val", -1);

        LayoutInflater li = getLayoutInflater();
        // Inflated with a null parent, so the layout attributes on the XML root are not applied;
        // the size and centering come from the params passed to setCustomView instead.
        View customView = li.inflate(R.layout.custom_actionbar, null);
        ActionBar actionBar = getSupportActionBar();
        // Width wraps the title, height fills the bar, and Gravity.CENTER places the custom view
        // in the middle of the action bar.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        TextView tvTitle = customView.findViewById(R.id.tvTitle);
        // The screen header is written into the custom view's TextView, because the display
        // options set below hide the standard title.
        tvTitle.setText("\u09ad\u09c2\u09ae\u09bf \u09b8\u09c7\u09ac\u09be\u09b8\u09ae\u09c2\u09b9");

        // setDisplayOptions(int) replaces every display flag, leaving only the custom view and
        // hiding the default title. setDisplayHomeAsUpEnabled then turns the up arrow back on;
        // swapping these two calls would lose the arrow. These calls need the theme to supply an
        // action bar.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(customView, params);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Only one branch runs per activity instance, so gridItems holds either the 27 service
        // cards or the two cards below, never both.
        if (val == -1) {
            loadServiceItems();
        } else {
            // Both cards reuse the first service card's description, time resource and asset URL.
            // This branch's click handler never reads those fields and routes purely by position,
            // so only the heading and the drawable matter here.
            GridItem gridItem1 = new GridItem(
                    "\u09ad\u09c2\u09ae\u09bf \u09b8\u09c7\u09ac\u09be\u09df \u0997\u09c1\u09b0\u09c1\u09a4\u09cd\u09ac\u09aa\u09c2\u09b0\u09cd\u09a3 \u09b6\u09ac\u09cd\u09a6\u09c7\u09b0 \u0985\u09b0\u09cd\u09a5",
                    getResources().getString(R.string.namjariojomavag_descrpt),
                    getResources().getString(R.string.get_service_01),
                    "file:///android_asset/namjariojomacombine.html",
                    R.drawable.shobder_ortho);
            gridItems.add(gridItem1);
            GridItem gridItem2 = new GridItem(
                    "\u099c\u09ae\u09bf\u09b0 \u098f\u0995\u0995 \u099c\u09be\u09a8\u09c1\u09a8",
                    getResources().getString(R.string.namjariojomavag_descrpt),
                    getResources().getString(R.string.get_service_01),
                    "file:///android_asset/namjariojomacombine.html",
                    R.drawable.jomir_ekok_janun);
            gridItems.add(gridItem2);
        }

        gridView = findViewById(R.id.gridView1);
        // The adapter gets the list that was just filled, so every card must be added before this
        // line.
        gridView.setAdapter(new ContentGridAdapter(this, gridItems));

        // The lambda captures val, which is allowed because it is never reassigned after
        // getIntExtra. The click mode is therefore fixed for the life of the activity and always
        // matches the list chosen above.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (val == -1) {
                // position indexes gridItems directly, relying on the adapter showing this list in
                // its own order.
                GridItem gridItem = gridItems.get(position);
                String vumiDetails = gridItem.getDetails();
                String vumiTime = gridItem.getServiceTime();
                String vumiTitle = gridItem.getTitle();
                Intent intent = new Intent(GridActivity.this, VumiShebaDetailsActivity.class);

                // The extras are keyed by plain strings, so a key renamed here must be renamed
                // wherever the extras are read. gridItems.get(position) below returns the same
                // object as gridItem, and pathUri carries that card's asset URL.
                intent.putExtra("poddhotiDetails", vumiDetails);
                intent.putExtra("poddhotiTitle", vumiTitle);
                intent.putExtra("praptirShomoyDetails", vumiTime);
                intent.putExtra("pathUri", gridItems.get(position).getPathUri());

                startActivity(intent);
            } else {
                Intent intent;
                // In the two-card mode, position 0 (the first card) opens WebViewActivity with val
                // 4, and position 1 (the second card) opens it with val 3. Any other position
                // would also send 4, though the list holds only two cards.
                if (position == 1) {
                    intent = new Intent(GridActivity.this, WebViewActivity.class);
                    intent.putExtra("val", 3);
                } else {
                    intent = new Intent(GridActivity.this, WebViewActivity.class);
                    intent.putExtra("val", 4);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in
            // the task, this one included, so up navigation leads back down the stack rather than
            // piling another MainActivity on top. Returning true marks the up press as handled.
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return true;
        }

        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Adds no behaviour to the default pause handling.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume: once after onCreate, and again whenever the user comes back from a
        // detail or web screen. AdManager is therefore told about every return to this grid, not
        // only the first display. Both the application and this activity are passed.
        AdManager.incrementBannerCount(getApplication(), GridActivity.this);
    }
}
