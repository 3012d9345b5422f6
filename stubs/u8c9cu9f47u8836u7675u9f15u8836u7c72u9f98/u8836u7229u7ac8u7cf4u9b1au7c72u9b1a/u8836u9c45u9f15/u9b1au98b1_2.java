// Stand-in for the obfuscated permission requester (RxPermissions' role): hands on to the RxPermissions stand-in.
package u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u8836u7229u7ac8u7cf4u9b1au7c72u9b1a.u8836u9c45u9f15;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public class u9b1au98b1_2 {
    private final RxPermissions permissions;

    public u9b1au98b1_2(FragmentActivity activity) {
        permissions = new RxPermissions(activity);
    }

    public u9b1au98b1_2(Fragment fragment) {
        permissions = new RxPermissions(fragment);
    }

    /** One answer for all the permissions (requestEachCombined): granted only if each one is. */
    public Observable<u7c72u8836u9c45u77e1_2> 鬚鬚鷙貜籲(String... names) {
        return permissions.requestEachCombined(names)
                .map(p -> new u7c72u8836u9c45u77e1_2(p.name, p.granted, p.shouldShowRequestPermissionRationale));
    }
}
