// Stand-in for AndroidX AppCompatActivity (appcompat AAR): a FragmentActivity on the platform theme and action bar.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
