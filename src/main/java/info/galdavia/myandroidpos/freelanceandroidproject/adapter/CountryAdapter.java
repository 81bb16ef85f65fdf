package info.galdavia.myandroidpos.freelanceandroidproject.adapter;

import android.content.Context;

/* Spinner entries of the countries: native name and country code. */
public class CountryAdapter extends CustomAdapter {

    public CountryAdapter(Context context, String[] names, String[] codes) {
        super(context, names, codes);
    }
}
