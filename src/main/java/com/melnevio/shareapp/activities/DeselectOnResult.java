/*
 * Consumer that clears the selected state of the view it was built with each time a result
 * arrives, whatever the Boolean value is.
 */
package com.melnevio.shareapp.activities;

import android.view.View;

import app.permission.InstalledAppAdapter;

import functional.Consumer;

public class DeselectOnResult implements Consumer<Boolean> {
    public final View view;

    public DeselectOnResult(InstalledAppAdapter adapter, View view) {
        this.view = view;
    }

    @Override
    public void accept(Boolean aBoolean) {
        view.setSelected(false);
    }
}
