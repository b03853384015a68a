// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, not served): asks Android for
// runtime permissions through a headless fragment and emits each answer. Permissions already
// granted are answered at once, without asking.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits one Permission per name, in the order asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no names given, requestEach here completes without emitting and request emits true,
        // whereas the library throws IllegalArgumentException when no permission is passed.
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            RequestFragment fragment = fragment();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(name, true, false)));
                } else {
                    PublishSubject<Permission> subject = PublishSubject.create();
                    fragment.pending.add(new Pending(name, subject));
                    answers.add(subject);
                    toAsk.add(name);
                }
            }
            if (!toAsk.isEmpty()) fragment.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
            return Observable.concat(answers);
        });
    }

    /** Emits true once, when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList()
                .map(list -> {
                    for (Permission p : list) if (!p.granted) return false;
                    return true;
                }).toObservable();
    }

    private RequestFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    private static final class Pending {
        final String name;
        final PublishSubject<Permission> subject;

        Pending(String name, PublishSubject<Permission> subject) {
            this.name = name;
            this.subject = subject;
        }
    }

    public static class RequestFragment extends Fragment {
        final List<Pending> pending = new ArrayList<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                boolean rationale = !granted && shouldShowRequestPermissionRationale(permissions[i]);
                for (Pending p : new ArrayList<>(pending)) {
                    if (!p.name.equals(permissions[i])) continue;
                    pending.remove(p);
                    p.subject.onNext(new Permission(p.name, granted, rationale));
                    p.subject.onComplete();
                }
            }
        }
    }
}
