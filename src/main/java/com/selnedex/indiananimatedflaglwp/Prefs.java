/*
 * A preference screen that loads its entries from R.xml.prefs into the shared preferences file
 * myPrefs. It shows the list preference bakground_images with the saved flag index and passes
 * changes to BackgroundChangeListener. It registers itself for preference changes in onCreate and
 * unregisters in onDestroy, but its change handler is empty.
 */
package com.selnedex.indiananimatedflaglwp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

public class Prefs extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public ListPreference backgroundPreference;
    public Prefs() {
        // Creates the shared AdManager lazily, in the same way as MainActivity.
        if (AdManager.instance == null) AdManager.instance = new AdManager();
        adManager = AdManager.instance;
    }
    AdManager adManager;
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // use the "myPrefs" shared preferences file
        getPreferenceManager().setSharedPreferencesName("myPrefs");
        // Called after the file name is set, so the inflated preferences read from and write to
        // myPrefs.
        addPreferencesFromResource(R.xml.prefs); 
// Set up a listener whenever a key changes            
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        // The key must match the spelling used in R.xml.prefs.
        backgroundPreference = (ListPreference)this.findPreference("bakground_images");
       try{
           // The list stores its values as strings, so index 3 becomes "3" and selects the entry
           // whose value is "3".
           backgroundPreference.setValue(""+AppData.getSelectedFlag());
       }
       catch(Exception e){
           e.printStackTrace();   
       }

        backgroundPreference.setOnPreferenceChangeListener(new BackgroundChangeListener(this));
    }        
    @Override
    protected void onDestroy() {
        // This matches the registration in onCreate.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {


    }
}
