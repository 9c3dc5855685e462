// Stand-in for LocaleChanger: keeps the app's chosen locale (one of the supported ones, stored in
// SharedPreferences) and applies it to contexts through configureBaseContext.
package com.franmontiel.localechanger;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocaleChanger {
    private static final String PREFS = "com.franmontiel.localechanger", KEY = "locale";
    private static Context sContext;
    private static List<Locale> sSupported;
    private static Locale sLocale;

    /** Takes the stored locale, else the supported locale closest to the system's, else the first supported. */
    public static void initialize(Context context, List<Locale> supportedLocales) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sSupported = new ArrayList<>(supportedLocales);
        String stored = prefs().getString(KEY, null);
        Locale system = Locale.getDefault();
        sLocale = null;
        for (Locale l : sSupported) {
            if (stored != null ? stored.equals(l.toString()) : l.equals(system)) sLocale = l;
        }
        for (Locale l : sSupported) {
            if (sLocale == null && l.getLanguage().equals(system.getLanguage())) sLocale = l;
        }
        if (sLocale == null) sLocale = sSupported.get(0);
        apply();
    }

    public static void setLocale(Locale locale) {
        check();
        sLocale = locale;
        prefs().edit().putString(KEY, locale.toString()).apply();
        apply();
    }

    public static Locale getLocale() {
        check();
        return sLocale;
    }

    public static List<Locale> getSupportedLocales() {
        check();
        return sSupported;
    }

    public static Context configureBaseContext(Context base) {
        check();
        Locale.setDefault(sLocale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(sLocale);
        return base.createConfigurationContext(config);
    }

    /** A system configuration change resets the app's resources to the system locale: the chosen one is put back. */
    public static void onConfigurationChanged() {
        check();
        apply();
    }

    private static void apply() {
        Locale.setDefault(sLocale);
        Resources res = sContext.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(sLocale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    private static SharedPreferences prefs() {
        return sContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void check() {
        if (sContext == null) {
            throw new IllegalStateException("LocaleChanger is not initialized. Please call LocaleChanger.initialize() first.");
        }
    }
}
