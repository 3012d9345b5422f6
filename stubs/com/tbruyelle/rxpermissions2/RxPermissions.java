// Stand-in for RxPermissions (AAR): asks the host for the permissions not yet granted and answers with the host's grant state.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    static final int REQUEST_CODE = 42;
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity host() {
        return activity != null ? activity : fragment.requireActivity();
    }

    /** One Permission for each name, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> Observable.fromIterable(ask(permissions)));
    }

    /** One Permission for all names: granted only if every one is. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.defer(() -> {
            List<Permission> answers = ask(permissions);
            boolean granted = true, rationale = false;
            StringBuilder names = new StringBuilder();
            for (Permission p : answers) {
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
                names.append(names.length() == 0 ? "" : ", ").append(p.name);
            }
            return Observable.just(new Permission(names.toString(), granted, rationale));
        });
    }

    private List<Permission> ask(String[] permissions) {
        return ask(host(), permissions);
    }

    /** Asks host for the names not yet granted; then one Permission each, as the host grants it (also SoulPermission's). */
    public static List<Permission> ask(Activity host, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (host.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) missing.add(name);
        }
        if (!missing.isEmpty()) host.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        List<Permission> answers = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = host.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
            answers.add(new Permission(name, granted, !granted && host.shouldShowRequestPermissionRationale(name)));
        }
        return answers;
    }
}
