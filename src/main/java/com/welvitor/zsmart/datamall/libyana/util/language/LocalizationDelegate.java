/*
 * Keeps one activity in step with the language stored in AppContext under "language". onCreate
 * records the language the activity was built with, and onResume compares it with the stored one.
 * setLanguage stores a new code and recreates at once. Each recreation calls every registered
 * listener before and after activity.recreate() and updates the recorded language.
 */
package com.welvitor.zsmart.datamall.libyana.util.language;

import android.app.Activity;
import android.os.Bundle;

import com.welvitor.zsmart.datamall.libyana.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps an activity in the language stored under "language": a change made here or elsewhere
 * while the activity was away recreates it, between the listeners' before and after calls.
 */
public class LocalizationDelegate {
    private final Activity activity;
    private final List<OnLocaleChangedListener> listeners = new ArrayList<>();
    /**
     * Null until onCreate runs, which keeps onResume from recreating before then.
     */
    private String createdLanguage;

    public LocalizationDelegate(Activity activity) {
        this.activity = activity;
    }

    public void addOnLocaleChengedListener(OnLocaleChangedListener listener) {
        listeners.add(listener);
    }

    public void onCreate(Bundle savedInstanceState) {
        createdLanguage = getLanguage();
    }

    public void onResume() {
        if (createdLanguage != null && !createdLanguage.equals(getLanguage())) {
            recreate();
        }
    }

    public void setLanguage(String language) {
        // Setting the language that is already stored does nothing, so no recreation or listener
        // call happens.
        if (!language.equals(getLanguage())) {
            AppContext.set("language", language);
            recreate();
        }
    }

    public void setLanguage(Locale locale) {
        setLanguage(locale.getLanguage());
    }

    /**
     * Stores the language only when none is stored yet.
     */
    public void setDefaultLanguage(String language) {
        if (AppContext.get("language", "").equals("")) {
            AppContext.set("language", language);
        }
    }

    public void setDefaultLanguage(Locale locale) {
        setDefaultLanguage(locale.getLanguage());
    }

    public String getLanguage() {
        return LanguageSetting.getLanguage();
    }

    public Locale getLocale() {
        return new Locale(getLanguage());
    }

    private void recreate() {
        for (OnLocaleChangedListener listener : listeners) {
            listener.onBeforeLocaleChanged();
        }
        // Updated before recreate(), so a later onResume on this delegate does not trigger a
        // second recreation.
        createdLanguage = getLanguage();
        activity.recreate();
        for (OnLocaleChangedListener listener : listeners) {
            listener.onAfterLocaleChanged();
        }
    }
}
