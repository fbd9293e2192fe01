/*
 * Shows a list of language labels, saves the user's pick in shared preferences and switches the
 * app's locale to a stored value. onCreate sets the layout and background, opens the preferences
 * store, fills the labels array and calls setupLanguageList. That method binds the array to the
 * ListView through LanguageAdapter and installs a click handler. The handler matches the tapped
 * label against fixed strings, writes the value tied to it under one preference key, calls
 * applyLocale and then rebuilds the list. The prefs field must be assigned before either method
 * runs.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.util.Locale;

import strings.decoder.StringDecoder;

import adapter.LanguageAdapter;


public class LanguagePickerActivity extends Activity {
    /**
     * Alias of the activity itself, passed to the adapter, to Methods.isFlagStored and used to
     * open the preferences store.
     */
    public LanguagePickerActivity context = this;
    public ListView listView;
    public SharedPreferences prefs;
    /**
     * Stays null until onCreate fills it, so setupLanguageList must not run earlier. The click
     * handler indexes this array with the tapped position.
     */
    public String[] languages = null;

    /**
     * Builds a Locale from a preference string and makes it current for this process and for the
     * base context's resources. The default passed to getString is null, and Locale's constructor
     * throws NullPointerException on a null language, so a value must already be stored under the
     * key read here.
     */
    public final void applyLocale() {
        Resources resources = getBaseContext().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(prefs.getString(StringDecoder.decode("ScKit-37fc945bd455273713daddfce01b9b9c", "ScKit-3295c3ed150b2d4e"), null));
        // Changes the JVM-wide default, so locale-sensitive formatting elsewhere in the process
        // follows the new choice, not just resource lookups.
        Locale.setDefault(locale);
        configuration.locale = locale;
        // Pushes the changed configuration into the shared Resources object. Views that are
        // already on screen are not redrawn by this call.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Creates a fresh adapter over the current languages array on every call. It runs once from
     * onCreate and again after each tap, so each call replaces the previous adapter and click
     * listener instead of adding to them.
     */
    public final void setupLanguageList() {
        LanguageAdapter adapter = new LanguageAdapter(context, languages);
        listView.setAdapter(adapter);
        ListView listView2 = listView;
        // Stores the value for the tapped entry, applies the saved locale and rebuilds the list
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // The match is exact and case-sensitive against the label text, not against the
                // row position. A label in the array that no branch names falls through with
                // nothing saved.
                boolean equals = languages[i].equals(StringDecoder.decode("ScKit-6a9c79253a6bb31ff852ab2cd6dd5da5", "ScKit-12a9da66014f5da8"));
                // The preference key is decoded once and shared by every branch, so all choices
                // overwrite the same entry and only the last pick is kept.
                String decode = StringDecoder.decode("ScKit-c3006f00adf74f263ef83270f9560f2e", "ScKit-12a9da66014f5da8");
                if (equals) {
                    // In each branch, saving happens before applyLocale because applyLocale reads
                    // its value back from prefs rather than taking a parameter.
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-dcf69b7739c269ad3a7ce712b3550b49", "ScKit-12a9da66014f5da8"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-c753a430b48f9a64ce4a1a7c9213606e", "ScKit-12a9da66014f5da8"))) {
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-14b79b5d54de93ee4e0237de07b92f7b", "ScKit-12a9da66014f5da8"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-afb37cc91e0c33c47a1bfd5f66dd493131755f514138244fc897be3dcf9ae9f0", "ScKit-12a9da66014f5da8"))) {
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-773543d88d4890b7d6be6cbdcea1bc24", "ScKit-12a9da66014f5da8"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-f4269800b97adf6c9fe7e0f5687e5fe4", "ScKit-12a9da66014f5da8"))) {
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-c9d130683af403a41fb5fd4e2c604536", "ScKit-12a9da66014f5da8"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-2ac48830cb6f6601d934a82880a00c2f", "ScKit-12a9da66014f5da8"))) {
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-6505cea68eea5f02a5e99f676cd341e1", "ScKit-12a9da66014f5da8"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-356271ab59a232ed7abb6fae4581f425", "ScKit-12a9da66014f5da8"))) {
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-30111c54c41ad54ca937243ca5583846", "ScKit-12a9da66014f5da8"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-19666335cc5b76f8d6f60f27bc4e7facf42fdcc28378667fa5be5b5fa1c6275b", "ScKit-12a9da66014f5da8"))) {
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-bc2bc058a78942da3964faf3fb70a89f", "ScKit-fad342eee1c320e7"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-b2098932b3f7fac0d7ecd670368bdecd", "ScKit-fad342eee1c320e7"))) {
                    ((TextView) view.findViewById(R.id.txt_status)).setText(StringDecoder.decode("ScKit-daeeb5d9aebf251d15845b3b53267a1e", "ScKit-fad342eee1c320e7"));
                    ((TextView) view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);
                    // From this branch on, the tapped row's txt_status view is also given a status
                    // text in green before the value is saved. This works only if the row layout
                    // from LanguageAdapter contains that view, since findViewById returns null
                    // otherwise.
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-06363481383a2c887e046c980522dc3a", "ScKit-fad342eee1c320e7"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-fa1d0d64fa831e804dcb9de8a6d5c131", "ScKit-fad342eee1c320e7"))) {
                    ((TextView) view.findViewById(R.id.txt_status)).setText(StringDecoder.decode("ScKit-daeeb5d9aebf251d15845b3b53267a1e", "ScKit-fad342eee1c320e7"));
                    ((TextView) view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-f3bc1245216fb20530220f5c2eba149c", "ScKit-fad342eee1c320e7"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-7048f3ddcfc3623e38f1fddc76efb409f4b2629e02c96f8d21cc8d23268024b7", "ScKit-fad342eee1c320e7"))) {
                    ((TextView) view.findViewById(R.id.txt_status)).setText(StringDecoder.decode("ScKit-daeeb5d9aebf251d15845b3b53267a1e", "ScKit-fad342eee1c320e7"));
                    ((TextView) view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-06cd2f7ecc8a17b0f44351a832fc5934", "ScKit-fad342eee1c320e7"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-090357f4ad1e03050576362b1af9a384ff3cdd640019b1768855c703e0111417", "ScKit-fad342eee1c320e7"))) {
                    ((TextView) view.findViewById(R.id.txt_status)).setText(StringDecoder.decode("ScKit-daeeb5d9aebf251d15845b3b53267a1e", "ScKit-fad342eee1c320e7"));
                    ((TextView) view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-e304d03918cbe6898668adf02f43c8a4", "ScKit-fad342eee1c320e7"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-9e862fb574f0bec6c43f7e762aec536b", "ScKit-ba7a8fca75013f4d"))) {
                    ((TextView) view.findViewById(R.id.txt_status)).setText(StringDecoder.decode("ScKit-daeeb5d9aebf251d15845b3b53267a1e", "ScKit-fad342eee1c320e7"));
                    ((TextView) view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-adaa53390ca1ca21fb9dc33c114882fd", "ScKit-ba7a8fca75013f4d"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-1185e36b0de4346083cbecba3aeefed0", "ScKit-ba7a8fca75013f4d"))) {
                    ((TextView) view.findViewById(R.id.txt_status)).setText(StringDecoder.decode("ScKit-daeeb5d9aebf251d15845b3b53267a1e", "ScKit-fad342eee1c320e7"));
                    ((TextView) view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-ea2fc47f3174c8a9e750cac9f6ef2801", "ScKit-ba7a8fca75013f4d"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-6b0d3f894108c5450e1ec33591514023", "ScKit-ba7a8fca75013f4d"))) {
                    ((TextView) view.findViewById(R.id.txt_status)).setText(StringDecoder.decode("ScKit-daeeb5d9aebf251d15845b3b53267a1e", "ScKit-fad342eee1c320e7"));
                    ((TextView) view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-c643335c248d9edef8aa2f8c7751d33e", "ScKit-ba7a8fca75013f4d"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-627447bd873cd8727a8351296e8075e1", "ScKit-ba7a8fca75013f4d"))) {
                    ((TextView) view.findViewById(R.id.txt_status)).setText(StringDecoder.decode("ScKit-daeeb5d9aebf251d15845b3b53267a1e", "ScKit-fad342eee1c320e7"));
                    ((TextView) view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-8403413b36ff400200230a8d403aea7f", "ScKit-90d7923dd2831441"));
                    applyLocale();
                } else if (languages[i].equals(StringDecoder.decode("ScKit-bc036d9d2e1e6cc7b5a0f0260e34ebdb", "ScKit-90d7923dd2831441"))) {
                    ((TextView) view.findViewById(R.id.txt_status)).setText(StringDecoder.decode("ScKit-daeeb5d9aebf251d15845b3b53267a1e", "ScKit-fad342eee1c320e7"));
                    ((TextView) view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);
                    PreferenceHelper.saveString(prefs, decode, StringDecoder.decode("ScKit-4c7aeea29abb180c03a7177aa326fa04", "ScKit-90d7923dd2831441"));
                    applyLocale();
                }
                // Runs whether or not a branch matched, so even a tap on an unknown label rebuilds
                // the list with a new adapter.
                setupLanguageList();
            }
        });
    }

    /**
     * Order matters here. setContentView must come before any findViewById, prefs must be opened
     * before setupLanguageList, and the languages array must exist before the adapter is built
     * from it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_language_picker);
        // The background drawable depends on Methods.isFlagStored: one drawable when it returns
        // true and another when it returns false.
        ImageView textView = (ImageView) findViewById(R.id.img_bg);
        if (Methods.isFlagStored(context)) {
            textView.setBackgroundResource(R.drawable.corner_shadow);
        } else {
            textView.setBackgroundResource(R.drawable.bg2);
        }
        // Mode 0 is Context.MODE_PRIVATE. The store name comes from Config.BUNDLE_ID, so other
        // code that reads the saved choice must open the same name.
        prefs = context.getSharedPreferences(Config.BUNDLE_ID, 0);
        listView = (ListView) findViewById(R.id.listView);
        // Array order sets the order of the on-screen list. Because the click handler matches by
        // label text, reordering entries keeps the mapping intact. Changing a label's text here
        // without changing the matching string in the handler means taps on that label store
        // nothing.
        languages = new String[]{StringDecoder.decode("ScKit-6bd91161f2c1c18b65c7f8d4fdf52c3d", "ScKit-3295c3ed150b2d4e"), StringDecoder.decode("ScKit-2f36be54acd4933e9f308ebab7583b4c", "ScKit-3295c3ed150b2d4e"), StringDecoder.decode("ScKit-36ba768990fa6888c69ff685628f5ab442109f6861854f05502e905f7331a217", "ScKit-3295c3ed150b2d4e"), StringDecoder.decode("ScKit-65feda4bf2783dec0ce5c82b73ea985f", "ScKit-3295c3ed150b2d4e"), StringDecoder.decode("ScKit-838c0a3eeea8c86a4b84969836dc6e63", "ScKit-3295c3ed150b2d4e"), StringDecoder.decode("ScKit-3e42d261997a1f32f4e70b726b199292", "ScKit-3295c3ed150b2d4e"), StringDecoder.decode("ScKit-e2b157ae8c2154e712824a6bcfdbffc3c0ddfb1019670de4bb71f4f8f01334e5", "ScKit-3295c3ed150b2d4e"), StringDecoder.decode("ScKit-b94d200184c0e111f1e4a70a05ec07cf", "ScKit-3295c3ed150b2d4e"),  StringDecoder.decode("ScKit-60582945114dc7cadf05a867ad0054d7", "ScKit-3295c3ed150b2d4e"), StringDecoder.decode("ScKit-0d3fe76467368f05b13a7cd039d81f10109eaece049ad61387a7cd1c78deb8e1", "ScKit-1aefc1af673b2218"), StringDecoder.decode("ScKit-2fd62d6927fc87d372ee1d01a3c25fc956a98effa58d8795593389a02ccd6545", "ScKit-1aefc1af673b2218"), StringDecoder.decode("ScKit-84eb3141ca81bb740cf4e5588474ec5e", "ScKit-1aefc1af673b2218"), StringDecoder.decode("ScKit-b925c82f198481b069b8f871f1f8be7c", "ScKit-1aefc1af673b2218"), StringDecoder.decode("ScKit-f269d40a1877a04e07d0446f51727494", "ScKit-1aefc1af673b2218"), StringDecoder.decode("ScKit-ec9474d719c60d52f47f709ee16a59a8", "ScKit-1aefc1af673b2218"), StringDecoder.decode("ScKit-a171d8fc7cf8c4ac4d6de1b94488aa6f", "ScKit-1aefc1af673b2218")};
        // Called last, after prefs, listView and languages are all assigned, since both the
        // adapter and the click handler depend on them.
        setupLanguageList();
    }
}
