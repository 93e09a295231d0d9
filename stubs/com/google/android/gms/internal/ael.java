// Stand-in for the ad service: loads and shows nothing, no network. The request builder's state.
package com.google.android.gms.internal;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ael {
    public final List<String> testDevices = new ArrayList<>(), emulatorLiveAdDevices = new ArrayList<>(),
            values = new ArrayList<>();
    public final Map<Class<?>, Bundle> adapterExtras = new HashMap<>();
    public String requestAgent;
    public Date date;
    public int number;
    public Location location;
    public boolean flagA, flagB;

    public void b(String device) {
        testDevices.add(device);
    }

    public void c(String device) {
        emulatorLiveAdDevices.add(device);
    }

    public void d(String agent) {
        requestAgent = agent;
    }

    public void a(String value) {
        values.add(value);
    }

    public void a(Date date) {
        this.date = date;
    }

    public void a(int number) {
        this.number = number;
    }

    public void a(Location location) {
        this.location = location;
    }

    public void a(boolean flag) {
        flagA = flag;
    }

    public void b(boolean flag) {
        flagB = flag;
    }

    public void a(Class<?> adapterClass, Bundle extras) {
        adapterExtras.put(adapterClass, extras);
    }
}
